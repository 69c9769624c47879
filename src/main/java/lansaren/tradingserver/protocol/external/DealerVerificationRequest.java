/*
 * Holds a dealer name and a password as reusable MutableString buffers, and encodes them to and
 * from a tag-prefixed byte stream through ProtocolReader and ProtocolWriter. A long bit mask
 * records which fields are present: bit 1 for DealerName and bit 2 for Password, while the getters
 * return the buffer whether or not its bit is set. Buffers come from the owning
 * ExternalProtocol.Pool when __Creator is set, and from new otherwise; clear() keeps them for
 * reuse, while destroy() returns them to the pool. Both fields must be present before
 * computeEncodedSize or writeDelimitedTo is called, and both text renderings mask the password.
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

public class DealerVerificationRequest extends PoolableObject implements ProtocolMessage, Loggable {

    /**
     * Pool that supplies and takes back the nested buffers and copies; it is null for instances
     * made with new, and then the Use After Free assertions always pass.
     */
    protected ExternalProtocol.Pool __Creator;

    /**
     * Presence bits: 1 marks DealerName and 2 marks Password; a field's contents count only while
     * its bit is set.
     */
    private long __BitMask0;
    private MutableString _DealerName;
    private MutableString _Password;

    public boolean hasDealerName() {
        // Asserts that a pooled instance still holds a non-negative _slot; every public accessor
        // repeats this check.
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 1L) == 1L;
    }

    public void clearDealerName() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~1L;
    }

    /**
     * Marks the field present and hands back an empty buffer for the caller to fill, reusing the
     * existing buffer when there is one so repeated use draws no new string from the pool.
     */
    public MutableString useDealerName() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 1L;
        if (_DealerName != null) {
            _DealerName.clear();
        } else {
            _DealerName = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
        }
        return _DealerName;
    }

    public MutableString getDealerName() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (_DealerName);
    }

    public boolean hasPassword() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 2L) == 2L;
    }

    public void clearPassword() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~2L;
    }

    public MutableString usePassword() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 2L;
        if (_Password != null) {
            _Password.clear();
        } else {
            _Password = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
        }
        return _Password;
    }

    public MutableString getPassword() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (_Password);
    }

    @Override
    public int hashCode() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        int hash = 0;
        // Folds the 64-bit mask into 32 bits by XORing its two halves; with both fields set the
        // mask is 3 and contributes 3. Absent fields are skipped, so stale buffer text never
        // affects the hash.
        hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasDealerName()) {
            hash ^= _DealerName.hashCode();
        }
        if (hasPassword()) {
            hash ^= _Password.hashCode();
        }
        return hash;
    }

    @Override
    public boolean equals(Object that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if ((that != null) && (that instanceof DealerVerificationRequest)) {
            return equals((DealerVerificationRequest)that);
        } else {
            return false;
        }
    }

    public boolean equals(DealerVerificationRequest that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // If parameter is null return false.
        if (that == null) {
            return false;
        }
        // Optimization for a common success case.
        if (this == that) {
            return true;
        }
        // Check that all identical fields are present.
        if (__BitMask0 != that.__BitMask0) {
            return false;
        }
        // Compare all field contents.
        if (hasDealerName() && !getDealerName().equals(that.getDealerName())) {
            return false;
        }
        if (hasPassword() && !getPassword().equals(that.getPassword())) {
            return false;
        }
        return true;
    }

    public void copyTo(DealerVerificationRequest that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (this == that) {
            return;
        }
        // useDealerName clears or obtains the target buffer before the copy; for an absent field
        // only the target's bit is cleared, and its buffer stays allocated.
        if (hasDealerName()) {
            getDealerName().copyTo(that.useDealerName());
        } else {
            that.clearDealerName();
        }
        if (hasPassword()) {
            getPassword().copyTo(that.usePassword());
        } else {
            that.clearPassword();
        }
    }

    public boolean isInitialized() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // Both fields are required, and mask 3 means both bits are set; a message with only
        // DealerName has mask 1, and 1 & 3 is 1, so it counts as incomplete.
        if ((__BitMask0 & 3L) != 3L) {
            return false;
        }
        return true;
    }

    public String notInitializedField() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return null;
    }

    public void clear() {
        // Resetting the mask alone makes both fields absent; the buffers are emptied but kept, so
        // the object can be refilled without pool traffic.
        __BitMask0 = 0;
        if (_DealerName != null) {
            _DealerName.clear();
        }
        if (_Password != null) {
            _Password.clear();
        }
    }

    /**
     * Returns the buffers to the pool and drops the references, so the next use call or readFrom
     * obtains fresh ones; unpooled buffers are simply dropped.
     */
    public void destroy() {
        if (_DealerName != null) {
            if (__Creator != null) {
                __Creator.checkInMutableString(_DealerName);
            }
            _DealerName = null;
        }
        if (_Password != null) {
            if (__Creator != null) {
                __Creator.checkInMutableString(_Password);
            }
            _Password = null;
        }
    }

    @Override
    public int computeEncodedSize() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (!isInitialized()) {
            throw new IllegalStateException(notInitializedField());
        }
        int size = 0;
        // Each field costs one byte for its tag, plus a length prefix, plus its UTF-8 bytes; for
        // example, a 3-byte DealerName adds 1 + computeUInt32Size(3) + 3.
        size += 1;
        int __DealerNameSize = _DealerName.getUTF8ByteLength();
        size += ProtocolWriter.computeUInt32Size(__DealerNameSize) + __DealerNameSize;
        size += 1;
        int __PasswordSize = _Password.getUTF8ByteLength();
        size += ProtocolWriter.computeUInt32Size(__PasswordSize) + __PasswordSize;
        return size;
    }

    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        // A first byte of -1 means the input ended before any message started, and this is
        // reported as false rather than as an exception; otherwise the byte begins the length
        // prefix, and readRawUInt32 finishes decoding it.
        int firstByte = reader.readRawByte();
        if (firstByte == -1) {
            return false;
        }
        int size = reader.readRawUInt32((byte)firstByte);
        // readFrom runs under a byte limit of the decoded size, and the previous limit is restored
        // afterwards so an enclosing read continues with its own bound.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    @Override
    public void readFrom(ProtocolReader reader) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        boolean done = false;
        // Reads tag after tag until readTag yields 0; fields may arrive in any order, and a
        // repeated tag overwrites the earlier value.
        while (!done) {
            int number = reader.readTag();
            switch (number) {
                case 0: {
                    done = true;
                    break;
                }
                case 10: {
                    // The buffer is cleared or obtained before readString fills it, and the
                    // presence bit is set only after the string has been read.
                    if (_DealerName == null) {
                        _DealerName = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
                    } else {
                        _DealerName.clear();
                    }
                    reader.readString(_DealerName);
                    __BitMask0 |= 1L;
                    break;
                }
                case 18: {
                    if (_Password == null) {
                        _Password = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
                    } else {
                        _Password.clear();
                    }
                    reader.readString(_Password);
                    __BitMask0 |= 2L;
                    break;
                }
                default: {
                    // Any tag other than 10 or 18 aborts the whole read instead of being skipped.
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
                }
            }
        }
    }

    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    @Override
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        // The size is computed first because the length prefix comes before the body;
        // computeEncodedSize also throws IllegalStateException when a field is missing, before any
        // byte is written.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    @Override
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        // Writes each tag followed by its string, using the same tags readFrom accepts; both
        // fields are written without checking their bits, which relies on the check
        // computeEncodedSize makes in writeDelimitedTo.
        writer.writeUInt32(10);
        writer.writeString(_DealerName);
        writer.writeUInt32(18);
        writer.writeString(_Password);
    }

    @Override
    public String toString() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasDealerName()) {
            builder.append(" DealerName = ");
            builder.append("\"");
            builder.append(_DealerName.toString());
            builder.append("\"");
        }
        if (hasPassword()) {
            builder.append(" Password = ");
            builder.append("\"");
            // The password text is never rendered; only its presence shows, as "***".
            builder.append("***");
            builder.append("\"");
        }
        builder.append(" }");
        return builder.toString();
    }

    public DealerVerificationRequest duplicate() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // The copy is checked out of this instance's pool when there is one, and built with new
        // otherwise, and then copyTo fills it.
        DealerVerificationRequest copy = (__Creator != null) ? __Creator.checkOutDealerVerificationRequest() : new DealerVerificationRequest();
        copyTo(copy);
        return copy;
    }

    @Override
    public void appendTo(GFLogEntry builder) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        builder.append("{");
        if (hasDealerName()) {
            builder.append(" DealerName = ");
            builder.append("\"");
            builder.append(_DealerName);
            builder.append("\"");
        }
        if (hasPassword()) {
            builder.append(" Password = ");
            builder.append("\"");
            builder.append("***");
            builder.append("\"");
        }
        builder.append(" }");
    }

}
