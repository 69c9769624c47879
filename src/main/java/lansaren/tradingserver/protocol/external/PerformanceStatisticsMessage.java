/*
 * Holds five 64-bit account figures and one nested UUID, and tracks which of them are present with
 * one bit each in a shared mask. It encodes and decodes them in a tag-and-value format through
 * ProtocolReader and ProtocolWriter. Setters and use* accessors set a field's bit and clear* drops
 * it. Equality, hashing, copying and text output consider only fields whose bit is set. Encoding
 * requires all six fields and an initialized nested id, while decoding reads tags until tag 0 and
 * sets bits as fields arrive. An instance may belong to a pool, which then supplies its nested
 * UUID and its duplicates.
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
 * Each field owns one bit of __BitMask0: Balance 1, FreeBalance 2, TotalEquity 4, UnrealizedPnL 8,
 * MarginUsed 16, AccountId 32. Values stay in place when a bit is cleared, so the bit alone
 * decides presence.
 */
public class PerformanceStatisticsMessage extends PoolableObject implements ProtocolMessage, Loggable {
    /**
     * Owning pool, or null for an instance made with new; when set, the nested UUID and
     * duplicate() copies are checked out of it, and destroy checks the UUID back in.
     */
    protected ExternalProtocol.Pool __Creator;

    public boolean hasBalance () {
        // Runs only with assertions enabled; an instance without a pool is never checked, and a
        // pooled one must still hold a non-negative _slot. The same guard opens most methods
        // below.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 1) == 1;
    }

