/*
 * Holds a query message for user database objects (a required object type and life state, plus an
 * optional filter id and filter object type) and converts it to and from a tag-prefixed binary
 * form. The presence of each field is tracked in one bit mask. The has, clear, use and set methods
 * maintain that mask, and equals, hashCode, copyTo, toString and the codec read it. Encoding runs
 * computeEncodedSize, which checks the required fields, before writing a length prefix and the
 * fields; decoding reads the length, bounds the reader, and loops over tags in readFrom. An
 * instance may belong to a pool, which supplies the nested UUID and duplicates and takes the UUID
 * back in destroy.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.UUID;

/**
 * Lists user database objects of the given type and life state;
 *  optionally, this list can be filtered by object type and id
 */
@SuppressWarnings("all")
public class QueryUserDatabaseCollectionRequest extends PoolableObject implements ProtocolMessage, org.gflogger.Loggable {    
    /**
     * Presence bits: 1 ObjectType, 2 FilterId, 4 FilterObjectType, 8 ObjectLifeState; a field
     * counts as set only when its bit is on, whatever value is stored.
     */
    private long __BitMask0;
    /**
     * Pool this instance came from, or null when built with the constructor; when null the assert
     * is skipped, and nested UUIDs and duplicates are made with new.
     */
    protected ExternalProtocol.Pool __Creator;

    private UserDatabaseObjectCode _ObjectType;
    private UUID _FilterId;
    private UserDatabaseObjectCode _FilterObjectType;
    private ObjectLifeStateCode _ObjectLifeState;

