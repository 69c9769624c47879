/*
 * Holds a 128-bit identifier as two long halves, MSB and LSB, each with a presence bit, and reads
 * and writes it through the protocol reader and writer. Setters and use methods set a bit and
 * clear methods drop it; equals, hashCode, copyTo and the text forms look only at fields whose bit
 * is set. Encoding needs both bits, which computeEncodedSize checks before writeDelimitedTo writes
 * anything.
 */
package lansaren.tradingserver.protocol.common;

import lansaren.tradingserver.protocol.GFLogEntryHelper;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class UUID extends PoolableObject implements ProtocolMessage, Loggable {
    /**
     * Bit 1 marks MSB present and bit 2 marks LSB, so a value of 3 means both are set.
     */
    private long __BitMask0;
    
    /**
     * Pool that produced this object, or null after new; when set, duplicate draws from it and the
     * assertions check _slot.
     */
    protected CommonProtocol.Pool                             __Creator;
        
    private           long                           _MSB;
    
    public boolean hasMSB () {
        // With assertions enabled, a pooled object with a negative _slot fails here; an object
        // with no creator always passes.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        
        return (__BitMask0 & 1) == 1;
    }

    public void clearMSB () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
     
        // Drops only the flag; getMSB still returns the old value.
        __BitMask0 &= ~1L;
    }
    
    /**
     * Marks MSB present and returns the stored value, which may be 0 or a leftover from before a
     * clear.
     */
    public long useMSB () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
     
        __BitMask0 |= 1L;
        return _MSB;
    }   
    
    /**
     * Ignores the flag, so test hasMSB first when absence matters.
     */
    public long getMSB () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
     
        return _MSB;
    }   
    
    public void setMSB (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
     
        __BitMask0 |= 1L;
        _MSB = value;
    } 
        
    private           long                           _LSB;
    
    public boolean hasLSB () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        
        return (__BitMask0 & 2) == 2;
    }

    public void clearLSB () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
     
        __BitMask0 &= ~2L;
    }
    
    public long useLSB () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
     
        __BitMask0 |= 2L;
        return _LSB;
    }   
    
    public long getLSB () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
     
        return _LSB;
    }   
    
    public void setLSB (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
     
        __BitMask0 |= 2L;
        _LSB = value;
    } 
        
    @Override
    public int hashCode () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        
        int hash = 0;
        
        // Mixing in the flag bits matches equals, which rejects objects whose masks differ.
        hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
        
        if (hasMSB()) {
            // Folds 64 bits to 32 by XOR of the two halves: 0x0000000100000002 gives 2 ^ 1 = 3.
            // Unset halves are skipped, so stale values cannot change the hash.
            hash ^= (int) (_MSB ^ (_MSB >>> 32));
        }
                
        if (hasLSB()) {
            hash ^= (int) (_LSB ^ (_LSB >>> 32));
        }
                
        return hash;
    }
    
    @Override
    public boolean equals (Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        
        if ( that == null ||!(that instanceof UUID)) {
            return false;
        }
        
        return equals ((UUID) that);
    }
    
    public boolean equals (UUID that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        
        if (that == null)
            return false;
        
        if (this == that)
            return true;
        
        // Once the masks match, both sides agree on presence, and unset values are never compared,
        // so two objects lacking MSB are equal whatever their stored _MSB.
        if (__BitMask0 != that.__BitMask0) {
            return false;
        }
        
        if (hasMSB() && getMSB() != that.getMSB()) {
            return false;
        }
        
        if (hasLSB() && getLSB() != that.getLSB()) {
            return false;
        }
        
        return true;
    }
    
    public void copyTo (UUID that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        
        if (this == that)
            return;
        
        // Mirrors presence onto the target: absent fields clear its flag but leave its stored
        // value; a null target throws NullPointerException here.
        if (hasMSB()) {
            that.setMSB(getMSB());
        } else {
            that.clearMSB();
        }
                
        if (hasLSB()) {
            that.setLSB(getLSB());
        } else {
            that.clearLSB();
        }
                
    }
    
    public boolean isInitialized () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        
        if ((__BitMask0 & 3) != 3) {
            return false;
        }
        
        return true;
    }
    
    public String notInitializedField () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        
        // MSB is checked first, so it is the name returned when both are missing; null means none
        // is missing.
        if (!hasMSB()) {
            return "MSB";
        }
        
        if (!hasLSB()) {
            return "LSB";
        }
        
        return null;
    }
 
    public void clear () {
        // Resets only the flags; stored values stay but are hidden from equals, hashCode and the
        // text forms.
        __BitMask0 = 0;
    }
    
    public void destroy () {
    }
    
    @Override
    public int computeEncodedSize () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        
        // An incomplete object throws IllegalStateException naming the first missing field.
        if (!isInitialized()) {
            throw new IllegalStateException(notInitializedField());
        }        
        
        int size = 0;
        
        // One byte per tag plus eight per fixed64 value, giving 18 whatever the values are.
        size++;
        size += 8;

        size++;
        size += 8;

        return size;
    }
    
    @Override
    public boolean readDelimitedFrom (ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        
        // A first byte of -1 returns false and leaves this object untouched.
        int firstByte = reader.readRawByte();
        if (firstByte == -1) {
            return false;
        }
        
        // The first byte begins the size prefix; the old limit from pushByteLimit is restored only
        // if readFrom returns normally.
        int size = reader.readRawUInt32((byte)firstByte);
        int oldByteLimit = reader.pushByteLimit(size);
        
        readFrom(reader);
        
        reader.popByteLimit(oldByteLimit);
        
        return true;
    }
        
    @Override
    public void readFrom (ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        
        // Flags are only added here, so fields missing from the input keep their earlier flags and
        // values; clear first when reusing an object.
        boolean done = false;
        
        while (!done) {
            int number = reader.readTag();
            
            switch (number) {
                case 0:
                    done = true;
                    break;
                    
                // MSB            
                case 9: {
                    // Tag 9 carries MSB as a fixed 64-bit value, the same tag writeTo emits before
                    // it.
                    _MSB = reader.readFixed64();          
                    __BitMask0 |= 1L;
                    break;
                }  
                
                // LSB            
                case 17: {
                    _LSB = reader.readFixed64();          
                    __BitMask0 |= 2L;
                    break;
                }  
                
                default:
                    // Any tag but 0, 9 or 17 throws, so unknown fields are not skipped.
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }
    
    @Override
    public void writeDelimitedToAndFlush (ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        
        writeDelimitedTo(writer);
        
        writer.flush();
    }
    
    @Override
    public void writeDelimitedTo (ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        
        // Throws for an incomplete object before any byte is written.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        
        writeTo(writer);
    }
    
    @Override
    public void writeTo (ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        
        // MSB            
        writer.writeUInt32(9);
        // Both halves are written regardless of flags; only writeDelimitedTo checks completeness
        // first.
        writer.writeFixed64(_MSB);
                
        // LSB            
        writer.writeUInt32(17);
        writer.writeFixed64(_LSB);
                
    }        
    
    @Override
    public String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        
        StringBuilder builder = new StringBuilder();
        
        builder.append("{");
        
        if (hasMSB()) {
            builder.append(" MSB = ");
            // %016X gives 16 upper-case hex digits, so 255 shows as 00000000000000FF; with no
            // fields set the output is { }.
            builder.append(String.format("%016X", _MSB));
        }
                
        if (hasLSB()) {
            builder.append(" LSB = ");
            builder.append(String.format("%016X", _LSB));
        }
                
        builder.append(" }");
        
        return builder.toString();
    }
    
    public UUID duplicate () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        
        // A pooled original yields a copy from the same pool, carrying that creator; copyTo then
        // makes the copy equal to the original.
        UUID result = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        
        copyTo(result);
        
        return result;
    }
        
    @Override
    public void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Same layout as toString, appended straight into the log entry with hex from
        // GFLogEntryHelper.appendHex.
        builder.append("{");

        if (hasMSB()) {
            builder.append(" MSB = ");
            GFLogEntryHelper.appendHex(builder, _MSB);
        }

        if (hasLSB()) {
            builder  .append(" LSB = ");
            GFLogEntryHelper.appendHex(builder, _LSB);
        }

        builder.append(" }");
    }
}
