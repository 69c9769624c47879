/*
 * Encodes values into a target as base-128 varints, zigzag signed varints, little-endian
 * fixed-width integers and length-prefixed UTF-8 strings. One of the setTarget overloads must be
 * called before writing. An array slice throws when full; an OutputStream is staged through a
 * reusable 4096-byte cache and written out in chunks. All writers share position and limit, and a
 * stream target needs flush at the end so the cached bytes reach the stream.
 */
package lansaren.tradingserver.protocol;

import java.io.IOException;
import java.io.OutputStream;

public class ProtocolWriter {
    private static final int DEFAULT_CACHE_SIZE = 4096;
    private byte[] cache;
    private OutputStream stream;
    private byte[] buffer;
    private int limit;
    private int position;

    public ProtocolWriter() {
        cache = new byte[DEFAULT_CACHE_SIZE];
    }

    /**
     * Writes fill buffer from offset up to offset + length; clearing stream makes a full buffer an
     * error rather than a flush.
     */
    public void setTarget(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
        this.stream = null;
    }

    public void setTarget(OutputStream stream) {
        this.stream = stream;
        this.buffer = cache;
        this.position = 0;
        this.limit = DEFAULT_CACHE_SIZE;
    }

    /**
     * When full, a stream target receives the whole buffer (limit bytes, the cache size) and
     * writing restarts at index 0.
     */
    public void writeByte(byte value) throws IOException {
        if (position == limit) {
            if (stream == null) {
                throw new IllegalStateException("Buffer is too small.");
            }

            stream.write(buffer, 0, limit);
            position = 0;
        }

        buffer[position++] = value;
    }

    /**
     * Emits seven bits per byte, low bits first, with the high bit set on every byte but the last,
     * so 300 becomes 0xAC 0x02. The unsigned shift makes any negative int take five bytes.
     */
    public void writeUInt32(int value) throws IOException {
        while (true) {
            if ((value & ~0x7f) == 0) {
                writeByte((byte) value);
                break;
            }
            else {
                writeByte((byte) ((value & 0x7f) | 0x80));
                value >>>= 7;
            }
        }
    }

    /**
     * Zigzag maps 0 to 0, -1 to 1, 1 to 2 and -2 to 3, so small negatives stay short.
     */
    public void writeSInt32(int value) throws IOException {
        writeUInt32((value << 1) ^ (value >> 31));
    }

    public void writeUInt64(long value) throws IOException {
        while (true) {
            if ((value & ~0x7fL) == 0) {
                writeByte((byte) value);
                break;
            }
            else {
                writeByte((byte) ((value & 0x7f) | 0x80));
                value >>>= 7;
            }
        }
    }

    public void writeSInt64(long value) throws IOException {
        writeUInt64((value << 1) ^ (value >> 63));
    }

    /**
     * Lowest byte first: 0x01020304 is written as 04 03 02 01.
     */
    public void writeFixed32(int value) throws IOException {
        writeByte((byte) ((value) & 0xFF));
        writeByte((byte) ((value >> 8) & 0xFF));
        writeByte((byte) ((value >> 16) & 0xFF));
        writeByte((byte) ((value >> 24) & 0xFF));
    }

    public void writeFloat32(float value) throws IOException {
        writeFixed32(Float.floatToRawIntBits(value));
    }

    public void writeFixed64(long value) throws IOException {
        writeByte((byte) (value & 0xFF));
        writeByte((byte) ((value >> 8) & 0xFF));
        writeByte((byte) ((value >> 16) & 0xFF));
        writeByte((byte) ((value >> 24) & 0xFF));
        writeByte((byte) ((value >> 32) & 0xFF));
        writeByte((byte) ((value >> 40) & 0xFF));
        writeByte((byte) ((value >> 48) & 0xFF));
        writeByte((byte) ((value >> 56) & 0xFF));
    }

    public void writeFloat64(double value) throws IOException {
        writeFixed64(Double.doubleToRawLongBits(value));
    }

    /**
     * The bytes are encoded straight into the buffer, so the whole string must fit at once. For a
     * stream target the buffered bytes are written out first if needed, and a string longer than
     * the cache throws UnsupportedOperationException. The position advances by the count toUTF8
     * returns.
     */
    public void writeString(MutableString string) throws IOException {
        int bytesRemaining = string.getUTF8ByteLength();
        writeUInt32(bytesRemaining);
        if (stream != null) {
            if (position + bytesRemaining <= limit) {
                position += string.toUTF8(buffer, position);
            }
            else if (bytesRemaining <= limit) {
                stream.write(buffer, 0, position);
                position = 0;
                position += string.toUTF8(buffer, position);
            } else {
                throw new UnsupportedOperationException();
            }
        }
        else if (position + bytesRemaining <= limit) {
            position += string.toUTF8(buffer, position);
        }
        else {
            throw new IllegalStateException("Buffer is too small.");
        }
    }

    public void flush() throws IOException {
        if (stream != null) {
            if (position > 0) {
                stream.write(buffer, 0, position);
            }
            position = 0;
        }
    }

    /**
     * Checks whether the value fits in 7, 14, 21 or 28 bits; anything larger, including every
     * negative int, needs five bytes, matching writeUInt32.
     */
    public static int computeUInt32Size(int value) {
        if ((value & ~0x7f) == 0) {
            return 1;
        }
        if ((value & ~0x3fff) == 0) {
            return 2;
        }
        if ((value & ~0x1fffff) == 0) {
            return 3;
        }
        if ((value & ~0xfffffff) == 0) {
            return 4;
        }
        return 5;
    }

    public static int computeSInt32Size(int value) {
        return computeUInt32Size((value << 1) ^ (value >> 31));
    }

    public static int computeUInt64Size(long value) {
        if ((value & ~0x7fL) == 0) {
            return 1;
        }
        if ((value & ~0x3fffL) == 0) {
            return 2;
        }
        if ((value & ~0x1fffffL) == 0) {
            return 3;
        }
        if ((value & ~0xfffffffL) == 0) {
            return 4;
        }
        if ((value & ~0x7ffffffffL) == 0) {
            return 5;
        }
        if ((value & ~0x3ffffffffffL) == 0) {
            return 6;
        }
        if ((value & ~0x1ffffffffffffL) == 0) {
            return 7;
        }
        if ((value & ~0xffffffffffffffL) == 0) {
            return 8;
        }
        // Nine bytes carry 63 bits, so only values with the top bit set need a tenth.
        if ((value & 0x8000000000000000L) == 0) {
            return 9;
        }
        return 10;
    }

    public static int computeSInt64Size(long value) {
        return computeUInt64Size((value << 1) ^ (value >> 63));
    }
}
