/*
 * Decodes base-128 varints, zigzag-signed integers, little-endian fixed-width numbers and
 * length-prefixed UTF-8 strings from a byte-array slice or an InputStream, whichever setSource
 * installed last. Every typed read pulls bytes through readByte, which refills the shared buffer
 * when position reaches length. retired + position is the absolute input offset. byteLimit is an
 * absolute bound that paired pushByteLimit/popByteLimit calls narrow and restore, and buffered
 * bytes past it are hidden from length.
 */
package lansaren.tradingserver.protocol;

import java.io.IOException;
import java.io.InputStream;

public class ProtocolReader {
    private static final int DEFAULT_CACHE_SIZE = 4096;
    private byte[] cache;
    private InputStream stream;
    private byte[] buffer;
    private int position;
    private int length;
    /**
     * Input bytes lying before buffer index 0, so retired + position is the absolute offset; it is
     * negative for an array slice that starts past index 0.
     */
    private int retired;
    private int byteLimit;
    /**
     * Buffered bytes past byteLimit, cut off length and added back whenever the limit changes.
     */
    private int lengthAfterLimit;
    private int lastTag;

    public ProtocolReader() {
        byteLimit = Integer.MAX_VALUE;
        cache = new byte[DEFAULT_CACHE_SIZE];
    }

    /**
     * With offset 10 and length 5, position is 10, length 15 and retired -10, so absolute offsets
     * start at 0.
     */
    public void setSource(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.stream = null;
        position = offset;
        this.length = offset + length;
        retired = -offset;
        byteLimit = Integer.MAX_VALUE;
    }

    public void setSource(InputStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException("stream");
        }

