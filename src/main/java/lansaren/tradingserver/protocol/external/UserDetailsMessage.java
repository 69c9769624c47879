/*
 * Holds a user's identifier together with lists of account and security detail messages, and
 * encodes or decodes them as a length-delimited, tagged byte stream through ProtocolReader and
 * ProtocolWriter. UserId is required by isInitialized and for encoding. The two repeated fields
 * are arrays with a separate logical count. Nested objects come from the ExternalProtocol.Pool in
 * __Creator when one is set, otherwise from plain constructors; clear keeps them for reuse while
 * destroy hands them back. Writing goes computeEncodedSize, length prefix, then writeTo; reading
 * goes readDelimitedFrom, which bounds readFrom to the prefixed length.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import java.io.IOException;
import java.util.Arrays;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class UserDetailsMessage
 extends PoolableObject
 implements ProtocolMessage,
 Loggable {
 
    /** Bit mask of the optional message fiels */
    private long    bitMask0;
    
    /**
     * Pool that owns this instance; when null the object is unpooled, nested objects are built
     * with new and destroy only drops references. Each public accessor asserts that a pooled
     * instance still has a non-negative _slot, so touching a released object trips the assertion
     * when assertions are enabled.
     */
    protected ExternalProtocol.Pool    __Creator;
    
    public UserDetailsMessage() {
       
    }
    
    /** Field UserId */
    private lansaren.tradingserver.protocol.common.UUID       _UserId;
 
    /** Checks the existence of the field UserId */
    public boolean hasUserId() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        // Bit 0 of bitMask0 is the presence flag for UserId; _UserId can stay non-null while the
        // bit is clear.
        return (bitMask0 & 0x1L) == 0x1L;
    }
    
    /** Removes the field UserId */
    public void clearUserId() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        // Only the flag is dropped; the UUID object is kept so a later useUserId can reuse it.
        bitMask0 &= ~0x1L;
    }
    
    /** Returns the field UserId */
    public lansaren.tradingserver.protocol.common.UUID       useUserId() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        // Marks the field present and hands back an empty UUID: a retained one is cleared,
        // otherwise one is checked out of the pool or constructed, so callers fill it in place.
        bitMask0 |= 0x1L;
        if (_UserId != null) {
            _UserId.clear();
        } else {
            _UserId = __Creator != null ? __Creator.checkOutUUID () : new lansaren.tradingserver.protocol.common.UUID();
        }
        
        return _UserId;
    }
    
    /** Returns the field UserId */
    public lansaren.tradingserver.protocol.common.UUID       getUserId() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        // Returns the retained object even when hasUserId is false, and null if none has been
        // created yet.
        return _UserId;
    }
    
      /** Checks the existence of the field AccountDetails */
    public boolean hasAccountDetails() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        return _AccountDetailsCount > 0;
    }
    
    /** Removes the field AccountDetails */
    public void clearAccountDetails() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        // Entries up to the count are cleared but kept in the array, so the next
        // setAccountDetailsCount and getAccountDetails reuse them instead of allocating.
        for (int i = 0; i < _AccountDetailsCount; i++) {
            if (_AccountDetailsData[i] != null)
                _AccountDetailsData[i].clear(); 
        }
        _AccountDetailsCount = 0;
    }
    
    /** Returns the count of fields of repeated field AccountDetails */
    public int getAccountDetailsCount() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        return _AccountDetailsCount;
    }
    
    /** Sets the count of fields of repeated field AccountDetails */
    public void setAccountDetailsCount(int count) {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        // Growth happens only when count exceeds capacity; the new length is 1 + ((count - 1) >>
        // 3) * 16, e.g. count 17 gives 1 + 2 * 16 = 33. Existing slots are kept, and slots that
        // come inside the count stay null or hold earlier objects until getAccountDetails is
        // called.
        if (_AccountDetailsData.length < count) {
            _AccountDetailsData = Arrays.copyOf(_AccountDetailsData, 1 + ((count - 1) >> 3) * 16);
        }
        _AccountDetailsCount = count;
    }
    
    /** Returns the field AccountDetails */
    public lansaren.tradingserver.protocol.external.AccountDetailsMessage    getAccountDetails(int index) {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        // Indexes at or above the logical count are rejected even if the array has a slot there.
        if (index >= _AccountDetailsCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        
        // Slots are filled lazily, so the first access to an index allocates from the pool or with
        // new.
        if (_AccountDetailsData[index] == null) {
            _AccountDetailsData[index] = __Creator != null ? __Creator.checkOutAccountDetailsMessage () : new lansaren.tradingserver.protocol.external.AccountDetailsMessage();
        }
        
        return _AccountDetailsData[index];
    }
    
      /** Checks the existence of the field SecurityDetails */
    public boolean hasSecurityDetails() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        return _SecurityDetailsCount > 0;
    }
    
    /** Removes the field SecurityDetails */
    public void clearSecurityDetails() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        for (int i = 0; i < _SecurityDetailsCount; i++) {
            if (_SecurityDetailsData[i] != null)
                _SecurityDetailsData[i].clear(); 
        }
        _SecurityDetailsCount = 0;
    }
    
    /** Returns the count of fields of repeated field SecurityDetails */
    public int getSecurityDetailsCount() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        return _SecurityDetailsCount;
    }
    
    /** Sets the count of fields of repeated field SecurityDetails */
    public void setSecurityDetailsCount(int count) {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        if (_SecurityDetailsData.length < count) {
            // Same growth rule as setAccountDetailsCount, e.g. count 17 gives a length of 33.
            _SecurityDetailsData = Arrays.copyOf(_SecurityDetailsData, 1 + ((count - 1) >> 3) * 16);
        }
        _SecurityDetailsCount = count;
    }
    
    /** Returns the field SecurityDetails */
    public lansaren.tradingserver.protocol.external.SecurityDetailsMessage    getSecurityDetails(int index) {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        if (index >= _SecurityDetailsCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        
        if (_SecurityDetailsData[index] == null) {
            // Lazily filled like AccountDetails: pool checkout when pooled, otherwise new.
            _SecurityDetailsData[index] = __Creator != null ? __Creator.checkOutSecurityDetailsMessage () : new lansaren.tradingserver.protocol.external.SecurityDetailsMessage();
        }
        
        return _SecurityDetailsData[index];
    }
    
    /**
     * Backing array for AccountDetails, starting at 16 slots; only the first _AccountDetailsCount
     * entries belong to the message, and later slots may still hold objects kept for reuse.
     */
    private lansaren.tradingserver.protocol.external.AccountDetailsMessage[]   _AccountDetailsData = new lansaren.tradingserver.protocol.external.AccountDetailsMessage[16];
    private int  _AccountDetailsCount;
    
    /**
     * Same layout as the AccountDetails array: 16 initial slots, with _SecurityDetailsCount as the
     * logical length.
     */
    private lansaren.tradingserver.protocol.external.SecurityDetailsMessage[]   _SecurityDetailsData = new lansaren.tradingserver.protocol.external.SecurityDetailsMessage[16];
    private int  _SecurityDetailsCount;
    
    @Override
    public int hashCode() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        int hash = 0;
        // XOR combines the folded 64-bit mask with each field's hash, so reordering entries within
        // a repeated field gives the same hash even though equals compares by index.
        hash ^= (int)(bitMask0 ^ (bitMask0 >>> 32));
        
        if (hasUserId()) hash ^= _UserId.hashCode();
        
        for (int i = 0; i < _AccountDetailsCount; i++) {
            hash ^= _AccountDetailsData[i].hashCode();
        }
        
        for (int i = 0; i < _SecurityDetailsCount; i++) {
            hash ^= _SecurityDetailsData[i].hashCode();
        }
        
        return hash;
    }
    
    @Override
    public boolean equals(Object that) {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        if (that == null || !(that instanceof UserDetailsMessage))
            return false;
        
        return equals((UserDetailsMessage) that);
    }
    
    public boolean equals(UserDetailsMessage that) {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        if (that == null)
            return false;
        
        if (this == that)
            return true;
        
        // Comparing the masks first means UserId objects are compared only when both sides have
        // the field set.
        if (bitMask0 != that.bitMask0)
            return false;
        
        if (hasUserId() && !getUserId().equals(that.getUserId()))
            return false;
        
        if (_AccountDetailsCount != that._AccountDetailsCount)
            return false;
        
        for (int i = 0; i < _AccountDetailsCount; i++) {
            // getAccountDetails is used on both sides, so a null slot inside the count is
            // allocated during comparison.
            if (!getAccountDetails(i).equals(that.getAccountDetails(i)))
                return false;
        }
        
        if (_SecurityDetailsCount != that._SecurityDetailsCount)
            return false;
        
        for (int i = 0; i < _SecurityDetailsCount; i++) {
            if (!getSecurityDetails(i).equals(that.getSecurityDetails(i)))
                return false;
        }
        
        return true;
    }
    
    public void copyTo(UserDetailsMessage that) {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        if (this == that)
            return;
        
        // Presence is mirrored: a set UserId is copied into that.useUserId(), and an absent one
        // only clears the flag on that.
        if (hasUserId()) getUserId().copyTo(that.useUserId());
        else that.clearUserId();
        
        // Sizing the target first lets that.getAccountDetails reuse or allocate each destination
        // entry before copyTo fills it; entries past the new count stay in that's array.
        that.setAccountDetailsCount(getAccountDetailsCount());
        for (int i = 0; i < getAccountDetailsCount(); i++) {
            getAccountDetails(i).copyTo(that.getAccountDetails(i));
        }
        
        that.setSecurityDetailsCount(getSecurityDetailsCount());
        for (int i = 0; i < getSecurityDetailsCount(); i++) {
            getSecurityDetails(i).copyTo(that.getSecurityDetails(i));
        }
        
    }
    
    public boolean isInitialized() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        // UserId is mandatory here, and each repeated entry inside the count must exist and be
        // initialized itself.
        if ((bitMask0 & 0x1L) != 0x1L)
            return false;
        if (!_UserId.isInitialized())
            return false;
        for (int i = 0; i < _AccountDetailsCount; i++) {
            if (_AccountDetailsData[i] == null || !_AccountDetailsData[i].isInitialized())
                return false;
        }
        for (int i = 0; i < _SecurityDetailsCount; i++) {
            if (_SecurityDetailsData[i] == null || !_SecurityDetailsData[i].isInitialized())
                return false;
        }
        
        return true;
    }
    
    public String notInitializedField() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        String result;
        // Reports a path to the first gap in the same order isInitialized checks, e.g.
        // "AccountDetails[2]->" followed by the nested field name, or null when nothing is
        // missing.
        if (!hasUserId())
            return "UserId";
        if ((result = _UserId.notInitializedField()) != null)
            return "UserId->" + result;
        for (int i = 0; i < _AccountDetailsCount; i++) {
            if (_AccountDetailsData[i] == null)
                return "AccountDetails[" + i + "]";
            else if ((result = _AccountDetailsData[i].notInitializedField()) != null)
                return "AccountDetails[" + i + "]->" + result;
        }
        for (int i = 0; i < _SecurityDetailsCount; i++) {
            if (_SecurityDetailsData[i] == null)
                return "SecurityDetails[" + i + "]";
            else if ((result = _SecurityDetailsData[i].notInitializedField()) != null)
                return "SecurityDetails[" + i + "]->" + result;
        }
        
        return null;
    }
    
    public void clear() {
        
        // Resets presence and counts but keeps the nested objects, which are cleared for reuse
        // rather than returned to the pool.
        bitMask0 = 0;
        if (_UserId != null) {
            _UserId.clear();        }
        clearAccountDetails();
        clearSecurityDetails();
    }
    
    public void destroy() {
        if (_UserId != null) {
            if (__Creator != null)
                __Creator.checkInUUID (_UserId);
            _UserId = null;
        }
        // The whole array is scanned, not just the count, because slots past the count can still
        // hold objects retained by clear or by a smaller count.
        for (int i = 0; i < _AccountDetailsData.length; i++) {
            if (_AccountDetailsData[i] != null) {
                if (__Creator != null)
                    __Creator.checkInAccountDetailsMessage (_AccountDetailsData[i]);
                _AccountDetailsData[i] = null;
            }
        }
        for (int i = 0; i < _SecurityDetailsData.length; i++) {
            if (_SecurityDetailsData[i] != null) {
                if (__Creator != null)
                    __Creator.checkInSecurityDetailsMessage (_SecurityDetailsData[i]);
                _SecurityDetailsData[i] = null;
            }
        }
    }
    
    public int computeEncodedSize() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        // Validation happens here, so writeDelimitedTo fails with the missing field's path before
        // any byte is written.
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());           
        
        int size = 0;
        
        // Each field costs one byte for its tag, the size of its length prefix, and its body;
        // UserId is counted unconditionally because isInitialized has just required it.
        size += 1; // message header size
        int fieldSize;
        fieldSize = _UserId.computeEncodedSize();
        size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        
            for (int i = 0; i < _AccountDetailsCount; i++) {
            size += 1; // message header size
            fieldSize = _AccountDetailsData[i].computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
            for (int i = 0; i < _SecurityDetailsCount; i++) {
            size += 1; // message header size
            fieldSize = _SecurityDetailsData[i].computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        
        
        return size;
    }
    
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        if (reader == null)
            throw new IllegalArgumentException("reader"); 
        
        // -1 from the first byte means no more input, reported as false; otherwise that byte
        // starts the length prefix passed to readRawUInt32.
        int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;
        
        int size = reader.readRawUInt32((byte) firstByte);
        
        // The pushed limit confines readFrom to this message's size bytes, and popping restores
        // the enclosing limit for the caller.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        
        return true;
    }
    
    public void readFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        if (reader == null)
            throw new IllegalArgumentException("reader");
        
        boolean done = false;
        int     number;
        
        // Loops until readTag returns 0; the accepted tags 10, 18 and 26 are the 0xa, 0x12 and
        // 0x1a that writeTo emits.
        while (!done) {
            number = reader.readTag();
            switch (number) {
                case 0:
                    done = true; 
                    break;
                case 10:
                    // A repeated tag 10 replaces the earlier UserId, since useUserId clears the
                    // retained object first.
                    useUserId().readDelimitedFrom(reader); 
                    bitMask0 |= 0x1L;
                    break;
                case 18:
                    // Each tag 18 appends one entry: the count grows by one and the new last slot
                    // is reused or allocated before it reads its own length-prefixed body.
                    setAccountDetailsCount(getAccountDetailsCount() + 1);
                    getAccountDetails(_AccountDetailsCount - 1).readDelimitedFrom(reader); 
                    break;
                case 26:
                    setSecurityDetailsCount(getSecurityDetailsCount() + 1);
                    getSecurityDetails(_SecurityDetailsCount - 1).readDelimitedFrom(reader); 
                    break;
                default:
                    // Unknown tags are not skipped; the whole read fails.
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }
    
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        writeDelimitedTo(writer);
        // flush runs only after writeDelimitedTo returns, so a write that throws is not flushed
        // here.
        writer.flush();
    }
    
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // The size covers only the body, so writeTo must emit exactly what computeEncodedSize
        // counted.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }
    
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // writeTo itself does no validation; calling it directly needs _UserId present and
        // non-null.
        writer.writeUInt32(0xa);
        _UserId.writeDelimitedTo(writer);
        
        for (int i = 0; i < _AccountDetailsCount; i++) {
            writer.writeUInt32(0x12);
            _AccountDetailsData[i].writeDelimitedTo(writer);
        }
        
        for (int i = 0; i < _SecurityDetailsCount; i++) {
            writer.writeUInt32(0x1a);
            _SecurityDetailsData[i].writeDelimitedTo(writer);
        }
        
    }
    
    @Override
    public String toString() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasUserId()) {
            builder.append(" UserId = ");
            builder.append(_UserId.toString());
        }
        // Repeated entries print in quotes after a space, and a null slot inside the count prints
        // NULL.
        if (_AccountDetailsCount > 0) {
            builder.append(" AccountDetails = ");
            builder.append("[");
            for (int i = 0; i < _AccountDetailsCount; i++) {
                if (_AccountDetailsData[i] != null) {
                    builder.append(" ");
                    builder.append("\"");
                    builder.append(_AccountDetailsData[i].toString());
                    builder.append("\"");
                }
                else
                    builder.append("NULL");
            }
            builder.append(" ]");
        }
        if (_SecurityDetailsCount > 0) {
            builder.append(" SecurityDetails = ");
            builder.append("[");
            for (int i = 0; i < _SecurityDetailsCount; i++) {
                if (_SecurityDetailsData[i] != null) {
                    builder.append(" ");
                    builder.append("\"");
                    builder.append(_SecurityDetailsData[i].toString());
                    builder.append("\"");
                }
                else
                    builder.append("NULL");
            }
            builder.append(" ]");
        }
        builder.append(" }");
        
        return builder.toString();
    }
    
    public UserDetailsMessage duplicate() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        // The copy comes from this object's pool when there is one, otherwise from new, and copyTo
        // fills it.
        UserDetailsMessage copy = __Creator != null ? __Creator.checkOutUserDetailsMessage () : new UserDetailsMessage();
        copyTo(copy);
        return copy;
    }
    
    @Override
    public void appendTo(GFLogEntry builder) {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        // Mirrors toString but hands nested objects to the log entry directly instead of building
        // their strings.
        builder.append("{");
        if (hasUserId()) {
            builder.append(" UserId = ");
            builder.append(_UserId);
        }
        if (_AccountDetailsCount > 0) {
            builder.append(" AccountDetails = ");
            builder.append("[");
            for (int i = 0; i < _AccountDetailsCount; i++) {
                if (_AccountDetailsData[i] != null) {
                    builder.append(" ");
                    builder.append("\"");
                    builder.append(_AccountDetailsData[i]);
                    builder.append("\"");
                }
                else
                    builder.append("NULL");
            }
            builder.append(" ]");
        }
        if (_SecurityDetailsCount > 0) {
            builder.append(" SecurityDetails = ");
            builder.append("[");
            for (int i = 0; i < _SecurityDetailsCount; i++) {
                if (_SecurityDetailsData[i] != null) {
                    builder.append(" ");
                    builder.append("\"");
                    builder.append(_SecurityDetailsData[i]);
                    builder.append("\"");
                }
                else
                    builder.append("NULL");
            }
            builder.append(" ]");
        }
        builder.append(" }");
    }
    
}
