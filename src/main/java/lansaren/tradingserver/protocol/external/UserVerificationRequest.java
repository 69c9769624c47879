/*
 * Carries a username and password as two required MutableString fields, with bits 1 and 2 of
 * __BitMask0 recording which are present. use* methods fill the strings. writeDelimitedTo writes a
 * length prefix from computeEncodedSize followed by tags 10 and 18 and their strings.
 * readDelimitedFrom bounds the reader to that length while readFrom dispatches on tags. Strings
 * are taken from and returned to the __Creator pool when one is set.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class UserVerificationRequest extends PoolableObject implements ProtocolMessage, Loggable {

    /**
     * Bit 1 marks Username present and bit 2 Password; both are required, so a complete message
     * has mask 3.
     */
    private long __BitMask0;
    /**
     * Pool for the two strings and for duplicates; when null they are allocated with new and
     * simply dropped by destroy.
     */
    protected ExternalProtocol.Pool __Creator;
    private MutableString _Username;
    private MutableString _Password;

    public boolean hasUsername () {
        // When assertions are enabled, a pooled instance with a negative _slot fails here, as in
        // every method below that repeats this check.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 1L) == 1L);
    }

    public void clearUsername () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Drops only the bit; the string object stays attached for the next useUsername to reuse.
        __BitMask0 &= ~1L;
    }

    public MutableString useUsername () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 1L;
        // Returns an empty string to fill: an attached one is cleared, otherwise one is checked
        // out or created, so repeated calls allocate at most once.
        if (_Username != null) _Username.clear();
        else _Username = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
        return _Username;
    }

    public MutableString getUsername () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Username;
    }

    public boolean hasPassword () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 2L) == 2L);
    }

    public void clearPassword () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~2L;
    }

    public MutableString usePassword () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 2L;
        if (_Password != null) _Password.clear();
        else _Password = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
        return _Password;
    }

    public MutableString getPassword () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Password;
    }

    public int hashCode () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        // Only present fields are mixed in, consistent with equals, so a cleared password with
        // leftover characters does not change the hash.
        hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasUsername()) hash ^= _Username.hashCode();
        if (hasPassword()) hash ^= _Password.hashCode();
        return hash;
    }

    public boolean equals (Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null || !(that instanceof UserVerificationRequest)) return false;
        return equals((UserVerificationRequest) that);
    }

    public boolean equals (UserVerificationRequest that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null) return false;
        if (this == that) return true;
        // Matching masks guarantee the other side has the same fields present before their strings
        // are compared.
        if (__BitMask0 != that.__BitMask0) return false;
        if (hasUsername()) {
            if (!getUsername().equals(that.getUsername())) return false;
        }
        if (hasPassword()) {
            if (!getPassword().equals(that.getPassword())) return false;
        }
        return true;
    }

    public void copyTo (UserVerificationRequest that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // A self-copy stops here, since usePassword would otherwise clear the source string before
        // it is copied.
        if (this == that) return;
        // The target's bits end up matching this one's: present strings are copied into its reused
        // or checked-out strings and absent ones are cleared.
        if (hasUsername()) getUsername().copyTo(that.useUsername());
        else that.clearUsername();
        if (hasPassword()) getPassword().copyTo(that.usePassword());
        else that.clearPassword();
    }

    public boolean isInitialized () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // 3 is 1 + 2, so both Username and Password must be present before encoding.
        if ((__BitMask0 & 3L) != 3L) return false;
        return true;
    }

    public String notInitializedField () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return null;
    }

    public void clear () {
        // Clears presence and empties the strings but keeps them attached, unlike destroy, which
        // gives them back to the pool.
        __BitMask0 = 0L;
        if (_Username != null) _Username.clear();
        if (_Password != null) _Password.clear();
    }

    public void destroy () {
        if (_Username != null) {
            if (__Creator != null) __Creator.checkInMutableString(_Username);
            _Username = null;
        }
        if (_Password != null) {
            if (__Creator != null) __Creator.checkInMutableString(_Password);
            _Password = null;
        }
    }

    public int computeEncodedSize () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Rejects an incomplete message before any byte is counted, so writeDelimitedTo fails
        // before writing its prefix.
        if (!isInitialized()) throw new IllegalStateException (notInitializedField());
        int size = 0;
        // Each field costs one tag byte, a length prefix and its UTF-8 bytes; for example a 5-byte
        // username adds 1 + computeUInt32Size(5) + 5, and writeTo must emit exactly what is
        // counted here.
        size ++;
        {
            int fieldSize = _Username.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        size ++;
        {
            int fieldSize = _Password.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        return size;
    }

    public boolean readDelimitedFrom (ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");
        int firstByte = reader.readRawByte();
        // A value of -1 signals no more input and returns false; otherwise the byte begins the
        // length prefix.
        if (firstByte == -1) return false;
        int size = reader.readRawUInt32((byte) firstByte);
        // Bounds readFrom to size bytes, and the previous limit is restored after it returns.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    public void readFrom (ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");
        boolean done = false;
        while (!done) {
            // Loops until tag 0; a repeated field overwrites the earlier value because the string
            // is cleared first, and an unknown tag throws IllegalStateException.
            int number = reader.readTag();
            switch (number) {
                case 0:
                    done = true;
                    break;
                case 10:
                    if (_Username == null) _Username = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
                    else _Username.clear();
                    reader.readString(_Username);
                    __BitMask0 |= 1L;
                    break;
                case 18:
                    if (_Password == null) _Password = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
                    else _Password.clear();
                    reader.readString(_Password);
                    __BitMask0 |= 2L;
                    break;
                default: throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }

    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null) throw new IllegalArgumentException("writer");
        // Sizing first also validates, so the length prefix is written only for a complete
        // message.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null) throw new IllegalArgumentException("writer");
        // Both fields are written without checking their bits; writeTo relies on its caller having
        // validated the message, as writeDelimitedTo does.
        writer.writeUInt32(10);
        writer.writeString(_Username);
        writer.writeUInt32(18);
        writer.writeString(_Password);
    }

    public String toString () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder();
        // Only present fields appear; for example, a message with username u1 and any password
        // prints as { Username = "u1" Password = "***" }.
        builder.append('{');
        if (hasUsername()) {
            builder.append(" Username = \"");
            builder.append(_Username.toString());
            builder.append('"');
        }
        if (hasPassword()) {
            // the password itself is never rendered
            builder.append(" Password = \"");
            builder.append("***");
            builder.append('"');
        }
        builder.append(" }");
        return builder.toString();
    }

    public UserVerificationRequest duplicate () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The duplicate, including the unmasked password, comes from this message's pool or is
        // created fresh when there is none.
        UserVerificationRequest copy = (__Creator != null ? __Creator.checkOutUserVerificationRequest() : new UserVerificationRequest());
        copyTo(copy);
        return copy;
    }

    /**
     * Same output as toString, written straight into the log entry without building an
     * intermediate String.
     */
    @Override
    public void appendTo (GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append('{');
        if (hasUsername()) {
            builder.append(" Username = \"");
            builder.append(_Username);
            builder.append('"');
        }
        if (hasPassword()) {
            // the password itself is never logged
            builder.append(" Password = \"");
            builder.append("***");
            builder.append('"');
        }
        builder.append(" }");
    }
}