        this.stream = stream;
        buffer = cache;
        position = 0;
        length = 0;
        retired = 0;
        byteLimit = Integer.MAX_VALUE;
    }

    /**
     * Once the buffer is drained, bytes come singly from the stream and are only counted in
     * retired, without checking byteLimit; -1 marks the end of either source.
     */
    public int readRawByte() throws IOException {
        if (position == length) {
            if (stream != null) {
                int value = stream.read();
                if (value != -1) {
                    retired++;
                }
                return value;
            } else {
                return -1;
            }
        } else {
            return buffer[position++] & 0xff;
        }
    }

    /**
     * Finishes a varint whose first byte the caller already read: 0xAC then 0x02 gives 0x2C | 2 <<
     * 7 = 300. Bits past 32 are dropped, but up to ten bytes in total are consumed before the
     * varint is rejected.
     */
    public int readRawUInt32(byte firstByte) throws IOException {
        if ((firstByte & 0x80) == 0) {
            return firstByte;
        } else {
            int result = firstByte & 0x7f;
            int offset = 7;
            for (; offset < 32; offset += 7) {
                int nextByte = readRawByte();
                if (nextByte == -1) {
                    throw new IllegalStateException("The input ended unexpectedly.");
                }
                result |= ((byte) nextByte & 0x7f) << offset;
                if ((nextByte & 0x80) == 0) {
                    return result;
                }
            }
            // Keep reading up to 64 bits.
            for (; offset < 64; offset += 7) {
                int nextByte = readRawByte();
                if (nextByte == -1) {
                    throw new IllegalStateException("The input ended unexpectedly.");
                }
                if ((nextByte & 0x80) == 0) {
                    return result;
                }
            }
            throw new IllegalStateException("Malformed varint.");
        }
    }

    public void resetByteCounter() {
        // Makes the current position absolute offset 0, so later limits count from here.
        retired = -position;
    }

    /**
     * Turns a length relative to the current position into an absolute limit: retired 100,
     * position 20 and a length of 30 give 150. It may only narrow the active limit, and the
     * returned old limit must go to popByteLimit after the bounded section.
     */
    public int pushByteLimit(int newByteLimit) {
        if (newByteLimit < 0) {
            throw new IllegalArgumentException("newByteLimit");
        }

        newByteLimit += retired + position;
        int oldByteLimit = byteLimit;
        if (newByteLimit > oldByteLimit) {
            throw new IllegalStateException("Truncated message.");
        }

        byteLimit = newByteLimit;
        correctBufferSizeAfterLimit();
        return oldByteLimit;
    }

    public void popByteLimit(int oldByteLimit) {
        byteLimit = oldByteLimit;
        correctBufferSizeAfterLimit();
    }

    /**
     * Re-exposes hidden bytes, then hides those past byteLimit: with retired 0, 4096 bytes
     * buffered and byteLimit 150, length becomes 150 and lengthAfterLimit 3946.
     */
    private void correctBufferSizeAfterLimit() {
        length += lengthAfterLimit;
        int totalRead = retired + length;
        if (totalRead > byteLimit) {
            lengthAfterLimit = totalRead - byteLimit;
            length -= lengthAfterLimit;
        }
        else {
            lengthAfterLimit = 0;
        }
    }

    /**
     * Returns false, or throws when mustSucceed is set, once the limit or the input is exhausted;
     * unread bytes are moved to the buffer's front so a value straddling the old end stays
     * contiguous.
     */
    private boolean refillBuffer(boolean mustSucceed) throws IOException {
        if (retired + length == byteLimit) {
            if (mustSucceed) {
                throw new IllegalStateException("The input terminated unexpectedly.");
            } else {
                return false;
            }
        }

        // Consumed bytes move into retired so the absolute offset survives resetting position to
        // 0.
        retired += position;
        if (position < length) {
            if (position != 0) {
                System.arraycopy(buffer, position, buffer, 0, length - position);
            }

            int remaining = length - position;
            if (stream == null) {
                if (mustSucceed) {
                    throw new IllegalStateException("The input terminated unexpectedly.");
                } else {
                    return false;
                }
            }

            // Fills after the kept tail, capped at byteLimit - retired so no bytes past the limit
            // enter the buffer.
            int read = stream.read(buffer, remaining, Math.min(buffer.length, byteLimit - retired) - remaining);
            if (mustSucceed && read <= 0) {
                throw new IllegalStateException("The input terminated unexpectedly.");
            }

            position = 0;
            length = remaining + read;
        }
        else {
            if (stream == null) {
                if (mustSucceed) {
                    throw new IllegalStateException("The input terminated unexpectedly.");
                } else {
                    return false;
                }
            }

            int read = stream.read(buffer, 0, buffer.length);
            if (mustSucceed && read <= 0) {
                throw new IllegalStateException("The input terminated unexpectedly.");
            }

            position = 0;
            length = read;
        }

        correctBufferSizeAfterLimit();
        return length > 0;
    }

    public byte readByte() throws IOException {
        if (position == length) {
            refillBuffer(true);
        }
        return buffer[position++];
    }

    // - Tag = (field number << 3) | type
    public int readTag() throws IOException {
        // Returns 0 at the end of input or of the current limit, so callers can loop until 0;
        // field number 0 is rejected.
        if (position == length && !refillBuffer(false)) {
            return 0;
        }

        lastTag = readUInt32();
        if (0 == lastTag >> 3) {
            throw new IllegalStateException("Protocol message contained an invalid tag.");
        }
        return lastTag;
    }

    /**
     * Little-endian: bytes 01 02 00 00 give 513.
     */
    public int readFixed32() throws IOException {
        byte b1 = readByte();
        byte b2 = readByte();
        byte b3 = readByte();
        byte b4 = readByte();
        return (((int) b1) & 0xff) | (((int) b2) & 0xff) << 8 | (((int) b3) & 0xff) << 16 | (((int) b4) & 0xff) << 24;
    }

    public long readFixed64() throws IOException {
        byte b1 = readByte();
        byte b2 = readByte();
        byte b3 = readByte();
        byte b4 = readByte();
        byte b5 = readByte();
        byte b6 = readByte();
        byte b7 = readByte();
        byte b8 = readByte();
        return (b1 & 0xffL) | (b2 & 0xffL) << 8 | (b3 & 0xffL) << 16 | (b4 & 0xffL) << 24 |
                (b5 & 0xffL) << 32 | (b6 & 0xffL) << 40 | (b7 & 0xffL) << 48 | (b8 & 0xffL) << 56;
    }

    public float readFloat32() throws IOException {
        return Float.intBitsToFloat(readFixed32());
    }

    public double readFloat64() throws IOException {
        return Double.longBitsToDouble(readFixed64());
    }

    /**
     * Unrolled varint: each byte below 0x80 ends the value, so 0xAC 0x02 gives 44 | 2 << 7 = 300.
     * After five bytes, the remaining continuation bytes of a wider value are read and dropped,
     * keeping its low 32 bits.
     */
    public int readUInt32() throws IOException {
        byte b = readByte();
        if (b >= 0) {
            return b;
        }

        int r = b & 0x7f;
        if ((b = readByte()) >= 0) {
            return r | ((int) b << 7);
        }

        r |= (b & 0x7f) << 7;
        if ((b = readByte()) >= 0) {
            return r | ((int) b << 14);
        }

        r |= (b & 0x7f) << 14;
        if ((b = readByte()) >= 0) {
            return r | ((int) b << 21);
        }

        r |= (b & 0x7f) << 21;
        if ((b = readByte()) >= 0) {
            return r | ((int) b << 28);
        }

        r |= (b & 0x7f) << 28;
        for (int i = 0; i < 5; i++) {
            if (readByte() >= 0) {
                return r;
            }
        }

        throw new IllegalStateException("Malformed varint.");
    }

    public int readSInt32() throws IOException {
        int value = readUInt32();
        // Zigzag: 0, 1, 2, 3 become 0, -1, 1, -2; for 3, (3 >>> 1) ^ -1 = -2.
        return (value >>> 1) ^ (-(value & 1));
    }

    public long readUInt64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }

        throw new IllegalStateException("Malformed varint.");
    }

    public long readSInt64() throws IOException {
        long value = readUInt64();
        return (value >>> 1) ^ (-(value & 1));
    }

    public boolean readBoolean() throws IOException {
        return readUInt32() != 0;
    }

    /**
     * Appends a varint-prefixed run of UTF-8 bytes to string, or nothing for size 0. Runs
     * extending past the buffered bytes are appended in chunks ending on a character boundary, so
     * no multi-byte character is split between appendUTF8 calls.
     */
    public void readString(MutableString string) throws IOException {
        int size = readUInt32();
        if (size < 0) {
            throw new IllegalStateException("Length of the string cannot be negative.");
        }
        else if (size == 0) {
            return;
        }

        if (position == length) {
            refillBuffer(true);
        }

        while (size + position > length) {
            // Step back over UTF-8 continuation bytes to the start of the last character.
            int minIndex = Math.max(position, length - 4);
            int maxIndex;
            for (maxIndex = length - 1; maxIndex >= minIndex; maxIndex--) {
                if ((buffer[maxIndex] & 0b11000000) != 0b10000000) {
                    break;
                }
            }

            // Every checked trailing byte is a continuation byte, so no character start was found.
            if (maxIndex < minIndex) {
                throw new IllegalStateException("Malformed UTF-8.");
            }

            // Example: position 0, 4096 bytes buffered, size 5000 and a lead byte at 4095. Here
            // 4095 bytes are appended, size drops to 905, and the refill moves that lead byte to
            // index 0.
            if (maxIndex > position) {
                string.appendUTF8(buffer, position, maxIndex - position);
                size -= (maxIndex - position);
                position = maxIndex;
            }
            refillBuffer(true);
        }

        string.appendUTF8(buffer, position, size);
        position += size;
    }
}
