/*
 * Holds one order-change record as a mutable, reusable message whose fields are each present or
 * absent, and turns it into and out of a tagged binary stream. One long, __BitMask0, carries a
 * presence bit per field; the has, clear, use and set methods read and flip those bits, while
 * values left behind in cleared fields stay in place and are ignored by hashing, equality,
 * copying, encoding and printing. Nested UUID and MutableString values are created lazily, taken
 * from the __Creator pool when one is attached, emptied and reused by clear(), and handed back
 * only by destroy(). Encoding runs computeEncodedSize, which also rejects a message lacking any of
 * its six required fields, and then writeTo in ascending tag order; decoding through
 * readDelimitedFrom bounds readFrom by the length prefix and merges the decoded tags into the
 * current state.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.OrderStatusCode;
import lansaren.tradingserver.protocol.common.OrderTypeCode;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Extends PoolableObject, which supplies the _slot value tested by every "Use After Free"
 * assertion below, and implements Loggable so the message can be written into a GFLogEntry through
 * appendTo without going through toString.
 */
public class OrderChangeMessage extends PoolableObject implements ProtocolMessage, Loggable {

    /**
     * Presence mask with one bit per field in declaration order, from value 1 for OrderId up to
     * 4194304 for IsDealerMode, so all 23 fields fit in the low bits of one long. A field's stored
     * value only counts when its bit is set.
     */
    private long __BitMask0;
    /**
     * Pool that supplies and takes back the nested UUID and MutableString objects and the copies
     * made by duplicate; when it is null, every nested object is built with new and nothing is
     * ever checked back in.
     */
    protected ExternalProtocol.Pool __Creator;
    /**
     * Nested object fields such as this one stay null until a use method or readFrom first needs
     * them; after that the same instance is cleared and refilled rather than replaced, until
     * destroy() releases it.
     */
    private UUID _OrderId;
    private long _SequenceNumber;
    /**
     * Enum fields stay null until a value is set or decoded; the setters refuse null so that a
     * value supplied through them always has a number for hashing and encoding.
     */
    private OrderStatusCode _OrderStatus;
    private long _TerminationTime;
    private long _ExecutionPrice;
    private MutableString _RejectionReason;
    private long _Quantity;
    private long _LimitPrice;
    private long _StopPrice;
    private long _StopLossAmount;
    private long _StopLossPrice;
    private long _TakeProfitAmount;
    private long _TakeProfitPrice;
    private UUID _DealerId;
    /**
     * Boolean fields keep presence and value apart: a flag explicitly set to false is present, and
     * on the wire it is a single byte of 1 or 0 after its tag.
     */
    private boolean _IsOrderChangeRejected;
    private MutableString _OrderChangeRejectionReason;
    private OrderTypeCode _OrderType;
    private long _ChangeTimestamp;
    private long _TerminationSequenceNumber;
    private long _ExpirationTime;
    private UUID _OrderChangeId;
    private UUID _AccountId;
    private boolean _IsDealerMode;

    /**
     * @return <b>true</b> if field OrderId is set.
     */
    public boolean hasOrderId() {
        // Checked only when the JVM runs with assertions enabled; for a pooled message a negative
        // _slot counts as released, so touching the message after it went back to its pool trips
        // this, while unpooled messages always pass.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Presence is a mask-and-compare on the field's own power of two; the same bit value
        // appears again in clearOrderId, useOrderId, readFrom, isInitialized and the encoding
        // code, so changing it means changing all of them.
        return (__BitMask0 & 1L) == 1L;
    }

