/*
 * Holds one record of per-security trading settings as a pooled, mutable message with thirty
 * fields, and tracks which fields are present with one bit each in a single long. Callers fill it
 * through set and use methods and check it with has methods and isInitialized. To serialize it,
 * writeDelimitedTo first sizes the message with computeEncodedSize, which refuses an incomplete
 * message, and writeTo then emits every field as a tag followed by its value. readDelimitedFrom
 * and readFrom decode the same layout back, merging into whatever is already stored. The nested
 * SecurityId and PricingSettings objects come from the owning InternalProtocol.Pool when one is
 * set, are reused across clear calls, and are handed back to the pool in destroy.
 */
package lansaren.tradingserver.protocol.internal;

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
 * Field n (1 to 30) is present when bit 1 << (n - 1) of __BitMask0 is set. It travels under tag n
 * << 3 combined with a wire kind in the low three bits: 2 for the two nested messages (tags 10 and
 * 18) and 0 for every other field. For example, IsAvailable is field 30, so it uses bit 0x20000000
 * and tag 240. Every accessor, and most other methods, begin with the same assertion on __Creator
 * and the inherited _slot.
 */
public class SecuritySettings extends PoolableObject implements ProtocolMessage, Loggable {

    /**
     * Presence flags for all fields, using only the low 30 bits. Clearing a bit hides the stored
     * value without erasing it. The whole mask is folded into hashCode and compared as one number
     * at the start of equals, and readFrom, the set and use methods, and the clear methods are
     * what change it.
     */
    private long __BitMask0;
    /**
     * Pool this message was checked out of, or null when it was built with new. When it is null,
     * nested objects are created with new, duplicate returns a plain instance, and destroy only
     * drops its references.
     */
    protected InternalProtocol.Pool __Creator;

