/*
 * Holds a reply with a required status code and an optional user id, and moves it to and from a
 * length-prefixed byte stream. Presence of each field lives in a bit mask: set and use methods
 * raise a bit, clear methods drop it but keep the stored object for reuse. When the object belongs
 * to a pool, nested UUIDs are checked out from that pool and returned by destroy. Writing computes
 * the size first and fails before any byte goes out if Status is absent; reading bounds parsing by
 * the length prefix.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class UserVerificationResponse extends PoolableObject implements ProtocolMessage, Loggable {
    /**
     * Bit value 1 marks Status present and bit value 2 marks UserId present; every presence test,
     * equals and hashCode reads this mask rather than null checks.
     */
    private long __BitMask0;
    /**
     * When null the object is standalone and nested UUIDs are made with new; otherwise they come
     * from, and go back to, this pool.
     */
    protected ExternalProtocol.Pool __Creator;

    private StatusCode _Status;
    private UUID _UserId;

    public boolean hasStatus() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 1L) == 1L;
    }

    public void clearStatus() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // -2 clears only bit value 1, so the old StatusCode stays in the field but is treated as
        // absent.
        __BitMask0 &= -2;
    }

    /**
     * Marks Status present without changing the value, so on a fresh object it returns null while
     * hasStatus reports true.
     */
    public StatusCode useStatus() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 1;
        return _Status;
    }
    public StatusCode getStatus() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _Status;
    }

    public void setStatus(StatusCode value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (value == null) {
            throw new java.lang.IllegalArgumentException("Field 'Status' cannot be set to null.");
        }
        __BitMask0 |= 1;
        _Status = value;
    }

    public boolean hasUserId() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 2L) == 2L;
    }

    public void clearUserId() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= -3;
    }

    /**
     * An existing UUID is cleared and reused in place, so repeated calls allocate nothing; the
     * caller always gets an empty UUID already marked present.
     */
    public UUID useUserId() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 2;

        if (_UserId != null) {
            _UserId.clear();
        } else {
            _UserId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _UserId;
    }
    public UUID getUserId() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _UserId;
    }

    @Override
    public int hashCode() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        int hash = 0;
        // Folds the 64-bit mask into an int; with both fields present the mask is 3, so the hash
        // starts at 3 before the field values are mixed in.
        hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));

        if (hasStatus()) { hash ^= _Status.getNumber(); }
        if (hasUserId()) { hash ^= _UserId.hashCode(); }
        return hash;
    }

    @Override
    public boolean equals(Object that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null || !(that instanceof UserVerificationResponse)) {
            return false;
        }
        return equals((UserVerificationResponse) that);
    }

    public boolean equals(UserVerificationResponse that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }

        // Comparing masks first means the checks below only look at fields both objects hold, and
        // stale values behind cleared bits never matter.
        if (__BitMask0 != that.__BitMask0) {
            return false;
        }

        // Enum constants are compared by identity.
        if (hasStatus()) { if (!(getStatus() == that.getStatus())) { return false; } }
        if (hasUserId()) { if (!getUserId().equals(that.getUserId())) { return false; } }
        return true;
    }

    public void copyTo(UserVerificationResponse that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (this == that) {
            return;
        }

        if (hasStatus()) { that.setStatus(getStatus()); } else { that.clearStatus(); }
        // Copies into the target's own UUID obtained through useUserId, so the two messages never
        // share one UUID instance.
        if (hasUserId()) { getUserId().copyTo(that.useUserId()); } else { that.clearUserId(); }
    }

    public boolean isInitialized() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // Status is the only required field; UserId is checked for its own required fields only
        // when present.
        if ((__BitMask0 & 0x1L) != 1L) {
            return false;
        }

        if (hasUserId()) {
            if (!_UserId.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    public String notInitializedField() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (!hasStatus()) { return "Status"; }
        if (hasUserId()) {
            String result = _UserId.notInitializedField();
            if (result != null) {
                return "UserId->" + result;
            }
        }
        return null;
    }

    public void clear() {
        // Values are not nulled, only hidden by the mask; the UUID is cleared in place so a pooled
        // message can be refilled without allocation.
        __BitMask0 = 0L;
        if (_UserId != null) {
            _UserId.clear();
        }
    }

    /**
     * After this, a later useUserId checks out or creates a new UUID.
     */
    public void destroy() {
        if (_UserId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_UserId);
            }
            _UserId = null;
        }
    }

    public int computeEncodedSize() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (!isInitialized()) {
            throw new IllegalStateException(notInitializedField());
        }

        int size = 0;
        // One byte for the Status tag plus its varint value; for example a status number of 5
        // costs 2 bytes, and a present UserId encoding to 18 bytes adds 1 tag byte, 1 length byte
        // and 18, giving 22.
        size++;
        size += ProtocolWriter.computeUInt32Size(_Status.getNumber());
        if ((__BitMask0 & 0x2L) == 2L) {
            size++;
            int fieldSize = _UserId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }

        return size;
    }

    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }

        // -1 means the stream ended before a length prefix, reported as false instead of an
        // exception.
        int firstByte = reader.readRawByte();
        if (firstByte == -1) {
            return false;
        }

        // The first byte was already consumed above, so it is handed in to finish decoding the
        // length.
        int size = reader.readRawUInt32((byte) firstByte);
        // The limit confines readFrom to size bytes; the returned previous limit must be restored
        // afterwards so an enclosing message keeps reading correctly.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    public void readFrom(ProtocolReader reader) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }

        boolean done = false;
        while (!done) {
            int number = reader.readTag();
            switch(number) {
                case 0:
                    done = true;
                    break;
                case 8:  /* _Status */
                {
                    int value = reader.readUInt32();
                    // A number with no matching constant yields null, which is turned into an
                    // exception rather than stored.
                    _Status = StatusCode.valueOf(value);
                    if (_Status == null) {
                        throw new java.lang.IllegalStateException("Enumeration 'StatusCode' does not have value " + value);
                    }
                    __BitMask0 |= 1;
                }
                break;
                case 18:  /* _UserId */
                {
                    // The nested UUID is itself length-prefixed, so it reads only its own bytes.
                    useUserId().readDelimitedFrom(reader);
                    __BitMask0 |= 2;
                }
                break;
                // Any unexpected tag aborts the read; unknown fields are never skipped.
                default: throw new java.lang.IllegalStateException("Message does not contain a field with specified tag.");                }
        }
    }

    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        // computeEncodedSize also enforces isInitialized, so a message without Status throws
        // before the length is written.
        final int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    public void writeTo(ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }

        // Status is written unconditionally, so calling writeTo directly on a message without
        // Status fails on _Status or emits a stale value; writeDelimitedTo guards this.
        writer.writeUInt32(8); // index for _Status

        writer.writeUInt32(_Status.getNumber());

        if ((__BitMask0 & 2L) == 2L) {
            writer.writeUInt32(18); // index for _UserId
            _UserId.writeDelimitedTo(writer);
        }

    }

    public String toString() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");

        if (hasStatus()) {
            builder.append(" Status = ").append(_Status);
        }

        if (hasUserId()) {
            builder.append(" UserId = ").append(_UserId.toString());
        }

        builder.append(" }");
        return builder.toString();
    }

    public UserVerificationResponse duplicate() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // The copy comes from the same pool when there is one, and the caller takes ownership of
        // returning it.
        UserVerificationResponse copy = __Creator != null ? __Creator.checkOutUserVerificationResponse() : new UserVerificationResponse();
        copyTo(copy);
        return copy;
    }

    @Override
    public void appendTo(GFLogEntry builder) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        builder.append("{");

        if (hasStatus()) {
            builder.append(" Status = ").append(_Status);
        }

        if (hasUserId()) {
            // The UUID is handed to the log entry as an object instead of through toString, unlike
            // the toString method above.
            builder.append(" UserId = ").append(_UserId);
        }

        builder.append(" }");
    }

}