    public boolean    hasObjectType() {
        // With assertions on, a pooled instance whose slot is negative fails here as use after
        // free; the same check opens every accessor and codec method below.
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 1)  == 1;
    }    
    
    public void    clearObjectType() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Only the bit is cleared; the old enum value stays in the field and shows again if
        // useObjectType is called.
        __BitMask0 &= ~1L;
    }


    /**
     * Marks the field present and returns whatever value is stored, without assigning one; before
     * any set or read, that value is null.
     */
    public UserDatabaseObjectCode    useObjectType() { 
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        __BitMask0 |= 1L; 
        return _ObjectType; 
    }    
    
    public UserDatabaseObjectCode    getObjectType() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        return _ObjectType; 
    }    
    
    
    /**
     * Null is refused, so this setter cannot mark a null value as present.
     */
    public void    setObjectType(UserDatabaseObjectCode value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (value == null)
            throw new IllegalArgumentException("Field 'ObjectType' cannot be set to null.");
        else {
            __BitMask0 |= 1L;
            this._ObjectType = value;
        }
    }        
    public boolean    hasFilterId() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 2)  == 2;
    }    
    
    public void    clearFilterId() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~2L;
    }


    /**
     * Returns a UUID owned by this message for the caller to fill: an existing one is cleared and
     * reused, otherwise one is taken from the pool or created. readFrom and copyTo write into the
     * object this returns.
     */
    public UUID    useFilterId() { 
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        __BitMask0 |= 2L; 
        if (_FilterId != null)
            _FilterId.clear();
        else
            _FilterId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        return _FilterId; 
    }    
    
    /**
     * May return a UUID left from an earlier use whose presence bit is now off; check hasFilterId
     * first.
     */
    public UUID    getFilterId() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        return _FilterId; 
    }    
    
    
    
    
    public boolean    hasFilterObjectType() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 4)  == 4;
    }    
    
    public void    clearFilterObjectType() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~4L;
    }


    public UserDatabaseObjectCode    useFilterObjectType() { 
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        __BitMask0 |= 4L; 
        return _FilterObjectType; 
    }    
    
    public UserDatabaseObjectCode    getFilterObjectType() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        return _FilterObjectType; 
    }    
    
    
    public void    setFilterObjectType(UserDatabaseObjectCode value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (value == null)
            throw new IllegalArgumentException("Field 'FilterObjectType' cannot be set to null.");
        else {
            __BitMask0 |= 4L;
            this._FilterObjectType = value;
        }
    }        
    public boolean    hasObjectLifeState() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 8)  == 8;
    }    
    
    public void    clearObjectLifeState() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~8L;
    }


    public ObjectLifeStateCode    useObjectLifeState() { 
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        __BitMask0 |= 8L; 
        return _ObjectLifeState; 
    }    
    
    public ObjectLifeStateCode    getObjectLifeState() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        return _ObjectLifeState; 
    }    
    
    
    public void    setObjectLifeState(ObjectLifeStateCode value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (value == null)
            throw new IllegalArgumentException("Field 'ObjectLifeState' cannot be set to null.");
        else {
            __BitMask0 |= 8L;
            this._ObjectLifeState = value;
        }
    }        
    
    @Override
    public int hashCode() {    
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        int hash = 0;        
        // Folds the 64-bit mask into 32 bits by XOR of its halves; this class sets only the low
        // four bits, so the high half adds nothing. Each present field's enum number or UUID hash
        // is then XORed in, so messages equal under equals, which also looks only at present
        // fields, hash the same.
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasObjectType()) {hash ^= _ObjectType.getNumber();}
        if (hasFilterId()) {hash ^= _FilterId.hashCode();}
        if (hasFilterObjectType()) {hash ^= _FilterObjectType.getNumber();}
        if (hasObjectLifeState()) {hash ^= _ObjectLifeState.getNumber();}
        return hash;     
    }     
    
    
    @Override
    public boolean  equals(Object that) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (that == null || !(that instanceof QueryUserDatabaseCollectionRequest)) return false;
        return equals((QueryUserDatabaseCollectionRequest) that);
    }     
    
    
    public boolean  equals(QueryUserDatabaseCollectionRequest that) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (that == null) return false;
        if (this == that) return true;        
        // Masks must match exactly, so equal messages have the same present fields; after that
        // only present fields are compared, so stale values behind cleared bits are ignored. Enum
        // values compare by identity.
        if (__BitMask0 != that.__BitMask0) return false;            
        if (hasObjectType() && getObjectType() != that.getObjectType()) return false;
        if (hasFilterId() && !getFilterId().equals(that.getFilterId())) return false;
        if (hasFilterObjectType() && getFilterObjectType() != that.getFilterObjectType()) return false;
        if (hasObjectLifeState() && getObjectLifeState() != that.getObjectLifeState()) return false;
        return true;
    }            
        
    
    public QueryUserDatabaseCollectionRequest() { 
    }
    
        
    public void copyTo(QueryUserDatabaseCollectionRequest that) {            
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (this == that) return;         
        // Absent fields are cleared on the target, so after the call the target's presence bits
        // match this message's.
        if (hasObjectType()) {                    
            that.setObjectType(getObjectType());                            
        } else { that.clearObjectType(); }
        // FilterId is copied into the target's own UUID, obtained through useFilterId, so the two
        // messages do not share the nested object.
        if (hasFilterId()) {            
            getFilterId().copyTo(that.useFilterId());            
        } else { that.clearFilterId(); }
        if (hasFilterObjectType()) {                    
            that.setFilterObjectType(getFilterObjectType());                            
        } else { that.clearFilterObjectType(); }
        if (hasObjectLifeState()) {                    
            that.setObjectLifeState(getObjectLifeState());                            
        } else { that.clearObjectLifeState(); }
    }  
    
    
    public boolean isInitialized() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        // 9 is bits 1 and 8, the required ObjectType and ObjectLifeState; for example a mask of 5
        // (ObjectType and FilterObjectType) gives 5 & 9 = 1, so the message is not initialized. A
        // present FilterId must also be initialized in turn.
        if ((__BitMask0 & 9) != 9) return false;     
        if (hasFilterId() && !_FilterId.isInitialized()) return false;
        return true;
    }
    
    /**
     * Returns the first missing field in field order, with a FilterId problem prefixed by its
     * path, or null when complete; computeEncodedSize uses it as its exception message.
     */
    public String            notInitializedField() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (!hasObjectType()) return "ObjectType";    
        if (hasFilterId()) {
            String f = _FilterId.notInitializedField();
            if (f != null) return "FilterId->" + f;    
        }    
        if (!hasObjectLifeState()) return "ObjectLifeState";    
        return null;
    }
            
     
    /**
     * Resets presence only; field values and the cleared FilterId object are kept so the instance
     * can be refilled.
     */
    public void clear() {        
        __BitMask0 = 0;    
        if (_FilterId != null)    
            _FilterId.clear();    
    }        
    
    
    /**
     * Gives the nested UUID back to the pool and drops the reference, so a later useFilterId gets
     * a different one.
     */
    public void destroy() {    
        if (_FilterId != null) {
            if (__Creator != null) 
                __Creator.checkInUUID(_FilterId);
            _FilterId = null;
        }
    }    
     
    
    @Override
    public int computeEncodedSize() {  
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        // Throws with the name of the first missing field, which also stops writeDelimitedTo
        // before it writes anything for an incomplete message.
        if (!isInitialized()) throw new IllegalStateException(notInitializedField());
        int size = 0;                
        // Each field costs one tag byte plus computeUInt32Size of its enum number.
        size += 1 + ProtocolWriter.computeUInt32Size(_ObjectType.getNumber());        
        if ((__BitMask0 & 2)  == 2) {
            // FilterId is length-delimited: tag byte, size prefix, then body; a 16-byte body adds
            // 1 + computeUInt32Size(16) + 16.
            size += 1;
            int fieldSize = _FilterId.computeEncodedSize();                        
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }        
        if ((__BitMask0 & 4)  == 4) {
            size += 1 + ProtocolWriter.computeUInt32Size(_FilterObjectType.getNumber());
        }        
        size += 1 + ProtocolWriter.computeUInt32Size(_ObjectLifeState.getNumber());
        return size;
    }        
        
    
    
    public boolean readDelimitedFrom(ProtocolReader reader) throws java.io.IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (reader == null) { throw new IllegalArgumentException("reader"); }   
        // A first byte of -1 means nothing is left to read and is reported as false rather than an
        // error; otherwise that byte starts the length prefix.
        int firstByte = reader.readRawByte();        
        if (firstByte == -1) { return false; }        
        int size = reader.readRawUInt32((byte)firstByte);
        // The limit confines readFrom to this message's size bytes, and the previous limit is
        // restored afterwards for the enclosing reader.
        int oldByteLimit = reader.pushByteLimit(size);                      
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }
    
    
    /**
     * Fields missing from the input keep their current values and bits, so a reused instance
     * carries them over unless it is cleared first. Fields may arrive in any order, and a repeated
     * tag overwrites the earlier value.
     */
    public void readFrom(ProtocolReader reader) throws java.io.IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (reader == null) { throw new IllegalArgumentException("reader"); }       
        boolean done = false;                
        while (!done) {
            int number = reader.readTag();
            switch (number) {
                // A tag of 0 ends the message.
                case 0:
                  done = true;
                  break;    
                // Any unrecognised tag stops decoding instead of being skipped, and fields read so
                // far stay in place.
                default:
                  // unknown field tag
                  throw new IllegalStateException("Message does not contain a field with specified tag.");                    
                // Each tag is the field number times 8 plus a wire kind: 8 is field 1 as a plain
                // number, 18 is field 2 as 16 + 2 for a length-delimited body, and 24 and 32 are
                // fields 3 and 4.
                case 8:
                  {
                    int value = reader.readUInt32();        
                    this._ObjectType = lansaren.tradingserver.protocol.external.UserDatabaseObjectCode.valueOf(value);
                    // valueOf yields null for a number with no matching constant, which is raised
                    // as an error rather than stored.
                    if (this._ObjectType == null) { throw new IllegalStateException("Enumeration 'UserDatabaseObjectCode' does not have value " + value); }
                    __BitMask0 |= 1; 
                    break;
                  }
                         
                case 18:
                  {
                    // The nested UUID is decoded into the instance that useFilterId supplies and
                    // reads its own length prefix.
                    this.useFilterId().readDelimitedFrom(reader);                    
                    __BitMask0 |= 2; 
                    break;
                  }
                         
                case 24:
                  {
                    int value = reader.readUInt32();        
                    this._FilterObjectType = lansaren.tradingserver.protocol.external.UserDatabaseObjectCode.valueOf(value);
                    if (this._FilterObjectType == null) { throw new IllegalStateException("Enumeration 'UserDatabaseObjectCode' does not have value " + value); }
                    __BitMask0 |= 4; 
                    break;
                  }
                         
                case 32:
                  {
                    int value = reader.readUInt32();        
                    this._ObjectLifeState = lansaren.tradingserver.protocol.external.ObjectLifeStateCode.valueOf(value);
                    if (this._ObjectLifeState == null) { throw new IllegalStateException("Enumeration 'ObjectLifeStateCode' does not have value " + value); }
                    __BitMask0 |= 8; 
                    break;
                  }
                         
            }
        }
    }    
    
    
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws java.io.IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        writeDelimitedTo(writer);
        writer.flush();
    }
    
    
    public void writeDelimitedTo(ProtocolWriter writer) throws java.io.IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (writer == null) { throw new IllegalArgumentException("writer"); }
        // Validation happens here, before the size prefix is written, so an incomplete message
        // fails without emitting partial output.
        int size = computeEncodedSize();        
        writer.writeUInt32(size);        
        writeTo(writer);
    }
    
    
    public void writeTo(ProtocolWriter writer) throws java.io.IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (writer == null) { throw new IllegalArgumentException("writer"); }                                           
        // Required fields are written without checking their bits, in ascending tag order, so
        // writeTo relies on the check made by computeEncodedSize in writeDelimitedTo or on an
        // earlier isInitialized call.
        writer.writeUInt32(8);
        writer.writeUInt32(_ObjectType.getNumber());        
        if ((__BitMask0 & 2)  == 2) {
            writer.writeUInt32(18);
            _FilterId.writeDelimitedTo(writer);
        }        
        if ((__BitMask0 & 4)  == 4) {
            writer.writeUInt32(24);
            writer.writeUInt32(_FilterObjectType.getNumber());
        }        
        writer.writeUInt32(32);
        writer.writeUInt32(_ObjectLifeState.getNumber());
    }
    
    public String toString() {               
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        StringBuilder builder = new StringBuilder();
        builder.append("{");        
        if (hasObjectType()) {builder.append(" ObjectType = "); builder.append(_ObjectType);}
        if (hasFilterId()) {builder.append(" FilterId = "); builder.append(_FilterId.toString());}
        if (hasFilterObjectType()) {builder.append(" FilterObjectType = "); builder.append(_FilterObjectType);}
        if (hasObjectLifeState()) {builder.append(" ObjectLifeState = "); builder.append(_ObjectLifeState);}
        builder.append(" }");
        return builder.toString();
    }  
    
     
    
    public QueryUserDatabaseCollectionRequest duplicate() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        // A pooled message takes its copy from the same pool; the copy gets its own FilterId
        // through copyTo.
        QueryUserDatabaseCollectionRequest copy = __Creator != null ? __Creator.checkOutQueryUserDatabaseCollectionRequest(): new QueryUserDatabaseCollectionRequest();
        copyTo(copy);
        return copy;
    }
    
    
    @Override
    public void appendTo(org.gflogger.GFLogEntry builder) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        // Matches toString but writes into the log entry, passing the UUID object itself rather
        // than its string.
        builder.append("{");
        if (hasObjectType()) {builder.append(" ObjectType = "); builder.append(_ObjectType);}
        if (hasFilterId()) {builder.append(" FilterId = "); builder.append(_FilterId);}
        if (hasFilterObjectType()) {builder.append(" FilterObjectType = "); builder.append(_FilterObjectType);}
        if (hasObjectLifeState()) {builder.append(" ObjectLifeState = "); builder.append(_ObjectLifeState);}
        builder.append(" }");
    } 
}