    /**
     * Field 1, presence bit 0x1, tag 10, length-delimited. The object is created on the first
     * useSecurityId and kept through clear and clearSecurityId, so its allocation is reused until
     * destroy.
     */
    private UUID _SecurityId;
    public boolean hasSecurityId() {
        // The assertion runs only when the JVM has assertions enabled. It passes for any instance
        // without a pool, and for a pooled instance only while the inherited _slot is zero or
        // more.
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x1L) == 0x1L;
    }
    /**
     * Drops only the presence bit. The nested object stays allocated for the next useSecurityId,
     * and getSecurityId keeps returning it, contents included.
     */
    public void clearSecurityId() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x1L;
    }
    /**
     * Marks the field present and hands back an empty nested UUID for the caller to fill. Whatever
     * the caller writes into it becomes this message's value, so fill it after this call, not
     * before; any contents from an earlier use are lost.
     */
    public UUID useSecurityId() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x1L;
        // Reuse path: the existing object is emptied in place rather than replaced, so any
        // reference a caller kept from an earlier get or use now sees an empty value.
        if (_SecurityId != null) {
            _SecurityId.clear();
        } else {
            // First use: the object is borrowed from the pool when this message has one, so that
            // destroy can return it there; otherwise it is allocated with new.
            _SecurityId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _SecurityId;
    }
    /**
     * Returns the field without checking presence. It is null before the first useSecurityId, and
     * while hasSecurityId is false it may still hold cleared or earlier contents.
     */
    public UUID getSecurityId() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _SecurityId;
    }

    /**
     * Field 2, presence bit 0x2, tag 18, length-delimited. Like _SecurityId, it is created lazily,
     * kept across clear and returned to the pool in destroy.
     */
    private PricingSettings _PricingSettings;
    public boolean hasPricingSettings() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x2L) == 0x2L;
    }
    public void clearPricingSettings() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x2L;
    }
    /**
     * Follows the same reuse-or-check-out steps as useSecurityId. The returned PricingSettings is
     * emptied before the caller sees it, so values from an earlier use are gone once this returns.
     */
    public PricingSettings usePricingSettings() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x2L;
        // Clearing in place keeps the nested object's own allocation, so repeated reads into one
        // pooled message do not go back to the pool each time.
        if (_PricingSettings != null) {
            _PricingSettings.clear();
        } else {
            // Only reached while _PricingSettings is null, which holds on a fresh instance and
            // after destroy.
            _PricingSettings = __Creator != null ? __Creator.checkOutPricingSettings() : new PricingSettings();
        }
        return _PricingSettings;
    }
    /**
     * No presence check is made: a caller that skips hasPricingSettings can get null, or a value
     * that was cleared.
     */
    public PricingSettings getPricingSettings() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _PricingSettings;
    }

    /**
     * Field 3, presence bit 0x4, tag 24. It is read with readUInt64 and written with writeUInt64,
     * sized by computeUInt64Size, and folded into hashCode high half over low half.
     */
    private long _Leverage;
    public boolean hasLeverage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x4L) == 0x4L;
    }
    public void clearLeverage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x4L;
    }
    /**
     * For primitive fields, the use method only sets the presence bit and returns whatever is
     * stored; it does not reset the value. So after setLeverage(5), then clearLeverage(),
     * useLeverage() returns 5 and the field counts as present again.
     */
    public long useLeverage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x4L;
        return _Leverage;
    }
    /**
     * Returns the stored value regardless of presence. It is 0 before any set or read, and it is
     * the last value after clearLeverage.
     */
    public long getLeverage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _Leverage;
    }
    /**
     * Stores the value and marks it present in one step. No range check is made; any long is
     * accepted as it is.
     */
    public void setLeverage(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x4L;
        _Leverage = value;
    }

    /**
     * Field 4, presence bit 0x8, tag 32. It has the same long encoding and the same accessor rules
     * as _Leverage.
     */
    private long _OpenPriceValidation;
    public boolean hasOpenPriceValidation() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x8L) == 0x8L;
    }
    public void clearOpenPriceValidation() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x8L;
    }
    public long useOpenPriceValidation() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x8L;
        return _OpenPriceValidation;
    }
    public long getOpenPriceValidation() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _OpenPriceValidation;
    }
    public void setOpenPriceValidation(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x8L;
        _OpenPriceValidation = value;
    }

    /**
     * Field 5, presence bit 0x10, tag 40. It has the same long encoding and the same accessor
     * rules as _Leverage.
     */
    private long _ClosePriceValidation;
    public boolean hasClosePriceValidation() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x10L) == 0x10L;
    }
    public void clearClosePriceValidation() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x10L;
    }
    public long useClosePriceValidation() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x10L;
        return _ClosePriceValidation;
    }
    public long getClosePriceValidation() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _ClosePriceValidation;
    }
    public void setClosePriceValidation(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x10L;
        _ClosePriceValidation = value;
    }

    /**
     * Field 6, presence bit 0x20, tag 48. No relation to _MaximumQuantity or _DefaultQuantity is
     * checked anywhere in this class; each is stored as it is given.
     */
    private long _MinimumQuantity;
    public boolean hasMinimumQuantity() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x20L) == 0x20L;
    }
    public void clearMinimumQuantity() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x20L;
    }
    public long useMinimumQuantity() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x20L;
        return _MinimumQuantity;
    }
    public long getMinimumQuantity() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _MinimumQuantity;
    }
    public void setMinimumQuantity(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x20L;
        _MinimumQuantity = value;
    }

    /**
     * Field 7, presence bit 0x40, tag 56. It has the same long encoding as the other quantity
     * fields.
     */
    private long _MaximumQuantity;
    public boolean hasMaximumQuantity() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x40L) == 0x40L;
    }
    public void clearMaximumQuantity() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x40L;
    }
    public long useMaximumQuantity() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x40L;
        return _MaximumQuantity;
    }
    public long getMaximumQuantity() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _MaximumQuantity;
    }
    public void setMaximumQuantity(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x40L;
        _MaximumQuantity = value;
    }

    /**
     * Field 8, presence bit 0x80, tag 64, which is the first tag that is a multiple of 64. It
     * still fits the single tag byte that computeEncodedSize counts for fields 1 to 15.
     */
    private long _DefaultQuantity;
    public boolean hasDefaultQuantity() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x80L) == 0x80L;
    }
    public void clearDefaultQuantity() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x80L;
    }
    public long useDefaultQuantity() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x80L;
        return _DefaultQuantity;
    }
    public long getDefaultQuantity() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _DefaultQuantity;
    }
    public void setDefaultQuantity(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x80L;
        _DefaultQuantity = value;
    }

    /**
     * Field 9, presence bit 0x100, tag 72. This is the first field whose bit lies outside the low
     * byte of the mask.
     */
    private long _QuantityIncrement;
    public boolean hasQuantityIncrement() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x100L) == 0x100L;
    }
    public void clearQuantityIncrement() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x100L;
    }
    public long useQuantityIncrement() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x100L;
        return _QuantityIncrement;
    }
    public long getQuantityIncrement() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _QuantityIncrement;
    }
    public void setQuantityIncrement(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x100L;
        _QuantityIncrement = value;
    }

    /**
     * Field 10, presence bit 0x200, tag 80. This long is stored separately from
     * _ProtectionIntervalType, and each has its own presence bit.
     */
    private long _ProtectionInterval;
    public boolean hasProtectionInterval() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x200L) == 0x200L;
    }
    public void clearProtectionInterval() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x200L;
    }
    public long useProtectionInterval() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x200L;
        return _ProtectionInterval;
    }
    public long getProtectionInterval() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _ProtectionInterval;
    }
    public void setProtectionInterval(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x200L;
        _ProtectionInterval = value;
    }

    /**
     * Field 11, presence bit 0x400, tag 88. On the wire it is the constant's getNumber value, and
     * readFrom decodes it back with ProtectionIntervalType.valueOf. It is null until set or read.
     */
    private ProtectionIntervalType _ProtectionIntervalType;
    public boolean hasProtectionIntervalType() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x400L) == 0x400L;
    }
    public void clearProtectionIntervalType() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x400L;
    }
    /**
     * Unlike the setter, this makes no null check: it sets the bit and returns the stored
     * constant, which is null if none was ever set or read.
     */
    public ProtectionIntervalType useProtectionIntervalType() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x400L;
        return _ProtectionIntervalType;
    }
    public ProtectionIntervalType getProtectionIntervalType() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _ProtectionIntervalType;
    }
    /**
     * Only non-null constants are accepted, so a field made present through this setter can be
     * encoded by writeTo and hashed without a null dereference.
     */
    public void setProtectionIntervalType(ProtectionIntervalType value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // The check runs before the mask changes, so a rejected call leaves both presence and
        // value as they were.
        if (value == null) {
            throw new IllegalArgumentException ("Field 'ProtectionIntervalType' cannot be set to null.");
        }
        __BitMask0 |= 0x400L;
        _ProtectionIntervalType = value;
    }

    /**
     * Field 12, presence bit 0x800, tag 96. It goes on the wire as one raw byte, 1 or 0, and is
     * read back with readBoolean.
     */
    private boolean _IsSuspendedForTrading;
    public boolean hasIsSuspendedForTrading() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x800L) == 0x800L;
    }
    public void clearIsSuspendedForTrading() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x800L;
    }
    /**
     * Returns false for a field that was never set or read, since false is the boolean default.
     */
    public boolean useIsSuspendedForTrading() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x800L;
        return _IsSuspendedForTrading;
    }
    public boolean getIsSuspendedForTrading() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _IsSuspendedForTrading;
    }
    public void setIsSuspendedForTrading(boolean value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x800L;
        _IsSuspendedForTrading = value;
    }

    /**
     * Field 13, presence bit 0x1000, tag 104. It uses the long encoding, and its value is
     * independent of _TradingCommissionMethod.
     */
    private long _TradingCommission;
    public boolean hasTradingCommission() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x1000L) == 0x1000L;
    }
    public void clearTradingCommission() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x1000L;
    }
    public long useTradingCommission() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x1000L;
        return _TradingCommission;
    }
    public long getTradingCommission() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _TradingCommission;
    }
    public void setTradingCommission(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x1000L;
        _TradingCommission = value;
    }

    /**
     * Field 14, presence bit 0x2000, tag 112. Like _ProtectionIntervalType, it is sent as
     * getNumber, decoded with valueOf, rejected when null by its setter, and hashed by its number.
     */
    private TradingCommissionMethodCode _TradingCommissionMethod;
    public boolean hasTradingCommissionMethod() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x2000L) == 0x2000L;
    }
    public void clearTradingCommissionMethod() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x2000L;
    }
    public TradingCommissionMethodCode useTradingCommissionMethod() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x2000L;
        return _TradingCommissionMethod;
    }
    public TradingCommissionMethodCode getTradingCommissionMethod() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _TradingCommissionMethod;
    }
    /**
     * Has the same guard as setProtectionIntervalType. copyTo calls this setter whenever the
     * source has the bit set, so a source that marked the field with useTradingCommissionMethod
     * alone reaches this check with null.
     */
    public void setTradingCommissionMethod(TradingCommissionMethodCode value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (value == null) {
            throw new IllegalArgumentException ("Field 'TradingCommissionMethod' cannot be set to null.");
        }
        __BitMask0 |= 0x2000L;
        _TradingCommissionMethod = value;
    }

    /**
     * Field 15, presence bit 0x4000, tag 120. This is the last field whose tag is below 128, so it
     * is the last tag that computeEncodedSize counts as one byte.
     */
    private long _StpQuantity;
    public boolean hasStpQuantity() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x4000L) == 0x4000L;
    }
    public void clearStpQuantity() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x4000L;
    }
    public long useStpQuantity() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x4000L;
        return _StpQuantity;
    }
    public long getStpQuantity() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _StpQuantity;
    }
    public void setStpQuantity(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x4000L;
        _StpQuantity = value;
    }

    /**
     * Field 16, presence bit 0x8000, tag 128 = 16 << 3. This is the first field whose tag
     * computeEncodedSize counts as two bytes.
     */
    private long _VolumePoints;
    public boolean hasVolumePoints() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x8000L) == 0x8000L;
    }
    public void clearVolumePoints() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x8000L;
    }
    public long useVolumePoints() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x8000L;
        return _VolumePoints;
    }
    public long getVolumePoints() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _VolumePoints;
    }
    public void setVolumePoints(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x8000L;
        _VolumePoints = value;
    }

    /**
     * Field 17, presence bit 0x10000, tag 136. It is a boolean sent as a single 1-or-0 byte after
     * a two-byte tag, three bytes in total.
     */
    private boolean _IsSlippageAllowed;
    public boolean hasIsSlippageAllowed() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x10000L) == 0x10000L;
    }
    public void clearIsSlippageAllowed() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x10000L;
    }
    public boolean useIsSlippageAllowed() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x10000L;
        return _IsSlippageAllowed;
    }
    public boolean getIsSlippageAllowed() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _IsSlippageAllowed;
    }
    public void setIsSlippageAllowed(boolean value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x10000L;
        _IsSlippageAllowed = value;
    }

    /**
     * Field 18, presence bit 0x20000, tag 144. This starts the eight regular slippage longs,
     * positive and negative pairs for take profit, stop loss, limit price and stop price.
     */
    private long _TakeProfitMaxPositiveSlippage;
    public boolean hasTakeProfitMaxPositiveSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x20000L) == 0x20000L;
    }
    public void clearTakeProfitMaxPositiveSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x20000L;
    }
    public long useTakeProfitMaxPositiveSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x20000L;
        return _TakeProfitMaxPositiveSlippage;
    }
    public long getTakeProfitMaxPositiveSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _TakeProfitMaxPositiveSlippage;
    }
    public void setTakeProfitMaxPositiveSlippage(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x20000L;
        _TakeProfitMaxPositiveSlippage = value;
    }

    /**
     * Field 19, presence bit 0x40000, tag 152. The value is stored as a long with no sign or range
     * rule applied.
     */
    private long _TakeProfitMaxNegativeSlippage;
    public boolean hasTakeProfitMaxNegativeSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x40000L) == 0x40000L;
    }
    public void clearTakeProfitMaxNegativeSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x40000L;
    }
    public long useTakeProfitMaxNegativeSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x40000L;
        return _TakeProfitMaxNegativeSlippage;
    }
    public long getTakeProfitMaxNegativeSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _TakeProfitMaxNegativeSlippage;
    }
    public void setTakeProfitMaxNegativeSlippage(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x40000L;
        _TakeProfitMaxNegativeSlippage = value;
    }

    /**
     * Field 20, presence bit 0x80000, tag 160. It has the same long encoding and the same accessor
     * rules as the other slippage fields.
     */
    private long _StopLossMaxPositiveSlippage;
    public boolean hasStopLossMaxPositiveSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x80000L) == 0x80000L;
    }
    public void clearStopLossMaxPositiveSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x80000L;
    }
    public long useStopLossMaxPositiveSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x80000L;
        return _StopLossMaxPositiveSlippage;
    }
    public long getStopLossMaxPositiveSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _StopLossMaxPositiveSlippage;
    }
    public void setStopLossMaxPositiveSlippage(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x80000L;
        _StopLossMaxPositiveSlippage = value;
    }

    /**
     * Field 21, presence bit 0x100000, tag 168. It has the same long encoding and the same
     * accessor rules as the other slippage fields.
     */
    private long _StopLossMaxNegativeSlippage;
    public boolean hasStopLossMaxNegativeSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x100000L) == 0x100000L;
    }
    public void clearStopLossMaxNegativeSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x100000L;
    }
    public long useStopLossMaxNegativeSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x100000L;
        return _StopLossMaxNegativeSlippage;
    }
    public long getStopLossMaxNegativeSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _StopLossMaxNegativeSlippage;
    }
    public void setStopLossMaxNegativeSlippage(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x100000L;
        _StopLossMaxNegativeSlippage = value;
    }

    /**
     * Field 22, presence bit 0x200000, tag 176. It has the same long encoding and the same
     * accessor rules as the other slippage fields.
     */
    private long _LimitPriceMaxPositiveSlippage;
    public boolean hasLimitPriceMaxPositiveSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x200000L) == 0x200000L;
    }
    public void clearLimitPriceMaxPositiveSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x200000L;
    }
    public long useLimitPriceMaxPositiveSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x200000L;
        return _LimitPriceMaxPositiveSlippage;
    }
    public long getLimitPriceMaxPositiveSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _LimitPriceMaxPositiveSlippage;
    }
    public void setLimitPriceMaxPositiveSlippage(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x200000L;
        _LimitPriceMaxPositiveSlippage = value;
    }

    /**
     * Field 23, presence bit 0x400000, tag 184. It has the same long encoding and the same
     * accessor rules as the other slippage fields.
     */
    private long _LimitPriceMaxNegativeSlippage;
    public boolean hasLimitPriceMaxNegativeSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x400000L) == 0x400000L;
    }
    public void clearLimitPriceMaxNegativeSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x400000L;
    }
    public long useLimitPriceMaxNegativeSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x400000L;
        return _LimitPriceMaxNegativeSlippage;
    }
    public long getLimitPriceMaxNegativeSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _LimitPriceMaxNegativeSlippage;
    }
    public void setLimitPriceMaxNegativeSlippage(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x400000L;
        _LimitPriceMaxNegativeSlippage = value;
    }

    /**
     * Field 24, presence bit 0x800000, tag 192. It has the same long encoding and the same
     * accessor rules as the other slippage fields.
     */
    private long _StopPriceMaxPositiveSlippage;
    public boolean hasStopPriceMaxPositiveSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x800000L) == 0x800000L;
    }
    public void clearStopPriceMaxPositiveSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x800000L;
    }
    public long useStopPriceMaxPositiveSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x800000L;
        return _StopPriceMaxPositiveSlippage;
    }
    public long getStopPriceMaxPositiveSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _StopPriceMaxPositiveSlippage;
    }
    public void setStopPriceMaxPositiveSlippage(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x800000L;
        _StopPriceMaxPositiveSlippage = value;
    }

    /**
     * Field 25, presence bit 0x1000000, tag 200. This is the last of the eight regular slippage
     * longs.
     */
    private long _StopPriceMaxNegativeSlippage;
    public boolean hasStopPriceMaxNegativeSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x1000000L) == 0x1000000L;
    }
    public void clearStopPriceMaxNegativeSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x1000000L;
    }
    public long useStopPriceMaxNegativeSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x1000000L;
        return _StopPriceMaxNegativeSlippage;
    }
    public long getStopPriceMaxNegativeSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _StopPriceMaxNegativeSlippage;
    }
    public void setStopPriceMaxNegativeSlippage(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x1000000L;
        _StopPriceMaxNegativeSlippage = value;
    }

    /**
     * Field 26, presence bit 0x2000000, tag 208. It is the first of four over-break longs; unlike
     * the regular group, they come one per order kind, not in positive and negative pairs.
     */
    private long _TakeProfitMaxNegativeOverBreakSlippage;
    public boolean hasTakeProfitMaxNegativeOverBreakSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x2000000L) == 0x2000000L;
    }
    public void clearTakeProfitMaxNegativeOverBreakSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x2000000L;
    }
    public long useTakeProfitMaxNegativeOverBreakSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x2000000L;
        return _TakeProfitMaxNegativeOverBreakSlippage;
    }
    public long getTakeProfitMaxNegativeOverBreakSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _TakeProfitMaxNegativeOverBreakSlippage;
    }
    public void setTakeProfitMaxNegativeOverBreakSlippage(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x2000000L;
        _TakeProfitMaxNegativeOverBreakSlippage = value;
    }

    /**
     * Field 27, presence bit 0x4000000, tag 216. It has the same long encoding as the other
     * over-break fields.
     */
    private long _StopLossMaxPositiveOverBreakSlippage;
    public boolean hasStopLossMaxPositiveOverBreakSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x4000000L) == 0x4000000L;
    }
    public void clearStopLossMaxPositiveOverBreakSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x4000000L;
    }
    public long useStopLossMaxPositiveOverBreakSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x4000000L;
        return _StopLossMaxPositiveOverBreakSlippage;
    }
    public long getStopLossMaxPositiveOverBreakSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _StopLossMaxPositiveOverBreakSlippage;
    }
    public void setStopLossMaxPositiveOverBreakSlippage(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x4000000L;
        _StopLossMaxPositiveOverBreakSlippage = value;
    }

    /**
     * Field 28, presence bit 0x8000000, tag 224. It has the same long encoding as the other
     * over-break fields.
     */
    private long _LimitPriceMaxNegativeOverBreakSlippage;
    public boolean hasLimitPriceMaxNegativeOverBreakSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x8000000L) == 0x8000000L;
    }
    public void clearLimitPriceMaxNegativeOverBreakSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x8000000L;
    }
    public long useLimitPriceMaxNegativeOverBreakSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x8000000L;
        return _LimitPriceMaxNegativeOverBreakSlippage;
    }
    public long getLimitPriceMaxNegativeOverBreakSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _LimitPriceMaxNegativeOverBreakSlippage;
    }
    public void setLimitPriceMaxNegativeOverBreakSlippage(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x8000000L;
        _LimitPriceMaxNegativeOverBreakSlippage = value;
    }

    /**
     * Field 29, presence bit 0x10000000, tag 232. It has the same long encoding as the other
     * over-break fields.
     */
    private long _StopPriceMaxPositiveOverBreakSlippage;
    public boolean hasStopPriceMaxPositiveOverBreakSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x10000000L) == 0x10000000L;
    }
    public void clearStopPriceMaxPositiveOverBreakSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x10000000L;
    }
    public long useStopPriceMaxPositiveOverBreakSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x10000000L;
        return _StopPriceMaxPositiveOverBreakSlippage;
    }
    public long getStopPriceMaxPositiveOverBreakSlippage() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _StopPriceMaxPositiveOverBreakSlippage;
    }
    public void setStopPriceMaxPositiveOverBreakSlippage(long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x10000000L;
        _StopPriceMaxPositiveOverBreakSlippage = value;
    }

    /**
     * Field 30 and the last field: presence bit 0x20000000, tag 240. Together with the 29 bits
     * before it, this fills the mask 0x3fffffff that isInitialized tests.
     */
    private boolean _IsAvailable;
    public boolean hasIsAvailable() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x20000000L) == 0x20000000L;
    }
    public void clearIsAvailable() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x20000000L;
    }
    public boolean useIsAvailable() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x20000000L;
        return _IsAvailable;
    }
    public boolean getIsAvailable() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _IsAvailable;
    }
    public void setIsAvailable(boolean value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x20000000L;
        _IsAvailable = value;
    }

    /**
     * The hash starts from the folded presence mask and XORs in only present fields, so two
     * messages that are equal under equals (same mask, same present values) hash the same, and
     * hidden values never count. Longs are folded high half into low half: 0x100000002 ^ 0x1 =
     * 0x100000003, whose int cast is 3. Because XOR cancels, two present fields with the same
     * value, such as MinimumQuantity = MaximumQuantity = 7, together add 7 ^ 7 = 0.
     */
    @Override
    public int hashCode() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        int hash = 0;
        // The mask uses only its low 30 bits, so the upper half is zero, and the fold leaves the
        // mask unchanged as an int.
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasSecurityId()) {
            // The code that sets bit 0x1 in this class runs useSecurityId first, and that call
            // assigns the object from the pool or with new before this dereference can happen.
            hash ^= _SecurityId.hashCode();
        }
        if (hasPricingSettings()) {
            hash ^= _PricingSettings.hashCode();
        }
        if (hasLeverage()) {
            hash ^= (int)(_Leverage ^ (_Leverage >>> 32));
        }
        if (hasOpenPriceValidation()) {
            hash ^= (int)(_OpenPriceValidation ^ (_OpenPriceValidation >>> 32));
        }
        if (hasClosePriceValidation()) {
            hash ^= (int)(_ClosePriceValidation ^ (_ClosePriceValidation >>> 32));
        }
        if (hasMinimumQuantity()) {
            hash ^= (int)(_MinimumQuantity ^ (_MinimumQuantity >>> 32));
        }
        if (hasMaximumQuantity()) {
            hash ^= (int)(_MaximumQuantity ^ (_MaximumQuantity >>> 32));
        }
        if (hasDefaultQuantity()) {
            hash ^= (int)(_DefaultQuantity ^ (_DefaultQuantity >>> 32));
        }
        if (hasQuantityIncrement()) {
            hash ^= (int)(_QuantityIncrement ^ (_QuantityIncrement >>> 32));
        }
        if (hasProtectionInterval()) {
            hash ^= (int)(_ProtectionInterval ^ (_ProtectionInterval >>> 32));
        }
        if (hasProtectionIntervalType()) {
            // Enums add their wire number rather than Object.hashCode, so the result depends only
            // on field values and not on object identity.
            hash ^= _ProtectionIntervalType.getNumber();
        }
        if (hasIsSuspendedForTrading()) {
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            hash ^= ((_IsSuspendedForTrading) ? (1231) : (1237));
        }
        if (hasTradingCommission()) {
            hash ^= (int)(_TradingCommission ^ (_TradingCommission >>> 32));
        }
        if (hasTradingCommissionMethod()) {
            hash ^= _TradingCommissionMethod.getNumber();
        }
        if (hasStpQuantity()) {
            hash ^= (int)(_StpQuantity ^ (_StpQuantity >>> 32));
        }
        if (hasVolumePoints()) {
            hash ^= (int)(_VolumePoints ^ (_VolumePoints >>> 32));
        }
        if (hasIsSlippageAllowed()) {
            hash ^= ((_IsSlippageAllowed) ? (1231) : (1237));
        }
        if (hasTakeProfitMaxPositiveSlippage()) {
            hash ^= (int)(_TakeProfitMaxPositiveSlippage ^ (_TakeProfitMaxPositiveSlippage >>> 32));
        }
        if (hasTakeProfitMaxNegativeSlippage()) {
            hash ^= (int)(_TakeProfitMaxNegativeSlippage ^ (_TakeProfitMaxNegativeSlippage >>> 32));
        }
        if (hasStopLossMaxPositiveSlippage()) {
            hash ^= (int)(_StopLossMaxPositiveSlippage ^ (_StopLossMaxPositiveSlippage >>> 32));
        }
        if (hasStopLossMaxNegativeSlippage()) {
            hash ^= (int)(_StopLossMaxNegativeSlippage ^ (_StopLossMaxNegativeSlippage >>> 32));
        }
        if (hasLimitPriceMaxPositiveSlippage()) {
            hash ^= (int)(_LimitPriceMaxPositiveSlippage ^ (_LimitPriceMaxPositiveSlippage >>> 32));
        }
        if (hasLimitPriceMaxNegativeSlippage()) {
            hash ^= (int)(_LimitPriceMaxNegativeSlippage ^ (_LimitPriceMaxNegativeSlippage >>> 32));
        }
        if (hasStopPriceMaxPositiveSlippage()) {
            hash ^= (int)(_StopPriceMaxPositiveSlippage ^ (_StopPriceMaxPositiveSlippage >>> 32));
        }
        if (hasStopPriceMaxNegativeSlippage()) {
            hash ^= (int)(_StopPriceMaxNegativeSlippage ^ (_StopPriceMaxNegativeSlippage >>> 32));
        }
        if (hasTakeProfitMaxNegativeOverBreakSlippage()) {
            hash ^= (int)(_TakeProfitMaxNegativeOverBreakSlippage ^ (_TakeProfitMaxNegativeOverBreakSlippage >>> 32));
        }
        if (hasStopLossMaxPositiveOverBreakSlippage()) {
            hash ^= (int)(_StopLossMaxPositiveOverBreakSlippage ^ (_StopLossMaxPositiveOverBreakSlippage >>> 32));
        }
        if (hasLimitPriceMaxNegativeOverBreakSlippage()) {
            hash ^= (int)(_LimitPriceMaxNegativeOverBreakSlippage ^ (_LimitPriceMaxNegativeOverBreakSlippage >>> 32));
        }
        if (hasStopPriceMaxPositiveOverBreakSlippage()) {
            hash ^= (int)(_StopPriceMaxPositiveOverBreakSlippage ^ (_StopPriceMaxPositiveOverBreakSlippage >>> 32));
        }
        if (hasIsAvailable()) {
            hash ^= ((_IsAvailable) ? (1231) : (1237));
        }
        return hash;
    }

    @Override
    public boolean equals(Object that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null || !(that instanceof SecuritySettings)) {
            return false;
        }

        return this.equals((SecuritySettings)that);
    }

    /**
     * Compares whole presence masks first, so a message with a field set never equals one without
     * it, even if their stored values match. After that, only present fields are compared, and
     * values hidden by a cleared bit are ignored. Nested fields use their own equals, enums are
     * compared by identity, and the other fields with ==.
     */
    public boolean equals(SecuritySettings that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }

        // Past this check both masks are identical, so testing presence on this side alone covers
        // both messages.
        if (__BitMask0 != that.__BitMask0) {
          return false;
        }
        if (hasSecurityId()) {
            if (!getSecurityId().equals(that.getSecurityId())) {
              return false;
            }
        }
        if (hasPricingSettings()) {
            if (!getPricingSettings().equals(that.getPricingSettings())) {
              return false;
            }
        }
        if (hasLeverage()) {
            if (getLeverage() != that.getLeverage()) {
              return false;
            }
        }
        if (hasOpenPriceValidation()) {
            if (getOpenPriceValidation() != that.getOpenPriceValidation()) {
              return false;
            }
        }
        if (hasClosePriceValidation()) {
            if (getClosePriceValidation() != that.getClosePriceValidation()) {
              return false;
            }
        }
        if (hasMinimumQuantity()) {
            if (getMinimumQuantity() != that.getMinimumQuantity()) {
              return false;
            }
        }
        if (hasMaximumQuantity()) {
            if (getMaximumQuantity() != that.getMaximumQuantity()) {
              return false;
            }
        }
        if (hasDefaultQuantity()) {
            if (getDefaultQuantity() != that.getDefaultQuantity()) {
              return false;
            }
        }
        if (hasQuantityIncrement()) {
            if (getQuantityIncrement() != that.getQuantityIncrement()) {
              return false;
            }
        }
        if (hasProtectionInterval()) {
            if (getProtectionInterval() != that.getProtectionInterval()) {
              return false;
            }
        }
        if (hasProtectionIntervalType()) {
            // Enum constants are singletons, so != compares the two constants by reference.
            if (getProtectionIntervalType() != that.getProtectionIntervalType()) {
              return false;
            }
        }
        if (hasIsSuspendedForTrading()) {
            if (getIsSuspendedForTrading() != that.getIsSuspendedForTrading()) {
              return false;
            }
        }
        if (hasTradingCommission()) {
            if (getTradingCommission() != that.getTradingCommission()) {
              return false;
            }
        }
        if (hasTradingCommissionMethod()) {
            if (getTradingCommissionMethod() != that.getTradingCommissionMethod()) {
              return false;
            }
        }
        if (hasStpQuantity()) {
            if (getStpQuantity() != that.getStpQuantity()) {
              return false;
            }
        }
        if (hasVolumePoints()) {
            if (getVolumePoints() != that.getVolumePoints()) {
              return false;
            }
        }
        if (hasIsSlippageAllowed()) {
            if (getIsSlippageAllowed() != that.getIsSlippageAllowed()) {
              return false;
            }
        }
        if (hasTakeProfitMaxPositiveSlippage()) {
            if (getTakeProfitMaxPositiveSlippage() != that.getTakeProfitMaxPositiveSlippage()) {
              return false;
            }
        }
        if (hasTakeProfitMaxNegativeSlippage()) {
            if (getTakeProfitMaxNegativeSlippage() != that.getTakeProfitMaxNegativeSlippage()) {
              return false;
            }
        }
        if (hasStopLossMaxPositiveSlippage()) {
            if (getStopLossMaxPositiveSlippage() != that.getStopLossMaxPositiveSlippage()) {
              return false;
            }
        }
        if (hasStopLossMaxNegativeSlippage()) {
            if (getStopLossMaxNegativeSlippage() != that.getStopLossMaxNegativeSlippage()) {
              return false;
            }
        }
        if (hasLimitPriceMaxPositiveSlippage()) {
            if (getLimitPriceMaxPositiveSlippage() != that.getLimitPriceMaxPositiveSlippage()) {
              return false;
            }
        }
        if (hasLimitPriceMaxNegativeSlippage()) {
            if (getLimitPriceMaxNegativeSlippage() != that.getLimitPriceMaxNegativeSlippage()) {
              return false;
            }
        }
        if (hasStopPriceMaxPositiveSlippage()) {
            if (getStopPriceMaxPositiveSlippage() != that.getStopPriceMaxPositiveSlippage()) {
              return false;
            }
        }
        if (hasStopPriceMaxNegativeSlippage()) {
            if (getStopPriceMaxNegativeSlippage() != that.getStopPriceMaxNegativeSlippage()) {
              return false;
            }
        }
        if (hasTakeProfitMaxNegativeOverBreakSlippage()) {
            if (getTakeProfitMaxNegativeOverBreakSlippage() != that.getTakeProfitMaxNegativeOverBreakSlippage()) {
              return false;
            }
        }
        if (hasStopLossMaxPositiveOverBreakSlippage()) {
            if (getStopLossMaxPositiveOverBreakSlippage() != that.getStopLossMaxPositiveOverBreakSlippage()) {
              return false;
            }
        }
        if (hasLimitPriceMaxNegativeOverBreakSlippage()) {
            if (getLimitPriceMaxNegativeOverBreakSlippage() != that.getLimitPriceMaxNegativeOverBreakSlippage()) {
              return false;
            }
        }
        if (hasStopPriceMaxPositiveOverBreakSlippage()) {
            if (getStopPriceMaxPositiveOverBreakSlippage() != that.getStopPriceMaxPositiveOverBreakSlippage()) {
              return false;
            }
        }
        if (hasIsAvailable()) {
            if (getIsAvailable() != that.getIsAvailable()) {
              return false;
            }
        }
        return true;
    }

    /**
     * Makes the target mirror this message field by field: present fields are copied and absent
     * ones are cleared on the target, so both end with the same presence mask. Nested values are
     * copied into the target's own nested objects, obtained through its use calls, and are never
     * shared by reference, so each message can later be destroyed on its own.
     */
    public void copyTo(SecuritySettings that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // Copying onto itself is skipped because otherwise useSecurityId on the target would empty
        // the very object being copied from.
        if (this == that) {
            return;
        }
        if (hasSecurityId()) {
            // The target's use call empties or allocates its nested object before the copy, so
            // none of the target's earlier nested contents survive.
            getSecurityId().copyTo(that.useSecurityId());
        } else {
            that.clearSecurityId();
        }
        if (hasPricingSettings()) {
            getPricingSettings().copyTo(that.usePricingSettings());
        } else {
            that.clearPricingSettings();
        }
        if (hasLeverage()) {
            that.setLeverage(getLeverage());
        } else {
            that.clearLeverage();
        }
        if (hasOpenPriceValidation()) {
            that.setOpenPriceValidation(getOpenPriceValidation());
        } else {
            that.clearOpenPriceValidation();
        }
        if (hasClosePriceValidation()) {
            that.setClosePriceValidation(getClosePriceValidation());
        } else {
            that.clearClosePriceValidation();
        }
        if (hasMinimumQuantity()) {
            that.setMinimumQuantity(getMinimumQuantity());
        } else {
            that.clearMinimumQuantity();
        }
        if (hasMaximumQuantity()) {
            that.setMaximumQuantity(getMaximumQuantity());
        } else {
            that.clearMaximumQuantity();
        }
        if (hasDefaultQuantity()) {
            that.setDefaultQuantity(getDefaultQuantity());
        } else {
            that.clearDefaultQuantity();
        }
        if (hasQuantityIncrement()) {
            that.setQuantityIncrement(getQuantityIncrement());
        } else {
            that.clearQuantityIncrement();
        }
        if (hasProtectionInterval()) {
            that.setProtectionInterval(getProtectionInterval());
        } else {
            that.clearProtectionInterval();
        }
        if (hasProtectionIntervalType()) {
            // The enum setters reject null, so this line needs a non-null constant stored whenever
            // the source has bit 0x400 set.
            that.setProtectionIntervalType(getProtectionIntervalType());
        } else {
            that.clearProtectionIntervalType();
        }
        if (hasIsSuspendedForTrading()) {
            that.setIsSuspendedForTrading(getIsSuspendedForTrading());
        } else {
            that.clearIsSuspendedForTrading();
        }
        if (hasTradingCommission()) {
            that.setTradingCommission(getTradingCommission());
        } else {
            that.clearTradingCommission();
        }
        if (hasTradingCommissionMethod()) {
            that.setTradingCommissionMethod(getTradingCommissionMethod());
        } else {
            that.clearTradingCommissionMethod();
        }
        if (hasStpQuantity()) {
            that.setStpQuantity(getStpQuantity());
        } else {
            that.clearStpQuantity();
        }
        if (hasVolumePoints()) {
            that.setVolumePoints(getVolumePoints());
        } else {
            that.clearVolumePoints();
        }
        if (hasIsSlippageAllowed()) {
            that.setIsSlippageAllowed(getIsSlippageAllowed());
        } else {
            that.clearIsSlippageAllowed();
        }
        if (hasTakeProfitMaxPositiveSlippage()) {
            that.setTakeProfitMaxPositiveSlippage(getTakeProfitMaxPositiveSlippage());
        } else {
            that.clearTakeProfitMaxPositiveSlippage();
        }
        if (hasTakeProfitMaxNegativeSlippage()) {
            that.setTakeProfitMaxNegativeSlippage(getTakeProfitMaxNegativeSlippage());
        } else {
            that.clearTakeProfitMaxNegativeSlippage();
        }
        if (hasStopLossMaxPositiveSlippage()) {
            that.setStopLossMaxPositiveSlippage(getStopLossMaxPositiveSlippage());
        } else {
            that.clearStopLossMaxPositiveSlippage();
        }
        if (hasStopLossMaxNegativeSlippage()) {
            that.setStopLossMaxNegativeSlippage(getStopLossMaxNegativeSlippage());
        } else {
            that.clearStopLossMaxNegativeSlippage();
        }
        if (hasLimitPriceMaxPositiveSlippage()) {
            that.setLimitPriceMaxPositiveSlippage(getLimitPriceMaxPositiveSlippage());
        } else {
            that.clearLimitPriceMaxPositiveSlippage();
        }
        if (hasLimitPriceMaxNegativeSlippage()) {
            that.setLimitPriceMaxNegativeSlippage(getLimitPriceMaxNegativeSlippage());
        } else {
            that.clearLimitPriceMaxNegativeSlippage();
        }
        if (hasStopPriceMaxPositiveSlippage()) {
            that.setStopPriceMaxPositiveSlippage(getStopPriceMaxPositiveSlippage());
        } else {
            that.clearStopPriceMaxPositiveSlippage();
        }
        if (hasStopPriceMaxNegativeSlippage()) {
            that.setStopPriceMaxNegativeSlippage(getStopPriceMaxNegativeSlippage());
        } else {
            that.clearStopPriceMaxNegativeSlippage();
        }
        if (hasTakeProfitMaxNegativeOverBreakSlippage()) {
            that.setTakeProfitMaxNegativeOverBreakSlippage(getTakeProfitMaxNegativeOverBreakSlippage());
        } else {
            that.clearTakeProfitMaxNegativeOverBreakSlippage();
        }
        if (hasStopLossMaxPositiveOverBreakSlippage()) {
            that.setStopLossMaxPositiveOverBreakSlippage(getStopLossMaxPositiveOverBreakSlippage());
        } else {
            that.clearStopLossMaxPositiveOverBreakSlippage();
        }
        if (hasLimitPriceMaxNegativeOverBreakSlippage()) {
            that.setLimitPriceMaxNegativeOverBreakSlippage(getLimitPriceMaxNegativeOverBreakSlippage());
        } else {
            that.clearLimitPriceMaxNegativeOverBreakSlippage();
        }
        if (hasStopPriceMaxPositiveOverBreakSlippage()) {
            that.setStopPriceMaxPositiveOverBreakSlippage(getStopPriceMaxPositiveOverBreakSlippage());
        } else {
            that.clearStopPriceMaxPositiveOverBreakSlippage();
        }
        if (hasIsAvailable()) {
            that.setIsAvailable(getIsAvailable());
        } else {
            that.clearIsAvailable();
        }
    }

    /**
     * The mask test runs before the nested objects are asked, because only bits that have been set
     * guarantee the use calls have allocated them. The message counts as complete only when both
     * nested messages also report themselves complete.
     */
    public boolean isInitialized() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // all 30 fields are required
        if ((__BitMask0 & 0x3fffffffL) != 0x3fffffffL)
            return false;
        if (!_SecurityId.isInitialized())
            return false;
        if (!_PricingSettings.isInitialized())
            return false;
        return true;
    }

    /**
     * Names the first missing field in field order, or returns null when nothing is missing. A gap
     * inside a nested message is reported as the parent name, then "->", then the name the nested
     * check returned. computeEncodedSize throws with this text as its message.
     */
    public String notInitializedField() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (!hasSecurityId()) {
            return "SecurityId";
        }
        // Each nested check runs right after that field's own presence test, so a partly filled
        // nested message is reported before any later top-level field that is missing.
        String result;
        result = _SecurityId.notInitializedField();
        if (result != null) {
            return "SecurityId" + "->" + result;
        }
        if (!hasPricingSettings()) {
            return "PricingSettings";
        }
        result = _PricingSettings.notInitializedField();
        if (result != null) {
            return "PricingSettings" + "->" + result;
        }
        if (!hasLeverage()) {
            return "Leverage";
        }
        if (!hasOpenPriceValidation()) {
            return "OpenPriceValidation";
        }
        if (!hasClosePriceValidation()) {
            return "ClosePriceValidation";
        }
        if (!hasMinimumQuantity()) {
            return "MinimumQuantity";
        }
        if (!hasMaximumQuantity()) {
            return "MaximumQuantity";
        }
        if (!hasDefaultQuantity()) {
            return "DefaultQuantity";
        }
        if (!hasQuantityIncrement()) {
            return "QuantityIncrement";
        }
        if (!hasProtectionInterval()) {
            return "ProtectionInterval";
        }
        if (!hasProtectionIntervalType()) {
            return "ProtectionIntervalType";
        }
        if (!hasIsSuspendedForTrading()) {
            return "IsSuspendedForTrading";
        }
        if (!hasTradingCommission()) {
            return "TradingCommission";
        }
        if (!hasTradingCommissionMethod()) {
            return "TradingCommissionMethod";
        }
        if (!hasStpQuantity()) {
            return "StpQuantity";
        }
        if (!hasVolumePoints()) {
            return "VolumePoints";
        }
        if (!hasIsSlippageAllowed()) {
            return "IsSlippageAllowed";
        }
        if (!hasTakeProfitMaxPositiveSlippage()) {
            return "TakeProfitMaxPositiveSlippage";
        }
        if (!hasTakeProfitMaxNegativeSlippage()) {
            return "TakeProfitMaxNegativeSlippage";
        }
        if (!hasStopLossMaxPositiveSlippage()) {
            return "StopLossMaxPositiveSlippage";
        }
        if (!hasStopLossMaxNegativeSlippage()) {
            return "StopLossMaxNegativeSlippage";
        }
        if (!hasLimitPriceMaxPositiveSlippage()) {
            return "LimitPriceMaxPositiveSlippage";
        }
        if (!hasLimitPriceMaxNegativeSlippage()) {
            return "LimitPriceMaxNegativeSlippage";
        }
        if (!hasStopPriceMaxPositiveSlippage()) {
            return "StopPriceMaxPositiveSlippage";
        }
        if (!hasStopPriceMaxNegativeSlippage()) {
            return "StopPriceMaxNegativeSlippage";
        }
        if (!hasTakeProfitMaxNegativeOverBreakSlippage()) {
            return "TakeProfitMaxNegativeOverBreakSlippage";
        }
        if (!hasStopLossMaxPositiveOverBreakSlippage()) {
            return "StopLossMaxPositiveOverBreakSlippage";
        }
        if (!hasLimitPriceMaxNegativeOverBreakSlippage()) {
            return "LimitPriceMaxNegativeOverBreakSlippage";
        }
        if (!hasStopPriceMaxPositiveOverBreakSlippage()) {
            return "StopPriceMaxPositiveOverBreakSlippage";
        }
        if (!hasIsAvailable()) {
            return "IsAvailable";
        }
        return null;
    }

    /**
     * Resets presence only. Primitive and enum values stay in their fields, hidden until set, used
     * or read again. The nested objects are emptied and kept, so the next use call reuses them
     * without going to the pool.
     */
    public void clear() {
        __BitMask0 = 0L;
        // Emptying, not releasing, is what lets a pooled message be refilled by readFrom without
        // checking out new nested objects.
        if (_SecurityId != null) {
            _SecurityId.clear();
        }
        if (_PricingSettings != null) {
            _PricingSettings.clear();
        }
    }

    /**
     * Releases the nested objects, returning them to the pool when there is one and simply
     * dropping them otherwise. The presence mask is left as it is, and clear is the call that
     * resets it. After this, the next useSecurityId or usePricingSettings checks out or builds
     * fresh objects.
     */
    public void destroy() {
        if (_SecurityId != null) {
            // With a pool, each nested object is checked in before the reference is dropped, so it
            // can be handed out again.
            if (__Creator != null) {
                __Creator.checkInUUID(_SecurityId);
            }
            _SecurityId = null;
        }
        if (_PricingSettings != null) {
            if (__Creator != null) {
                __Creator.checkInPricingSettings(_PricingSettings);
            }
            _PricingSettings = null;
        }
    }

    /**
     * Returns the number of bytes writeTo will produce, not counting the length prefix that
     * writeDelimitedTo adds. For fields 1 to 15 it counts one tag byte each, and for fields 16 to
     * 30 (tags 128 to 240) two each. The fixed part is therefore 15 + 30 + 3 boolean value bytes =
     * 48. To that it adds the writer's sizes for the 23 longs and 2 enum numbers, and for each
     * nested message its length prefix and body.
     */
    @Override
    public int computeEncodedSize() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // It throws instead of sizing, because every block below reads its field whatever its bit
        // says, and the nested fields are null before their first use.
        if (!isInitialized()) {
            throw new java.lang.IllegalStateException(notInitializedField());
        }
        // These blocks must stay in step with writeTo field by field; otherwise the prefix that
        // writeDelimitedTo writes will not match the bytes that follow it.
        int size = 0;
        int fieldSize;
        {
            // Nested message: one tag byte, then the length prefix and the body, matching what
            // writeDelimitedTo on the nested object emits in writeTo.
            ++size;
            fieldSize = _SecurityId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize);
            size += fieldSize;
        }
        {
            ++size;
            fieldSize = _PricingSettings.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize);
            size += fieldSize;
        }
        {
            ++size;
            // Long field: one tag byte plus the writer's encoded size of the value.
            size += ProtocolWriter.computeUInt64Size(_Leverage);
        }
        {
            ++size;
            size += ProtocolWriter.computeUInt64Size(_OpenPriceValidation);
        }
        {
            ++size;
            size += ProtocolWriter.computeUInt64Size(_ClosePriceValidation);
        }
        {
            ++size;
            size += ProtocolWriter.computeUInt64Size(_MinimumQuantity);
        }
        {
            ++size;
            size += ProtocolWriter.computeUInt64Size(_MaximumQuantity);
        }
        {
            ++size;
            size += ProtocolWriter.computeUInt64Size(_DefaultQuantity);
        }
        {
            ++size;
            size += ProtocolWriter.computeUInt64Size(_QuantityIncrement);
        }
        {
            ++size;
            size += ProtocolWriter.computeUInt64Size(_ProtectionInterval);
        }
        {
            ++size;
            // Enum fields are sized from the same getNumber value that writeTo emits.
            size += ProtocolWriter.computeUInt32Size(_ProtectionIntervalType.getNumber());
        }
        {
            // Boolean field: one tag byte inside the block and one value byte on the next line,
            // matching the single writeByte call in writeTo.
            ++size;
        }
        // The value byte of IsSuspendedForTrading.
        ++size;
        {
            ++size;
            size += ProtocolWriter.computeUInt64Size(_TradingCommission);
        }
        {
            ++size;
            size += ProtocolWriter.computeUInt32Size(_TradingCommissionMethod.getNumber());
        }
        {
            ++size;
            size += ProtocolWriter.computeUInt64Size(_StpQuantity);
        }
        {
            // From field 16 on, tags are 128 or more and are counted as two bytes; tag 128 here is
            // the first such tag.
            size += 2;
            size += ProtocolWriter.computeUInt64Size(_VolumePoints);
        }
        {
            // IsSlippageAllowed: two tag bytes in the block, plus its one value byte on the next
            // line.
            size += 2;
        }
        ++size;
        {
            size += 2;
            size += ProtocolWriter.computeUInt64Size(_TakeProfitMaxPositiveSlippage);
        }
        {
            size += 2;
            size += ProtocolWriter.computeUInt64Size(_TakeProfitMaxNegativeSlippage);
        }
        {
            size += 2;
            size += ProtocolWriter.computeUInt64Size(_StopLossMaxPositiveSlippage);
        }
        {
            size += 2;
            size += ProtocolWriter.computeUInt64Size(_StopLossMaxNegativeSlippage);
        }
        {
            size += 2;
            size += ProtocolWriter.computeUInt64Size(_LimitPriceMaxPositiveSlippage);
        }
        {
            size += 2;
            size += ProtocolWriter.computeUInt64Size(_LimitPriceMaxNegativeSlippage);
        }
        {
            size += 2;
            size += ProtocolWriter.computeUInt64Size(_StopPriceMaxPositiveSlippage);
        }
        {
            size += 2;
            size += ProtocolWriter.computeUInt64Size(_StopPriceMaxNegativeSlippage);
        }
        {
            size += 2;
            size += ProtocolWriter.computeUInt64Size(_TakeProfitMaxNegativeOverBreakSlippage);
        }
        {
            size += 2;
            size += ProtocolWriter.computeUInt64Size(_StopLossMaxPositiveOverBreakSlippage);
        }
        {
            size += 2;
            size += ProtocolWriter.computeUInt64Size(_LimitPriceMaxNegativeOverBreakSlippage);
        }
        {
            size += 2;
            size += ProtocolWriter.computeUInt64Size(_StopPriceMaxPositiveOverBreakSlippage);
        }
        {
            // IsAvailable, tag 240: two tag bytes here and one value byte after, three in total.
            size += 2;
        }
        // The value byte of IsAvailable.
        ++size;
        return size;
    }

    /**
     * Reads one length-prefixed message. The first byte is read raw so that an exhausted stream,
     * where readRawByte gives -1, returns false with this object unchanged. Otherwise that byte is
     * passed to readRawUInt32, which finishes decoding the length.
     */
    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // A null reader is reported before any byte is consumed.
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        // Returns true once a message has been read; false means only that no first byte was
        // available.
        int firstByte = reader.readRawByte();
        if (firstByte == -1) {
            return false;
        }
        int size = reader.readRawUInt32((byte)firstByte);
        // The pushed limit confines readFrom to this message's bytes, and popByteLimit is given
        // back the value that push returned so the outer limit is restored. If readFrom throws,
        // the pop is not reached and the pushed limit stays in place.
        final int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    /**
     * Merges fields from the reader into this object until readTag returns 0. Nothing is cleared
     * first, so fields absent from the input keep their earlier presence and values, and a
     * repeated tag overwrites the earlier value. Any other tag throws IllegalStateException,
     * including a known field number sent with another wire kind, such as 26 for field 3, and
     * fields already read stay as they are.
     */
    @Override
    public void readFrom(ProtocolReader reader) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        done: {
            for (;;) {
                // Each case label is the full tag value, field number << 3 combined with the wire
                // kind; for example, 24 is field 3 with kind 0.
                int number = reader.readTag();
                switch (number) {
                    case 0: { // end of message
                        break done;
                    }
                    case 10: {
                        // useSecurityId empties or allocates the nested object, and that object
                        // then parses its own length-prefixed body from the reader.
                        useSecurityId().readDelimitedFrom(reader);
                        __BitMask0 |= 0x1L;
                        continue;
                    }
                    case 18: {
                        usePricingSettings().readDelimitedFrom(reader);
                        __BitMask0 |= 0x2L;
                        continue;
                    }
                    case 24: {
                        // Long field: the value is stored first and the bit set after, so a read
                        // that throws leaves this field's presence unchanged.
                        _Leverage = reader.readUInt64();
                        __BitMask0 |= 0x4L;
                        continue;
                    }
                    case 32: {
                        _OpenPriceValidation = reader.readUInt64();
                        __BitMask0 |= 0x8L;
                        continue;
                    }
                    case 40: {
                        _ClosePriceValidation = reader.readUInt64();
                        __BitMask0 |= 0x10L;
                        continue;
                    }
                    case 48: {
                        _MinimumQuantity = reader.readUInt64();
                        __BitMask0 |= 0x20L;
                        continue;
                    }
                    case 56: {
                        _MaximumQuantity = reader.readUInt64();
                        __BitMask0 |= 0x40L;
                        continue;
                    }
                    case 64: {
                        _DefaultQuantity = reader.readUInt64();
                        __BitMask0 |= 0x80L;
                        continue;
                    }
                    case 72: {
                        _QuantityIncrement = reader.readUInt64();
                        __BitMask0 |= 0x100L;
                        continue;
                    }
                    case 80: {
                        _ProtectionInterval = reader.readUInt64();
                        __BitMask0 |= 0x200L;
                        continue;
                    }
                    case 88: {
                        int value;
                        value = reader.readUInt32();
                        // valueOf yields null for a number that has no constant, and the null
                        // check below turns that into an exception that names the number.
                        _ProtectionIntervalType = ProtectionIntervalType.valueOf(value);

                        if (_ProtectionIntervalType == null)
                            throw new IllegalStateException("Enumeration 'ProtectionIntervalType' does not have value " + value);
                        __BitMask0 |= 0x400L;
                        continue;
                    }
                    case 96: {
                        // Booleans come in through readBoolean, the counterpart of the single
                        // 1-or-0 byte that writeTo emits.
                        _IsSuspendedForTrading = reader.readBoolean();
                        __BitMask0 |= 0x800L;
                        continue;
                    }
                    case 104: {
                        _TradingCommission = reader.readUInt64();
                        __BitMask0 |= 0x1000L;
                        continue;
                    }
                    case 112: {
                        int value;
                        value = reader.readUInt32();
                        _TradingCommissionMethod = TradingCommissionMethodCode.valueOf(value);

                        if (_TradingCommissionMethod == null)
                            throw new IllegalStateException("Enumeration 'TradingCommissionMethodCode' does not have value " + value);
                        __BitMask0 |= 0x2000L;
                        continue;
                    }
                    case 120: {
                        _StpQuantity = reader.readUInt64();
                        __BitMask0 |= 0x4000L;
                        continue;
                    }
                    // Tag 128 is field 16 with wire kind 0; because readTag returns the whole tag,
                    // values above 127 are matched here directly.
                    case 128: {
                        _VolumePoints = reader.readUInt64();
                        __BitMask0 |= 0x8000L;
                        continue;
                    }
                    case 136: {
                        _IsSlippageAllowed = reader.readBoolean();
                        __BitMask0 |= 0x10000L;
                        continue;
                    }
                    case 144: {
                        _TakeProfitMaxPositiveSlippage = reader.readUInt64();
                        __BitMask0 |= 0x20000L;
                        continue;
                    }
                    case 152: {
                        _TakeProfitMaxNegativeSlippage = reader.readUInt64();
                        __BitMask0 |= 0x40000L;
                        continue;
                    }
                    case 160: {
                        _StopLossMaxPositiveSlippage = reader.readUInt64();
                        __BitMask0 |= 0x80000L;
                        continue;
                    }
                    case 168: {
                        _StopLossMaxNegativeSlippage = reader.readUInt64();
                        __BitMask0 |= 0x100000L;
                        continue;
                    }
                    case 176: {
                        _LimitPriceMaxPositiveSlippage = reader.readUInt64();
                        __BitMask0 |= 0x200000L;
                        continue;
                    }
                    case 184: {
                        _LimitPriceMaxNegativeSlippage = reader.readUInt64();
                        __BitMask0 |= 0x400000L;
                        continue;
                    }
                    case 192: {
                        _StopPriceMaxPositiveSlippage = reader.readUInt64();
                        __BitMask0 |= 0x800000L;
                        continue;
                    }
                    case 200: {
                        _StopPriceMaxNegativeSlippage = reader.readUInt64();
                        __BitMask0 |= 0x1000000L;
                        continue;
                    }
                    case 208: {
                        _TakeProfitMaxNegativeOverBreakSlippage = reader.readUInt64();
                        __BitMask0 |= 0x2000000L;
                        continue;
                    }
                    case 216: {
                        _StopLossMaxPositiveOverBreakSlippage = reader.readUInt64();
                        __BitMask0 |= 0x4000000L;
                        continue;
                    }
                    case 224: {
                        _LimitPriceMaxNegativeOverBreakSlippage = reader.readUInt64();
                        __BitMask0 |= 0x8000000L;
                        continue;
                    }
                    case 232: {
                        _StopPriceMaxPositiveOverBreakSlippage = reader.readUInt64();
                        __BitMask0 |= 0x10000000L;
                        continue;
                    }
                    case 240: {
                        _IsAvailable = reader.readBoolean();
                        __BitMask0 |= 0x20000000L;
                        continue;
                    }
                    default: {
                        // Unknown tags are not skipped; the whole read fails, so a message
                        // carrying any field outside these 30 cannot be decoded by this class.
                        throw new IllegalStateException("Message does not contain a field with specified tag.");
                    }
                }
            }
        }
    }

    /**
     * Writes a length-prefixed message, then flushes the writer.
     */
    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    /**
     * Sizing runs before any byte is written, so an incomplete message throws from
     * computeEncodedSize with nothing sent. The size written as the prefix is the count that
     * writeTo's output must match.
     */
    @Override
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    /**
     * Emits all 30 fields in field order, each as its tag and then its value, without looking at
     * presence bits. The completeness check is in computeEncodedSize, which writeDelimitedTo calls
     * first; calling writeTo directly writes whatever values are stored.
     */
    @Override
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        {
            // Tag 10 marks field 1 as length-delimited; the nested object writes its own size
            // prefix and body after it.
            writer.writeUInt32(10);
            _SecurityId.writeDelimitedTo(writer);
        }
        {
            writer.writeUInt32(18);
            _PricingSettings.writeDelimitedTo(writer);
        }
        {
            writer.writeUInt32(24);
            writer.writeUInt64(_Leverage);
        }
        {
            writer.writeUInt32(32);
            writer.writeUInt64(_OpenPriceValidation);
        }
        {
            writer.writeUInt32(40);
            writer.writeUInt64(_ClosePriceValidation);
        }
        {
            writer.writeUInt32(48);
            writer.writeUInt64(_MinimumQuantity);
        }
        {
            writer.writeUInt32(56);
            writer.writeUInt64(_MaximumQuantity);
        }
        {
            writer.writeUInt32(64);
            writer.writeUInt64(_DefaultQuantity);
        }
        {
            writer.writeUInt32(72);
            writer.writeUInt64(_QuantityIncrement);
        }
        {
            writer.writeUInt32(80);
            writer.writeUInt64(_ProtectionInterval);
        }
        {
            writer.writeUInt32(88);
            // The enum is written as its number, which readFrom maps back with valueOf, rejecting
            // numbers that have no constant.
            writer.writeUInt32(_ProtectionIntervalType.getNumber());
        }
        {
            writer.writeUInt32(96);
            // Booleans go out as one raw byte, 1 for true and 0 for false.
            writer.writeByte(_IsSuspendedForTrading ? (byte)1 : (byte)0);
        }
        {
            writer.writeUInt32(104);
            writer.writeUInt64(_TradingCommission);
        }
        {
            writer.writeUInt32(112);
            writer.writeUInt32(_TradingCommissionMethod.getNumber());
        }
        {
            writer.writeUInt32(120);
            writer.writeUInt64(_StpQuantity);
        }
        {
            // Tags of 128 and up go through writeUInt32 like the rest, and computeEncodedSize
            // counts them as two bytes.
            writer.writeUInt32(128);
            writer.writeUInt64(_VolumePoints);
        }
        {
            writer.writeUInt32(136);
            writer.writeByte(_IsSlippageAllowed ? (byte)1 : (byte)0);
        }
        {
            writer.writeUInt32(144);
            writer.writeUInt64(_TakeProfitMaxPositiveSlippage);
        }
        {
            writer.writeUInt32(152);
            writer.writeUInt64(_TakeProfitMaxNegativeSlippage);
        }
        {
            writer.writeUInt32(160);
            writer.writeUInt64(_StopLossMaxPositiveSlippage);
        }
        {
            writer.writeUInt32(168);
            writer.writeUInt64(_StopLossMaxNegativeSlippage);
        }
        {
            writer.writeUInt32(176);
            writer.writeUInt64(_LimitPriceMaxPositiveSlippage);
        }
        {
            writer.writeUInt32(184);
            writer.writeUInt64(_LimitPriceMaxNegativeSlippage);
        }
        {
            writer.writeUInt32(192);
            writer.writeUInt64(_StopPriceMaxPositiveSlippage);
        }
        {
            writer.writeUInt32(200);
            writer.writeUInt64(_StopPriceMaxNegativeSlippage);
        }
        {
            writer.writeUInt32(208);
            writer.writeUInt64(_TakeProfitMaxNegativeOverBreakSlippage);
        }
        {
            writer.writeUInt32(216);
            writer.writeUInt64(_StopLossMaxPositiveOverBreakSlippage);
        }
        {
            writer.writeUInt32(224);
            writer.writeUInt64(_LimitPriceMaxNegativeOverBreakSlippage);
        }
        {
            writer.writeUInt32(232);
            writer.writeUInt64(_StopPriceMaxPositiveOverBreakSlippage);
        }
        {
            writer.writeUInt32(240);
            writer.writeByte(_IsAvailable ? (byte)1 : (byte)0);
        }
    }

    /**
     * Lists only present fields in field order, for example "{ Leverage = 5 IsAvailable = true }".
     * An empty mask gives "{ }", and nested objects are printed through their own toString.
     */
    @Override
    public String toString() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasSecurityId()) {
            builder.append(" SecurityId = ");
            builder.append(_SecurityId.toString());
        }
        if (hasPricingSettings()) {
            builder.append(" PricingSettings = ");
            builder.append(_PricingSettings.toString());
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
        if (hasProtectionIntervalType()) {
            builder.append(" ProtectionIntervalType = ");
            // StringBuilder.append(Object) uses String.valueOf, so the enum constant's toString
            // appears here.
            builder.append(_ProtectionIntervalType);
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
        if (hasStopPriceMaxNegativeSlippage()) {
            builder.append(" StopPriceMaxNegativeSlippage = ");
            builder.append(_StopPriceMaxNegativeSlippage);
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
        if (hasIsAvailable()) {
            builder.append(" IsAvailable = ");
            builder.append(_IsAvailable);
        }
        builder.append(" }");
        return builder.toString();
    }

    /**
     * Returns a separate message holding the same presence mask and values. It is taken from this
     * object's pool when there is one and built with new otherwise, and copyTo gives it nested
     * objects of its own.
     */
    public SecuritySettings duplicate() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        SecuritySettings copy = __Creator != null ? __Creator.checkOutSecuritySettings() : new SecuritySettings();
        copyTo(copy);
        return copy;
    }

    /**
     * Produces the same field list and layout as toString, but writes into a GFLogEntry and hands
     * nested objects and enums straight to builder.append instead of building strings with
     * toString first.
     */
    @Override
    public void appendTo(GFLogEntry builder) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        builder.append("{");
        if (hasSecurityId()) {
            builder.append(" SecurityId = ");
            builder.append(_SecurityId);
        }
        if (hasPricingSettings()) {
            builder.append(" PricingSettings = ");
            builder.append(_PricingSettings);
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
        if (hasProtectionIntervalType()) {
            builder.append(" ProtectionIntervalType = ");
            builder.append(_ProtectionIntervalType);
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
        if (hasStopPriceMaxNegativeSlippage()) {
            builder.append(" StopPriceMaxNegativeSlippage = ");
            builder.append(_StopPriceMaxNegativeSlippage);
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
        if (hasIsAvailable()) {
            builder.append(" IsAvailable = ");
            builder.append(_IsAvailable);
        }
        builder.append(" }");
    }
}
