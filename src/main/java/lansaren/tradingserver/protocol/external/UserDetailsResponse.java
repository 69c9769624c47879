/*
 * Holds a message with a required Status code and a repeated list of UserDetailsMessage entries,
 * and converts it to and from a protobuf-style tagged wire format through ProtocolReader and
 * ProtocolWriter. Presence of Status is tracked in bit 0 of bitMask0, while the list keeps a count
 * over a reusable array whose slots are created lazily. Instances may belong to an
 * ExternalProtocol pool held in __Creator, in which case nested messages are checked out from and
 * returned to that pool. Encoding first checks isInitialized, so Status must be set before
 * computeEncodedSize or writeDelimitedTo will succeed.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.StatusCode;

import java.io.IOException;
import java.util.Arrays;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class UserDetailsResponse extends PoolableObject implements ProtocolMessage, Loggable {

    public boolean hasStatus() {
        // These assertions run only for pooled instances, where a negative _slot means the object
        // was returned to its pool.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x1L) == 0x1L;
    }

    public void clearStatus() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= 0xFFFFFFFFFFFFFFFEL;
    }

    /**
     * Marks Status present without assigning it, so on a fresh instance the returned value may
     * still be null.
     */
    public StatusCode useStatus() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x1L;
        return _Status;
    }

    public StatusCode getStatus() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Status;
    }

    public void setStatus(StatusCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (value == null)
            throw new IllegalArgumentException("Field 'Status' cannot be set to null.");

        bitMask0 |= 0x1L;
        _Status = value;
    }

    public boolean hasUserDetails() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UserDetailsCount > 0;
    }

    /**
     * Entries are cleared but kept in the array, so later getUserDetails calls reuse them instead
     * of allocating.
     */
    public void clearUserDetails() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int i = 0; i < _UserDetailsCount; i++) {
            if (_UserDetailsData[i] != null) {
                _UserDetailsData[i].clear();
            }
        }
        _UserDetailsCount = 0;
    }

    public int getUserDetailsCount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UserDetailsCount;
    }

    /**
     * Grows by roughly double the requested count. For example, count 17 on a 16-slot array gives
     * 1 + 16 * (16 >> 3) = 33 slots. Existing entries are kept, and shrinking the count leaves the
     * old slots filled.
     */
    public void setUserDetailsCount(int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (_UserDetailsData.length < count)
            _UserDetailsData = Arrays.copyOf(_UserDetailsData, 1 + (16 * ((count - 1) >> 3)));

        _UserDetailsCount = count;
    }

    public UserDetailsMessage getUserDetails(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (index >= _UserDetailsCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");

        // Slots are filled on first access, from the pool when there is one, so a count raised by
        // setUserDetailsCount yields usable messages.
        if (_UserDetailsData[index] == null) {
            _UserDetailsData[index] = __Creator != null ? __Creator.checkOutUserDetailsMessage() : new UserDetailsMessage();
        }

        return _UserDetailsData[index];
    }

    @Override
    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        // Folds the 64-bit mask into 32 bits so that presence flags take part in the hash.
        hash ^= (int)(bitMask0 ^ (bitMask0 >>> 32));

        if (hasStatus()) {
            hash ^= _Status.getNumber();
        }

        for (int i = 0; i < _UserDetailsCount; i++) {
            hash ^= _UserDetailsData[i].hashCode();
        }

        return hash;
    }

    @Override
    public boolean equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null)
            return false;

        if (that instanceof UserDetailsResponse)
            return equals((UserDetailsResponse)that);

        return false;
    }

    public boolean equals(UserDetailsResponse that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null)
            return false;

        if (this == that)
            return true;

        // Comparing the masks first means both sides agree on Status presence, so the next check
        // only needs one hasStatus call.
        if (bitMask0 != that.bitMask0)
            return false;

        if (hasStatus() && getStatus() != that.getStatus())
            return false;

        if (_UserDetailsCount != that._UserDetailsCount)
            return false;

        for (int i = 0; i < _UserDetailsCount; i++) {
            if (!getUserDetails(i).equals(that.getUserDetails(i)))
                return false;
        }

        return true;
    }

    /**
     * Copies element by element into the target's own messages, so the target never shares nested
     * objects with this one.
     */
    public void copyTo(UserDetailsResponse that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (this == that)
            return;

        if (hasStatus()) {
            that.setStatus(getStatus());
        } else {
            that.clearStatus();
        }

        that.setUserDetailsCount(getUserDetailsCount());
        for (int i = 0; i < getUserDetailsCount(); i++) {
            getUserDetails(i).copyTo(that.getUserDetails(i));
        }
    }

    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Status is the only required scalar, and every listed entry must exist and be initialized
        // in turn.
        if ((bitMask0 & 0x1L) != 0x1L)
            return false;

        for (int i = 0; i < _UserDetailsCount; i++) {
            if (_UserDetailsData[i] == null || !_UserDetailsData[i].isInitialized())
                return false;
        }

        return true;
    }

    /**
     * Returns a path to the first missing field, such as "UserDetails[2]->" followed by the nested
     * name, or null when the message is complete.
     */
    public String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (!hasStatus())
            return "Status";

        for (int i = 0; i < _UserDetailsCount; i++) {
            if (_UserDetailsData[i] == null)
                return "UserDetails[" + i + "]";

            String result = _UserDetailsData[i].notInitializedField();
            if (result != null)
                return "UserDetails[" + i + "]->" + result;
        }

        return null;
    }

    public void clear() {
        bitMask0 = 0L;
        clearUserDetails();
    }

    /**
     * Walks the whole array, not just the count, so cleared spare entries are also returned to the
     * pool.
     */
    public void destroy() {
        for (int i = 0; i < _UserDetailsData.length; i++) {
            if (_UserDetailsData[i] != null) {
                if (__Creator != null) {
                    __Creator.checkInUserDetailsMessage(_UserDetailsData[i]);
                }

                _UserDetailsData[i] = null;
            }
        }
    }

    @Override
    public int computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());

        // Example: Status number 3 costs 1 tag byte plus 1 varint byte, and one nested entry of 10
        // bytes adds 1 tag, 1 length byte and 10 body bytes, giving 14 in all.
        int size = 0;
        // Tag for Status
        size += 1;
        size += ProtocolWriter.computeUInt32Size(_Status.getNumber());

        for (int i = 0; i < _UserDetailsCount; i++) {
            // Tag for UserDetails
            size += 1;
            int fieldSize = _UserDetailsData[i].computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }

        return size;
    }

    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");

        // A -1 here signals end of input, and false tells the caller that no message was read.
        final int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;

        // The byte already read is the first byte of the varint length, so it is passed in rather
        // than read again.
        final int size = reader.readRawUInt32((byte)firstByte);

        // The limit confines readFrom to this message's bytes, and the old limit is restored for
        // the enclosing reader.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);

        return true;
    }

    @Override
    public void readFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");

        boolean done = false;
        while (!done) {
            // Tags follow the field-number-shifted-by-three scheme: 8 is field 1 as a varint, 18
            // is field 2 length-delimited. A tag of 0 ends the loop.
            int number = reader.readTag();
            switch (number) {
                case 0:
                    done = true;
                    break;
                default:
                {
                    // Unknown fields are not skipped, so any other tag aborts the whole read.
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
                }
                case 8: // Field 1: Status
                {
                    final int value = reader.readUInt32();
                    // Unknown enum numbers map to null here and are rejected rather than stored.
                    _Status = StatusCode.valueOf(value);
                    if (_Status == null)
                        throw new IllegalStateException("Enumeration 'StatusCode' does not have value " + value);

                    bitMask0 |= 0x1L;
                    break;
                }
                case 18: // Field 2: UserDetails
                {
                    // Each occurrence of field 2 appends one entry, reusing a cleared slot when
                    // one exists.
                    setUserDetailsCount(getUserDetailsCount() + 1);
                    getUserDetails(_UserDetailsCount - 1).readDelimitedFrom(reader);
                    break;
                }
            }
        }
    }

    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    @Override
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");

        // Computing the size first also validates the message, so an incomplete message throws
        // before any bytes are written.
        int totalSize = computeEncodedSize();
        writer.writeUInt32(totalSize);

        writeTo(writer);
    }

    @Override
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");

        // Field 1: Status
        writer.writeUInt32(8);
        // Written unconditionally, so callers writing directly with writeTo must already hold a
        // set Status.
        writer.writeUInt32(_Status.getNumber());

        for (int i = 0; i < _UserDetailsCount; i++) {
            // Field 2: UserDetails
            writer.writeUInt32(18);
            // Each entry carries its own length prefix, matching readDelimitedFrom on the reading
            // side.
            _UserDetailsData[i].writeDelimitedTo(writer);
        }
    }

    @Override
    public String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        final StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasStatus()) {
            builder.append(" Status = ");
            builder.append(_Status);
        }

        if (_UserDetailsCount > 0) {
            builder.append(" UserDetails = ");
            builder.append("[");
            for (int i = 0; i < _UserDetailsCount; i++) {
                if (_UserDetailsData[i] != null) {
                    builder.append(" ");
                    builder.append("\"");
                    // Null slots within the count print as NULL, since slots are only filled on
                    // access.
                    builder.append(_UserDetailsData[i].toString());
                    builder.append("\"");
                } else {
                    builder.append("NULL");
                }
            }
            builder.append(" ]");
        }

        builder.append(" }");
        return builder.toString();
    }

    public UserDetailsResponse duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The copy comes from the same pool when pooled, so the caller owns it and must return it
        // the same way.
        UserDetailsResponse copy = __Creator != null ? __Creator.checkOutUserDetailsResponse() : new UserDetailsResponse();
        copyTo(copy);
        return copy;
    }

    /**
     * Bit 0 records whether Status is set, and clear resets the whole mask.
     */
    private long bitMask0;
    protected ExternalProtocol.Pool __Creator;
    private StatusCode _Status;
    /**
     * Slots beyond _UserDetailsCount may hold cleared messages kept for reuse.
     */
    private UserDetailsMessage[] _UserDetailsData = new UserDetailsMessage[16];
    private int _UserDetailsCount;

    @Override
    public void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append("{");

        if (hasStatus()) {
            builder.append(" Status = ");
            builder.append(_Status);
        }

        if (_UserDetailsCount > 0) {
            builder.append(" UserDetails = ");
            builder.append("[");
            for (int i = 0; i < _UserDetailsCount; i++) {
                if (_UserDetailsData[i] != null) {
                    builder.append(" ");
                    builder.append("\"");
                    builder.append(_UserDetailsData[i]);
                    builder.append("\"");
                } else {
                    builder.append("NULL");
                }
            }
            builder.append(" ]");
        }

        builder.append(" }");
    }
}
