/*
 * Represents one order record as a reusable message whose forty values are each marked present by
 * one bit of a single long, with has, clear, use and get accessors plus set for numbers, flags and
 * codes. UUID and MutableString values come from the creating pool, or from new when there is
 * none; they are kept across clear() and handed back by destroy(). hashCode, equals, copyTo,
 * toString and appendTo look only at present values. Writing runs computeEncodedSize (which first
 * checks the required bits), then a length prefix, then writeTo's tagged values; readDelimitedFrom
 * and readFrom rebuild values tag by tag, so sizing, writing and reading must change together.
 */
package lansaren.tradingserver.protocol.external;

public class OrderMessage extends lansaren.tradingserver.protocol.PoolableObject implements lansaren.tradingserver.protocol.ProtocolMessage, org.gflogger.Loggable {

    /**
     * Presence flags: bit n is set when the n-th declared value is present, from OrderId at bit 0
     * (1L) to OrderChangeId at bit 39 (549755813888L). Presence is decided only by this mask,
     * never by field content, so clearing a value leaves its old content in place.
     */
    private long                        __BitMask0;
    /**
     * Pool that supplies and takes back nested UUID and MutableString objects and duplicate
     * copies; when null, those objects come from new and destroy() simply drops them.
     */
    protected ExternalProtocol.Pool     __Creator;
    /**
     * Required (bit 0, tag 0xa); null until the first useOrderId() or read, then kept and reused
     * until destroy().
     */
    private lansaren.tradingserver.protocol.common.UUID                 _OrderId;
    private long                        _SequenceNumber;
    /**
     * Required code (bit 2, tag 0x18); null on a fresh message until set or read, and
     * setOrderStatus refuses null.
     */
    private lansaren.tradingserver.protocol.common.OrderStatusCode      _OrderStatus;
    private long                        _TerminationTime;
    /**
     * The only value sized, written and read with the SInt64 routines (tag 0x28); every other
     * 64-bit number uses the UInt64 ones.
     */
    private long                        _ExecutionPrice;
    /**
     * Optional text (bit 5, tag 0x32) held in a reusable MutableString, filled in place by
     * useRejectionReason() or by readString in readFrom.
     */
    private lansaren.tradingserver.protocol.MutableString               _RejectionReason;
    private long                        _Quantity;
    private long                        _LimitPrice;
    private long                        _StopPrice;
    private long                        _StopLossAmount;
    private long                        _StopLossPrice;
    private long                        _TakeProfitAmount;
    private long                        _TakeProfitPrice;
    private lansaren.tradingserver.protocol.common.UUID                 _DealerId;
    private long                        _ReceiptTime;
    private lansaren.tradingserver.protocol.MutableString               _ExternalAccountId;
    private long                        _ClosedDealPnl;
    private long                        _ClosedDealRolloverCommission;
    private long                        _ClosedDealTradingCommission;
    private long                        _CloseDealConversionPrice;
    private long                        _DealSequenceNumber;
    private long                        _DealGoodTillDate;
    private long                        _DealOpenQuantityInAbc;
    private long                        _TerminationSequenceNumber;
    /**
     * Optional flag (bit 24, tag 0xc8); its presence bit is separate from its value, so false and
     * absent are different states.
     */
    private boolean                     _IsDealerMode;
    /**
     * Required identifier (bit 25); the first value in the higher tag range that starts at 0x32a.
     */
    private lansaren.tradingserver.protocol.common.UUID                 _AccountId;
    private lansaren.tradingserver.protocol.common.UUID                 _DealId;
    /**
     * Required text (bit 27, tag 0x33a); isInitialized checks only its bit, with no nested check
     * on the MutableString.
     */
    private lansaren.tradingserver.protocol.MutableString               _Security;
    /**
     * Required code (bit 28, tag 0x340).
     */
    private lansaren.tradingserver.protocol.common.OrderTypeCode        _OrderType;
    /**
     * Optional code (bit 29, tag 0x348).
     */
    private lansaren.tradingserver.protocol.common.OrderSideCode        _OrderSide;
    /**
     * Required code (bit 30, tag 0x350).
     */
    private lansaren.tradingserver.protocol.common.TimeInForceCode      _TimeInForce;
    private long                        _ExpirationTime;
    /**
     * Required (bit 32, tag 0x360); its mask, 4294967296L, is the first that needs more than 32
     * bits.
     */
    private long                        _SubmissionTime;
    private lansaren.tradingserver.protocol.MutableString               _SubmissionReason;
    /**
     * Required identifier (bit 34, tag 0x372).
     */
    private lansaren.tradingserver.protocol.common.UUID                 _UserId;
    private lansaren.tradingserver.protocol.common.UUID                 _SecurityId;
    private lansaren.tradingserver.protocol.MutableString               _ClientOrderId;
    /**
     * Required flag (bit 37, tag 0x388); writeTo always emits it, so it must be made present
     * before encoding even when its value is false.
     */
    private boolean                     _IsOpenDeal;
    private lansaren.tradingserver.protocol.common.UUID                 _QuoteId;
    private lansaren.tradingserver.protocol.common.UUID                 _OrderChangeId;