    /**
     * Drops only the presence bit; the UUID object and its contents stay allocated, so a later
     * useOrderId can reuse it without going to the pool.
     */
    public void clearOrderId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~1L;
    }

    /**
     * Marks OrderId present and returns an emptied UUID for the caller to fill: an existing
     * instance is cleared, otherwise one is checked out of the pool or, with no pool, constructed.
     * Any earlier content is lost, which copyTo and readFrom both rely on to write into a fresh
     * value.
     */
    public UUID useOrderId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 1L;
        if (_OrderId != null) {
            _OrderId.clear();
        } else {
            _OrderId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _OrderId;
    }

    /**
     * @return The value of OrderId field.
     */
    public UUID getOrderId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Returns the stored reference without consulting the presence bit, so it is null before
        // the first use and may be stale content after clearOrderId; hasOrderId tells which case
        // applies.
        return _OrderId;
    }

    /**
     * @return <b>true</b> if field SequenceNumber is set.
     */
    public boolean hasSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 2L) == 2L;
    }

    /**
     * Clears field SequenceNumber.
     */
    public void clearSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~2L;
    }

    /**
     * Marks field SequenceNumber as set.
     * @return field value
     */
    public long useSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Unlike the UUID variant nothing is reset here: the bit is set and whatever long is
        // stored is returned, which after clearSequenceNumber is the earlier value and on a fresh
        // message is 0.
        __BitMask0 |= 2L;
        return _SequenceNumber;
    }

    /**
     * @return The value of SequenceNumber field.
     */
    public long getSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SequenceNumber;
    }

    /**
     * Sets the value of field SequenceNumber.
     */
    public void setSequenceNumber(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 2L;
        _SequenceNumber = value;
    }

    /**
     * @return <b>true</b> if field OrderStatus is set.
     */
    public boolean hasOrderStatus() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 4L) == 4L;
    }

    /**
     * Clears field OrderStatus.
     */
    public void clearOrderStatus() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~4L;
    }

    /**
     * Marks field OrderStatus as set.
     * @return field value
     */
    public OrderStatusCode useOrderStatus() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The bit is set without supplying a value, so the result is whatever enum was last
        // stored, or null on a message that never received one.
        __BitMask0 |= 4L;
        return _OrderStatus;
    }

    /**
     * @return The value of OrderStatus field.
     */
    public OrderStatusCode getOrderStatus() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Null on a message where OrderStatus was never set or decoded; a cleared field still
        // returns its earlier constant.
        return _OrderStatus;
    }

    /**
     * Sets the value of field OrderStatus.
     */
    public void setOrderStatus(OrderStatusCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Rejecting null here keeps hashCode, computeEncodedSize and writeTo able to call
        // getNumber on any OrderStatus that was given through this setter.
        if (value == null) {
            throw new IllegalArgumentException("Field 'OrderStatus' cannot be set to null.");
        }
        __BitMask0 |= 4L;
        _OrderStatus = value;
    }

    /**
     * @return <b>true</b> if field TerminationTime is set.
     */
    public boolean hasTerminationTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // TerminationTime is the first optional field: from this bit through ExpirationTime
        // (524288) each field is encoded only when its bit is set, whereas the first three and the
        // last three fields are written unconditionally and must be present for encoding.
        return (__BitMask0 & 8L) == 8L;
    }

    /**
     * Clears field TerminationTime.
     */
    public void clearTerminationTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~8L;
    }

    /**
     * Marks field TerminationTime as set.
     * @return field value
     */
    public long useTerminationTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 8L;
        return _TerminationTime;
    }

    /**
     * @return The value of TerminationTime field.
     */
    public long getTerminationTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TerminationTime;
    }

    /**
     * Sets the value of field TerminationTime.
     */
    public void setTerminationTime(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 8L;
        _TerminationTime = value;
    }

    /**
     * @return <b>true</b> if field ExecutionPrice is set.
     */
    public boolean hasExecutionPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 16L) == 16L;
    }

    /**
     * Clears field ExecutionPrice.
     */
    public void clearExecutionPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~16L;
    }

    /**
     * Marks field ExecutionPrice as set.
     * @return field value
     */
    public long useExecutionPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 16L;
        return _ExecutionPrice;
    }

    /**
     * @return The value of ExecutionPrice field.
     */
    public long getExecutionPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ExecutionPrice;
    }

    /**
     * Sets the value of field ExecutionPrice.
     */
    public void setExecutionPrice(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 16L;
        _ExecutionPrice = value;
    }

    /**
     * @return <b>true</b> if field RejectionReason is set.
     */
    public boolean hasRejectionReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // RejectionReason is an optional text field; its presence also decides whether a nested
        // MutableString is hashed, compared, copied and encoded.
        return (__BitMask0 & 32L) == 32L;
    }

    /**
     * The MutableString is kept rather than returned to the pool, so the next useRejectionReason
     * or decode of this tag refills the same instance.
     */
    public void clearRejectionReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~32L;
    }

    /**
     * Returns an emptied MutableString ready to be written into; any earlier text is discarded
     * through clear(), and the instance comes from the pool only the first time.
     */
    public MutableString useRejectionReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 32L;
        if (_RejectionReason != null) {
            _RejectionReason.clear();
        } else {
            _RejectionReason = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
        }
        return _RejectionReason;
    }

    /**
     * @return The value of RejectionReason field.
     */
    public MutableString getRejectionReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Null until the field is first used or decoded; after clearRejectionReason it still
        // returns the old text, which only hasRejectionReason marks as absent.
        return _RejectionReason;
    }

    /**
     * @return <b>true</b> if field Quantity is set.
     */
    public boolean hasQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Quantity, the price fields and the stop-loss and take-profit fields through bit 4096 all
        // follow the SequenceNumber pattern: plain long storage whose presence bit alone decides
        // whether the value is hashed, compared, copied, encoded and printed.
        return (__BitMask0 & 64L) == 64L;
    }

    /**
     * Clears field Quantity.
     */
    public void clearQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~64L;
    }

    /**
     * Marks field Quantity as set.
     * @return field value
     */
    public long useQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 64L;
        return _Quantity;
    }

    /**
     * @return The value of Quantity field.
     */
    public long getQuantity() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Quantity;
    }

    /**
     * Sets the value of field Quantity.
     */
    public void setQuantity(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 64L;
        _Quantity = value;
    }

    /**
     * @return <b>true</b> if field LimitPrice is set.
     */
    public boolean hasLimitPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 128L) == 128L;
    }

    /**
     * Clears field LimitPrice.
     */
    public void clearLimitPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~128L;
    }

    /**
     * Marks field LimitPrice as set.
     * @return field value
     */
    public long useLimitPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 128L;
        return _LimitPrice;
    }

    /**
     * @return The value of LimitPrice field.
     */
    public long getLimitPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _LimitPrice;
    }

    /**
     * Sets the value of field LimitPrice.
     */
    public void setLimitPrice(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 128L;
        _LimitPrice = value;
    }

    /**
     * @return <b>true</b> if field StopPrice is set.
     */
    public boolean hasStopPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // StopPrice uses bit 256; like the other optional longs it is counted in
        // computeEncodedSize and written by writeTo under the same bit test, so both places must
        // agree.
        return (__BitMask0 & 256L) == 256L;
    }

    /**
     * Clears field StopPrice.
     */
    public void clearStopPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~256L;
    }

    /**
     * Marks field StopPrice as set.
     * @return field value
     */
    public long useStopPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 256L;
        return _StopPrice;
    }

    /**
     * @return The value of StopPrice field.
     */
    public long getStopPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _StopPrice;
    }

    /**
     * Sets the value of field StopPrice.
     */
    public void setStopPrice(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 256L;
        _StopPrice = value;
    }

    /**
     * @return <b>true</b> if field StopLossAmount is set.
     */
    public boolean hasStopLossAmount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 512L) == 512L;
    }

    /**
     * Clears field StopLossAmount.
     */
    public void clearStopLossAmount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~512L;
    }

    /**
     * Marks field StopLossAmount as set.
     * @return field value
     */
    public long useStopLossAmount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 512L;
        return _StopLossAmount;
    }

    /**
     * @return The value of StopLossAmount field.
     */
    public long getStopLossAmount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _StopLossAmount;
    }

    /**
     * Sets the value of field StopLossAmount.
     */
    public void setStopLossAmount(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 512L;
        _StopLossAmount = value;
    }

    /**
     * @return <b>true</b> if field StopLossPrice is set.
     */
    public boolean hasStopLossPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // StopLossPrice uses bit 1024 and tag 88; a cleared value stays stored but leaves the
        // encoded output entirely.
        return (__BitMask0 & 1024L) == 1024L;
    }

    /**
     * Clears field StopLossPrice.
     */
    public void clearStopLossPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~1024L;
    }

    /**
     * Marks field StopLossPrice as set.
     * @return field value
     */
    public long useStopLossPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 1024L;
        return _StopLossPrice;
    }

    /**
     * @return The value of StopLossPrice field.
     */
    public long getStopLossPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _StopLossPrice;
    }

    /**
     * Sets the value of field StopLossPrice.
     */
    public void setStopLossPrice(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 1024L;
        _StopLossPrice = value;
    }

    /**
     * @return <b>true</b> if field TakeProfitAmount is set.
     */
    public boolean hasTakeProfitAmount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 2048L) == 2048L;
    }

    /**
     * Clears field TakeProfitAmount.
     */
    public void clearTakeProfitAmount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~2048L;
    }

    /**
     * Marks field TakeProfitAmount as set.
     * @return field value
     */
    public long useTakeProfitAmount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 2048L;
        return _TakeProfitAmount;
    }

    /**
     * @return The value of TakeProfitAmount field.
     */
    public long getTakeProfitAmount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TakeProfitAmount;
    }

    /**
     * Sets the value of field TakeProfitAmount.
     */
    public void setTakeProfitAmount(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 2048L;
        _TakeProfitAmount = value;
    }

    /**
     * @return <b>true</b> if field TakeProfitPrice is set.
     */
    public boolean hasTakeProfitPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 4096L) == 4096L;
    }

    /**
     * Clears field TakeProfitPrice.
     */
    public void clearTakeProfitPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~4096L;
    }

    /**
     * Marks field TakeProfitPrice as set.
     * @return field value
     */
    public long useTakeProfitPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 4096L;
        return _TakeProfitPrice;
    }

    /**
     * @return The value of TakeProfitPrice field.
     */
    public long getTakeProfitPrice() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TakeProfitPrice;
    }

    /**
     * Sets the value of field TakeProfitPrice.
     */
    public void setTakeProfitPrice(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 4096L;
        _TakeProfitPrice = value;
    }

    /**
     * @return <b>true</b> if field DealerId is set.
     */
    public boolean hasDealerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // DealerId is the only optional UUID; when present, isInitialized and notInitializedField
        // also require its nested content to be complete, and when absent it is skipped entirely.
        return (__BitMask0 & 8192L) == 8192L;
    }

    /**
     * Clears field DealerId.
     */
    public void clearDealerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~8192L;
    }

    /**
     * Provides write access to field DealerId.
     * @return field value
     */
    public UUID useDealerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Sets bit 8192 and hands back an emptied UUID, reusing the existing instance or obtaining
        // one from the pool or by construction, exactly as useOrderId does.
        __BitMask0 |= 8192L;
        if (_DealerId != null) {
            _DealerId.clear();
        } else {
            _DealerId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _DealerId;
    }

    /**
     * @return The value of DealerId field.
     */
    public UUID getDealerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _DealerId;
    }

    /**
     * @return <b>true</b> if field IsOrderChangeRejected is set.
     */
    public boolean hasIsOrderChangeRejected() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Presence and value are separate here: carrying the flag explicitly as false differs from
        // leaving it absent in equals, hashCode and the encoded bytes.
        return (__BitMask0 & 16384L) == 16384L;
    }

    /**
     * Clears field IsOrderChangeRejected.
     */
    public void clearIsOrderChangeRejected() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~16384L;
    }

    /**
     * Marks field IsOrderChangeRejected as set.
     * @return field value
     */
    public boolean useIsOrderChangeRejected() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 16384L;
        return _IsOrderChangeRejected;
    }

    /**
     * @return <b>true</b> if order change request was rejected; <b>false</b> otherwise.
     */
    public boolean getIsOrderChangeRejected() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // When the bit is clear this still returns the stored boolean, which is false on a fresh
        // message.
        return _IsOrderChangeRejected;
    }

    /**
     * Sets the value of field IsOrderChangeRejected.
     */
    public void setIsOrderChangeRejected(boolean value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 16384L;
        _IsOrderChangeRejected = value;
    }

    /**
     * @return <b>true</b> if field OrderChangeRejectionReason is set.
     */
    public boolean hasOrderChangeRejectionReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // OrderChangeRejectionReason is the first field whose tag, 130, is counted as two bytes in
        // computeEncodedSize; every later field is counted the same way.
        return (__BitMask0 & 32768L) == 32768L;
    }

    /**
     * Clears field OrderChangeRejectionReason.
     */
    public void clearOrderChangeRejectionReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~32768L;
    }

    /**
     * Provides write access to field OrderChangeRejectionReason.
     * @return field value
     */
    public MutableString useOrderChangeRejectionReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 32768L;
        // Clearing the reused instance before returning it means callers always start from empty
        // text, whether the object was just created or left over from an earlier use.
        if (_OrderChangeRejectionReason != null) {
            _OrderChangeRejectionReason.clear();
        } else {
            _OrderChangeRejectionReason = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
        }
        return _OrderChangeRejectionReason;
    }

    /**
     * @return The value of OrderChangeRejectionReason field.
     */
    public MutableString getOrderChangeRejectionReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _OrderChangeRejectionReason;
    }

    /**
     * @return <b>true</b> if field OrderType is set.
     */
    public boolean hasOrderType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // OrderType is an optional enum; when present, its getNumber value is what is hashed and
        // encoded, and readFrom maps the number back through OrderTypeCode.valueOf.
        return (__BitMask0 & 65536L) == 65536L;
    }

    /**
     * Clears field OrderType.
     */
    public void clearOrderType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~65536L;
    }

    /**
     * Marks field OrderType as set.
     * @return field value
     */
    public OrderTypeCode useOrderType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 65536L;
        return _OrderType;
    }

    /**
     * @return The value of OrderType field.
     */
    public OrderTypeCode getOrderType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Null until a value is set or decoded; a cleared field keeps its earlier constant.
        return _OrderType;
    }

    /**
     * Sets the value of field OrderType.
     */
    public void setOrderType(OrderTypeCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Same null refusal as setOrderStatus, so a present OrderType set here always has a number
        // to encode.
        if (value == null) {
            throw new IllegalArgumentException("Field 'OrderType' cannot be set to null.");
        }
        __BitMask0 |= 65536L;
        _OrderType = value;
    }

    /**
     * @return <b>true</b> if field ChangeTimestamp is set.
     */
    public boolean hasChangeTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 131072L) == 131072L;
    }

    /**
     * Clears field ChangeTimestamp.
     */
    public void clearChangeTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~131072L;
    }

    /**
     * Marks field ChangeTimestamp as set.
     * @return field value
     */
    public long useChangeTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 131072L;
        return _ChangeTimestamp;
    }

    /**
     * @return The value of ChangeTimestamp field.
     */
    public long getChangeTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ChangeTimestamp;
    }

    /**
     * Sets the value of field ChangeTimestamp.
     */
    public void setChangeTimestamp(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 131072L;
        _ChangeTimestamp = value;
    }

    /**
     * @return <b>true</b> if field TerminationSequenceNumber is set.
     */
    public boolean hasTerminationSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // TerminationSequenceNumber uses bit 262144 and is encoded under tag 152 only when this
        // bit is set.
        return (__BitMask0 & 262144L) == 262144L;
    }

    /**
     * Clears field TerminationSequenceNumber.
     */
    public void clearTerminationSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~262144L;
    }

    /**
     * Marks field TerminationSequenceNumber as set.
     * @return field value
     */
    public long useTerminationSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 262144L;
        return _TerminationSequenceNumber;
    }

    /**
     * @return The value of TerminationSequenceNumber field.
     */
    public long getTerminationSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TerminationSequenceNumber;
    }

    /**
     * Sets the value of field TerminationSequenceNumber.
     */
    public void setTerminationSequenceNumber(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 262144L;
        _TerminationSequenceNumber = value;
    }

    /**
     * @return <b>true</b> if field ExpirationTime is set.
     */
    public boolean hasExpirationTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // ExpirationTime is the last optional field, bit 524288; the three fields after it are
        // required.
        return (__BitMask0 & 524288L) == 524288L;
    }

    /**
     * Clears field ExpirationTime.
     */
    public void clearExpirationTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~524288L;
    }

    /**
     * Marks field ExpirationTime as set.
     * @return field value
     */
    public long useExpirationTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 524288L;
        return _ExpirationTime;
    }

    /**
     * @return The value of ExpirationTime field.
     */
    public long getExpirationTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ExpirationTime;
    }

    /**
     * Sets the value of field ExpirationTime.
     */
    public void setExpirationTime(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 524288L;
        _ExpirationTime = value;
    }

    /**
     * @return <b>true</b> if field OrderChangeId is set.
     */
    public boolean hasOrderChangeId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // OrderChangeId is required: isInitialized demands bit 1048576 and a complete nested UUID,
        // and writeTo always emits it under tag 810.
        return (__BitMask0 & 1048576L) == 1048576L;
    }

    /**
     * Clears field OrderChangeId.
     */
    public void clearOrderChangeId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~1048576L;
    }

    /**
     * Provides write access to field OrderChangeId.
     * @return field value
     */
    public UUID useOrderChangeId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 1048576L;
        // The existing UUID is emptied in place, so a caller holding the earlier reference sees
        // its content vanish.
        if (_OrderChangeId != null) {
            _OrderChangeId.clear();
        } else {
            _OrderChangeId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _OrderChangeId;
    }

    /**
     * @return The value of OrderChangeId field.
     */
    public UUID getOrderChangeId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _OrderChangeId;
    }

    /**
     * @return <b>true</b> if field AccountId is set.
     */
    public boolean hasAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // AccountId is required like OrderChangeId, with bit 2097152 and tag 818, and is likewise
        // emitted unconditionally by writeTo.
        return (__BitMask0 & 2097152L) == 2097152L;
    }

    /**
     * Clears field AccountId.
     */
    public void clearAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~2097152L;
    }

    /**
     * Provides write access to field AccountId.
     * @return field value
     */
    public UUID useAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 2097152L;
        if (_AccountId != null) {
            _AccountId.clear();
        } else {
            _AccountId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _AccountId;
    }

    /**
     * @return The value of AccountId field.
     */
    public UUID getAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AccountId;
    }

    /**
     * @return <b>true</b> if field IsDealerMode is set.
     */
    public boolean hasIsDealerMode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // IsDealerMode is the last required field and always costs three bytes when encoded: two
        // for tag 824 and one for the value.
        return (__BitMask0 & 4194304L) == 4194304L;
    }

    /**
     * Clears field IsDealerMode.
     */
    public void clearIsDealerMode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~4194304L;
    }

    /**
     * Marks field IsDealerMode as set.
     * @return field value
     */
    public boolean useIsDealerMode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 4194304L;
        // Marking the flag present without assigning it leaves the message carrying whatever
        // boolean is stored, false unless set earlier, and already satisfies isInitialized's
        // requirement for this bit.
        return _IsDealerMode;
    }

    /**
     * @return The value of IsDealerMode field.
     */
    public boolean getIsDealerMode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _IsDealerMode;
    }

    /**
     * Sets the value of field IsDealerMode.
     */
    public void setIsDealerMode(boolean value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Until this or useIsDealerMode sets bit 4194304, the message cannot be encoded, even when
        // the intended value is false.
        __BitMask0 |= 4194304L;
        _IsDealerMode = value;
    }

    /**
     * Consistent with equals as long as nested UUID and MutableString hash consistently with their
     * own equals: both methods look only at the mask and at present fields. Contributions are
     * combined with XOR, so field order does not matter.
     */
    @Override
    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        // Seeds the hash with the mask folded to 32 bits, so messages with the same values in
        // different fields tend to differ; with only bits 1, 2 and 4 set the seed is 7, and since
        // all bits fit in the low word the fold adds nothing.
        hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasOrderId()) {
            hash ^= _OrderId.hashCode();
        }
        if (hasSequenceNumber()) {
            // Longs are folded high word into low word, the same way Long.hashCode does:
            // 4294967301 (two to the 32nd plus 5) becomes (4294967301 ^ 1) cast to int, which is
            // 4.
            hash ^= (int) (_SequenceNumber ^ (_SequenceNumber >>> 32));
        }
        if (hasOrderStatus()) {
            // The enum contributes its getNumber code rather than its identity hash, so the result
            // does not vary between runs of the JVM.
            hash ^= _OrderStatus.getNumber();
        }
        if (hasTerminationTime()) {
            hash ^= (int) (_TerminationTime ^ (_TerminationTime >>> 32));
        }
        if (hasExecutionPrice()) {
            hash ^= (int) (_ExecutionPrice ^ (_ExecutionPrice >>> 32));
        }
        if (hasRejectionReason()) {
            hash ^= _RejectionReason.hashCode();
        }
        if (hasQuantity()) {
            hash ^= (int) (_Quantity ^ (_Quantity >>> 32));
        }
        if (hasLimitPrice()) {
            hash ^= (int) (_LimitPrice ^ (_LimitPrice >>> 32));
        }
        if (hasStopPrice()) {
            // Because contributions are XORed, equal values in two fields cancel: LimitPrice and
            // StopPrice both set to 100 add nothing beyond their presence bits in the seed.
            hash ^= (int) (_StopPrice ^ (_StopPrice >>> 32));
        }
        if (hasStopLossAmount()) {
            hash ^= (int) (_StopLossAmount ^ (_StopLossAmount >>> 32));
        }
        if (hasStopLossPrice()) {
            hash ^= (int) (_StopLossPrice ^ (_StopLossPrice >>> 32));
        }
        if (hasTakeProfitAmount()) {
            hash ^= (int) (_TakeProfitAmount ^ (_TakeProfitAmount >>> 32));
        }
        if (hasTakeProfitPrice()) {
            hash ^= (int) (_TakeProfitPrice ^ (_TakeProfitPrice >>> 32));
        }
        if (hasDealerId()) {
            hash ^= _DealerId.hashCode();
        }
        if (hasIsOrderChangeRejected()) {
            // 1231 and 1237 are the constants Boolean.hashCode uses for true and false, so an
            // explicit false still changes the hash.
            hash ^= (_IsOrderChangeRejected ? 1231 : 1237);
        }
        if (hasOrderChangeRejectionReason()) {
            hash ^= _OrderChangeRejectionReason.hashCode();
        }
        if (hasOrderType()) {
            hash ^= _OrderType.getNumber();
        }
        if (hasChangeTimestamp()) {
            hash ^= (int) (_ChangeTimestamp ^ (_ChangeTimestamp >>> 32));
        }
        if (hasTerminationSequenceNumber()) {
            hash ^= (int) (_TerminationSequenceNumber ^ (_TerminationSequenceNumber >>> 32));
        }
        if (hasExpirationTime()) {
            hash ^= (int) (_ExpirationTime ^ (_ExpirationTime >>> 32));
        }
        if (hasOrderChangeId()) {
            hash ^= _OrderChangeId.hashCode();
        }
        if (hasAccountId()) {
            hash ^= _AccountId.hashCode();
        }
        if (hasIsDealerMode()) {
            hash ^= (_IsDealerMode ? 1231 : 1237);
        }
        return hash;
    }

    @Override
    public boolean equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // A null argument already fails instanceof; the explicit check only makes that case
        // visible before delegating to the typed overload.
        if (that == null || !(that instanceof OrderChangeMessage)) {
            return false;
        }
        return equals((OrderChangeMessage) that);
    }

    public boolean equals(OrderChangeMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null) {
            return false;
        }
        // Identity shortcut; it also makes a message equal to itself without walking the fields.
        if (this == that) {
            return true;
        }
        // Comparing masks first makes any field present on one side only a mismatch, which lets
        // each later check test just this side's bit.
        if (__BitMask0 != that.__BitMask0) {
            return false;
        }
        // Fields absent on both sides are skipped, so stale values left behind by the clear
        // methods never affect equality.
        if (hasOrderId() && !getOrderId().equals(that.getOrderId())) {
            return false;
        }
        if (hasSequenceNumber() && (getSequenceNumber() != that.getSequenceNumber())) {
            return false;
        }
        // Enums are compared by reference, which is exact for Java enum constants.
        if (hasOrderStatus() && (getOrderStatus() != that.getOrderStatus())) {
            return false;
        }
        if (hasTerminationTime() && (getTerminationTime() != that.getTerminationTime())) {
            return false;
        }
        if (hasExecutionPrice() && (getExecutionPrice() != that.getExecutionPrice())) {
            return false;
        }
        if (hasRejectionReason() && !getRejectionReason().equals(that.getRejectionReason())) {
            return false;
        }
        if (hasQuantity() && (getQuantity() != that.getQuantity())) {
            return false;
        }
        if (hasLimitPrice() && (getLimitPrice() != that.getLimitPrice())) {
            return false;
        }
        if (hasStopPrice() && (getStopPrice() != that.getStopPrice())) {
            return false;
        }
        if (hasStopLossAmount() && (getStopLossAmount() != that.getStopLossAmount())) {
            return false;
        }
        if (hasStopLossPrice() && (getStopLossPrice() != that.getStopLossPrice())) {
            return false;
        }
        if (hasTakeProfitAmount() && (getTakeProfitAmount() != that.getTakeProfitAmount())) {
            return false;
        }
        if (hasTakeProfitPrice() && (getTakeProfitPrice() != that.getTakeProfitPrice())) {
            return false;
        }
        if (hasDealerId() && !getDealerId().equals(that.getDealerId())) {
            return false;
        }
        if (hasIsOrderChangeRejected() && (getIsOrderChangeRejected() != that.getIsOrderChangeRejected())) {
            return false;
        }
        if (hasOrderChangeRejectionReason() && !getOrderChangeRejectionReason().equals(that.getOrderChangeRejectionReason())) {
            return false;
        }
        if (hasOrderType() && (getOrderType() != that.getOrderType())) {
            return false;
        }
        if (hasChangeTimestamp() && (getChangeTimestamp() != that.getChangeTimestamp())) {
            return false;
        }
        if (hasTerminationSequenceNumber() && (getTerminationSequenceNumber() != that.getTerminationSequenceNumber())) {
            return false;
        }
        if (hasExpirationTime() && (getExpirationTime() != that.getExpirationTime())) {
            return false;
        }
        if (hasOrderChangeId() && !getOrderChangeId().equals(that.getOrderChangeId())) {
            return false;
        }
        if (hasAccountId() && !getAccountId().equals(that.getAccountId())) {
            return false;
        }
        if (hasIsDealerMode() && (getIsDealerMode() != that.getIsDealerMode())) {
            return false;
        }
        // Reached only when the masks match and every present field compared equal.
        return true;
    }

    public void copyTo(OrderChangeMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Copying onto itself has to stop here: useOrderId and the other use methods empty the
        // target's nested objects before copying, which on the same instance would wipe the source
        // first.
        if (this == that) {
            return;
        }
        if (hasOrderId()) {
            // useOrderId on the target clears or allocates the target's own UUID, from the
            // target's pool, and the source content is copied into it, so the target keeps its own
            // nested objects.
            getOrderId().copyTo(that.useOrderId());
        } else {
            // Absent fields are cleared on the target too, so its presence mask matches this one's
            // once copying ends, whatever the target held before.
            that.clearOrderId();
        }
        if (hasSequenceNumber()) {
            // The setters both store the value and set the target's bit, so no separate mask copy
            // is needed.
            that.setSequenceNumber(getSequenceNumber());
        } else {
            that.clearSequenceNumber();
        }
        if (hasOrderStatus()) {
            that.setOrderStatus(getOrderStatus());
        } else {
            that.clearOrderStatus();
        }
        if (hasTerminationTime()) {
            that.setTerminationTime(getTerminationTime());
        } else {
            that.clearTerminationTime();
        }
        if (hasExecutionPrice()) {
            that.setExecutionPrice(getExecutionPrice());
        } else {
            that.clearExecutionPrice();
        }
        if (hasRejectionReason()) {
            getRejectionReason().copyTo(that.useRejectionReason());
        } else {
            that.clearRejectionReason();
        }
        if (hasQuantity()) {
            that.setQuantity(getQuantity());
        } else {
            that.clearQuantity();
        }
        if (hasLimitPrice()) {
            that.setLimitPrice(getLimitPrice());
        } else {
            that.clearLimitPrice();
        }
        if (hasStopPrice()) {
            that.setStopPrice(getStopPrice());
        } else {
            that.clearStopPrice();
        }
        if (hasStopLossAmount()) {
            that.setStopLossAmount(getStopLossAmount());
        } else {
            that.clearStopLossAmount();
        }
        if (hasStopLossPrice()) {
            that.setStopLossPrice(getStopLossPrice());
        } else {
            that.clearStopLossPrice();
        }
        if (hasTakeProfitAmount()) {
            that.setTakeProfitAmount(getTakeProfitAmount());
        } else {
            that.clearTakeProfitAmount();
        }
        if (hasTakeProfitPrice()) {
            that.setTakeProfitPrice(getTakeProfitPrice());
        } else {
            that.clearTakeProfitPrice();
        }
        if (hasDealerId()) {
            getDealerId().copyTo(that.useDealerId());
        } else {
            that.clearDealerId();
        }
        if (hasIsOrderChangeRejected()) {
            that.setIsOrderChangeRejected(getIsOrderChangeRejected());
        } else {
            that.clearIsOrderChangeRejected();
        }
        if (hasOrderChangeRejectionReason()) {
            getOrderChangeRejectionReason().copyTo(that.useOrderChangeRejectionReason());
        } else {
            that.clearOrderChangeRejectionReason();
        }
        if (hasOrderType()) {
            that.setOrderType(getOrderType());
        } else {
            that.clearOrderType();
        }
        if (hasChangeTimestamp()) {
            that.setChangeTimestamp(getChangeTimestamp());
        } else {
            that.clearChangeTimestamp();
        }
        if (hasTerminationSequenceNumber()) {
            that.setTerminationSequenceNumber(getTerminationSequenceNumber());
        } else {
            that.clearTerminationSequenceNumber();
        }
        if (hasExpirationTime()) {
            that.setExpirationTime(getExpirationTime());
        } else {
            that.clearExpirationTime();
        }
        if (hasOrderChangeId()) {
            getOrderChangeId().copyTo(that.useOrderChangeId());
        } else {
            that.clearOrderChangeId();
        }
        if (hasAccountId()) {
            getAccountId().copyTo(that.useAccountId());
        } else {
            that.clearAccountId();
        }
        if (hasIsDealerMode()) {
            that.setIsDealerMode(getIsDealerMode());
        } else {
            that.clearIsDealerMode();
        }
    }

    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // 7340039 is 4194304 + 2097152 + 1048576 + 4 + 2 + 1, the bits of IsDealerMode, AccountId,
        // OrderChangeId, OrderStatus, SequenceNumber and OrderId. A message missing only AccountId
        // has mask 7340039 - 2097152 = 5242887 among these bits and fails here.
        if ((__BitMask0 & 7340039L) != 7340039) {
            return false;
        }
        // Presence alone is not enough for the required UUIDs: each must also report itself
        // complete. Passing the mask test above means their use methods have run, so these objects
        // exist.
        if (!_OrderId.isInitialized()) {
            return false;
        }
        // The optional DealerId is checked only when present; an absent one never blocks encoding.
        if (hasDealerId() && !_DealerId.isInitialized()) {
            return false;
        }
        if (!_OrderChangeId.isInitialized()) {
            return false;
        }
        if (!_AccountId.isInitialized()) {
            return false;
        }
        return true;
    }

    public String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Names the first missing item in a fixed order, or returns null when nothing is missing;
        // a nested gap is reported as a path, such as "OrderId->" followed by what the UUID itself
        // reports, and computeEncodedSize uses this text as its exception message.
        if (!hasOrderId()) {
            return "OrderId";
        }
        String result = _OrderId.notInitializedField();
        if (result != null) {
            return "OrderId->" + result;
        }
        if (!hasSequenceNumber()) {
            return "SequenceNumber";
        }
        if (!hasOrderStatus()) {
            return "OrderStatus";
        }
        // DealerId is skipped when absent, matching isInitialized, so only an incomplete DealerId
        // that is present is reported.
        if (hasDealerId()) {
            result = _DealerId.notInitializedField();
            if (result != null) {
                return "DealerId->" + result;
            }
        }
        if (!hasOrderChangeId()) {
            return "OrderChangeId";
        }
        result = _OrderChangeId.notInitializedField();
        if (result != null) {
            return "OrderChangeId->" + result;
        }
        if (!hasAccountId()) {
            return "AccountId";
        }
        result = _AccountId.notInitializedField();
        if (result != null) {
            return "AccountId->" + result;
        }
        if (!hasIsDealerMode()) {
            return "IsDealerMode";
        }
        // Null means every required field and every present nested UUID is complete, the same
        // outcome in which isInitialized returns true.
        return null;
    }

    public void clear() {
        // Zeroing the mask makes every field absent at once; primitive and enum values are left in
        // place, hidden by the mask, and this method has no use-after-free assertion.
        __BitMask0 = 0;
        if (_OrderId != null) {
            // Nested objects are emptied but kept for reuse rather than returned to the pool; only
            // destroy() gives them back.
            _OrderId.clear();
        }
        if (_RejectionReason != null) {
            _RejectionReason.clear();
        }
        if (_DealerId != null) {
            _DealerId.clear();
        }
        if (_OrderChangeRejectionReason != null) {
            _OrderChangeRejectionReason.clear();
        }
        if (_OrderChangeId != null) {
            _OrderChangeId.clear();
        }
        if (_AccountId != null) {
            _AccountId.clear();
        }
    }

    public void destroy() {
        // Returns each nested object to the pool it came from and drops the reference, so later
        // use methods obtain new ones; without a pool the references are just dropped. The
        // presence mask is left unchanged here.
        if (_OrderId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_OrderId);
            }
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
        if (_OrderChangeRejectionReason != null) {
            if (__Creator != null) {
                __Creator.checkInMutableString(_OrderChangeRejectionReason);
            }
            _OrderChangeRejectionReason = null;
        }
        if (_OrderChangeId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_OrderChangeId);
            }
            _OrderChangeId = null;
        }
        if (_AccountId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_AccountId);
            }
            _AccountId = null;
        }
    }

    @Override
    public int computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Validation happens here, so both the size and writeDelimitedTo throw
        // IllegalStateException, naming the first missing field, for an incomplete message.
        if (!isInitialized()) {
            throw new IllegalStateException(notInitializedField());
        }
        int size = 0;
        // Each size += 1 or += 2 is the byte count of the tag writeTo emits before the value: tags
        // up to 120 are counted as one byte and tags from 130 up as two, so changing a tag means
        // changing this count as well.
        size += 1;
        int fieldSize = _OrderId.computeEncodedSize();
        // A nested UUID costs a length prefix plus its body, mirroring writeDelimitedTo on the
        // nested object: a body of fieldSize bytes adds computeUInt32Size(fieldSize) + fieldSize.
        size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_SequenceNumber);
        size += 1;
        size += ProtocolWriter.computeUInt32Size(_OrderStatus.getNumber());
        // Optional fields are counted under the same bit test writeTo uses, so both sides agree on
        // which fields appear.
        if ((__BitMask0 & 8L) == 8L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_TerminationTime);
        }
        if ((__BitMask0 & 16L) == 16L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_ExecutionPrice);
        }
        if ((__BitMask0 & 32L) == 32L) {
            size += 1;
            // Text is measured in UTF-8 bytes, not characters: a reason made of "ab" and one
            // accented letter such as é is three characters but four bytes.
            int fieldSize2 = _RejectionReason.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        if ((__BitMask0 & 64L) == 64L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_Quantity);
        }
        if ((__BitMask0 & 128L) == 128L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_LimitPrice);
        }
        if ((__BitMask0 & 256L) == 256L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_StopPrice);
        }
        if ((__BitMask0 & 512L) == 512L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_StopLossAmount);
        }
        if ((__BitMask0 & 1024L) == 1024L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_StopLossPrice);
        }
        if ((__BitMask0 & 2048L) == 2048L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_TakeProfitAmount);
        }
        if ((__BitMask0 & 4096L) == 4096L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_TakeProfitPrice);
        }
        if ((__BitMask0 & 8192L) == 8192L) {
            size += 1;
            int fieldSize2 = _DealerId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        if ((__BitMask0 & 16384L) == 16384L) {
            // Boolean fields cost the one-byte tag 120 plus a single value byte, two bytes in all.
            size += 1;
            size += 1;
        }
        if ((__BitMask0 & 32768L) == 32768L) {
            // From tag 130 on, the tag itself is counted as two bytes, so this text field costs
            // two plus its length prefix plus its UTF-8 bytes.
            size += 2;
            int fieldSize2 = _OrderChangeRejectionReason.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        if ((__BitMask0 & 65536L) == 65536L) {
            size += 2;
            size += ProtocolWriter.computeUInt32Size(_OrderType.getNumber());
        }
        if ((__BitMask0 & 131072L) == 131072L) {
            size += 2;
            size += ProtocolWriter.computeUInt64Size(_ChangeTimestamp);
        }
        if ((__BitMask0 & 262144L) == 262144L) {
            size += 2;
            size += ProtocolWriter.computeUInt64Size(_TerminationSequenceNumber);
        }
        if ((__BitMask0 & 524288L) == 524288L) {
            size += 2;
            size += ProtocolWriter.computeUInt64Size(_ExpirationTime);
        }
        // OrderChangeId and AccountId are required and are always counted, matching the
        // unconditional writes at the end of writeTo.
        size += 2;
        int fieldSize2 = _OrderChangeId.computeEncodedSize();
        size += ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        size += 2;
        int fieldSize3 = _AccountId.computeEncodedSize();
        size += ProtocolWriter.computeUInt32Size(fieldSize3) + fieldSize3;
        // IsDealerMode always adds three bytes: two for its tag and one for the value.
        size += 2;
        size += 1;
        // The result has to equal the bytes writeTo produces, because writeDelimitedTo writes it
        // as the length prefix and readDelimitedFrom bounds decoding by it.
        return size;
    }

    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        // A raw read of -1 signals end of input before any message begins and is reported as false
        // rather than an exception, which lets a caller loop until the input is exhausted.
        int firstByte = reader.readRawByte();
        if (firstByte == -1) {
            return false;
        }
        // The byte already consumed is passed to readRawUInt32 so it is treated as the first byte
        // of the length prefix rather than being lost.
        int size = reader.readRawUInt32((byte) firstByte);
        // pushByteLimit is given the decoded size and returns the earlier limit, which is restored
        // after readFrom; if readFrom throws, the restore is not reached.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    @Override
    public void readFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        // Loops over tags until readTag yields 0. Existing state is not cleared first, so fields
        // absent from the input keep whatever presence and values the message had, and a repeated
        // tag overwrites the earlier value.
        boolean done = false;
        do {
            int number = reader.readTag();
            switch (number) {
                case 0:
                    done = true;
                    break;
                case 10:
                    // useOrderId already sets bit 1 and empties the UUID, which then reads its own
                    // length-prefixed body; the OR that follows repeats the same bit.
                    useOrderId().readDelimitedFrom(reader);
                    __BitMask0 |= 1L;
                    break;
                case 16:
                    _SequenceNumber = reader.readUInt64();
                    __BitMask0 |= 2L;
                    break;
                case 24:
                    {
                        // An enum number with no matching constant is fatal: valueOf returning
                        // null leads to an IllegalStateException that names the number.
                        int value = reader.readUInt32();
                        _OrderStatus = OrderStatusCode.valueOf(value);
                        if (_OrderStatus == null) {
                            throw new IllegalStateException("Enumeration 'OrderStatusCode' does not have value " + value);
                        }
                        __BitMask0 |= 4L;
                        break;
                    }
                case 32:
                    _TerminationTime = reader.readUInt64();
                    __BitMask0 |= 8L;
                    break;
                case 40:
                    _ExecutionPrice = reader.readUInt64();
                    __BitMask0 |= 16L;
                    break;
                case 50:
                    // Reuses an existing MutableString after clearing it, or obtains one from the
                    // pool or by construction, then lets the reader fill it with the decoded text.
                    if (_RejectionReason == null) {
                        _RejectionReason = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
                    } else {
                        _RejectionReason.clear();
                    }
                    reader.readString(_RejectionReason);
                    __BitMask0 |= 32L;
                    break;
                case 56:
                    _Quantity = reader.readUInt64();
                    __BitMask0 |= 64L;
                    break;
                case 64:
                    _LimitPrice = reader.readUInt64();
                    __BitMask0 |= 128L;
                    break;
                case 72:
                    _StopPrice = reader.readUInt64();
                    __BitMask0 |= 256L;
                    break;
                case 80:
                    _StopLossAmount = reader.readUInt64();
                    __BitMask0 |= 512L;
                    break;
                case 88:
                    _StopLossPrice = reader.readUInt64();
                    __BitMask0 |= 1024L;
                    break;
                case 96:
                    _TakeProfitAmount = reader.readUInt64();
                    __BitMask0 |= 2048L;
                    break;
                case 104:
                    _TakeProfitPrice = reader.readUInt64();
                    __BitMask0 |= 4096L;
                    break;
                case 114:
                    useDealerId().readDelimitedFrom(reader);
                    __BitMask0 |= 8192L;
                    break;
                case 120:
                    // readBoolean is the counterpart of the single 1 or 0 byte that writeTo emits
                    // for this flag.
                    _IsOrderChangeRejected = reader.readBoolean();
                    __BitMask0 |= 16384L;
                    break;
                case 130:
                    if (_OrderChangeRejectionReason == null) {
                        _OrderChangeRejectionReason = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
                    } else {
                        _OrderChangeRejectionReason.clear();
                    }
                    reader.readString(_OrderChangeRejectionReason);
                    __BitMask0 |= 32768L;
                    break;
                case 136:
                    {
                        int value = reader.readUInt32();
                        _OrderType = OrderTypeCode.valueOf(value);
                        if (_OrderType == null) {
                            throw new IllegalStateException("Enumeration 'OrderTypeCode' does not have value " + value);
                        }
                        __BitMask0 |= 65536L;
                        break;
                    }
                case 144:
                    _ChangeTimestamp = reader.readUInt64();
                    __BitMask0 |= 131072L;
                    break;
                case 152:
                    _TerminationSequenceNumber = reader.readUInt64();
                    __BitMask0 |= 262144L;
                    break;
                case 160:
                    _ExpirationTime = reader.readUInt64();
                    __BitMask0 |= 524288L;
                    break;
                // Tags 810, 818 and 824 carry the last three required fields; they sort after 160,
                // so they also come last in writeTo's output.
                case 810:
                    useOrderChangeId().readDelimitedFrom(reader);
                    __BitMask0 |= 1048576L;
                    break;
                case 818:
                    useAccountId().readDelimitedFrom(reader);
                    __BitMask0 |= 2097152L;
                    break;
                case 824:
                    _IsDealerMode = reader.readBoolean();
                    __BitMask0 |= 4194304L;
                    break;
                default:
                    // Any tag not listed aborts the whole read; unrecognised fields are not
                    // skipped, so both ends must use exactly this tag set.
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        } while (!done);
    }

    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The full length-prefixed message is written before flush, so it is pushed out as one
        // unit.
        writeDelimitedTo(writer);
        writer.flush();
    }

    @Override
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        // computeEncodedSize also runs the required-field check, so an incomplete message throws
        // before any byte is written, and its result becomes the length prefix readDelimitedFrom
        // expects.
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
        // Writes no length prefix and performs no required-field check; the first three and last
        // three fields are emitted without consulting their bits, so the message must pass
        // isInitialized before this is called directly.
        writer.writeUInt32(10);
        // The nested UUID writes its own length prefix, matching the prefix-plus-body count in
        // computeEncodedSize.
        _OrderId.writeDelimitedTo(writer);
        writer.writeUInt32(16);
        writer.writeUInt64(_SequenceNumber);
        writer.writeUInt32(24);
        writer.writeUInt32(_OrderStatus.getNumber());
        // Optional fields follow in ascending tag order, each under the same bit test used when
        // counting its size.
        if ((__BitMask0 & 8L) == 8L) {
            writer.writeUInt32(32);
            writer.writeUInt64(_TerminationTime);
        }
        if ((__BitMask0 & 16L) == 16L) {
            writer.writeUInt32(40);
            writer.writeUInt64(_ExecutionPrice);
        }
        if ((__BitMask0 & 32L) == 32L) {
            writer.writeUInt32(50);
            // computeEncodedSize counts this as a length prefix plus getUTF8ByteLength bytes of
            // text.
            writer.writeString(_RejectionReason);
        }
        if ((__BitMask0 & 64L) == 64L) {
            writer.writeUInt32(56);
            writer.writeUInt64(_Quantity);
        }
        if ((__BitMask0 & 128L) == 128L) {
            writer.writeUInt32(64);
            writer.writeUInt64(_LimitPrice);
        }
        if ((__BitMask0 & 256L) == 256L) {
            writer.writeUInt32(72);
            writer.writeUInt64(_StopPrice);
        }
        if ((__BitMask0 & 512L) == 512L) {
            writer.writeUInt32(80);
            writer.writeUInt64(_StopLossAmount);
        }
        if ((__BitMask0 & 1024L) == 1024L) {
            writer.writeUInt32(88);
            writer.writeUInt64(_StopLossPrice);
        }
        if ((__BitMask0 & 2048L) == 2048L) {
            writer.writeUInt32(96);
            writer.writeUInt64(_TakeProfitAmount);
        }
        if ((__BitMask0 & 4096L) == 4096L) {
            writer.writeUInt32(104);
            writer.writeUInt64(_TakeProfitPrice);
        }
        if ((__BitMask0 & 8192L) == 8192L) {
            writer.writeUInt32(114);
            _DealerId.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 16384L) == 16384L) {
            writer.writeUInt32(120);
            // Booleans go out as a single raw byte, 1 for true and 0 for false, matching the one
            // byte counted in computeEncodedSize.
            writer.writeByte(_IsOrderChangeRejected ? (byte) 1 : (byte) 0);
        }
        if ((__BitMask0 & 32768L) == 32768L) {
            writer.writeUInt32(130);
            writer.writeString(_OrderChangeRejectionReason);
        }
        if ((__BitMask0 & 65536L) == 65536L) {
            writer.writeUInt32(136);
            writer.writeUInt32(_OrderType.getNumber());
        }
        if ((__BitMask0 & 131072L) == 131072L) {
            writer.writeUInt32(144);
            writer.writeUInt64(_ChangeTimestamp);
        }
        if ((__BitMask0 & 262144L) == 262144L) {
            writer.writeUInt32(152);
            writer.writeUInt64(_TerminationSequenceNumber);
        }
        if ((__BitMask0 & 524288L) == 524288L) {
            writer.writeUInt32(160);
            writer.writeUInt64(_ExpirationTime);
        }
        writer.writeUInt32(810);
        _OrderChangeId.writeDelimitedTo(writer);
        writer.writeUInt32(818);
        _AccountId.writeDelimitedTo(writer);
        writer.writeUInt32(824);
        // The message ends with this byte; no terminating tag is written by this method.
        writer.writeByte(_IsDealerMode ? (byte) 1 : (byte) 0);
    }

    @Override
    public String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Lists only present fields in declaration order, with text quoted; a message holding just
        // SequenceNumber 5 and IsDealerMode false prints "{ SequenceNumber = 5 IsDealerMode =
        // false }", and an empty one prints "{ }".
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
            // Enums are appended through their own toString, so the constant's name appears rather
            // than its wire number.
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
            // The quotes are added around the text without escaping its content, so quotes inside
            // the reason appear as they are.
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
        if (hasIsOrderChangeRejected()) {
            builder.append(" IsOrderChangeRejected = ");
            builder.append(_IsOrderChangeRejected);
        }
        if (hasOrderChangeRejectionReason()) {
            builder.append(" OrderChangeRejectionReason = ");
            builder.append("\"");
            builder.append(_OrderChangeRejectionReason.toString());
            builder.append("\"");
        }
        if (hasOrderType()) {
            builder.append(" OrderType = ");
            builder.append(_OrderType);
        }
        if (hasChangeTimestamp()) {
            builder.append(" ChangeTimestamp = ");
            builder.append(_ChangeTimestamp);
        }
        if (hasTerminationSequenceNumber()) {
            builder.append(" TerminationSequenceNumber = ");
            builder.append(_TerminationSequenceNumber);
        }
        if (hasExpirationTime()) {
            builder.append(" ExpirationTime = ");
            builder.append(_ExpirationTime);
        }
        if (hasOrderChangeId()) {
            builder.append(" OrderChangeId = ");
            builder.append(_OrderChangeId.toString());
        }
        if (hasAccountId()) {
            builder.append(" AccountId = ");
            builder.append(_AccountId.toString());
        }
        if (hasIsDealerMode()) {
            builder.append(" IsDealerMode = ");
            builder.append(_IsDealerMode);
        }
        builder.append(" }");
        return builder.toString();
    }

    public OrderChangeMessage duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The copy comes from this message's pool when one is attached, otherwise it is a plain
        // new instance; copyTo then mirrors every presence bit and value into it, giving the copy
        // its own nested objects.
        OrderChangeMessage copy = __Creator != null ? __Creator.checkOutOrderChangeMessage() : new OrderChangeMessage();
        copyTo(copy);
        return copy;
    }

    @Override
    public void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Produces the same text as toString but hands each value to the GFLogEntry directly
        // instead of building an intermediate String, so nested UUID and MutableString values are
        // appended through whichever append overloads the entry provides.
        builder.append("{");
        if (hasOrderId()) {
            builder.append(" OrderId = ");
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
            // The MutableString is passed as is rather than converted with toString, unlike the
            // matching step in toString.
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
        if (hasIsOrderChangeRejected()) {
            builder.append(" IsOrderChangeRejected = ");
            builder.append(_IsOrderChangeRejected);
        }
        if (hasOrderChangeRejectionReason()) {
            builder.append(" OrderChangeRejectionReason = ");
            builder.append("\"");
            builder.append(_OrderChangeRejectionReason);
            builder.append("\"");
        }
        if (hasOrderType()) {
            builder.append(" OrderType = ");
            builder.append(_OrderType);
        }
        if (hasChangeTimestamp()) {
            builder.append(" ChangeTimestamp = ");
            builder.append(_ChangeTimestamp);
        }
        if (hasTerminationSequenceNumber()) {
            builder.append(" TerminationSequenceNumber = ");
            builder.append(_TerminationSequenceNumber);
        }
        if (hasExpirationTime()) {
            builder.append(" ExpirationTime = ");
            builder.append(_ExpirationTime);
        }
        if (hasOrderChangeId()) {
            builder.append(" OrderChangeId = ");
            builder.append(_OrderChangeId);
        }
        if (hasAccountId()) {
            builder.append(" AccountId = ");
            builder.append(_AccountId);
        }
        if (hasIsDealerMode()) {
            builder.append(" IsDealerMode = ");
            builder.append(_IsDealerMode);
        }
        // Closes the brace opened at the start, giving the same "{ ... }" framing as toString,
        // including "{ }" for a message with no fields present.
        builder.append(" }");
    }
}
