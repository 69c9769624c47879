/*
 * Holds one trading-settings record as a poolable protocol message with twenty-five fields. Each
 * field has its own presence bit in one long mask and is reached through has/clear/use/get/set
 * accessors. Encoding goes writeDelimitedTo → computeEncodedSize → writeTo: the size step also
 * checks the required TradingSettingsId, Version and IsAlive, and the body is a length prefix
 * followed by tag/value pairs. Decoding goes readDelimitedFrom → readFrom, which dispatches on
 * each tag and sets the matching bit. When a pool is attached, nested UUID and MutableString
 * objects come from it and go back to it in destroy().
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.RolloverCommissionMethodCode;
import lansaren.tradingserver.protocol.common.TradeOutMethodCode;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Every public method except clear and destroy opens with the same assertion. It only runs with
 * assertions enabled, and it fails only for a pooled instance (__Creator set) whose inherited
 * _slot has gone negative. Instances built with new and no pool never trip it, because __Creator
 * is null for them.
 */
public class TradingSettingsMessage extends PoolableObject implements ProtocolMessage, Loggable {

    /**
     * Presence flags, one bit per field in declaration order: bit 0 (0x1) is TradingSettingsId,
     * bit 1 (0x2) is DealTimeToLive, and so on up to bit 24 (0x01000000) for IsAlive. A value or
     * nested object may exist while its bit is clear. Only the bit decides whether the field
     * counts in equals, hashCode, copyTo, encoding and printing.
     */
    private long __BitMask0;

    /**
     * Pool that owns this message. When it is non-null, nested UUID and MutableString objects are
     * checked out of it and handed back in destroy(), and duplicate() takes its copy from it. When
     * it is null, everything is allocated with new and nothing is handed back.
     */
    protected ExternalProtocol.Pool __Creator;

    /**
     * Required nested id, bit 0x1, sent under tag 10 as a nested message with its own length
     * prefix. It is allocated lazily by useTradingSettingsId or by reading tag 10, so it is null
     * on a fresh instance until one of those runs.
     */
    private UUID _TradingSettingsId;
    private long _DealTimeToLive;
    private long _TakeProfitMinimumPercent;
    private long _TakeProfitMaximumPercent;
    private long _StopLossMinimumPercent;
    private long _StopLossMaximumPercent;
    /**
     * The only int-valued numeric field; it is hashed, sized and written as a 32-bit value, unlike
     * the long fields around it.
     */
    private int _CloseDealMinimumInterval;
    private long _TradeOutLevelPercent;
    /**
     * Enum field held as a reference. It is encoded through getNumber() and decoded through
     * TradeOutMethodCode.valueOf; a number that valueOf cannot map makes readFrom throw.
     */
    private TradeOutMethodCode _TradeOutMethod;
    private boolean _IsStpEnabled;
    private boolean _IsRolloverCommissionOverWeekendEnabled;
    /**
     * Handled the same way as _TradeOutMethod, but with RolloverCommissionMethodCode and tag 120.
     */
    private RolloverCommissionMethodCode _RolloverCommissionMethod;
    private long _RolloverCommissionHighRatePercent;
    private long _RolloverCommissionLowRatePercent;
    private long _RolloverCommissionHighVolumeDefault;
    private long _LimitPriceMinimumPercent;
    private long _LimitPriceMaximumPercent;
    private long _StopPriceMinimumPercent;
    private long _StopPriceMaximumPercent;
    private long _EquityAlertLevel1;
    private long _EquityAlertLevel2;
    private long _EquityAlertLevel3;
    /**
     * Optional text, bit 0x400000, tag 210. Like the id, it is a reusable object allocated lazily,
     * from the pool or with new.
     */
    private MutableString _ExternalId;
    /**
     * Required together with TradingSettingsId and IsAlive; writeTo emits it unconditionally under
     * tag 216.
     */
    private long _Version;
    /**
     * Required boolean, bit 0x01000000, always written last under tag 224 as a single byte.
     */
    private boolean _IsAlive;