    /**
     * Tests bit 0 (1L); a required value, so isInitialized fails while this is false.
     */
    public boolean hasOrderId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 1L) == 1L;
    }

    /**
     * Drops only bit 0; the UUID object and its content stay, so getOrderId() keeps returning it
     * and a later useOrderId() reuses it after emptying it.
     */
    public void clearOrderId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~1L;
    }

    /**
     * Marks OrderId present and returns an emptied UUID for the caller to fill in place; copyTo
     * and readFrom fill it this way. The returned object belongs to this message and is the same
     * one getOrderId() returns.
     */
    public lansaren.tradingserver.protocol.common.UUID useOrderId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 1L;
        // Reuse path: an object from earlier content is emptied rather than replaced, so repeated
        // use allocates nothing.
        if (_OrderId != null) {
            _OrderId.clear();
        } else {
            // First use: take a UUID from the pool when there is one, else allocate one; destroy()
            // later returns pooled ones.
            _OrderId = __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
        }
        return _OrderId;
    }

    /**
     * Returns the field without looking at bit 0: null before the first use, and possibly old
     * content after clearOrderId(), so callers test hasOrderId() first.
     */
    public lansaren.tradingserver.protocol.common.UUID getOrderId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _OrderId;
    }

    /**
     * Bit 1 (2L); optional, sent under tag 0x10 only when set.
     */
    public boolean hasSequenceNumber() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 2L) == 2L;
    }

    /**
     * Drops bit 1 only; _SequenceNumber keeps its number.
     */
    public void clearSequenceNumber() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~2L;
    }

    /**
     * Sets bit 1 and returns the current number without resetting it: after setSequenceNumber(7)
     * and clearSequenceNumber(), this call returns 7 and makes it present again; if the field was
     * never assigned it returns 0.
     */
    public long useSequenceNumber() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 2L;
        return _SequenceNumber;
    }

    /**
     * Returns the stored number whether or not bit 1 is set.
     */
    public long getSequenceNumber() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _SequenceNumber;
    }

    /**
     * Stores the number and sets bit 1; no range check is made, and the value is sent with the
     * unsigned 64-bit routine.
     */
    public void setSequenceNumber(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 2L;
        _SequenceNumber = value;
    }

    /**
     * Bit 2 (4L); required, so tag 0x18 is always written.
     */
    public boolean hasOrderStatus() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 4L) == 4L;
    }

    /**
     * Drops bit 2, making the message incomplete; the enum reference stays.
     */
    public void clearOrderStatus() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~4L;
    }

    /**
     * Sets bit 2 and returns the current reference, which stays null until setOrderStatus or
     * readFrom has assigned one.
     */
    public lansaren.tradingserver.protocol.common.OrderStatusCode useOrderStatus() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 4L;
        return _OrderStatus;
    }

    public lansaren.tradingserver.protocol.common.OrderStatusCode getOrderStatus() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _OrderStatus;
    }

    /**
     * The null check comes before the bit update, so a rejected call leaves both the bit and the
     * old value unchanged; hashCode, computeEncodedSize and writeTo call getNumber() on a present
     * status.
     */
    public void setOrderStatus(lansaren.tradingserver.protocol.common.OrderStatusCode value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        if (value == null) {
            throw new IllegalArgumentException("Field 'OrderStatus' cannot be set to null.");
        }
        __BitMask0 |= 4L;
        _OrderStatus = value;
    }

    /**
     * Bit 3 (8L); optional, tag 0x20.
     */
    public boolean hasTerminationTime() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 8L) == 8L;
    }

    /**
     * Drops bit 3; the number stays for a later useTerminationTime().
     */
    public void clearTerminationTime() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~8L;
    }

    /**
     * Sets bit 3 and returns whatever number is stored, an old one or 0.
     */
    public long useTerminationTime() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 8L;
        return _TerminationTime;
    }

    public long getTerminationTime() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _TerminationTime;
    }

    /**
     * Stores the time and marks it present in one step.
     */
    public void setTerminationTime(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 8L;
        _TerminationTime = value;
    }

    /**
     * Bit 4 (16L); optional, tag 0x28.
     */
    public boolean hasExecutionPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 16L) == 16L;
    }

    public void clearExecutionPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~16L;
    }

    /**
     * Sets bit 4 and returns the stored price without changing it.
     */
    public long useExecutionPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 16L;
        return _ExecutionPrice;
    }

    public long getExecutionPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _ExecutionPrice;
    }

    /**
     * Negative prices are accepted; this value travels through the signed pair
     * computeSInt64Size/writeSInt64 and readSInt64.
     */
    public void setExecutionPrice(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 16L;
        _ExecutionPrice = value;
    }

    /**
     * Bit 5 (32L); optional text under tag 0x32.
     */
    public boolean hasRejectionReason() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 32L) == 32L;
    }

    /**
     * Drops bit 5; the MutableString keeps its characters until the next use or clear().
     */
    public void clearRejectionReason() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~32L;
    }

    /**
     * Marks the text present and returns an emptied MutableString to write into, reused if one
     * exists, otherwise taken with checkOutMutableString or allocated.
     */
    public lansaren.tradingserver.protocol.MutableString useRejectionReason() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 32L;
        if (_RejectionReason != null) {
            _RejectionReason.clear();
        } else {
            _RejectionReason = __Creator != null ? __Creator.checkOutMutableString() : new lansaren.tradingserver.protocol.MutableString();
        }
        return _RejectionReason;
    }

    /**
     * May return null before first use, or old text after clearRejectionReason(); check
     * hasRejectionReason() first.
     */
    public lansaren.tradingserver.protocol.MutableString getRejectionReason() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _RejectionReason;
    }

    /**
     * Bit 6 (64L); optional, tag 0x38.
     */
    public boolean hasQuantity() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 64L) == 64L;
    }

    public void clearQuantity() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~64L;
    }

    /**
     * Sets bit 6 and returns the stored quantity unchanged.
     */
    public long useQuantity() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 64L;
        return _Quantity;
    }

    public long getQuantity() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _Quantity;
    }

    /**
     * Stores the quantity and sets bit 6.
     */
    public void setQuantity(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 64L;
        _Quantity = value;
    }

    /**
     * Bit 7 (128L); optional, tag 0x40.
     */
    public boolean hasLimitPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 128L) == 128L;
    }

    public void clearLimitPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~128L;
    }

    /**
     * Sets bit 7 and returns the stored price unchanged.
     */
    public long useLimitPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 128L;
        return _LimitPrice;
    }

    public long getLimitPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _LimitPrice;
    }

    public void setLimitPrice(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 128L;
        _LimitPrice = value;
    }

    /**
     * Bit 8 (256L); optional, tag 0x48.
     */
    public boolean hasStopPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 256L) == 256L;
    }

    public void clearStopPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~256L;
    }

    /**
     * Sets bit 8 and returns the stored price unchanged.
     */
    public long useStopPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 256L;
        return _StopPrice;
    }

    public long getStopPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _StopPrice;
    }

    public void setStopPrice(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 256L;
        _StopPrice = value;
    }

    /**
     * Bit 9 (512L); optional, tag 0x50.
     */
    public boolean hasStopLossAmount() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 512L) == 512L;
    }

    public void clearStopLossAmount() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~512L;
    }

    /**
     * Sets bit 9 and returns the stored amount unchanged.
     */
    public long useStopLossAmount() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 512L;
        return _StopLossAmount;
    }

    public long getStopLossAmount() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _StopLossAmount;
    }

    public void setStopLossAmount(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 512L;
        _StopLossAmount = value;
    }

    /**
     * Bit 10 (1024L); optional, tag 0x58.
     */
    public boolean hasStopLossPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 1024L) == 1024L;
    }

    public void clearStopLossPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~1024L;
    }

    public long useStopLossPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 1024L;
        return _StopLossPrice;
    }

    public long getStopLossPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _StopLossPrice;
    }

    public void setStopLossPrice(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 1024L;
        _StopLossPrice = value;
    }

    /**
     * Bit 11 (2048L); optional, tag 0x60.
     */
    public boolean hasTakeProfitAmount() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 2048L) == 2048L;
    }

    public void clearTakeProfitAmount() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~2048L;
    }

    public long useTakeProfitAmount() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 2048L;
        return _TakeProfitAmount;
    }

    public long getTakeProfitAmount() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _TakeProfitAmount;
    }

    public void setTakeProfitAmount(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 2048L;
        _TakeProfitAmount = value;
    }

    /**
     * Bit 12 (4096L); optional, tag 0x68.
     */
    public boolean hasTakeProfitPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 4096L) == 4096L;
    }

    public void clearTakeProfitPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~4096L;
    }

    public long useTakeProfitPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 4096L;
        return _TakeProfitPrice;
    }

    public long getTakeProfitPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _TakeProfitPrice;
    }

    public void setTakeProfitPrice(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 4096L;
        _TakeProfitPrice = value;
    }

    /**
     * Bit 13 (8192L); optional identifier, tag 0x72, whose nested content isInitialized checks
     * only while present.
     */
    public boolean hasDealerId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 8192L) == 8192L;
    }

    public void clearDealerId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~8192L;
    }

    /**
     * Marks DealerId present and returns an emptied UUID, reused or checked out as in useOrderId.
     */
    public lansaren.tradingserver.protocol.common.UUID useDealerId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 8192L;
        if (_DealerId != null) {
            _DealerId.clear();
        } else {
            _DealerId = __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
        }
        return _DealerId;
    }

    /**
     * Null before first use; old content after clearDealerId().
     */
    public lansaren.tradingserver.protocol.common.UUID getDealerId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _DealerId;
    }

    /**
     * Bit 14 (16384L); optional, tag 0x78, the last tag counted as a single byte.
     */
    public boolean hasReceiptTime() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 16384L) == 16384L;
    }

    public void clearReceiptTime() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~16384L;
    }

    public long useReceiptTime() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 16384L;
        return _ReceiptTime;
    }

    public long getReceiptTime() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _ReceiptTime;
    }

    public void setReceiptTime(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 16384L;
        _ReceiptTime = value;
    }

    /**
     * Bit 15 (32768L); optional text, tag 0x82, the first tag counted as two bytes.
     */
    public boolean hasExternalAccountId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 32768L) == 32768L;
    }

    public void clearExternalAccountId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~32768L;
    }

    /**
     * Marks the text present and returns an emptied MutableString to fill.
     */
    public lansaren.tradingserver.protocol.MutableString useExternalAccountId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 32768L;
        if (_ExternalAccountId != null) {
            _ExternalAccountId.clear();
        } else {
            _ExternalAccountId = __Creator != null ? __Creator.checkOutMutableString() : new lansaren.tradingserver.protocol.MutableString();
        }
        return _ExternalAccountId;
    }

    public lansaren.tradingserver.protocol.MutableString getExternalAccountId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _ExternalAccountId;
    }

    /**
     * Bit 16 (65536L); optional, tag 0x88, sent with the UInt64 routines unlike ExecutionPrice.
     */
    public boolean hasClosedDealPnl() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 65536L) == 65536L;
    }

    public void clearClosedDealPnl() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~65536L;
    }

    public long useClosedDealPnl() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 65536L;
        return _ClosedDealPnl;
    }

    public long getClosedDealPnl() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _ClosedDealPnl;
    }

    public void setClosedDealPnl(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 65536L;
        _ClosedDealPnl = value;
    }

    /**
     * Bit 17 (131072L); optional, tag 0x90.
     */
    public boolean hasClosedDealRolloverCommission() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 131072L) == 131072L;
    }

    public void clearClosedDealRolloverCommission() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~131072L;
    }

    public long useClosedDealRolloverCommission() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 131072L;
        return _ClosedDealRolloverCommission;
    }

    public long getClosedDealRolloverCommission() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _ClosedDealRolloverCommission;
    }

    public void setClosedDealRolloverCommission(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 131072L;
        _ClosedDealRolloverCommission = value;
    }

    /**
     * Bit 18 (262144L); optional, tag 0x98.
     */
    public boolean hasClosedDealTradingCommission() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 262144L) == 262144L;
    }

    public void clearClosedDealTradingCommission() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~262144L;
    }

    public long useClosedDealTradingCommission() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 262144L;
        return _ClosedDealTradingCommission;
    }

    public long getClosedDealTradingCommission() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _ClosedDealTradingCommission;
    }

    public void setClosedDealTradingCommission(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 262144L;
        _ClosedDealTradingCommission = value;
    }

    /**
     * Bit 19 (524288L); optional, tag 0xa0.
     */
    public boolean hasCloseDealConversionPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 524288L) == 524288L;
    }

    public void clearCloseDealConversionPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~524288L;
    }

    public long useCloseDealConversionPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 524288L;
        return _CloseDealConversionPrice;
    }

    public long getCloseDealConversionPrice() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _CloseDealConversionPrice;
    }

    public void setCloseDealConversionPrice(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 524288L;
        _CloseDealConversionPrice = value;
    }

    /**
     * Bit 20 (1048576L); optional, tag 0xa8.
     */
    public boolean hasDealSequenceNumber() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 1048576L) == 1048576L;
    }

    public void clearDealSequenceNumber() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~1048576L;
    }

    public long useDealSequenceNumber() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 1048576L;
        return _DealSequenceNumber;
    }

    public long getDealSequenceNumber() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _DealSequenceNumber;
    }

    public void setDealSequenceNumber(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 1048576L;
        _DealSequenceNumber = value;
    }

    /**
     * Bit 21 (2097152L); optional, tag 0xb0.
     */
    public boolean hasDealGoodTillDate() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 2097152L) == 2097152L;
    }

    public void clearDealGoodTillDate() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~2097152L;
    }

    public long useDealGoodTillDate() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 2097152L;
        return _DealGoodTillDate;
    }

    public long getDealGoodTillDate() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _DealGoodTillDate;
    }

    public void setDealGoodTillDate(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 2097152L;
        _DealGoodTillDate = value;
    }

    /**
     * Bit 22 (4194304L); optional, tag 0xb8.
     */
    public boolean hasDealOpenQuantityInAbc() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 4194304L) == 4194304L;
    }

    public void clearDealOpenQuantityInAbc() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~4194304L;
    }

    public long useDealOpenQuantityInAbc() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 4194304L;
        return _DealOpenQuantityInAbc;
    }

    public long getDealOpenQuantityInAbc() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _DealOpenQuantityInAbc;
    }

    public void setDealOpenQuantityInAbc(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 4194304L;
        _DealOpenQuantityInAbc = value;
    }

    /**
     * Bit 23 (8388608L); optional, tag 0xc0.
     */
    public boolean hasTerminationSequenceNumber() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 8388608L) == 8388608L;
    }

    public void clearTerminationSequenceNumber() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~8388608L;
    }

    public long useTerminationSequenceNumber() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 8388608L;
        return _TerminationSequenceNumber;
    }

    public long getTerminationSequenceNumber() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _TerminationSequenceNumber;
    }

    public void setTerminationSequenceNumber(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 8388608L;
        _TerminationSequenceNumber = value;
    }

    /**
     * Bit 24 (16777216L); optional flag, tag 0xc8.
     */
    public boolean hasIsDealerMode() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 16777216L) == 16777216L;
    }

    public void clearIsDealerMode() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~16777216L;
    }

    /**
     * Sets bit 24 and returns the stored flag, false if it was never assigned.
     */
    public boolean useIsDealerMode() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 16777216L;
        return _IsDealerMode;
    }

    public boolean getIsDealerMode() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _IsDealerMode;
    }

    /**
     * Marks the flag present for either value; setIsDealerMode(false) is still sent as a 0 byte.
     */
    public void setIsDealerMode(boolean value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 16777216L;
        _IsDealerMode = value;
    }

    /**
     * Bit 25 (33554432L); required identifier, tag 0x32a.
     */
    public boolean hasAccountId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 33554432L) == 33554432L;
    }

    /**
     * Dropping bit 25 makes the message incomplete until useAccountId() is called again; the old
     * UUID stays for reuse.
     */
    public void clearAccountId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~33554432L;
    }

    /**
     * Marks AccountId present and returns an emptied UUID whose own isInitialized() must then pass
     * for this message to count as complete.
     */
    public lansaren.tradingserver.protocol.common.UUID useAccountId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 33554432L;
        if (_AccountId != null) {
            _AccountId.clear();
        } else {
            _AccountId = __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
        }
        return _AccountId;
    }

    public lansaren.tradingserver.protocol.common.UUID getAccountId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _AccountId;
    }

    /**
     * Bit 26 (67108864L); optional identifier, tag 0x332.
     */
    public boolean hasDealId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 67108864L) == 67108864L;
    }

    public void clearDealId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~67108864L;
    }

    /**
     * Marks DealId present and returns an emptied UUID; isInitialized checks its content only
     * while this bit is set.
     */
    public lansaren.tradingserver.protocol.common.UUID useDealId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 67108864L;
        if (_DealId != null) {
            _DealId.clear();
        } else {
            _DealId = __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
        }
        return _DealId;
    }

    /**
     * Null before first use; old content after clearDealId().
     */
    public lansaren.tradingserver.protocol.common.UUID getDealId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _DealId;
    }

    /**
     * Bit 27 (134217728L); required text, tag 0x33a.
     */
    public boolean hasSecurity() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 134217728L) == 134217728L;
    }

    /**
     * Dropping bit 27 makes the message incomplete; the MutableString keeps its text for reuse.
     */
    public void clearSecurity() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~134217728L;
    }

    /**
     * Marks Security present and returns an emptied MutableString to fill; the bit alone satisfies
     * isInitialized, whatever the text.
     */
    public lansaren.tradingserver.protocol.MutableString useSecurity() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 134217728L;
        if (_Security != null) {
            _Security.clear();
        } else {
            _Security = __Creator != null ? __Creator.checkOutMutableString() : new lansaren.tradingserver.protocol.MutableString();
        }
        return _Security;
    }

    public lansaren.tradingserver.protocol.MutableString getSecurity() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _Security;
    }

    /**
     * Bit 28 (268435456L); required code, tag 0x340.
     */
    public boolean hasOrderType() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 268435456L) == 268435456L;
    }

    /**
     * Dropping bit 28 makes the message incomplete.
     */
    public void clearOrderType() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~268435456L;
    }

    /**
     * Sets bit 28 and returns the stored code, null until one is set or read.
     */
    public lansaren.tradingserver.protocol.common.OrderTypeCode useOrderType() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 268435456L;
        return _OrderType;
    }

    public lansaren.tradingserver.protocol.common.OrderTypeCode getOrderType() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _OrderType;
    }

    /**
     * Rejects null before touching the bit, as setOrderStatus does.
     */
    public void setOrderType(lansaren.tradingserver.protocol.common.OrderTypeCode value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        if (value == null) {
            throw new IllegalArgumentException("Field 'OrderType' cannot be set to null.");
        }
        __BitMask0 |= 268435456L;
        _OrderType = value;
    }

    /**
     * Bit 29 (536870912L); optional code, tag 0x348.
     */
    public boolean hasOrderSide() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 536870912L) == 536870912L;
    }

    public void clearOrderSide() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~536870912L;
    }

    public lansaren.tradingserver.protocol.common.OrderSideCode useOrderSide() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 536870912L;
        return _OrderSide;
    }

    public lansaren.tradingserver.protocol.common.OrderSideCode getOrderSide() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _OrderSide;
    }

    /**
     * Null is rejected; a present OrderSide is hashed, sized and written through getNumber().
     */
    public void setOrderSide(lansaren.tradingserver.protocol.common.OrderSideCode value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        if (value == null) {
            throw new IllegalArgumentException("Field 'OrderSide' cannot be set to null.");
        }
        __BitMask0 |= 536870912L;
        _OrderSide = value;
    }

    /**
     * Bit 30 (1073741824L); required code, tag 0x350.
     */
    public boolean hasTimeInForce() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 1073741824L) == 1073741824L;
    }

    /**
     * Dropping bit 30 makes the message incomplete.
     */
    public void clearTimeInForce() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~1073741824L;
    }

    public lansaren.tradingserver.protocol.common.TimeInForceCode useTimeInForce() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 1073741824L;
        return _TimeInForce;
    }

    public lansaren.tradingserver.protocol.common.TimeInForceCode getTimeInForce() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _TimeInForce;
    }

    /**
     * Null is rejected before the bit changes.
     */
    public void setTimeInForce(lansaren.tradingserver.protocol.common.TimeInForceCode value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        if (value == null) {
            throw new IllegalArgumentException("Field 'TimeInForce' cannot be set to null.");
        }
        __BitMask0 |= 1073741824L;
        _TimeInForce = value;
    }

    /**
     * Bit 31 (2147483648L); optional, tag 0x358. From this mask on the constants exceed the int
     * range, so the L suffix is required for them to compile.
     */
    public boolean hasExpirationTime() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 2147483648L) == 2147483648L;
    }

    public void clearExpirationTime() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~2147483648L;
    }

    public long useExpirationTime() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 2147483648L;
        return _ExpirationTime;
    }

    public long getExpirationTime() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _ExpirationTime;
    }

    public void setExpirationTime(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 2147483648L;
        _ExpirationTime = value;
    }

    /**
     * Bit 32 (4294967296L); required, tag 0x360.
     */
    public boolean hasSubmissionTime() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 4294967296L) == 4294967296L;
    }

    /**
     * Dropping bit 32 makes the message incomplete; the stored time stays.
     */
    public void clearSubmissionTime() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~4294967296L;
    }

    /**
     * Sets bit 32 and returns the stored time unchanged, so a required value made present this way
     * carries whatever number was left there.
     */
    public long useSubmissionTime() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 4294967296L;
        return _SubmissionTime;
    }

    public long getSubmissionTime() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _SubmissionTime;
    }

    public void setSubmissionTime(long value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 4294967296L;
        _SubmissionTime = value;
    }

    /**
     * Bit 33 (8589934592L); optional text, tag 0x36a.
     */
    public boolean hasSubmissionReason() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 8589934592L) == 8589934592L;
    }

    public void clearSubmissionReason() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~8589934592L;
    }

    /**
     * Marks the text present and returns an emptied MutableString, reused or checked out as in
     * useRejectionReason.
     */
    public lansaren.tradingserver.protocol.MutableString useSubmissionReason() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 8589934592L;
        if (_SubmissionReason != null) {
            _SubmissionReason.clear();
        } else {
            _SubmissionReason = __Creator != null ? __Creator.checkOutMutableString() : new lansaren.tradingserver.protocol.MutableString();
        }
        return _SubmissionReason;
    }

    public lansaren.tradingserver.protocol.MutableString getSubmissionReason() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _SubmissionReason;
    }

    /**
     * Bit 34 (17179869184L); required identifier, tag 0x372.
     */
    public boolean hasUserId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 17179869184L) == 17179869184L;
    }

    /**
     * Dropping bit 34 makes the message incomplete; the UUID itself is kept.
     */
    public void clearUserId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~17179869184L;
    }

    /**
     * Marks UserId present and returns an emptied UUID to fill; being required, its nested content
     * is also checked by isInitialized.
     */
    public lansaren.tradingserver.protocol.common.UUID useUserId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 17179869184L;
        if (_UserId != null) {
            _UserId.clear();
        } else {
            _UserId = __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
        }
        return _UserId;
    }

    public lansaren.tradingserver.protocol.common.UUID getUserId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _UserId;
    }

    /**
     * Bit 35 (34359738368L); optional identifier, tag 0x37a.
     */
    public boolean hasSecurityId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 34359738368L) == 34359738368L;
    }

    public void clearSecurityId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~34359738368L;
    }

    /**
     * Marks SecurityId present and returns an emptied UUID to fill.
     */
    public lansaren.tradingserver.protocol.common.UUID useSecurityId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 34359738368L;
        if (_SecurityId != null) {
            _SecurityId.clear();
        } else {
            _SecurityId = __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
        }
        return _SecurityId;
    }

    public lansaren.tradingserver.protocol.common.UUID getSecurityId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _SecurityId;
    }

    /**
     * Bit 36 (68719476736L); optional text, tag 0x382.
     */
    public boolean hasClientOrderId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 68719476736L) == 68719476736L;
    }

    public void clearClientOrderId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~68719476736L;
    }

    /**
     * Marks the text present and returns an emptied MutableString to fill.
     */
    public lansaren.tradingserver.protocol.MutableString useClientOrderId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 68719476736L;
        if (_ClientOrderId != null) {
            _ClientOrderId.clear();
        } else {
            _ClientOrderId = __Creator != null ? __Creator.checkOutMutableString() : new lansaren.tradingserver.protocol.MutableString();
        }
        return _ClientOrderId;
    }

    public lansaren.tradingserver.protocol.MutableString getClientOrderId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _ClientOrderId;
    }

    /**
     * Bit 37 (137438953472L); required flag, tag 0x388.
     */
    public boolean hasIsOpenDeal() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 137438953472L) == 137438953472L;
    }

    /**
     * Dropping bit 37 makes the message incomplete even though the flag value stays.
     */
    public void clearIsOpenDeal() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~137438953472L;
    }

    /**
     * Sets bit 37 and returns the stored flag; this alone satisfies the required check, with false
     * if never assigned.
     */
    public boolean useIsOpenDeal() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 137438953472L;
        return _IsOpenDeal;
    }

    public boolean getIsOpenDeal() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _IsOpenDeal;
    }

    public void setIsOpenDeal(boolean value) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 137438953472L;
        _IsOpenDeal = value;
    }

    /**
     * Bit 38 (274877906944L); optional identifier, tag 0x392.
     */
    public boolean hasQuoteId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 274877906944L) == 274877906944L;
    }

    public void clearQuoteId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~274877906944L;
    }

    /**
     * Marks QuoteId present and returns an emptied UUID to fill.
     */
    public lansaren.tradingserver.protocol.common.UUID useQuoteId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 274877906944L;
        if (_QuoteId != null) {
            _QuoteId.clear();
        } else {
            _QuoteId = __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
        }
        return _QuoteId;
    }

    public lansaren.tradingserver.protocol.common.UUID getQuoteId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _QuoteId;
    }

    /**
     * Bit 39 (549755813888L), the highest bit in use; optional identifier, tag 0x39a.
     */
    public boolean hasOrderChangeId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return (__BitMask0 & 549755813888L) == 549755813888L;
    }

    public void clearOrderChangeId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 &= ~549755813888L;
    }

    /**
     * Marks OrderChangeId present and returns an emptied UUID, reused or checked out as in
     * useOrderId.
     */
    public lansaren.tradingserver.protocol.common.UUID useOrderChangeId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        __BitMask0 |= 549755813888L;
        if (_OrderChangeId != null) {
            _OrderChangeId.clear();
        } else {
            _OrderChangeId = __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
        }
        return _OrderChangeId;
    }

    public lansaren.tradingserver.protocol.common.UUID getOrderChangeId() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        return _OrderChangeId;
    }

    /**
     * Combines the presence mask and each present value by XOR, so only present values affect the
     * result and the order of combination does not matter. Example with only SequenceNumber = 7
     * present: the mask 2 folds to 2, 7 folds to 7, and 2 ^ 7 = 5. Equal messages hash alike
     * provided UUID and MutableString hash consistently with their equals.
     */
    @Override
    public int hashCode() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        int hash = 0;
        // Folds the 64-bit mask into 32 bits by XOR of its halves, so bits 32 to 39 land on bits 0
        // to 7; SubmissionTime's bit 32 and OrderId's bit 0 both feed hash bit 0.
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasOrderId()) {
            hash ^= _OrderId.hashCode();
        }
        if (hasSequenceNumber()) {
            // Same fold as Long.hashCode(): for 0x100000002 the halves 0x1 and 0x2 give 3.
            hash ^= (int)(_SequenceNumber ^ (_SequenceNumber >>> 32));
        }
        if (hasOrderStatus()) {
            // Codes contribute their protocol number from getNumber() rather than Enum.hashCode(),
            // which can differ between runs.
            hash ^= _OrderStatus.getNumber();
        }
        if (hasTerminationTime()) {
            hash ^= (int)(_TerminationTime ^ (_TerminationTime >>> 32));
        }
        if (hasExecutionPrice()) {
            hash ^= (int)(_ExecutionPrice ^ (_ExecutionPrice >>> 32));
        }
        if (hasRejectionReason()) {
            hash ^= _RejectionReason.hashCode();
        }
        if (hasQuantity()) {
            hash ^= (int)(_Quantity ^ (_Quantity >>> 32));
        }
        if (hasLimitPrice()) {
            hash ^= (int)(_LimitPrice ^ (_LimitPrice >>> 32));
        }
        if (hasStopPrice()) {
            hash ^= (int)(_StopPrice ^ (_StopPrice >>> 32));
        }
        if (hasStopLossAmount()) {
            hash ^= (int)(_StopLossAmount ^ (_StopLossAmount >>> 32));
        }
        if (hasStopLossPrice()) {
            hash ^= (int)(_StopLossPrice ^ (_StopLossPrice >>> 32));
        }
        if (hasTakeProfitAmount()) {
            hash ^= (int)(_TakeProfitAmount ^ (_TakeProfitAmount >>> 32));
        }
        if (hasTakeProfitPrice()) {
            hash ^= (int)(_TakeProfitPrice ^ (_TakeProfitPrice >>> 32));
        }
        if (hasDealerId()) {
            hash ^= _DealerId.hashCode();
        }
        if (hasReceiptTime()) {
            hash ^= (int)(_ReceiptTime ^ (_ReceiptTime >>> 32));
        }
        if (hasExternalAccountId()) {
            hash ^= _ExternalAccountId.hashCode();
        }
        if (hasClosedDealPnl()) {
            hash ^= (int)(_ClosedDealPnl ^ (_ClosedDealPnl >>> 32));
        }
        if (hasClosedDealRolloverCommission()) {
            hash ^= (int)(_ClosedDealRolloverCommission ^ (_ClosedDealRolloverCommission >>> 32));
        }
        if (hasClosedDealTradingCommission()) {
            hash ^= (int)(_ClosedDealTradingCommission ^ (_ClosedDealTradingCommission >>> 32));
        }
        if (hasCloseDealConversionPrice()) {
            hash ^= (int)(_CloseDealConversionPrice ^ (_CloseDealConversionPrice >>> 32));
        }
        if (hasDealSequenceNumber()) {
            hash ^= (int)(_DealSequenceNumber ^ (_DealSequenceNumber >>> 32));
        }
        if (hasDealGoodTillDate()) {
            hash ^= (int)(_DealGoodTillDate ^ (_DealGoodTillDate >>> 32));
        }
        if (hasDealOpenQuantityInAbc()) {
            hash ^= (int)(_DealOpenQuantityInAbc ^ (_DealOpenQuantityInAbc >>> 32));
        }
        if (hasTerminationSequenceNumber()) {
            hash ^= (int)(_TerminationSequenceNumber ^ (_TerminationSequenceNumber >>> 32));
        }
        if (hasIsDealerMode()) {
            // Flags use the same 1231/1237 constants as Boolean.hashCode().
            hash ^= (_IsDealerMode ? 1231 : 1237);
        }
        if (hasAccountId()) {
            hash ^= _AccountId.hashCode();
        }
        if (hasDealId()) {
            hash ^= _DealId.hashCode();
        }
        if (hasSecurity()) {
            hash ^= _Security.hashCode();
        }
        if (hasOrderType()) {
            hash ^= _OrderType.getNumber();
        }
        if (hasOrderSide()) {
            hash ^= _OrderSide.getNumber();
        }
        if (hasTimeInForce()) {
            hash ^= _TimeInForce.getNumber();
        }
        if (hasExpirationTime()) {
            hash ^= (int)(_ExpirationTime ^ (_ExpirationTime >>> 32));
        }
        if (hasSubmissionTime()) {
            hash ^= (int)(_SubmissionTime ^ (_SubmissionTime >>> 32));
        }
        if (hasSubmissionReason()) {
            hash ^= _SubmissionReason.hashCode();
        }
        if (hasUserId()) {
            hash ^= _UserId.hashCode();
        }
        if (hasSecurityId()) {
            hash ^= _SecurityId.hashCode();
        }
        if (hasClientOrderId()) {
            hash ^= _ClientOrderId.hashCode();
        }
        if (hasIsOpenDeal()) {
            hash ^= (_IsOpenDeal ? 1231 : 1237);
        }
        if (hasQuoteId()) {
            hash ^= _QuoteId.hashCode();
        }
        if (hasOrderChangeId()) {
            hash ^= _OrderChangeId.hashCode();
        }
        return hash;
    }

    /**
     * Anything that is not an OrderMessage, null included, is unequal; otherwise the typed
     * overload below decides.
     */
    @Override
    public boolean equals(Object that) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        if (that == null || !(that instanceof OrderMessage)) {
            return false;
        }
        return equals((OrderMessage)that);
    }

    /**
     * Value equality: both messages must have the same presence mask and equal present values.
     * Content left behind in absent fields is ignored, and __Creator plays no part, so a pooled
     * message can equal a heap one.
     */
    public boolean equals(OrderMessage that) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        // With identical masks each later check need only test this side's bit: when it is set,
        // the other message's bit is set too, so both values are meaningful.
        if (__BitMask0 != that.__BitMask0) {
            return false;
        }
        // Object values compare with their own equals; every path in this class that sets bit 0
        // also obtains the UUID in the same call, so the getter is expected non-null here.
        if (hasOrderId() && !getOrderId().equals(that.getOrderId())) {
            return false;
        }
        if (hasSequenceNumber() && getSequenceNumber() != that.getSequenceNumber()) {
            return false;
        }
        // Codes compare by reference, which is exact for enum constants.
        if (hasOrderStatus() && getOrderStatus() != that.getOrderStatus()) {
            return false;
        }
        if (hasTerminationTime() && getTerminationTime() != that.getTerminationTime()) {
            return false;
        }
        if (hasExecutionPrice() && getExecutionPrice() != that.getExecutionPrice()) {
            return false;
        }
        // Text values compare with MutableString.equals.
        if (hasRejectionReason() && !getRejectionReason().equals(that.getRejectionReason())) {
            return false;
        }
        if (hasQuantity() && getQuantity() != that.getQuantity()) {
            return false;
        }
        if (hasLimitPrice() && getLimitPrice() != that.getLimitPrice()) {
            return false;
        }
        if (hasStopPrice() && getStopPrice() != that.getStopPrice()) {
            return false;
        }
        if (hasStopLossAmount() && getStopLossAmount() != that.getStopLossAmount()) {
            return false;
        }
        if (hasStopLossPrice() && getStopLossPrice() != that.getStopLossPrice()) {
            return false;
        }
        if (hasTakeProfitAmount() && getTakeProfitAmount() != that.getTakeProfitAmount()) {
            return false;
        }
        if (hasTakeProfitPrice() && getTakeProfitPrice() != that.getTakeProfitPrice()) {
            return false;
        }
        if (hasDealerId() && !getDealerId().equals(that.getDealerId())) {
            return false;
        }
        if (hasReceiptTime() && getReceiptTime() != that.getReceiptTime()) {
            return false;
        }
        if (hasExternalAccountId() && !getExternalAccountId().equals(that.getExternalAccountId())) {
            return false;
        }
        if (hasClosedDealPnl() && getClosedDealPnl() != that.getClosedDealPnl()) {
            return false;
        }
        if (hasClosedDealRolloverCommission() && getClosedDealRolloverCommission() != that.getClosedDealRolloverCommission()) {
            return false;
        }
        if (hasClosedDealTradingCommission() && getClosedDealTradingCommission() != that.getClosedDealTradingCommission()) {
            return false;
        }
        if (hasCloseDealConversionPrice() && getCloseDealConversionPrice() != that.getCloseDealConversionPrice()) {
            return false;
        }
        if (hasDealSequenceNumber() && getDealSequenceNumber() != that.getDealSequenceNumber()) {
            return false;
        }
        if (hasDealGoodTillDate() && getDealGoodTillDate() != that.getDealGoodTillDate()) {
            return false;
        }
        if (hasDealOpenQuantityInAbc() && getDealOpenQuantityInAbc() != that.getDealOpenQuantityInAbc()) {
            return false;
        }
        if (hasTerminationSequenceNumber() && getTerminationSequenceNumber() != that.getTerminationSequenceNumber()) {
            return false;
        }
        if (hasIsDealerMode() && getIsDealerMode() != that.getIsDealerMode()) {
            return false;
        }
        if (hasAccountId() && !getAccountId().equals(that.getAccountId())) {
            return false;
        }
        if (hasDealId() && !getDealId().equals(that.getDealId())) {
            return false;
        }
        if (hasSecurity() && !getSecurity().equals(that.getSecurity())) {
            return false;
        }
        if (hasOrderType() && getOrderType() != that.getOrderType()) {
            return false;
        }
        if (hasOrderSide() && getOrderSide() != that.getOrderSide()) {
            return false;
        }
        if (hasTimeInForce() && getTimeInForce() != that.getTimeInForce()) {
            return false;
        }
        if (hasExpirationTime() && getExpirationTime() != that.getExpirationTime()) {
            return false;
        }
        if (hasSubmissionTime() && getSubmissionTime() != that.getSubmissionTime()) {
            return false;
        }
        if (hasSubmissionReason() && !getSubmissionReason().equals(that.getSubmissionReason())) {
            return false;
        }
        if (hasUserId() && !getUserId().equals(that.getUserId())) {
            return false;
        }
        if (hasSecurityId() && !getSecurityId().equals(that.getSecurityId())) {
            return false;
        }
        if (hasClientOrderId() && !getClientOrderId().equals(that.getClientOrderId())) {
            return false;
        }
        if (hasIsOpenDeal() && getIsOpenDeal() != that.getIsOpenDeal()) {
            return false;
        }
        if (hasQuoteId() && !getQuoteId().equals(that.getQuoteId())) {
            return false;
        }
        if (hasOrderChangeId() && !getOrderChangeId().equals(that.getOrderChangeId())) {
            return false;
        }
        return true;
    }

    /**
     * Makes that message carry exactly this one's present values: each present value is copied and
     * each absent one is cleared in the target, so afterwards both masks are equal. Nested UUID
     * and MutableString objects are not shared; their content is copied into the target's own
     * objects, and the target keeps its own pool.
     */
    public void copyTo(OrderMessage that) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        // Copying onto itself must stop here: useOrderId() on the target would empty the very UUID
        // about to be read, losing the value.
        if (this == that) {
            return;
        }
        if (hasOrderId()){
            // that.useOrderId() empties or obtains the target's UUID and sets its bit before the
            // content is copied in.
            getOrderId().copyTo(that.useOrderId());
        } else {
            // Absent here means absent there; the target's old content stays but no longer counts.
            that.clearOrderId();
        }
        if (hasSequenceNumber()){
            // Numbers go through the setter, which also sets the target's bit.
            that.setSequenceNumber(getSequenceNumber());
        } else {
            that.clearSequenceNumber();
        }
        if (hasOrderStatus()){
            // Codes are passed by reference through the target's null-checking setter.
            that.setOrderStatus(getOrderStatus());
        } else {
            that.clearOrderStatus();
        }
        if (hasTerminationTime()){
            that.setTerminationTime(getTerminationTime());
        } else {
            that.clearTerminationTime();
        }
        if (hasExecutionPrice()){
            that.setExecutionPrice(getExecutionPrice());
        } else {
            that.clearExecutionPrice();
        }
        if (hasRejectionReason()){
            // Text content is copied into the target's own MutableString.
            getRejectionReason().copyTo(that.useRejectionReason());
        } else {
            that.clearRejectionReason();
        }
        if (hasQuantity()){
            that.setQuantity(getQuantity());
        } else {
            that.clearQuantity();
        }
        if (hasLimitPrice()){
            that.setLimitPrice(getLimitPrice());
        } else {
            that.clearLimitPrice();
        }
        if (hasStopPrice()){
            that.setStopPrice(getStopPrice());
        } else {
            that.clearStopPrice();
        }
        if (hasStopLossAmount()){
            that.setStopLossAmount(getStopLossAmount());
        } else {
            that.clearStopLossAmount();
        }
        if (hasStopLossPrice()){
            that.setStopLossPrice(getStopLossPrice());
        } else {
            that.clearStopLossPrice();
        }
        if (hasTakeProfitAmount()){
            that.setTakeProfitAmount(getTakeProfitAmount());
        } else {
            that.clearTakeProfitAmount();
        }
        if (hasTakeProfitPrice()){
            that.setTakeProfitPrice(getTakeProfitPrice());
        } else {
            that.clearTakeProfitPrice();
        }
        if (hasDealerId()){
            getDealerId().copyTo(that.useDealerId());
        } else {
            that.clearDealerId();
        }
        if (hasReceiptTime()){
            that.setReceiptTime(getReceiptTime());
        } else {
            that.clearReceiptTime();
        }
        if (hasExternalAccountId()){
            getExternalAccountId().copyTo(that.useExternalAccountId());
        } else {
            that.clearExternalAccountId();
        }
        if (hasClosedDealPnl()){
            that.setClosedDealPnl(getClosedDealPnl());
        } else {
            that.clearClosedDealPnl();
        }
        if (hasClosedDealRolloverCommission()){
            that.setClosedDealRolloverCommission(getClosedDealRolloverCommission());
        } else {
            that.clearClosedDealRolloverCommission();
        }
        if (hasClosedDealTradingCommission()){
            that.setClosedDealTradingCommission(getClosedDealTradingCommission());
        } else {
            that.clearClosedDealTradingCommission();
        }
        if (hasCloseDealConversionPrice()){
            that.setCloseDealConversionPrice(getCloseDealConversionPrice());
        } else {
            that.clearCloseDealConversionPrice();
        }
        if (hasDealSequenceNumber()){
            that.setDealSequenceNumber(getDealSequenceNumber());
        } else {
            that.clearDealSequenceNumber();
        }
        if (hasDealGoodTillDate()){
            that.setDealGoodTillDate(getDealGoodTillDate());
        } else {
            that.clearDealGoodTillDate();
        }
        if (hasDealOpenQuantityInAbc()){
            that.setDealOpenQuantityInAbc(getDealOpenQuantityInAbc());
        } else {
            that.clearDealOpenQuantityInAbc();
        }
        if (hasTerminationSequenceNumber()){
            that.setTerminationSequenceNumber(getTerminationSequenceNumber());
        } else {
            that.clearTerminationSequenceNumber();
        }
        if (hasIsDealerMode()){
            that.setIsDealerMode(getIsDealerMode());
        } else {
            that.clearIsDealerMode();
        }
        if (hasAccountId()){
            // Required identifiers are handled like optional ones; copyTo does not check
            // completeness, so an incomplete source gives an equally incomplete target.
            getAccountId().copyTo(that.useAccountId());
        } else {
            that.clearAccountId();
        }
        if (hasDealId()){
            getDealId().copyTo(that.useDealId());
        } else {
            that.clearDealId();
        }
        if (hasSecurity()){
            getSecurity().copyTo(that.useSecurity());
        } else {
            that.clearSecurity();
        }
        if (hasOrderType()){
            that.setOrderType(getOrderType());
        } else {
            that.clearOrderType();
        }
        if (hasOrderSide()){
            that.setOrderSide(getOrderSide());
        } else {
            that.clearOrderSide();
        }
        if (hasTimeInForce()){
            that.setTimeInForce(getTimeInForce());
        } else {
            that.clearTimeInForce();
        }
        if (hasExpirationTime()){
            that.setExpirationTime(getExpirationTime());
        } else {
            that.clearExpirationTime();
        }
        if (hasSubmissionTime()){
            that.setSubmissionTime(getSubmissionTime());
        } else {
            that.clearSubmissionTime();
        }
        if (hasSubmissionReason()){
            getSubmissionReason().copyTo(that.useSubmissionReason());
        } else {
            that.clearSubmissionReason();
        }
        if (hasUserId()){
            getUserId().copyTo(that.useUserId());
        } else {
            that.clearUserId();
        }
        if (hasSecurityId()){
            getSecurityId().copyTo(that.useSecurityId());
        } else {
            that.clearSecurityId();
        }
        if (hasClientOrderId()){
            getClientOrderId().copyTo(that.useClientOrderId());
        } else {
            that.clearClientOrderId();
        }
        if (hasIsOpenDeal()){
            that.setIsOpenDeal(getIsOpenDeal());
        } else {
            that.clearIsOpenDeal();
        }
        if (hasQuoteId()){
            getQuoteId().copyTo(that.useQuoteId());
        } else {
            that.clearQuoteId();
        }
        if (hasOrderChangeId()){
            getOrderChangeId().copyTo(that.useOrderChangeId());
        } else {
            that.clearOrderChangeId();
        }
    }

    /**
     * Reports whether the message can be encoded: all required bits set and each present nested
     * identifier itself complete. computeEncodedSize calls it before sizing, so writeDelimitedTo
     * refuses incomplete messages.
     */
    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        // all required fields must be present
        if ((__BitMask0 & 0x255a000005L) != 0x255a000005L) {
            return false;
        }
        // Required identifiers are known present after the mask test, so their nested completeness
        // is checked directly.
        if (!_OrderId.isInitialized()) {
            return false;
        }
        // Optional identifiers are checked only when present; an absent one never makes the
        // message incomplete.
        if (hasDealerId() && !_DealerId.isInitialized()) {
            return false;
        }
        if (!_AccountId.isInitialized()) {
            return false;
        }
        if (hasDealId() && !_DealId.isInitialized()) {
            return false;
        }
        if (!_UserId.isInitialized()) {
            return false;
        }
        if (hasSecurityId() && !_SecurityId.isInitialized()) {
            return false;
        }
        if (hasQuoteId() && !_QuoteId.isInitialized()) {
            return false;
        }
        if (hasOrderChangeId() && !_OrderChangeId.isInitialized()) {
            return false;
        }
        return true;
    }

    /**
     * Names the first problem its checks find, walking values in declaration order, or returns
     * null when none of them fails. Nested problems are reported as a path: an incomplete OrderId
     * gives "OrderId->" followed by the UUID's own answer. computeEncodedSize uses the result as
     * its exception message.
     */
    public String notInitializedField() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        if (!hasOrderId()) {
            return "OrderId";
        }
        String result;
        // _OrderId is present here; the nested answer is null when the UUID is complete.
        result = _OrderId.notInitializedField();
        if (result != null) {
            return "OrderId->" + result;
        }
        if (!hasOrderStatus()) {
            return "OrderStatus";
        }
        // Optional identifier: inspected only when present.
        if (hasDealerId()) {
            result = _DealerId.notInitializedField();
            if (result != null) {
                return "DealerId->" + result;
            }
        }
        if (!hasAccountId()) {
            return "AccountId";
        }
        result = _AccountId.notInitializedField();
        if (result != null) {
            return "AccountId->" + result;
        }
        if (hasDealId()) {
            result = _DealId.notInitializedField();
            if (result != null) {
                return "DealId->" + result;
            }
        }
        if (!hasOrderType()) {
            return "OrderType";
        }
        if (!hasTimeInForce()) {
            return "TimeInForce";
        }
        if (!hasSubmissionTime()) {
            return "SubmissionTime";
        }
        if (!hasUserId()) {
            return "UserId";
        }
        result = _UserId.notInitializedField();
        if (result != null) {
            return "UserId->" + result;
        }
        if (hasSecurityId()) {
            result = _SecurityId.notInitializedField();
            if (result != null) {
                return "SecurityId->" + result;
            }
        }
        if (!hasIsOpenDeal()) {
            return "IsOpenDeal";
        }
        if (hasQuoteId()) {
            result = _QuoteId.notInitializedField();
            if (result != null) {
                return "QuoteId->" + result;
            }
        }
        if (hasOrderChangeId()) {
            result = _OrderChangeId.notInitializedField();
            if (result != null) {
                return "OrderChangeId->" + result;
            }
        }
        // Null means no check above failed.
        return null;
    }

    /**
     * Empties the message for reuse without releasing anything: the mask goes to 0 and nested
     * objects are emptied but kept, so later use calls allocate nothing. Numbers, flags and codes
     * keep their old values behind cleared bits. Unlike the accessors it runs no use-after-free
     * assertion.
     */
    public void clear() {
        // Zeroing the mask alone makes every value absent; the steps below only reset nested
        // content.
        __BitMask0 = 0L;
        if (_OrderId != null) {
            _OrderId.clear();
        }
        if (_RejectionReason != null) {
            _RejectionReason.clear();
        }
        if (_DealerId != null) {
            _DealerId.clear();
        }
        if (_ExternalAccountId != null) {
            _ExternalAccountId.clear();
        }
        if (_AccountId != null) {
            _AccountId.clear();
        }
        if (_DealId != null) {
            _DealId.clear();
        }
        if (_Security != null) {
            _Security.clear();
        }
        if (_SubmissionReason != null) {
            _SubmissionReason.clear();
        }
        if (_UserId != null) {
            _UserId.clear();
        }
        if (_SecurityId != null) {
            _SecurityId.clear();
        }
        if (_ClientOrderId != null) {
            _ClientOrderId.clear();
        }
        if (_QuoteId != null) {
            _QuoteId.clear();
        }
        if (_OrderChangeId != null) {
            _OrderChangeId.clear();
        }
    }

    /**
     * Releases nested objects: each non-null UUID or MutableString goes back to __Creator when
     * there is one, and the reference is set to null either way. The presence mask is not touched
     * and no assertion runs.
     */
    public void destroy() {
        if (_OrderId != null) {
            // Only pooled messages check objects back in; heap ones leave them to the garbage
            // collector.
            if (__Creator != null) {
                __Creator.checkInUUID(_OrderId);
            }
            // After this the message no longer points at the checked-in object, and the next
            // useOrderId() obtains a new one.
            _OrderId = null;
        }
        if (_RejectionReason != null) {
            if (__Creator != null) {
                __Creator.checkInMutableString(_RejectionReason);
            }
            _RejectionReason = null;
        }
        if (_DealerId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_DealerId);
            }
            _DealerId = null;
        }
        if (_ExternalAccountId != null) {
            if (__Creator != null) {
                __Creator.checkInMutableString(_ExternalAccountId);
            }
            _ExternalAccountId = null;
        }
        if (_AccountId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_AccountId);
            }
            _AccountId = null;
        }
        if (_DealId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_DealId);
            }
            _DealId = null;
        }
        if (_Security != null) {
            if (__Creator != null) {
                __Creator.checkInMutableString(_Security);
            }
            _Security = null;
        }
        if (_SubmissionReason != null) {
            if (__Creator != null) {
                __Creator.checkInMutableString(_SubmissionReason);
            }
            _SubmissionReason = null;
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
        if (_ClientOrderId != null) {
            if (__Creator != null) {
                __Creator.checkInMutableString(_ClientOrderId);
            }
            _ClientOrderId = null;
        }
        if (_QuoteId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_QuoteId);
            }
            _QuoteId = null;
        }
        if (_OrderChangeId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_OrderChangeId);
            }
            _OrderChangeId = null;
        }
    }

    /**
     * Returns the byte count writeTo will emit, without the outer length prefix that
     * writeDelimitedTo adds. Each present value costs its tag bytes plus its payload; identifiers
     * and text add a length prefix before their bytes. It must mirror writeTo value for value, or
     * the prefix would not match the body that readDelimitedFrom then limits itself to.
     */
    @Override
    public int computeEncodedSize() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        // Validation happens here, so writeDelimitedTo throws IllegalStateException before writing
        // any byte when a required value is missing.
        if (!isInitialized()) {
            throw new IllegalStateException(notInitializedField());
        }
        int size = 0;
        // One byte for tag 0xa (10).
        size += 1;
        {
            // Nested UUID: its own encoded size plus the bytes needed to write that size, so a
            // body of n bytes costs 1 + computeUInt32Size(n) + n in total.
            int fieldSize = _OrderId.computeEncodedSize();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        // Optional values add nothing when their bit is clear, matching writeTo, which skips them.
        if ((__BitMask0 & 2L) == 2L) {
            size += 1;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_SequenceNumber);
        }
        // OrderStatus is required, so it is counted without a bit test; its payload is the size of
        // getNumber() as an unsigned 32-bit value.
        size += 1;
        size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(_OrderStatus.getNumber());
        if ((__BitMask0 & 8L) == 8L) {
            size += 1;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_TerminationTime);
        }
        if ((__BitMask0 & 16L) == 16L) {
            size += 1;
            // Signed sizing for ExecutionPrice, paired with writeSInt64 in writeTo.
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeSInt64Size(_ExecutionPrice);
        }
        if ((__BitMask0 & 32L) == 32L) {
            size += 1;
            {
                // Text is counted by getUTF8ByteLength() plus its length prefix, matching
                // writeString in writeTo.
                int fieldSize = _RejectionReason.getUTF8ByteLength();
                size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
            }
        }
        if ((__BitMask0 & 64L) == 64L) {
            size += 1;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_Quantity);
        }
        if ((__BitMask0 & 128L) == 128L) {
            size += 1;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_LimitPrice);
        }
        if ((__BitMask0 & 256L) == 256L) {
            size += 1;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_StopPrice);
        }
        if ((__BitMask0 & 512L) == 512L) {
            size += 1;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_StopLossAmount);
        }
        if ((__BitMask0 & 1024L) == 1024L) {
            size += 1;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_StopLossPrice);
        }
        if ((__BitMask0 & 2048L) == 2048L) {
            size += 1;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_TakeProfitAmount);
        }
        if ((__BitMask0 & 4096L) == 4096L) {
            size += 1;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_TakeProfitPrice);
        }
        if ((__BitMask0 & 8192L) == 8192L) {
            size += 1;
            {
                int fieldSize = _DealerId.computeEncodedSize();
                size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
            }
        }
        if ((__BitMask0 & 16384L) == 16384L) {
            size += 1;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_ReceiptTime);
        }
        if ((__BitMask0 & 32768L) == 32768L) {
            // Two tag bytes from here on: the counts are consistent with 7 bits of tag per byte,
            // as 0x78 = 120 fits in one while 0x82 = 130 does not.
            size += 2;
            {
                int fieldSize = _ExternalAccountId.getUTF8ByteLength();
                size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
            }
        }
        if ((__BitMask0 & 65536L) == 65536L) {
            size += 2;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_ClosedDealPnl);
        }
        if ((__BitMask0 & 131072L) == 131072L) {
            size += 2;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_ClosedDealRolloverCommission);
        }
        if ((__BitMask0 & 262144L) == 262144L) {
            size += 2;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_ClosedDealTradingCommission);
        }
        if ((__BitMask0 & 524288L) == 524288L) {
            size += 2;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_CloseDealConversionPrice);
        }
        if ((__BitMask0 & 1048576L) == 1048576L) {
            size += 2;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_DealSequenceNumber);
        }
        if ((__BitMask0 & 2097152L) == 2097152L) {
            size += 2;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_DealGoodTillDate);
        }
        if ((__BitMask0 & 4194304L) == 4194304L) {
            size += 2;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_DealOpenQuantityInAbc);
        }
        if ((__BitMask0 & 8388608L) == 8388608L) {
            size += 2;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_TerminationSequenceNumber);
        }
        if ((__BitMask0 & 16777216L) == 16777216L) {
            // A flag costs two tag bytes for 0xc8 plus the single 0/1 byte that writeByte emits.
            size += 2;
            size += 1;
        }
        // AccountId is required, so its two tag bytes for 0x32a and its nested body are always
        // counted.
        size += 2;
        {
            int fieldSize = _AccountId.computeEncodedSize();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((__BitMask0 & 67108864L) == 67108864L) {
            size += 2;
            {
                int fieldSize = _DealId.computeEncodedSize();
                size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
            }
        }
        // Security is required: tag 0x33a plus prefixed text, always counted.
        size += 2;
        {
            int fieldSize = _Security.getUTF8ByteLength();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        // Required OrderType code under 0x340, counted unconditionally.
        size += 2;
        size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(_OrderType.getNumber());
        if ((__BitMask0 & 536870912L) == 536870912L) {
            size += 2;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(_OrderSide.getNumber());
        }
        // Required TimeInForce code under 0x350, counted unconditionally.
        size += 2;
        size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(_TimeInForce.getNumber());
        if ((__BitMask0 & 2147483648L) == 2147483648L) {
            size += 2;
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_ExpirationTime);
        }
        // Required SubmissionTime under 0x360, counted unconditionally.
        size += 2;
        size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_SubmissionTime);
        if ((__BitMask0 & 8589934592L) == 8589934592L) {
            size += 2;
            {
                int fieldSize = _SubmissionReason.getUTF8ByteLength();
                size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
            }
        }
        // Required UserId under 0x372, counted unconditionally.
        size += 2;
        {
            int fieldSize = _UserId.computeEncodedSize();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((__BitMask0 & 34359738368L) == 34359738368L) {
            size += 2;
            {
                int fieldSize = _SecurityId.computeEncodedSize();
                size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
            }
        }
        if ((__BitMask0 & 68719476736L) == 68719476736L) {
            size += 2;
            {
                int fieldSize = _ClientOrderId.getUTF8ByteLength();
                size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
            }
        }
        // IsOpenDeal is required: 2 tag bytes for 0x388 and 1 value byte, always counted.
        size += 2;
        size += 1;
        if ((__BitMask0 & 274877906944L) == 274877906944L) {
            size += 2;
            {
                int fieldSize = _QuoteId.computeEncodedSize();
                size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
            }
        }
        if ((__BitMask0 & 549755813888L) == 549755813888L) {
            size += 2;
            {
                int fieldSize = _OrderChangeId.computeEncodedSize();
                size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
            }
        }
        // With only the nine required values, tags and the flag byte account for 1+1+2+2+2+2+2+2+3
        // = 17 bytes; the rest is the three UUID bodies and the Security text with their prefixes,
        // and the sized numbers for the three codes and SubmissionTime.
        return size;
    }

    /**
     * Reads one length-prefixed message as written by writeDelimitedTo; returns false when
     * readRawByte reports -1 before the prefix, true after reading a body. Values absent from the
     * body keep whatever this message held, so reusing a message calls for clear() first.
     */
    @Override
    public boolean readDelimitedFrom(lansaren.tradingserver.protocol.ProtocolReader reader) throws java.io.IOException {
        assert __Creator == null || _slot >= 0: "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        // The first prefix byte is read on its own so an end of input (-1) can be told apart from
        // a message.
        int firstByte = reader.readRawByte();
        if (firstByte == -1) {
            return false;
        }
        // readRawUInt32 continues decoding the length from that first byte.
        int size = reader.readRawUInt32((byte)firstByte);
        // Confines readFrom to the body's size bytes; the previous limit is returned so it can be
        // restored.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        // Restoring the saved limit lets the caller read further messages or enclosing content
        // after this one.
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    /**
     * Reads tag/value pairs until readTag() returns 0, storing the matching value and bit for
     * each. It only adds: bits already set stay set, a repeated tag overwrites the earlier value,
     * and required values are not checked here, so callers use isInitialized() afterwards.
     */
    @Override
    public void readFrom(lansaren.tradingserver.protocol.ProtocolReader reader) throws java.io.IOException {
        assert __Creator == null || _slot >= 0: "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        // done flips only on tag 0; each handled case continues the loop directly.
        boolean done = false;
        while (!done) {
            int number = reader.readTag();
            switch(number) {
            // Tag 0 ends the loop; apart from an exception this is the only way out.
            case 0:
                done = true;
                break;
            // Nested identifier: useOrderId() empties or obtains the UUID, which then reads its
            // own length-prefixed body.
            case 0xa:
                {
                    useOrderId().readDelimitedFrom(reader);
                    __BitMask0 |= 1L;
                    continue;
                }
            case 0x10:
                // Numbers are stored directly; a later 0x10 in the same body replaces this one.
                _SequenceNumber = reader.readUInt64();
                __BitMask0 |= 2L;
                continue;
            case 0x18:
                {
                    // Codes travel as numbers; valueOf maps them back and yields null for an
                    // unknown number, which aborts the read.
                    int value = reader.readUInt32();
                    _OrderStatus = lansaren.tradingserver.protocol.common.OrderStatusCode.valueOf(value);
                    if (_OrderStatus == null) {
                        throw new IllegalStateException("Enumeration 'OrderStatusCode' does not have value " + value);
                    }
                    __BitMask0 |= 4L;
                    continue;
                }
            case 0x20:
                _TerminationTime = reader.readUInt64();
                __BitMask0 |= 8L;
                continue;
            case 0x28:
                // Signed decoding, pairing with writeSInt64.
                _ExecutionPrice = reader.readSInt64();
                __BitMask0 |= 16L;
                continue;
            case 0x32:
                // Text is read into a reused MutableString: emptied if it exists, else checked out
                // or allocated.
                if (_RejectionReason == null) {
                    _RejectionReason = __Creator != null ? __Creator.checkOutMutableString() : new lansaren.tradingserver.protocol.MutableString();
                } else {
                    _RejectionReason.clear();
                }
                // readString fills the MutableString from the reader, after which bit 5 marks it
                // present.
                reader.readString(_RejectionReason);
                __BitMask0 |= 32L;
                continue;
            case 0x38:
                _Quantity = reader.readUInt64();
                __BitMask0 |= 64L;
                continue;
            case 0x40:
                _LimitPrice = reader.readUInt64();
                __BitMask0 |= 128L;
                continue;
            case 0x48:
                _StopPrice = reader.readUInt64();
                __BitMask0 |= 256L;
                continue;
            case 0x50:
                _StopLossAmount = reader.readUInt64();
                __BitMask0 |= 512L;
                continue;
            case 0x58:
                _StopLossPrice = reader.readUInt64();
                __BitMask0 |= 1024L;
                continue;
            case 0x60:
                _TakeProfitAmount = reader.readUInt64();
                __BitMask0 |= 2048L;
                continue;
            case 0x68:
                _TakeProfitPrice = reader.readUInt64();
                __BitMask0 |= 4096L;
                continue;
            case 0x72:
                {
                    useDealerId().readDelimitedFrom(reader);
                    __BitMask0 |= 8192L;
                    continue;
                }
            case 0x78:
                _ReceiptTime = reader.readUInt64();
                __BitMask0 |= 16384L;
                continue;
            // First two-byte tag in the switch; readTag() yields the whole tag value, so each case
            // equals the constant writeTo passes to writeUInt32.
            case 0x82:
                if (_ExternalAccountId == null) {
                    _ExternalAccountId = __Creator != null ? __Creator.checkOutMutableString() : new lansaren.tradingserver.protocol.MutableString();
                } else {
                    _ExternalAccountId.clear();
                }
                reader.readString(_ExternalAccountId);
                __BitMask0 |= 32768L;
                continue;
            case 0x88:
                _ClosedDealPnl = reader.readUInt64();
                __BitMask0 |= 65536L;
                continue;
            case 0x90:
                _ClosedDealRolloverCommission = reader.readUInt64();
                __BitMask0 |= 131072L;
                continue;
            case 0x98:
                _ClosedDealTradingCommission = reader.readUInt64();
                __BitMask0 |= 262144L;
                continue;
            case 0xa0:
                _CloseDealConversionPrice = reader.readUInt64();
                __BitMask0 |= 524288L;
                continue;
            case 0xa8:
                _DealSequenceNumber = reader.readUInt64();
                __BitMask0 |= 1048576L;
                continue;
            case 0xb0:
                _DealGoodTillDate = reader.readUInt64();
                __BitMask0 |= 2097152L;
                continue;
            case 0xb8:
                _DealOpenQuantityInAbc = reader.readUInt64();
                __BitMask0 |= 4194304L;
                continue;
            case 0xc0:
                _TerminationSequenceNumber = reader.readUInt64();
                __BitMask0 |= 8388608L;
                continue;
            case 0xc8:
                // Flags come back through readBoolean, the counterpart of the single byte written
                // by writeByte.
                _IsDealerMode = reader.readBoolean();
                __BitMask0 |= 16777216L;
                continue;
            // The higher tag range begins here at 0x32a.
            case 0x32a:
                {
                    useAccountId().readDelimitedFrom(reader);
                    __BitMask0 |= 33554432L;
                    continue;
                }
            case 0x332:
                {
                    useDealId().readDelimitedFrom(reader);
                    __BitMask0 |= 67108864L;
                    continue;
                }
            case 0x33a:
                if (_Security == null) {
                    _Security = __Creator != null ? __Creator.checkOutMutableString() : new lansaren.tradingserver.protocol.MutableString();
                } else {
                    _Security.clear();
                }
                reader.readString(_Security);
                __BitMask0 |= 134217728L;
                continue;
            case 0x340:
                {
                    // Same pattern as OrderStatus: an unknown number aborts the read with
                    // IllegalStateException.
                    int value = reader.readUInt32();
                    _OrderType = lansaren.tradingserver.protocol.common.OrderTypeCode.valueOf(value);
                    if (_OrderType == null) {
                        throw new IllegalStateException("Enumeration 'OrderTypeCode' does not have value " + value);
                    }
                    __BitMask0 |= 268435456L;
                    continue;
                }
            case 0x348:
                {
                    int value = reader.readUInt32();
                    _OrderSide = lansaren.tradingserver.protocol.common.OrderSideCode.valueOf(value);
                    if (_OrderSide == null) {
                        throw new IllegalStateException("Enumeration 'OrderSideCode' does not have value " + value);
                    }
                    __BitMask0 |= 536870912L;
                    continue;
                }
            case 0x350:
                {
                    int value = reader.readUInt32();
                    _TimeInForce = lansaren.tradingserver.protocol.common.TimeInForceCode.valueOf(value);
                    if (_TimeInForce == null) {
                        throw new IllegalStateException("Enumeration 'TimeInForceCode' does not have value " + value);
                    }
                    __BitMask0 |= 1073741824L;
                    continue;
                }
            case 0x358:
                _ExpirationTime = reader.readUInt64();
                __BitMask0 |= 2147483648L;
                continue;
            case 0x360:
                _SubmissionTime = reader.readUInt64();
                __BitMask0 |= 4294967296L;
                continue;
            case 0x36a:
                if (_SubmissionReason == null) {
                    _SubmissionReason = __Creator != null ? __Creator.checkOutMutableString() : new lansaren.tradingserver.protocol.MutableString();
                } else {
                    _SubmissionReason.clear();
                }
                reader.readString(_SubmissionReason);
                __BitMask0 |= 8589934592L;
                continue;
            case 0x372:
                {
                    useUserId().readDelimitedFrom(reader);
                    __BitMask0 |= 17179869184L;
                    continue;
                }
            case 0x37a:
                {
                    useSecurityId().readDelimitedFrom(reader);
                    __BitMask0 |= 34359738368L;
                    continue;
                }
            case 0x382:
                if (_ClientOrderId == null) {
                    _ClientOrderId = __Creator != null ? __Creator.checkOutMutableString() : new lansaren.tradingserver.protocol.MutableString();
                } else {
                    _ClientOrderId.clear();
                }
                reader.readString(_ClientOrderId);
                __BitMask0 |= 68719476736L;
                continue;
            case 0x388:
                _IsOpenDeal = reader.readBoolean();
                __BitMask0 |= 137438953472L;
                continue;
            case 0x392:
                {
                    useQuoteId().readDelimitedFrom(reader);
                    __BitMask0 |= 274877906944L;
                    continue;
                }
            case 0x39a:
                {
                    useOrderChangeId().readDelimitedFrom(reader);
                    __BitMask0 |= 549755813888L;
                    continue;
                }
            // Any tag not listed stops the read with IllegalStateException instead of skipping the
            // value, so a sender may only use the tags handled above.
            default:
                throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }

    /**
     * Framed write followed by flush(); writeDelimitedTo alone lets several messages be written
     * before one flush.
     */
    @Override
    public void writeDelimitedToAndFlush(lansaren.tradingserver.protocol.ProtocolWriter writer) throws java.io.IOException {
        assert __Creator == null || _slot >= 0: "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    /**
     * Frames the message as a length prefix followed by the body, the layout readDelimitedFrom
     * expects.
     */
    @Override
    public void writeDelimitedTo(lansaren.tradingserver.protocol.ProtocolWriter writer) throws java.io.IOException {
        assert __Creator == null || _slot >= 0: "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        // Computing the size first also validates the message: an incomplete one throws before any
        // byte is written.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    /**
     * Writes each value as tag then payload, in the same order computeEncodedSize counts them.
     * Required values are written with no bit test, so this depends on isInitialized() having
     * passed; only writeDelimitedTo checks that, through computeEncodedSize.
     */
    @Override
    public void writeTo(lansaren.tradingserver.protocol.ProtocolWriter writer) throws java.io.IOException {
        assert __Creator == null || _slot >= 0: "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        // OrderId is required: tag 0xa, then the UUID writes its own length-prefixed body.
        writer.writeUInt32(0xa);
        _OrderId.writeDelimitedTo(writer);
        // Optional values are written only when their bit is set, the same test computeEncodedSize
        // makes.
        if ((__BitMask0 & 2L) == 2L) {
            writer.writeUInt32(0x10);
            writer.writeUInt64(_SequenceNumber);
        }
        // Codes are written as their getNumber() value; readFrom maps them back with valueOf.
        writer.writeUInt32(0x18);
        writer.writeUInt32(_OrderStatus.getNumber());
        if ((__BitMask0 & 8L) == 8L) {
            writer.writeUInt32(0x20);
            writer.writeUInt64(_TerminationTime);
        }
        if ((__BitMask0 & 16L) == 16L) {
            writer.writeUInt32(0x28);
            // The only signed write; readFrom reads it back with readSInt64.
            writer.writeSInt64(_ExecutionPrice);
        }
        if ((__BitMask0 & 32L) == 32L) {
            writer.writeUInt32(0x32);
            // Text goes through writeString, sized in computeEncodedSize with getUTF8ByteLength().
            writer.writeString(_RejectionReason);
        }
        if ((__BitMask0 & 64L) == 64L) {
            writer.writeUInt32(0x38);
            writer.writeUInt64(_Quantity);
        }
        if ((__BitMask0 & 128L) == 128L) {
            writer.writeUInt32(0x40);
            writer.writeUInt64(_LimitPrice);
        }
        if ((__BitMask0 & 256L) == 256L) {
            writer.writeUInt32(0x48);
            writer.writeUInt64(_StopPrice);
        }
        if ((__BitMask0 & 512L) == 512L) {
            writer.writeUInt32(0x50);
            writer.writeUInt64(_StopLossAmount);
        }
        if ((__BitMask0 & 1024L) == 1024L) {
            writer.writeUInt32(0x58);
            writer.writeUInt64(_StopLossPrice);
        }
        if ((__BitMask0 & 2048L) == 2048L) {
            writer.writeUInt32(0x60);
            writer.writeUInt64(_TakeProfitAmount);
        }
        if ((__BitMask0 & 4096L) == 4096L) {
            writer.writeUInt32(0x68);
            writer.writeUInt64(_TakeProfitPrice);
        }
        if ((__BitMask0 & 8192L) == 8192L) {
            writer.writeUInt32(0x72);
            // Optional nested identifier, written as tag 0x72 and the UUID's framed body.
            _DealerId.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 16384L) == 16384L) {
            writer.writeUInt32(0x78);
            writer.writeUInt64(_ReceiptTime);
        }
        if ((__BitMask0 & 32768L) == 32768L) {
            writer.writeUInt32(0x82);
            writer.writeString(_ExternalAccountId);
        }
        if ((__BitMask0 & 65536L) == 65536L) {
            writer.writeUInt32(0x88);
            writer.writeUInt64(_ClosedDealPnl);
        }
        if ((__BitMask0 & 131072L) == 131072L) {
            writer.writeUInt32(0x90);
            writer.writeUInt64(_ClosedDealRolloverCommission);
        }
        if ((__BitMask0 & 262144L) == 262144L) {
            writer.writeUInt32(0x98);
            writer.writeUInt64(_ClosedDealTradingCommission);
        }
        if ((__BitMask0 & 524288L) == 524288L) {
            writer.writeUInt32(0xa0);
            writer.writeUInt64(_CloseDealConversionPrice);
        }
        if ((__BitMask0 & 1048576L) == 1048576L) {
            writer.writeUInt32(0xa8);
            writer.writeUInt64(_DealSequenceNumber);
        }
        if ((__BitMask0 & 2097152L) == 2097152L) {
            writer.writeUInt32(0xb0);
            writer.writeUInt64(_DealGoodTillDate);
        }
        if ((__BitMask0 & 4194304L) == 4194304L) {
            writer.writeUInt32(0xb8);
            writer.writeUInt64(_DealOpenQuantityInAbc);
        }
        if ((__BitMask0 & 8388608L) == 8388608L) {
            writer.writeUInt32(0xc0);
            writer.writeUInt64(_TerminationSequenceNumber);
        }
        if ((__BitMask0 & 16777216L) == 16777216L) {
            writer.writeUInt32(0xc8);
            // Flags are one raw byte, 1 or 0.
            writer.writeByte(_IsDealerMode ? (byte)1 : (byte)0);
        }
        // From here the tags are 0x32a and up, each written by writeUInt32 into the two bytes
        // computeEncodedSize counted.
        writer.writeUInt32(0x32a);
        _AccountId.writeDelimitedTo(writer);
        if ((__BitMask0 & 67108864L) == 67108864L) {
            writer.writeUInt32(0x332);
            _DealId.writeDelimitedTo(writer);
        }
        writer.writeUInt32(0x33a);
        writer.writeString(_Security);
        writer.writeUInt32(0x340);
        writer.writeUInt32(_OrderType.getNumber());
        if ((__BitMask0 & 536870912L) == 536870912L) {
            writer.writeUInt32(0x348);
            writer.writeUInt32(_OrderSide.getNumber());
        }
        writer.writeUInt32(0x350);
        writer.writeUInt32(_TimeInForce.getNumber());
        if ((__BitMask0 & 2147483648L) == 2147483648L) {
            writer.writeUInt32(0x358);
            writer.writeUInt64(_ExpirationTime);
        }
        writer.writeUInt32(0x360);
        writer.writeUInt64(_SubmissionTime);
        if ((__BitMask0 & 8589934592L) == 8589934592L) {
            writer.writeUInt32(0x36a);
            writer.writeString(_SubmissionReason);
        }
        writer.writeUInt32(0x372);
        _UserId.writeDelimitedTo(writer);
        if ((__BitMask0 & 34359738368L) == 34359738368L) {
            writer.writeUInt32(0x37a);
            _SecurityId.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 68719476736L) == 68719476736L) {
            writer.writeUInt32(0x382);
            writer.writeString(_ClientOrderId);
        }
        writer.writeUInt32(0x388);
        // IsOpenDeal is always written, even when false, because it is required.
        writer.writeByte(_IsOpenDeal ? (byte)1 : (byte)0);
        if ((__BitMask0 & 274877906944L) == 274877906944L) {
            writer.writeUInt32(0x392);
            _QuoteId.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 549755813888L) == 549755813888L) {
            writer.writeUInt32(0x39a);
            _OrderChangeId.writeDelimitedTo(writer);
        }
    }

    /**
     * Builds a readable line of present values in declaration order; absent values are left out,
     * so an empty message prints "{ }" and one with only SequenceNumber = 7 prints "{
     * SequenceNumber = 7 }".
     */
    @Override
    public String toString() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasOrderId()) {
            builder.append(" OrderId = ");
            builder.append(_OrderId.toString());
        }
        if (hasSequenceNumber()) {
            builder.append(" SequenceNumber = ");
            builder.append(_SequenceNumber);
        }
        if (hasOrderStatus()) {
            builder.append(" OrderStatus = ");
            // Codes print through their own toString().
            builder.append(_OrderStatus);
        }
        if (hasTerminationTime()) {
            builder.append(" TerminationTime = ");
            builder.append(_TerminationTime);
        }
        if (hasExecutionPrice()) {
            builder.append(" ExecutionPrice = ");
            builder.append(_ExecutionPrice);
        }
        if (hasRejectionReason()) {
            builder.append(" RejectionReason = ");
            // Text values are wrapped in double quotes; identifiers, numbers, flags and codes are
            // not.
            builder.append("\"");
            builder.append(_RejectionReason.toString());
            builder.append("\"");
        }
        if (hasQuantity()) {
            builder.append(" Quantity = ");
            builder.append(_Quantity);
        }
        if (hasLimitPrice()) {
            builder.append(" LimitPrice = ");
            builder.append(_LimitPrice);
        }
        if (hasStopPrice()) {
            builder.append(" StopPrice = ");
            builder.append(_StopPrice);
        }
        if (hasStopLossAmount()) {
            builder.append(" StopLossAmount = ");
            builder.append(_StopLossAmount);
        }
        if (hasStopLossPrice()) {
            builder.append(" StopLossPrice = ");
            builder.append(_StopLossPrice);
        }
        if (hasTakeProfitAmount()) {
            builder.append(" TakeProfitAmount = ");
            builder.append(_TakeProfitAmount);
        }
        if (hasTakeProfitPrice()) {
            builder.append(" TakeProfitPrice = ");
            builder.append(_TakeProfitPrice);
        }
        if (hasDealerId()) {
            builder.append(" DealerId = ");
            builder.append(_DealerId.toString());
        }
        if (hasReceiptTime()) {
            builder.append(" ReceiptTime = ");
            builder.append(_ReceiptTime);
        }
        if (hasExternalAccountId()) {
            builder.append(" ExternalAccountId = ");
            builder.append("\"");
            builder.append(_ExternalAccountId.toString());
            builder.append("\"");
        }
        if (hasClosedDealPnl()) {
            builder.append(" ClosedDealPnl = ");
            builder.append(_ClosedDealPnl);
        }
        if (hasClosedDealRolloverCommission()) {
            builder.append(" ClosedDealRolloverCommission = ");
            builder.append(_ClosedDealRolloverCommission);
        }
        if (hasClosedDealTradingCommission()) {
            builder.append(" ClosedDealTradingCommission = ");
            builder.append(_ClosedDealTradingCommission);
        }
        if (hasCloseDealConversionPrice()) {
            builder.append(" CloseDealConversionPrice = ");
            builder.append(_CloseDealConversionPrice);
        }
        if (hasDealSequenceNumber()) {
            builder.append(" DealSequenceNumber = ");
            builder.append(_DealSequenceNumber);
        }
        if (hasDealGoodTillDate()) {
            builder.append(" DealGoodTillDate = ");
            builder.append(_DealGoodTillDate);
        }
        if (hasDealOpenQuantityInAbc()) {
            builder.append(" DealOpenQuantityInAbc = ");
            builder.append(_DealOpenQuantityInAbc);
        }
        if (hasTerminationSequenceNumber()) {
            builder.append(" TerminationSequenceNumber = ");
            builder.append(_TerminationSequenceNumber);
        }
        if (hasIsDealerMode()) {
            builder.append(" IsDealerMode = ");
            builder.append(_IsDealerMode);
        }
        if (hasAccountId()) {
            builder.append(" AccountId = ");
            builder.append(_AccountId.toString());
        }
        if (hasDealId()) {
            builder.append(" DealId = ");
            builder.append(_DealId.toString());
        }
        if (hasSecurity()) {
            builder.append(" Security = ");
            builder.append("\"");
            builder.append(_Security.toString());
            builder.append("\"");
        }
        if (hasOrderType()) {
            builder.append(" OrderType = ");
            builder.append(_OrderType);
        }
        if (hasOrderSide()) {
            builder.append(" OrderSide = ");
            builder.append(_OrderSide);
        }
        if (hasTimeInForce()) {
            builder.append(" TimeInForce = ");
            builder.append(_TimeInForce);
        }
        if (hasExpirationTime()) {
            builder.append(" ExpirationTime = ");
            builder.append(_ExpirationTime);
        }
        if (hasSubmissionTime()) {
            builder.append(" SubmissionTime = ");
            builder.append(_SubmissionTime);
        }
        if (hasSubmissionReason()) {
            builder.append(" SubmissionReason = ");
            builder.append("\"");
            builder.append(_SubmissionReason.toString());
            builder.append("\"");
        }
        if (hasUserId()) {
            builder.append(" UserId = ");
            builder.append(_UserId.toString());
        }
        if (hasSecurityId()) {
            builder.append(" SecurityId = ");
            builder.append(_SecurityId.toString());
        }
        if (hasClientOrderId()) {
            builder.append(" ClientOrderId = ");
            builder.append("\"");
            builder.append(_ClientOrderId.toString());
            builder.append("\"");
        }
        if (hasIsOpenDeal()) {
            builder.append(" IsOpenDeal = ");
            builder.append(_IsOpenDeal);
        }
        if (hasQuoteId()) {
            builder.append(" QuoteId = ");
            builder.append(_QuoteId.toString());
        }
        if (hasOrderChangeId()) {
            builder.append(" OrderChangeId = ");
            builder.append(_OrderChangeId.toString());
        }
        builder.append(" }");
        return builder.toString();
    }

    /**
     * Returns a new message with the same present values, taken from the same pool when there is
     * one so it can later be released the same way.
     */
    public OrderMessage duplicate() {
        assert __Creator == null || _slot >= 0: "Use After Free";
        OrderMessage copy = __Creator != null ? __Creator.checkOutOrderMessage() : new OrderMessage();
        // copyTo gives the copy its own nested objects, so later changes to one message do not
        // reach the other.
        copyTo(copy);
        return copy;
    }

    /**
     * Writes the same layout as toString() into a gflogger entry, handing each piece directly to
     * the entry rather than building a String first.
     */
    @Override
    public void appendTo(org.gflogger.GFLogEntry builder) {
        assert __Creator == null || _slot >= 0: "Use After Free";
        builder.append("{");
        if (hasOrderId()) {
            builder.append(" OrderId = ");
            // Identifiers and text are passed as objects, so the entry decides how to render them.
            builder.append(_OrderId);
        }
        if (hasSequenceNumber()) {
            builder.append(" SequenceNumber = ");
            builder.append(_SequenceNumber);
        }
        if (hasOrderStatus()) {
            builder.append(" OrderStatus = ");
            builder.append(_OrderStatus);
        }
        if (hasTerminationTime()) {
            builder.append(" TerminationTime = ");
            builder.append(_TerminationTime);
        }
        if (hasExecutionPrice()) {
            builder.append(" ExecutionPrice = ");
            builder.append(_ExecutionPrice);
        }
        if (hasRejectionReason()) {
            builder.append(" RejectionReason = ");
            builder.append("\"");
            builder.append(_RejectionReason);
            builder.append("\"");
        }
        if (hasQuantity()) {
            builder.append(" Quantity = ");
            builder.append(_Quantity);
        }
        if (hasLimitPrice()) {
            builder.append(" LimitPrice = ");
            builder.append(_LimitPrice);
        }
        if (hasStopPrice()) {
            builder.append(" StopPrice = ");
            builder.append(_StopPrice);
        }
        if (hasStopLossAmount()) {
            builder.append(" StopLossAmount = ");
            builder.append(_StopLossAmount);
        }
        if (hasStopLossPrice()) {
            builder.append(" StopLossPrice = ");
            builder.append(_StopLossPrice);
        }
        if (hasTakeProfitAmount()) {
            builder.append(" TakeProfitAmount = ");
            builder.append(_TakeProfitAmount);
        }
        if (hasTakeProfitPrice()) {
            builder.append(" TakeProfitPrice = ");
            builder.append(_TakeProfitPrice);
        }
        if (hasDealerId()) {
            builder.append(" DealerId = ");
            builder.append(_DealerId);
        }
        if (hasReceiptTime()) {
            builder.append(" ReceiptTime = ");
            builder.append(_ReceiptTime);
        }
        if (hasExternalAccountId()) {
            builder.append(" ExternalAccountId = ");
            builder.append("\"");
            builder.append(_ExternalAccountId);
            builder.append("\"");
        }
        if (hasClosedDealPnl()) {
            builder.append(" ClosedDealPnl = ");
            builder.append(_ClosedDealPnl);
        }
        if (hasClosedDealRolloverCommission()) {
            builder.append(" ClosedDealRolloverCommission = ");
            builder.append(_ClosedDealRolloverCommission);
        }
        if (hasClosedDealTradingCommission()) {
            builder.append(" ClosedDealTradingCommission = ");
            builder.append(_ClosedDealTradingCommission);
        }
        if (hasCloseDealConversionPrice()) {
            builder.append(" CloseDealConversionPrice = ");
            builder.append(_CloseDealConversionPrice);
        }
        if (hasDealSequenceNumber()) {
            builder.append(" DealSequenceNumber = ");
            builder.append(_DealSequenceNumber);
        }
        if (hasDealGoodTillDate()) {
            builder.append(" DealGoodTillDate = ");
            builder.append(_DealGoodTillDate);
        }
        if (hasDealOpenQuantityInAbc()) {
            builder.append(" DealOpenQuantityInAbc = ");
            builder.append(_DealOpenQuantityInAbc);
        }
        if (hasTerminationSequenceNumber()) {
            builder.append(" TerminationSequenceNumber = ");
            builder.append(_TerminationSequenceNumber);
        }
        if (hasIsDealerMode()) {
            builder.append(" IsDealerMode = ");
            builder.append(_IsDealerMode);
        }
        if (hasAccountId()) {
            builder.append(" AccountId = ");
            builder.append(_AccountId);
        }
        if (hasDealId()) {
            builder.append(" DealId = ");
            builder.append(_DealId);
        }
        if (hasSecurity()) {
            builder.append(" Security = ");
            builder.append("\"");
            builder.append(_Security);
            builder.append("\"");
        }
        if (hasOrderType()) {
            builder.append(" OrderType = ");
            builder.append(_OrderType);
        }
        if (hasOrderSide()) {
            builder.append(" OrderSide = ");
            builder.append(_OrderSide);
        }
        if (hasTimeInForce()) {
            builder.append(" TimeInForce = ");
            builder.append(_TimeInForce);
        }
        if (hasExpirationTime()) {
            builder.append(" ExpirationTime = ");
            builder.append(_ExpirationTime);
        }
        if (hasSubmissionTime()) {
            builder.append(" SubmissionTime = ");
            builder.append(_SubmissionTime);
        }
        if (hasSubmissionReason()) {
            builder.append(" SubmissionReason = ");
            builder.append("\"");
            builder.append(_SubmissionReason);
            builder.append("\"");
        }
        if (hasUserId()) {
            builder.append(" UserId = ");
            builder.append(_UserId);
        }
        if (hasSecurityId()) {
            builder.append(" SecurityId = ");
            builder.append(_SecurityId);
        }
        if (hasClientOrderId()) {
            builder.append(" ClientOrderId = ");
            builder.append("\"");
            builder.append(_ClientOrderId);
            builder.append("\"");
        }
        if (hasIsOpenDeal()) {
            builder.append(" IsOpenDeal = ");
            builder.append(_IsOpenDeal);
        }
        if (hasQuoteId()) {
            builder.append(" QuoteId = ");
            builder.append(_QuoteId);
        }
        if (hasOrderChangeId()) {
            builder.append(" OrderChangeId = ");
            builder.append(_OrderChangeId);
        }
        // Closes with " }", so an empty message logs "{ }" just as toString() prints it.
        builder.append(" }");
    }

}
