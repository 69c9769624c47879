/*
 * Holds a request made of an optional UserId and a list of security strings, and reads and writes
 * it in a tagged, length-prefixed binary form through ProtocolReader and ProtocolWriter. Nested
 * values come from the pool in __Creator when one is set, and from plain allocation when it is
 * null. destroy returns them to that pool. A presence bit in bitMask0 and the count _SecurityCount
 * decide what exists, so cleared objects stay allocated for reuse. Writing relies on
 * computeEncodedSize and writeTo walking the fields in the same order, so the length prefix
 * matches the body that follows it.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;
import java.util.Arrays;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class SecuritySubscriptionRequest extends PoolableObject implements ProtocolMessage, Loggable {
    
    public SecuritySubscriptionRequest() {
        // Starts with 16 empty slots; strings are created lazily by getSecurity.
        _SecurityData = new MutableString[1 << 4];
    }
    
    /**
     * Bit 0 marks UserId as present; the UUID object may still exist while the bit is clear.
     */
    private long bitMask0;
    /**
     * Pool that supplies and takes back nested objects; when null, they are created with new and
     * never checked back in.
     */
    protected ExternalProtocol.Pool __Creator;
    
    private UUID _UserId;
    
    public boolean hasUserId() {
        // In a pooled instance, asserts that _slot is non-negative; the message calls a negative
        // slot a use after free.
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (bitMask0 & 1) == 1;
    }
    
    public void clearUserId() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Only drops the presence bit and keeps _UserId so a later useUserId can reuse it.
        bitMask0 &= ~1L;
    }
    
    /**
     * Sets the presence bit and returns an emptied UUID, reusing the existing object or checking
     * one out, so callers fill it in place.
     */
    public UUID useUserId() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 1L;
        if (_UserId != null) {
            _UserId.clear();
        } 
        else {
            _UserId = ((__Creator != null) ? __Creator.checkOutUUID() : new UUID());
        }
        return _UserId;
    }
    
    public UUID getUserId() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // May return a stale, cleared object when hasUserId is false.
        return _UserId;
    }
    public boolean hasSecurity() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _SecurityCount > 0;
    }
    
    public void clearSecurity() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Strings beyond the count keep their objects for reuse; only the count is reset.
        for (int i = 0; i < _SecurityCount; i++) {
            if (_SecurityData[i] != null) {
                _SecurityData[i].clear();
            }
        }
        _SecurityCount = 0;
    }
    
    public int getSecurityCount() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _SecurityCount;
    }
    
    public void setSecurityCount(int count) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Grows only when the array is too small, to about twice the need; for example, count 17
        // gives 1 + (16 >> 3 << 4) = 33 slots. Slots are not filled here, so getSecurity must be
        // called before writing or printing them.
        if (_SecurityData.length  < count) {
            _SecurityData = Arrays.copyOf(_SecurityData, 1 + ((count - 1) >> 3 << 4));
        }
        _SecurityCount = count;
    }
    
    public MutableString getSecurity(int index) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Only the upper bound is checked; a negative index fails on the array access instead.
        if (index >= _SecurityCount) {
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        }
        // Fills an empty slot on first access, so reading an index can check a string out of the
        // pool.
        if (_SecurityData[index] == null) {
            _SecurityData[index] = ((__Creator != null) ? __Creator.checkOutMutableString() : new MutableString());
        }
        return _SecurityData[index];
    }
    private MutableString[] _SecurityData; private int _SecurityCount;
    
    @Override
    public int hashCode() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        int hash = 0;
        // Folds the presence bits into the hash, so a request with UserId set differs from one
        // without it.
        hash ^= (int)(bitMask0 ^ (bitMask0 >>> 32));
        if (hasUserId()) {
            hash ^= _UserId.hashCode();
        }
        for (int i = 0; i < _SecurityCount; i++) {
            hash ^= _SecurityData[i].hashCode();
        }
        return hash;
    }
    
    @Override
    public boolean equals(Object that) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (that instanceof SecuritySubscriptionRequest && that != null) {
            return equals((SecuritySubscriptionRequest)that);
        }
        return false;
    }

    public boolean equals(SecuritySubscriptionRequest that) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        if (bitMask0 != that.bitMask0) {
            return false;
        }
        // UserId is compared only when present, since bitMask0 already matched and a cleared UUID
        // may hold leftover data.
        if (hasUserId()) {
            if (getUserId().equals(that.getUserId()) == false) {
                return false;
            }
        }
        if (_SecurityCount != that._SecurityCount) {
            return false;
        }
        for (int i = 0; i < _SecurityCount; i++) {
            // getSecurity fills empty slots on both sides, so comparing can allocate.
            if (getSecurity(i).equals(that.getSecurity(i)) == false) {
                return false;
            }
        }
        return true;
    }
    
    public void copyTo(SecuritySubscriptionRequest that) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (this == that)
            return;
        if (hasUserId()) {
            // useUserId empties the target UUID before copyTo fills it, which keeps the target's
            // own UUID object.
            getUserId().copyTo(that.useUserId());
        }
        else {
            that.clearUserId();
        }
        // Resizing the target first lets getSecurity on the target fill each slot it needs.
        that.setSecurityCount(getSecurityCount());
        for (int i = 0; i < getSecurityCount(); i++) {
            getSecurity(i).copyTo(that.getSecurity(i));
        }
    }
    
    public boolean isInitialized() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        {
            // Only the nested UserId can be incomplete; the security list has no required content.
            if (hasUserId() && _UserId.isInitialized() == false) {
                return false;
            }
        }
        return true;
    }
    
    public String notInitializedField() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        {
            if (hasUserId()) {
                String result = _UserId.notInitializedField();
                if (result != null) {
                    // Prefixes the nested path so the error names where the missing field lies,
                    // such as UserId->field.
                    return "UserId->" + result;
                }
            }
        }
        return null;
    }
    
    public void clear() {
        // Resets presence and contents but keeps every nested object and the pool for reuse.
        bitMask0 = 0L;
        if (_UserId != null) {
            _UserId.clear();
        }
        clearSecurity();
    }
    
    public void destroy() {
        if (_UserId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_UserId);
            }
            _UserId = null;
        }
        // Walks the whole array, not just the counted part, so strings kept from earlier, longer
        // lists are also returned to the pool.
        for (int i = 0; i < _SecurityData.length; i++) {
            if (_SecurityData[i] != null) {
                if (__Creator != null) {
                    __Creator.checkInMutableString(_SecurityData[i]);
                }
                _SecurityData[i] = null;
            }
        }
    }
    
    /*
     * Size calculation
     */

    @Override
    public int computeEncodedSize() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (!isInitialized()) {
            throw new IllegalStateException(notInitializedField());
        }
        int size = 0;
        // Each field costs one tag byte, a length prefix and its body; a 5-byte UTF-8 security
        // string adds 1 + 1 + 5 = 7 bytes if computeUInt32Size(5) is 1.
        if ((bitMask0 & 1L) == 1L) {
            size += 1;
            int fieldSize = _UserId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        for (int i = 0; i < _SecurityCount; i++) {
            size += 1;
            int fieldSize = _SecurityData[i].getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        return size;
    }
    
    /*
     * I/O using ProtocolReader/ProtocolWriter
     */
    
    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");
        // A -1 first byte means no further message, which is reported as false instead of an
        // exception.
        int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;
        // The byte already read is passed back as the start of the length number.
        int size = reader.readRawUInt32((byte)firstByte);
        // Bounding the reader to size bytes keeps readFrom inside this message; the old limit is
        // restored afterwards for the enclosing stream.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    @Override
    public void readFrom(ProtocolReader reader) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");
        boolean done = false;
        while(!done) {
            final int number = reader.readTag();    
            switch (number) {
            // Tag 0 ends the message.
            case 0:
                done = true;
                break;
            default:
                // Any unknown tag is rejected instead of skipped.
                throw new IllegalStateException("Message does not contain a field with specified tag.");

            // Tag 10 is field 1 with wire type 2, a length-prefixed nested UUID.
            case (1 << 3) | 2: {
                useUserId().readDelimitedFrom(reader);
                bitMask0 |= 1L;
                break;
            }
            // Tag 18 is field 2 with wire type 2; each one appends one string, so repeated tags
            // build the list in order.
            case (2 << 3) | 2: {
                final int count = getSecurityCount();
                setSecurityCount(count + 1);
                
                MutableString string = getSecurity(count);
                // A reused slot may hold text from earlier, so it is emptied before reading.
                string.clear();
                reader.readString(string);
                break;
            }
        }
    }
}

