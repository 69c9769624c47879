/*
 * Holds one deal record as a set of optional and required fields, each tracked by a presence bit
 * in a single long, and moves it to and from a binary tagged format. Callers fill a message
 * through set* for scalars or use* for nested ids and strings, then encode it with
 * writeDelimitedTo, which sizes the body with computeEncodedSize before writing its fields in
 * field-number order. readDelimitedFrom reverses this under a reader byte limit, and readFrom sets
 * a presence bit for each field it decodes. Nested ids and strings come from the owning pool when
 * there is one: clear keeps them for reuse, and destroy hands them back. hashCode, equals, copyTo,
 * toString and appendTo all look only at fields whose presence bit is set.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.OrderSideCode;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Poolable message: an instance created by a pool keeps that pool in __Creator and draws its
 * nested objects from it, while a standalone instance allocates with new. All public accessors
 * assume single-threaded use, since nothing here synchronizes the mask or fields.
 */
public class DealMessage extends PoolableObject implements ProtocolMessage, Loggable {
    /**
     * Presence mask with one bit per field, from 0x1 for DealId up to 0x10000000 for MarginUsed,
     * which is 29 bits in all (bits 0 to 28). A set bit is what makes a field count as present in
     * hashCode, equals, copyTo, validation, encoding and printing. The stored value alone does
     * not.
     */
    private long bitMask0;
    /**
     * Owning pool, or null for a standalone instance. It decides both where use* gets nested
     * objects and whether destroy returns them. It also turns the use-after-free assertions on,
     * because they apply only when this is non-null.
     */
    protected ExternalProtocol.Pool __Creator;
    /**
     * Object-valued fields start null and are allocated on their first use* call or read. After
     * that the same instance is cleared and refilled rather than replaced, so a reference from
     * get* stays tied to this message.
     */
    private UUID _DealId;
    private UUID _CloseOrderId;
    /**
     * Primitive fields are not reset by clear* or clear(). Only the presence bit changes, so an
     * old value stays in place until it is overwritten.
     */
    private long _SequenceNumber;
    private long _ClosePrice;
    private long _CloseTime;
    private long _PostBalance;
    private long _RolloverCommission;
    private long _TradingCommission;
    private long _ConversionPrice;
    private long _Quantity;
    private long _Pnl;
    private long _OpenQuantityInAbc;
    private MutableString _ExternalAccountId;
    private long _GoodTillDate;
    private long _CloseSequenceNumber;
    private UUID _DealerId;
    private MutableString _OpenReason;
    private MutableString _CloseReason;
    private UUID _AccountId;
    private UUID _AllocationId;
    private UUID _OpenOrderId;
    private MutableString _Security;
    /**
     * Null until setSide or readFrom assigns a value. clearSide and clear() leave the last value
     * in place.
     */
    private OrderSideCode _Side;
    private boolean _IsStp;
    private long _OpenPrice;
    private long _OpenTime;
    private UUID _UserId;
    private UUID _SecurityId;
    private long _MarginUsed;
    /**
     * DealId is required: its bit 0x1 is part of the required mask checked in isInitialized. It is
     * also the first field notInitializedField reports.
     */
    public boolean hasDealId() {
        // With assertions enabled, a pooled instance must have a non-negative _slot, and a
        // negative slot fails with "Use After Free". Instances without a pool skip the check
        // because the first operand is true.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x1L) == 0x1L;
    }
    /**
     * Drops only the presence bit. The UUID object stays allocated and keeps its content, so
     * getDealId still returns it and a later useDealId reuses it.
     */
    public void clearDealId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x1L;
    }
    /**
     * Marks DealId present and returns an empty UUID for the caller to fill in place. For example,
     * readFrom calls useDealId().readDelimitedFrom(reader), and copyTo copies into the result.
     */
    public UUID useDealId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x1L;
        // Reusing the existing object avoids another pool checkout, and clearing it removes
        // whatever a previous use left behind.
        if (_DealId != null) {
            _DealId.clear();
        } else {
            // A pooled message borrows from its own pool so that destroy can return the object to
            // the same place. A standalone message allocates and never returns anything.
            _DealId =
                    __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _DealId;
    }
    /**
     * Returns the field whatever its presence bit says. The result is null if useDealId was never
     * called and readFrom never saw the field, and it is stale content after clearDealId.
     */
    public UUID getDealId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _DealId;
    }
    /**
     * Optional nested id: isInitialized and notInitializedField check its own fields only while
     * this bit is set.
     */
    public boolean hasCloseOrderId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x2L) == 0x2L;
    }
    public void clearCloseOrderId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x2L;
    }
    public UUID useCloseOrderId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x2L;
        if (_CloseOrderId != null) {
            _CloseOrderId.clear();
        } else {
            _CloseOrderId =
                    __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _CloseOrderId;
    }
    public UUID getCloseOrderId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _CloseOrderId;
    }
    /**
     * SequenceNumber is required: bit 0x4 belongs to the 0x3f40205 mask.
     */
    public boolean hasSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x4L) == 0x4L;
    }
    /**
     * Leaves _SequenceNumber unchanged, so the value comes back if the bit is set again through
     * useSequenceNumber.
     */
    public void clearSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x4L;
    }
    /**
     * Marks the field present without assigning it and returns whatever is stored. For example,
     * after setSequenceNumber(5) and clearSequenceNumber(), this returns 5 and the field counts as
     * present again. On a fresh instance it returns 0.
     */
    public long useSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x4L;
        return _SequenceNumber;
    }
    public long getSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SequenceNumber;
    }
    /**
     * Assigns the value and sets the presence bit together, so any value, including 0, is then
     * encoded and compared.
     */
    public void setSequenceNumber(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x4L;
        _SequenceNumber = value;
    }
    /**
     * Optional scalar: it is encoded, hashed and compared only while bit 0x8 is set.
     */
    public boolean hasClosePrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x8L) == 0x8L;
    }
    public void clearClosePrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x8L;
    }
    public long useClosePrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x8L;
        return _ClosePrice;
    }
    public long getClosePrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ClosePrice;
    }
    public void setClosePrice(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x8L;
        _ClosePrice = value;
    }
    public boolean hasCloseTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x10L) == 0x10L;
    }
    public void clearCloseTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x10L;
    }
    public long useCloseTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x10L;
        return _CloseTime;
    }
    public long getCloseTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _CloseTime;
    }
    public void setCloseTime(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x10L;
        _CloseTime = value;
    }
    public boolean hasPostBalance() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x20L) == 0x20L;
    }
    public void clearPostBalance() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x20L;
    }
    public long usePostBalance() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x20L;
        return _PostBalance;
    }
    public long getPostBalance() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _PostBalance;
    }
    public void setPostBalance(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x20L;
        _PostBalance = value;
    }
    public boolean hasRolloverCommission() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x40L) == 0x40L;
    }
    public void clearRolloverCommission() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x40L;
    }
    public long useRolloverCommission() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x40L;
        return _RolloverCommission;
    }
    public long getRolloverCommission() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _RolloverCommission;
    }
    public void setRolloverCommission(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x40L;
        _RolloverCommission = value;
    }
    public boolean hasTradingCommission() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x80L) == 0x80L;
    }
    public void clearTradingCommission() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x80L;
    }
    public long useTradingCommission() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x80L;
        return _TradingCommission;
    }
    public long getTradingCommission() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TradingCommission;
    }
    public void setTradingCommission(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x80L;
        _TradingCommission = value;
    }
    public boolean hasConversionPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x100L) == 0x100L;
    }
    public void clearConversionPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x100L;
    }
    public long useConversionPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x100L;
        return _ConversionPrice;
    }
    public long getConversionPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ConversionPrice;
    }
    public void setConversionPrice(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x100L;
        _ConversionPrice = value;
    }
    /**
     * Quantity is required: bit 0x200 belongs to the 0x3f40205 mask in isInitialized.
     */
    public boolean hasQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x200L) == 0x200L;
    }
    public void clearQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x200L;
    }
    public long useQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x200L;
        return _Quantity;
    }
    public long getQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Quantity;
    }
    public void setQuantity(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x200L;
        _Quantity = value;
    }
    /**
     * Optional signed-looking value that is still carried through readUInt64 and writeUInt64 like
     * the other scalars here.
     */
    public boolean hasPnl() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x400L) == 0x400L;
    }
    public void clearPnl() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x400L;
    }
    public long usePnl() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x400L;
        return _Pnl;
    }
    public long getPnl() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Pnl;
    }
    public void setPnl(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x400L;
        _Pnl = value;
    }
    public boolean hasOpenQuantityInAbc() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x800L) == 0x800L;
    }
    public void clearOpenQuantityInAbc() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x800L;
    }
    public long useOpenQuantityInAbc() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x800L;
        return _OpenQuantityInAbc;
    }
    public long getOpenQuantityInAbc() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _OpenQuantityInAbc;
    }
    public void setOpenQuantityInAbc(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x800L;
        _OpenQuantityInAbc = value;
    }
    /**
     * Optional text field. isInitialized never inspects its content, only its bit, and it has no
     * nested validation.
     */
    public boolean hasExternalAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x1000L) == 0x1000L;
    }
    public void clearExternalAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x1000L;
    }
    /**
     * Same reuse rule as the UUID fields: an existing MutableString is cleared, and otherwise one
     * is checked out from the pool or created. The bit is set before the object exists, so callers
     * must fill the returned string.
     */
    public MutableString useExternalAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x1000L;
        if (_ExternalAccountId != null) {
            _ExternalAccountId.clear();
        } else {
            _ExternalAccountId =
                    __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
        }
        return _ExternalAccountId;
    }
    public MutableString getExternalAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ExternalAccountId;
    }
    public boolean hasGoodTillDate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x2000L) == 0x2000L;
    }
    public void clearGoodTillDate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x2000L;
    }
    public long useGoodTillDate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x2000L;
        return _GoodTillDate;
    }
    public long getGoodTillDate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _GoodTillDate;
    }
    public void setGoodTillDate(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x2000L;
        _GoodTillDate = value;
    }
    public boolean hasCloseSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x4000L) == 0x4000L;
    }
    public void clearCloseSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x4000L;
    }
    public long useCloseSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x4000L;
        return _CloseSequenceNumber;
    }
    public long getCloseSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _CloseSequenceNumber;
    }
    public void setCloseSequenceNumber(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x4000L;
        _CloseSequenceNumber = value;
    }
    /**
     * Optional nested id: when present, its own notInitializedField result is reported as
     * "DealerId->..." by this class.
     */
    public boolean hasDealerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x8000L) == 0x8000L;
    }
    public void clearDealerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x8000L;
    }
    public UUID useDealerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x8000L;
        if (_DealerId != null) {
            _DealerId.clear();
        } else {
            _DealerId =
                    __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _DealerId;
    }
    public UUID getDealerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _DealerId;
    }
    /**
     * Optional string: its tag 794 is above 127, so computeEncodedSize counts two tag bytes for
     * it.
     */
    public boolean hasOpenReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x10000L) == 0x10000L;
    }
    public void clearOpenReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x10000L;
    }
    public MutableString useOpenReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x10000L;
        if (_OpenReason != null) {
            _OpenReason.clear();
        } else {
            _OpenReason =
                    __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
        }
        return _OpenReason;
    }
    public MutableString getOpenReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _OpenReason;
    }
    public boolean hasCloseReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x20000L) == 0x20000L;
    }
    public void clearCloseReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x20000L;
    }
    public MutableString useCloseReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x20000L;
        if (_CloseReason != null) {
            _CloseReason.clear();
        } else {
            _CloseReason =
                    __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
        }
        return _CloseReason;
    }
    public MutableString getCloseReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _CloseReason;
    }
    /**
     * AccountId is required (bit 0x40000). isInitialized dereferences _AccountId without a
     * presence test because the mask check before it already guarantees the bit.
     */
    public boolean hasAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x40000L) == 0x40000L;
    }
    public void clearAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x40000L;
    }
    public UUID useAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x40000L;
        if (_AccountId != null) {
            _AccountId.clear();
        } else {
            _AccountId =
                    __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _AccountId;
    }
    public UUID getAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AccountId;
    }
    public boolean hasAllocationId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x80000L) == 0x80000L;
    }
    public void clearAllocationId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x80000L;
    }
    public UUID useAllocationId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x80000L;
        if (_AllocationId != null) {
            _AllocationId.clear();
        } else {
            _AllocationId =
                    __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _AllocationId;
    }
    public UUID getAllocationId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AllocationId;
    }
    /**
     * OpenOrderId is required (bit 0x100000). Like DealId and AccountId, its nested UUID must also
     * report itself initialized.
     */
    public boolean hasOpenOrderId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x100000L) == 0x100000L;
    }
    public void clearOpenOrderId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x100000L;
    }
    public UUID useOpenOrderId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x100000L;
        if (_OpenOrderId != null) {
            _OpenOrderId.clear();
        } else {
            _OpenOrderId =
                    __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _OpenOrderId;
    }
    public UUID getOpenOrderId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _OpenOrderId;
    }
    /**
     * Security is required (bit 0x200000), but only its presence is validated. An empty string
     * still passes isInitialized.
     */
    public boolean hasSecurity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x200000L) == 0x200000L;
    }
    public void clearSecurity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x200000L;
    }
    public MutableString useSecurity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x200000L;
        if (_Security != null) {
            _Security.clear();
        } else {
            _Security =
                    __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
        }
        return _Security;
    }
    public MutableString getSecurity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Security;
    }
    /**
     * Side is required (bit 0x400000). On the wire it travels as the number returned by getNumber.
     */
    public boolean hasSide() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x400000L) == 0x400000L;
    }
    public void clearSide() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x400000L;
    }
    /**
     * Sets the bit and returns _Side as it stands. That is null if neither setSide nor readFrom
     * has assigned it, and the previous value if it was only cleared.
     */
    public OrderSideCode useSide() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x400000L;
        return _Side;
    }
    public OrderSideCode getSide() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Side;
    }
    /**
     * Rejects null so that a present Side always has a value that getNumber can encode. No bit is
     * set when the argument is refused.
     */
    public void setSide(OrderSideCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (value == null) {
            throw new IllegalArgumentException("Field 'Side' cannot be set to null.");
        }
        bitMask0 |= 0x400000L;
        _Side = value;
    }
    /**
     * IsStp is required (bit 0x800000). A stored false is a valid present value, so presence must
     * be read from hasIsStp, never from the boolean.
     */
    public boolean hasIsStp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x800000L) == 0x800000L;
    }
    public void clearIsStp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x800000L;
    }
    public boolean useIsStp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x800000L;
        return _IsStp;
    }
    public boolean getIsStp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _IsStp;
    }
    public void setIsStp(boolean value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x800000L;
        _IsStp = value;
    }
    /**
     * OpenPrice (bit 0x1000000) and OpenTime (bit 0x2000000) are the last two required fields, and
     * they make up the top digit 3 of the 0x3f40205 mask.
     */
    public boolean hasOpenPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x1000000L) == 0x1000000L;
    }
    public void clearOpenPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x1000000L;
    }
    public long useOpenPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x1000000L;
        return _OpenPrice;
    }
    public long getOpenPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _OpenPrice;
    }
    public void setOpenPrice(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x1000000L;
        _OpenPrice = value;
    }
    public boolean hasOpenTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x2000000L) == 0x2000000L;
    }
    public void clearOpenTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x2000000L;
    }
    public long useOpenTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x2000000L;
        return _OpenTime;
    }
    public long getOpenTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _OpenTime;
    }
    public void setOpenTime(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x2000000L;
        _OpenTime = value;
    }
    /**
     * Optional nested id with two-byte tag 874. Its inner fields are validated only while bit
     * 0x4000000 is set.
     */
    public boolean hasUserId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x4000000L) == 0x4000000L;
    }
    public void clearUserId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x4000000L;
    }
    public UUID useUserId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x4000000L;
        if (_UserId != null) {
            _UserId.clear();
        } else {
            _UserId =
                    __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _UserId;
    }
    public UUID getUserId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UserId;
    }
    public boolean hasSecurityId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x8000000L) == 0x8000000L;
    }
    public void clearSecurityId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x8000000L;
    }
    public UUID useSecurityId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x8000000L;
        if (_SecurityId != null) {
            _SecurityId.clear();
        } else {
            _SecurityId =
                    __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _SecurityId;
    }
    public UUID getSecurityId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SecurityId;
    }
    /**
     * MarginUsed holds the highest bit in use, 0x10000000, which is bit 28. That leaves bits 29 to
     * 63 of bitMask0 free.
     */
    public boolean hasMarginUsed() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x10000000L) == 0x10000000L;
    }
    public void clearMarginUsed() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x10000000L;
    }
    public long useMarginUsed() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x10000000L;
        return _MarginUsed;
    }
    public long getMarginUsed() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _MarginUsed;
    }
    public void setMarginUsed(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x10000000L;
        _MarginUsed = value;
    }
    /**
     * Combines the mask with each present field by XOR, so absent fields have no effect whatever
     * stale value they hold. This matches equals, which also ignores absent fields, so equal
     * messages hash alike.
     */
    @Override
    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        // Folds the 64-bit mask into 32 bits the way Long.hashCode does. Since only bits 0 to 28
        // are used, the high word is 0 and this reduces to the mask itself.
        hash ^= (int) (bitMask0 ^ (bitMask0 >>> 32));
        if (hasDealId()) {
            hash ^= _DealId.hashCode();
        }
        if (hasCloseOrderId()) {
            hash ^= _CloseOrderId.hashCode();
        }
        if (hasSequenceNumber()) {
            // Same fold for each long value: for example, 0x100000002 has high word 1 and low word
            // 2, giving 1 ^ 2 = 3.
            hash ^= (int) (_SequenceNumber ^ (_SequenceNumber >>> 32));
        }
        if (hasClosePrice()) {
            hash ^= (int) (_ClosePrice ^ (_ClosePrice >>> 32));
        }
        if (hasCloseTime()) {
            hash ^= (int) (_CloseTime ^ (_CloseTime >>> 32));
        }
        if (hasPostBalance()) {
            hash ^= (int) (_PostBalance ^ (_PostBalance >>> 32));
        }
        if (hasRolloverCommission()) {
            hash ^= (int) (_RolloverCommission ^ (_RolloverCommission >>> 32));
        }
        if (hasTradingCommission()) {
            hash ^= (int) (_TradingCommission ^ (_TradingCommission >>> 32));
        }
        if (hasConversionPrice()) {
            hash ^= (int) (_ConversionPrice ^ (_ConversionPrice >>> 32));
        }
        if (hasQuantity()) {
            hash ^= (int) (_Quantity ^ (_Quantity >>> 32));
        }
        if (hasPnl()) {
            hash ^= (int) (_Pnl ^ (_Pnl >>> 32));
        }
        if (hasOpenQuantityInAbc()) {
            hash ^= (int) (_OpenQuantityInAbc ^ (_OpenQuantityInAbc >>> 32));
        }
        if (hasExternalAccountId()) {
            hash ^= _ExternalAccountId.hashCode();
        }
        if (hasGoodTillDate()) {
            hash ^= (int) (_GoodTillDate ^ (_GoodTillDate >>> 32));
        }
        if (hasCloseSequenceNumber()) {
            hash ^= (int) (_CloseSequenceNumber ^ (_CloseSequenceNumber >>> 32));
        }
        if (hasDealerId()) {
            hash ^= _DealerId.hashCode();
        }
        if (hasOpenReason()) {
            hash ^= _OpenReason.hashCode();
        }
        if (hasCloseReason()) {
            hash ^= _CloseReason.hashCode();
        }
        if (hasAccountId()) {
            hash ^= _AccountId.hashCode();
        }
        if (hasAllocationId()) {
            hash ^= _AllocationId.hashCode();
        }
        if (hasOpenOrderId()) {
            hash ^= _OpenOrderId.hashCode();
        }
        if (hasSecurity()) {
            hash ^= _Security.hashCode();
        }
        if (hasSide()) {
            // Uses the wire number of the side rather than the object's identity hash, so the
            // result does not vary between runs.
            hash ^= _Side.getNumber();
        }
        if (hasIsStp()) {
            // 1231 and 1237 are the constants java.lang.Boolean.hashCode uses for true and false.
            hash ^= _IsStp ? 1231 : 1237;
        }
        if (hasOpenPrice()) {
            hash ^= (int) (_OpenPrice ^ (_OpenPrice >>> 32));
        }
        if (hasOpenTime()) {
            hash ^= (int) (_OpenTime ^ (_OpenTime >>> 32));
        }
        if (hasUserId()) {
            hash ^= _UserId.hashCode();
        }
        if (hasSecurityId()) {
            hash ^= _SecurityId.hashCode();
        }
        if (hasMarginUsed()) {
            hash ^= (int) (_MarginUsed ^ (_MarginUsed >>> 32));
        }
        return hash;
    }
    @Override
    public boolean equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null || !(that instanceof DealMessage)) {
            return false;
        }
        return equals((DealMessage) that);
    }
    /**
     * Two messages are equal when they have the same presence mask and every present field
     * matches. Values behind cleared bits are not compared.
     */
    public boolean equals(DealMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        // Checking the masks first means each later has* test is true for both sides, so
        // that.getX() on an object field is non-null whenever this side's is, in the paths shown.
        if (this.bitMask0 != that.bitMask0) {
            return false;
        }
        // Nested ids and strings are compared with their own equals, field by field, and the loop
        // returns at the first mismatch.
        if (hasDealId() && !getDealId().equals(that.getDealId())) {
            return false;
        }
        if (hasCloseOrderId() && !getCloseOrderId().equals(that.getCloseOrderId())) {
            return false;
        }
        if (hasSequenceNumber() && getSequenceNumber() != that.getSequenceNumber()) {
            return false;
        }
        if (hasClosePrice() && getClosePrice() != that.getClosePrice()) {
            return false;
        }
        if (hasCloseTime() && getCloseTime() != that.getCloseTime()) {
            return false;
        }
        if (hasPostBalance() && getPostBalance() != that.getPostBalance()) {
            return false;
        }
        if (hasRolloverCommission() && getRolloverCommission() != that.getRolloverCommission()) {
            return false;
        }
        if (hasTradingCommission() && getTradingCommission() != that.getTradingCommission()) {
            return false;
        }
        if (hasConversionPrice() && getConversionPrice() != that.getConversionPrice()) {
            return false;
        }
        if (hasQuantity() && getQuantity() != that.getQuantity()) {
            return false;
        }
        if (hasPnl() && getPnl() != that.getPnl()) {
            return false;
        }
        if (hasOpenQuantityInAbc() && getOpenQuantityInAbc() != that.getOpenQuantityInAbc()) {
            return false;
        }
        if (hasExternalAccountId() && !getExternalAccountId().equals(that.getExternalAccountId())) {
            return false;
        }
        if (hasGoodTillDate() && getGoodTillDate() != that.getGoodTillDate()) {
            return false;
        }
        if (hasCloseSequenceNumber() && getCloseSequenceNumber() != that.getCloseSequenceNumber()) {
            return false;
        }
        if (hasDealerId() && !getDealerId().equals(that.getDealerId())) {
            return false;
        }
        if (hasOpenReason() && !getOpenReason().equals(that.getOpenReason())) {
            return false;
        }
        if (hasCloseReason() && !getCloseReason().equals(that.getCloseReason())) {
            return false;
        }
        if (hasAccountId() && !getAccountId().equals(that.getAccountId())) {
            return false;
        }
        if (hasAllocationId() && !getAllocationId().equals(that.getAllocationId())) {
            return false;
        }
        if (hasOpenOrderId() && !getOpenOrderId().equals(that.getOpenOrderId())) {
            return false;
        }
        if (hasSecurity() && !getSecurity().equals(that.getSecurity())) {
            return false;
        }
        if (hasSide() && getSide() != that.getSide()) {
            return false;
        }
        if (hasIsStp() && getIsStp() != that.getIsStp()) {
            return false;
        }
        if (hasOpenPrice() && getOpenPrice() != that.getOpenPrice()) {
            return false;
        }
        if (hasOpenTime() && getOpenTime() != that.getOpenTime()) {
            return false;
        }
        if (hasUserId() && !getUserId().equals(that.getUserId())) {
            return false;
        }
        if (hasSecurityId() && !getSecurityId().equals(that.getSecurityId())) {
            return false;
        }
        if (hasMarginUsed() && getMarginUsed() != that.getMarginUsed()) {
            return false;
        }
        return true;
    }
    /**
     * Makes the target mirror this message: present fields are copied and absent ones are cleared
     * in the target. The target ends up with the same mask, and each nested value goes into the
     * target's own objects rather than being shared.
     */
    public void copyTo(DealMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Self-copy must stop here: useDealId on the same instance would clear _DealId before
        // copyTo reads from it, which would wipe the source data.
        if (this == that) {
            return;
        }
        // The target's useDealId clears or allocates the target's UUID from the target's pool, and
        // this message's UUID then copies its content into it.
        if (hasDealId()) {
            getDealId().copyTo(that.useDealId());
        } else {
            // Only the target's bit is dropped, so its old nested object and primitive values stay
            // allocated but count as absent.
            that.clearDealId();
        }
        if (hasCloseOrderId()) {
            getCloseOrderId().copyTo(that.useCloseOrderId());
        } else {
            that.clearCloseOrderId();
        }
        if (hasSequenceNumber()) {
            that.setSequenceNumber(this.getSequenceNumber());
        } else {
            that.clearSequenceNumber();
        }
        if (hasClosePrice()) {
            that.setClosePrice(this.getClosePrice());
        } else {
            that.clearClosePrice();
        }
        if (hasCloseTime()) {
            that.setCloseTime(this.getCloseTime());
        } else {
            that.clearCloseTime();
        }
        if (hasPostBalance()) {
            that.setPostBalance(this.getPostBalance());
        } else {
            that.clearPostBalance();
        }
        if (hasRolloverCommission()) {
            that.setRolloverCommission(this.getRolloverCommission());
        } else {
            that.clearRolloverCommission();
        }
        if (hasTradingCommission()) {
            that.setTradingCommission(this.getTradingCommission());
        } else {
            that.clearTradingCommission();
        }
        if (hasConversionPrice()) {
            that.setConversionPrice(this.getConversionPrice());
        } else {
            that.clearConversionPrice();
        }
        if (hasQuantity()) {
            that.setQuantity(this.getQuantity());
        } else {
            that.clearQuantity();
        }
        if (hasPnl()) {
            that.setPnl(this.getPnl());
        } else {
            that.clearPnl();
        }
        if (hasOpenQuantityInAbc()) {
            that.setOpenQuantityInAbc(this.getOpenQuantityInAbc());
        } else {
            that.clearOpenQuantityInAbc();
        }
        if (hasExternalAccountId()) {
            getExternalAccountId().copyTo(that.useExternalAccountId());
        } else {
            that.clearExternalAccountId();
        }
        if (hasGoodTillDate()) {
            that.setGoodTillDate(this.getGoodTillDate());
        } else {
            that.clearGoodTillDate();
        }
        if (hasCloseSequenceNumber()) {
            that.setCloseSequenceNumber(this.getCloseSequenceNumber());
        } else {
            that.clearCloseSequenceNumber();
        }
        if (hasDealerId()) {
            getDealerId().copyTo(that.useDealerId());
        } else {
            that.clearDealerId();
        }
        if (hasOpenReason()) {
            getOpenReason().copyTo(that.useOpenReason());
        } else {
            that.clearOpenReason();
        }
        if (hasCloseReason()) {
            getCloseReason().copyTo(that.useCloseReason());
        } else {
            that.clearCloseReason();
        }
        if (hasAccountId()) {
            getAccountId().copyTo(that.useAccountId());
        } else {
            that.clearAccountId();
        }
        if (hasAllocationId()) {
            getAllocationId().copyTo(that.useAllocationId());
        } else {
            that.clearAllocationId();
        }
        if (hasOpenOrderId()) {
            getOpenOrderId().copyTo(that.useOpenOrderId());
        } else {
            that.clearOpenOrderId();
        }
        if (hasSecurity()) {
            getSecurity().copyTo(that.useSecurity());
        } else {
            that.clearSecurity();
        }
        if (hasSide()) {
            that.setSide(this.getSide());
        } else {
            that.clearSide();
        }
        if (hasIsStp()) {
            that.setIsStp(this.getIsStp());
        } else {
            that.clearIsStp();
        }
        if (hasOpenPrice()) {
            that.setOpenPrice(this.getOpenPrice());
        } else {
            that.clearOpenPrice();
        }
        if (hasOpenTime()) {
            that.setOpenTime(this.getOpenTime());
        } else {
            that.clearOpenTime();
        }
        if (hasUserId()) {
            getUserId().copyTo(that.useUserId());
        } else {
            that.clearUserId();
        }
        if (hasSecurityId()) {
            getSecurityId().copyTo(that.useSecurityId());
        } else {
            that.clearSecurityId();
        }
        if (hasMarginUsed()) {
            that.setMarginUsed(this.getMarginUsed());
        } else {
            that.clearMarginUsed();
        }
    }
    /**
     * Succeeds only when all ten required fields are present and every present nested id reports
     * itself initialized. computeEncodedSize relies on this before touching any required field.
     */
    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // 0x3f40205 is the sum of the required bits: 0x1 DealId, 0x4 SequenceNumber, 0x200
        // Quantity, 0x40000 AccountId, 0x100000 OpenOrderId, 0x200000 Security, 0x400000 Side,
        // 0x800000 IsStp, 0x1000000 OpenPrice and 0x2000000 OpenTime. Any one of them missing
        // makes the masked value differ.
        if ((bitMask0 & 0x3f40205L) != 0x3f40205L) {
            return false;
        }
        // No presence test is needed for required nested ids because the mask test above has
        // passed. In the paths shown, their bits are set only by use* or readFrom, both of which
        // allocate the object first.
        if (!_DealId.isInitialized()) {
            return false;
        }
        // Optional nested ids are validated only when present, so an absent CloseOrderId never
        // blocks encoding.
        if (hasCloseOrderId() && !_CloseOrderId.isInitialized()) {
            return false;
        }
        if (hasDealerId() && !_DealerId.isInitialized()) {
            return false;
        }
        if (!_AccountId.isInitialized()) {
            return false;
        }
        if (hasAllocationId() && !_AllocationId.isInitialized()) {
            return false;
        }
        if (!_OpenOrderId.isInitialized()) {
            return false;
        }
        if (hasUserId() && !_UserId.isInitialized()) {
            return false;
        }
        if (hasSecurityId() && !_SecurityId.isInitialized()) {
            return false;
        }
        return true;
    }
    /**
     * Explains why isInitialized failed by returning the first missing or invalid field in
     * field-number order. A nested problem comes back as a path: for example, "AccountId->"
     * followed by the nested field name. It returns null when nothing is wrong, and
     * computeEncodedSize uses this as its exception message.
     */
    public String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (!hasDealId()) {
            return "DealId";
        }
        // Required nested ids get both checks: first presence, then the nested id's own
        // notInitializedField result.
        String result = _DealId.notInitializedField();
        if(result != null) {
            return "DealId" + "->" + result;
        }
        if (hasCloseOrderId()) {
            result = _CloseOrderId.notInitializedField();
            if(result != null) {
                return "CloseOrderId" + "->" + result;
            }
        }
        // Scalar required fields can only be missing, never invalid, so a missing bit is reported
        // by name alone. For example, a message holding a valid DealId but no SequenceNumber
        // returns "SequenceNumber".
        if (!hasSequenceNumber()) {
            return "SequenceNumber";
        }
        if (!hasQuantity()) {
            return "Quantity";
        }
        if (hasDealerId()) {
            result = _DealerId.notInitializedField();
            if(result != null) {
                return "DealerId" + "->" + result;
            }
        }
        if (!hasAccountId()) {
            return "AccountId";
        }
        result = _AccountId.notInitializedField();
        if(result != null) {
            return "AccountId" + "->" + result;
        }
        if (hasAllocationId()) {
            result = _AllocationId.notInitializedField();
            if(result != null) {
                return "AllocationId" + "->" + result;
            }
        }
        if (!hasOpenOrderId()) {
            return "OpenOrderId";
        }
        result = _OpenOrderId.notInitializedField();
        if(result != null) {
            return "OpenOrderId" + "->" + result;
        }
        // The string and scalar fields that follow have no nested checks, so only their presence
        // bits are tested.
        if (!hasSecurity()) {
            return "Security";
        }
        if (!hasSide()) {
            return "Side";
        }
        if (!hasIsStp()) {
            return "IsStp";
        }
        if (!hasOpenPrice()) {
            return "OpenPrice";
        }
        if (!hasOpenTime()) {
            return "OpenTime";
        }
        if (hasUserId()) {
            result = _UserId.notInitializedField();
            if(result != null) {
                return "UserId" + "->" + result;
            }
        }
        if (hasSecurityId()) {
            result = _SecurityId.notInitializedField();
            if(result != null) {
                return "SecurityId" + "->" + result;
            }
        }
        // Reached only when every required field is present and every present nested id is valid,
        // which is the same condition under which isInitialized returns true.
        return null;
    }
    /**
     * Resets the message for reuse: every bit is dropped and each allocated nested object is
     * emptied but kept, so later use* calls need no checkout. Primitive fields and _Side keep
     * their old values behind the cleared bits.
     */
    public void clear() {
        // With no assertion here, clear can also run on a pooled instance whose slot is negative,
        // unlike the accessors.
        bitMask0 = 0;
        if (_DealId != null) {
            _DealId.clear();
        }
        if (_CloseOrderId != null) {
            _CloseOrderId.clear();
        }
        if (_ExternalAccountId != null) {
            _ExternalAccountId.clear();
        }
        if (_DealerId != null) {
            _DealerId.clear();
        }
        if (_OpenReason != null) {
            _OpenReason.clear();
        }
        if (_CloseReason != null) {
            _CloseReason.clear();
        }
        if (_AccountId != null) {
            _AccountId.clear();
        }
        if (_AllocationId != null) {
            _AllocationId.clear();
        }
        if (_OpenOrderId != null) {
            _OpenOrderId.clear();
        }
        if (_Security != null) {
            _Security.clear();
        }
        if (_UserId != null) {
            _UserId.clear();
        }
        if (_SecurityId != null) {
            _SecurityId.clear();
        }
    }
    /**
     * Releases nested objects: pooled ones go back through checkIn*, and all references are nulled
     * so later use* calls must allocate again. The mask and primitive fields are left as they are.
     */
    public void destroy() {
        if (_DealId != null) {
            // A standalone message has no pool, so its nested objects are just dropped for the
            // garbage collector.
            if (__Creator != null) {
                __Creator.checkInUUID(_DealId);
            }
            _DealId = null;
        }
        if (_CloseOrderId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_CloseOrderId);
            }
            _CloseOrderId = null;
        }
        if (_ExternalAccountId != null) {
            if (__Creator != null) {
                __Creator.checkInMutableString(_ExternalAccountId);
            }
            _ExternalAccountId = null;
        }
        if (_DealerId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_DealerId);
            }
            _DealerId = null;
        }
        if (_OpenReason != null) {
            if (__Creator != null) {
                __Creator.checkInMutableString(_OpenReason);
            }
            _OpenReason = null;
        }
        if (_CloseReason != null) {
            if (__Creator != null) {
                __Creator.checkInMutableString(_CloseReason);
            }
            _CloseReason = null;
        }
        if (_AccountId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_AccountId);
            }
            _AccountId = null;
        }
        if (_AllocationId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_AllocationId);
            }
            _AllocationId = null;
        }
        if (_OpenOrderId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_OpenOrderId);
            }
            _OpenOrderId = null;
        }
        if (_Security != null) {
            if (__Creator != null) {
                __Creator.checkInMutableString(_Security);
            }
            _Security = null;
        }
        if (_UserId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_UserId);
            }
            _UserId = null;
        }
        if (_SecurityId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_SecurityId);
            }
            _SecurityId = null;
        }
    }
    /**
     * Returns the exact byte count that writeTo will produce for the body, without the outer
     * length prefix. writeDelimitedTo writes that count first, so each term here must follow
     * writeTo field for field.
     */
    @Override
    public int computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Validation happens here rather than in writeTo, so any encode that goes through
        // writeDelimitedTo fails with the name of the first missing field before any byte is
        // written.
        if (!this.isInitialized()) {
            throw new IllegalStateException(notInitializedField());
        }
        int size = 0;
        // One byte for tag 10. Tags up to 127 take one byte and larger ones two, which is why
        // fields numbered 99 and up add 2 below.
        size += 1;
        int fieldSize = _DealId.computeEncodedSize();
        // A nested id is written delimited: a length prefix sized by computeUInt32Size, followed
        // by its body of fieldSize bytes.
        size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        if ((bitMask0 & 0x2L) == 0x2L) {
            size += 1;
            int fieldSize0 = _CloseOrderId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize0) + fieldSize0;
        }
        size += 1;
        // Required scalars are counted unconditionally, each with a one-byte tag plus the
        // variable-length size of its value.
        size += ProtocolWriter.computeUInt64Size(_SequenceNumber);
        if ((bitMask0 & 0x8L) == 0x8L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_ClosePrice);
        }
        if ((bitMask0 & 0x10L) == 0x10L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_CloseTime);
        }
        if ((bitMask0 & 0x20L) == 0x20L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_PostBalance);
        }
        if ((bitMask0 & 0x40L) == 0x40L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_RolloverCommission);
        }
        if ((bitMask0 & 0x80L) == 0x80L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_TradingCommission);
        }
        if ((bitMask0 & 0x100L) == 0x100L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_ConversionPrice);
        }
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_Quantity);
        if ((bitMask0 & 0x400L) == 0x400L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_Pnl);
        }
        if ((bitMask0 & 0x800L) == 0x800L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_OpenQuantityInAbc);
        }
        if ((bitMask0 & 0x1000L) == 0x1000L) {
            size += 1;
            // Strings are counted by their UTF-8 byte length, not their character count, because
            // the length prefix writeString emits counts bytes.
            int fieldSize0 = _ExternalAccountId.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize0) + fieldSize0;
        }
        if ((bitMask0 & 0x2000L) == 0x2000L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_GoodTillDate);
        }
        if ((bitMask0 & 0x4000L) == 0x4000L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_CloseSequenceNumber);
        }
        if ((bitMask0 & 0x8000L) == 0x8000L) {
            size += 1;
            int fieldSize0 = _DealerId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize0) + fieldSize0;
        }
        if ((bitMask0 & 0x10000L) == 0x10000L) {
            // Tag 794 for field 99 exceeds 127, so it needs two bytes. This holds for every field
            // from 99 on.
            size += 2;
            int fieldSize0 = _OpenReason.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize0) + fieldSize0;
        }
        if ((bitMask0 & 0x20000L) == 0x20000L) {
            size += 2;
            int fieldSize0 = _CloseReason.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize0) + fieldSize0;
        }
        size += 2;
        int fieldSize1 = _AccountId.computeEncodedSize();
        size += ProtocolWriter.computeUInt32Size(fieldSize1) + fieldSize1;
        if ((bitMask0 & 0x80000L) == 0x80000L) {
            size += 2;
            int fieldSize2 = _AllocationId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        size += 2;
        int fieldSize3 = _OpenOrderId.computeEncodedSize();
        size += ProtocolWriter.computeUInt32Size(fieldSize3) + fieldSize3;
        size += 2;
        int fieldSize4 = _Security.getUTF8ByteLength();
        size += ProtocolWriter.computeUInt32Size(fieldSize4) + fieldSize4;
        size += 2;
        // Side is sized by its wire number, the same value writeTo passes to writeUInt32.
        size += ProtocolWriter.computeUInt32Size(_Side.getNumber());
        // IsStp takes two tag bytes for 848 plus one byte for the value, matching the single
        // writeByte in writeTo.
        size += 2;
        size += 1;
        size += 2;
        size += ProtocolWriter.computeUInt64Size(_OpenPrice);
        size += 2;
        size += ProtocolWriter.computeUInt64Size(_OpenTime);
        if ((bitMask0 & 0x4000000L) == 0x4000000L) {
            size += 2;
            int fieldSize5 = _UserId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize5) + fieldSize5;
        }
        if ((bitMask0 & 0x8000000L) == 0x8000000L) {
            size += 2;
            int fieldSize6 = _SecurityId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize6) + fieldSize6;
        }
        if ((bitMask0 & 0x10000000L) == 0x10000000L) {
            size += 2;
            size += ProtocolWriter.computeUInt64Size(_MarginUsed);
        }
        // For example, a message with only the ten required fields set has ten tag terms: three
        // one-byte tags for fields 1, 3 and 10, and seven two-byte tags for fields 101 to 108.
        // That is 17 tag bytes before any values and lengths.
        return size;
    }
    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        // A value of -1 here means end of input and not a data byte. In that case the message is
        // left untouched.
        final int firstByte = reader.readRawByte();
        if (firstByte == -1) {
            return false;
        }
        // The byte already read becomes the start of the length prefix, so the prefix is decoded
        // without putting that byte back.
        final int size = reader.readRawUInt32((byte) firstByte);
        // The reader is limited to this message's size bytes while readFrom runs, and the old
        // limit is saved so it can be restored.
        final int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        // Restores the outer limit so that a later read of the next message or of an enclosing
        // field is not confined to this one. If readFrom throws, this line is skipped.
        reader.popByteLimit(oldByteLimit);
        return true;
    }
    @Override
    public void readFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        boolean done = false;
        while (!done) {
            // Each tag is the field number times 8 plus a wire type, as in the Protocol Buffers
            // wire format: type 0 for scalars and 2 for length-delimited ids and strings.
            int number = reader.readTag();
            switch (number) {
                // Tag 0 ends the loop, and it is the only way out apart from an exception.
                case 0:
                    done = true;
                    break;
                // 10 = 1 * 8 + 2: field 1 with a length-delimited payload. The nested id reads its
                // own length prefix.
                case 10: { // 1:DealId:required

                     useDealId().readDelimitedFrom(reader); bitMask0 |= 0x1L;

                    break;
                }
                case 18: { // 2:CloseOrderId:optional

                     useCloseOrderId().readDelimitedFrom(reader); bitMask0 |= 0x2L;

                    break;
                }
                case 24: { // 3:SequenceNumber:required
                    // 24 = 3 * 8 + 0: field 3 as a plain variable-length scalar.
                    _SequenceNumber = reader.readUInt64(); bitMask0 |= 0x4L;
                    break;
                }
                case 32: { // 4:ClosePrice:optional
                    _ClosePrice = reader.readUInt64(); bitMask0 |= 0x8L;
                    break;
                }
                case 40: { // 5:CloseTime:optional
                    _CloseTime = reader.readUInt64(); bitMask0 |= 0x10L;
                    break;
                }
                case 48: { // 6:PostBalance:optional
                    _PostBalance = reader.readUInt64(); bitMask0 |= 0x20L;
                    break;
                }
                case 56: { // 7:RolloverCommission:optional
                    _RolloverCommission = reader.readUInt64(); bitMask0 |= 0x40L;
                    break;
                }
                case 64: { // 8:TradingCommission:optional
                    _TradingCommission = reader.readUInt64(); bitMask0 |= 0x80L;
                    break;
                }
                case 72: { // 9:ConversionPrice:optional
                    _ConversionPrice = reader.readUInt64(); bitMask0 |= 0x100L;
                    break;
                }
                case 80: { // 10:Quantity:required
                    _Quantity = reader.readUInt64(); bitMask0 |= 0x200L;
                    break;
                }
                case 88: { // 11:Pnl:optional
                    _Pnl = reader.readUInt64(); bitMask0 |= 0x400L;
                    break;
                }
                case 96: { // 12:OpenQuantityInAbc:optional
                    _OpenQuantityInAbc = reader.readUInt64(); bitMask0 |= 0x800L;
                    break;
                }
                case 106: { // 13:ExternalAccountId:optional

                    // Strings are allocated or cleared here directly rather than through
                    // useExternalAccountId, and the bit is set only after readString returns.
                    if (_ExternalAccountId == null) {
                        _ExternalAccountId =
                                __Creator != null
                                        ? __Creator.checkOutMutableString()
                                        : new MutableString();
                    } else {
                        _ExternalAccountId.clear();
                    }
                    reader.readString((_ExternalAccountId));
                     bitMask0 |= 0x1000L;

                    break;
                }
                case 112: { // 14:GoodTillDate:optional
                    _GoodTillDate = reader.readUInt64(); bitMask0 |= 0x2000L;
                    break;
                }
                case 120: { // 15:CloseSequenceNumber:optional
                    _CloseSequenceNumber = reader.readUInt64(); bitMask0 |= 0x4000L;
                    break;
                }
                // 122 = 15 * 8 + 2, while 120 = 15 * 8 + 0. The two cases differ only in wire
                // type, so each tag still selects exactly one field.
                case 122: { // 15:DealerId:optional

                     useDealerId().readDelimitedFrom(reader); bitMask0 |= 0x8000L;

                    break;
                }
                // 794 = 99 * 8 + 2, so field 99 is a length-delimited string.
                case 794: { // 99:OpenReason:optional

                    if (_OpenReason == null) {
                        _OpenReason =
                                __Creator != null
                                        ? __Creator.checkOutMutableString()
                                        : new MutableString();
                    } else {
                        _OpenReason.clear();
                    }
                    reader.readString((_OpenReason));
                     bitMask0 |= 0x10000L;

                    break;
                }
                case 802: { // 100:CloseReason:optional

                    if (_CloseReason == null) {
                        _CloseReason =
                                __Creator != null
                                        ? __Creator.checkOutMutableString()
                                        : new MutableString();
                    } else {
                        _CloseReason.clear();
                    }
                    reader.readString((_CloseReason));
                     bitMask0 |= 0x20000L;

                    break;
                }
                case 810: { // 101:AccountId:required

                     useAccountId().readDelimitedFrom(reader); bitMask0 |= 0x40000L;

                    break;
                }
                case 818: { // 102:AllocationId:optional

                     useAllocationId().readDelimitedFrom(reader); bitMask0 |= 0x80000L;

                    break;
                }
                case 826: { // 103:OpenOrderId:required

                     useOpenOrderId().readDelimitedFrom(reader); bitMask0 |= 0x100000L;

                    break;
                }
                case 834: { // 104:Security:required

                    if (_Security == null) {
                        _Security =
                                __Creator != null
                                        ? __Creator.checkOutMutableString()
                                        : new MutableString();
                    } else {
                        _Security.clear();
                    }
                    reader.readString((_Security));
                     bitMask0 |= 0x200000L;

                    break;
                }
                case 840: { // 105:Side:required
                    // The wire number is mapped back through OrderSideCode.valueOf, and a number
                    // with no constant stops decoding with an exception instead of storing null.
                    int value = reader.readUInt32();
                    _Side = OrderSideCode.valueOf(value);
                    if (_Side == null) {
                        throw new IllegalStateException(
                                "Enumeration 'OrderSideCode' does not have value " + value);

                    }
                    bitMask0 |= 0x400000L;
                    break;
                }
                case 848: { // 106:IsStp:required
                    // 848 = 106 * 8 + 0. The boolean arrives as a scalar, and writeTo sends it as
                    // a single byte of 1 or 0.
                    _IsStp = reader.readBoolean(); bitMask0 |= 0x800000L;
                    break;
                }
                case 856: { // 107:OpenPrice:required
                    _OpenPrice = reader.readUInt64(); bitMask0 |= 0x1000000L;
                    break;
                }
                case 864: { // 108:OpenTime:required
                    _OpenTime = reader.readUInt64(); bitMask0 |= 0x2000000L;
                    break;
                }
                case 874: { // 109:UserId:optional

                     useUserId().readDelimitedFrom(reader); bitMask0 |= 0x4000000L;

                    break;
                }
                case 882: { // 110:SecurityId:optional

                     useSecurityId().readDelimitedFrom(reader); bitMask0 |= 0x8000000L;

                    break;
                }
                case 888: { // 111:MarginUsed:optional
                    _MarginUsed = reader.readUInt64(); bitMask0 |= 0x10000000L;
                    break;
                }


                // Any tag not listed above aborts decoding, so input carrying a field this class
                // does not know is rejected rather than skipped.
                default: {
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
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
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }
    @Override
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        // Field order here follows field numbers and must stay in step with the sum in
        // computeEncodedSize, which the length prefix already promised.
        writer.writeUInt32(10); // 1:DealId:required

         _DealId.writeDelimitedTo(writer);

        // Optional fields are emitted only when their bit is set, by the same bit tests
        // computeEncodedSize uses.
        if ((bitMask0 & 0x2L) == 0x2L) {
            writer.writeUInt32(18); // 2:CloseOrderId:optional

             _CloseOrderId.writeDelimitedTo(writer);

        }
        writer.writeUInt32(24); // 3:SequenceNumber:required
        writer.writeUInt64(_SequenceNumber);
        if ((bitMask0 & 0x8L) == 0x8L) {
            writer.writeUInt32(32); // 4:ClosePrice:optional
            writer.writeUInt64(_ClosePrice);
        }
        if ((bitMask0 & 0x10L) == 0x10L) {
            writer.writeUInt32(40); // 5:CloseTime:optional
            writer.writeUInt64(_CloseTime);
        }
        if ((bitMask0 & 0x20L) == 0x20L) {
            writer.writeUInt32(48); // 6:PostBalance:optional
            writer.writeUInt64(_PostBalance);
        }
        if ((bitMask0 & 0x40L) == 0x40L) {
            writer.writeUInt32(56); // 7:RolloverCommission:optional
            writer.writeUInt64(_RolloverCommission);
        }
        if ((bitMask0 & 0x80L) == 0x80L) {
            writer.writeUInt32(64); // 8:TradingCommission:optional
            writer.writeUInt64(_TradingCommission);
        }
        if ((bitMask0 & 0x100L) == 0x100L) {
            writer.writeUInt32(72); // 9:ConversionPrice:optional
            writer.writeUInt64(_ConversionPrice);
        }
        writer.writeUInt32(80); // 10:Quantity:required
        writer.writeUInt64(_Quantity);
        if ((bitMask0 & 0x400L) == 0x400L) {
            writer.writeUInt32(88); // 11:Pnl:optional
            writer.writeUInt64(_Pnl);
        }
        if ((bitMask0 & 0x800L) == 0x800L) {
            writer.writeUInt32(96); // 12:OpenQuantityInAbc:optional
            writer.writeUInt64(_OpenQuantityInAbc);
        }
        if ((bitMask0 & 0x1000L) == 0x1000L) {
            writer.writeUInt32(106); // 13:ExternalAccountId:optional
            // writeString emits the UTF-8 length prefix and bytes that computeEncodedSize counted
            // through getUTF8ByteLength.
            writer.writeString(_ExternalAccountId);
        }
        if ((bitMask0 & 0x2000L) == 0x2000L) {
            writer.writeUInt32(112); // 14:GoodTillDate:optional
            writer.writeUInt64(_GoodTillDate);
        }
        if ((bitMask0 & 0x4000L) == 0x4000L) {
            writer.writeUInt32(120); // 15:CloseSequenceNumber:optional
            writer.writeUInt64(_CloseSequenceNumber);
        }
        if ((bitMask0 & 0x8000L) == 0x8000L) {
            writer.writeUInt32(122); // 15:DealerId:optional

             _DealerId.writeDelimitedTo(writer);

        }
        if ((bitMask0 & 0x10000L) == 0x10000L) {
            writer.writeUInt32(794); // 99:OpenReason:optional
            writer.writeString(_OpenReason);
        }
        if ((bitMask0 & 0x20000L) == 0x20000L) {
            writer.writeUInt32(802); // 100:CloseReason:optional
            writer.writeString(_CloseReason);
        }
        writer.writeUInt32(810); // 101:AccountId:required

         _AccountId.writeDelimitedTo(writer);

        if ((bitMask0 & 0x80000L) == 0x80000L) {
            writer.writeUInt32(818); // 102:AllocationId:optional

             _AllocationId.writeDelimitedTo(writer);

        }
        writer.writeUInt32(826); // 103:OpenOrderId:required

         _OpenOrderId.writeDelimitedTo(writer);

        writer.writeUInt32(834); // 104:Security:required
        writer.writeString(_Security);
        writer.writeUInt32(840); // 105:Side:required
        writer.writeUInt32(_Side.getNumber());
        writer.writeUInt32(848); // 106:IsStp:required
        // A single byte, 1 for true and 0 for false, which accounts for the one value byte counted
        // in computeEncodedSize.
        writer.writeByte(_IsStp ? (byte)1 : 0);
        writer.writeUInt32(856); // 107:OpenPrice:required
        writer.writeUInt64(_OpenPrice);
        writer.writeUInt32(864); // 108:OpenTime:required
        writer.writeUInt64(_OpenTime);
        if ((bitMask0 & 0x4000000L) == 0x4000000L) {
            writer.writeUInt32(874); // 109:UserId:optional

             _UserId.writeDelimitedTo(writer);

        }
        if ((bitMask0 & 0x8000000L) == 0x8000000L) {
            writer.writeUInt32(882); // 110:SecurityId:optional

             _SecurityId.writeDelimitedTo(writer);

        }
        if ((bitMask0 & 0x10000000L) == 0x10000000L) {
            writer.writeUInt32(888); // 111:MarginUsed:optional
            writer.writeUInt64(_MarginUsed);
        }
    }
    @Override
    public String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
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
        if (hasOpenQuantityInAbc()) {
            builder.append(" OpenQuantityInAbc = ");
            builder.append(_OpenQuantityInAbc);
        }
        if (hasExternalAccountId()) {
            builder.append(" ExternalAccountId = ");
            builder.append("\"");
            builder.append(_ExternalAccountId.toString());
            builder.append("\"");
         }
        if (hasGoodTillDate()) {
            builder.append(" GoodTillDate = ");
            builder.append(_GoodTillDate);
        }
        if (hasCloseSequenceNumber()) {
            builder.append(" CloseSequenceNumber = ");
            builder.append(_CloseSequenceNumber);
        }
        if (hasDealerId()) {
            builder.append(" DealerId = ");
            builder.append(_DealerId.toString());
        }
        if (hasOpenReason()) {
            builder.append(" OpenReason = ");
            builder.append("\"");
            builder.append(_OpenReason.toString());
            builder.append("\"");
         }
        if (hasCloseReason()) {
            builder.append(" CloseReason = ");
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
        if (hasOpenOrderId()) {
            builder.append(" OpenOrderId = ");
            builder.append(_OpenOrderId.toString());
        }
        if (hasSecurity()) {
            builder.append(" Security = ");
            builder.append("\"");
            builder.append(_Security.toString());
            builder.append("\"");
         }
        if (hasSide()) {
            builder.append(" Side = ");
            // Side is appended through its own string form, not its wire number, whereas hashCode
            // and writeTo use the number.
            builder.append(_Side);
        }
        if (hasIsStp()) {
            builder.append(" IsStp = ");
            builder.append(_IsStp);
        }
        if (hasOpenPrice()) {
            builder.append(" OpenPrice = ");
            builder.append(_OpenPrice);
        }
        if (hasOpenTime()) {
            builder.append(" OpenTime = ");
            builder.append(_OpenTime);
        }
        if (hasUserId()) {
            builder.append(" UserId = ");
            builder.append(_UserId.toString());
        }
        if (hasSecurityId()) {
            builder.append(" SecurityId = ");
            builder.append(_SecurityId.toString());
        }
        if (hasMarginUsed()) {
            builder.append(" MarginUsed = ");
            builder.append(_MarginUsed);
        }
        // The closing brace follows a space, so the output is symmetric with the "{" and the "
        // Name = " prefixes.
        builder.append(" }");
        return builder.toString();
    }
    /**
     * Returns a new message with the same present fields. A pooled message draws the copy from its
     * own pool, and the caller must release that copy separately from this one.
     */
    public DealMessage duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // A standalone message yields a standalone copy, so the copy's nested objects are also
        // allocated with new.
        DealMessage copy =
                __Creator != null ? __Creator.checkOutDealMessage() : new DealMessage();
        this.copyTo(copy);
        return copy;
    }
    @Override
    public void appendTo(final GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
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
        if (hasOpenQuantityInAbc()) {
            builder.append(" OpenQuantityInAbc = ");
            builder.append(_OpenQuantityInAbc);
        }
        if (hasExternalAccountId()) {
            builder.append(" ExternalAccountId = ");
            builder.append("\"");
            // The quotes around string fields match toString, so both outputs read the same.
            builder.append(_ExternalAccountId);
            builder.append("\"");
         }
        if (hasGoodTillDate()) {
            builder.append(" GoodTillDate = ");
            builder.append(_GoodTillDate);
        }
        if (hasCloseSequenceNumber()) {
            builder.append(" CloseSequenceNumber = ");
            builder.append(_CloseSequenceNumber);
        }
        if (hasDealerId()) {
            builder.append(" DealerId = ");
            builder.append(_DealerId);
        }
        if (hasOpenReason()) {
            builder.append(" OpenReason = ");
            builder.append("\"");
            builder.append(_OpenReason);
            builder.append("\"");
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
        if (hasOpenOrderId()) {
            builder.append(" OpenOrderId = ");
            builder.append(_OpenOrderId);
        }
        if (hasSecurity()) {
            builder.append(" Security = ");
            builder.append("\"");
            builder.append(_Security);
            builder.append("\"");
         }
        if (hasSide()) {
            builder.append(" Side = ");
            builder.append(_Side);
        }
        if (hasIsStp()) {
            builder.append(" IsStp = ");
            builder.append(_IsStp);
        }
        if (hasOpenPrice()) {
            builder.append(" OpenPrice = ");
            builder.append(_OpenPrice);
        }
        if (hasOpenTime()) {
            builder.append(" OpenTime = ");
            builder.append(_OpenTime);
        }
        if (hasUserId()) {
            builder.append(" UserId = ");
            builder.append(_UserId);
        }
        if (hasSecurityId()) {
            builder.append(" SecurityId = ");
            builder.append(_SecurityId);
        }
        if (hasMarginUsed()) {
            builder.append(" MarginUsed = ");
            builder.append(_MarginUsed);
        }
        // The builder is not finished or returned here, so committing the log entry is left to the
        // caller.
        builder.append(" }");
    }
}
