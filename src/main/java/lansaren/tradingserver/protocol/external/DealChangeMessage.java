/*
 * Holds one deal-change record as a set of required and optional fields, records which fields are
 * present in a single bit mask, and converts the record to and from a tagged binary stream. Each
 * field has has/clear/use/get accessors, and scalar fields also have set. Every set or use call
 * turns the field's bit on, and equals, hashCode, copyTo, toString and appendTo look only at
 * fields whose bit is on. UUID and MutableString holders come from the __Creator pool when one is
 * set, are reused by clear(), and are handed back by destroy(). Writing runs writeDelimitedTo,
 * then computeEncodedSize (which first checks the four required fields), then writeTo. Reading
 * runs readDelimitedFrom, then readFrom, which sets bits tag by tag.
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
 * Represents a change in information about existing deal.
 */
public class DealChangeMessage extends PoolableObject implements ProtocolMessage, Loggable {

    /**
     * Presence flags, one bit per field, from 0x1 (DealId) up to 0x1000000 (Security), 25 bits in
     * all. A stored value counts only while its bit is set, because clear() zeroes this mask but
     * leaves the scalar values in place.
     */
    private long __BitMask0;

    /**
     * Pool that supplies and takes back UUID, MutableString and DealChangeMessage objects. When it
     * is null, every holder is created with new, destroy() only drops references, and the Use
     * After Free assertions are skipped.
     */
    protected ExternalProtocol.Pool __Creator;

    /**
     * Identifier holders are allocated lazily by the first use call (or the matching readFrom
     * tag). They are then kept across clear(), so later contents reuse the same objects.
     */
    private UUID _DealId;
    private UUID _CloseOrderId;
    /**
     * Scalars are plain longs read with readUInt64 and written with writeUInt64. A value survives
     * clear() even though its has method reports false afterwards.
     */
    private long _SequenceNumber;
    private long _ClosePrice;
    private long _CloseTime;
    private long _PostBalance;
    private long _RolloverCommission;
    private long _TradingCommission;
    private long _ConversionPrice;

    /**
     * Deal quantity.
     */
    private long _Quantity;

    private long _Pnl;

    private long _GoodTillDate;

    /**
     * Corresponding dealer.
     */
    private UUID _DealerId;

    /**
     * Sequence number for close order.
     */
    private long _CloseSequenceNumber;

    /**
     * Reason for this deal being closed.
     */
    private MutableString _CloseReason;

    /**
     * Account for which this deal is executed.
     */
    private UUID _AccountId;

    /**
     * Allocation.
     */
    private UUID _AllocationId;

    /**
     * Boolean fields cost one value byte on the wire, written as 1 or 0 by writeTo and read back
     * with readBoolean.
     */
    private boolean _IsStp;

    /**
     * Requested deal change identifier.
     */
    private UUID _DealChangeId;

    /**
     * Whether deal change was confirmed or rejected.
     */
    private boolean _IsDealChangeRejected;

    /**
     * Reason why the deal change has been rejected.
     */
    private MutableString _DealChangeRejectionReason;

    /**
     * The time when the change was executed.
     */
    private long _ChangeTimestamp;

    /**
     * Margin used for this deal.
     */
    private long _MarginUsed;

    /**
     * Deal security.
     */
    private UUID _SecurityId;
    /**
     * String-valued fields are MutableString holders. Their encoded size is taken from
     * getUTF8ByteLength, not from the character count.
     */
    private MutableString _Security;


    /**
     * Bit 0x1 marks DealId, one of the four fields isInitialized demands. Like every has method,
     * it reads only the mask and never checks whether _DealId is null.
     */
    public boolean
    hasDealId() {
        // With assertions enabled, a pooled instance (non-null __Creator) whose _slot is negative
        // counts as released, so touching it fails here. Instances without a pool are never
        // checked. Every accessor below repeats this guard.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x1L) == 0x1L);
    }