    /**
     * Bit 0x1. The field is required: isInitialized and notInitializedField both test this bit,
     * and computeEncodedSize throws while it is clear.
     */
    public boolean hasTradingSettingsId() {
        // This guard opens every accessor below; it is active only with assertions enabled and
        // only for a pooled instance whose _slot is negative.
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00000001L) == 0x00000001L;
    }

    /**
     * Clear 'TradingSettingsId' field.
     */
    public void clearTradingSettingsId() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // Drops only the flag. The UUID object stays referenced, so a later useTradingSettingsId
        // can empty and reuse it instead of allocating.
        __BitMask0 &= ~0x00000001L;
    }

    /**
     * Use mutable 'TradingSettingsId' field to delay initialization.
     * This method sets 'TradingSettingsId' field presence flag.
     */
    public UUID useTradingSettingsId() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // The flag goes on before the object is prepared; the caller is expected to fill the
        // returned UUID in place.
        __BitMask0 |= 0x00000001L;
        // Reuse path: an existing UUID left by an earlier use, read or clear is emptied rather
        // than replaced. Any other reference to that same object sees the emptying too.
        if (_TradingSettingsId != null)
            _TradingSettingsId.clear();
        else
            _TradingSettingsId = this.__Creator != null ? this.__Creator.checkOutUUID() : new UUID();
        // Returns the live internal object, not a copy, so writes through it change this message.
        return _TradingSettingsId;
    }

    /**
     * Returns 'TradingSettingsId' field for reading.
     * It is recommended to use hasTradingSettingsId() method first to ensure field is assigned.
     */
    public UUID getTradingSettingsId() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // Returns null before the first use or read of tag 10. After clearTradingSettingsId it
        // still returns the old object, even though hasTradingSettingsId is false.
        return _TradingSettingsId;
    }


    /**
     * Bit 0x2, optional, tag 40, written with writeUInt64.
     */
    public boolean hasDealTimeToLive() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00000002L) == 0x00000002L;
    }

    /**
     * Clear 'DealTimeToLive' field.
     */
    public void clearDealTimeToLive() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // The stored long is left as it is and is simply ignored while the bit is clear.
        __BitMask0 &= ~0x00000002L;
    }

    /**
     * Use mutable 'DealTimeToLive' field to delay initialization.
     * This method sets 'DealTimeToLive' field presence flag.
     */
    public long useDealTimeToLive() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // For a primitive field this only marks the field present. The long is returned by value,
        // so the caller cannot change the field through it; the caller gets whatever was stored
        // last, which is 0 on a fresh instance.
        __BitMask0 |= 0x00000002L;
        return _DealTimeToLive;
    }

    /**
     * Returns 'DealTimeToLive' field for reading.
     * It is recommended to use hasDealTimeToLive() method first to ensure field is assigned.
     */
    public long getDealTimeToLive() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // Returns the stored value regardless of the flag: 0 on a fresh instance, or the last
        // value set before clearDealTimeToLive.
        return _DealTimeToLive;
    }

    /**
     * Set 'DealTimeToLive' field value. This method sets 'DealTimeToLive' field presence flag.
     */
    public void setDealTimeToLive(long value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // The flag and the value change together. No range check is made, so negative longs are
        // accepted and later passed to writeUInt64 unchanged.
        __BitMask0 |= 0x00000002L;
        this._DealTimeToLive = value;
    }


    /**
     * Bit 0x4, optional, tag 48; its accessors follow the same pattern as DealTimeToLive.
     */
    public boolean hasTakeProfitMinimumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00000004L) == 0x00000004L;
    }

    /**
     * Clear 'TakeProfitMinimumPercent' field.
     */
    public void clearTakeProfitMinimumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000004L;
    }

    /**
     * Use mutable 'TakeProfitMinimumPercent' field to delay initialization.
     * This method sets 'TakeProfitMinimumPercent' field presence flag.
     */
    public long useTakeProfitMinimumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000004L;
        return _TakeProfitMinimumPercent;
    }

    /**
     * Returns 'TakeProfitMinimumPercent' field for reading.
     * It is recommended to use hasTakeProfitMinimumPercent() method first to ensure field is assigned.
     */
    public long getTakeProfitMinimumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _TakeProfitMinimumPercent;
    }

    /**
     * Set 'TakeProfitMinimumPercent' field value. This method sets 'TakeProfitMinimumPercent' field presence flag.
     */
    public void setTakeProfitMinimumPercent(long value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000004L;
        this._TakeProfitMinimumPercent = value;
    }


    /**
     * Bit 0x8, optional, tag 56.
     */
    public boolean hasTakeProfitMaximumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00000008L) == 0x00000008L;
    }

    /**
     * Clear 'TakeProfitMaximumPercent' field.
     */
    public void clearTakeProfitMaximumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000008L;
    }

    /**
     * Use mutable 'TakeProfitMaximumPercent' field to delay initialization.
     * This method sets 'TakeProfitMaximumPercent' field presence flag.
     */
    public long useTakeProfitMaximumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000008L;
        return _TakeProfitMaximumPercent;
    }

    /**
     * Returns 'TakeProfitMaximumPercent' field for reading.
     * It is recommended to use hasTakeProfitMaximumPercent() method first to ensure field is assigned.
     */
    public long getTakeProfitMaximumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _TakeProfitMaximumPercent;
    }

    /**
     * Set 'TakeProfitMaximumPercent' field value. This method sets 'TakeProfitMaximumPercent' field presence flag.
     */
    public void setTakeProfitMaximumPercent(long value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000008L;
        this._TakeProfitMaximumPercent = value;
    }


    /**
     * Bit 0x10, optional, tag 64.
     */
    public boolean hasStopLossMinimumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00000010L) == 0x00000010L;
    }

    /**
     * Clear 'StopLossMinimumPercent' field.
     */
    public void clearStopLossMinimumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000010L;
    }

    /**
     * Use mutable 'StopLossMinimumPercent' field to delay initialization.
     * This method sets 'StopLossMinimumPercent' field presence flag.
     */
    public long useStopLossMinimumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000010L;
        return _StopLossMinimumPercent;
    }

    /**
     * Returns 'StopLossMinimumPercent' field for reading.
     * It is recommended to use hasStopLossMinimumPercent() method first to ensure field is assigned.
     */
    public long getStopLossMinimumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _StopLossMinimumPercent;
    }

    /**
     * Set 'StopLossMinimumPercent' field value. This method sets 'StopLossMinimumPercent' field presence flag.
     */
    public void setStopLossMinimumPercent(long value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000010L;
        this._StopLossMinimumPercent = value;
    }


    /**
     * Bit 0x20, optional, tag 72.
     */
    public boolean hasStopLossMaximumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00000020L) == 0x00000020L;
    }

    /**
     * Clear 'StopLossMaximumPercent' field.
     */
    public void clearStopLossMaximumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000020L;
    }

    /**
     * Use mutable 'StopLossMaximumPercent' field to delay initialization.
     * This method sets 'StopLossMaximumPercent' field presence flag.
     */
    public long useStopLossMaximumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000020L;
        return _StopLossMaximumPercent;
    }

    /**
     * Returns 'StopLossMaximumPercent' field for reading.
     * It is recommended to use hasStopLossMaximumPercent() method first to ensure field is assigned.
     */
    public long getStopLossMaximumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _StopLossMaximumPercent;
    }

    /**
     * Set 'StopLossMaximumPercent' field value. This method sets 'StopLossMaximumPercent' field presence flag.
     */
    public void setStopLossMaximumPercent(long value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000020L;
        this._StopLossMaximumPercent = value;
    }


    /**
     * Bit 0x40, optional, tag 80. Being an int, it is sized with computeUInt32Size, written with
     * writeUInt32, and mixed into hashCode without folding.
     */
    public boolean hasCloseDealMinimumInterval() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00000040L) == 0x00000040L;
    }

    /**
     * Clear 'CloseDealMinimumInterval' field.
     */
    public void clearCloseDealMinimumInterval() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000040L;
    }

    /**
     * Use mutable 'CloseDealMinimumInterval' field to delay initialization.
     * This method sets 'CloseDealMinimumInterval' field presence flag.
     */
    public int useCloseDealMinimumInterval() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000040L;
        return _CloseDealMinimumInterval;
    }

    /**
     * Returns 'CloseDealMinimumInterval' field for reading.
     * It is recommended to use hasCloseDealMinimumInterval() method first to ensure field is assigned.
     */
    public int getCloseDealMinimumInterval() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _CloseDealMinimumInterval;
    }

    /**
     * Set 'CloseDealMinimumInterval' field value. This method sets 'CloseDealMinimumInterval' field presence flag.
     */
    public void setCloseDealMinimumInterval(int value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000040L;
        this._CloseDealMinimumInterval = value;
    }


    /**
     * Bit 0x80, optional, tag 88.
     */
    public boolean hasTradeOutLevelPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00000080L) == 0x00000080L;
    }

    /**
     * Clear 'TradeOutLevelPercent' field.
     */
    public void clearTradeOutLevelPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000080L;
    }

    /**
     * Use mutable 'TradeOutLevelPercent' field to delay initialization.
     * This method sets 'TradeOutLevelPercent' field presence flag.
     */
    public long useTradeOutLevelPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000080L;
        return _TradeOutLevelPercent;
    }

    /**
     * Returns 'TradeOutLevelPercent' field for reading.
     * It is recommended to use hasTradeOutLevelPercent() method first to ensure field is assigned.
     */
    public long getTradeOutLevelPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _TradeOutLevelPercent;
    }

    /**
     * Set 'TradeOutLevelPercent' field value. This method sets 'TradeOutLevelPercent' field presence flag.
     */
    public void setTradeOutLevelPercent(long value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000080L;
        this._TradeOutLevelPercent = value;
    }


    /**
     * Bit 0x100, optional, tag 96; held as an enum reference.
     */
    public boolean hasTradeOutMethod() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00000100L) == 0x00000100L;
    }

    /**
     * Clear 'TradeOutMethod' field.
     */
    public void clearTradeOutMethod() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000100L;
    }

    /**
     * Use mutable 'TradeOutMethod' field to delay initialization.
     * This method sets 'TradeOutMethod' field presence flag.
     */
    public TradeOutMethodCode useTradeOutMethod() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000100L;
        // Sets the flag without supplying a value; on a fresh instance the returned reference is
        // null.
        return _TradeOutMethod;
    }

    /**
     * Returns 'TradeOutMethod' field for reading.
     * It is recommended to use hasTradeOutMethod() method first to ensure field is assigned.
     */
    public TradeOutMethodCode getTradeOutMethod() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _TradeOutMethod;
    }

    /**
     * Set 'TradeOutMethod' field value. This method sets 'TradeOutMethod' field presence flag.
     */
    public void setTradeOutMethod(TradeOutMethodCode value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // The null check runs before the flag is touched, so a rejected call leaves both presence
        // and the old value unchanged.
        if (value == null) throw new IllegalArgumentException("Field 'TradeOutMethod' cannot be set to null.");
        __BitMask0 |= 0x00000100L;
        this._TradeOutMethod = value;
    }


    /**
     * Bit 0x200, optional, tag 104. It is sized and written as one byte: 1 for true, 0 for false.
     */
    public boolean hasIsStpEnabled() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00000200L) == 0x00000200L;
    }

    /**
     * Clear 'IsStpEnabled' field.
     */
    public void clearIsStpEnabled() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000200L;
    }

    /**
     * Use mutable 'IsStpEnabled' field to delay initialization.
     * This method sets 'IsStpEnabled' field presence flag.
     */
    public boolean useIsStpEnabled() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000200L;
        return _IsStpEnabled;
    }

    /**
     * Returns 'IsStpEnabled' field for reading.
     * It is recommended to use hasIsStpEnabled() method first to ensure field is assigned.
     */
    public boolean getIsStpEnabled() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _IsStpEnabled;
    }

    /**
     * Set 'IsStpEnabled' field value. This method sets 'IsStpEnabled' field presence flag.
     */
    public void setIsStpEnabled(boolean value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000200L;
        this._IsStpEnabled = value;
    }


    /**
     * Bit 0x400, optional, tag 112; one byte on the wire, like IsStpEnabled.
     */
    public boolean hasIsRolloverCommissionOverWeekendEnabled() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00000400L) == 0x00000400L;
    }

    /**
     * Clear 'IsRolloverCommissionOverWeekendEnabled' field.
     */
    public void clearIsRolloverCommissionOverWeekendEnabled() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000400L;
    }

    /**
     * Use mutable 'IsRolloverCommissionOverWeekendEnabled' field to delay initialization.
     * This method sets 'IsRolloverCommissionOverWeekendEnabled' field presence flag.
     */
    public boolean useIsRolloverCommissionOverWeekendEnabled() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000400L;
        return _IsRolloverCommissionOverWeekendEnabled;
    }

    /**
     * Returns 'IsRolloverCommissionOverWeekendEnabled' field for reading.
     * It is recommended to use hasIsRolloverCommissionOverWeekendEnabled() method first to ensure field is assigned.
     */
    public boolean getIsRolloverCommissionOverWeekendEnabled() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _IsRolloverCommissionOverWeekendEnabled;
    }

    /**
     * Set 'IsRolloverCommissionOverWeekendEnabled' field value.
     * This method sets 'IsRolloverCommissionOverWeekendEnabled' field presence flag.
     */
    public void setIsRolloverCommissionOverWeekendEnabled(boolean value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000400L;
        this._IsRolloverCommissionOverWeekendEnabled = value;
    }


    /**
     * Bit 0x800, optional, tag 120; an enum reference, like TradeOutMethod.
     */
    public boolean hasRolloverCommissionMethod() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00000800L) == 0x00000800L;
    }

    /**
     * Clear 'RolloverCommissionMethod' field.
     */
    public void clearRolloverCommissionMethod() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000800L;
    }

    /**
     * Use mutable 'RolloverCommissionMethod' field to delay initialization.
     * This method sets 'RolloverCommissionMethod' field presence flag.
     */
    public RolloverCommissionMethodCode useRolloverCommissionMethod() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000800L;
        return _RolloverCommissionMethod;
    }

    /**
     * Returns 'RolloverCommissionMethod' field for reading.
     * It is recommended to use hasRolloverCommissionMethod() method first to ensure field is assigned.
     */
    public RolloverCommissionMethodCode getRolloverCommissionMethod() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _RolloverCommissionMethod;
    }

    /**
     * Set 'RolloverCommissionMethod' field value.
     * This method sets 'RolloverCommissionMethod' field presence flag.
     */
    public void setRolloverCommissionMethod(RolloverCommissionMethodCode value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // Rejected before the flag changes, so a failed call leaves the message as it was.
        if (value == null) throw new IllegalArgumentException("Field 'RolloverCommissionMethod' cannot be set to null.");
        __BitMask0 |= 0x00000800L;
        this._RolloverCommissionMethod = value;
    }


    /**
     * Bit 0x1000, optional, tag 128. This is the first field whose tag computeEncodedSize counts
     * as two bytes.
     */
    public boolean hasRolloverCommissionHighRatePercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00001000L) == 0x00001000L;
    }

    /**
     * Clear 'RolloverCommissionHighRatePercent' field.
     */
    public void clearRolloverCommissionHighRatePercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00001000L;
    }

    /**
     * Use mutable 'RolloverCommissionHighRatePercent' field to delay initialization.
     * This method sets 'RolloverCommissionHighRatePercent' field presence flag.
     */
    public long useRolloverCommissionHighRatePercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00001000L;
        return _RolloverCommissionHighRatePercent;
    }

    /**
     * Returns 'RolloverCommissionHighRatePercent' field for reading.
     * It is recommended to use hasRolloverCommissionHighRatePercent() method first to ensure field is assigned.
     */
    public long getRolloverCommissionHighRatePercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _RolloverCommissionHighRatePercent;
    }

    /**
     * Set 'RolloverCommissionHighRatePercent' field value.
     * This method sets 'RolloverCommissionHighRatePercent' field presence flag.
     */
    public void setRolloverCommissionHighRatePercent(long value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00001000L;
        this._RolloverCommissionHighRatePercent = value;
    }


    /**
     * Bit 0x2000, optional, tag 136.
     */
    public boolean hasRolloverCommissionLowRatePercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00002000L) == 0x00002000L;
    }

    /**
     * Clear 'RolloverCommissionLowRatePercent' field.
     */
    public void clearRolloverCommissionLowRatePercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00002000L;
    }

    /**
     * Use mutable 'RolloverCommissionLowRatePercent' field to delay initialization.
     * This method sets 'RolloverCommissionLowRatePercent' field presence flag.
     */
    public long useRolloverCommissionLowRatePercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00002000L;
        return _RolloverCommissionLowRatePercent;
    }

    /**
     * Returns 'RolloverCommissionLowRatePercent' field for reading.
     * It is recommended to use hasRolloverCommissionLowRatePercent() method first to ensure field is assigned.
     */
    public long getRolloverCommissionLowRatePercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _RolloverCommissionLowRatePercent;
    }

    /**
     * Set 'RolloverCommissionLowRatePercent' field value.
     * This method sets 'RolloverCommissionLowRatePercent' field presence flag.
     */
    public void setRolloverCommissionLowRatePercent(long value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00002000L;
        this._RolloverCommissionLowRatePercent = value;
    }


    /**
     * Bit 0x4000, optional, tag 144.
     */
    public boolean hasRolloverCommissionHighVolumeDefault() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00004000L) == 0x00004000L;
    }

    /**
     * Clear 'RolloverCommissionHighVolumeDefault' field.
     */
    public void clearRolloverCommissionHighVolumeDefault() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00004000L;
    }

    /**
     * Use mutable 'RolloverCommissionHighVolumeDefault' field to delay initialization.
     * This method sets 'RolloverCommissionHighVolumeDefault' field presence flag.
     */
    public long useRolloverCommissionHighVolumeDefault() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00004000L;
        return _RolloverCommissionHighVolumeDefault;
    }

    /**
     * Returns 'RolloverCommissionHighVolumeDefault' field for reading.
     * It is recommended to use hasRolloverCommissionHighVolumeDefault() method first to ensure field is assigned.
     */
    public long getRolloverCommissionHighVolumeDefault() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _RolloverCommissionHighVolumeDefault;
    }

    /**
     * Set 'RolloverCommissionHighVolumeDefault' field value.
     * This method sets 'RolloverCommissionHighVolumeDefault' field presence flag.
     */
    public void setRolloverCommissionHighVolumeDefault(long value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00004000L;
        this._RolloverCommissionHighVolumeDefault = value;
    }


    /**
     * Bit 0x8000, optional, tag 152.
     */
    public boolean hasLimitPriceMinimumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00008000L) == 0x00008000L;
    }

    /**
     * Clear 'LimitPriceMinimumPercent' field.
     */
    public void clearLimitPriceMinimumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00008000L;
    }

    /**
     * Use mutable 'LimitPriceMinimumPercent' field to delay initialization.
     * This method sets 'LimitPriceMinimumPercent' field presence flag.
     */
    public long useLimitPriceMinimumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00008000L;
        return _LimitPriceMinimumPercent;
    }

    /**
     * Returns 'LimitPriceMinimumPercent' field for reading.
     * It is recommended to use hasLimitPriceMinimumPercent() method first to ensure field is assigned.
     */
    public long getLimitPriceMinimumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _LimitPriceMinimumPercent;
    }

    /**
     * Set 'LimitPriceMinimumPercent' field value. This method sets 'LimitPriceMinimumPercent' field presence flag.
     */
    public void setLimitPriceMinimumPercent(long value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00008000L;
        this._LimitPriceMinimumPercent = value;
    }


    /**
     * Bit 0x10000, optional, tag 160.
     */
    public boolean hasLimitPriceMaximumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00010000L) == 0x00010000L;
    }

    /**
     * Clear 'LimitPriceMaximumPercent' field.
     */
    public void clearLimitPriceMaximumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00010000L;
    }

    /**
     * Use mutable 'LimitPriceMaximumPercent' field to delay initialization.
     * This method sets 'LimitPriceMaximumPercent' field presence flag.
     */
    public long useLimitPriceMaximumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00010000L;
        return _LimitPriceMaximumPercent;
    }

    /**
     * Returns 'LimitPriceMaximumPercent' field for reading.
     * It is recommended to use hasLimitPriceMaximumPercent() method first to ensure field is assigned.
     */
    public long getLimitPriceMaximumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _LimitPriceMaximumPercent;
    }

    /**
     * Set 'LimitPriceMaximumPercent' field value. This method sets 'LimitPriceMaximumPercent' field presence flag.
     */
    public void setLimitPriceMaximumPercent(long value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00010000L;
        this._LimitPriceMaximumPercent = value;
    }


    /**
     * Bit 0x20000, optional, tag 168.
     */
    public boolean hasStopPriceMinimumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00020000L) == 0x00020000L;
    }

    /**
     * Clear 'StopPriceMinimumPercent' field.
     */
    public void clearStopPriceMinimumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00020000L;
    }

    /**
     * Use mutable 'StopPriceMinimumPercent' field to delay initialization.
     * This method sets 'StopPriceMinimumPercent' field presence flag.
     */
    public long useStopPriceMinimumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00020000L;
        return _StopPriceMinimumPercent;
    }

    /**
     * Returns 'StopPriceMinimumPercent' field for reading.
     * It is recommended to use hasStopPriceMinimumPercent() method first to ensure field is assigned.
     */
    public long getStopPriceMinimumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _StopPriceMinimumPercent;
    }

    /**
     * Set 'StopPriceMinimumPercent' field value. This method sets 'StopPriceMinimumPercent' field presence flag.
     */
    public void setStopPriceMinimumPercent(long value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00020000L;
        this._StopPriceMinimumPercent = value;
    }


    /**
     * Bit 0x40000, optional, tag 176.
     */
    public boolean hasStopPriceMaximumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00040000L) == 0x00040000L;
    }

    /**
     * Clear 'StopPriceMaximumPercent' field.
     */
    public void clearStopPriceMaximumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00040000L;
    }

    /**
     * Use mutable 'StopPriceMaximumPercent' field to delay initialization.
     * This method sets 'StopPriceMaximumPercent' field presence flag.
     */
    public long useStopPriceMaximumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00040000L;
        return _StopPriceMaximumPercent;
    }

    /**
     * Returns 'StopPriceMaximumPercent' field for reading.
     * It is recommended to use hasStopPriceMaximumPercent() method first to ensure field is assigned.
     */
    public long getStopPriceMaximumPercent() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _StopPriceMaximumPercent;
    }

    /**
     * Set 'StopPriceMaximumPercent' field value. This method sets 'StopPriceMaximumPercent' field presence flag.
     */
    public void setStopPriceMaximumPercent(long value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00040000L;
        this._StopPriceMaximumPercent = value;
    }


    /**
     * Bit 0x80000, optional, tag 184.
     */
    public boolean hasEquityAlertLevel1() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00080000L) == 0x00080000L;
    }

    /**
     * Clear 'EquityAlertLevel1' field.
     */
    public void clearEquityAlertLevel1() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00080000L;
    }

    /**
     * Use mutable 'EquityAlertLevel1' field to delay initialization.
     * This method sets 'EquityAlertLevel1' field presence flag.
     */
    public long useEquityAlertLevel1() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00080000L;
        return _EquityAlertLevel1;
    }

    /**
     * Returns 'EquityAlertLevel1' field for reading.
     * It is recommended to use hasEquityAlertLevel1() method first to ensure field is assigned.
     */
    public long getEquityAlertLevel1() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _EquityAlertLevel1;
    }

    /**
     * Set 'EquityAlertLevel1' field value. This method sets 'EquityAlertLevel1' field presence flag.
     */
    public void setEquityAlertLevel1(long value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00080000L;
        this._EquityAlertLevel1 = value;
    }


    /**
     * Bit 0x100000, optional, tag 192.
     */
    public boolean hasEquityAlertLevel2() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00100000L) == 0x00100000L;
    }

    /**
     * Clear 'EquityAlertLevel2' field.
     */
    public void clearEquityAlertLevel2() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00100000L;
    }

    /**
     * Use mutable 'EquityAlertLevel2' field to delay initialization.
     * This method sets 'EquityAlertLevel2' field presence flag.
     */
    public long useEquityAlertLevel2() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00100000L;
        return _EquityAlertLevel2;
    }

    /**
     * Returns 'EquityAlertLevel2' field for reading.
     * It is recommended to use hasEquityAlertLevel2() method first to ensure field is assigned.
     */
    public long getEquityAlertLevel2() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _EquityAlertLevel2;
    }

    /**
     * Set 'EquityAlertLevel2' field value. This method sets 'EquityAlertLevel2' field presence flag.
     */
    public void setEquityAlertLevel2(long value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00100000L;
        this._EquityAlertLevel2 = value;
    }


    /**
     * Bit 0x200000, optional, tag 200.
     */
    public boolean hasEquityAlertLevel3() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00200000L) == 0x00200000L;
    }

    /**
     * Clear 'EquityAlertLevel3' field.
     */
    public void clearEquityAlertLevel3() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00200000L;
    }

    /**
     * Use mutable 'EquityAlertLevel3' field to delay initialization.
     * This method sets 'EquityAlertLevel3' field presence flag.
     */
    public long useEquityAlertLevel3() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00200000L;
        return _EquityAlertLevel3;
    }

    /**
     * Returns 'EquityAlertLevel3' field for reading.
     * It is recommended to use hasEquityAlertLevel3() method first to ensure field is assigned.
     */
    public long getEquityAlertLevel3() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _EquityAlertLevel3;
    }

    /**
     * Set 'EquityAlertLevel3' field value. This method sets 'EquityAlertLevel3' field presence flag.
     */
    public void setEquityAlertLevel3(long value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00200000L;
        this._EquityAlertLevel3 = value;
    }


    /**
     * Bit 0x400000, optional, tag 210. It is the only string field, sized as its UTF-8 byte length
     * plus the size of that length.
     */
    public boolean hasExternalId() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00400000L) == 0x00400000L;
    }

    /**
     * Clear 'ExternalId' field.
     */
    public void clearExternalId() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // Keeps the MutableString for reuse. Its text is wiped only by the next use, by clear(),
        // or by reading tag 210.
        __BitMask0 &= ~0x00400000L;
    }

    /**
     * Use mutable 'ExternalId' field to delay initialization.
     * This method sets 'ExternalId' field presence flag.
     */
    public MutableString useExternalId() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00400000L;
        // Follows the same reuse-or-allocate rule as useTradingSettingsId: an existing string is
        // emptied; otherwise one is checked out of the pool or created.
        if (_ExternalId != null)
            _ExternalId.clear();
        else
            _ExternalId = this.__Creator != null ? this.__Creator.checkOutMutableString() : new MutableString();
        return _ExternalId;
    }

    /**
     * Returns 'ExternalId' field for reading.
     * It is recommended to use hasExternalId() method first to ensure field is assigned.
     */
    public MutableString getExternalId() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // Null until the first use or read of tag 210. It may still hold old text while
        // hasExternalId is false.
        return _ExternalId;
    }


    /**
     * Bit 0x800000, required, tag 216. isInitialized demands it, and writeTo always emits it.
     */
    public boolean hasVersion() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x00800000L) == 0x00800000L;
    }

    /**
     * Clear 'Version' field.
     */
    public void clearVersion() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00800000L;
    }

    /**
     * Use mutable 'Version' field to delay initialization.
     * This method sets 'Version' field presence flag.
     */
    public long useVersion() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00800000L;
        return _Version;
    }

    /**
     * Returns 'Version' field for reading.
     * It is recommended to use hasVersion() method first to ensure field is assigned.
     */
    public long getVersion() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _Version;
    }

    /**
     * Set 'Version' field value. This method sets 'Version' field presence flag.
     */
    public void setVersion(long value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00800000L;
        this._Version = value;
    }


    /**
     * Bit 0x01000000, the highest bit in use; required, tag 224.
     */
    public boolean hasIsAlive() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x01000000L) == 0x01000000L;
    }

    /**
     * Clear 'IsAlive' field.
     */
    public void clearIsAlive() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x01000000L;
    }

    /**
     * Use mutable 'IsAlive' field to delay initialization.
     * This method sets 'IsAlive' field presence flag.
     */
    public boolean useIsAlive() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x01000000L;
        return _IsAlive;
    }

    /**
     * Returns 'IsAlive' field for reading.
     * It is recommended to use hasIsAlive() method first to ensure field is assigned.
     */
    public boolean getIsAlive() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _IsAlive;
    }

    /**
     * Set 'IsAlive' field value. This method sets 'IsAlive' field presence flag.
     */
    public void setIsAlive(boolean value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 0x01000000L;
        this._IsAlive = value;
    }


    /**
     * Combines the presence mask with every present field by XOR. Absent fields never contribute,
     * which keeps the result consistent with equals, since equals also ignores absent values once
     * the masks match.
     */
    public int hashCode() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        int hash = 0;
        // Folds the 64-bit mask to 32 bits the same way Long.hashCode does. Only the low 25 bits
        // are ever set here, so the high half adds nothing.
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));

        // Nested objects contribute through their own hashCode.
        if (hasTradingSettingsId())
            hash ^= _TradingSettingsId.hashCode();
        // Long fields fold the same way as the mask. For example, 0x100000002 gives
        // (int)(0x100000002 ^ 0x1) = 3.
        if (hasDealTimeToLive())
            hash ^= (int)(_DealTimeToLive ^ (_DealTimeToLive >>> 32));
        if (hasTakeProfitMinimumPercent())
            hash ^= (int)(_TakeProfitMinimumPercent ^ (_TakeProfitMinimumPercent >>> 32));
        if (hasTakeProfitMaximumPercent())
            hash ^= (int)(_TakeProfitMaximumPercent ^ (_TakeProfitMaximumPercent >>> 32));
        if (hasStopLossMinimumPercent())
            hash ^= (int)(_StopLossMinimumPercent ^ (_StopLossMinimumPercent >>> 32));
        if (hasStopLossMaximumPercent())
            hash ^= (int)(_StopLossMaximumPercent ^ (_StopLossMaximumPercent >>> 32));
        // An int is mixed in directly, with no folding.
        if (hasCloseDealMinimumInterval())
            hash ^= _CloseDealMinimumInterval;
        if (hasTradeOutLevelPercent())
            hash ^= (int)(_TradeOutLevelPercent ^ (_TradeOutLevelPercent >>> 32));
        // Enums contribute getNumber(), the same number that is written to the wire.
        if (hasTradeOutMethod())
            hash ^= _TradeOutMethod.getNumber();
        // Booleans use 1231 and 1237, the same constants as Boolean.hashCode.
        if (hasIsStpEnabled())
            hash ^= _IsStpEnabled ? 1231 : 1237;
        if (hasIsRolloverCommissionOverWeekendEnabled())
            hash ^= _IsRolloverCommissionOverWeekendEnabled ? 1231 : 1237;
        if (hasRolloverCommissionMethod())
            hash ^= _RolloverCommissionMethod.getNumber();
        if (hasRolloverCommissionHighRatePercent())
            hash ^= (int)(_RolloverCommissionHighRatePercent ^ (_RolloverCommissionHighRatePercent >>> 32));
        if (hasRolloverCommissionLowRatePercent())
            hash ^= (int)(_RolloverCommissionLowRatePercent ^ (_RolloverCommissionLowRatePercent >>> 32));
        if (hasRolloverCommissionHighVolumeDefault())
            hash ^= (int)(_RolloverCommissionHighVolumeDefault ^ (_RolloverCommissionHighVolumeDefault >>> 32));
        if (hasLimitPriceMinimumPercent())
            hash ^= (int)(_LimitPriceMinimumPercent ^ (_LimitPriceMinimumPercent >>> 32));
        if (hasLimitPriceMaximumPercent())
            hash ^= (int)(_LimitPriceMaximumPercent ^ (_LimitPriceMaximumPercent >>> 32));
        if (hasStopPriceMinimumPercent())
            hash ^= (int)(_StopPriceMinimumPercent ^ (_StopPriceMinimumPercent >>> 32));
        if (hasStopPriceMaximumPercent())
            hash ^= (int)(_StopPriceMaximumPercent ^ (_StopPriceMaximumPercent >>> 32));
        if (hasEquityAlertLevel1())
            hash ^= (int)(_EquityAlertLevel1 ^ (_EquityAlertLevel1 >>> 32));
        if (hasEquityAlertLevel2())
            hash ^= (int)(_EquityAlertLevel2 ^ (_EquityAlertLevel2 >>> 32));
        if (hasEquityAlertLevel3())
            hash ^= (int)(_EquityAlertLevel3 ^ (_EquityAlertLevel3 >>> 32));
        if (hasExternalId())
            hash ^= _ExternalId.hashCode();
        if (hasVersion())
            hash ^= (int)(_Version ^ (_Version >>> 32));
        if (hasIsAlive())
            hash ^= _IsAlive ? 1231 : 1237;
        return hash;
    }

    /**
     * Entry point for Object callers. Null and objects of other types give false; everything else
     * goes to the typed overload.
     */
    public boolean equals(Object that) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        if (that == null || !(that instanceof TradingSettingsMessage))
            return false;
        // After the cast the static type is TradingSettingsMessage, so this call resolves to the
        // typed overload rather than back to this method.
        return equals((TradingSettingsMessage)that);
    }

    /**
     * Two messages are equal when they mark the same fields present and agree on every present
     * value. Stored values of absent fields are ignored, so messages that differ only in cleared
     * fields compare equal.
     */
    public boolean equals(TradingSettingsMessage that) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        if (that == null)
            return false;
        // Identity short-circuits before any field is read.
        if (this == that)
            return true;

        // Comparing whole masks first means a field present on one side and absent on the other
        // fails here. That is why each check below only needs this side's flag.
        if (__BitMask0 != that.__BitMask0) return false;

        // The nested id and ExternalId compare through their own equals; every other field uses
        // ==.
        if (hasTradingSettingsId() && !getTradingSettingsId().equals(that.getTradingSettingsId())) return false;
        if (hasDealTimeToLive() && getDealTimeToLive() != that.getDealTimeToLive()) return false;
        if (hasTakeProfitMinimumPercent() && getTakeProfitMinimumPercent() != that.getTakeProfitMinimumPercent()) return false;
        if (hasTakeProfitMaximumPercent() && getTakeProfitMaximumPercent() != that.getTakeProfitMaximumPercent()) return false;
        if (hasStopLossMinimumPercent() && getStopLossMinimumPercent() != that.getStopLossMinimumPercent()) return false;
        if (hasStopLossMaximumPercent() && getStopLossMaximumPercent() != that.getStopLossMaximumPercent()) return false;
        if (hasCloseDealMinimumInterval() && getCloseDealMinimumInterval() != that.getCloseDealMinimumInterval()) return false;
        if (hasTradeOutLevelPercent() && getTradeOutLevelPercent() != that.getTradeOutLevelPercent()) return false;
        // Enum values compare by reference.
        if (hasTradeOutMethod() && getTradeOutMethod() != that.getTradeOutMethod()) return false;
        if (hasIsStpEnabled() && getIsStpEnabled() != that.getIsStpEnabled()) return false;
        if (hasIsRolloverCommissionOverWeekendEnabled() && getIsRolloverCommissionOverWeekendEnabled() != that.getIsRolloverCommissionOverWeekendEnabled()) return false;
        if (hasRolloverCommissionMethod() && getRolloverCommissionMethod() != that.getRolloverCommissionMethod()) return false;
        if (hasRolloverCommissionHighRatePercent() && getRolloverCommissionHighRatePercent() != that.getRolloverCommissionHighRatePercent()) return false;
        if (hasRolloverCommissionLowRatePercent() && getRolloverCommissionLowRatePercent() != that.getRolloverCommissionLowRatePercent()) return false;
        if (hasRolloverCommissionHighVolumeDefault() && getRolloverCommissionHighVolumeDefault() != that.getRolloverCommissionHighVolumeDefault()) return false;
        if (hasLimitPriceMinimumPercent() && getLimitPriceMinimumPercent() != that.getLimitPriceMinimumPercent()) return false;
        if (hasLimitPriceMaximumPercent() && getLimitPriceMaximumPercent() != that.getLimitPriceMaximumPercent()) return false;
        if (hasStopPriceMinimumPercent() && getStopPriceMinimumPercent() != that.getStopPriceMinimumPercent()) return false;
        if (hasStopPriceMaximumPercent() && getStopPriceMaximumPercent() != that.getStopPriceMaximumPercent()) return false;
        if (hasEquityAlertLevel1() && getEquityAlertLevel1() != that.getEquityAlertLevel1()) return false;
        if (hasEquityAlertLevel2() && getEquityAlertLevel2() != that.getEquityAlertLevel2()) return false;
        if (hasEquityAlertLevel3() && getEquityAlertLevel3() != that.getEquityAlertLevel3()) return false;
        if (hasExternalId() && !getExternalId().equals(that.getExternalId())) return false;
        if (hasVersion() && getVersion() != that.getVersion()) return false;
        if (hasIsAlive() && getIsAlive() != that.getIsAlive()) return false;

        return true;
    }

    /**
     * Makes that mirror this message's presence and present values, field by field. Fields absent
     * here are cleared in that rather than left as they were. that must be non-null.
     */
    public void copyTo(TradingSettingsMessage that) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // Self-copy returns early. Without this, that.useTradingSettingsId would empty the very
        // UUID being copied from before its copyTo ran.
        if (this == that)
            return;

        // Copies into that's own UUID, obtained through useTradingSettingsId and supplied by
        // that's pool or by new. The two messages therefore never share the nested object.
        if (hasTradingSettingsId())
            getTradingSettingsId().copyTo(that.useTradingSettingsId());
        else
            that.clearTradingSettingsId();

        // Primitive fields go through the setter, which sets the flag on that as a side effect.
        if (hasDealTimeToLive())
            that.setDealTimeToLive(getDealTimeToLive());
        else
            that.clearDealTimeToLive();

        if (hasTakeProfitMinimumPercent())
            that.setTakeProfitMinimumPercent(getTakeProfitMinimumPercent());
        else
            that.clearTakeProfitMinimumPercent();

        if (hasTakeProfitMaximumPercent())
            that.setTakeProfitMaximumPercent(getTakeProfitMaximumPercent());
        else
            that.clearTakeProfitMaximumPercent();

        if (hasStopLossMinimumPercent())
            that.setStopLossMinimumPercent(getStopLossMinimumPercent());
        else
            that.clearStopLossMinimumPercent();

        if (hasStopLossMaximumPercent())
            that.setStopLossMaximumPercent(getStopLossMaximumPercent());
        else
            that.clearStopLossMaximumPercent();

        if (hasCloseDealMinimumInterval())
            that.setCloseDealMinimumInterval(getCloseDealMinimumInterval());
        else
            that.clearCloseDealMinimumInterval();

        if (hasTradeOutLevelPercent())
            that.setTradeOutLevelPercent(getTradeOutLevelPercent());
        else
            that.clearTradeOutLevelPercent();

        // setTradeOutMethod rejects null, so a field marked present with a null reference throws
        // IllegalArgumentException here.
        if (hasTradeOutMethod())
            that.setTradeOutMethod(getTradeOutMethod());
        else
            that.clearTradeOutMethod();

        if (hasIsStpEnabled())
            that.setIsStpEnabled(getIsStpEnabled());
        else
            that.clearIsStpEnabled();

        if (hasIsRolloverCommissionOverWeekendEnabled())
            that.setIsRolloverCommissionOverWeekendEnabled(getIsRolloverCommissionOverWeekendEnabled());
        else
            that.clearIsRolloverCommissionOverWeekendEnabled();

        if (hasRolloverCommissionMethod())
            that.setRolloverCommissionMethod(getRolloverCommissionMethod());
        else
            that.clearRolloverCommissionMethod();

        if (hasRolloverCommissionHighRatePercent())
            that.setRolloverCommissionHighRatePercent(getRolloverCommissionHighRatePercent());
        else
            that.clearRolloverCommissionHighRatePercent();

        if (hasRolloverCommissionLowRatePercent())
            that.setRolloverCommissionLowRatePercent(getRolloverCommissionLowRatePercent());
        else
            that.clearRolloverCommissionLowRatePercent();

        if (hasRolloverCommissionHighVolumeDefault())
            that.setRolloverCommissionHighVolumeDefault(getRolloverCommissionHighVolumeDefault());
        else
            that.clearRolloverCommissionHighVolumeDefault();

        if (hasLimitPriceMinimumPercent())
            that.setLimitPriceMinimumPercent(getLimitPriceMinimumPercent());
        else
            that.clearLimitPriceMinimumPercent();

        if (hasLimitPriceMaximumPercent())
            that.setLimitPriceMaximumPercent(getLimitPriceMaximumPercent());
        else
            that.clearLimitPriceMaximumPercent();

        if (hasStopPriceMinimumPercent())
            that.setStopPriceMinimumPercent(getStopPriceMinimumPercent());
        else
            that.clearStopPriceMinimumPercent();

        if (hasStopPriceMaximumPercent())
            that.setStopPriceMaximumPercent(getStopPriceMaximumPercent());
        else
            that.clearStopPriceMaximumPercent();

        if (hasEquityAlertLevel1())
            that.setEquityAlertLevel1(getEquityAlertLevel1());
        else
            that.clearEquityAlertLevel1();

        if (hasEquityAlertLevel2())
            that.setEquityAlertLevel2(getEquityAlertLevel2());
        else
            that.clearEquityAlertLevel2();

        if (hasEquityAlertLevel3())
            that.setEquityAlertLevel3(getEquityAlertLevel3());
        else
            that.clearEquityAlertLevel3();

        // Copies the text into that's own MutableString, the same way the id is copied.
        if (hasExternalId())
            getExternalId().copyTo(that.useExternalId());
        else
            that.clearExternalId();

        if (hasVersion())
            that.setVersion(getVersion());
        else
            that.clearVersion();

        if (hasIsAlive())
            that.setIsAlive(getIsAlive());
        else
            that.clearIsAlive();

    }

    /**
     * Checks the three required bits with one mask test, then asks the nested id to validate
     * itself.
     */
    public boolean isInitialized() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // 0x01800001 combines bit 0x1 (TradingSettingsId), bit 0x800000 (Version) and bit
        // 0x01000000 (IsAlive). For example, a mask of 0x01000001 (Version missing) ANDs to
        // 0x01000001, which differs from 0x01800001, so the method returns false.
        if ((__BitMask0 & 0x01800001L) != 0x01800001L) return false;
        // Reached only when bit 0x1 is set. A present but incomplete nested id still makes the
        // whole message uninitialized.
        if (!_TradingSettingsId.isInitialized()) return false;
        return true;
    }

    /**
     * Returns the name of the first missing required field, checked in a fixed order, or null when
     * nothing is missing. computeEncodedSize uses the result as its exception message.
     */
    public String notInitializedField() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        if (!hasTradingSettingsId()) return "TradingSettingsId";
        String result;
        // A gap inside the id is reported as a path: a nested result "X" becomes
        // "TradingSettingsId->X".
        result = _TradingSettingsId.notInitializedField(); if (result != null) return "TradingSettingsId->" + result;
        // Version is checked before IsAlive, so a message missing both reports "Version".
        if (!hasVersion()) return "Version";
        if (!hasIsAlive()) return "IsAlive";
        return null;
    }

    /**
     * Resets the message for reuse. Every presence bit goes to zero and the nested objects are
     * emptied but kept. Primitive values are not zeroed; they stay hidden behind the cleared bits
     * until set again.
     */
    public void clear() {
        __BitMask0 = 0;
        if(_TradingSettingsId != null) { _TradingSettingsId.clear(); }
        if(_ExternalId != null) { _ExternalId.clear(); }
    }

    /**
     * Hands the nested objects back to the pool and drops the references, so a later use call
     * allocates afresh. Presence bits are not touched here.
     */
    public void destroy() {
        if (_TradingSettingsId != null) {
            // Without a pool, only the reference is dropped.
            if (this.__Creator != null) this.__Creator.checkInUUID(_TradingSettingsId);
            _TradingSettingsId = null;
        }
        if (_ExternalId != null) {
            if (this.__Creator != null) this.__Creator.checkInMutableString(_ExternalId);
            _ExternalId = null;
        }
    }

    /**
     * Returns the byte count of the body that writeTo emits, excluding the length prefix that
     * writeDelimitedTo adds. Each branch here must match writeTo's branch for the same field, or
     * the prefix and the body will disagree.
     */
    public int computeEncodedSize() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // Validation lives here, so writeDelimitedTo rejects an incomplete message with an
        // IllegalStateException whose message names the missing field.
        if (!isInitialized()) throw new IllegalStateException(notInitializedField());

        int size = 0;
        // Required fields are counted without a mask test, because isInitialized has just shown
        // they are present.
        size += 1; // TradingSettingsId field tag size
        int fieldSize = _TradingSettingsId.computeEncodedSize();
        // A nested message costs its own size plus the UInt32 size of that size. For example, a
        // 20-byte id adds the prefix size for 20, plus 20, plus the one tag byte.
        size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize; // 'TradingSettingsId' field size
        if ((__BitMask0 & 0x00000002L) == 0x00000002L) {
            size += 1; // DealTimeToLive field tag size
            size += ProtocolWriter.computeUInt64Size(_DealTimeToLive); // 'DealTimeToLive' field size
        }
        if ((__BitMask0 & 0x00000004L) == 0x00000004L) {
            size += 1; // TakeProfitMinimumPercent field tag size
            size += ProtocolWriter.computeUInt64Size(_TakeProfitMinimumPercent); // 'TakeProfitMinimumPercent' field size
        }
        if ((__BitMask0 & 0x00000008L) == 0x00000008L) {
            size += 1; // TakeProfitMaximumPercent field tag size
            size += ProtocolWriter.computeUInt64Size(_TakeProfitMaximumPercent); // 'TakeProfitMaximumPercent' field size
        }
        if ((__BitMask0 & 0x00000010L) == 0x00000010L) {
            size += 1; // StopLossMinimumPercent field tag size
            size += ProtocolWriter.computeUInt64Size(_StopLossMinimumPercent); // 'StopLossMinimumPercent' field size
        }
        if ((__BitMask0 & 0x00000020L) == 0x00000020L) {
            size += 1; // StopLossMaximumPercent field tag size
            size += ProtocolWriter.computeUInt64Size(_StopLossMaximumPercent); // 'StopLossMaximumPercent' field size
        }
        if ((__BitMask0 & 0x00000040L) == 0x00000040L) {
            size += 1; // CloseDealMinimumInterval field tag size
            // The int field is sized as UInt32, matching the writeUInt32 call in writeTo.
            size += ProtocolWriter.computeUInt32Size(_CloseDealMinimumInterval); // 'CloseDealMinimumInterval' field size
        }
        if ((__BitMask0 & 0x00000080L) == 0x00000080L) {
            size += 1; // TradeOutLevelPercent field tag size
            size += ProtocolWriter.computeUInt64Size(_TradeOutLevelPercent); // 'TradeOutLevelPercent' field size
        }
        if ((__BitMask0 & 0x00000100L) == 0x00000100L) {
            size += 1; // TradeOutMethod field tag size
            // Enums are sized by their number, the same value writeTo writes.
            size += ProtocolWriter.computeUInt32Size(_TradeOutMethod.getNumber()); // 'TradeOutMethod' field size
        }
        if ((__BitMask0 & 0x00000200L) == 0x00000200L) {
            size += 1; // IsStpEnabled field tag size
            // Booleans always take one byte, matching the writeByte call in writeTo.
            size += 1; // 'IsStpEnabled' field size
        }
        if ((__BitMask0 & 0x00000400L) == 0x00000400L) {
            size += 1; // IsRolloverCommissionOverWeekendEnabled field tag size
            size += 1; // 'IsRolloverCommissionOverWeekendEnabled' field size
        }
        if ((__BitMask0 & 0x00000800L) == 0x00000800L) {
            size += 1; // RolloverCommissionMethod field tag size
            size += ProtocolWriter.computeUInt32Size(_RolloverCommissionMethod.getNumber()); // 'RolloverCommissionMethod' field size
        }
        if ((__BitMask0 & 0x00001000L) == 0x00001000L) {
            // Tags from here on are 128 or more and are counted as two bytes; tags 10 through 120
            // above are counted as one.
            size += 2; // RolloverCommissionHighRatePercent field tag size
            size += ProtocolWriter.computeUInt64Size(_RolloverCommissionHighRatePercent); // 'RolloverCommissionHighRatePercent' field size
        }
        if ((__BitMask0 & 0x00002000L) == 0x00002000L) {
            size += 2; // RolloverCommissionLowRatePercent field tag size
            size += ProtocolWriter.computeUInt64Size(_RolloverCommissionLowRatePercent); // 'RolloverCommissionLowRatePercent' field size
        }
        if ((__BitMask0 & 0x00004000L) == 0x00004000L) {
            size += 2; // RolloverCommissionHighVolumeDefault field tag size
            size += ProtocolWriter.computeUInt64Size(_RolloverCommissionHighVolumeDefault); // 'RolloverCommissionHighVolumeDefault' field size
        }
        if ((__BitMask0 & 0x00008000L) == 0x00008000L) {
            size += 2; // LimitPriceMinimumPercent field tag size
            size += ProtocolWriter.computeUInt64Size(_LimitPriceMinimumPercent); // 'LimitPriceMinimumPercent' field size
        }
        if ((__BitMask0 & 0x00010000L) == 0x00010000L) {
            size += 2; // LimitPriceMaximumPercent field tag size
            size += ProtocolWriter.computeUInt64Size(_LimitPriceMaximumPercent); // 'LimitPriceMaximumPercent' field size
        }
        if ((__BitMask0 & 0x00020000L) == 0x00020000L) {
            size += 2; // StopPriceMinimumPercent field tag size
            size += ProtocolWriter.computeUInt64Size(_StopPriceMinimumPercent); // 'StopPriceMinimumPercent' field size
        }
        if ((__BitMask0 & 0x00040000L) == 0x00040000L) {
            size += 2; // StopPriceMaximumPercent field tag size
            size += ProtocolWriter.computeUInt64Size(_StopPriceMaximumPercent); // 'StopPriceMaximumPercent' field size
        }
        if ((__BitMask0 & 0x00080000L) == 0x00080000L) {
            size += 2; // EquityAlertLevel1 field tag size
            size += ProtocolWriter.computeUInt64Size(_EquityAlertLevel1); // 'EquityAlertLevel1' field size
        }
        if ((__BitMask0 & 0x00100000L) == 0x00100000L) {
            size += 2; // EquityAlertLevel2 field tag size
            size += ProtocolWriter.computeUInt64Size(_EquityAlertLevel2); // 'EquityAlertLevel2' field size
        }
        if ((__BitMask0 & 0x00200000L) == 0x00200000L) {
            size += 2; // EquityAlertLevel3 field tag size
            size += ProtocolWriter.computeUInt64Size(_EquityAlertLevel3); // 'EquityAlertLevel3' field size
        }
        if ((__BitMask0 & 0x00400000L) == 0x00400000L) {
            size += 2; // ExternalId field tag size
            // ExternalId is sized as its UTF-8 byte length plus the UInt32 size of that length.
            // For example, five ASCII characters give 5 bytes plus the prefix size for 5.
            int fieldSize1 = _ExternalId.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize1) + fieldSize1; // 'ExternalId' field size
        }
        // Version and IsAlive are required, so they are always counted: 2 plus the size of
        // Version, then 2 plus 1 for IsAlive.
        size += 2; // Version field tag size
        size += ProtocolWriter.computeUInt64Size(_Version); // 'Version' field size
        size += 2; // IsAlive field tag size
        size += 1; // 'IsAlive' field size

        return size;
    }

    /**
     * Reads one length-prefixed message. Returns false only when the stream ends before the first
     * prefix byte, and true once a prefix has been read.
     */
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");

        // Read UInt32 value (message size)
        int firstByte = reader.readRawByte();
        // -1 from the first byte means no further message; any other value starts the size prefix.
        if (firstByte == -1) {
            return false; // End of stream
        }
        // The first byte is handed back so readRawUInt32 can build the size from it and any
        // following bytes.
        int size = reader.readRawUInt32((byte)firstByte);

        // Set temporary limit
        int oldByteLimit = reader.pushByteLimit(size);
        // readFrom loops until readTag returns 0, so ending the loop at the message boundary
        // depends on the reader reporting 0 there.
        readFrom(reader);
        // Puts the outer limit back. This line is not reached when readFrom throws.
        reader.popByteLimit(oldByteLimit);

        return true;
    }

    /**
     * Decodes tag/value pairs into this message until tag 0, setting each field's bit as it goes.
     * Nothing is cleared first, so fields absent from the input keep their earlier presence and
     * values. A repeated tag overwrites the earlier value.
     */
    public void readFrom(ProtocolReader reader) throws IOException {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");

        boolean done = false;
        while (!done) {
            int number = reader.readTag();
            switch (number) {
                // Tag 0 ends the message; continue re-tests the while condition, which is now
                // false.
                case 0:
                    done = true;
                    continue;
                // Each case handles one tag that writeTo emits: it assigns the field and sets its
                // bit.
                case 10: {
                    // The id is read as its own length-prefixed message into a reused or newly
                    // allocated UUID.
                    useTradingSettingsId().readDelimitedFrom(reader);
                    __BitMask0 |= 0x00000001L;
                    continue;
                }
                case 40: {
                    _DealTimeToLive = reader.readUInt64();
                    __BitMask0 |= 0x00000002L;
                    continue;
                }
                case 48: {
                    _TakeProfitMinimumPercent = reader.readUInt64();
                    __BitMask0 |= 0x00000004L;
                    continue;
                }
                case 56: {
                    _TakeProfitMaximumPercent = reader.readUInt64();
                    __BitMask0 |= 0x00000008L;
                    continue;
                }
                case 64: {
                    _StopLossMinimumPercent = reader.readUInt64();
                    __BitMask0 |= 0x00000010L;
                    continue;
                }
                case 72: {
                    _StopLossMaximumPercent = reader.readUInt64();
                    __BitMask0 |= 0x00000020L;
                    continue;
                }
                case 80: {
                    // Read as UInt32 into the int field.
                    _CloseDealMinimumInterval = reader.readUInt32();
                    __BitMask0 |= 0x00000040L;
                    continue;
                }
                case 88: {
                    _TradeOutLevelPercent = reader.readUInt64();
                    __BitMask0 |= 0x00000080L;
                    continue;
                }
                case 96: {
                    // The wire carries the enum's number, and valueOf maps it back to a constant.
                    int value = reader.readUInt32();
                    _TradeOutMethod = TradeOutMethodCode.valueOf(value);
                    // An unknown number aborts the whole read with IllegalStateException. By then
                    // _TradeOutMethod has already been set to null, while its bit keeps its
                    // earlier state.
                    if (_TradeOutMethod == null) throw new IllegalStateException("Enumeration 'TradeOutMethodCode' does not have value " + value);
                    __BitMask0 |= 0x00000100L;
                    continue;
                }
                case 104: {
                    // Booleans come from readBoolean, paired with the single writeByte in writeTo.
                    _IsStpEnabled = reader.readBoolean();
                    __BitMask0 |= 0x00000200L;
                    continue;
                }
                case 112: {
                    _IsRolloverCommissionOverWeekendEnabled = reader.readBoolean();
                    __BitMask0 |= 0x00000400L;
                    continue;
                }
                case 120: {
                    int value = reader.readUInt32();
                    _RolloverCommissionMethod = RolloverCommissionMethodCode.valueOf(value);
                    if (_RolloverCommissionMethod == null) throw new IllegalStateException("Enumeration 'RolloverCommissionMethodCode' does not have value " + value);
                    __BitMask0 |= 0x00000800L;
                    continue;
                }
                // Tags from 128 up are read the same way; only their size in computeEncodedSize
                // differs.
                case 128: {
                    _RolloverCommissionHighRatePercent = reader.readUInt64();
                    __BitMask0 |= 0x00001000L;
                    continue;
                }
                case 136: {
                    _RolloverCommissionLowRatePercent = reader.readUInt64();
                    __BitMask0 |= 0x00002000L;
                    continue;
                }
                case 144: {
                    _RolloverCommissionHighVolumeDefault = reader.readUInt64();
                    __BitMask0 |= 0x00004000L;
                    continue;
                }
                case 152: {
                    _LimitPriceMinimumPercent = reader.readUInt64();
                    __BitMask0 |= 0x00008000L;
                    continue;
                }
                case 160: {
                    _LimitPriceMaximumPercent = reader.readUInt64();
                    __BitMask0 |= 0x00010000L;
                    continue;
                }
                case 168: {
                    _StopPriceMinimumPercent = reader.readUInt64();
                    __BitMask0 |= 0x00020000L;
                    continue;
                }
                case 176: {
                    _StopPriceMaximumPercent = reader.readUInt64();
                    __BitMask0 |= 0x00040000L;
                    continue;
                }
                case 184: {
                    _EquityAlertLevel1 = reader.readUInt64();
                    __BitMask0 |= 0x00080000L;
                    continue;
                }
                case 192: {
                    _EquityAlertLevel2 = reader.readUInt64();
                    __BitMask0 |= 0x00100000L;
                    continue;
                }
                case 200: {
                    _EquityAlertLevel3 = reader.readUInt64();
                    __BitMask0 |= 0x00200000L;
                    continue;
                }
                case 210: {
                    // Reuses the existing string after emptying it, or allocates one. Reading many
                    // messages into one instance therefore allocates the string only once.
                    if (_ExternalId == null) { _ExternalId = this.__Creator != null ? this.__Creator.checkOutMutableString() : new MutableString(); }
                    else { _ExternalId.clear(); }
                    // readString fills the MutableString in place rather than returning a new
                    // object.
                    reader.readString(_ExternalId);
                    __BitMask0 |= 0x00400000L;
                    continue;
                }
                case 216: {
                    _Version = reader.readUInt64();
                    __BitMask0 |= 0x00800000L;
                    continue;
                }
                case 224: {
                    _IsAlive = reader.readBoolean();
                    __BitMask0 |= 0x01000000L;
                    continue;
                }
                // Any tag not listed aborts the read; unknown fields are not skipped.
                default:
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }

    /**
     * Writes the length-prefixed message, then calls flush on the writer.
     */
    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        if (writer == null) throw new IllegalArgumentException("writer");

        // Computing the size first also validates the required fields, so an incomplete message
        // throws before any byte is written.
        int size = computeEncodedSize(); // To ensure that all required fields are assigned
        // The prefix is the body length alone, as computed above; readDelimitedFrom reads it back
        // and passes it to the reader as the byte limit.
        writer.writeUInt32(size);
        writeTo(writer);
    }

    /**
     * Writes the body with no length prefix and no validation. It dereferences _TradingSettingsId
     * and writes Version and IsAlive unconditionally, so the required fields must already be set,
     * as writeDelimitedTo ensures.
     */
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        if (writer == null) throw new IllegalArgumentException("writer");

        // Tag 10 and the nested id come first; the id writes its own length prefix through
        // writeDelimitedTo.
        writer.writeUInt32(10);
        _TradingSettingsId.writeDelimitedTo(writer);
        // Optional fields are written only when their bit is set, in the same order and with the
        // same tags that computeEncodedSize counts and readFrom accepts.
        if ((__BitMask0 & 0x00000002L) == 0x00000002L) {
            writer.writeUInt32(40);
            writer.writeUInt64(_DealTimeToLive);
        }
        if ((__BitMask0 & 0x00000004L) == 0x00000004L) {
            writer.writeUInt32(48);
            writer.writeUInt64(_TakeProfitMinimumPercent);
        }
        if ((__BitMask0 & 0x00000008L) == 0x00000008L) {
            writer.writeUInt32(56);
            writer.writeUInt64(_TakeProfitMaximumPercent);
        }
        if ((__BitMask0 & 0x00000010L) == 0x00000010L) {
            writer.writeUInt32(64);
            writer.writeUInt64(_StopLossMinimumPercent);
        }
        if ((__BitMask0 & 0x00000020L) == 0x00000020L) {
            writer.writeUInt32(72);
            writer.writeUInt64(_StopLossMaximumPercent);
        }
        if ((__BitMask0 & 0x00000040L) == 0x00000040L) {
            writer.writeUInt32(80);
            writer.writeUInt32(_CloseDealMinimumInterval);
        }
        if ((__BitMask0 & 0x00000080L) == 0x00000080L) {
            writer.writeUInt32(88);
            writer.writeUInt64(_TradeOutLevelPercent);
        }
        if ((__BitMask0 & 0x00000100L) == 0x00000100L) {
            writer.writeUInt32(96);
            // Enums go out as their number.
            writer.writeUInt32(_TradeOutMethod.getNumber());
        }
        if ((__BitMask0 & 0x00000200L) == 0x00000200L) {
            writer.writeUInt32(104);
            // A boolean is a single byte, 1 or 0.
            writer.writeByte(_IsStpEnabled ? (byte)1 : (byte)0);
        }
        if ((__BitMask0 & 0x00000400L) == 0x00000400L) {
            writer.writeUInt32(112);
            writer.writeByte(_IsRolloverCommissionOverWeekendEnabled ? (byte)1 : (byte)0);
        }
        if ((__BitMask0 & 0x00000800L) == 0x00000800L) {
            writer.writeUInt32(120);
            writer.writeUInt32(_RolloverCommissionMethod.getNumber());
        }
        if ((__BitMask0 & 0x00001000L) == 0x00001000L) {
            writer.writeUInt32(128);
            writer.writeUInt64(_RolloverCommissionHighRatePercent);
        }
        if ((__BitMask0 & 0x00002000L) == 0x00002000L) {
            writer.writeUInt32(136);
            writer.writeUInt64(_RolloverCommissionLowRatePercent);
        }
        if ((__BitMask0 & 0x00004000L) == 0x00004000L) {
            writer.writeUInt32(144);
            writer.writeUInt64(_RolloverCommissionHighVolumeDefault);
        }
        if ((__BitMask0 & 0x00008000L) == 0x00008000L) {
            writer.writeUInt32(152);
            writer.writeUInt64(_LimitPriceMinimumPercent);
        }
        if ((__BitMask0 & 0x00010000L) == 0x00010000L) {
            writer.writeUInt32(160);
            writer.writeUInt64(_LimitPriceMaximumPercent);
        }
        if ((__BitMask0 & 0x00020000L) == 0x00020000L) {
            writer.writeUInt32(168);
            writer.writeUInt64(_StopPriceMinimumPercent);
        }
        if ((__BitMask0 & 0x00040000L) == 0x00040000L) {
            writer.writeUInt32(176);
            writer.writeUInt64(_StopPriceMaximumPercent);
        }
        if ((__BitMask0 & 0x00080000L) == 0x00080000L) {
            writer.writeUInt32(184);
            writer.writeUInt64(_EquityAlertLevel1);
        }
        if ((__BitMask0 & 0x00100000L) == 0x00100000L) {
            writer.writeUInt32(192);
            writer.writeUInt64(_EquityAlertLevel2);
        }
        if ((__BitMask0 & 0x00200000L) == 0x00200000L) {
            writer.writeUInt32(200);
            writer.writeUInt64(_EquityAlertLevel3);
        }
        if ((__BitMask0 & 0x00400000L) == 0x00400000L) {
            writer.writeUInt32(210);
            // computeEncodedSize counted this field as its UTF-8 length plus that length's prefix,
            // so writeString must produce exactly that many bytes.
            writer.writeString(_ExternalId);
        }
        // Version and IsAlive close the body unconditionally because they are required.
        writer.writeUInt32(216);
        writer.writeUInt64(_Version);
        writer.writeUInt32(224);
        writer.writeByte(_IsAlive ? (byte)1 : (byte)0);

    }

    /**
     * Builds a one-line text form listing present fields in declaration order. A message with only
     * Version 3 and IsAlive true prints as "{ Version = 3 IsAlive = true }".
     */
    public String toString() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");

        if (hasTradingSettingsId()) {
            builder.append(" TradingSettingsId = ");
            builder.append(_TradingSettingsId.toString());
        }
        if (hasDealTimeToLive()) {
            builder.append(" DealTimeToLive = ");
            builder.append(_DealTimeToLive);
        }
        if (hasTakeProfitMinimumPercent()) {
            builder.append(" TakeProfitMinimumPercent = ");
            builder.append(_TakeProfitMinimumPercent);
        }
        if (hasTakeProfitMaximumPercent()) {
            builder.append(" TakeProfitMaximumPercent = ");
            builder.append(_TakeProfitMaximumPercent);
        }
        if (hasStopLossMinimumPercent()) {
            builder.append(" StopLossMinimumPercent = ");
            builder.append(_StopLossMinimumPercent);
        }
        if (hasStopLossMaximumPercent()) {
            builder.append(" StopLossMaximumPercent = ");
            builder.append(_StopLossMaximumPercent);
        }
        if (hasCloseDealMinimumInterval()) {
            builder.append(" CloseDealMinimumInterval = ");
            builder.append(_CloseDealMinimumInterval);
        }
        if (hasTradeOutLevelPercent()) {
            builder.append(" TradeOutLevelPercent = ");
            builder.append(_TradeOutLevelPercent);
        }
        if (hasTradeOutMethod()) {
            builder.append(" TradeOutMethod = ");
            builder.append(_TradeOutMethod);
        }
        if (hasIsStpEnabled()) {
            builder.append(" IsStpEnabled = ");
            builder.append(_IsStpEnabled);
        }
        if (hasIsRolloverCommissionOverWeekendEnabled()) {
            builder.append(" IsRolloverCommissionOverWeekendEnabled = ");
            builder.append(_IsRolloverCommissionOverWeekendEnabled);
        }
        if (hasRolloverCommissionMethod()) {
            builder.append(" RolloverCommissionMethod = ");
            builder.append(_RolloverCommissionMethod);
        }
        if (hasRolloverCommissionHighRatePercent()) {
            builder.append(" RolloverCommissionHighRatePercent = ");
            builder.append(_RolloverCommissionHighRatePercent);
        }
        if (hasRolloverCommissionLowRatePercent()) {
            builder.append(" RolloverCommissionLowRatePercent = ");
            builder.append(_RolloverCommissionLowRatePercent);
        }
        if (hasRolloverCommissionHighVolumeDefault()) {
            builder.append(" RolloverCommissionHighVolumeDefault = ");
            builder.append(_RolloverCommissionHighVolumeDefault);
        }
        if (hasLimitPriceMinimumPercent()) {
            builder.append(" LimitPriceMinimumPercent = ");
            builder.append(_LimitPriceMinimumPercent);
        }
        if (hasLimitPriceMaximumPercent()) {
            builder.append(" LimitPriceMaximumPercent = ");
            builder.append(_LimitPriceMaximumPercent);
        }
        if (hasStopPriceMinimumPercent()) {
            builder.append(" StopPriceMinimumPercent = ");
            builder.append(_StopPriceMinimumPercent);
        }
        if (hasStopPriceMaximumPercent()) {
            builder.append(" StopPriceMaximumPercent = ");
            builder.append(_StopPriceMaximumPercent);
        }
        if (hasEquityAlertLevel1()) {
            builder.append(" EquityAlertLevel1 = ");
            builder.append(_EquityAlertLevel1);
        }
        if (hasEquityAlertLevel2()) {
            builder.append(" EquityAlertLevel2 = ");
            builder.append(_EquityAlertLevel2);
        }
        if (hasEquityAlertLevel3()) {
            builder.append(" EquityAlertLevel3 = ");
            builder.append(_EquityAlertLevel3);
        }
        if (hasExternalId()) {
            builder.append(" ExternalId = ");
            // Only ExternalId is wrapped in double quotes.
            builder.append("\"");
            builder.append(_ExternalId.toString());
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

        // The closing brace is preceded by a space, so an empty message prints as "{ }".
        builder.append(" }");

        return builder.toString();
    }

    public TradingSettingsMessage duplicate() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // A pooled message duplicates into a message from the same pool; a standalone one
        // duplicates into a new message. copyTo then gives the copy its own nested objects.
        TradingSettingsMessage copy = this.__Creator != null ? this.__Creator.checkOutTradingSettingsMessage() : new TradingSettingsMessage();
        copyTo(copy);
        return copy;
    }

    /**
     * Same layout as toString, but appended straight to a log entry. The nested id and ExternalId
     * objects are passed to builder.append as they are, instead of going through toString.
     */
    public void appendTo(GFLogEntry builder) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        builder.append("{");

        if (hasTradingSettingsId()) {
            builder.append(" TradingSettingsId = ");
            builder.append(_TradingSettingsId);
        }
        if (hasDealTimeToLive()) {
            builder.append(" DealTimeToLive = ");
            builder.append(_DealTimeToLive);
        }
        if (hasTakeProfitMinimumPercent()) {
            builder.append(" TakeProfitMinimumPercent = ");
            builder.append(_TakeProfitMinimumPercent);
        }
        if (hasTakeProfitMaximumPercent()) {
            builder.append(" TakeProfitMaximumPercent = ");
            builder.append(_TakeProfitMaximumPercent);
        }
        if (hasStopLossMinimumPercent()) {
            builder.append(" StopLossMinimumPercent = ");
            builder.append(_StopLossMinimumPercent);
        }
        if (hasStopLossMaximumPercent()) {
            builder.append(" StopLossMaximumPercent = ");
            builder.append(_StopLossMaximumPercent);
        }
        if (hasCloseDealMinimumInterval()) {
            builder.append(" CloseDealMinimumInterval = ");
            builder.append(_CloseDealMinimumInterval);
        }
        if (hasTradeOutLevelPercent()) {
            builder.append(" TradeOutLevelPercent = ");
            builder.append(_TradeOutLevelPercent);
        }
        if (hasTradeOutMethod()) {
            builder.append(" TradeOutMethod = ");
            builder.append(_TradeOutMethod);
        }
        if (hasIsStpEnabled()) {
            builder.append(" IsStpEnabled = ");
            builder.append(_IsStpEnabled);
        }
        if (hasIsRolloverCommissionOverWeekendEnabled()) {
            builder.append(" IsRolloverCommissionOverWeekendEnabled = ");
            builder.append(_IsRolloverCommissionOverWeekendEnabled);
        }
        if (hasRolloverCommissionMethod()) {
            builder.append(" RolloverCommissionMethod = ");
            builder.append(_RolloverCommissionMethod);
        }
        if (hasRolloverCommissionHighRatePercent()) {
            builder.append(" RolloverCommissionHighRatePercent = ");
            builder.append(_RolloverCommissionHighRatePercent);
        }
        if (hasRolloverCommissionLowRatePercent()) {
            builder.append(" RolloverCommissionLowRatePercent = ");
            builder.append(_RolloverCommissionLowRatePercent);
        }
        if (hasRolloverCommissionHighVolumeDefault()) {
            builder.append(" RolloverCommissionHighVolumeDefault = ");
            builder.append(_RolloverCommissionHighVolumeDefault);
        }
        if (hasLimitPriceMinimumPercent()) {
            builder.append(" LimitPriceMinimumPercent = ");
            builder.append(_LimitPriceMinimumPercent);
        }
        if (hasLimitPriceMaximumPercent()) {
            builder.append(" LimitPriceMaximumPercent = ");
            builder.append(_LimitPriceMaximumPercent);
        }
        if (hasStopPriceMinimumPercent()) {
            builder.append(" StopPriceMinimumPercent = ");
            builder.append(_StopPriceMinimumPercent);
        }
        if (hasStopPriceMaximumPercent()) {
            builder.append(" StopPriceMaximumPercent = ");
            builder.append(_StopPriceMaximumPercent);
        }
        if (hasEquityAlertLevel1()) {
            builder.append(" EquityAlertLevel1 = ");
            builder.append(_EquityAlertLevel1);
        }
        if (hasEquityAlertLevel2()) {
            builder.append(" EquityAlertLevel2 = ");
            builder.append(_EquityAlertLevel2);
        }
        if (hasEquityAlertLevel3()) {
            builder.append(" EquityAlertLevel3 = ");
            builder.append(_EquityAlertLevel3);
        }
        if (hasExternalId()) {
            builder.append(" ExternalId = ");
            builder.append("\"");
            builder.append(_ExternalId);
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

        builder.append(" }");
    }
}
