/*
 * Carries an optional user identifier and encodes or decodes it as a tagged, length-delimited byte
 * stream through ProtocolReader and ProtocolWriter. Presence lives in bit 0 of bitMask0. The UUID
 * object behind it is taken from the ExternalProtocol.Pool in __Creator when set, kept across
 * clear, and returned by destroy. Because UserId is optional, an empty request is valid and
 * encodes to zero body bytes, which writeDelimitedTo still precedes with its length prefix.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class UserDetailsRequest
 extends PoolableObject
 implements ProtocolMessage,
 Loggable {
 
    /** Bit mask of the optional message fiels */
    private long    bitMask0;
    
    /**
     * When null the request is unpooled: UUIDs are built with new and destroy only drops the
     * reference. Pooled instances assert a non-negative _slot on each accessor.
     */
    protected ExternalProtocol.Pool    __Creator;
    
    public UserDetailsRequest() {
       
    }
    
    /** Field UserId */
    private lansaren.tradingserver.protocol.common.UUID       _UserId;
 
    /** Checks the existence of the field UserId */
    public boolean hasUserId() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        return (bitMask0 & 0x1L) == 0x1L;
    }
    
    /** Removes the field UserId */
    public void clearUserId() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        // Only the flag changes; the UUID stays for reuse by useUserId.
        bitMask0 &= ~0x1L;
    }
    
    /** Returns the field UserId */
    public lansaren.tradingserver.protocol.common.UUID       useUserId() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        // Sets the flag, then clears a retained UUID or obtains a new one from the pool or
        // constructor, so the caller fills it in place.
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
        
        // May return a retained UUID while hasUserId is false, or null before the first useUserId.
        return _UserId;
    }
    
    @Override
    public int hashCode() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        int hash = 0;
        // Folds the 64-bit mask into an int; the UUID's hash is mixed in only when the field is
        // present.
        hash ^= (int)(bitMask0 ^ (bitMask0 >>> 32));
        
        if (hasUserId()) hash ^= _UserId.hashCode();
        
        return hash;
    }
    
    @Override
    public boolean equals(Object that) {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        if (that == null || !(that instanceof UserDetailsRequest))
            return false;
        
        return equals((UserDetailsRequest) that);
    }
    
    public boolean equals(UserDetailsRequest that) {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        if (that == null)
            return false;
        
        if (this == that)
            return true;
        
        // Equal masks mean both sides agree on presence, so the UUIDs are compared only when set.
        if (bitMask0 != that.bitMask0)
            return false;
        
        if (hasUserId() && !getUserId().equals(that.getUserId()))
            return false;
        
        return true;
    }
    
    public void copyTo(UserDetailsRequest that) {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        if (this == that)
            return;
        
        // Presence is mirrored onto that: copied into that.useUserId(), or the flag on that
        // cleared.
        if (hasUserId()) getUserId().copyTo(that.useUserId());
        else that.clearUserId();
        
    }
    
    public boolean isInitialized() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        // An absent UserId passes; a present one must be initialized itself.
        if ((bitMask0 & 0x1L) == 0x1L && !_UserId.isInitialized())
            return false;
        
        return true;
    }
    
    public String notInitializedField() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        String result;
        // Null when complete; otherwise "UserId->" plus the nested missing field.
        if (hasUserId() && (result = _UserId.notInitializedField()) != null)
            return "UserId->" + result;
        
        return null;
    }
    
    public void clear() {
        
        // Keeps the UUID and clears it, so a later useUserId reuses it without touching the pool.
        bitMask0 = 0;
        if (_UserId != null) {
            _UserId.clear();        }
    }
    
    public void destroy() {
        if (_UserId != null) {
            if (__Creator != null)
                __Creator.checkInUUID (_UserId);
            _UserId = null;
        }
    }
    
    public int computeEncodedSize() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());           
        
        int size = 0;
        
        int fieldSize;
        // With no UserId the size is 0; with it, one tag byte plus the length prefix plus the
        // body.
        if ((bitMask0 & 0x1L) == 0x1L) {
            size += 1; // message header size
            fieldSize = _UserId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        
            
        return size;
    }
    
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        if (reader == null)
            throw new IllegalArgumentException("reader"); 
        
        // -1 on the first byte reports end of input as false; otherwise it is the first byte of
        // the length prefix.
        int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;
        
        int size = reader.readRawUInt32((byte) firstByte);
        
        // The limit keeps readFrom within this message, and popping restores the outer limit.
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
        
        while (!done) {
            // Ends on tag 0; tag 10 matches the 0xa written by writeTo, and any other tag aborts
            // the read.
            number = reader.readTag();
            switch (number) {
                case 0:
                    done = true; 
                    break;
                case 10:
                    useUserId().readDelimitedFrom(reader); 
                    bitMask0 |= 0x1L;
                    break;
                default:
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }
    
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        writeDelimitedTo(writer);
        writer.flush();
    }
    
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // computeEncodedSize validates first, so an uninitialized nested UUID throws before the
        // prefix is written.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }
    
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // The tag and body are written only when the flag is set, matching computeEncodedSize.
        if ((bitMask0 & 0x1L) == 0x1L) {
            writer.writeUInt32(0xa);
            _UserId.writeDelimitedTo(writer);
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
        builder.append(" }");
        
        return builder.toString();
    }
    
    public UserDetailsRequest duplicate() {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        // Takes the copy from the same pool if there is one, else new, then copyTo fills it.
        UserDetailsRequest copy = __Creator != null ? __Creator.checkOutUserDetailsRequest () : new UserDetailsRequest();
        copyTo(copy);
        return copy;
    }
    
    @Override
    public void appendTo(GFLogEntry builder) {
        assert __Creator == null  ||  _slot >= 0 : "Use After Free";
        
        builder.append("{");
        if (hasUserId()) {
            builder.append(" UserId = ");
            builder.append(_UserId);
        }
        builder.append(" }");
    }
    
}