    /**
     * Drops only the presence bit. The UUID holder and its contents stay, so getDealId still
     * returns the old object while hasDealId reports false.
     */
    public void
    clearDealId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x1L;
    }

    /**
     * Marks DealId present and returns an emptied holder for the caller to fill, which makes it
     * the way to set an identifier. A second call wipes whatever the first call filled in.
     */
    public UUID
    useDealId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The bit is set before the holder is obtained, so a holder the caller never fills still
        // counts as present and is sized and written.
        __BitMask0 |= 0x1L;

        // An existing holder is cleared in place. Otherwise one is checked out of the pool, or
        // created with new when the message has no pool.
        if (_DealId != null)
            _DealId.clear();
        else
            _DealId = __Creator != null ? __Creator.checkOutUUID() : new UUID();

        return _DealId;
    }

    /**
     * Returns the holder whatever the mask says: null before the first useDealId and possibly
     * stale after clearDealId, so callers check hasDealId first.
     */
    public UUID
    getDealId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _DealId;
    }

    /**
     * Bit 0x2, optional. When it is set, computeEncodedSize, writeTo and isInitialized also
     * consult the nested CloseOrderId.
     */
    public boolean
    hasCloseOrderId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x2L) == 0x2L);
    }

    public void
    clearCloseOrderId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x2L;
    }

    /**
     * Same allocate-or-clear pattern as useDealId. readFrom relies on it for tag 18, so a decoded
     * CloseOrderId always lands in an emptied holder.
     */
    public UUID
    useCloseOrderId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x2L;

        if (_CloseOrderId != null)
            _CloseOrderId.clear();
        else
            _CloseOrderId = __Creator != null ? __Creator.checkOutUUID() : new UUID();

        return _CloseOrderId;
    }

    public UUID
    getCloseOrderId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _CloseOrderId;
    }

    /**
     * Bit 0x4 marks SequenceNumber, the only required scalar. writeTo emits it under tag 0x18
     * without consulting this bit.
     */
    public boolean
    hasSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x4L) == 0x4L);
    }

    public void
    clearSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x4L;
    }

    /**
     * For a scalar, use only sets the bit and returns the stored value, which may be left over
     * from before clear(). For example, setSequenceNumber(9), clear(), useSequenceNumber() returns
     * 9 and marks the field present again.
     */
    public long
    useSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x4L;


        return _SequenceNumber;
    }

    public long
    getSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SequenceNumber;
    }

    /**
     * Setting always turns the bit on. Any long is accepted, including negatives, and is later
     * passed unchanged to writeUInt64.
     */
    public void
    setSequenceNumber(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x4L;

        _SequenceNumber = value;
    }

    /**
     * Bit 0x8, optional. computeEncodedSize counts a one-byte tag plus the varint size only when
     * this bit is set, and writeTo matches that with tag 0x20.
     */
    public boolean
    hasClosePrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x8L) == 0x8L);
    }

    public void
    clearClosePrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x8L;
    }

    public long
    useClosePrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x8L;


        return _ClosePrice;
    }

    public long
    getClosePrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ClosePrice;
    }

    public void
    setClosePrice(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x8L;

        _ClosePrice = value;
    }

    /**
     * Bit 0x10. Written under tag 0x28, which readFrom receives as case 40.
     */
    public boolean
    hasCloseTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x10L) == 0x10L);
    }

    public void
    clearCloseTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x10L;
    }

    public long
    useCloseTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x10L;


        return _CloseTime;
    }

    public long
    getCloseTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _CloseTime;
    }

    public void
    setCloseTime(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x10L;

        _CloseTime = value;
    }

    /**
     * Bit 0x20. Tag 0x30 on write, case 48 on read.
     */
    public boolean
    hasPostBalance() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x20L) == 0x20L);
    }

    public void
    clearPostBalance() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x20L;
    }

    public long
    usePostBalance() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x20L;


        return _PostBalance;
    }

    public long
    getPostBalance() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _PostBalance;
    }

    public void
    setPostBalance(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x20L;

        _PostBalance = value;
    }

    /**
     * Bit 0x40. Tag 0x38 on write, case 56 on read.
     */
    public boolean
    hasRolloverCommission() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x40L) == 0x40L);
    }

    public void
    clearRolloverCommission() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x40L;
    }

    public long
    useRolloverCommission() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x40L;


        return _RolloverCommission;
    }

    public long
    getRolloverCommission() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _RolloverCommission;
    }

    public void
    setRolloverCommission(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x40L;

        _RolloverCommission = value;
    }

    /**
     * Bit 0x80. Tag 0x40 on write, case 64 on read.
     */
    public boolean
    hasTradingCommission() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x80L) == 0x80L);
    }

    public void
    clearTradingCommission() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x80L;
    }

    public long
    useTradingCommission() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x80L;


        return _TradingCommission;
    }

    public long
    getTradingCommission() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TradingCommission;
    }

    public void
    setTradingCommission(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x80L;

        _TradingCommission = value;
    }

    /**
     * Bit 0x100. Tag 0x48 on write, case 72 on read.
     */
    public boolean
    hasConversionPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x100L) == 0x100L);
    }

    public void
    clearConversionPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x100L;
    }

    public long
    useConversionPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x100L;


        return _ConversionPrice;
    }

    public long
    getConversionPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ConversionPrice;
    }

    public void
    setConversionPrice(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x100L;

        _ConversionPrice = value;
    }

    /**
     * Deal quantity.
     */
    public boolean
    hasQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Bit 0x200. Tag 0x50 on write, case 80 on read.
        return ((__BitMask0 & 0x200L) == 0x200L);
    }

    /**
     * Deal quantity.
     */
    public void
    clearQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x200L;
    }

    /**
     * Deal quantity.
     */
    public long
    useQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x200L;


        return _Quantity;
    }

    /**
     * Deal quantity.
     */
    public long
    getQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Quantity;
    }

    /**
     * Deal quantity.
     */
    public void
    setQuantity(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x200L;

        _Quantity = value;
    }

    /**
     * Bit 0x400. Tag 0x58 on write, case 88 on read.
     */
    public boolean
    hasPnl() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x400L) == 0x400L);
    }

    public void
    clearPnl() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x400L;
    }

    public long
    usePnl() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x400L;


        return _Pnl;
    }

    public long
    getPnl() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Pnl;
    }

    public void
    setPnl(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x400L;

        _Pnl = value;
    }

    /**
     * Bit 0x800. Tag 0x60 on write, case 96 on read, counted as one tag byte in
     * computeEncodedSize.
     */
    public boolean
    hasGoodTillDate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x800L) == 0x800L);
    }

    public void
    clearGoodTillDate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x800L;
    }

    public long
    useGoodTillDate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x800L;


        return _GoodTillDate;
    }

    public long
    getGoodTillDate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _GoodTillDate;
    }

    public void
    setGoodTillDate(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x800L;

        _GoodTillDate = value;
    }

    /**
     * Corresponding dealer.
     */
    public boolean
    hasDealerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Bit 0x1000. An optional nested UUID written under tag 0x6a (case 106) behind its own
        // length prefix.
        return ((__BitMask0 & 0x1000L) == 0x1000L);
    }

    /**
     * Corresponding dealer.
     */
    public void
    clearDealerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x1000L;
    }

    /**
     * Corresponding dealer.
     */
    public UUID
    useDealerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x1000L;

        if (_DealerId != null)
            _DealerId.clear();
        else
            _DealerId = __Creator != null ? __Creator.checkOutUUID() : new UUID();

        return _DealerId;
    }

    /**
     * Corresponding dealer.
     */
    public UUID
    getDealerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _DealerId;
    }

    /**
     * Sequence number for close order.
     */
    public boolean
    hasCloseSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Bit 0x2000. Tag 0x78 (case 120) is the highest tag that computeEncodedSize counts as a
        // single byte.
        return ((__BitMask0 & 0x2000L) == 0x2000L);
    }

    /**
     * Sequence number for close order.
     */
    public void
    clearCloseSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x2000L;
    }

    /**
     * Sequence number for close order.
     */
    public long
    useCloseSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x2000L;


        return _CloseSequenceNumber;
    }

    /**
     * Sequence number for close order.
     */
    public long
    getCloseSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _CloseSequenceNumber;
    }

    /**
     * Sequence number for close order.
     */
    public void
    setCloseSequenceNumber(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x2000L;

        _CloseSequenceNumber = value;
    }

    /**
     * Reason for this deal being closed.
     */
    public boolean
    hasCloseReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Bit 0x4000. From this field on, tags start at 0x322 (802), and computeEncodedSize counts
        // two tag bytes for each of them.
        return ((__BitMask0 & 0x4000L) == 0x4000L);
    }

    /**
     * Reason for this deal being closed.
     */
    public void
    clearCloseReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x4000L;
    }

    /**
     * Reason for this deal being closed.
     */
    public MutableString
    useCloseReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x4000L;

        // Returns an emptied MutableString for the caller to fill. readFrom repeats the same
        // allocate-or-clear steps inline before readString instead of calling this method.
        if (_CloseReason != null)
            _CloseReason.clear();
        else
            _CloseReason = ((__Creator != null ? __Creator.checkOutMutableString() : new MutableString()));

        return _CloseReason;
    }

    /**
     * Reason for this deal being closed.
     */
    public MutableString
    getCloseReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _CloseReason;
    }

    /**
     * Account for which this deal is executed.
     */
    public boolean
    hasAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Bit 0x8000 marks AccountId, which is required. isInitialized fails without it, and
        // writeTo emits tag 0x32a for it unconditionally.
        return ((__BitMask0 & 0x8000L) == 0x8000L);
    }

    /**
     * Account for which this deal is executed.
     */
    public void
    clearAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x8000L;
    }

    /**
     * Account for which this deal is executed.
     */
    public UUID
    useAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x8000L;

        if (_AccountId != null)
            _AccountId.clear();
        else
            _AccountId = __Creator != null ? __Creator.checkOutUUID() : new UUID();

        return _AccountId;
    }

    /**
     * Account for which this deal is executed.
     */
    public UUID
    getAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AccountId;
    }

    /**
     * Allocation.
     */
    public boolean
    hasAllocationId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Bit 0x10000. An optional nested UUID under tag 0x332 (case 818).
        return ((__BitMask0 & 0x10000L) == 0x10000L);
    }

    /**
     * Allocation.
     */
    public void
    clearAllocationId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x10000L;
    }

    /**
     * Allocation.
     */
    public UUID
    useAllocationId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x10000L;

        if (_AllocationId != null)
            _AllocationId.clear();
        else
            _AllocationId = __Creator != null ? __Creator.checkOutUUID() : new UUID();

        return _AllocationId;
    }

    /**
     * Allocation.
     */
    public UUID
    getAllocationId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AllocationId;
    }

    public boolean
    hasIsStp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Bit 0x20000. IsStp is written as tag 0x350 plus one byte (1 for true, 0 for false) and
        // read back with readBoolean under case 848.
        return ((__BitMask0 & 0x20000L) == 0x20000L);
    }

    public void
    clearIsStp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x20000L;
    }

    /**
     * Marks the flag present and returns its current value. That value is false on a new object
     * and otherwise whatever was last stored, even before a clear().
     */
    public boolean
    useIsStp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x20000L;


        return _IsStp;
    }

    public boolean
    getIsStp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _IsStp;
    }

    public void
    setIsStp(boolean value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x20000L;

        _IsStp = value;
    }

    /**
     * Requested deal change identifier.
     */
    public boolean
    hasDealChangeId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Bit 0x40000 marks DealChangeId, the last of the four required fields. It is written
        // under tag 0x3ca (case 970).
        return ((__BitMask0 & 0x40000L) == 0x40000L);
    }

    /**
     * Requested deal change identifier.
     */
    public void
    clearDealChangeId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x40000L;
    }

    /**
     * Requested deal change identifier.
     */
    public UUID
    useDealChangeId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x40000L;

        if (_DealChangeId != null)
            _DealChangeId.clear();
        else
            _DealChangeId = __Creator != null ? __Creator.checkOutUUID() : new UUID();

        return _DealChangeId;
    }

    /**
     * Requested deal change identifier.
     */
    public UUID
    getDealChangeId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _DealChangeId;
    }

    /**
     * Whether deal change was confirmed or rejected.
     */
    public boolean
    hasIsDealChangeRejected() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Bit 0x80000. A boolean under tag 0x3d0 (case 976), so absent and false are separate
        // states that equals tells apart.
        return ((__BitMask0 & 0x80000L) == 0x80000L);
    }

    /**
     * Whether deal change was confirmed or rejected.
     */
    public void
    clearIsDealChangeRejected() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x80000L;
    }

    /**
     * Whether deal change was confirmed or rejected.
     */
    public boolean
    useIsDealChangeRejected() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x80000L;


        return _IsDealChangeRejected;
    }

    /**
     * Whether deal change was confirmed or rejected.
     */
    public boolean
    getIsDealChangeRejected() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _IsDealChangeRejected;
    }

    /**
     * Whether deal change was confirmed or rejected.
     */
    public void
    setIsDealChangeRejected(boolean value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x80000L;

        _IsDealChangeRejected = value;
    }

    /**
     * Reason why the deal change has been rejected.
     */
    public boolean
    hasDealChangeRejectionReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Bit 0x100000. An optional string under tag 0x3da (case 986). isInitialized does not
        // require it, even when IsDealChangeRejected is true.
        return ((__BitMask0 & 0x100000L) == 0x100000L);
    }

    /**
     * Reason why the deal change has been rejected.
     */
    public void
    clearDealChangeRejectionReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x100000L;
    }

    /**
     * Reason why the deal change has been rejected.
     */
    public MutableString
    useDealChangeRejectionReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x100000L;

        if (_DealChangeRejectionReason != null)
            _DealChangeRejectionReason.clear();
        else
            _DealChangeRejectionReason = ((__Creator != null ? __Creator.checkOutMutableString() : new MutableString()));

        return _DealChangeRejectionReason;
    }

    /**
     * Reason why the deal change has been rejected.
     */
    public MutableString
    getDealChangeRejectionReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _DealChangeRejectionReason;
    }

    /**
     * The time when the change was executed.
     */
    public boolean
    hasChangeTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Bit 0x200000. Tag 0x3e0 on write, case 992 on read.
        return ((__BitMask0 & 0x200000L) == 0x200000L);
    }

    /**
     * The time when the change was executed.
     */
    public void
    clearChangeTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x200000L;
    }

    /**
     * The time when the change was executed.
     */
    public long
    useChangeTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x200000L;


        return _ChangeTimestamp;
    }

    /**
     * The time when the change was executed.
     */
    public long
    getChangeTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ChangeTimestamp;
    }

    /**
     * The time when the change was executed.
     */
    public void
    setChangeTimestamp(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x200000L;

        _ChangeTimestamp = value;
    }

    /**
     * Margin used for this deal.
     */
    public boolean
    hasMarginUsed() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Bit 0x400000. Tag 0x3e8 on write, case 1000 on read.
        return ((__BitMask0 & 0x400000L) == 0x400000L);
    }

    /**
     * Margin used for this deal.
     */
    public void
    clearMarginUsed() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x400000L;
    }

    /**
     * Margin used for this deal.
     */
    public long
    useMarginUsed() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x400000L;


        return _MarginUsed;
    }

    /**
     * Margin used for this deal.
     */
    public long
    getMarginUsed() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _MarginUsed;
    }

    /**
     * Margin used for this deal.
     */
    public void
    setMarginUsed(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x400000L;

        _MarginUsed = value;
    }

    /**
     * Deal security.
     */
    public boolean
    hasSecurityId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Bit 0x800000. An optional nested UUID under tag 0x3f2 (case 1010), which isInitialized
        // validates only when present.
        return ((__BitMask0 & 0x800000L) == 0x800000L);
    }

    /**
     * Deal security.
     */
    public void
    clearSecurityId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x800000L;
    }

    /**
     * Deal security.
     */
    public UUID
    useSecurityId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x800000L;

        if (_SecurityId != null)
            _SecurityId.clear();
        else
            _SecurityId = __Creator != null ? __Creator.checkOutUUID() : new UUID();

        return _SecurityId;
    }

    /**
     * Deal security.
     */
    public UUID
    getSecurityId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SecurityId;
    }

    public boolean
    hasSecurity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Bit 0x1000000, the highest bit in use. An optional string under tag 0x3fa (case 1018).
        return ((__BitMask0 & 0x1000000L) == 0x1000000L);
    }

    public void
    clearSecurity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x1000000L;
    }

    public MutableString
    useSecurity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x1000000L;

        if (_Security != null)
            _Security.clear();
        else
            _Security = ((__Creator != null ? __Creator.checkOutMutableString() : new MutableString()));

        return _Security;
    }

    public MutableString
    getSecurity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Security;
    }

    @Override
    public int
    hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Starts from zero and XORs in the folded mask and each present field. Fields whose bit is
        // off never affect the result, which keeps the hash consistent with equals.
        int hash = 0;

        // Folds the 64-bit mask into an int by XORing its high half into the low half and
        // truncating. For example, 0x100000002 becomes 0x100000003 and then 3.
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));

        // Because everything is combined with XOR, two present fields that hash to the same value
        // cancel each other out; equals still makes the final decision.
        if (hasDealId())
            hash ^= _DealId.hashCode();

        if (hasCloseOrderId())
            hash ^= _CloseOrderId.hashCode();

        // Each long uses the same fold. For example, -1 gives 0xFFFFFFFFFFFFFFFF XOR
        // 0x00000000FFFFFFFF = 0xFFFFFFFF00000000, which truncates to 0.
        if (hasSequenceNumber())
            hash ^= (int)(_SequenceNumber ^ (_SequenceNumber >>> 32));

        if (hasClosePrice())
            hash ^= (int)(_ClosePrice ^ (_ClosePrice >>> 32));

        if (hasCloseTime())
            hash ^= (int)(_CloseTime ^ (_CloseTime >>> 32));

        if (hasPostBalance())
            hash ^= (int)(_PostBalance ^ (_PostBalance >>> 32));

        if (hasRolloverCommission())
            hash ^= (int)(_RolloverCommission ^ (_RolloverCommission >>> 32));

        if (hasTradingCommission())
            hash ^= (int)(_TradingCommission ^ (_TradingCommission >>> 32));

        if (hasConversionPrice())
            hash ^= (int)(_ConversionPrice ^ (_ConversionPrice >>> 32));

        if (hasQuantity())
            hash ^= (int)(_Quantity ^ (_Quantity >>> 32));

        if (hasPnl())
            hash ^= (int)(_Pnl ^ (_Pnl >>> 32));

        if (hasGoodTillDate())
            hash ^= (int)(_GoodTillDate ^ (_GoodTillDate >>> 32));

        if (hasDealerId())
            hash ^= _DealerId.hashCode();

        if (hasCloseSequenceNumber())
            hash ^= (int)(_CloseSequenceNumber ^ (_CloseSequenceNumber >>> 32));

        if (hasCloseReason())
            hash ^= _CloseReason.hashCode();

        if (hasAccountId())
            hash ^= _AccountId.hashCode();

        if (hasAllocationId())
            hash ^= _AllocationId.hashCode();

        // True and false contribute two different nonzero constants, so a present false still
        // changes the hash.
        if (hasIsStp())
            hash ^= (_IsStp ? 0x4cf : 0x4d5);

        if (hasDealChangeId())
            hash ^= _DealChangeId.hashCode();

        if (hasIsDealChangeRejected())
            hash ^= (_IsDealChangeRejected ? 0x4cf : 0x4d5);

        if (hasDealChangeRejectionReason())
            hash ^= _DealChangeRejectionReason.hashCode();

        if (hasChangeTimestamp())
            hash ^= (int)(_ChangeTimestamp ^ (_ChangeTimestamp >>> 32));

        if (hasMarginUsed())
            hash ^= (int)(_MarginUsed ^ (_MarginUsed >>> 32));

        if (hasSecurityId())
            hash ^= _SecurityId.hashCode();

        if (hasSecurity())
            hash ^= _Security.hashCode();

        return hash;
    }

    @Override
    public boolean
    equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // instanceof already rejects null. The cast then routes the comparison to the typed
        // overload below.
        if (that == null || !(that instanceof DealChangeMessage))
            return false;

        return equals((DealChangeMessage)that);
    }

    public boolean
    equals(DealChangeMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null)
            return false;

        if (this == that)
            return true;

        // Comparing the whole mask first guarantees both messages have the same set of present
        // fields. Each check below therefore needs only this side's has call and never reads the
        // other side's unset holder.
        if (__BitMask0 != that.__BitMask0)
            return false;

        // Nested holders are compared with their own equals; scalars and booleans are compared
        // with !=.
        if (hasDealId() && !getDealId().equals(that.getDealId()))
            return false;

        if (hasCloseOrderId() && !getCloseOrderId().equals(that.getCloseOrderId()))
            return false;

        // A field absent on both sides is skipped even when the stale values left behind by
        // clear() differ.
        if (hasSequenceNumber() && getSequenceNumber() != that.getSequenceNumber())
            return false;

        if (hasClosePrice() && getClosePrice() != that.getClosePrice())
            return false;

        if (hasCloseTime() && getCloseTime() != that.getCloseTime())
            return false;

        if (hasPostBalance() && getPostBalance() != that.getPostBalance())
            return false;

        if (hasRolloverCommission() && getRolloverCommission() != that.getRolloverCommission())
            return false;

        if (hasTradingCommission() && getTradingCommission() != that.getTradingCommission())
            return false;

        if (hasConversionPrice() && getConversionPrice() != that.getConversionPrice())
            return false;

        if (hasQuantity() && getQuantity() != that.getQuantity())
            return false;

        if (hasPnl() && getPnl() != that.getPnl())
            return false;

        if (hasGoodTillDate() && getGoodTillDate() != that.getGoodTillDate())
            return false;

        if (hasDealerId() && !getDealerId().equals(that.getDealerId()))
            return false;

        if (hasCloseSequenceNumber() && getCloseSequenceNumber() != that.getCloseSequenceNumber())
            return false;

        if (hasCloseReason() && !getCloseReason().equals(that.getCloseReason()))
            return false;

        if (hasAccountId() && !getAccountId().equals(that.getAccountId()))
            return false;

        if (hasAllocationId() && !getAllocationId().equals(that.getAllocationId()))
            return false;

        if (hasIsStp() && getIsStp() != that.getIsStp())
            return false;

        if (hasDealChangeId() && !getDealChangeId().equals(that.getDealChangeId()))
            return false;

        if (hasIsDealChangeRejected() && getIsDealChangeRejected() != that.getIsDealChangeRejected())
            return false;

        if (hasDealChangeRejectionReason() && !getDealChangeRejectionReason().equals(that.getDealChangeRejectionReason()))
            return false;

        if (hasChangeTimestamp() && getChangeTimestamp() != that.getChangeTimestamp())
            return false;

        if (hasMarginUsed() && getMarginUsed() != that.getMarginUsed())
            return false;

        if (hasSecurityId() && !getSecurityId().equals(that.getSecurityId()))
            return false;

        if (hasSecurity() && !getSecurity().equals(that.getSecurity()))
            return false;

        return true;
    }

    public void
    copyTo(DealChangeMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // A self-copy must return early. The target's useDealId would clear _DealId before its
        // contents were copied into itself, wiping the field.
        if (this == that)
            return;

        // For holders, the target's own use call supplies an emptied holder that receives the
        // contents, so each message keeps its own holder object. Absent fields are cleared on the
        // target, so its mask ends up equal to this one.
        if (hasDealId())
            getDealId().copyTo(that.useDealId());
        else
            that.clearDealId();

        if (hasCloseOrderId())
            getCloseOrderId().copyTo(that.useCloseOrderId());
        else
            that.clearCloseOrderId();

        // Scalars go through set, which also turns the target's bit on.
        if (hasSequenceNumber())
            that.setSequenceNumber(getSequenceNumber());
        else
            that.clearSequenceNumber();

        if (hasClosePrice())
            that.setClosePrice(getClosePrice());
        else
            that.clearClosePrice();

        if (hasCloseTime())
            that.setCloseTime(getCloseTime());
        else
            that.clearCloseTime();

        if (hasPostBalance())
            that.setPostBalance(getPostBalance());
        else
            that.clearPostBalance();

        if (hasRolloverCommission())
            that.setRolloverCommission(getRolloverCommission());
        else
            that.clearRolloverCommission();

        if (hasTradingCommission())
            that.setTradingCommission(getTradingCommission());
        else
            that.clearTradingCommission();

        if (hasConversionPrice())
            that.setConversionPrice(getConversionPrice());
        else
            that.clearConversionPrice();

        if (hasQuantity())
            that.setQuantity(getQuantity());
        else
            that.clearQuantity();

        if (hasPnl())
            that.setPnl(getPnl());
        else
            that.clearPnl();

        if (hasGoodTillDate())
            that.setGoodTillDate(getGoodTillDate());
        else
            that.clearGoodTillDate();

        if (hasDealerId())
            getDealerId().copyTo(that.useDealerId());
        else
            that.clearDealerId();

        if (hasCloseSequenceNumber())
            that.setCloseSequenceNumber(getCloseSequenceNumber());
        else
            that.clearCloseSequenceNumber();

        if (hasCloseReason())
            getCloseReason().copyTo(that.useCloseReason());
        else
            that.clearCloseReason();

        if (hasAccountId())
            getAccountId().copyTo(that.useAccountId());
        else
            that.clearAccountId();

        if (hasAllocationId())
            getAllocationId().copyTo(that.useAllocationId());
        else
            that.clearAllocationId();

        // Booleans follow the scalar path, so a present false is copied as present rather than
        // dropped.
        if (hasIsStp())
            that.setIsStp(getIsStp());
        else
            that.clearIsStp();

        if (hasDealChangeId())
            getDealChangeId().copyTo(that.useDealChangeId());
        else
            that.clearDealChangeId();

        if (hasIsDealChangeRejected())
            that.setIsDealChangeRejected(getIsDealChangeRejected());
        else
            that.clearIsDealChangeRejected();

        if (hasDealChangeRejectionReason())
            getDealChangeRejectionReason().copyTo(that.useDealChangeRejectionReason());
        else
            that.clearDealChangeRejectionReason();

        if (hasChangeTimestamp())
            that.setChangeTimestamp(getChangeTimestamp());
        else
            that.clearChangeTimestamp();

        if (hasMarginUsed())
            that.setMarginUsed(getMarginUsed());
        else
            that.clearMarginUsed();

        if (hasSecurityId())
            getSecurityId().copyTo(that.useSecurityId());
        else
            that.clearSecurityId();

        if (hasSecurity())
            getSecurity().copyTo(that.useSecurity());
        else
            that.clearSecurity();
    }

    public boolean
    isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // DealId, SequenceNumber, AccountId and DealChangeId are required
        if ((__BitMask0 & 294917L) != 294917L)
            return false;

        // 294917 is 0x40000 + 0x8000 + 0x4 + 0x1. Once the mask test has passed, the required
        // holders are checked without a has guard.
        if (!_DealId.isInitialized())
            return false;

        // Optional nested identifiers are validated only when present. Optional scalars, booleans
        // and strings need no check.
        if (hasCloseOrderId() && !_CloseOrderId.isInitialized())
            return false;

        if (hasDealerId() && !_DealerId.isInitialized())
            return false;

        // AccountId and DealChangeId get the same unguarded nested check as DealId, for the same
        // reason.
        if (!_AccountId.isInitialized())
            return false;

        if (hasAllocationId() && !_AllocationId.isInitialized())
            return false;

        if (!_DealChangeId.isInitialized())
            return false;

        if (hasSecurityId() && !_SecurityId.isInitialized())
            return false;

        return true;
    }

    /**
     * Returns the path of the first missing field, or null when nothing is missing. Nested names
     * are joined with "->", so a DealId whose own check reports X gives "DealId->X".
     */
    public String
    notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The walk order is DealId, CloseOrderId, SequenceNumber, DealerId, AccountId,
        // AllocationId, DealChangeId, SecurityId, and it decides which problem is reported when
        // there are several. A message missing both SequenceNumber and AccountId reports
        // "SequenceNumber".
        if (!hasDealId())
            return "DealId";

        String result = _DealId.notInitializedField();
        if (result != null)
            return ("DealId->" + result);

        if (hasCloseOrderId()) {
            result = _CloseOrderId.notInitializedField();
            if (result != null)
                return ("CloseOrderId->" + result);
        }

        if (!hasSequenceNumber())
            return "SequenceNumber";

        if (hasDealerId()) {
            result = _DealerId.notInitializedField();
            if (result != null)
                return ("DealerId->" + result);
        }

        if (!hasAccountId())
            return "AccountId";

        result = _AccountId.notInitializedField();
        if (result != null)
            return ("AccountId->" + result);

        if (hasAllocationId()) {
            result = _AllocationId.notInitializedField();
            if (result != null)
                return ("AllocationId->" + result);
        }

        if (!hasDealChangeId())
            return "DealChangeId";

        result = _DealChangeId.notInitializedField();
        if (result != null)
            return ("DealChangeId->" + result);

        if (hasSecurityId()) {
            result = _SecurityId.notInitializedField();
            if (result != null)
                return ("SecurityId->" + result);
        }

        return null;
    }

    public void
    clear() {
        // Resetting the mask alone makes every field absent. Scalar values stay in memory and are
        // ignored until a set or use call marks them again.
        __BitMask0 = 0L;

        // Holders are emptied but kept, so the next use call reuses them without going back to the
        // pool.
        if (_DealId != null)
            _DealId.clear();

        if (_CloseOrderId != null)
            _CloseOrderId.clear();

        if (_DealerId != null)
            _DealerId.clear();

        if (_CloseReason != null)
            _CloseReason.clear();

        if (_AccountId != null)
            _AccountId.clear();

        if (_AllocationId != null)
            _AllocationId.clear();

        if (_DealChangeId != null)
            _DealChangeId.clear();

        if (_DealChangeRejectionReason != null)
            _DealChangeRejectionReason.clear();

        if (_SecurityId != null)
            _SecurityId.clear();

        if (_Security != null)
            _Security.clear();
    }

    public void
    destroy() {
        // Hands each allocated holder back to the pool when there is one and nulls the reference,
        // so the next use call on this object fetches a fresh holder. The mask and the scalar
        // values are left as they were.
        if (_DealId != null) {
            // Without a pool, the holder is only dropped and left to the garbage collector.
            if (__Creator != null)
                __Creator.checkInUUID(_DealId);

            _DealId = null;
        }

        if (_CloseOrderId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_CloseOrderId);

            _CloseOrderId = null;
        }

        if (_DealerId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_DealerId);

            _DealerId = null;
        }

        if (_CloseReason != null) {
            if (__Creator != null)
                __Creator.checkInMutableString(_CloseReason);

            _CloseReason = null;
        }

        if (_AccountId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_AccountId);

            _AccountId = null;
        }

        if (_AllocationId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_AllocationId);

            _AllocationId = null;
        }

        if (_DealChangeId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_DealChangeId);

            _DealChangeId = null;
        }

        if (_DealChangeRejectionReason != null) {
            if (__Creator != null)
                __Creator.checkInMutableString(_DealChangeRejectionReason);

            _DealChangeRejectionReason = null;
        }

        if (_SecurityId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_SecurityId);

            _SecurityId = null;
        }

        if (_Security != null) {
            if (__Creator != null)
                __Creator.checkInMutableString(_Security);

            _Security = null;
        }
    }

    @Override
    public int
    computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // An incomplete message throws here, with the path from notInitializedField as the
        // exception message. Because writeDelimitedTo calls this method first, no bytes are
        // written in that case.
        if (!isInitialized())
            throw ((new IllegalStateException(notInitializedField())));

        // Running total of tag and payload bytes. With only the four required fields present it is
        // 1 + 1 + 2 + 2 = 6 tag bytes, plus the SequenceNumber varint, plus three length-prefixed
        // UUID bodies.
        int size = 0;

        // Each constant added to the size is the tag's byte count: 1 for tags up to 0x78 and 2 for
        // 0x322 and above, matching the tags writeTo emits.
        size += 1;

        // A nested UUID is length-delimited. It costs its own encoded size plus the varint size of
        // that length, mirroring _DealId.writeDelimitedTo.
        int fieldSize = _DealId.computeEncodedSize();
        size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;

        if ((__BitMask0 & 0x2L) == 0x2L) {
            size += 1;

            int fieldSize1 = _CloseOrderId.computeEncodedSize();
            size += (ProtocolWriter.computeUInt32Size(fieldSize1) + fieldSize1);
        }

        // SequenceNumber is required, so it is counted without a mask test.
        size += 1;

        size += ProtocolWriter.computeUInt64Size(_SequenceNumber);

        // computeUInt64Size depends on the value, so the same field can take a different number of
        // bytes as its value changes. The size has to be recomputed after any change.
        if ((__BitMask0 & 0x8L) == 0x8L) {
            size += 1;

            size += ProtocolWriter.computeUInt64Size(_ClosePrice);
        }

        if ((__BitMask0 & 0x10L) == 0x10L) {
            size += 1;

            size += ProtocolWriter.computeUInt64Size(_CloseTime);
        }

        if ((__BitMask0 & 0x20L) == 0x20L) {
            size += 1;

            size += ProtocolWriter.computeUInt64Size(_PostBalance);
        }

        if ((__BitMask0 & 0x40L) == 0x40L) {
            size += 1;

            size += ProtocolWriter.computeUInt64Size(_RolloverCommission);
        }

        if ((__BitMask0 & 0x80L) == 0x80L) {
            size += 1;

            size += ProtocolWriter.computeUInt64Size(_TradingCommission);
        }

        if ((__BitMask0 & 0x100L) == 0x100L) {
            size += 1;

            size += ProtocolWriter.computeUInt64Size(_ConversionPrice);
        }

        if ((__BitMask0 & 0x200L) == 0x200L) {
            size += 1;

            size += ProtocolWriter.computeUInt64Size(_Quantity);
        }

        if ((__BitMask0 & 0x400L) == 0x400L) {
            size += 1;

            size += ProtocolWriter.computeUInt64Size(_Pnl);
        }

        if ((__BitMask0 & 0x800L) == 0x800L) {
            size += 1;

            size += ProtocolWriter.computeUInt64Size(_GoodTillDate);
        }

        if ((__BitMask0 & 0x1000L) == 0x1000L) {
            size += 1;

            int fieldSize1 = _DealerId.computeEncodedSize();
            size += (ProtocolWriter.computeUInt32Size(fieldSize1) + fieldSize1);
        }

        if ((__BitMask0 & 0x2000L) == 0x2000L) {
            size += 1;

            size += ProtocolWriter.computeUInt64Size(_CloseSequenceNumber);
        }

        if ((__BitMask0 & 0x4000L) == 0x4000L) {
            // String fields count their UTF-8 byte length plus the varint size of that length,
            // which is what writeString is expected to put out.
            size += 2;

            int fieldSize1 = _CloseReason.getUTF8ByteLength();
            size += (ProtocolWriter.computeUInt32Size(fieldSize1) + fieldSize1);
        }

        // AccountId is required and counted unconditionally, with a two-byte tag.
        size += 2;

        int fieldSize1 = _AccountId.computeEncodedSize();
        size += ProtocolWriter.computeUInt32Size(fieldSize1) + fieldSize1;

        if ((__BitMask0 & 0x10000L) == 0x10000L) {
            size += 2;

            int fieldSize2 = _AllocationId.computeEncodedSize();
            size += (ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2);
        }

        if ((__BitMask0 & 0x20000L) == 0x20000L) {
            // A boolean costs a two-byte tag plus the single value byte that writeTo emits.
            size += 2;

            size += 1;
        }

        // DealChangeId, the last required field, is also counted without a mask test.
        size += 2;

        int fieldSize2 = _DealChangeId.computeEncodedSize();
        size += ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;

        if ((__BitMask0 & 0x80000L) == 0x80000L) {
            size += 2;

            size += 1;
        }

        if ((__BitMask0 & 0x100000L) == 0x100000L) {
            size += 2;

            int fieldSize3 = _DealChangeRejectionReason.getUTF8ByteLength();
            size += (ProtocolWriter.computeUInt32Size(fieldSize3) + fieldSize3);
        }

        if ((__BitMask0 & 0x200000L) == 0x200000L) {
            size += 2;

            size += ProtocolWriter.computeUInt64Size(_ChangeTimestamp);
        }

        if ((__BitMask0 & 0x400000L) == 0x400000L) {
            size += 2;

            size += ProtocolWriter.computeUInt64Size(_MarginUsed);
        }

        if ((__BitMask0 & 0x800000L) == 0x800000L) {
            size += 2;

            int fieldSize3 = _SecurityId.computeEncodedSize();
            size += (ProtocolWriter.computeUInt32Size(fieldSize3) + fieldSize3);
        }

        if ((__BitMask0 & 0x1000000L) == 0x1000000L) {
            size += 2;

            int fieldSize3 = _Security.getUTF8ByteLength();
            size += (ProtocolWriter.computeUInt32Size(fieldSize3) + fieldSize3);
        }

        return size;
    }

    @Override
    public boolean
    readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");

        // A first byte of -1 (0xFFFFFFFF once widened to int) returns false with no field touched.
        // Any other value starts the length prefix.
        int firstByte = reader.readRawByte();
        if (firstByte == 0xFFFFFFFF)
            return false;

        // The byte already consumed is passed back, so readRawUInt32 can finish decoding the
        // length prefix from it.
        int size = reader.readRawUInt32((byte)firstByte);
        // Bounds the reader to the message's size bytes for the body read below and keeps the
        // previous limit for popByteLimit.
        int oldByteLimit = reader.pushByteLimit(size);

        readFrom(reader);

        // Reinstates the limit that was in force before this message, once the body has been read.
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    @Override
    public void
    readFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");

        // Reads tag/value pairs until readTag returns 0. Fields may arrive in any order, and a
        // repeated tag overwrites the earlier value. The mask is not reset first, so bits set
        // before the call stay on unless clear() ran.
        for (boolean done = false; !done; ) {
            int number = reader.readTag();
            switch (number) {
                case 0:
                    done = true;
                    break;

                case 10:
                    // Nested identifiers are filled through their use method, which empties any
                    // old holder, and are then read as length-delimited values.
                    useDealId().readDelimitedFrom(reader);
                    __BitMask0 |= 0x1L;
                    break;

                case 18:
                    useCloseOrderId().readDelimitedFrom(reader);
                    __BitMask0 |= 0x2L;
                    break;

                case 24:

                    // Varint values are stored directly in the field. The bit is set only after
                    // the read returns, so a read that throws leaves this field's bit as it was.
                    _SequenceNumber = reader.readUInt64();
                    __BitMask0 |= 0x4L;
                    break;

                case 32:

                    _ClosePrice = reader.readUInt64();
                    __BitMask0 |= 0x8L;
                    break;

                case 40:

                    _CloseTime = reader.readUInt64();
                    __BitMask0 |= 0x10L;
                    break;

                case 48:

                    _PostBalance = reader.readUInt64();
                    __BitMask0 |= 0x20L;
                    break;

                case 56:

                    _RolloverCommission = reader.readUInt64();
                    __BitMask0 |= 0x40L;
                    break;

                case 64:

                    _TradingCommission = reader.readUInt64();
                    __BitMask0 |= 0x80L;
                    break;

                case 72:

                    _ConversionPrice = reader.readUInt64();
                    __BitMask0 |= 0x100L;
                    break;

                case 80:

                    _Quantity = reader.readUInt64();
                    __BitMask0 |= 0x200L;
                    break;

                case 88:

                    _Pnl = reader.readUInt64();
                    __BitMask0 |= 0x400L;
                    break;

                case 96:

                    _GoodTillDate = reader.readUInt64();
                    __BitMask0 |= 0x800L;
                    break;

                case 106:
                    useDealerId().readDelimitedFrom(reader);
                    __BitMask0 |= 0x1000L;
                    break;

                case 120:

                    _CloseSequenceNumber = reader.readUInt64();
                    __BitMask0 |= 0x2000L;
                    break;

                case 802:
                    // String cases repeat the use method's allocate-or-clear logic before
                    // readString fills the holder.
                    if (_CloseReason == null)
                        _CloseReason = ((__Creator != null ? __Creator.checkOutMutableString() : new MutableString()));
                    else
                        _CloseReason.clear();

                    reader.readString(_CloseReason);
                    __BitMask0 |= 0x4000L;
                    break;

                case 810:
                    useAccountId().readDelimitedFrom(reader);
                    __BitMask0 |= 0x8000L;
                    break;

                case 818:
                    useAllocationId().readDelimitedFrom(reader);
                    __BitMask0 |= 0x10000L;
                    break;

                case 848:

                    // readBoolean is the counterpart of the single 1/0 byte that writeTo emits for
                    // this tag.
                    _IsStp = reader.readBoolean();
                    __BitMask0 |= 0x20000L;
                    break;

                case 970:
                    useDealChangeId().readDelimitedFrom(reader);
                    __BitMask0 |= 0x40000L;
                    break;

                case 976:

                    _IsDealChangeRejected = reader.readBoolean();
                    __BitMask0 |= 0x80000L;
                    break;

                case 986:
                    if (_DealChangeRejectionReason == null)
                        _DealChangeRejectionReason = ((__Creator != null ? __Creator.checkOutMutableString() : new MutableString()));
                    else
                        _DealChangeRejectionReason.clear();

                    reader.readString(_DealChangeRejectionReason);
                    __BitMask0 |= 0x100000L;
                    break;

                case 992:

                    _ChangeTimestamp = reader.readUInt64();
                    __BitMask0 |= 0x200000L;
                    break;

                case 1000:

                    _MarginUsed = reader.readUInt64();
                    __BitMask0 |= 0x400000L;
                    break;

                case 1010:
                    useSecurityId().readDelimitedFrom(reader);
                    __BitMask0 |= 0x800000L;
                    break;

                case 1018:
                    if (_Security == null)
                        _Security = ((__Creator != null ? __Creator.checkOutMutableString() : new MutableString()));
                    else
                        _Security.clear();

                    reader.readString(_Security);
                    __BitMask0 |= 0x1000000L;
                    break;

                default:
                    // Any unlisted tag aborts the whole read with IllegalStateException instead of
                    // skipping the field, so reader and writer must agree on the exact tag set.
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }

    @Override
    public void
    writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // flush is called only after both the length prefix and the body have been handed to the
        // writer.
        writeDelimitedTo(writer);
        writer.flush();
    }

    @Override
    public void
    writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");

        // The size is computed first because the length prefix comes before the body. The
        // required-field check inside computeEncodedSize also runs here, before any byte is
        // written.
        int size = computeEncodedSize();
        writer.writeUInt32(size);

        writeTo(writer);
    }

    @Override
    public void
    writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");

        // Fields go out in mask-bit order, each as its tag followed by its value. Required fields
        // are written without a mask test, so calling writeTo directly, without the size check,
        // expects all four to be set. Tags equal the readFrom case labels written in hex: 0xa is
        // 10, 0x322 is 802.
        writer.writeUInt32(0xa);
        _DealId.writeDelimitedTo(writer);

        if ((__BitMask0 & 0x2L) == 0x2L) {
            writer.writeUInt32(0x12);
            _CloseOrderId.writeDelimitedTo(writer);
        }

        writer.writeUInt32(0x18);
        // Written as an unsigned varint no matter its sign, matching readUInt64 on the read side.
        writer.writeUInt64(_SequenceNumber);

        if ((__BitMask0 & 0x8L) == 0x8L) {
            writer.writeUInt32(0x20);
            writer.writeUInt64(_ClosePrice);
        }

        if ((__BitMask0 & 0x10L) == 0x10L) {
            writer.writeUInt32(0x28);
            writer.writeUInt64(_CloseTime);
        }

        if ((__BitMask0 & 0x20L) == 0x20L) {
            writer.writeUInt32(0x30);
            writer.writeUInt64(_PostBalance);
        }

        if ((__BitMask0 & 0x40L) == 0x40L) {
            writer.writeUInt32(0x38);
            writer.writeUInt64(_RolloverCommission);
        }

        if ((__BitMask0 & 0x80L) == 0x80L) {
            writer.writeUInt32(0x40);
            writer.writeUInt64(_TradingCommission);
        }

        if ((__BitMask0 & 0x100L) == 0x100L) {
            writer.writeUInt32(0x48);
            writer.writeUInt64(_ConversionPrice);
        }

        if ((__BitMask0 & 0x200L) == 0x200L) {
            writer.writeUInt32(0x50);
            writer.writeUInt64(_Quantity);
        }

        if ((__BitMask0 & 0x400L) == 0x400L) {
            writer.writeUInt32(0x58);
            writer.writeUInt64(_Pnl);
        }

        if ((__BitMask0 & 0x800L) == 0x800L) {
            writer.writeUInt32(0x60);
            writer.writeUInt64(_GoodTillDate);
        }

        if ((__BitMask0 & 0x1000L) == 0x1000L) {
            writer.writeUInt32(0x6a);
            _DealerId.writeDelimitedTo(writer);
        }

        if ((__BitMask0 & 0x2000L) == 0x2000L) {
            writer.writeUInt32(0x78);
            writer.writeUInt64(_CloseSequenceNumber);
        }

        if ((__BitMask0 & 0x4000L) == 0x4000L) {
            // computeEncodedSize counts this as two tag bytes, a length prefix and
            // getUTF8ByteLength bytes.
            writer.writeUInt32(0x322);
            writer.writeString(_CloseReason);
        }

        writer.writeUInt32(0x32a);
        _AccountId.writeDelimitedTo(writer);

        if ((__BitMask0 & 0x10000L) == 0x10000L) {
            writer.writeUInt32(0x332);
            _AllocationId.writeDelimitedTo(writer);
        }

        if ((__BitMask0 & 0x20000L) == 0x20000L) {
            writer.writeUInt32(0x350);
            // Booleans are one raw byte, matching the single byte counted for them in
            // computeEncodedSize.
            writer.writeByte((byte)(_IsStp ? 1 : 0));
        }

        writer.writeUInt32(0x3ca);
        _DealChangeId.writeDelimitedTo(writer);

        if ((__BitMask0 & 0x80000L) == 0x80000L) {
            writer.writeUInt32(0x3d0);
            writer.writeByte((byte)(_IsDealChangeRejected ? 1 : 0));
        }

        if ((__BitMask0 & 0x100000L) == 0x100000L) {
            writer.writeUInt32(0x3da);
            writer.writeString(_DealChangeRejectionReason);
        }

        if ((__BitMask0 & 0x200000L) == 0x200000L) {
            writer.writeUInt32(0x3e0);
            writer.writeUInt64(_ChangeTimestamp);
        }

        if ((__BitMask0 & 0x400000L) == 0x400000L) {
            writer.writeUInt32(0x3e8);
            writer.writeUInt64(_MarginUsed);
        }

        if ((__BitMask0 & 0x800000L) == 0x800000L) {
            writer.writeUInt32(0x3f2);
            _SecurityId.writeDelimitedTo(writer);
        }

        if ((__BitMask0 & 0x1000000L) == 0x1000000L) {
            writer.writeUInt32(0x3fa);
            writer.writeString(_Security);
        }
    }

    @Override
    public String
    toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Shows only present fields, in mask order. An empty message gives "{ }", and one holding
        // only SequenceNumber 5 gives "{ SequenceNumber = 5 }".
        StringBuilder builder = new StringBuilder();

        builder.append("{");

        if (hasDealId()) {
            builder.append(" DealId = ");
            builder.append(_DealId.toString());
        }

        if (hasCloseOrderId()) {
            builder.append(" CloseOrderId = ");
            builder.append(_CloseOrderId.toString());
        }

        if (hasSequenceNumber()) {
            builder.append(" SequenceNumber = ");
            builder.append(_SequenceNumber);
        }

        if (hasClosePrice()) {
            builder.append(" ClosePrice = ");
            builder.append(_ClosePrice);
        }

        if (hasCloseTime()) {
            builder.append(" CloseTime = ");
            builder.append(_CloseTime);
        }

        if (hasPostBalance()) {
            builder.append(" PostBalance = ");
            builder.append(_PostBalance);
        }

        if (hasRolloverCommission()) {
            builder.append(" RolloverCommission = ");
            builder.append(_RolloverCommission);
        }

        if (hasTradingCommission()) {
            builder.append(" TradingCommission = ");
            builder.append(_TradingCommission);
        }

        if (hasConversionPrice()) {
            builder.append(" ConversionPrice = ");
            builder.append(_ConversionPrice);
        }

        if (hasQuantity()) {
            builder.append(" Quantity = ");
            builder.append(_Quantity);
        }

        if (hasPnl()) {
            builder.append(" Pnl = ");
            builder.append(_Pnl);
        }

        if (hasGoodTillDate()) {
            builder.append(" GoodTillDate = ");
            builder.append(_GoodTillDate);
        }

        if (hasDealerId()) {
            builder.append(" DealerId = ");
            builder.append(_DealerId.toString());
        }

        if (hasCloseSequenceNumber()) {
            builder.append(" CloseSequenceNumber = ");
            builder.append(_CloseSequenceNumber);
        }

        if (hasCloseReason()) {
            builder.append(" CloseReason = ");
            // String values are wrapped in double quotes without escaping, so quotes inside the
            // text appear as they are.
            builder.append("\"");
            builder.append(_CloseReason.toString());
            builder.append("\"");
        }

        if (hasAccountId()) {
            builder.append(" AccountId = ");
            builder.append(_AccountId.toString());
        }

        if (hasAllocationId()) {
            builder.append(" AllocationId = ");
            builder.append(_AllocationId.toString());
        }

        if (hasIsStp()) {
            builder.append(" IsStp = ");
            builder.append(_IsStp);
        }

        if (hasDealChangeId()) {
            builder.append(" DealChangeId = ");
            builder.append(_DealChangeId.toString());
        }

        if (hasIsDealChangeRejected()) {
            builder.append(" IsDealChangeRejected = ");
            builder.append(_IsDealChangeRejected);
        }

        if (hasDealChangeRejectionReason()) {
            builder.append(" DealChangeRejectionReason = ");
            builder.append("\"");
            builder.append(_DealChangeRejectionReason.toString());
            builder.append("\"");
        }

        if (hasChangeTimestamp()) {
            builder.append(" ChangeTimestamp = ");
            builder.append(_ChangeTimestamp);
        }

        if (hasMarginUsed()) {
            builder.append(" MarginUsed = ");
            builder.append(_MarginUsed);
        }

        if (hasSecurityId()) {
            builder.append(" SecurityId = ");
            builder.append(_SecurityId.toString());
        }

        if (hasSecurity()) {
            builder.append(" Security = ");
            builder.append("\"");
            builder.append(_Security.toString());
            builder.append("\"");
        }

        builder.append(" }");

        return builder.toString();
    }

    public DealChangeMessage
    duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The copy comes from the same pool as this message, or from new when there is none.
        // copyTo then reproduces the mask and every present field.
        DealChangeMessage copy = __Creator != null ? __Creator.checkOutDealChangeMessage() : new DealChangeMessage();
        copyTo(copy);
        return copy;
    }

    @Override
    public void
    appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Same layout as toString, but written into the log entry. Holders and scalars are passed
        // to builder.append directly instead of being turned into a String first.
        builder.append("{");

        if (hasDealId()) {
            builder.append(" DealId = ");
            builder.append(_DealId);
        }

        if (hasCloseOrderId()) {
            builder.append(" CloseOrderId = ");
            builder.append(_CloseOrderId);
        }

        if (hasSequenceNumber()) {
            builder.append(" SequenceNumber = ");
            builder.append(_SequenceNumber);
        }

        if (hasClosePrice()) {
            builder.append(" ClosePrice = ");
            builder.append(_ClosePrice);
        }

        if (hasCloseTime()) {
            builder.append(" CloseTime = ");
            builder.append(_CloseTime);
        }

        if (hasPostBalance()) {
            builder.append(" PostBalance = ");
            builder.append(_PostBalance);
        }

        if (hasRolloverCommission()) {
            builder.append(" RolloverCommission = ");
            builder.append(_RolloverCommission);
        }

        if (hasTradingCommission()) {
            builder.append(" TradingCommission = ");
            builder.append(_TradingCommission);
        }

        if (hasConversionPrice()) {
            builder.append(" ConversionPrice = ");
            builder.append(_ConversionPrice);
        }

        if (hasQuantity()) {
            builder.append(" Quantity = ");
            builder.append(_Quantity);
        }

        if (hasPnl()) {
            builder.append(" Pnl = ");
            builder.append(_Pnl);
        }

        if (hasGoodTillDate()) {
            builder.append(" GoodTillDate = ");
            builder.append(_GoodTillDate);
        }

        if (hasDealerId()) {
            builder.append(" DealerId = ");
            builder.append(_DealerId);
        }

        if (hasCloseSequenceNumber()) {
            builder.append(" CloseSequenceNumber = ");
            builder.append(_CloseSequenceNumber);
        }

        if (hasCloseReason()) {
            builder.append(" CloseReason = ");
            builder.append("\"");
            builder.append(_CloseReason);
            builder.append("\"");
        }

        if (hasAccountId()) {
            builder.append(" AccountId = ");
            builder.append(_AccountId);
        }

        if (hasAllocationId()) {
            builder.append(" AllocationId = ");
            builder.append(_AllocationId);
        }

        if (hasIsStp()) {
            builder.append(" IsStp = ");
            builder.append(_IsStp);
        }

        if (hasDealChangeId()) {
            builder.append(" DealChangeId = ");
            builder.append(_DealChangeId);
        }

        if (hasIsDealChangeRejected()) {
            builder.append(" IsDealChangeRejected = ");
            builder.append(_IsDealChangeRejected);
        }

        if (hasDealChangeRejectionReason()) {
            builder.append(" DealChangeRejectionReason = ");
            builder.append("\"");
            builder.append(_DealChangeRejectionReason);
            builder.append("\"");
        }

        if (hasChangeTimestamp()) {
            builder.append(" ChangeTimestamp = ");
            builder.append(_ChangeTimestamp);
        }

        if (hasMarginUsed()) {
            builder.append(" MarginUsed = ");
            builder.append(_MarginUsed);
        }

        if (hasSecurityId()) {
            builder.append(" SecurityId = ");
            builder.append(_SecurityId);
        }

        if (hasSecurity()) {
            builder.append(" Security = ");
            builder.append("\"");
            builder.append(_Security);
            builder.append("\"");
        }

        // Closes the brace opened above, so an empty message logs as "{ }", the same as toString.
        builder.append(" }");
    }

}