@Override
public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    writeDelimitedTo(writer);
    writer.flush();
}


@Override
public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (writer == null) throw new IllegalArgumentException("writer");
    // Computing the size first also checks initialization and throws before anything is written.
    int size = computeEncodedSize();
    writer.writeUInt32(size);
    writeTo(writer);
}

@Override
public void writeTo(ProtocolWriter writer) throws IOException{
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (writer == null) throw new IllegalArgumentException("writer");
    // Order and tags here must match computeEncodedSize and readFrom.
    if ((bitMask0 & 1L) == 1L) {
        writer.writeUInt32((1 << 3) | 2);
        _UserId.writeDelimitedTo(writer);
    }
    for (int i =0; i < _SecurityCount; i++) {
        writer.writeUInt32((2 << 3) | 2);
        writer.writeString(_SecurityData[i]);
    }
}

/*
 * Special methods
 */

@Override
public String toString() {
    // Builds the same text that appendTo writes to a log entry.
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    StringBuilder builder = new StringBuilder();
    builder.append("{");
    if (hasUserId()) {
        builder.append(" UserId = ");
        builder.append(_UserId.toString());
    }
    if (_SecurityCount > 0) {
        builder.append(" Security = ");
        builder.append("[");
        for (int i = 0; i < _SecurityCount; i++) {
            if (_SecurityData[i] != null) {
                builder.append(" ");
                builder.append(_SecurityData[i].toString());
            }
            else {
                // Shows slots that were counted but never filled by getSecurity.
                builder.append("NULL");
            }
        }
        builder.append(" ]");
    }
    builder.append(" }");
    return builder.toString();
}

public SecuritySubscriptionRequest duplicate() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // The copy comes from the same pool, so it must be returned to that pool like any other
    // checked-out object.
    SecuritySubscriptionRequest copy = ((__Creator != null) ? __Creator.checkOutSecuritySubscriptionRequest() : new SecuritySubscriptionRequest());
    copyTo(copy);
    return copy;
}


/*
 * Logger access methods
 */

@Override
public void appendTo(GFLogEntry builder) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    builder.append("{");
    if (hasUserId()) {
        builder.append(" UserId = ");
        // Passes the UUID itself instead of a string, avoiding the temporary string that toString
        // builds.
        builder.append(_UserId);
    }
    if (_SecurityCount > 0) {
        builder.append(" Security = ");
        builder.append("[");
        for (int i = 0; i < _SecurityCount; i++) {
            if (_SecurityData[i] != null) {
                builder.append(" ");
                builder.append(_SecurityData[i]);
            }
            else {
                builder.append("NULL");
            }
        }
        builder.append(" ]");
    }
    builder.append(" }");
}
}
