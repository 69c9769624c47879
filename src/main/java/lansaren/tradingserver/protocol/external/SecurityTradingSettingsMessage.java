/*
 * Carries one security's trading settings as a reusable message of 37 fields and converts it to
 * and from a stream of tags and varints. Each field has a presence bit in the single long
 * __BitMask0. Input goes through readDelimitedFrom, which bounds the stream by the message's
 * length prefix and lets readFrom store values and set bits tag by tag. Output goes through
 * writeDelimitedTo, where computeEncodedSize first rejects a message missing any of its five
 * required fields and then writeTo emits the bytes it counted. The two UUID fields and the
 * MutableString field come from the __Creator pool when there is one, survive clear() for reuse,
 * and go back to the pool in destroy().
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.ProtectionIntervalType;
import lansaren.tradingserver.protocol.common.TradingCommissionMethodCode;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Extends PoolableObject, so an instance can be checked out of an ExternalProtocol.Pool and
 * carries the inherited _slot that every method except clear and destroy asserts to be
 * non-negative when a pool is attached. ProtocolMessage supplies the sizing, reading and writing
 * contract implemented below. Loggable lets gflogger format the message through appendTo.
 */
public class SecurityTradingSettingsMessage
    extends PoolableObject
        implements ProtocolMessage, Loggable {
    /**
     * One presence bit per field, in declaration order, from bit 0 for SecurityId up to bit 36 for
     * IsAvailable; bits 37 to 63 are never used. A stored value counts only while its bit is set.
     * clear() zeroes this mask but leaves primitive and enum values in place. equals, hashCode,
     * copyTo, sizing, writing and printing all decide from this mask which fields exist.
     */
    private long __BitMask0;
    /**
     * Pool that supplies this message's nested UUID and MutableString objects, takes them back in
     * destroy and supplies the copy in duplicate. It is null for an instance built with new;
     * nested objects are then created with new and the use-after-free assertions always pass.
     */
    protected ExternalProtocol.Pool __Creator;
    /**
     * Once allocated, a nested object is kept and emptied for reuse rather than replaced. A
     * reference obtained earlier from getSecurityId therefore changes when useSecurityId, readFrom
     * or clear runs on this message.
     */
    private UUID _SecurityId;
    private UUID _TradingSettingsId;
    private boolean _IsVariableSpreadEnabled;
    private long _SpreadOrMarkup;
    private long _MinimumSpread;
    private long _PriceRounding;
    private long _Leverage;
    private long _OpenPriceValidation;
    private long _ClosePriceValidation;
    private long _MinimumQuantity;
    private long _MaximumQuantity;
    private long _DefaultQuantity;
    private long _QuantityIncrement;
    private long _ProtectionInterval;
    private boolean _IsSuspendedForTrading;
    private long _TradingCommission;
    /**
     * Set only to non-null values through setTradingCommissionMethod, or by readFrom, which
     * rejects numbers the enum lacks. hashCode, computeEncodedSize and writeTo call getNumber() on
     * it whenever bit 16 is set.
     */
    private TradingCommissionMethodCode _TradingCommissionMethod;
    private long _StpQuantity;
    private long _VolumePoints;
    private boolean _IsSlippageAllowed;
    private long _TakeProfitMaxPositiveSlippage;
    private long _TakeProfitMaxNegativeSlippage;
    private long _StopLossMaxPositiveSlippage;
    private long _StopLossMaxNegativeSlippage;
    private long _LimitPriceMaxPositiveSlippage;
    private long _LimitPriceMaxNegativeSlippage;
    private long _StopPriceMaxPositiveSlippage;
    /**
     * Reused the same way as the UUID fields: cleared in place by useExternalId, readFrom and
     * clear, and returned to the pool only by destroy.
     */
    private MutableString _ExternalId;
    private long _StopPriceMaxNegativeSlippage;
    private long _Version;
    private boolean _IsAlive;
    private long _TakeProfitMaxNegativeOverBreakSlippage;
    private long _StopLossMaxPositiveOverBreakSlippage;
    private long _LimitPriceMaxNegativeOverBreakSlippage;
    private long _StopPriceMaxPositiveOverBreakSlippage;
    /**
     * Handled like the commission method enum, but under bit 35 and tag 280.
     */
    private ProtectionIntervalType _ProtectionIntervalType;
    private boolean _IsAvailable;

    /**
     * Bit 0 (value 1) marks SecurityId, a required field sent as field 1, length-delimited, with
     * tag 10. Each has method masks one bit and compares the result with that same bit, so the
     * presence of other fields never changes its answer.
     */
    public boolean hasSecurityId() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 1) == 1);
    }

    /**
     * Drops only the presence bit. The UUID object stays allocated and keeps its content until the
     * next use or clear(), but equals, hashCode, copyTo and writing ignore it from now on.
     */
    public void clearSecurityId() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~1L);
    }

    /**
     * Marks the field present and returns an empty UUID for the caller to fill. An existing object
     * is emptied in place; otherwise one is checked out of the pool or, without a pool, created.
     * copyTo and readFrom both write nested values through this method.
     */
    public UUID useSecurityId() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 1;
        if (_SecurityId != null)// If has object already allocated in older message:
            _SecurityId.clear();// just clear, to avoid garbage
        else
            _SecurityId = (__Creator != null ? __Creator.checkOutUUID() : new UUID());
        return _SecurityId;
    }

    /**
     * Returns the stored object whether or not bit 0 is set. The result is null before the first
     * use and can hold stale content after clearSecurityId, so test hasSecurityId first.
     */
    public UUID getSecurityId() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _SecurityId;
    }

    /**
     * Bit 1 (value 2) marks TradingSettingsId, required, sent as field 2, length-delimited, with
     * tag 18. Its accessors behave exactly like those of SecurityId.
     */
    public boolean hasTradingSettingsId() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 2) == 2);
    }

    public void clearTradingSettingsId() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~2L);
    }

    /**
     * Until destroy() runs, this returns the same UUID object on every call and empties it each
     * time, so anything the caller wrote into it before is lost.
     */
    public UUID useTradingSettingsId() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 2;
        if (_TradingSettingsId != null)// If has object already allocated in older message:
            _TradingSettingsId.clear();// just clear, to avoid garbage
        else
            _TradingSettingsId = (__Creator != null ? __Creator.checkOutUUID() : new UUID());
        return _TradingSettingsId;
    }

    public UUID getTradingSettingsId() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _TradingSettingsId;
    }

    /**
     * Bit 2 (value 4) marks IsVariableSpreadEnabled, an optional boolean sent as field 3, tag 24,
     * in a single byte.
     */
    public boolean hasIsVariableSpreadEnabled() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 4) == 4);
    }

    public void clearIsVariableSpreadEnabled() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~4L);
    }

    /**
     * Primitive use methods set the bit without storing anything and return the current value.
     * After clear() that value is whatever the field held before, because clear() resets only the
     * mask.
     */
    public boolean useIsVariableSpreadEnabled() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 4;
        return _IsVariableSpreadEnabled;
    }

    public boolean getIsVariableSpreadEnabled() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _IsVariableSpreadEnabled;
    }

    /**
     * Setters always set the bit along with the value. A later clear method hides the value again
     * without erasing it.
     */
    public void setIsVariableSpreadEnabled(boolean value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 4;
        _IsVariableSpreadEnabled = value;
    }

    /**
     * Bit 3 (value 8) marks SpreadOrMarkup, sent as field 4 with tag 32 and encoded through
     * writeUInt64.
     */
    public boolean hasSpreadOrMarkup() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 8) == 8);
    }

    /**
     * ~8L is all ones except bit 3, so the AND removes this field alone and leaves the other 36
     * presence bits untouched.
     */
    public void clearSpreadOrMarkup() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~8L);
    }

    public long useSpreadOrMarkup() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 8;
        return _SpreadOrMarkup;
    }

    public long getSpreadOrMarkup() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _SpreadOrMarkup;
    }

    public void setSpreadOrMarkup(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 8;
        _SpreadOrMarkup = value;
    }

    /**
     * Bit 4 (value 16) marks MinimumSpread: field 5, tag 40, an unsigned 64-bit varint.
     */
    public boolean hasMinimumSpread() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 16) == 16);
    }

    public void clearMinimumSpread() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~16L);
    }

    public long useMinimumSpread() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 16;
        return _MinimumSpread;
    }

    public long getMinimumSpread() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _MinimumSpread;
    }

    public void setMinimumSpread(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 16;
        _MinimumSpread = value;
    }

    /**
     * Bit 5 (value 32) marks PriceRounding: field 6, tag 48.
     */
    public boolean hasPriceRounding() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 32) == 32);
    }

    public void clearPriceRounding() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~32L);
    }

    public long usePriceRounding() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 32;
        return _PriceRounding;
    }

    public long getPriceRounding() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _PriceRounding;
    }

    public void setPriceRounding(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 32;
        _PriceRounding = value;
    }

    /**
     * Bit 6 (value 64) marks Leverage: field 7, tag 56.
     */
    public boolean hasLeverage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 64) == 64);
    }

    public void clearLeverage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~64L);
    }

    public long useLeverage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 64;
        return _Leverage;
    }

    public long getLeverage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _Leverage;
    }

    public void setLeverage(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 64;
        _Leverage = value;
    }

    /**
     * Bit 7 (value 128) marks OpenPriceValidation: field 8, tag 64.
     */
    public boolean hasOpenPriceValidation() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 128) == 128);
    }

    public void clearOpenPriceValidation() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~128L);
    }

    public long useOpenPriceValidation() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 128;
        return _OpenPriceValidation;
    }

    public long getOpenPriceValidation() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _OpenPriceValidation;
    }

    public void setOpenPriceValidation(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 128;
        _OpenPriceValidation = value;
    }

    /**
     * Bit 8 (value 256) marks ClosePriceValidation: field 9, tag 72.
     */
    public boolean hasClosePriceValidation() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 256) == 256);
    }

    public void clearClosePriceValidation() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~256L);
    }

    public long useClosePriceValidation() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 256;
        return _ClosePriceValidation;
    }

    public long getClosePriceValidation() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _ClosePriceValidation;
    }

    public void setClosePriceValidation(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 256;
        _ClosePriceValidation = value;
    }

    /**
     * Bit 9 (value 512) marks MinimumQuantity: field 10, tag 80.
     */
    public boolean hasMinimumQuantity() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 512) == 512);
    }

    public void clearMinimumQuantity() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~512L);
    }

    public long useMinimumQuantity() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 512;
        return _MinimumQuantity;
    }

    public long getMinimumQuantity() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _MinimumQuantity;
    }

    public void setMinimumQuantity(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 512;
        _MinimumQuantity = value;
    }

    /**
     * Bit 10 (value 1024) marks MaximumQuantity: field 11, tag 88. The code enforces no ordering
     * between the minimum, maximum, default and increment quantities.
     */
    public boolean hasMaximumQuantity() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 1024) == 1024);
    }

    public void clearMaximumQuantity() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~1024L);
    }

    public long useMaximumQuantity() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 1024;
        return _MaximumQuantity;
    }

    public long getMaximumQuantity() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _MaximumQuantity;
    }

    public void setMaximumQuantity(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 1024;
        _MaximumQuantity = value;
    }

    /**
     * Bit 11 (value 2048) marks DefaultQuantity: field 12, tag 96.
     */
    public boolean hasDefaultQuantity() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 2048) == 2048);
    }

    public void clearDefaultQuantity() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~2048L);
    }

    public long useDefaultQuantity() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 2048;
        return _DefaultQuantity;
    }

    public long getDefaultQuantity() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _DefaultQuantity;
    }

    public void setDefaultQuantity(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 2048;
        _DefaultQuantity = value;
    }

    /**
     * Bit 12 (value 4096) marks QuantityIncrement: field 13, tag 104.
     */
    public boolean hasQuantityIncrement() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 4096) == 4096);
    }

    public void clearQuantityIncrement() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~4096L);
    }

    public long useQuantityIncrement() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 4096;
        return _QuantityIncrement;
    }

    public long getQuantityIncrement() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _QuantityIncrement;
    }

    public void setQuantityIncrement(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 4096;
        _QuantityIncrement = value;
    }

    /**
     * Bit 13 (value 8192) marks ProtectionInterval: field 14, tag 112. Its companion enum
     * ProtectionIntervalType has a separate bit, 35, so either can be present without the other.
     */
    public boolean hasProtectionInterval() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 8192) == 8192);
    }

    public void clearProtectionInterval() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~8192L);
    }

    public long useProtectionInterval() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 8192;
        return _ProtectionInterval;
    }

    public long getProtectionInterval() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _ProtectionInterval;
    }

    public void setProtectionInterval(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 8192;
        _ProtectionInterval = value;
    }

    /**
     * Bit 14 (value 16384) marks IsSuspendedForTrading: field 15, tag 120. This is the last field
     * whose tag fits in one varint byte, since 120 is below 128.
     */
    public boolean hasIsSuspendedForTrading() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 16384) == 16384);
    }

    public void clearIsSuspendedForTrading() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~16384L);
    }

    public boolean useIsSuspendedForTrading() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 16384;
        return _IsSuspendedForTrading;
    }

    public boolean getIsSuspendedForTrading() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _IsSuspendedForTrading;
    }

    public void setIsSuspendedForTrading(boolean value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 16384;
        _IsSuspendedForTrading = value;
    }

    /**
     * Bit 15 (value 32768) marks TradingCommission: field 16, tag 128. This is the first field
     * whose tag needs two varint bytes, because 16 × 8 = 128 no longer fits in seven bits.
     * computeEncodedSize therefore adds 2 for this and every later tag.
     */
    public boolean hasTradingCommission() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 32768) == 32768);
    }

    public void clearTradingCommission() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~32768L);
    }

    public long useTradingCommission() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 32768;
        return _TradingCommission;
    }

    public long getTradingCommission() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _TradingCommission;
    }

    public void setTradingCommission(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 32768;
        _TradingCommission = value;
    }

    /**
     * Bit 16 (value 65536) marks TradingCommissionMethod: field 17, tag 136. The enum goes on the
     * wire as the uint32 varint of its getNumber().
     */
    public boolean hasTradingCommissionMethod() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 65536) == 65536);
    }

    public void clearTradingCommissionMethod() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~65536L);
    }

    /**
     * Unlike the UUID use methods, this neither allocates nor resets anything. It returns the
     * stored constant, which is null if the field was never set or read.
     */
    public TradingCommissionMethodCode useTradingCommissionMethod() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 65536;
        return _TradingCommissionMethod;
    }

    public TradingCommissionMethodCode getTradingCommissionMethod() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _TradingCommissionMethod;
    }

    /**
     * Null is refused before the bit is touched, so a failed call leaves both the bit and the old
     * value unchanged.
     */
    public void setTradingCommissionMethod(TradingCommissionMethodCode value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        if (value == null)
            throw new IllegalArgumentException("Field 'TradingCommissionMethod' cannot be set to null.");
        __BitMask0 |= 65536;
        _TradingCommissionMethod = value;
    }

    /**
     * Bit 17 (value 131072) marks StpQuantity: field 18, tag 144.
     */
    public boolean hasStpQuantity() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 131072) == 131072);
    }

    public void clearStpQuantity() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~131072L);
    }

    public long useStpQuantity() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 131072;
        return _StpQuantity;
    }

    public long getStpQuantity() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _StpQuantity;
    }

    public void setStpQuantity(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 131072;
        _StpQuantity = value;
    }

    /**
     * Bit 18 (value 262144) marks VolumePoints: field 19, tag 152.
     */
    public boolean hasVolumePoints() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 262144) == 262144);
    }

    public void clearVolumePoints() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~262144L);
    }

    public long useVolumePoints() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 262144;
        return _VolumePoints;
    }

    public long getVolumePoints() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _VolumePoints;
    }

    public void setVolumePoints(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 262144;
        _VolumePoints = value;
    }

    /**
     * Bit 19 (value 524288) marks IsSlippageAllowed: field 20, tag 160, a one-byte boolean. The
     * slippage limits that follow have their own bits and are kept whether this flag is true,
     * false or absent.
     */
    public boolean hasIsSlippageAllowed() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 524288) == 524288);
    }

    public void clearIsSlippageAllowed() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~524288L);
    }

    public boolean useIsSlippageAllowed() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 524288;
        return _IsSlippageAllowed;
    }

    public boolean getIsSlippageAllowed() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _IsSlippageAllowed;
    }

    public void setIsSlippageAllowed(boolean value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 524288;
        _IsSlippageAllowed = value;
    }

    /**
     * Bit 20 (value 1048576) marks TakeProfitMaxPositiveSlippage: field 21, tag 168.
     */
    public boolean hasTakeProfitMaxPositiveSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 1048576) == 1048576);
    }

    public void clearTakeProfitMaxPositiveSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~1048576L);
    }

    public long useTakeProfitMaxPositiveSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 1048576;
        return _TakeProfitMaxPositiveSlippage;
    }

    public long getTakeProfitMaxPositiveSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _TakeProfitMaxPositiveSlippage;
    }

    public void setTakeProfitMaxPositiveSlippage(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 1048576;
        _TakeProfitMaxPositiveSlippage = value;
    }

    /**
     * Bit 21 (value 2097152) marks TakeProfitMaxNegativeSlippage: field 22, tag 176.
     */
    public boolean hasTakeProfitMaxNegativeSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 2097152) == 2097152);
    }

    public void clearTakeProfitMaxNegativeSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~2097152L);
    }

    public long useTakeProfitMaxNegativeSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 2097152;
        return _TakeProfitMaxNegativeSlippage;
    }

    public long getTakeProfitMaxNegativeSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _TakeProfitMaxNegativeSlippage;
    }

    public void setTakeProfitMaxNegativeSlippage(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 2097152;
        _TakeProfitMaxNegativeSlippage = value;
    }

    /**
     * Bit 22 (value 4194304) marks StopLossMaxPositiveSlippage: field 23, tag 184.
     */
    public boolean hasStopLossMaxPositiveSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 4194304) == 4194304);
    }

    public void clearStopLossMaxPositiveSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~4194304L);
    }

    public long useStopLossMaxPositiveSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 4194304;
        return _StopLossMaxPositiveSlippage;
    }

    public long getStopLossMaxPositiveSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _StopLossMaxPositiveSlippage;
    }

    public void setStopLossMaxPositiveSlippage(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 4194304;
        _StopLossMaxPositiveSlippage = value;
    }

    /**
     * Bit 23 (value 8388608) marks StopLossMaxNegativeSlippage: field 24, tag 192.
     */
    public boolean hasStopLossMaxNegativeSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 8388608) == 8388608);
    }

    public void clearStopLossMaxNegativeSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~8388608L);
    }

    public long useStopLossMaxNegativeSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 8388608;
        return _StopLossMaxNegativeSlippage;
    }

    public long getStopLossMaxNegativeSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _StopLossMaxNegativeSlippage;
    }

    public void setStopLossMaxNegativeSlippage(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 8388608;
        _StopLossMaxNegativeSlippage = value;
    }

    /**
     * Bit 24 (value 16777216) marks LimitPriceMaxPositiveSlippage: field 25, tag 200.
     */
    public boolean hasLimitPriceMaxPositiveSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 16777216) == 16777216);
    }

    public void clearLimitPriceMaxPositiveSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~16777216L);
    }

    public long useLimitPriceMaxPositiveSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 16777216;
        return _LimitPriceMaxPositiveSlippage;
    }

    public long getLimitPriceMaxPositiveSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _LimitPriceMaxPositiveSlippage;
    }

    public void setLimitPriceMaxPositiveSlippage(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 16777216;
        _LimitPriceMaxPositiveSlippage = value;
    }

    /**
     * Bit 25 (value 33554432) marks LimitPriceMaxNegativeSlippage: field 26, tag 208.
     */
    public boolean hasLimitPriceMaxNegativeSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 33554432) == 33554432);
    }

    public void clearLimitPriceMaxNegativeSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~33554432L);
    }

    public long useLimitPriceMaxNegativeSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 33554432;
        return _LimitPriceMaxNegativeSlippage;
    }

    public long getLimitPriceMaxNegativeSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _LimitPriceMaxNegativeSlippage;
    }

    public void setLimitPriceMaxNegativeSlippage(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 33554432;
        _LimitPriceMaxNegativeSlippage = value;
    }

    /**
     * Bit 26 (value 67108864) marks StopPriceMaxPositiveSlippage: field 27, tag 216.
     */
    public boolean hasStopPriceMaxPositiveSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 67108864) == 67108864);
    }

    public void clearStopPriceMaxPositiveSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~67108864L);
    }

    public long useStopPriceMaxPositiveSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 67108864;
        return _StopPriceMaxPositiveSlippage;
    }

    public long getStopPriceMaxPositiveSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _StopPriceMaxPositiveSlippage;
    }

    public void setStopPriceMaxPositiveSlippage(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 67108864;
        _StopPriceMaxPositiveSlippage = value;
    }

    /**
     * Bit 27 (value 134217728) marks ExternalId: field 28, length-delimited, tag 226 = 28 × 8 + 2.
     * StopPriceMaxNegativeSlippage also uses field number 28, as a varint with tag 224. Only the
     * wire type in the tag's low three bits tells the two apart.
     */
    public boolean hasExternalId() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 134217728) == 134217728);
    }

    public void clearExternalId() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~134217728L);
    }

    /**
     * Returns an empty string holder to be filled by the caller, taken from the pool or created
     * only the first time. copyTo fills it through MutableString.copyTo.
     */
    public MutableString useExternalId() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 134217728;
        if (_ExternalId != null)// If has object already allocated in older message:
            _ExternalId.clear();// just clear, to avoid garbage
        else
            _ExternalId = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
        return _ExternalId;
    }

    /**
     * Returns the holder even while bit 27 is clear; it is null until first use and may hold an
     * old string afterwards.
     */
    public MutableString getExternalId() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _ExternalId;
    }

    /**
     * Bit 28 (value 268435456) marks StopPriceMaxNegativeSlippage: field 28 as a varint, tag 224 =
     * 28 × 8 + 0.
     */
    public boolean hasStopPriceMaxNegativeSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 268435456) == 268435456);
    }

    public void clearStopPriceMaxNegativeSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~268435456L);
    }

    public long useStopPriceMaxNegativeSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 268435456;
        return _StopPriceMaxNegativeSlippage;
    }

    public long getStopPriceMaxNegativeSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _StopPriceMaxNegativeSlippage;
    }

    public void setStopPriceMaxNegativeSlippage(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 268435456;
        _StopPriceMaxNegativeSlippage = value;
    }

    /**
     * Bit 29 (value 536870912) marks Version, a required field 29 with tag 232. computeEncodedSize
     * and writeTo include it without testing the bit.
     */
    public boolean hasVersion() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 536870912) == 536870912);
    }

    public void clearVersion() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~536870912L);
    }

    public long useVersion() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 536870912;
        return _Version;
    }

    public long getVersion() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _Version;
    }

    public void setVersion(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 536870912;
        _Version = value;
    }

    /**
     * Bit 30 (value 1073741824) marks IsAlive, a required boolean, field 30, tag 240, always
     * written.
     */
    public boolean hasIsAlive() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 1073741824) == 1073741824);
    }

    public void clearIsAlive() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~1073741824L);
    }

    public boolean useIsAlive() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 1073741824;
        return _IsAlive;
    }

    public boolean getIsAlive() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _IsAlive;
    }

    public void setIsAlive(boolean value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 1073741824;
        _IsAlive = value;
    }

    /**
     * Bit 31 (value 2147483648L) marks TakeProfitMaxNegativeOverBreakSlippage: field 31, tag 248.
     * From here on the masks need the L suffix, because 2^31 already exceeds Integer.MAX_VALUE.
     */
    public boolean hasTakeProfitMaxNegativeOverBreakSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 2147483648L) == 2147483648L);
    }

    public void clearTakeProfitMaxNegativeOverBreakSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~2147483648L);
    }

    public long useTakeProfitMaxNegativeOverBreakSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 2147483648L;
        return _TakeProfitMaxNegativeOverBreakSlippage;
    }

    public long getTakeProfitMaxNegativeOverBreakSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _TakeProfitMaxNegativeOverBreakSlippage;
    }

    public void setTakeProfitMaxNegativeOverBreakSlippage(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 2147483648L;
        _TakeProfitMaxNegativeOverBreakSlippage = value;
    }

    /**
     * Bit 32 (value 4294967296L) marks StopLossMaxPositiveOverBreakSlippage: field 32, tag 256. It
     * is the first presence bit in the upper half of the mask, which hashCode folds in with >>>
     * 32.
     */
    public boolean hasStopLossMaxPositiveOverBreakSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 4294967296L) == 4294967296L);
    }

    public void clearStopLossMaxPositiveOverBreakSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~4294967296L);
    }

    public long useStopLossMaxPositiveOverBreakSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 4294967296L;
        return _StopLossMaxPositiveOverBreakSlippage;
    }

    public long getStopLossMaxPositiveOverBreakSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _StopLossMaxPositiveOverBreakSlippage;
    }

    public void setStopLossMaxPositiveOverBreakSlippage(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 4294967296L;
        _StopLossMaxPositiveOverBreakSlippage = value;
    }

    /**
     * Bit 33 (value 8589934592L) marks LimitPriceMaxNegativeOverBreakSlippage: field 33, tag 264.
     */
    public boolean hasLimitPriceMaxNegativeOverBreakSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 8589934592L) == 8589934592L);
    }

    public void clearLimitPriceMaxNegativeOverBreakSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~8589934592L);
    }

    public long useLimitPriceMaxNegativeOverBreakSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 8589934592L;
        return _LimitPriceMaxNegativeOverBreakSlippage;
    }

    public long getLimitPriceMaxNegativeOverBreakSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _LimitPriceMaxNegativeOverBreakSlippage;
    }

    public void setLimitPriceMaxNegativeOverBreakSlippage(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 8589934592L;
        _LimitPriceMaxNegativeOverBreakSlippage = value;
    }

    /**
     * Bit 34 (value 17179869184L) marks StopPriceMaxPositiveOverBreakSlippage: field 34, tag 272.
     */
    public boolean hasStopPriceMaxPositiveOverBreakSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 17179869184L) == 17179869184L);
    }

    public void clearStopPriceMaxPositiveOverBreakSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~17179869184L);
    }

    public long useStopPriceMaxPositiveOverBreakSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 17179869184L;
        return _StopPriceMaxPositiveOverBreakSlippage;
    }

    public long getStopPriceMaxPositiveOverBreakSlippage() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _StopPriceMaxPositiveOverBreakSlippage;
    }

    public void setStopPriceMaxPositiveOverBreakSlippage(long value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 17179869184L;
        _StopPriceMaxPositiveOverBreakSlippage = value;
    }

    /**
     * Bit 35 (value 34359738368L) marks ProtectionIntervalType: field 35, tag 280, written as the
     * varint of getNumber().
     */
    public boolean hasProtectionIntervalType() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 34359738368L) == 34359738368L);
    }

    public void clearProtectionIntervalType() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~34359738368L);
    }

    public ProtectionIntervalType useProtectionIntervalType() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 34359738368L;
        return _ProtectionIntervalType;
    }

    public ProtectionIntervalType getProtectionIntervalType() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _ProtectionIntervalType;
    }

    /**
     * The null check comes first so that a rejected call cannot leave bit 35 set over a null
     * constant, which hashCode, computeEncodedSize and writeTo would dereference.
     */
    public void setProtectionIntervalType(ProtectionIntervalType value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        if (value == null)
            throw new IllegalArgumentException("Field 'ProtectionIntervalType' cannot be set to null.");
        __BitMask0 |= 34359738368L;
        _ProtectionIntervalType = value;
    }

    /**
     * Bit 36 (value 68719476736L) marks IsAvailable, a required boolean, field 36, tag 288. It is
     * the highest bit used and is always written last.
     */
    public boolean hasIsAvailable() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 68719476736L) == 68719476736L);
    }

    public void clearIsAvailable() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 &= (~68719476736L);
    }

    public boolean useIsAvailable() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 68719476736L;
        return _IsAvailable;
    }

    public boolean getIsAvailable() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        return _IsAvailable;
    }

    public void setIsAvailable(boolean value) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        __BitMask0 |= 68719476736L;
        _IsAvailable = value;
    }

    /**
     * XORs together the mask and the values of present fields only. Messages that equals()
     * accepts, having the same mask and the same present values, therefore hash alike even when
     * the values hidden behind clear bits differ. XOR also makes the result independent of the
     * order in which fields are combined.
     */
    @Override
    public int hashCode() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        int hash = 0;
        // Folds the 64-bit mask into 32 bits the way Long.hashCode does, so bits 32 to 36 still
        // count. A mask holding only bit 32 gives 4294967296 >>> 32 = 1, and 1 XOR the low word 0
        // = 1.
        hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
        // A nested object is consulted only when its bit is set, so a null or stale object behind
        // a clear bit never affects the hash.
        if (hasSecurityId())
            hash ^= _SecurityId.hashCode();
        if (hasTradingSettingsId())
            hash ^= _TradingSettingsId.hashCode();
        if (hasIsVariableSpreadEnabled())
            hash ^= (_IsVariableSpreadEnabled ? 1231 : 1237);
        if (hasSpreadOrMarkup())
            hash ^= (int) (_SpreadOrMarkup ^ (_SpreadOrMarkup >>> 32));
        if (hasMinimumSpread())
            hash ^= (int) (_MinimumSpread ^ (_MinimumSpread >>> 32));
        if (hasPriceRounding())
            hash ^= (int) (_PriceRounding ^ (_PriceRounding >>> 32));
        if (hasLeverage())
            hash ^= (int) (_Leverage ^ (_Leverage >>> 32));
        if (hasOpenPriceValidation())
            hash ^= (int) (_OpenPriceValidation ^ (_OpenPriceValidation >>> 32));
        if (hasClosePriceValidation())
            hash ^= (int) (_ClosePriceValidation ^ (_ClosePriceValidation >>> 32));
        if (hasMinimumQuantity())
            hash ^= (int) (_MinimumQuantity ^ (_MinimumQuantity >>> 32));
        if (hasMaximumQuantity())
            hash ^= (int) (_MaximumQuantity ^ (_MaximumQuantity >>> 32));
        if (hasDefaultQuantity())
            hash ^= (int) (_DefaultQuantity ^ (_DefaultQuantity >>> 32));
        if (hasQuantityIncrement())
            hash ^= (int) (_QuantityIncrement ^ (_QuantityIncrement >>> 32));
        if (hasProtectionInterval())
            hash ^= (int) (_ProtectionInterval ^ (_ProtectionInterval >>> 32));
        if (hasIsSuspendedForTrading())
            hash ^= (_IsSuspendedForTrading ? 1231 : 1237);
        if (hasTradingCommission())
            hash ^= (int) (_TradingCommission ^ (_TradingCommission >>> 32));
        if (hasTradingCommissionMethod())
            hash ^= _TradingCommissionMethod.getNumber();
        if (hasStpQuantity())
            hash ^= (int) (_StpQuantity ^ (_StpQuantity >>> 32));
        if (hasVolumePoints())
            hash ^= (int) (_VolumePoints ^ (_VolumePoints >>> 32));
        if (hasIsSlippageAllowed())
            hash ^= (_IsSlippageAllowed ? 1231 : 1237);
        if (hasTakeProfitMaxPositiveSlippage())
            hash ^= (int) (_TakeProfitMaxPositiveSlippage ^ (_TakeProfitMaxPositiveSlippage >>> 32));
        if (hasTakeProfitMaxNegativeSlippage())
            hash ^= (int) (_TakeProfitMaxNegativeSlippage ^ (_TakeProfitMaxNegativeSlippage >>> 32));
        if (hasStopLossMaxPositiveSlippage())
            hash ^= (int) (_StopLossMaxPositiveSlippage ^ (_StopLossMaxPositiveSlippage >>> 32));
        if (hasStopLossMaxNegativeSlippage())
            hash ^= (int) (_StopLossMaxNegativeSlippage ^ (_StopLossMaxNegativeSlippage >>> 32));
        if (hasLimitPriceMaxPositiveSlippage())
            hash ^= (int) (_LimitPriceMaxPositiveSlippage ^ (_LimitPriceMaxPositiveSlippage >>> 32));
        if (hasLimitPriceMaxNegativeSlippage())
            hash ^= (int) (_LimitPriceMaxNegativeSlippage ^ (_LimitPriceMaxNegativeSlippage >>> 32));
        if (hasStopPriceMaxPositiveSlippage())
            hash ^= (int) (_StopPriceMaxPositiveSlippage ^ (_StopPriceMaxPositiveSlippage >>> 32));
        // The string holder contributes its own hashCode, and only while bit 27 is set.
        if (hasExternalId())
            hash ^= _ExternalId.hashCode();
        if (hasStopPriceMaxNegativeSlippage())
            hash ^= (int) (_StopPriceMaxNegativeSlippage ^ (_StopPriceMaxNegativeSlippage >>> 32));
        if (hasVersion())
            hash ^= (int) (_Version ^ (_Version >>> 32));
        if (hasIsAlive())
            hash ^= (_IsAlive ? 1231 : 1237);
        if (hasTakeProfitMaxNegativeOverBreakSlippage())
            hash ^= (int) (_TakeProfitMaxNegativeOverBreakSlippage ^ (_TakeProfitMaxNegativeOverBreakSlippage >>> 32));
        if (hasStopLossMaxPositiveOverBreakSlippage())
            hash ^= (int) (_StopLossMaxPositiveOverBreakSlippage ^ (_StopLossMaxPositiveOverBreakSlippage >>> 32));
        if (hasLimitPriceMaxNegativeOverBreakSlippage())
            hash ^= (int) (_LimitPriceMaxNegativeOverBreakSlippage ^ (_LimitPriceMaxNegativeOverBreakSlippage >>> 32));
        if (hasStopPriceMaxPositiveOverBreakSlippage())
            hash ^= (int) (_StopPriceMaxPositiveOverBreakSlippage ^ (_StopPriceMaxPositiveOverBreakSlippage >>> 32));
        if (hasProtectionIntervalType())
            hash ^= _ProtectionIntervalType.getNumber();
        if (hasIsAvailable())
            hash ^= (_IsAvailable ? 1231 : 1237);
        return hash;
    }

    /**
     * Anything that is not a SecurityTradingSettingsMessage, null included, is unequal; matching
     * instances go to the typed overload below.
     */
    @Override
    public boolean equals(Object that) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        if (that == null)
            return false;
        if (that instanceof SecurityTradingSettingsMessage)
            return equals((SecurityTradingSettingsMessage) that);
        return false;
    }

    /**
     * Compares presence first and then only present values. Two messages that hold different
     * leftover values behind the same clear bits are still equal.
     */
    public boolean equals(SecurityTradingSettingsMessage that) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        if (that == null)
            return false;
        // An identical reference is equal without inspecting any field.
        if (this == that)
            return true;
        // Equal masks mean both messages have the same set of present fields. Each check below can
        // therefore test only this side's has method, and the other side's value is known to be
        // present too.
        if (__BitMask0 != that.__BitMask0)
            return false;
        // Nested identifiers compare by UUID.equals, so two distinct objects with the same content
        // count as equal.
        if (hasSecurityId() && !getSecurityId().equals(that.getSecurityId()))
            return false;
        if (hasTradingSettingsId() && !getTradingSettingsId().equals(that.getTradingSettingsId()))
            return false;
        if (hasIsVariableSpreadEnabled() && (getIsVariableSpreadEnabled() != that.getIsVariableSpreadEnabled()))
            return false;
        if (hasSpreadOrMarkup() && (getSpreadOrMarkup() != that.getSpreadOrMarkup()))
            return false;
        if (hasMinimumSpread() && (getMinimumSpread() != that.getMinimumSpread()))
            return false;
        if (hasPriceRounding() && (getPriceRounding() != that.getPriceRounding()))
            return false;
        if (hasLeverage() && (getLeverage() != that.getLeverage()))
            return false;
        if (hasOpenPriceValidation() && (getOpenPriceValidation() != that.getOpenPriceValidation()))
            return false;
        if (hasClosePriceValidation() && (getClosePriceValidation() != that.getClosePriceValidation()))
            return false;
        if (hasMinimumQuantity() && (getMinimumQuantity() != that.getMinimumQuantity()))
            return false;
        if (hasMaximumQuantity() && (getMaximumQuantity() != that.getMaximumQuantity()))
            return false;
        if (hasDefaultQuantity() && (getDefaultQuantity() != that.getDefaultQuantity()))
            return false;
        if (hasQuantityIncrement() && (getQuantityIncrement() != that.getQuantityIncrement()))
            return false;
        if (hasProtectionInterval() && (getProtectionInterval() != that.getProtectionInterval()))
            return false;
        if (hasIsSuspendedForTrading() && (getIsSuspendedForTrading() != that.getIsSuspendedForTrading()))
            return false;
        if (hasTradingCommission() && (getTradingCommission() != that.getTradingCommission()))
            return false;
        // Enum constants exist once each, so comparing references is enough.
        if (hasTradingCommissionMethod() && (getTradingCommissionMethod() != that.getTradingCommissionMethod()))
            return false;
        if (hasStpQuantity() && (getStpQuantity() != that.getStpQuantity()))
            return false;
        if (hasVolumePoints() && (getVolumePoints() != that.getVolumePoints()))
            return false;
        if (hasIsSlippageAllowed() && (getIsSlippageAllowed() != that.getIsSlippageAllowed()))
            return false;
        if (hasTakeProfitMaxPositiveSlippage() && (getTakeProfitMaxPositiveSlippage() != that.getTakeProfitMaxPositiveSlippage()))
            return false;
        if (hasTakeProfitMaxNegativeSlippage() && (getTakeProfitMaxNegativeSlippage() != that.getTakeProfitMaxNegativeSlippage()))
            return false;
        if (hasStopLossMaxPositiveSlippage() && (getStopLossMaxPositiveSlippage() != that.getStopLossMaxPositiveSlippage()))
            return false;
        if (hasStopLossMaxNegativeSlippage() && (getStopLossMaxNegativeSlippage() != that.getStopLossMaxNegativeSlippage()))
            return false;
        if (hasLimitPriceMaxPositiveSlippage() && (getLimitPriceMaxPositiveSlippage() != that.getLimitPriceMaxPositiveSlippage()))
            return false;
        if (hasLimitPriceMaxNegativeSlippage() && (getLimitPriceMaxNegativeSlippage() != that.getLimitPriceMaxNegativeSlippage()))
            return false;
        if (hasStopPriceMaxPositiveSlippage() && (getStopPriceMaxPositiveSlippage() != that.getStopPriceMaxPositiveSlippage()))
            return false;
        // ExternalId compares by MutableString.equals on the stored text.
        if (hasExternalId() && !getExternalId().equals(that.getExternalId()))
            return false;
        if (hasStopPriceMaxNegativeSlippage() && (getStopPriceMaxNegativeSlippage() != that.getStopPriceMaxNegativeSlippage()))
            return false;
        if (hasVersion() && (getVersion() != that.getVersion()))
            return false;
        if (hasIsAlive() && (getIsAlive() != that.getIsAlive()))
            return false;
        if (hasTakeProfitMaxNegativeOverBreakSlippage() && (getTakeProfitMaxNegativeOverBreakSlippage() != that.getTakeProfitMaxNegativeOverBreakSlippage()))
            return false;
        if (hasStopLossMaxPositiveOverBreakSlippage() && (getStopLossMaxPositiveOverBreakSlippage() != that.getStopLossMaxPositiveOverBreakSlippage()))
            return false;
        if (hasLimitPriceMaxNegativeOverBreakSlippage() && (getLimitPriceMaxNegativeOverBreakSlippage() != that.getLimitPriceMaxNegativeOverBreakSlippage()))
            return false;
        if (hasStopPriceMaxPositiveOverBreakSlippage() && (getStopPriceMaxPositiveOverBreakSlippage() != that.getStopPriceMaxPositiveOverBreakSlippage()))
            return false;
        // Like the commission method, the interval type enum compares by reference.
        if (hasProtectionIntervalType() && (getProtectionIntervalType() != that.getProtectionIntervalType()))
            return false;
        if (hasIsAvailable() && (getIsAvailable() != that.getIsAvailable()))
            return false;
        return true;
    }

    /**
     * Makes the target hold exactly this message's present fields. Each field is either set on the
     * target or cleared there, so a field present in the target beforehand survives only if it is
     * present here too. Nested values go through UUID and MutableString copyTo into objects the
     * target owns, obtained through its own use methods, so the target's pool and allocations are
     * kept.
     */
    public void copyTo(SecurityTradingSettingsMessage that) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        // Copying onto itself would empty the data being copied, because that.useSecurityId()
        // clears the very UUID whose content is about to be read. It is skipped instead.
        if (this == that)
            return;
        if (hasSecurityId())
            getSecurityId().copyTo(that.useSecurityId());
        else
            that.clearSecurityId();
        if (hasTradingSettingsId())
            getTradingSettingsId().copyTo(that.useTradingSettingsId());
        else
            that.clearTradingSettingsId();
        // Primitive fields copy through setters, which set the target's bit at the same time as
        // its value.
        if (hasIsVariableSpreadEnabled())
            that.setIsVariableSpreadEnabled(getIsVariableSpreadEnabled());
        else
            that.clearIsVariableSpreadEnabled();
        if (hasSpreadOrMarkup())
            that.setSpreadOrMarkup(getSpreadOrMarkup());
        else
            that.clearSpreadOrMarkup();
        if (hasMinimumSpread())
            that.setMinimumSpread(getMinimumSpread());
        else
            that.clearMinimumSpread();
        if (hasPriceRounding())
            that.setPriceRounding(getPriceRounding());
        else
            that.clearPriceRounding();
        if (hasLeverage())
            that.setLeverage(getLeverage());
        else
            that.clearLeverage();
        if (hasOpenPriceValidation())
            that.setOpenPriceValidation(getOpenPriceValidation());
        else
            that.clearOpenPriceValidation();
        if (hasClosePriceValidation())
            that.setClosePriceValidation(getClosePriceValidation());
        else
            that.clearClosePriceValidation();
        if (hasMinimumQuantity())
            that.setMinimumQuantity(getMinimumQuantity());
        else
            that.clearMinimumQuantity();
        if (hasMaximumQuantity())
            that.setMaximumQuantity(getMaximumQuantity());
        else
            that.clearMaximumQuantity();
        if (hasDefaultQuantity())
            that.setDefaultQuantity(getDefaultQuantity());
        else
            that.clearDefaultQuantity();
        if (hasQuantityIncrement())
            that.setQuantityIncrement(getQuantityIncrement());
        else
            that.clearQuantityIncrement();
        if (hasProtectionInterval())
            that.setProtectionInterval(getProtectionInterval());
        else
            that.clearProtectionInterval();
        if (hasIsSuspendedForTrading())
            that.setIsSuspendedForTrading(getIsSuspendedForTrading());
        else
            that.clearIsSuspendedForTrading();
        if (hasTradingCommission())
            that.setTradingCommission(getTradingCommission());
        else
            that.clearTradingCommission();
        // The enum reaches the setter only when bit 16 is set here, and the setter refuses null.
        if (hasTradingCommissionMethod())
            that.setTradingCommissionMethod(getTradingCommissionMethod());
        else
            that.clearTradingCommissionMethod();
        if (hasStpQuantity())
            that.setStpQuantity(getStpQuantity());
        else
            that.clearStpQuantity();
        if (hasVolumePoints())
            that.setVolumePoints(getVolumePoints());
        else
            that.clearVolumePoints();
        if (hasIsSlippageAllowed())
            that.setIsSlippageAllowed(getIsSlippageAllowed());
        else
            that.clearIsSlippageAllowed();
        if (hasTakeProfitMaxPositiveSlippage())
            that.setTakeProfitMaxPositiveSlippage(getTakeProfitMaxPositiveSlippage());
        else
            that.clearTakeProfitMaxPositiveSlippage();
        if (hasTakeProfitMaxNegativeSlippage())
            that.setTakeProfitMaxNegativeSlippage(getTakeProfitMaxNegativeSlippage());
        else
            that.clearTakeProfitMaxNegativeSlippage();
        if (hasStopLossMaxPositiveSlippage())
            that.setStopLossMaxPositiveSlippage(getStopLossMaxPositiveSlippage());
        else
            that.clearStopLossMaxPositiveSlippage();
        if (hasStopLossMaxNegativeSlippage())
            that.setStopLossMaxNegativeSlippage(getStopLossMaxNegativeSlippage());
        else
            that.clearStopLossMaxNegativeSlippage();
        if (hasLimitPriceMaxPositiveSlippage())
            that.setLimitPriceMaxPositiveSlippage(getLimitPriceMaxPositiveSlippage());
        else
            that.clearLimitPriceMaxPositiveSlippage();
        if (hasLimitPriceMaxNegativeSlippage())
            that.setLimitPriceMaxNegativeSlippage(getLimitPriceMaxNegativeSlippage());
        else
            that.clearLimitPriceMaxNegativeSlippage();
        if (hasStopPriceMaxPositiveSlippage())
            that.setStopPriceMaxPositiveSlippage(getStopPriceMaxPositiveSlippage());
        else
            that.clearStopPriceMaxPositiveSlippage();
        // useExternalId empties the target's holder, or allocates one, before MutableString.copyTo
        // fills it.
        if (hasExternalId())
            getExternalId().copyTo(that.useExternalId());
        else
            that.clearExternalId();
        if (hasStopPriceMaxNegativeSlippage())
            that.setStopPriceMaxNegativeSlippage(getStopPriceMaxNegativeSlippage());
        else
            that.clearStopPriceMaxNegativeSlippage();
        if (hasVersion())
            that.setVersion(getVersion());
        else
            that.clearVersion();
        if (hasIsAlive())
            that.setIsAlive(getIsAlive());
        else
            that.clearIsAlive();
        if (hasTakeProfitMaxNegativeOverBreakSlippage())
            that.setTakeProfitMaxNegativeOverBreakSlippage(getTakeProfitMaxNegativeOverBreakSlippage());
        else
            that.clearTakeProfitMaxNegativeOverBreakSlippage();
        if (hasStopLossMaxPositiveOverBreakSlippage())
            that.setStopLossMaxPositiveOverBreakSlippage(getStopLossMaxPositiveOverBreakSlippage());
        else
            that.clearStopLossMaxPositiveOverBreakSlippage();
        if (hasLimitPriceMaxNegativeOverBreakSlippage())
            that.setLimitPriceMaxNegativeOverBreakSlippage(getLimitPriceMaxNegativeOverBreakSlippage());
        else
            that.clearLimitPriceMaxNegativeOverBreakSlippage();
        if (hasStopPriceMaxPositiveOverBreakSlippage())
            that.setStopPriceMaxPositiveOverBreakSlippage(getStopPriceMaxPositiveOverBreakSlippage());
        else
            that.clearStopPriceMaxPositiveOverBreakSlippage();
        if (hasProtectionIntervalType())
            that.setProtectionIntervalType(getProtectionIntervalType());
        else
            that.clearProtectionIntervalType();
        // IsAvailable is handled last like the rest. After the call the target's mask equals this
        // mask, so the two compare equal.
        if (hasIsAvailable())
            that.setIsAvailable(getIsAvailable());
        else
            that.clearIsAvailable();
    }

    /**
     * Completeness check used before sizing or writing. It requires the five required presence
     * bits and also that both nested identifiers report themselves complete.
     */
    public boolean isInitialized() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        // The constant is the OR of the required bits: 1 + 2 (SecurityId, TradingSettingsId) +
        // 536870912 (Version) + 1073741824 (IsAlive) + 68719476736 (IsAvailable) = 70330089475.
        // Every one of those bits must be set.
        if ((__BitMask0 & 70330089475L) != 70330089475L)
            return false;
        // Only reached with bits 0 and 1 set; the nested UUIDs then apply their own completeness
        // rules.
        if (!_SecurityId.isInitialized())
            return false;
        if (!_TradingSettingsId.isInitialized())
            return false;
        return true;
    }

    /**
     * Reports the first missing required field in the order SecurityId, TradingSettingsId,
     * Version, IsAlive, IsAvailable. It mirrors the checks of isInitialized and returns null when
     * they would all pass. computeEncodedSize uses the result as its exception message.
     */
    public String notInitializedField() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        if (!hasSecurityId())
            return "SecurityId";
        String result;
        // A nested gap comes back prefixed with the field name and "->", giving the path down to
        // the incomplete part of the identifier.
        result = _SecurityId.notInitializedField();
        if (result != null)
            return "SecurityId->" + result;
        if (!hasTradingSettingsId())
            return "TradingSettingsId";
        result = _TradingSettingsId.notInitializedField();
        if (result != null)
            return "TradingSettingsId->" + result;
        // Version is checked before IsAlive and IsAvailable, so a message missing all three
        // reports "Version".
        if (!hasVersion())
            return "Version";
        if (!hasIsAlive())
            return "IsAlive";
        if (!hasIsAvailable())
            return "IsAvailable";
        return null;
    }

    /**
     * Resets the message for reuse. Every presence bit drops at once, nested objects are emptied
     * but stay allocated, and primitive and enum fields keep their old values behind the zero
     * mask. It carries no use-after-free assertion, so it can run while the instance is being
     * recycled.
     */
    public void clear() {
        __BitMask0 = 0;
        if (_SecurityId != null)// If has object already allocated in older message:
            _SecurityId.clear();// just clear, to avoid garbage
        if (_TradingSettingsId != null)// If has object already allocated in older message:
            _TradingSettingsId.clear();// just clear, to avoid garbage
        if (_ExternalId != null)// If has object already allocated in older message:
            _ExternalId.clear();// just clear, to avoid garbage
    }

    /**
     * Gives the three nested objects back to the pool when there is one and drops the references,
     * so a later use method or readFrom allocates afresh. The presence mask is not changed here.
     */
    public void destroy() {
        if (_SecurityId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_SecurityId);
            _SecurityId = null;
        }
        if (_TradingSettingsId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_TradingSettingsId);
            _TradingSettingsId = null;
        }
        if (_ExternalId != null) {
            if (__Creator != null)
                __Creator.checkInMutableString(_ExternalId);
            _ExternalId = null;
        }
    }

    /**
     * Counts exactly the bytes writeTo emits, without the outer length prefix: one or two tag
     * bytes per written field plus that field's value. writeDelimitedTo writes this count as the
     * prefix, and readDelimitedFrom turns it into a byte limit, so any change to writeTo must be
     * mirrored here field by field.
     */
    @Override
    public int computeEncodedSize() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        // Refuses to size an incomplete message. The exception text is the name from
        // notInitializedField, for example "Version" or "SecurityId->" followed by the nested gap.
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());
        int size = 0;
        // The two identifiers are counted without a mask test because isInitialized has just
        // confirmed their bits.
        size += 1;// StartField(1, LENGTH_DELIMITED)
        int fieldSize;
        fieldSize = _SecurityId.computeEncodedSize();
        // A nested body costs its length varint plus the body. A 20-byte identifier adds 1 + 20 =
        // 21, since 20 fits in one varint byte.
        size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        size += 1;// StartField(2, LENGTH_DELIMITED)
        fieldSize = _TradingSettingsId.computeEncodedSize();
        size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        if ((__BitMask0 & 4) == 4) {
            size += 1;// StartField(3, VARINT)
            // Booleans always take one byte, matching the single byte 0 or 1 that writeTo emits.
            size += (1);// Size of var-int 1 bytes.
        }
        if ((__BitMask0 & 8) == 8) {
            size += 1;// StartField(4, VARINT)
            size += ProtocolWriter.computeUInt64Size(_SpreadOrMarkup);
        }
        if ((__BitMask0 & 16) == 16) {
            size += 1;// StartField(5, VARINT)
            size += ProtocolWriter.computeUInt64Size(_MinimumSpread);
        }
        if ((__BitMask0 & 32) == 32) {
            size += 1;// StartField(6, VARINT)
            size += ProtocolWriter.computeUInt64Size(_PriceRounding);
        }
        if ((__BitMask0 & 64) == 64) {
            size += 1;// StartField(7, VARINT)
            size += ProtocolWriter.computeUInt64Size(_Leverage);
        }
        if ((__BitMask0 & 128) == 128) {
            size += 1;// StartField(8, VARINT)
            size += ProtocolWriter.computeUInt64Size(_OpenPriceValidation);
        }
        if ((__BitMask0 & 256) == 256) {
            size += 1;// StartField(9, VARINT)
            size += ProtocolWriter.computeUInt64Size(_ClosePriceValidation);
        }
        if ((__BitMask0 & 512) == 512) {
            size += 1;// StartField(10, VARINT)
            size += ProtocolWriter.computeUInt64Size(_MinimumQuantity);
        }
        if ((__BitMask0 & 1024) == 1024) {
            size += 1;// StartField(11, VARINT)
            size += ProtocolWriter.computeUInt64Size(_MaximumQuantity);
        }
        if ((__BitMask0 & 2048) == 2048) {
            size += 1;// StartField(12, VARINT)
            size += ProtocolWriter.computeUInt64Size(_DefaultQuantity);
        }
        if ((__BitMask0 & 4096) == 4096) {
            size += 1;// StartField(13, VARINT)
            size += ProtocolWriter.computeUInt64Size(_QuantityIncrement);
        }
        if ((__BitMask0 & 8192) == 8192) {
            size += 1;// StartField(14, VARINT)
            size += ProtocolWriter.computeUInt64Size(_ProtectionInterval);
        }
        if ((__BitMask0 & 16384) == 16384) {
            size += 1;// StartField(15, VARINT)
            size += (1);// Size of var-int 1 bytes.
        }
        if ((__BitMask0 & 32768) == 32768) {
            // Field 16's tag 128 is written as two varint bytes, 0x80 0x01. That is why the tag
            // cost rises from 1 to 2 here and stays 2 through field 36, whose tag is 288.
            size += 2;// StartField(16, VARINT)
            size += ProtocolWriter.computeUInt64Size(_TradingCommission);
        }
        if ((__BitMask0 & 65536) == 65536) {
            size += 2;// StartField(17, VARINT)
            // The enum is sized as the uint32 varint of its number, the same value writeTo writes.
            size += ProtocolWriter.computeUInt32Size(_TradingCommissionMethod.getNumber());
        }
        if ((__BitMask0 & 131072) == 131072) {
            size += 2;// StartField(18, VARINT)
            size += ProtocolWriter.computeUInt64Size(_StpQuantity);
        }
        if ((__BitMask0 & 262144) == 262144) {
            size += 2;// StartField(19, VARINT)
            size += ProtocolWriter.computeUInt64Size(_VolumePoints);
        }
        if ((__BitMask0 & 524288) == 524288) {
            size += 2;// StartField(20, VARINT)
            size += (1);// Size of var-int 1 bytes.
        }
        if ((__BitMask0 & 1048576) == 1048576) {
            size += 2;// StartField(21, VARINT)
            size += ProtocolWriter.computeUInt64Size(_TakeProfitMaxPositiveSlippage);
        }
        if ((__BitMask0 & 2097152) == 2097152) {
            size += 2;// StartField(22, VARINT)
            size += ProtocolWriter.computeUInt64Size(_TakeProfitMaxNegativeSlippage);
        }
        if ((__BitMask0 & 4194304) == 4194304) {
            size += 2;// StartField(23, VARINT)
            size += ProtocolWriter.computeUInt64Size(_StopLossMaxPositiveSlippage);
        }
        if ((__BitMask0 & 8388608) == 8388608) {
            size += 2;// StartField(24, VARINT)
            size += ProtocolWriter.computeUInt64Size(_StopLossMaxNegativeSlippage);
        }
        if ((__BitMask0 & 16777216) == 16777216) {
            size += 2;// StartField(25, VARINT)
            size += ProtocolWriter.computeUInt64Size(_LimitPriceMaxPositiveSlippage);
        }
        if ((__BitMask0 & 33554432) == 33554432) {
            size += 2;// StartField(26, VARINT)
            size += ProtocolWriter.computeUInt64Size(_LimitPriceMaxNegativeSlippage);
        }
        if ((__BitMask0 & 67108864) == 67108864) {
            size += 2;// StartField(27, VARINT)
            size += ProtocolWriter.computeUInt64Size(_StopPriceMaxPositiveSlippage);
        }
        if ((__BitMask0 & 134217728) == 134217728) {
            size += 2;// StartField(28, LENGTH_DELIMITED)
            // The length prefix counts UTF-8 bytes, not chars. A 3-character string with one
            // two-byte character costs 4 bytes plus a 1-byte prefix, 5 in all before the tag.
            fieldSize = _ExternalId.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((__BitMask0 & 268435456) == 268435456) {
            size += 2;// StartField(28, VARINT)
            size += ProtocolWriter.computeUInt64Size(_StopPriceMaxNegativeSlippage);
        }
        // Version and IsAlive are required, so they are counted unconditionally. For IsAlive that
        // is 2 tag bytes plus 1 value byte.
        size += 2;// StartField(29, VARINT)
        size += ProtocolWriter.computeUInt64Size(_Version);
        size += 2;// StartField(30, VARINT)
        size += (1);// Size of var-int 1 bytes.
        if ((__BitMask0 & 2147483648L) == 2147483648L) {
            size += 2;// StartField(31, VARINT)
            size += ProtocolWriter.computeUInt64Size(_TakeProfitMaxNegativeOverBreakSlippage);
        }
        if ((__BitMask0 & 4294967296L) == 4294967296L) {
            size += 2;// StartField(32, VARINT)
            size += ProtocolWriter.computeUInt64Size(_StopLossMaxPositiveOverBreakSlippage);
        }
        if ((__BitMask0 & 8589934592L) == 8589934592L) {
            size += 2;// StartField(33, VARINT)
            size += ProtocolWriter.computeUInt64Size(_LimitPriceMaxNegativeOverBreakSlippage);
        }
        if ((__BitMask0 & 17179869184L) == 17179869184L) {
            size += 2;// StartField(34, VARINT)
            size += ProtocolWriter.computeUInt64Size(_StopPriceMaxPositiveOverBreakSlippage);
        }
        if ((__BitMask0 & 34359738368L) == 34359738368L) {
            size += 2;// StartField(35, VARINT)
            size += ProtocolWriter.computeUInt32Size(_ProtectionIntervalType.getNumber());
        }
        // IsAvailable is likewise counted without a test. With only the five required fields,
        // nested bodies of n1 and n2 bytes below 128 and Version 7, the total is (2 + n1) + (2 +
        // n2) + 3 + 3 + 3 = n1 + n2 + 13.
        size += 2;// StartField(36, VARINT)
        size += (1);// Size of var-int 1 bytes.
        return size;
    }

    /**
     * Reads one length-prefixed message. It returns false without touching any field when the
     * first byte read is -1, which this code treats as the end of input before any message.
     */
    @Override
    public boolean readDelimitedFrom(ProtocolReader reader)
        throws IOException {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        // A null reader is rejected before any byte is consumed.
        if (reader == null)
            throw new IllegalArgumentException("reader");
        int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;
        // The byte already read is handed back so the reader can finish decoding the length varint
        // it begins.
        int size = reader.readRawUInt32((byte) firstByte);
        // Confines readFrom to size bytes. pushByteLimit returns the earlier limit, which
        // popByteLimit restores so that an outer message can go on reading past this one.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    /**
     * Decodes tags until readTag returns 0, storing each value and setting its bit. The message is
     * not cleared first, so a field absent from the input keeps its earlier value and bit. Reading
     * into a reused instance without clear() therefore merges old and new fields. A tag that
     * appears twice overwrites the earlier value.
     */
    @Override
    public void readFrom(ProtocolReader reader)
        throws IOException {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        boolean done = false;
        while (!done) {
            // Each case matches the whole tag, the field number times eight plus the wire type.
            // For example, 10 is field 1 with wire type 2 (length-delimited) and 24 is field 3
            // with wire type 0 (varint).
            int number = reader.readTag();
            switch (number) {
                case 0:done = true;break;
                case 10:
                    // useSecurityId empties or allocates the UUID, which then reads its own length
                    // prefix and body.
                    useSecurityId().readDelimitedFrom(reader);
                    __BitMask0 |= 1;
                    break;
                case 18:
                    useTradingSettingsId().readDelimitedFrom(reader);
                    __BitMask0 |= 2;
                    break;
                case 24:
                    // Booleans come in through readBoolean and need no further check.
                    _IsVariableSpreadEnabled = reader.readBoolean();
                    __BitMask0 |= 4;
                    break;
                case 32:
                    _SpreadOrMarkup = reader.readUInt64();
                    __BitMask0 |= 8;
                    break;
                case 40:
                    _MinimumSpread = reader.readUInt64();
                    __BitMask0 |= 16;
                    break;
                case 48:
                    _PriceRounding = reader.readUInt64();
                    __BitMask0 |= 32;
                    break;
                case 56:
                    _Leverage = reader.readUInt64();
                    __BitMask0 |= 64;
                    break;
                case 64:
                    _OpenPriceValidation = reader.readUInt64();
                    __BitMask0 |= 128;
                    break;
                case 72:
                    _ClosePriceValidation = reader.readUInt64();
                    __BitMask0 |= 256;
                    break;
                case 80:
                    _MinimumQuantity = reader.readUInt64();
                    __BitMask0 |= 512;
                    break;
                case 88:
                    _MaximumQuantity = reader.readUInt64();
                    __BitMask0 |= 1024;
                    break;
                case 96:
                    _DefaultQuantity = reader.readUInt64();
                    __BitMask0 |= 2048;
                    break;
                case 104:
                    _QuantityIncrement = reader.readUInt64();
                    __BitMask0 |= 4096;
                    break;
                case 112:
                    _ProtectionInterval = reader.readUInt64();
                    __BitMask0 |= 8192;
                    break;
                case 120:
                    _IsSuspendedForTrading = reader.readBoolean();
                    __BitMask0 |= 16384;
                    break;
                case 128:
                    _TradingCommission = reader.readUInt64();
                    __BitMask0 |= 32768;
                    break;
                case 136:
                    // A number the enum lacks makes valueOf return null. It is turned into an
                    // exception naming the number, so bit 16 is never set over a null constant.
                    int value17 = reader.readUInt32();
                    _TradingCommissionMethod = TradingCommissionMethodCode.valueOf(value17);
                    if (_TradingCommissionMethod == null)
                        throw new IllegalStateException("Enumeration 'TradingCommissionMethodCode' does not have value " + value17);
                    __BitMask0 |= 65536;
                    break;
                case 144:
                    _StpQuantity = reader.readUInt64();
                    __BitMask0 |= 131072;
                    break;
                case 152:
                    _VolumePoints = reader.readUInt64();
                    __BitMask0 |= 262144;
                    break;
                case 160:
                    _IsSlippageAllowed = reader.readBoolean();
                    __BitMask0 |= 524288;
                    break;
                case 168:
                    _TakeProfitMaxPositiveSlippage = reader.readUInt64();
                    __BitMask0 |= 1048576;
                    break;
                case 176:
                    _TakeProfitMaxNegativeSlippage = reader.readUInt64();
                    __BitMask0 |= 2097152;
                    break;
                case 184:
                    _StopLossMaxPositiveSlippage = reader.readUInt64();
                    __BitMask0 |= 4194304;
                    break;
                case 192:
                    _StopLossMaxNegativeSlippage = reader.readUInt64();
                    __BitMask0 |= 8388608;
                    break;
                case 200:
                    _LimitPriceMaxPositiveSlippage = reader.readUInt64();
                    __BitMask0 |= 16777216;
                    break;
                case 208:
                    _LimitPriceMaxNegativeSlippage = reader.readUInt64();
                    __BitMask0 |= 33554432;
                    break;
                case 216:
                    _StopPriceMaxPositiveSlippage = reader.readUInt64();
                    __BitMask0 |= 67108864;
                    break;
                // Tag 224 is field 28 as a varint. Tag 226 below is the same field number
                // length-delimited and belongs to ExternalId.
                case 224:
                    _StopPriceMaxNegativeSlippage = reader.readUInt64();
                    __BitMask0 |= 268435456;
                    break;
                // Same allocation rule as useExternalId, except that bit 27 is set only after
                // readString returns. A failed string read therefore leaves an absent ExternalId
                // absent.
                case 226:
                    if (_ExternalId == null)
                        _ExternalId = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
                    else
                        _ExternalId.clear();
                    reader.readString(_ExternalId);
                    __BitMask0 |= 134217728;
                    break;
                case 232:
                    _Version = reader.readUInt64();
                    __BitMask0 |= 536870912;
                    break;
                case 240:
                    _IsAlive = reader.readBoolean();
                    __BitMask0 |= 1073741824;
                    break;
                case 248:
                    _TakeProfitMaxNegativeOverBreakSlippage = reader.readUInt64();
                    __BitMask0 |= 2147483648L;
                    break;
                case 256:
                    _StopLossMaxPositiveOverBreakSlippage = reader.readUInt64();
                    __BitMask0 |= 4294967296L;
                    break;
                case 264:
                    _LimitPriceMaxNegativeOverBreakSlippage = reader.readUInt64();
                    __BitMask0 |= 8589934592L;
                    break;
                case 272:
                    _StopPriceMaxPositiveOverBreakSlippage = reader.readUInt64();
                    __BitMask0 |= 17179869184L;
                    break;
                case 280:
                    // Same enum guard as for the commission method, applied to field 35.
                    int value36 = reader.readUInt32();
                    _ProtectionIntervalType = ProtectionIntervalType.valueOf(value36);
                    if (_ProtectionIntervalType == null)
                        throw new IllegalStateException("Enumeration 'ProtectionIntervalType' does not have value " + value36);
                    __BitMask0 |= 34359738368L;
                    break;
                case 288:
                    _IsAvailable = reader.readBoolean();
                    __BitMask0 |= 68719476736L;
                    break;
                // Any other tag ends decoding with an exception, including a known field number
                // arriving with a different wire type. Unknown fields are never skipped, and
                // fields decoded before the failure stay set.
                default:
                    throw new IllegalStateException(
                        "Message does not contain a field with specified tag.");
            }
        }
    }

    /**
     * The writer is flushed only after both the length prefix and the body have been handed to it.
     */
    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    @Override
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        // A null writer is rejected before any sizing or output.
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // computeEncodedSize runs first and throws IllegalStateException for a missing required
        // field, so an incomplete message fails before even its length prefix is written.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    /**
     * Writes the message body without a length prefix, in ascending tag order except that tag 226
     * (ExternalId) comes before tag 224. readFrom dispatches on each tag independently, so it
     * accepts that order. writeTo does not check isInitialized itself; writeDelimitedTo is the
     * path that validates first.
     */
    @Override
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // The tag goes out first, then the UUID writes its own length prefix and body, which
        // computeEncodedSize counted as its length varint plus its body.
        writer.writeUInt32(10);
        _SecurityId.writeDelimitedTo(writer);
        writer.writeUInt32(18);
        _TradingSettingsId.writeDelimitedTo(writer);
        if ((__BitMask0 & 4) == 4) {
            writer.writeUInt32(24);
            // A boolean is a single raw byte, 1 or 0, matching the one byte counted for it.
            writer.writeByte(_IsVariableSpreadEnabled ? (byte) 1 : ((byte) 0));
        }
        if ((__BitMask0 & 8) == 8) {
            writer.writeUInt32(32);
            writer.writeUInt64(_SpreadOrMarkup);
        }
        if ((__BitMask0 & 16) == 16) {
            writer.writeUInt32(40);
            writer.writeUInt64(_MinimumSpread);
        }
        if ((__BitMask0 & 32) == 32) {
            writer.writeUInt32(48);
            writer.writeUInt64(_PriceRounding);
        }
        if ((__BitMask0 & 64) == 64) {
            writer.writeUInt32(56);
            writer.writeUInt64(_Leverage);
        }
        if ((__BitMask0 & 128) == 128) {
            writer.writeUInt32(64);
            writer.writeUInt64(_OpenPriceValidation);
        }
        if ((__BitMask0 & 256) == 256) {
            writer.writeUInt32(72);
            writer.writeUInt64(_ClosePriceValidation);
        }
        if ((__BitMask0 & 512) == 512) {
            writer.writeUInt32(80);
            writer.writeUInt64(_MinimumQuantity);
        }
        if ((__BitMask0 & 1024) == 1024) {
            writer.writeUInt32(88);
            writer.writeUInt64(_MaximumQuantity);
        }
        if ((__BitMask0 & 2048) == 2048) {
            writer.writeUInt32(96);
            writer.writeUInt64(_DefaultQuantity);
        }
        if ((__BitMask0 & 4096) == 4096) {
            writer.writeUInt32(104);
            writer.writeUInt64(_QuantityIncrement);
        }
        if ((__BitMask0 & 8192) == 8192) {
            writer.writeUInt32(112);
            writer.writeUInt64(_ProtectionInterval);
        }
        if ((__BitMask0 & 16384) == 16384) {
            writer.writeUInt32(120);
            writer.writeByte(_IsSuspendedForTrading ? (byte) 1 : ((byte) 0));
        }
        if ((__BitMask0 & 32768) == 32768) {
            writer.writeUInt32(128);
            writer.writeUInt64(_TradingCommission);
        }
        if ((__BitMask0 & 65536) == 65536) {
            writer.writeUInt32(136);
            // Writes the enum's number, the same value the size computation and hashCode use.
            writer.writeUInt32(_TradingCommissionMethod.getNumber());
        }
        if ((__BitMask0 & 131072) == 131072) {
            writer.writeUInt32(144);
            writer.writeUInt64(_StpQuantity);
        }
        if ((__BitMask0 & 262144) == 262144) {
            writer.writeUInt32(152);
            writer.writeUInt64(_VolumePoints);
        }
        if ((__BitMask0 & 524288) == 524288) {
            writer.writeUInt32(160);
            writer.writeByte(_IsSlippageAllowed ? (byte) 1 : ((byte) 0));
        }
        if ((__BitMask0 & 1048576) == 1048576) {
            writer.writeUInt32(168);
            writer.writeUInt64(_TakeProfitMaxPositiveSlippage);
        }
        if ((__BitMask0 & 2097152) == 2097152) {
            writer.writeUInt32(176);
            writer.writeUInt64(_TakeProfitMaxNegativeSlippage);
        }
        if ((__BitMask0 & 4194304) == 4194304) {
            writer.writeUInt32(184);
            writer.writeUInt64(_StopLossMaxPositiveSlippage);
        }
        if ((__BitMask0 & 8388608) == 8388608) {
            writer.writeUInt32(192);
            writer.writeUInt64(_StopLossMaxNegativeSlippage);
        }
        if ((__BitMask0 & 16777216) == 16777216) {
            writer.writeUInt32(200);
            writer.writeUInt64(_LimitPriceMaxPositiveSlippage);
        }
        if ((__BitMask0 & 33554432) == 33554432) {
            writer.writeUInt32(208);
            writer.writeUInt64(_LimitPriceMaxNegativeSlippage);
        }
        if ((__BitMask0 & 67108864) == 67108864) {
            writer.writeUInt32(216);
            writer.writeUInt64(_StopPriceMaxPositiveSlippage);
        }
        if ((__BitMask0 & 134217728) == 134217728) {
            // writeString must produce the length varint and UTF-8 bytes that computeEncodedSize
            // counted from getUTF8ByteLength.
            writer.writeUInt32(226);
            writer.writeString(_ExternalId);
        }
        if ((__BitMask0 & 268435456) == 268435456) {
            writer.writeUInt32(224);
            writer.writeUInt64(_StopPriceMaxNegativeSlippage);
        }
        // Version, IsAlive and IsAvailable are written whatever their bits say. The validation in
        // writeDelimitedTo is what guarantees those bits are set.
        writer.writeUInt32(232);
        writer.writeUInt64(_Version);
        writer.writeUInt32(240);
        writer.writeByte(_IsAlive ? (byte) 1 : ((byte) 0));
        if ((__BitMask0 & 2147483648L) == 2147483648L) {
            writer.writeUInt32(248);
            writer.writeUInt64(_TakeProfitMaxNegativeOverBreakSlippage);
        }
        if ((__BitMask0 & 4294967296L) == 4294967296L) {
            writer.writeUInt32(256);
            writer.writeUInt64(_StopLossMaxPositiveOverBreakSlippage);
        }
        if ((__BitMask0 & 8589934592L) == 8589934592L) {
            writer.writeUInt32(264);
            writer.writeUInt64(_LimitPriceMaxNegativeOverBreakSlippage);
        }
        if ((__BitMask0 & 17179869184L) == 17179869184L) {
            writer.writeUInt32(272);
            writer.writeUInt64(_StopPriceMaxPositiveOverBreakSlippage);
        }
        if ((__BitMask0 & 34359738368L) == 34359738368L) {
            writer.writeUInt32(280);
            writer.writeUInt32(_ProtectionIntervalType.getNumber());
        }
        // IsAvailable closes the body, and nothing marks the end. The reader knows where the
        // message stops only through the length prefix.
        writer.writeUInt32(288);
        writer.writeByte(_IsAvailable ? (byte) 1 : ((byte) 0));
    }

    /**
     * Lists only present fields, in bit order, as { Name = value ... }. ExternalId is in double
     * quotes and enums are shown through their toString, so an empty message renders as "{ }".
     */
    @Override
    public String toString() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasSecurityId()) {
            builder.append(" SecurityId = ");
            // Nested identifiers are rendered through UUID.toString.
            builder.append(_SecurityId.toString());
        }
        if (hasTradingSettingsId()) {
            builder.append(" TradingSettingsId = ");
            builder.append(_TradingSettingsId.toString());
        }
        if (hasIsVariableSpreadEnabled()) {
            builder.append(" IsVariableSpreadEnabled = ");
            builder.append(_IsVariableSpreadEnabled);
        }
        if (hasSpreadOrMarkup()) {
            builder.append(" SpreadOrMarkup = ");
            builder.append(_SpreadOrMarkup);
        }
        if (hasMinimumSpread()) {
            builder.append(" MinimumSpread = ");
            builder.append(_MinimumSpread);
        }
        if (hasPriceRounding()) {
            builder.append(" PriceRounding = ");
            builder.append(_PriceRounding);
        }
        if (hasLeverage()) {
            builder.append(" Leverage = ");
            builder.append(_Leverage);
        }
        if (hasOpenPriceValidation()) {
            builder.append(" OpenPriceValidation = ");
            builder.append(_OpenPriceValidation);
        }
        if (hasClosePriceValidation()) {
            builder.append(" ClosePriceValidation = ");
            builder.append(_ClosePriceValidation);
        }
        if (hasMinimumQuantity()) {
            builder.append(" MinimumQuantity = ");
            builder.append(_MinimumQuantity);
        }
        if (hasMaximumQuantity()) {
            builder.append(" MaximumQuantity = ");
            builder.append(_MaximumQuantity);
        }
        if (hasDefaultQuantity()) {
            builder.append(" DefaultQuantity = ");
            builder.append(_DefaultQuantity);
        }
        if (hasQuantityIncrement()) {
            builder.append(" QuantityIncrement = ");
            builder.append(_QuantityIncrement);
        }
        if (hasProtectionInterval()) {
            builder.append(" ProtectionInterval = ");
            builder.append(_ProtectionInterval);
        }
        if (hasIsSuspendedForTrading()) {
            builder.append(" IsSuspendedForTrading = ");
            builder.append(_IsSuspendedForTrading);
        }
        if (hasTradingCommission()) {
            builder.append(" TradingCommission = ");
            builder.append(_TradingCommission);
        }
        if (hasTradingCommissionMethod()) {
            builder.append(" TradingCommissionMethod = ");
            builder.append(_TradingCommissionMethod);
        }
        if (hasStpQuantity()) {
            builder.append(" StpQuantity = ");
            builder.append(_StpQuantity);
        }
        if (hasVolumePoints()) {
            builder.append(" VolumePoints = ");
            builder.append(_VolumePoints);
        }
        if (hasIsSlippageAllowed()) {
            builder.append(" IsSlippageAllowed = ");
            builder.append(_IsSlippageAllowed);
        }
        if (hasTakeProfitMaxPositiveSlippage()) {
            builder.append(" TakeProfitMaxPositiveSlippage = ");
            builder.append(_TakeProfitMaxPositiveSlippage);
        }
        if (hasTakeProfitMaxNegativeSlippage()) {
            builder.append(" TakeProfitMaxNegativeSlippage = ");
            builder.append(_TakeProfitMaxNegativeSlippage);
        }
        if (hasStopLossMaxPositiveSlippage()) {
            builder.append(" StopLossMaxPositiveSlippage = ");
            builder.append(_StopLossMaxPositiveSlippage);
        }
        if (hasStopLossMaxNegativeSlippage()) {
            builder.append(" StopLossMaxNegativeSlippage = ");
            builder.append(_StopLossMaxNegativeSlippage);
        }
        if (hasLimitPriceMaxPositiveSlippage()) {
            builder.append(" LimitPriceMaxPositiveSlippage = ");
            builder.append(_LimitPriceMaxPositiveSlippage);
        }
        if (hasLimitPriceMaxNegativeSlippage()) {
            builder.append(" LimitPriceMaxNegativeSlippage = ");
            builder.append(_LimitPriceMaxNegativeSlippage);
        }
        if (hasStopPriceMaxPositiveSlippage()) {
            builder.append(" StopPriceMaxPositiveSlippage = ");
            builder.append(_StopPriceMaxPositiveSlippage);
        }
        if (hasExternalId()) {
            builder.append(" ExternalId = ");
            builder.append("\"");
            builder.append(_ExternalId.toString());
            builder.append("\"");
        }
        if (hasStopPriceMaxNegativeSlippage()) {
            builder.append(" StopPriceMaxNegativeSlippage = ");
            builder.append(_StopPriceMaxNegativeSlippage);
        }
        if (hasVersion()) {
            builder.append(" Version = ");
            builder.append(_Version);
        }
        if (hasIsAlive()) {
            builder.append(" IsAlive = ");
            builder.append(_IsAlive);
        }
        if (hasTakeProfitMaxNegativeOverBreakSlippage()) {
            builder.append(" TakeProfitMaxNegativeOverBreakSlippage = ");
            builder.append(_TakeProfitMaxNegativeOverBreakSlippage);
        }
        if (hasStopLossMaxPositiveOverBreakSlippage()) {
            builder.append(" StopLossMaxPositiveOverBreakSlippage = ");
            builder.append(_StopLossMaxPositiveOverBreakSlippage);
        }
        if (hasLimitPriceMaxNegativeOverBreakSlippage()) {
            builder.append(" LimitPriceMaxNegativeOverBreakSlippage = ");
            builder.append(_LimitPriceMaxNegativeOverBreakSlippage);
        }
        if (hasStopPriceMaxPositiveOverBreakSlippage()) {
            builder.append(" StopPriceMaxPositiveOverBreakSlippage = ");
            builder.append(_StopPriceMaxPositiveOverBreakSlippage);
        }
        if (hasProtectionIntervalType()) {
            builder.append(" ProtectionIntervalType = ");
            builder.append(_ProtectionIntervalType);
        }
        if (hasIsAvailable()) {
            builder.append(" IsAvailable = ");
            builder.append(_IsAvailable);
        }
        builder.append(" }");
        return builder.toString();
    }

    /**
     * Returns a message equal to this one. It is checked out of the same pool when this instance
     * has one and created with new otherwise. copyTo sets or clears every field, so leftover state
     * in a recycled pooled instance cannot leak into the copy.
     */
    public SecurityTradingSettingsMessage duplicate() {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        SecurityTradingSettingsMessage copy = (__Creator != null ? __Creator.checkOutSecurityTradingSettingsMessage()
                                                                 : new SecurityTradingSettingsMessage());
        copyTo(copy);
        return copy;
    }

    /**
     * Same layout and field order as toString, but written into a gflogger entry. The nested
     * identifiers and ExternalId are passed to the entry as objects instead of being turned into
     * Strings first.
     */
    @Override
    public void appendTo(GFLogEntry builder) {
        assert ((__Creator == null) || _slot >= 0) : "Use After Free";
        builder.append("{");
        if (hasSecurityId()) {
            builder.append(" SecurityId = ");
            builder.append(_SecurityId);
        }
        if (hasTradingSettingsId()) {
            builder.append(" TradingSettingsId = ");
            builder.append(_TradingSettingsId);
        }
        if (hasIsVariableSpreadEnabled()) {
            builder.append(" IsVariableSpreadEnabled = ");
            builder.append(_IsVariableSpreadEnabled);
        }
        if (hasSpreadOrMarkup()) {
            builder.append(" SpreadOrMarkup = ");
            builder.append(_SpreadOrMarkup);
        }
        if (hasMinimumSpread()) {
            builder.append(" MinimumSpread = ");
            builder.append(_MinimumSpread);
        }
        if (hasPriceRounding()) {
            builder.append(" PriceRounding = ");
            builder.append(_PriceRounding);
        }
        if (hasLeverage()) {
            builder.append(" Leverage = ");
            builder.append(_Leverage);
        }
        if (hasOpenPriceValidation()) {
            builder.append(" OpenPriceValidation = ");
            builder.append(_OpenPriceValidation);
        }
        if (hasClosePriceValidation()) {
            builder.append(" ClosePriceValidation = ");
            builder.append(_ClosePriceValidation);
        }
        if (hasMinimumQuantity()) {
            builder.append(" MinimumQuantity = ");
            builder.append(_MinimumQuantity);
        }
        if (hasMaximumQuantity()) {
            builder.append(" MaximumQuantity = ");
            builder.append(_MaximumQuantity);
        }
        if (hasDefaultQuantity()) {
            builder.append(" DefaultQuantity = ");
            builder.append(_DefaultQuantity);
        }
        if (hasQuantityIncrement()) {
            builder.append(" QuantityIncrement = ");
            builder.append(_QuantityIncrement);
        }
        if (hasProtectionInterval()) {
            builder.append(" ProtectionInterval = ");
            builder.append(_ProtectionInterval);
        }
        if (hasIsSuspendedForTrading()) {
            builder.append(" IsSuspendedForTrading = ");
            builder.append(_IsSuspendedForTrading);
        }
        if (hasTradingCommission()) {
            builder.append(" TradingCommission = ");
            builder.append(_TradingCommission);
        }
        if (hasTradingCommissionMethod()) {
            builder.append(" TradingCommissionMethod = ");
            builder.append(_TradingCommissionMethod);
        }
        if (hasStpQuantity()) {
            builder.append(" StpQuantity = ");
            builder.append(_StpQuantity);
        }
        if (hasVolumePoints()) {
            builder.append(" VolumePoints = ");
            builder.append(_VolumePoints);
        }
        if (hasIsSlippageAllowed()) {
            builder.append(" IsSlippageAllowed = ");
            builder.append(_IsSlippageAllowed);
        }
        if (hasTakeProfitMaxPositiveSlippage()) {
            builder.append(" TakeProfitMaxPositiveSlippage = ");
            builder.append(_TakeProfitMaxPositiveSlippage);
        }
        if (hasTakeProfitMaxNegativeSlippage()) {
            builder.append(" TakeProfitMaxNegativeSlippage = ");
            builder.append(_TakeProfitMaxNegativeSlippage);
        }
        if (hasStopLossMaxPositiveSlippage()) {
            builder.append(" StopLossMaxPositiveSlippage = ");
            builder.append(_StopLossMaxPositiveSlippage);
        }
        if (hasStopLossMaxNegativeSlippage()) {
            builder.append(" StopLossMaxNegativeSlippage = ");
            builder.append(_StopLossMaxNegativeSlippage);
        }
        if (hasLimitPriceMaxPositiveSlippage()) {
            builder.append(" LimitPriceMaxPositiveSlippage = ");
            builder.append(_LimitPriceMaxPositiveSlippage);
        }
        if (hasLimitPriceMaxNegativeSlippage()) {
            builder.append(" LimitPriceMaxNegativeSlippage = ");
            builder.append(_LimitPriceMaxNegativeSlippage);
        }
        if (hasStopPriceMaxPositiveSlippage()) {
            builder.append(" StopPriceMaxPositiveSlippage = ");
            builder.append(_StopPriceMaxPositiveSlippage);
        }
        if (hasExternalId()) {
            builder.append(" ExternalId = ");
            builder.append("\"");
            // The string holder goes into the entry directly, still wrapped in quotes as in
            // toString.
            builder.append(_ExternalId);
            builder.append("\"");
        }
        if (hasStopPriceMaxNegativeSlippage()) {
            builder.append(" StopPriceMaxNegativeSlippage = ");
            builder.append(_StopPriceMaxNegativeSlippage);
        }
        if (hasVersion()) {
            builder.append(" Version = ");
            builder.append(_Version);
        }
        if (hasIsAlive()) {
            builder.append(" IsAlive = ");
            builder.append(_IsAlive);
        }
        if (hasTakeProfitMaxNegativeOverBreakSlippage()) {
            builder.append(" TakeProfitMaxNegativeOverBreakSlippage = ");
            builder.append(_TakeProfitMaxNegativeOverBreakSlippage);
        }
        if (hasStopLossMaxPositiveOverBreakSlippage()) {
            builder.append(" StopLossMaxPositiveOverBreakSlippage = ");
            builder.append(_StopLossMaxPositiveOverBreakSlippage);
        }
        if (hasLimitPriceMaxNegativeOverBreakSlippage()) {
            builder.append(" LimitPriceMaxNegativeOverBreakSlippage = ");
            builder.append(_LimitPriceMaxNegativeOverBreakSlippage);
        }
        if (hasStopPriceMaxPositiveOverBreakSlippage()) {
            builder.append(" StopPriceMaxPositiveOverBreakSlippage = ");
            builder.append(_StopPriceMaxPositiveOverBreakSlippage);
        }
        if (hasProtectionIntervalType()) {
            builder.append(" ProtectionIntervalType = ");
            builder.append(_ProtectionIntervalType);
        }
        if (hasIsAvailable()) {
            builder.append(" IsAvailable = ");
            builder.append(_IsAvailable);
        }
        builder.append(" }");
    }
}
