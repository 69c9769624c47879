/*
 * Holds one expiration-calendar record as a mutable, reusable message of seven fields. The bit
 * mask bitMask0 tracks which fields are present, and the message is encoded to and decoded from a
 * tag-prefixed, length-delimited byte stream through ProtocolWriter and ProtocolReader. The object
 * fields are two UUIDs and two MutableStrings. Use methods allocate them lazily, from the owning
 * pool when __Creator is set, and clear them for reuse on later calls; only destroy hands them
 * back. Writing runs writeDelimitedTo, then computeEncodedSize (which rejects a message missing a
 * required field), then writeTo; reading runs readDelimitedFrom, which bounds the input, then
 * readFrom's tag loop. All public methods except the constructor, clear and destroy assert that a
 * pooled instance still has a non-negative _slot.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Six fields are required for encoding: SecurityId, ExpirationTimestamp, ContractMonth, Version,
 * IsAlive and ExpirationId. ExternalId is the only optional one, and the only one whose size and
 * bytes depend on its presence bit.
 */
public class ExpirationCalendarMessage extends PoolableObject implements ProtocolMessage, Loggable {
    
    
    /**
     * Presence bits, one per field in declaration order: 0x1 SecurityId, 0x2 ExpirationTimestamp,
     * 0x4 ContractMonth, 0x8 Version, 0x10 IsAlive, 0x20 ExternalId, 0x40 ExpirationId. Only the
     * low seven bits are used.
     */
    private long bitMask0;
    /**
     * Pool that supplies and takes back this message's nested UUID and MutableString objects, and
     * the copies made by duplicate. When it is null, objects come from new and destroy just drops
     * references.
     */
    protected ExternalProtocol.Pool __Creator;
    
    /**
     * Leaves every field unset and __Creator null, so nested objects are made with new unless
     * __Creator is set later.
     */
    public ExpirationCalendarMessage() {
    }
    
    /**
     * Counts as present only while bit 0x1 is set; the object itself can outlive clearSecurityId
     * and still hold its old content.
     */
    private UUID _SecurityId;
    