    public void clearBalance() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~1;
    }

    /**
     * Unlike getBalance, this marks the field present before returning, so a default zero read
     * this way counts as set for isInitialized and encoding.
     */
    public long useBalance () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 1;
        return _Balance;
    }

    public long getBalance () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Balance;
    }

    public void setBalance (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 1;
        _Balance = value;
    }

    private long _Balance;

    public boolean hasFreeBalance () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 2) == 2;
    }

    public void clearFreeBalance() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~2;
    }

    public long useFreeBalance () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 2;
        return _FreeBalance;
    }

    public long getFreeBalance () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _FreeBalance;
    }

    public void setFreeBalance (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 2;
        _FreeBalance = value;
    }

    private long _FreeBalance;

    public boolean hasTotalEquity () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 4) == 4;
    }

    public void clearTotalEquity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~4;
    }

    public long useTotalEquity () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 4;
        return _TotalEquity;
    }

    public long getTotalEquity () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TotalEquity;
    }

    public void setTotalEquity (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 4;
        _TotalEquity = value;
    }

    private long _TotalEquity;

    public boolean hasUnrealizedPnL () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 8) == 8;
    }

    public void clearUnrealizedPnL() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~8;
    }

    public long useUnrealizedPnL () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 8;
        return _UnrealizedPnL;
    }

    public long getUnrealizedPnL () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UnrealizedPnL;
    }

    public void setUnrealizedPnL (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 8;
        _UnrealizedPnL = value;
    }

    private long _UnrealizedPnL;

    public boolean hasMarginUsed () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 16) == 16;
    }

    public void clearMarginUsed() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~16;
    }

    public long useMarginUsed () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 16;
        return _MarginUsed;
    }

    public long getMarginUsed () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _MarginUsed;
    }

    public void setMarginUsed (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 16;
        _MarginUsed = value;
    }

    private long _MarginUsed;

    public boolean hasAccountId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 32) == 32;
    }

    /**
     * Drops only the bit; the UUID object is kept, and the next useAccountId clears and reuses it.
     */
    public void clearAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~32;
    }

    /**
     * Marks the id present and returns a UUID to fill in: an existing one is cleared and reused,
     * otherwise one is checked out of the pool, or created with new when there is no pool.
     */
    public UUID useAccountId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 32;
        if (_AccountId != null) {
            _AccountId.clear();
        } else {
            _AccountId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _AccountId;
    }

    /**
     * Returns null before any UUID has been allocated, and after clearAccountId returns the old
     * object even though its bit is off, so test hasAccountId first.
     */
    public UUID getAccountId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AccountId;
    }

    private UUID _AccountId;

    /**
     * Presence bits for the six fields; only the low six bits are ever set.
     */
    private long   __BitMask0;

    @Override
    public int hashCode () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        // Folds each 64-bit value to 32 bits by xoring its halves; for example 0x100000001 becomes
        // 0x100000000 and casts to 0. Folding in the mask makes presence part of the hash,
        // matching equals.
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasBalance())
            hash ^= (int) (_Balance ^ (_Balance >>> 32));
        if (hasFreeBalance())
            hash ^= (int) (_FreeBalance ^ (_FreeBalance >>> 32));
        if (hasTotalEquity())
            hash ^= (int) (_TotalEquity ^ (_TotalEquity >>> 32));
        if (hasUnrealizedPnL())
            hash ^= (int) (_UnrealizedPnL ^ (_UnrealizedPnL >>> 32));
        if (hasMarginUsed())
            hash ^= (int) (_MarginUsed ^ (_MarginUsed >>> 32));
        if (hasAccountId())
            hash ^= _AccountId.hashCode();
        return hash;
    }

    @Override
    public boolean equals (Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null || !(that instanceof PerformanceStatisticsMessage))
            return false;
        return equals ((PerformanceStatisticsMessage) that);
    }

    public boolean equals (PerformanceStatisticsMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null)
            return false;
        if (this == that)
            return true;
        // Presence must match exactly; after that only present fields are compared, so stale
        // values behind cleared bits never affect equality.
        if (__BitMask0 != that.__BitMask0)
            return false;
        if (hasBalance() && getBalance() != that.getBalance())
            return false;
        if (hasFreeBalance() && getFreeBalance() != that.getFreeBalance())
            return false;
        if (hasTotalEquity() && getTotalEquity() != that.getTotalEquity())
            return false;
        if (hasUnrealizedPnL() && getUnrealizedPnL() != that.getUnrealizedPnL())
            return false;
        if (hasMarginUsed() && getMarginUsed() != that.getMarginUsed())
            return false;
        if (hasAccountId() && !getAccountId().equals(that.getAccountId()))
            return false;
        return true;
    }

    public void copyTo (PerformanceStatisticsMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Copying onto itself would clear the id through useAccountId before it is read, so a self
        // copy returns at once.
        if (this == that)
            return;

        if (hasBalance())
            that.setBalance(getBalance());
        else
            that.clearBalance();
        if (hasFreeBalance())
            that.setFreeBalance(getFreeBalance());
        else
            that.clearFreeBalance();
        if (hasTotalEquity())
            that.setTotalEquity(getTotalEquity());
        else
            that.clearTotalEquity();
        if (hasUnrealizedPnL())
            that.setUnrealizedPnL(getUnrealizedPnL());
        else
            that.clearUnrealizedPnL();
        if (hasMarginUsed())
            that.setMarginUsed(getMarginUsed());
        else
            that.clearMarginUsed();
        // The target's UUID is reused or allocated by useAccountId and then filled from this one,
        // so the two messages do not end up holding the same UUID object.
        if (hasAccountId())
            getAccountId().copyTo (that.useAccountId());
        else
            that.clearAccountId();
    }

    public boolean isInitialized () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // 63 is 1+2+4+8+16+32, all six presence bits; any missing field fails here before the
        // nested id is consulted.
        if ((__BitMask0 & 63) != 63)
            return false;
        if (!_AccountId.isInitialized())
            return false;
        return true;
    }

    public String notInitializedField () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Reports the first missing field in declaration order, so with Balance and MarginUsed
        // both absent it returns "Balance". A gap inside the id comes back as a path such as
        // AccountId->name, and null means fully initialized.
        if (!hasBalance())
            return ("Balance");
        if (!hasFreeBalance())
            return ("FreeBalance");
        if (!hasTotalEquity())
            return ("TotalEquity");
        if (!hasUnrealizedPnL())
            return ("UnrealizedPnL");
        if (!hasMarginUsed())
            return ("MarginUsed");
        if (!hasAccountId())
            return ("AccountId");
        String result;
        result = _AccountId.notInitializedField();
        if (result != null)
            return ("AccountId" + "->" + result);
        return null;
    }

    public void clear () {
        // Resets presence only; the stored numbers and the UUID object stay allocated, so the next
        // use refills the same objects.
        __BitMask0 = 0;
        if (_AccountId != null)
            _AccountId.clear ();
    }

    /**
     * Returns the nested UUID to the owning pool and drops the reference; the presence mask is
     * left unchanged.
     */
    public void destroy () {
        if (_AccountId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_AccountId);
            _AccountId = null;
        }
    }

    @Override
    public int computeEncodedSize () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Validation happens here, so writeDelimitedTo rejects an incomplete message before any
        // byte is written, and the exception text names the first missing field.
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());

        int size = 0;
        // Every field adds one byte for its tag, since the code counts a fixed 1 per tag, plus the
        // encoded size of its value.
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_Balance);
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_FreeBalance);
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_TotalEquity);
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_UnrealizedPnL);
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_MarginUsed);
        size += 1;
        {
            // The id is written length-prefixed, so it costs the size of that prefix in addition
            // to its own bytes.
            final int _memsize = _AccountId.computeEncodedSize ();
            size += ProtocolWriter.computeUInt32Size(_memsize) + _memsize;
        }
        return size;
    }

    @Override
    public boolean readDelimitedFrom (ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException ("reader");

        // A first byte of -1 means the stream ended where a new message would start, and this is
        // reported as false rather than as an error.
        final int firstByte = reader.readRawByte();
        if (firstByte == -1) {
            return false;
        }
        // The byte already consumed is passed in so the length can be decoded starting from it.
        final int size = reader.readRawUInt32((byte)firstByte);
        // The old limit is saved and restored around readFrom so that the body is read within this
        // message's size, and the same reader can continue with the next message afterwards.
        final int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    @Override
    public void readFrom (ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException ("reader");

        // Bits are only set here, never cleared, so a reused instance keeps fields from its
        // earlier contents unless clear ran first.
        boolean done = false;
        while (!done) {
            int number = reader.readTag ();
            // A tag is field number << 3 | wire type: type 0 for the five numbers, type 2 for the
            // length-delimited id, so field 6 gives (6 << 3) | 2 = 50. Tag 0 ends the loop.
            switch (number) {
                case 0:
                    done = true;
                    break;
                case ((1 << 3) | 0):
                {
                    _Balance = reader.readUInt64();
                    __BitMask0 |= 1;
                    break;
                }
                case ((2 << 3) | 0):
                {
                    _FreeBalance = reader.readUInt64();
                    __BitMask0 |= 2;
                    break;
                }
                case ((3 << 3) | 0):
                {
                    _TotalEquity = reader.readUInt64();
                    __BitMask0 |= 4;
                    break;
                }
                case ((4 << 3) | 0):
                {
                    _UnrealizedPnL = reader.readUInt64();
                    __BitMask0 |= 8;
                    break;
                }
                case ((5 << 3) | 0):
                {
                    _MarginUsed = reader.readUInt64();
                    __BitMask0 |= 16;
                    break;
                }
                case ((6 << 3) | 2):
                {
                    // useAccountId clears or allocates the UUID first, and the UUID then reads its
                    // own length prefix and body from the reader.
                    useAccountId().readDelimitedFrom(reader);
                    __BitMask0 |= 32;
                    break;
                }

                default:
                    // Unknown tags are not skipped; any field number or wire type not listed
                    // aborts the whole read.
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
        if (writer == null)
            throw new IllegalArgumentException ("writer");

        // The length prefix comes before the body, so the size must be computed first; computing
        // it also runs the isInitialized check.
        int size = computeEncodedSize ();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    @Override
    public void writeTo (ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException ("writer");

        // Tags are the literal values of readFrom's cases: 8, 16, 24, 32, 40 and 50. Fields are
        // written without presence checks; the check lives in computeEncodedSize, which
        // writeDelimitedTo runs first.
        writer.writeUInt32(8);
        writer.writeUInt64(_Balance);
        writer.writeUInt32(16);
        writer.writeUInt64(_FreeBalance);
        writer.writeUInt32(24);
        writer.writeUInt64(_TotalEquity);
        writer.writeUInt32(32);
        writer.writeUInt64(_UnrealizedPnL);
        writer.writeUInt32(40);
        writer.writeUInt64(_MarginUsed);
        writer.writeUInt32(50);
        _AccountId.writeDelimitedTo(writer)
        ;
    }

    @Override
    public String toString () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Lists only present fields in declaration order, so a message with no fields set prints
        // as "{ }".
        StringBuilder builder = new StringBuilder ();
        builder.append("{");
        if (hasBalance()) {
            builder.append(" Balance = ");
            builder.append(_Balance);
        }
        if (hasFreeBalance()) {
            builder.append(" FreeBalance = ");
            builder.append(_FreeBalance);
        }
        if (hasTotalEquity()) {
            builder.append(" TotalEquity = ");
            builder.append(_TotalEquity);
        }
        if (hasUnrealizedPnL()) {
            builder.append(" UnrealizedPnL = ");
            builder.append(_UnrealizedPnL);
        }
        if (hasMarginUsed()) {
            builder.append(" MarginUsed = ");
            builder.append(_MarginUsed);
        }
        if (hasAccountId()) {
            builder.append(" AccountId = ");
            builder.append(_AccountId.toString());
        }
        builder.append(" }");
        return builder.toString();
    }

    public PerformanceStatisticsMessage duplicate () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // A pooled original draws its copy from the same pool, and a standalone one creates it
        // with new; copyTo then mirrors values and presence bits.
        PerformanceStatisticsMessage copy = __Creator != null ? __Creator.checkOutPerformanceStatisticsMessage() : new PerformanceStatisticsMessage();
        copyTo(copy);
        return copy;
    }

    @Override
    public void appendTo (GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append("{");
        if (hasBalance()) {
            builder.append(" Balance = ");
            builder.append(_Balance);
        }
        if (hasFreeBalance()) {
            builder.append(" FreeBalance = ");
            builder.append(_FreeBalance);
        }
        if (hasTotalEquity()) {
            builder.append(" TotalEquity = ");
            builder.append(_TotalEquity);
        }
        if (hasUnrealizedPnL()) {
            builder.append(" UnrealizedPnL = ");
            builder.append(_UnrealizedPnL);
        }
        if (hasMarginUsed()) {
            builder.append(" MarginUsed = ");
            builder.append(_MarginUsed);
        }
        if (hasAccountId()) {
            builder.append(" AccountId = ");
            builder.append(_AccountId);
        }
        builder.append(" }");
    }
}
