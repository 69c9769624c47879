/*
 * A growable char buffer used as text. Append and assign copy characters in and grow the storage
 * by at least doubling, while the UTF-8 methods convert to and from protocol bytes. Equality and
 * hashCode go by content, and hashCode uses String's formula, so equal text hashes alike in either
 * type; equals accepts any CharSequence with the same characters, though a String's own equals
 * does not accept a MutableString back. As a PoolableObject, one instance can be cleared and
 * refilled instead of reallocated.
 */
package lansaren.tradingserver.protocol;

import java.util.Arrays;

/**
 * A reusable text buffer with content semantics: it equals any CharSequence with the same characters,
 * and is read from and written to the protocol as UTF-8.
 */
public class MutableString extends PoolableObject implements CharSequence {
    private char[] chars;
    private int length;

    public MutableString() {
        chars = new char[16];
    }

    public MutableString(CharSequence value) {
        this();
        append(value);
    }

    /**
     * Grows to the larger of the need and twice the current size; for example, 16 chars holding 10
     * and then appending 10 more gives max(20, 32) = 32.
     */
    private void ensureCapacity(int capacity) {
        if (capacity > chars.length) {
            chars = Arrays.copyOf(chars, Math.max(capacity, chars.length * 2));
        }
    }

    public MutableString assign(CharSequence value) {
        // Resets length before appending, so the old text is overwritten in place and the backing
        // array is kept.
        length = 0;
        return append(value);
    }

    public MutableString append(CharSequence value) {
        // A null value appends the four characters of "null", as StringBuilder does.
        if (value == null) {
            value = "null";
        }
        int count = value.length();
        // Capacity is reserved once for the whole value before the copy loop.
        ensureCapacity(length + count);
        for (int i = 0; i < count; i++) {
            chars[length++] = value.charAt(i);
        }
        return this;
    }

    public MutableString append(char value) {
        ensureCapacity(length + 1);
        chars[length++] = value;
        return this;
    }

    public MutableString append(int value) {
        return append(Integer.toString(value));
    }

    public MutableString append(long value) {
        return append(Long.toString(value));
    }

    public void clear() {
        length = 0;
    }

    /**
     * The self check matters because assign would first set length to 0 and then append zero
     * characters, which would empty the string.
     */
    public void copyTo(MutableString that) {
        if (that != this) {
            that.assign(this);
        }
    }

    /**
     * Counts bytes by the same rules toUTF8 follows, so a caller can size the buffer first; for
     * example, "aé€" gives 1 + 2 + 3 = 6, and a valid surrogate pair counts 4 once for both chars.
     */
    public int getUTF8ByteLength() {
        int size = 0;
        for (int i = 0; i < length; i++) {
            char c = chars[i];
            if (c < 0x80) {
                size++;
            } else if (c < 0x800) {
                size += 2;
            } else if (Character.isHighSurrogate(c) && i + 1 < length && Character.isLowSurrogate(chars[i + 1])) {
                size += 4;
                i++;
            } else {
                size += 3;
            }
        }
        return size;
    }

    /** Writes the text as UTF-8 at offset and returns the number of bytes written. */
    public int toUTF8(byte[] buffer, int offset) {
        int position = offset;
        for (int i = 0; i < length; i++) {
            int c = chars[i];
            // A valid high and low surrogate pair is joined into one code point and uses up both
            // chars; a lone surrogate falls through and is written as a 3-byte sequence.
            if (Character.isHighSurrogate(chars[i]) && i + 1 < length && Character.isLowSurrogate(chars[i + 1])) {
                c = Character.toCodePoint(chars[i], chars[++i]);
            }
            if (c < 0x80) {
                buffer[position++] = (byte) c;
            } else if (c < 0x800) {
                buffer[position++] = (byte) (0xC0 | (c >> 6));
                buffer[position++] = (byte) (0x80 | (c & 0x3F));
            } else if (c < 0x10000) {
                buffer[position++] = (byte) (0xE0 | (c >> 12));
                buffer[position++] = (byte) (0x80 | ((c >> 6) & 0x3F));
                buffer[position++] = (byte) (0x80 | (c & 0x3F));
            } else {
                // Code points above 0xFFFF take four bytes, with 3 bits in the lead byte; for
                // example, U+1F600 gives F0 9F 98 80.
                buffer[position++] = (byte) (0xF0 | (c >> 18));
                buffer[position++] = (byte) (0x80 | ((c >> 12) & 0x3F));
                buffer[position++] = (byte) (0x80 | ((c >> 6) & 0x3F));
                buffer[position++] = (byte) (0x80 | (c & 0x3F));
            }
        }
        return position - offset;
    }

    /** Appends whole UTF-8 sequences read from the buffer. */
    public void appendUTF8(byte[] buffer, int offset, int count) {
        // count bytes never decode to more than count chars (a 4-byte sequence gives 2 chars), so
        // reserving count chars up front makes every write in the loop fit.
        ensureCapacity(length + count);
        int end = offset + count;
        // The lead byte sets the sequence length: below 0x80 one byte, below 0xE0 two, below 0xF0
        // three, otherwise four; each continuation byte adds its low 6 bits.
        for (int i = offset; i < end; ) {
            int b = buffer[i++] & 0xFF;
            int c;
            if (b < 0x80) {
                c = b;
            } else if (b < 0xE0) {
                c = ((b & 0x1F) << 6) | (buffer[i++] & 0x3F);
            } else if (b < 0xF0) {
                c = ((b & 0x0F) << 12) | ((buffer[i++] & 0x3F) << 6) | (buffer[i++] & 0x3F);
            } else {
                c = ((b & 0x07) << 18) | ((buffer[i++] & 0x3F) << 12) | ((buffer[i++] & 0x3F) << 6) | (buffer[i++] & 0x3F);
            }
            // Code points above 0xFFFF are stored as a surrogate pair, the form that toUTF8 joins
            // again.
            if (c >= 0x10000) {
                chars[length++] = Character.highSurrogate(c);
                chars[length++] = Character.lowSurrogate(c);
            } else {
                chars[length++] = (char) c;
            }
        }
    }

    @Override
    public int length() {
        return length;
    }

    @Override
    public char charAt(int index) {
        // Checks against length, not the array size, so stale chars past the end are never
        // returned.
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException(index);
        }
        return chars[index];
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // Returns an independent String slice, not a view onto this buffer.
        return toString().subSequence(start, end);
    }

    @Override
    public MutableString clone() {
        // Copies only the live characters into a new buffer, so later changes to this instance do
        // not reach the clone.
        return new MutableString(this);
    }

    /**
     * Uses the same formula as String.hashCode, so equal text hashes alike whether it is held in a
     * String or a MutableString; an empty value hashes to 0.
     */
    public static int hashCode(CharSequence value) {
        int hash = 0;
        for (int i = 0; i < value.length(); i++) {
            hash = 31 * hash + value.charAt(i);
        }
        return hash;
    }

    @Override
    public int hashCode() {
        return hashCode(this);
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof CharSequence)) {
            return false;
        }
        CharSequence other = (CharSequence) that;
        if (other.length() != length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (chars[i] != other.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return new String(chars, 0, length);
    }
}