    public boolean hasSecurityId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x1L) == 0x1L;
    }
    
    /**
     * Drops only the presence bit; the UUID object is kept for reuse, and getSecurityId still
     * returns it.
     */
    public void clearSecurityId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x1L;
    }
    
    /**
     * Marks the field present and returns an empty UUID for the caller to fill. An existing one is
     * cleared in place; otherwise one is checked out of the pool or created. The returned object
     * stays owned by this message.
     */
    public UUID useSecurityId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x1L;
        if (_SecurityId != null) {
            _SecurityId.clear();
        } else {
            _SecurityId = (__Creator != null) ? __Creator.checkOutUUID() : new UUID();
            
        }
        return _SecurityId;
        
    }
    
    /**
     * Returns the stored reference whatever the presence bit says, so it is null before the first
     * use and may be stale after a clear; test hasSecurityId first.
     */
    public UUID getSecurityId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SecurityId;
    }
    
    private long _ExpirationTimestamp;
    
    public boolean hasExpirationTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x2L) == 0x2L;
    }
    
    public void clearExpirationTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x2L;
    }
    
    /**
     * Sets the presence bit but leaves the value alone. Because clear() resets only bits for
     * primitive fields, after a clear this returns whatever value was last stored.
     */
    public long useExpirationTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x2L;
        return _ExpirationTimestamp;
    }
    
    public long getExpirationTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ExpirationTimestamp;
    }
    
    public void setExpirationTimestamp(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x2L;
        _ExpirationTimestamp = value;
    }
    
    private MutableString _ContractMonth;
    
    public boolean hasContractMonth() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x4L) == 0x4L;
    }
    
    public void clearContractMonth() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x4L;
    }
    
    public MutableString useContractMonth() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x4L;
        if (_ContractMonth != null) {
            _ContractMonth.clear();
        } else {
            _ContractMonth = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
            
        }
        return _ContractMonth;
        
    }
    
    public MutableString getContractMonth() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ContractMonth;
    }
    
    private long _Version;
    
    public boolean hasVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x8L) == 0x8L;
    }
    
    public void clearVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x8L;
    }
    
    /**
     * Like useExpirationTimestamp: marks the field present and returns the current, possibly
     * leftover, value.
     */
    public long useVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x8L;
        return _Version;
    }
    
    public long getVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Version;
    }
    
    public void setVersion(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x8L;
        _Version = value;
    }
    
    private boolean _IsAlive;
    
    public boolean hasIsAlive() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x10L) == 0x10L;
    }
    
    public void clearIsAlive() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x10L;
    }
    
    /**
     * Marks IsAlive present and returns its current value, which clear() does not reset.
     */
    public boolean useIsAlive() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x10L;
        return _IsAlive;
    }
    
    public boolean getIsAlive() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _IsAlive;
    }
    
    public void setIsAlive(boolean value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x10L;
        _IsAlive = value;
    }
    
    private MutableString _ExternalId;
    
    public boolean hasExternalId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x20L) == 0x20L;
    }
    
    public void clearExternalId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x20L;
    }
    
    /**
     * Same reuse-or-allocate rule as useSecurityId, drawing a MutableString. Setting bit 0x20 is
     * what makes this optional field take part in encoding.
     */
    public MutableString useExternalId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x20L;
        if (_ExternalId != null) {
            _ExternalId.clear();
        } else {
            _ExternalId = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
            
        }
        return _ExternalId;
        
    }
    
    public MutableString getExternalId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ExternalId;
    }
    
    private UUID _ExpirationId;
    
    public boolean hasExpirationId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x40L) == 0x40L;
    }
    
    public void clearExpirationId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x40L;
    }
    
    /**
     * Same reuse-or-allocate rule as useSecurityId for the second nested UUID, which is required
     * for encoding.
     */
    public UUID useExpirationId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x40L;
        if (_ExpirationId != null) {
            _ExpirationId.clear();
        } else {
            _ExpirationId = (__Creator != null) ? __Creator.checkOutUUID() : new UUID();
            
        }
        return _ExpirationId;
        
    }
    
    public UUID getExpirationId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ExpirationId;
    }
    
    @Override
    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        // Folds the presence mask in first, so equal values under different presence masks usually
        // hash apart. Only present fields are mixed in, matching equals. A 64-bit value is folded
        // high half into low as Long.hashCode does, and a boolean maps to 1231 or 1237 as
        // Boolean.hashCode does.
        hash ^= (int) (bitMask0 ^ (bitMask0 >>> 32));
        if (hasSecurityId())
            hash ^= _SecurityId.hashCode();
        if (hasExpirationTimestamp())
            hash ^= (int) (_ExpirationTimestamp ^ (_ExpirationTimestamp >>> 32));
        if (hasContractMonth())
            hash ^= _ContractMonth.hashCode();
        if (hasVersion())
            hash ^= (int) (_Version ^ (_Version >>> 32));
        if (hasIsAlive())
            hash ^= _IsAlive ? 1231 : 1237;
        if (hasExternalId())
            hash ^= _ExternalId.hashCode();
        if (hasExpirationId())
            hash ^= _ExpirationId.hashCode();
        return hash;
    }
    
    @Override
    public boolean equals(Object that){
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null || !(that instanceof ExpirationCalendarMessage))
            return false;
        
        return equals((ExpirationCalendarMessage) that);
    }
    
    public boolean equals(ExpirationCalendarMessage that){
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null)
            return false;
        
        if (this == that)
            return true;
        
        // Different presence masks mean unequal. Past this check both sides have the same fields
        // present, so only this side's has methods are consulted, and whatever absent fields hold
        // is ignored.
        if (bitMask0 != that.bitMask0)
            return false;
        
        if (hasSecurityId() && !getSecurityId().equals(that.getSecurityId()))
            return false;
        
        if (hasExpirationTimestamp() && getExpirationTimestamp() != that.getExpirationTimestamp())
            return false;
        
        if (hasContractMonth() && !getContractMonth().equals(that.getContractMonth()))
            return false;
        
        if (hasVersion() && getVersion() != that.getVersion())
            return false;
        
        if (hasIsAlive() && getIsAlive() != that.getIsAlive())
            return false;
        
        if (hasExternalId() && !getExternalId().equals(that.getExternalId()))
            return false;
        
        if (hasExpirationId() && !getExpirationId().equals(that.getExpirationId()))
            return false;
        
        return true;
    }
    
    public void copyTo(ExpirationCalendarMessage that){
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // A self-copy must stop here. Otherwise useSecurityId on the target would clear the very
        // object being copied from, leaving it empty.
        if (this == that)
            return;
        
        // Each present object field is copied into the target's own nested object (reused or
        // checked out by its use method), so no reference is shared. Absent fields are cleared on
        // the target, which ends with the same presence mask.
        if (hasSecurityId())
            getSecurityId().copyTo(that.useSecurityId());
        else
            that.clearSecurityId();
        
        if (hasExpirationTimestamp())
            that.setExpirationTimestamp(getExpirationTimestamp());
        else
            that.clearExpirationTimestamp();
        
        if (hasContractMonth())
            getContractMonth().copyTo(that.useContractMonth());
        else
            that.clearContractMonth();
        
        if (hasVersion())
            that.setVersion(getVersion());
        else
            that.clearVersion();
        
        if (hasIsAlive())
            that.setIsAlive(getIsAlive());
        else
            that.clearIsAlive();
        
        if (hasExternalId())
            getExternalId().copyTo(that.useExternalId());
        else
            that.clearExternalId();
        
        if (hasExpirationId())
            getExpirationId().copyTo(that.useExpirationId());
        else
            that.clearExpirationId();
        
    }
    
    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // 0x5f is the six required bits, 0x1+0x2+0x4+0x8+0x10+0x40, with ExternalId's 0x20 left
        // out. Example: masks 0x7f and 0x5f pass, while 0x5b (ContractMonth missing) fails.
        if ((bitMask0 & 0x5fL) != 0x5fL)
            return false;
        
        // Both nested UUIDs must also report themselves initialized.
        if (!_SecurityId .isInitialized()) return false;
        if (!_ExpirationId .isInitialized()) return false;
        
        return true;
    }
    
    /**
     * Walks the fields in order and returns the name of the first missing one it checks, or null
     * when those checks find nothing. It descends into each UUID and reports a nested miss as a
     * path, "SecurityId->" followed by the UUID's own answer.
     */
    public String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (!hasSecurityId()) return "SecurityId";
        {
            String result = _SecurityId.notInitializedField();
            if (result != null) return "SecurityId->" + result;
        }
        if (!hasExpirationTimestamp()) return "ExpirationTimestamp";
        if (!hasVersion()) return "Version";
        if (!hasIsAlive()) return "IsAlive";
        if (!hasExpirationId()) return "ExpirationId";
        {
            String result = _ExpirationId.notInitializedField();
            if (result != null) return "ExpirationId->" + result;
        }
        return null;
    }
    
    /**
     * Resets the message for reuse without returning anything to the pool. All presence bits drop
     * and nested objects are emptied but kept, while primitive values stay in their fields under
     * cleared bits.
     */
    public void clear() {
        bitMask0 = 0L;
        if (_SecurityId != null)
            _SecurityId.clear();
        if (_ContractMonth != null)
            _ContractMonth.clear();
        if (_ExternalId != null)
            _ExternalId.clear();
        if (_ExpirationId != null)
            _ExpirationId.clear();
    }
    
    /**
     * Hands each nested object back to the pool, when there is one, and nulls the reference so
     * that a later use method allocates afresh rather than touching a returned object. bitMask0 is
     * left as it is.
     */
    public void destroy() {
        if (_SecurityId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_SecurityId);
            _SecurityId = null;
        }
        if (_ContractMonth != null) {
            if (__Creator != null)
                __Creator.checkInMutableString(_ContractMonth);
            _ContractMonth = null;
        }
        if (_ExternalId != null) {
            if (__Creator != null)
                __Creator.checkInMutableString(_ExternalId);
            _ExternalId = null;
        }
        if (_ExpirationId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_ExpirationId);
            _ExpirationId = null;
        }
    }
    
    @Override
    public int computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Requires all required fields; the exception message is what notInitializedField returns.
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());
        int size = 0;
        // Each field costs one byte for the tag written by writeTo, plus its value. Nested and
        // string values also carry a length prefix sized by computeUInt32Size. Example: a UUID
        // whose encoded size is 18, with a prefix size of 1, adds 1 + 1 + 18 = 20.
        size += 1;
        {
            int fieldSize = _SecurityId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_ExpirationTimestamp);
        size += 1;
        {
            int fieldSize = _ContractMonth.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_Version);
        // Tag plus one value byte for IsAlive, matching the single writeByte in writeTo.
        size += 1;
        size += 1;
        // ExternalId is counted only under the same bit test writeTo uses, so the size prefix
        // matches the bytes actually written.
        if ((bitMask0 & 0x20L) == 0x20L) {
            size += 1;
            int fieldSize = _ExternalId.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        size += 1;
        {
            int fieldSize = _ExpirationId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        // Field order and conditions here must stay in step with writeTo; any mismatch makes the
        // length prefix from writeDelimitedTo wrong for the reader.
        return size;
    }
    
    @Override
    public boolean readDelimitedFrom(ProtocolReader reader)
    throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        // A first byte of -1 is taken as end of input: false is returned and the message is left
        // untouched.
        int firstByte = reader.readRawByte();
        if (firstByte == -1) {
            return false;
        }
        // The byte already consumed is passed back in so readRawUInt32 can finish decoding the
        // length prefix from it.
        int size = reader.readRawUInt32((byte) firstByte);
        {
            // Limits the reader to this message's size bytes while readFrom runs, then restores
            // the outer limit that pushByteLimit returned. Nested UUIDs read the same way, pushing
            // and popping their own limits inside this one.
            int oldByteLimit = reader.pushByteLimit(size);
            this.readFrom(reader);
            reader.popByteLimit(oldByteLimit);
        }
        return true;
    }
    
    @Override
    public void readFrom(ProtocolReader reader)
    throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        // Reads tag after tag until a tag of 0. Bits are only ORed in, never cleared, so fields
        // missing from the input keep the presence and values they had before; call clear() to
        // read into an empty message. A repeated tag overwrites the earlier value.
        boolean done = false;
        while (!done) {
            int number = reader.readTag();
            switch(number) {
            case 0:
                done = true;
                break;
            // useSecurityId supplies an emptied UUID, which reads its own length-prefixed body.
            case 10: {
                {
                    useSecurityId().readDelimitedFrom(reader);
                    bitMask0 |= 0x1L;
                }
                break;
            }
            case 16: {
                _ExpirationTimestamp = reader.readUInt64();
                bitMask0 |= 0x2L;
                break;
            }
            case 26: {
                // Reuses the existing string after clearing it, or takes one from the pool or new,
                // then reads the text into it.
                if (_ContractMonth == null) {
                    _ContractMonth = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
                    
                } else {
                    _ContractMonth.clear();
                }
                reader.readString(_ContractMonth);
                bitMask0 |= 0x4L;
                break;
            }
            case 32: {
                _Version = reader.readUInt64();
                bitMask0 |= 0x8L;
                break;
            }
            case 40: {
                _IsAlive = reader.readBoolean();
                bitMask0 |= 0x10L;
                break;
            }
            case 50: {
                if (_ExternalId == null) {
                    _ExternalId = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
                    
                } else {
                    _ExternalId.clear();
                }
                reader.readString(_ExternalId);
                bitMask0 |= 0x20L;
                break;
            }
            case 82: {
                {
                    useExpirationId().readDelimitedFrom(reader);
                    bitMask0 |= 0x40L;
                }
                break;
            }
            // Unknown tags are not skipped: any other tag aborts the read with an exception, and
            // fields read before it stay filled.
            default:
                throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }
    
    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer)
    throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Flushes so the delimited bytes leave the writer's buffer right after being written.
        writeDelimitedTo(writer);
        writer.flush();
    }
    
    @Override
    public void writeDelimitedTo(ProtocolWriter writer)
    throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // computeEncodedSize also enforces the required fields, so an incomplete message fails
        // here before any byte is written.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }
    
    @Override
    public void writeTo(ProtocolWriter writer)
    throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // Writes the required fields without testing their bits and needs their nested objects to
        // exist. Calling writeTo directly skips the check that writeDelimitedTo makes.
        writer.writeUInt32(10);
        _SecurityId.writeDelimitedTo(writer);
        writer.writeUInt32(16);
        writer.writeUInt64(_ExpirationTimestamp);
        writer.writeUInt32(26);
        writer.writeString(_ContractMonth);
        writer.writeUInt32(32);
        writer.writeUInt64(_Version);
        writer.writeUInt32(40);
        // The boolean goes out as a single byte, 1 or 0.
        writer.writeByte((byte) ((_IsAlive) ? 1 : 0));
        if ((bitMask0 & 0x20L) == 0x20L) {
            writer.writeUInt32(50);
            writer.writeString(_ExternalId);
        }
        writer.writeUInt32(82);
        _ExpirationId.writeDelimitedTo(writer);
    }
    
    @Override
    public String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Lists only present fields in declaration order and quotes the two strings. A message
        // with nothing set prints "{ }".
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasSecurityId()) {
            builder.append(" SecurityId = ");
            builder.append(_SecurityId.toString());
        }
        if (hasExpirationTimestamp()) {
            builder.append(" ExpirationTimestamp = ");
            builder.append(_ExpirationTimestamp);
        }
        if (hasContractMonth()) {
            builder.append(" ContractMonth = ");
            builder.append("\"");
            builder.append(_ContractMonth.toString());
            builder.append("\"");
        }
        if (hasVersion()) {
            builder.append(" Version = ");
            builder.append(_Version);
        }
        if (hasIsAlive()) {
            builder.append(" IsAlive = ");
            builder.append(_IsAlive);
        }
        if (hasExternalId()) {
            builder.append(" ExternalId = ");
            builder.append("\"");
            builder.append(_ExternalId.toString());
            builder.append("\"");
        }
        if (hasExpirationId()) {
            builder.append(" ExpirationId = ");
            builder.append(_ExpirationId.toString());
        }
        builder.append(" }");
        return builder.toString();
    }
    
    public ExpirationCalendarMessage duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The copy comes from the same pool as this message when pooled, otherwise from new.
        // copyTo then gives it deep copies of the present fields, so the caller owns it
        // separately.
        ExpirationCalendarMessage copy = (__Creator != null) ? __Creator.checkOutExpirationCalendarMessage() : new ExpirationCalendarMessage();
        this.copyTo(copy);
        return copy;
    }
    
    @Override
    public void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append("{");
        if (hasSecurityId()) {
            builder.append(" SecurityId = ");
            builder.append(_SecurityId);
        }
        if (hasExpirationTimestamp()) {
            builder.append(" ExpirationTimestamp = ");
            builder.append(_ExpirationTimestamp);
        }
        if (hasContractMonth()) {
            builder.append(" ContractMonth = ");
            builder.append("\"");
            builder.append(_ContractMonth);
            builder.append("\"");
        }
        if (hasVersion()) {
            builder.append(" Version = ");
            builder.append(_Version);
        }
        if (hasIsAlive()) {
            builder.append(" IsAlive = ");
            builder.append(_IsAlive);
        }
        if (hasExternalId()) {
            builder.append(" ExternalId = ");
            builder.append("\"");
            builder.append(_ExternalId);
            builder.append("\"");
        }
        if (hasExpirationId()) {
            builder.append(" ExpirationId = ");
            builder.append(_ExpirationId);
        }
        builder.append(" }");
    }
}
