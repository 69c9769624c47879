/*
 * Holds one level-one quote message of up to six optional fields, a nested UUID and five longs,
 * whose presence is tracked by bits in __BitMask0. Callers use the set or use methods, which mark
 * a field present. They check completeness with isInitialized, which needs both prices. They then
 * encode with writeDelimitedTo, which computes and writes the length before calling writeTo.
 * Decoding runs the other way: readDelimitedFrom reads a length prefix, bounds the reader to it,
 * and hands off to readFrom's tag loop. When __Creator is set, nested UUIDs and duplicates are
 * checked out of that pool and destroy checks the UUID back in.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Each accessor opens with an assertion that a pooled instance (non-null __Creator) still has a
 * non-negative inherited _slot; the check only runs when Java assertions are enabled.
 */
public class L1Snapshot extends PoolableObject implements ProtocolMessage, Loggable {
    /**
     * Presence bits: bit 0 QuoteId, 1 BidPrice, 2 AskPrice, 3 BidQuantity, 4 AskQuantity, 5
     * Timestamp. Clearing a bit leaves the old value in its field, so presence and stored value
     * are independent.
     */
    private long __BitMask0;

    public boolean hasQuoteId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & (1 << 0)) == (1 << 0));
    }

    public void clearQuoteId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~(1 << 0);
    }

    /**
     * Marks QuoteId present and returns a UUID to fill in place: an existing one is cleared and
     * reused, otherwise one is checked out of the pool, or made with new when there is no pool, so
     * earlier contents are lost.
     */
    public UUID useQuoteId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= (1 << 0);
        if (_QuoteId != null)
            _QuoteId.clear();
        else
            _QuoteId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        return _QuoteId;
    }

    /**
     * Ignores the presence bit: returns null before the first useQuoteId or after destroy, and
     * stale contents after clearQuoteId.
     */
    public UUID getQuoteId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _QuoteId;
    }

    private UUID _QuoteId;


    public boolean hasBidPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & (1 << 1)) == (1 << 1));
    }

    public void clearBidPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~(1 << 1);
    }

    /**
     * Sets the bit without writing a value, so after clearBidPrice it exposes the earlier value
     * again, or 0 if none was ever set; the other long use methods follow the same pattern.
     */
    public long useBidPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= (1 << 1);
        return _BidPrice;
    }

    /**
     * Returns the stored value whether or not the bit is set; check hasBidPrice first.
     */
    public long getBidPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _BidPrice;
    }
    public void setBidPrice(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= (1 << 1);
        this._BidPrice = value;
    }

    private long _BidPrice;

    public boolean hasAskPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & (1 << 2)) == (1 << 2));
    }

    public void clearAskPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~(1 << 2);
    }

    public long useAskPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= (1 << 2);
        return _AskPrice;
    }

    public long getAskPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AskPrice;
    }
    public void setAskPrice(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= (1 << 2);
        this._AskPrice = value;
    }

    private long _AskPrice;

    public boolean hasBidQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & (1 << 3)) == (1 << 3));
    }

    public void clearBidQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~(1 << 3);
    }

    public long useBidQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= (1 << 3);
        return _BidQuantity;
    }

    public long getBidQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _BidQuantity;
    }
    public void setBidQuantity(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= (1 << 3);
        this._BidQuantity = value;
    }

    private long _BidQuantity;

    public boolean hasAskQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & (1 << 4)) == (1 << 4));
    }

    public void clearAskQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~(1 << 4);
    }

    public long useAskQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= (1 << 4);
        return _AskQuantity;
    }

    public long getAskQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AskQuantity;
    }
    public void setAskQuantity(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= (1 << 4);
        this._AskQuantity = value;
    }

    private long _AskQuantity;

    public boolean hasTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & (1 << 5)) == (1 << 5));
    }

    public void clearTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~(1 << 5);
    }

    public long useTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= (1 << 5);
        return _Timestamp;
    }

    public long getTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Timestamp;
    }
    public void setTimestamp(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= (1 << 5);
        this._Timestamp = value;
    }

    private long _Timestamp;



    
    /**
     * XORs the folded mask with each present field's folded value, so stale values of absent
     * fields never affect the hash, matching equals. Example: only BidPrice 5 and AskPrice 7 set
     * gives mask 6, and hash 6 ^ 5 ^ 7 = 4.
     */
    @Override
    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        hash ^= ((int)(__BitMask0 ^ (__BitMask0 >>> 32)));
        
        if (hasQuoteId()) {
            hash ^= _QuoteId.hashCode();
        }
        
        if (hasBidPrice()) {
            hash ^= ((int)(_BidPrice ^ (_BidPrice >>> 32)));
        }
        
        if (hasAskPrice()) {
            hash ^= ((int)(_AskPrice ^ (_AskPrice >>> 32)));
        }
        
        if (hasBidQuantity()) {
            hash ^= ((int)(_BidQuantity ^ (_BidQuantity >>> 32)));
        }
        
        if (hasAskQuantity()) {
            hash ^= ((int)(_AskQuantity ^ (_AskQuantity >>> 32)));
        }
        
        if (hasTimestamp()) {
            hash ^= ((int)(_Timestamp ^ (_Timestamp >>> 32)));
        }
        
        return hash;
    }

    @Override
    public boolean equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return that != null && that instanceof L1Snapshot && equals((L1Snapshot)that);
    }

    public boolean equals(L1Snapshot that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null)
            return false;
        
        if (this == that)
            return true;
        
        // Requiring identical masks means checking presence on this side alone below also covers
        // the other message.
        if (__BitMask0 != that.__BitMask0)
            return false;
        
        // QuoteId compares by UUID.equals on the nested objects, not by reference.
        if (hasQuoteId() && (!getQuoteId().equals(that.getQuoteId())))
            return false;
        if (hasBidPrice() && getBidPrice() != that.getBidPrice())
            return false;
        if (hasAskPrice() && getAskPrice() != that.getAskPrice())
            return false;
        if (hasBidQuantity() && getBidQuantity() != that.getBidQuantity())
            return false;
        if (hasAskQuantity() && getAskQuantity() != that.getAskQuantity())
            return false;
        if (hasTimestamp() && getTimestamp() != that.getTimestamp())
            return false;
        return true;
    }

    /**
     * Mirrors presence onto the target: present fields are copied and absent ones cleared there.
     * QuoteId is copied into the target's own UUID from useQuoteId, so the two messages never
     * share the nested object.
     */
    public void copyTo(L1Snapshot that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (this == that)
            return;
        
        if (hasQuoteId()) {
            getQuoteId().copyTo(that.useQuoteId());
        } else {
            that.clearQuoteId();
        }
        if (hasBidPrice()) {
            that.setBidPrice(getBidPrice());
        } else {
            that.clearBidPrice();
        }
        if (hasAskPrice()) {
            that.setAskPrice(getAskPrice());
        } else {
            that.clearAskPrice();
        }
        if (hasBidQuantity()) {
            that.setBidQuantity(getBidQuantity());
        } else {
            that.clearBidQuantity();
        }
        if (hasAskQuantity()) {
            that.setAskQuantity(getAskQuantity());
        } else {
            that.clearAskQuantity();
        }
        if (hasTimestamp()) {
            that.setTimestamp(getTimestamp());
        } else {
            that.clearTimestamp();
        }
    }

    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // BidPrice and AskPrice are required
        if ((__BitMask0 & 6L) != 6L)
            return false;
        
        // Beyond the two required prices, a present QuoteId must itself be initialized; the other
        // three longs are optional.
        if (hasQuoteId()) {
            if (!_QuoteId.isInitialized()) {
                return false;
            }
        }
        
        return true;
    }

     //Returns a string representing the field which is not initialized.
     //Note: This method will
     //return non-null value only if {@link isInitialized} return false
    public String notInitializedField() {
        // Checks the nested QuoteId first, then BidPrice, then AskPrice, so only the first problem
        // is named. With both prices absent it returns "BidPrice", and a nested failure comes back
        // prefixed as "QuoteId->" plus the inner name.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (hasQuoteId()) {
            String notInitField = _QuoteId.notInitializedField();
            if (notInitField != null) {
                return "QuoteId->" + notInitField;
            }
        }
        
        if (!hasBidPrice()) {
            return "BidPrice";
        }
        
        if (!hasAskPrice()) {
            return "AskPrice";
        }
        
        return null;
    }

    /**
     * Resets every presence bit but keeps the QuoteId object, clearing its contents for reuse; the
     * long fields keep their values, hidden by the zero mask. Unlike the accessors it carries no
     * use-after-free assertion.
     */
    public void clear() {
        __BitMask0 = 0L;
        if (_QuoteId != null)
            _QuoteId.clear();
    }
    
    /**
     * Returns the nested UUID to the pool, when there is one, and drops the reference so a later
     * useQuoteId gets a fresh one; the mask is left untouched.
     */
    public void destroy() {
        
        if (_QuoteId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_QuoteId);
            _QuoteId = null;
        }
    }
    
    /**
     * Pool that supplies nested UUIDs and duplicates; when null, objects are made with new and
     * nothing is checked back in.
     */
    protected ExternalProtocol.Pool __Creator;

    @Override
    public int computeEncodedSize()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Throws IllegalStateException naming the first missing field. Because writeDelimitedTo
        // calls this before writing anything, an incomplete message fails without emitting bytes.
        if (!isInitialized()) {
            throw new IllegalStateException(notInitializedField());
        }

        // each field costs one tag byte plus its encoded value
        int size = 0;
        // QuoteId is nested with its own length prefix, so it costs one tag byte, the encoded size
        // of its length, and its body.
        if ((__BitMask0 & (1 << 0)) == (1 << 0)) {
            size += 1;
            int fieldSize = _QuoteId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        // Both prices are counted unconditionally because the isInitialized check above guarantees
        // bits 1 and 2 are set.
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_BidPrice);
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_AskPrice);
        if ((__BitMask0 & (1 << 3)) == (1 << 3)) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_BidQuantity);
        }
        if ((__BitMask0 & (1 << 4)) == (1 << 4)) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_AskQuantity);
        }
        if ((__BitMask0 & (1 << 5)) == (1 << 5)) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_Timestamp);
        }
        return size;

    }

    @Override
    public boolean readDelimitedFrom(ProtocolReader reader)
    throws IOException
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        // The first byte is read separately so an exhausted stream (-1) returns false instead of
        // throwing; that byte is then passed on as the start of the length prefix.
        int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;
        int size = reader.readRawUInt32((byte)firstByte);
        // Bounds the reader to the prefixed length while readFrom runs, and the previous limit is
        // restored afterwards.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;

    }

    @Override
    public void readFrom(ProtocolReader reader)
    throws IOException
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }

        // tag = (field number << 3) | wire type; tag 0 ends the message
        boolean done = false;
        while (!done)
        {
            // Tag values follow that formula: 10 is (1 << 3) | 2, a length-delimited QuoteId,
            // while 16, 24, 32, 40 and 48 are fields 2 to 6 with wire type 0.
            int number = reader.readTag();
            switch (number) {
                case 10:
                {
                    // Reads into the reused or newly checked-out UUID, discarding any previous
                    // QuoteId contents.
                    useQuoteId().readDelimitedFrom(reader);
                    __BitMask0 |= (1 << 0);
                    break;
                }
                case 16:
                {
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    _BidPrice = reader.readUInt64();
                    __BitMask0 |= (1 << 1);
                    break;
                }
                case 24:
                {
                    _AskPrice = reader.readUInt64();
                    __BitMask0 |= (1 << 2);
                    break;
                }
                case 32:
                {
                    _BidQuantity = reader.readUInt64();
                    __BitMask0 |= (1 << 3);
                    break;
                }
                case 40:
                {
                    _AskQuantity = reader.readUInt64();
                    __BitMask0 |= (1 << 4);
                    break;
                }
                case 48:
                {
                    _Timestamp = reader.readUInt64();
                    __BitMask0 |= (1 << 5);
                    break;
                }
                case 0:
                {
                    done = true;
                    break;
                }
                default:
                {
                    // Unknown tags are not skipped: reading aborts with IllegalStateException, and
                    // fields already read before it stay set with their bits on.
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
                }
            }
        }

    }

    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer)
    throws IOException
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Same encoding as writeDelimitedTo, then a flush so the bytes leave the writer's buffer.
        writeDelimitedTo(writer);
        writer.flush();

    }

    @Override
    public void writeDelimitedTo(ProtocolWriter writer)
    throws IOException
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        // Computing the size first both yields the length prefix and runs the initialization
        // check.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);

    }

    @Override
    public void writeTo(ProtocolWriter writer)
    throws IOException
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }

        // Fields are written in field-number order, using the same tags readFrom accepts; writeTo
        // alone performs no initialization check, so calling it directly on an incomplete message
        // writes zero or stale prices.
        if ((__BitMask0 & (1 << 0)) == (1 << 0)) {
            writer.writeUInt32(10);
            _QuoteId.writeDelimitedTo(writer);
        }
        // Prices always go out; with their bits clear, they would be whatever values the fields
        // hold.
        writer.writeUInt32(16);
        writer.writeUInt64(_BidPrice);
        writer.writeUInt32(24);
        writer.writeUInt64(_AskPrice);
        if ((__BitMask0 & (1 << 3)) == (1 << 3)) {
            writer.writeUInt32(32);
            writer.writeUInt64(_BidQuantity);
        }
        if ((__BitMask0 & (1 << 4)) == (1 << 4)) {
            writer.writeUInt32(40);
            writer.writeUInt64(_AskQuantity);
        }
        if ((__BitMask0 & (1 << 5)) == (1 << 5)) {
            writer.writeUInt32(48);
            writer.writeUInt64(_Timestamp);
        }

    }

    @Override
    public String toString()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Lists only present fields in field order, e.g. BidPrice 5 and AskPrice 7 alone give "{
        // BidPrice = 5 AskPrice = 7 }".
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        
        if (hasQuoteId()) {
            builder.append(" QuoteId = ");
            builder.append(_QuoteId.toString());
        }
        
        if (hasBidPrice()) {
            builder.append(" BidPrice = ");
            builder.append(_BidPrice);
        }
        
        if (hasAskPrice()) {
            builder.append(" AskPrice = ");
            builder.append(_AskPrice);
        }
        
        if (hasBidQuantity()) {
            builder.append(" BidQuantity = ");
            builder.append(_BidQuantity);
        }
        
        if (hasAskQuantity()) {
            builder.append(" AskQuantity = ");
            builder.append(_AskQuantity);
        }
        
        if (hasTimestamp()) {
            builder.append(" Timestamp = ");
            builder.append(_Timestamp);
        }
        
        builder.append(" }");
        return builder.toString();

    }


    public L1Snapshot duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The copy comes from the same pool as this message when there is one, and the caller then
        // owns it and is responsible for its return.
        L1Snapshot m = __Creator != null ? __Creator.checkOutL1Snapshot() : new L1Snapshot();
        copyTo(m);
        return m;
    }

    @Override
    public void appendTo(GFLogEntry logEntry) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Produces the same layout as toString, but appends each piece straight to the log entry
        // instead of building a string first.
        logEntry.append("{");

        if (hasQuoteId()) {
            logEntry.append(" QuoteId = ");
            logEntry.append(_QuoteId);

        }

        if (hasBidPrice()) {
            logEntry.append(" BidPrice = ");
            logEntry.append(_BidPrice);
        }

        if (hasAskPrice()) {
            logEntry.append(" AskPrice = ");
            logEntry.append(_AskPrice);
        }

        if (hasBidQuantity()) {
            logEntry.append(" BidQuantity = ");
            logEntry.append(_BidQuantity);
        }

        if (hasAskQuantity()) {
            logEntry.append(" AskQuantity = ");
            logEntry.append(_AskQuantity);
        }

        if (hasTimestamp()) {
            logEntry.append(" Timestamp = ");
            logEntry.append(_Timestamp);
        }

        logEntry.append(" }");
    }

}
