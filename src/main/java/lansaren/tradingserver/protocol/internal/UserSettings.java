/*
 * Holds one settings message of 29 fields: four required UUID identifiers, four optional UUID
 * identifiers and twenty-one required scalar, flag and enumeration values. A 64-bit mask,
 * __BitMask0, records which fields are present. Callers fill the message through set and use
 * accessors, check completeness with isInitialized or notInitializedField, then serialize with
 * writeDelimitedTo, which sizes the body with computeEncodedSize before writeTo emits tag-value
 * pairs; readDelimitedFrom and readFrom reverse this. When an instance comes from the
 * InternalProtocol.Pool held in __Creator, its nested UUIDs are checked out of and back into that
 * same pool, and assertions check that a pooled instance still has a non-negative _slot.
 */
package lansaren.tradingserver.protocol.internal;

/**
 * Mutable, reusable message object: the same instance can be cleared and refilled, and equality,
 * hashing, copying, printing and encoding all consult the presence mask rather than the raw field
 * values.
 */
public class UserSettings extends lansaren.tradingserver.protocol.PoolableObject implements lansaren.tradingserver.protocol.ProtocolMessage, org.gflogger.Loggable {
  /**
   * One presence bit per field, in declaration order: bit 0 (value 1) for BrokerId up to bit 28
   * (value 268435456) for EquityAlertLevel3, while bits 29 to 63 stay zero. A field counts as set
   * only while its bit is on, whatever value is stored.
   */
  private long __BitMask0;
  /**
   * Pool this instance came from, or null when it was constructed with new. When non-null, nested
   * UUIDs are checked out of and checked back into it, and duplicate draws its copy from it.
   */
  protected lansaren.tradingserver.protocol.internal.InternalProtocol.Pool __Creator;
  /**
   * Nested identifier objects are allocated lazily by the matching use method and then kept across
   * clear calls, so later messages reuse them; only destroy releases them. Bits 0 to 3 cover these
   * first four identifiers, which isInitialized requires.
   */
  private lansaren.tradingserver.protocol.common.UUID _BrokerId;
  private lansaren.tradingserver.protocol.common.UUID _BusinessUnitId;
  private lansaren.tradingserver.protocol.common.UUID _UserGroupId;
  private lansaren.tradingserver.protocol.common.UUID _UserId;
  /**
   * Bits 4 to 7 cover these four identifiers, which are optional: encoding skips them while their
   * bit is off, and isInitialized checks their contents only when they are present.
   */
  private lansaren.tradingserver.protocol.common.UUID _BrokerTradingSettingsId;
  private lansaren.tradingserver.protocol.common.UUID _BusinessUnitTradingSettingsId;
  private lansaren.tradingserver.protocol.common.UUID _UserGroupTradingSettingsId;
  private lansaren.tradingserver.protocol.common.UUID _UserTradingSettingsId;
  /**
   * Scalar values keep their last contents after a clear, so readers must consult the presence
   * bit, as equals, hashCode and toString do.
   */
  private long _DealTimeToLive;
  private long _TakeProfitMinPercent;
  private long _TakeProfitMaxPercent;
  private long _StopLossMinPercent;
  private long _StopLossMaxPercent;
  private int _CloseDealMinInterval;
  private long _TradeOutLevelPercent;
  /**
   * Enumeration fields stay null until they are set or read. The setters reject null, so a value
   * assigned through them is always a real constant.
   */
  private lansaren.tradingserver.protocol.common.TradeOutMethodCode _TradeOutMethod;
  private boolean _IsStpEnabled;
  private boolean _IsRolloverCommissionOverWeekendEnabled;
  /**
   * Second enumeration field, bit 18 (value 262144), guarded against null in its setter like
   * TradeOutMethod.
   */
  private lansaren.tradingserver.protocol.common.RolloverCommissionMethodCode _RolloverCommissionMethod;
  private long _RolloverCommissionHighRatePercent;
  private long _RolloverCommissionLowRatePercent;
  private long _RolloverCommissionHighVolumeDefault;
  private long _LimitPriceMinPercent;
  private long _LimitPriceMaxPercent;
  private long _StopPriceMinPercent;
  private long _StopPriceMaxPercent;
  private long _EquityAlertLevel1;
  private long _EquityAlertLevel2;
  private long _EquityAlertLevel3;
  
  public boolean hasBrokerId() {
    // With assertions enabled, rejects calls on a pooled instance whose _slot is negative; an
    // unpooled instance (null __Creator) always passes. Every accessor below repeats this check.
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Bit 0 is set once BrokerId has been assigned through useBrokerId, copied in by copyTo or
    // read by readFrom.
    return (__BitMask0 & 1L) == 1L;
  }
  
  public void clearBrokerId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Only drops the presence bit; the UUID object stays allocated, so a later useBrokerId can
    // reuse it instead of taking another from the pool.
    __BitMask0 &= ~1L;
  }
  
  /**
   * Marks the field present and hands back a blank UUID for the caller to fill in. An existing
   * instance is cleared and reused; otherwise one is taken from the pool, or constructed when
   * there is no pool. Earlier identifier contents are therefore lost, and copyTo and readFrom rely
   * on this when they write into the returned object.
   */
  public lansaren.tradingserver.protocol.common.UUID useBrokerId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 1L;
    if (_BrokerId != null) {
      _BrokerId.clear();
    } else {
      _BrokerId = __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
    }
    return _BrokerId;
  }
  
  /**
   * Returns the stored object without checking the bit. It can be null before the first
   * useBrokerId, or hold leftover contents after clearBrokerId, so test hasBrokerId first.
   */
  public lansaren.tradingserver.protocol.common.UUID getBrokerId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _BrokerId;
  }
  
  /**
   * Bit 1 (value 2); a required field, so isInitialized returns false while it is off.
   */
  public boolean hasBusinessUnitId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 2L) == 2L;
  }
  
  public void clearBusinessUnitId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~2L;
  }
  
  /**
   * Same reuse-or-allocate pattern as useBrokerId: the contents are reset and bit 1 is set.
   */
  public lansaren.tradingserver.protocol.common.UUID useBusinessUnitId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 2L;
    if (_BusinessUnitId != null) {
      _BusinessUnitId.clear();
    } else {
      _BusinessUnitId = __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
    }
    return _BusinessUnitId;
  }
  
  /**
   * Can return null, or an object with leftover contents, while bit 1 is off.
   */
  public lansaren.tradingserver.protocol.common.UUID getBusinessUnitId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _BusinessUnitId;
  }
  
  /**
   * Bit 2 (value 4), required like the other three leading identifiers.
   */
  public boolean hasUserGroupId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 4L) == 4L;
  }
  
  public void clearUserGroupId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~4L;
  }
  
  /**
   * Clears a reused instance or obtains a new one, so the caller always receives an empty
   * identifier to fill.
   */
  public lansaren.tradingserver.protocol.common.UUID useUserGroupId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 4L;
    if (_UserGroupId != null) {
      _UserGroupId.clear();
    } else {
      _UserGroupId = __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
    }
    return _UserGroupId;
  }
  
  public lansaren.tradingserver.protocol.common.UUID getUserGroupId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _UserGroupId;
  }
  
  /**
   * Bit 3 (value 8), the last of the four identifiers that isInitialized insists on.
   */
  public boolean hasUserId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 8L) == 8L;
  }
  
  /**
   * Keeps the UUID object and drops only the bit; because the field is required, encoding then
   * fails validation until the field is set again.
   */
  public void clearUserId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~8L;
  }
  
  /**
   * Sets bit 3 and returns an emptied identifier, taken from the pool on first use when a pool is
   * present.
   */
  public lansaren.tradingserver.protocol.common.UUID useUserId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 8L;
    if (_UserId != null) {
      _UserId.clear();
    } else {
      _UserId = __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
    }
    return _UserId;
  }
  
  public lansaren.tradingserver.protocol.common.UUID getUserId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _UserId;
  }
  
  /**
   * Bit 4 (value 16), the first optional identifier; writeTo writes it only while this bit is set.
   */
  public boolean hasBrokerTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 16L) == 16L;
  }
  
  /**
   * Clearing an optional identifier is enough to drop it from the encoded form, since
   * computeEncodedSize and writeTo test the same bit.
   */
  public void clearBrokerTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~16L;
  }
  
  /**
   * Allocates or resets the identifier and sets bit 4, which makes the field part of the next
   * encoding.
   */
  public lansaren.tradingserver.protocol.common.UUID useBrokerTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 16L;
    if (_BrokerTradingSettingsId != null) {
      _BrokerTradingSettingsId.clear();
    } else {
      _BrokerTradingSettingsId = __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
    }
    return _BrokerTradingSettingsId;
  }
  
  public lansaren.tradingserver.protocol.common.UUID getBrokerTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _BrokerTradingSettingsId;
  }
  
  /**
   * Bit 5 (value 32), optional and encoded only when set.
   */
  public boolean hasBusinessUnitTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 32L) == 32L;
  }
  
  public void clearBusinessUnitTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~32L;
  }
  
  /**
   * Sets bit 5 and returns an emptied identifier for the caller to fill.
   */
  public lansaren.tradingserver.protocol.common.UUID useBusinessUnitTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 32L;
    if (_BusinessUnitTradingSettingsId != null) {
      _BusinessUnitTradingSettingsId.clear();
    } else {
      _BusinessUnitTradingSettingsId = __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
    }
    return _BusinessUnitTradingSettingsId;
  }
  
  public lansaren.tradingserver.protocol.common.UUID getBusinessUnitTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _BusinessUnitTradingSettingsId;
  }
  
  /**
   * Bit 6 (value 64), optional.
   */
  public boolean hasUserGroupTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 64L) == 64L;
  }
  
  public void clearUserGroupTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~64L;
  }
  
  /**
   * Sets bit 6; any earlier contents of the reused identifier are cleared.
   */
  public lansaren.tradingserver.protocol.common.UUID useUserGroupTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 64L;
    if (_UserGroupTradingSettingsId != null) {
      _UserGroupTradingSettingsId.clear();
    } else {
      _UserGroupTradingSettingsId = __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
    }
    return _UserGroupTradingSettingsId;
  }
  
  public lansaren.tradingserver.protocol.common.UUID getUserGroupTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _UserGroupTradingSettingsId;
  }
  
  /**
   * Bit 7 (value 128), the last optional identifier. Bits 4 to 7 together make the 240 that is
   * left out of the isInitialized mask.
   */
  public boolean hasUserTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 128L) == 128L;
  }
  
  public void clearUserTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~128L;
  }
  
  /**
   * Sets bit 7 and returns an emptied identifier, pooled when __Creator is non-null.
   */
  public lansaren.tradingserver.protocol.common.UUID useUserTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 128L;
    if (_UserTradingSettingsId != null) {
      _UserTradingSettingsId.clear();
    } else {
      _UserTradingSettingsId = __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
    }
    return _UserTradingSettingsId;
  }
  
  public lansaren.tradingserver.protocol.common.UUID getUserTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _UserTradingSettingsId;
  }
  
  /**
   * Bit 8 (value 256) belongs to the first scalar field; every scalar from here through
   * EquityAlertLevel3 is required.
   */
  public boolean hasDealTimeToLive() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 256L) == 256L;
  }
  
  /**
   * Leaves _DealTimeToLive unchanged; only equality, hashing, printing and validation stop seeing
   * it.
   */
  public void clearDealTimeToLive() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~256L;
  }
  
  /**
   * Marks the field present without changing it and returns the stored value: 0 on a new object,
   * otherwise whatever was last set or read, even if the field was cleared since.
   */
  public long useDealTimeToLive() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 256L;
    return _DealTimeToLive;
  }
  
  /**
   * Returns the stored value even while the bit is off, so 0 or a leftover value can come back;
   * hasDealTimeToLive tells the two cases apart.
   */
  public long getDealTimeToLive() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _DealTimeToLive;
  }
  
  /**
   * Any long is accepted, negatives included; encoding passes it to writeUInt64 unchanged.
   */
  public void setDealTimeToLive(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 256L;
    _DealTimeToLive = value;
  }
  
  /**
   * Bit 9 (value 512); written after DealTimeToLive, under tag 80.
   */
  public boolean hasTakeProfitMinPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 512L) == 512L;
  }
  
  public void clearTakeProfitMinPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~512L;
  }
  
  /**
   * Sets bit 9 and returns the current value unchanged.
   */
  public long useTakeProfitMinPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 512L;
    return _TakeProfitMinPercent;
  }
  
  public long getTakeProfitMinPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _TakeProfitMinPercent;
  }
  
  public void setTakeProfitMinPercent(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 512L;
    _TakeProfitMinPercent = value;
  }
  
  /**
   * Bit 10 (value 1024).
   */
  public boolean hasTakeProfitMaxPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 1024L) == 1024L;
  }
  
  public void clearTakeProfitMaxPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~1024L;
  }
  
  public long useTakeProfitMaxPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 1024L;
    return _TakeProfitMaxPercent;
  }
  
  public long getTakeProfitMaxPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _TakeProfitMaxPercent;
  }
  
  /**
   * No check against TakeProfitMinPercent is made here; the two bounds are stored independently.
   */
  public void setTakeProfitMaxPercent(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 1024L;
    _TakeProfitMaxPercent = value;
  }
  
  /**
   * Bit 11 (value 2048).
   */
  public boolean hasStopLossMinPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 2048L) == 2048L;
  }
  
  public void clearStopLossMinPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~2048L;
  }
  
  public long useStopLossMinPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 2048L;
    return _StopLossMinPercent;
  }
  
  public long getStopLossMinPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _StopLossMinPercent;
  }
  
  public void setStopLossMinPercent(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 2048L;
    _StopLossMinPercent = value;
  }
  
  /**
   * Bit 12 (value 4096).
   */
  public boolean hasStopLossMaxPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 4096L) == 4096L;
  }
  
  public void clearStopLossMaxPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~4096L;
  }
  
  public long useStopLossMaxPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 4096L;
    return _StopLossMaxPercent;
  }
  
  public long getStopLossMaxPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _StopLossMaxPercent;
  }
  
  public void setStopLossMaxPercent(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 4096L;
    _StopLossMaxPercent = value;
  }
  
  /**
   * Bit 13 (value 8192). This is the only int-typed scalar, so hashing folds it in directly and
   * encoding uses the 32-bit size and write routines.
   */
  public boolean hasCloseDealMinInterval() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 8192L) == 8192L;
  }
  
  public void clearCloseDealMinInterval() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~8192L;
  }
  
  public int useCloseDealMinInterval() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 8192L;
    return _CloseDealMinInterval;
  }
  
  /**
   * Returns the stored int regardless of the bit.
   */
  public int getCloseDealMinInterval() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _CloseDealMinInterval;
  }
  
  /**
   * Stores any int; encoding sends it through writeUInt32.
   */
  public void setCloseDealMinInterval(int value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 8192L;
    _CloseDealMinInterval = value;
  }
  
  /**
   * Bit 14 (value 16384).
   */
  public boolean hasTradeOutLevelPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 16384L) == 16384L;
  }
  
  public void clearTradeOutLevelPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~16384L;
  }
  
  public long useTradeOutLevelPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 16384L;
    return _TradeOutLevelPercent;
  }
  
  public long getTradeOutLevelPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _TradeOutLevelPercent;
  }
  
  public void setTradeOutLevelPercent(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 16384L;
    _TradeOutLevelPercent = value;
  }
  
  /**
   * Bit 15 (value 32768). This is the first field whose tag, 128, computeEncodedSize counts as two
   * bytes.
   */
  public boolean hasTradeOutMethod() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 32768L) == 32768L;
  }
  
  public void clearTradeOutMethod() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~32768L;
  }
  
  /**
   * Sets the bit but returns the stored constant, which is still null if nothing was ever set or
   * read.
   */
  public lansaren.tradingserver.protocol.common.TradeOutMethodCode useTradeOutMethod() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 32768L;
    return _TradeOutMethod;
  }
  
  /**
   * Returns the stored constant without checking the bit.
   */
  public lansaren.tradingserver.protocol.common.TradeOutMethodCode getTradeOutMethod() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _TradeOutMethod;
  }
  
  /**
   * Rejects null with IllegalArgumentException before touching the mask, so a failed call leaves
   * presence and value as they were.
   */
  public void setTradeOutMethod(lansaren.tradingserver.protocol.common.TradeOutMethodCode value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (value == null) {
      throw new java.lang.IllegalArgumentException("Field 'TradeOutMethod' cannot be set to null.");
    }
    __BitMask0 |= 32768L;
    _TradeOutMethod = value;
  }
  
  /**
   * Bit 16 (value 65536); boolean fields are encoded as a single raw byte.
   */
  public boolean hasIsStpEnabled() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 65536L) == 65536L;
  }
  
  public void clearIsStpEnabled() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~65536L;
  }
  
  public boolean useIsStpEnabled() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 65536L;
    return _IsStpEnabled;
  }
  
  /**
   * Returns false on a new object even though the field is not present; hasIsStpEnabled
   * distinguishes the cases.
   */
  public boolean getIsStpEnabled() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _IsStpEnabled;
  }
  
  public void setIsStpEnabled(boolean value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 65536L;
    _IsStpEnabled = value;
  }
  
  /**
   * Bit 17 (value 131072).
   */
  public boolean hasIsRolloverCommissionOverWeekendEnabled() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 131072L) == 131072L;
  }
  
  public void clearIsRolloverCommissionOverWeekendEnabled() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~131072L;
  }
  
  public boolean useIsRolloverCommissionOverWeekendEnabled() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 131072L;
    return _IsRolloverCommissionOverWeekendEnabled;
  }
  
  public boolean getIsRolloverCommissionOverWeekendEnabled() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _IsRolloverCommissionOverWeekendEnabled;
  }
  
  public void setIsRolloverCommissionOverWeekendEnabled(boolean value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 131072L;
    _IsRolloverCommissionOverWeekendEnabled = value;
  }
  
  /**
   * Bit 18 (value 262144).
   */
  public boolean hasRolloverCommissionMethod() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 262144L) == 262144L;
  }
  
  public void clearRolloverCommissionMethod() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~262144L;
  }
  
  public lansaren.tradingserver.protocol.common.RolloverCommissionMethodCode useRolloverCommissionMethod() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 262144L;
    return _RolloverCommissionMethod;
  }
  
  /**
   * Can be null while bit 18 is off.
   */
  public lansaren.tradingserver.protocol.common.RolloverCommissionMethodCode getRolloverCommissionMethod() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _RolloverCommissionMethod;
  }
  
  /**
   * Null is rejected before the bit is set, so a failed call keeps the prior state.
   */
  public void setRolloverCommissionMethod(lansaren.tradingserver.protocol.common.RolloverCommissionMethodCode value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (value == null) {
      throw new java.lang.IllegalArgumentException("Field 'RolloverCommissionMethod' cannot be set to null.");
    }
    __BitMask0 |= 262144L;
    _RolloverCommissionMethod = value;
  }
  
  /**
   * Bit 19 (value 524288).
   */
  public boolean hasRolloverCommissionHighRatePercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 524288L) == 524288L;
  }
  
  public void clearRolloverCommissionHighRatePercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~524288L;
  }
  
  public long useRolloverCommissionHighRatePercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 524288L;
    return _RolloverCommissionHighRatePercent;
  }
  
  public long getRolloverCommissionHighRatePercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _RolloverCommissionHighRatePercent;
  }
  
  public void setRolloverCommissionHighRatePercent(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 524288L;
    _RolloverCommissionHighRatePercent = value;
  }
  
  /**
   * Bit 20 (value 1048576).
   */
  public boolean hasRolloverCommissionLowRatePercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 1048576L) == 1048576L;
  }
  
  public void clearRolloverCommissionLowRatePercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~1048576L;
  }
  
  public long useRolloverCommissionLowRatePercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 1048576L;
    return _RolloverCommissionLowRatePercent;
  }
  
  public long getRolloverCommissionLowRatePercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _RolloverCommissionLowRatePercent;
  }
  
  public void setRolloverCommissionLowRatePercent(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 1048576L;
    _RolloverCommissionLowRatePercent = value;
  }
  
  /**
   * Bit 21 (value 2097152).
   */
  public boolean hasRolloverCommissionHighVolumeDefault() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 2097152L) == 2097152L;
  }
  
  public void clearRolloverCommissionHighVolumeDefault() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~2097152L;
  }
  
  public long useRolloverCommissionHighVolumeDefault() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 2097152L;
    return _RolloverCommissionHighVolumeDefault;
  }
  
  public long getRolloverCommissionHighVolumeDefault() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _RolloverCommissionHighVolumeDefault;
  }
  
  public void setRolloverCommissionHighVolumeDefault(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 2097152L;
    _RolloverCommissionHighVolumeDefault = value;
  }
  
  /**
   * Bit 22 (value 4194304).
   */
  public boolean hasLimitPriceMinPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 4194304L) == 4194304L;
  }
  
  public void clearLimitPriceMinPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~4194304L;
  }
  
  public long useLimitPriceMinPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 4194304L;
    return _LimitPriceMinPercent;
  }
  
  public long getLimitPriceMinPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _LimitPriceMinPercent;
  }
  
  public void setLimitPriceMinPercent(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 4194304L;
    _LimitPriceMinPercent = value;
  }
  
  /**
   * Bit 23 (value 8388608).
   */
  public boolean hasLimitPriceMaxPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 8388608L) == 8388608L;
  }
  
  public void clearLimitPriceMaxPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~8388608L;
  }
  
  public long useLimitPriceMaxPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 8388608L;
    return _LimitPriceMaxPercent;
  }
  
  public long getLimitPriceMaxPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _LimitPriceMaxPercent;
  }
  
  public void setLimitPriceMaxPercent(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 8388608L;
    _LimitPriceMaxPercent = value;
  }
  
  /**
   * Bit 24 (value 16777216).
   */
  public boolean hasStopPriceMinPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 16777216L) == 16777216L;
  }
  
  public void clearStopPriceMinPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~16777216L;
  }
  
  public long useStopPriceMinPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 16777216L;
    return _StopPriceMinPercent;
  }
  
  public long getStopPriceMinPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _StopPriceMinPercent;
  }
  
  public void setStopPriceMinPercent(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 16777216L;
    _StopPriceMinPercent = value;
  }
  
  /**
   * Bit 25 (value 33554432).
   */
  public boolean hasStopPriceMaxPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 33554432L) == 33554432L;
  }
  
  public void clearStopPriceMaxPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~33554432L;
  }
  
  public long useStopPriceMaxPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 33554432L;
    return _StopPriceMaxPercent;
  }
  
  public long getStopPriceMaxPercent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _StopPriceMaxPercent;
  }
  
  public void setStopPriceMaxPercent(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 33554432L;
    _StopPriceMaxPercent = value;
  }
  
  /**
   * Bit 26 (value 67108864).
   */
  public boolean hasEquityAlertLevel1() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 67108864L) == 67108864L;
  }
  
  public void clearEquityAlertLevel1() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~67108864L;
  }
  
  public long useEquityAlertLevel1() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 67108864L;
    return _EquityAlertLevel1;
  }
  
  public long getEquityAlertLevel1() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _EquityAlertLevel1;
  }
  
  public void setEquityAlertLevel1(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 67108864L;
    _EquityAlertLevel1 = value;
  }
  
  /**
   * Bit 27 (value 134217728).
   */
  public boolean hasEquityAlertLevel2() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 134217728L) == 134217728L;
  }
  
  public void clearEquityAlertLevel2() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~134217728L;
  }
  
  public long useEquityAlertLevel2() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 134217728L;
    return _EquityAlertLevel2;
  }
  
  public long getEquityAlertLevel2() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _EquityAlertLevel2;
  }
  
  public void setEquityAlertLevel2(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 134217728L;
    _EquityAlertLevel2 = value;
  }
  
  /**
   * Bit 28 (value 268435456), the highest bit in use; the isInitialized mask 536870671 ends at
   * this bit.
   */
  public boolean hasEquityAlertLevel3() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 268435456L) == 268435456L;
  }
  
  public void clearEquityAlertLevel3() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~268435456L;
  }
  
  public long useEquityAlertLevel3() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 268435456L;
    return _EquityAlertLevel3;
  }
  
  public long getEquityAlertLevel3() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _EquityAlertLevel3;
  }
  
  public void setEquityAlertLevel3(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 268435456L;
    _EquityAlertLevel3 = value;
  }
  
  /**
   * Combines the mask and every present field by XOR. Objects equal under equals(UserSettings)
   * compare the same mask and the same present fields, so they hash alike, and absent fields with
   * leftover values are skipped.
   */
  @Override
  public int hashCode() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    int hash = 0;
    // Folds the 64-bit mask into 32 bits by XORing its high and low halves. Only bits 0 to 28 are
    // used, so the high half is zero and this contributes just the mask itself.
    hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
    // Nested identifiers contribute their own hashCode. The bit is only set by paths that allocate
    // the UUID, so a present field has an object to call.
    if (hasBrokerId())
      hash ^= _BrokerId.hashCode();
    if (hasBusinessUnitId())
      hash ^= _BusinessUnitId.hashCode();
    if (hasUserGroupId())
      hash ^= _UserGroupId.hashCode();
    if (hasUserId())
      hash ^= _UserId.hashCode();
    if (hasBrokerTradingSettingsId())
      hash ^= _BrokerTradingSettingsId.hashCode();
    if (hasBusinessUnitTradingSettingsId())
      hash ^= _BusinessUnitTradingSettingsId.hashCode();
    if (hasUserGroupTradingSettingsId())
      hash ^= _UserGroupTradingSettingsId.hashCode();
    if (hasUserTradingSettingsId())
      hash ^= _UserTradingSettingsId.hashCode();
    // Long values are folded the same way as the mask: for example 0x100000005 gives 5 ^ 1 = 4.
    if (hasDealTimeToLive())
      hash ^= (int) (_DealTimeToLive ^ (_DealTimeToLive >>> 32));
    if (hasTakeProfitMinPercent())
      hash ^= (int) (_TakeProfitMinPercent ^ (_TakeProfitMinPercent >>> 32));
    if (hasTakeProfitMaxPercent())
      hash ^= (int) (_TakeProfitMaxPercent ^ (_TakeProfitMaxPercent >>> 32));
    if (hasStopLossMinPercent())
      hash ^= (int) (_StopLossMinPercent ^ (_StopLossMinPercent >>> 32));
    if (hasStopLossMaxPercent())
      hash ^= (int) (_StopLossMaxPercent ^ (_StopLossMaxPercent >>> 32));
    // The int field needs no folding.
    if (hasCloseDealMinInterval())
      hash ^= _CloseDealMinInterval;
    if (hasTradeOutLevelPercent())
      hash ^= (int) (_TradeOutLevelPercent ^ (_TradeOutLevelPercent >>> 32));
    // Enumerations contribute their protocol number rather than their identity hash, so the value
    // does not change between runs.
    if (hasTradeOutMethod())
      hash ^= _TradeOutMethod.getNumber();
    // Booleans use 1231 for true and 1237 for false, the same constants as
    // java.lang.Boolean.hashCode.
    if (hasIsStpEnabled())
      hash ^= _IsStpEnabled ? 1231 : 1237;
    if (hasIsRolloverCommissionOverWeekendEnabled())
      hash ^= _IsRolloverCommissionOverWeekendEnabled ? 1231 : 1237;
    if (hasRolloverCommissionMethod())
      hash ^= _RolloverCommissionMethod.getNumber();
    if (hasRolloverCommissionHighRatePercent())
      hash ^= (int) (_RolloverCommissionHighRatePercent ^ (_RolloverCommissionHighRatePercent >>> 32));
    if (hasRolloverCommissionLowRatePercent())
      hash ^= (int) (_RolloverCommissionLowRatePercent ^ (_RolloverCommissionLowRatePercent >>> 32));
    if (hasRolloverCommissionHighVolumeDefault())
      hash ^= (int) (_RolloverCommissionHighVolumeDefault ^ (_RolloverCommissionHighVolumeDefault >>> 32));
    if (hasLimitPriceMinPercent())
      hash ^= (int) (_LimitPriceMinPercent ^ (_LimitPriceMinPercent >>> 32));
    if (hasLimitPriceMaxPercent())
      hash ^= (int) (_LimitPriceMaxPercent ^ (_LimitPriceMaxPercent >>> 32));
    if (hasStopPriceMinPercent())
      hash ^= (int) (_StopPriceMinPercent ^ (_StopPriceMinPercent >>> 32));
    if (hasStopPriceMaxPercent())
      hash ^= (int) (_StopPriceMaxPercent ^ (_StopPriceMaxPercent >>> 32));
    if (hasEquityAlertLevel1())
      hash ^= (int) (_EquityAlertLevel1 ^ (_EquityAlertLevel1 >>> 32));
    if (hasEquityAlertLevel2())
      hash ^= (int) (_EquityAlertLevel2 ^ (_EquityAlertLevel2 >>> 32));
    if (hasEquityAlertLevel3())
      hash ^= (int) (_EquityAlertLevel3 ^ (_EquityAlertLevel3 >>> 32));
    return hash;
  }
  
  /**
   * Only a UserSettings can be equal to this object; null and every other type give false.
   */
  @Override
  public boolean equals(Object that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (that != null && that instanceof UserSettings)
      return equals((UserSettings) that);
    return false;
  }
  
  /**
   * Typed comparison that equals(Object) delegates to.
   */
  public boolean equals(UserSettings that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (that == null)
      return false;
    if (this == that) return true;
    // The masks must be identical first, so an object with a field set never equals one with that
    // field cleared, even when the stored values match. After this check, each field is compared
    // only when it is present in both objects.
    if (__BitMask0 != that.__BitMask0) {
      return false;
    }
    // Delegates to the UUID's own equals; the other side's object exists because its bit is also
    // set.
    if (hasBrokerId() && !getBrokerId().equals(that.getBrokerId())) {
      return false;
    }
    if (hasBusinessUnitId() && !getBusinessUnitId().equals(that.getBusinessUnitId())) {
      return false;
    }
    if (hasUserGroupId() && !getUserGroupId().equals(that.getUserGroupId())) {
      return false;
    }
    if (hasUserId() && !getUserId().equals(that.getUserId())) {
      return false;
    }
    if (hasBrokerTradingSettingsId() && !getBrokerTradingSettingsId().equals(that.getBrokerTradingSettingsId())) {
      return false;
    }
    if (hasBusinessUnitTradingSettingsId() && !getBusinessUnitTradingSettingsId().equals(that.getBusinessUnitTradingSettingsId())) {
      return false;
    }
    if (hasUserGroupTradingSettingsId() && !getUserGroupTradingSettingsId().equals(that.getUserGroupTradingSettingsId())) {
      return false;
    }
    if (hasUserTradingSettingsId() && !getUserTradingSettingsId().equals(that.getUserTradingSettingsId())) {
      return false;
    }
    if (hasDealTimeToLive() && (getDealTimeToLive() != that.getDealTimeToLive())) {
      return false;
    }
    if (hasTakeProfitMinPercent() && (getTakeProfitMinPercent() != that.getTakeProfitMinPercent())) {
      return false;
    }
    if (hasTakeProfitMaxPercent() && (getTakeProfitMaxPercent() != that.getTakeProfitMaxPercent())) {
      return false;
    }
    if (hasStopLossMinPercent() && (getStopLossMinPercent() != that.getStopLossMinPercent())) {
      return false;
    }
    if (hasStopLossMaxPercent() && (getStopLossMaxPercent() != that.getStopLossMaxPercent())) {
      return false;
    }
    if (hasCloseDealMinInterval() && (getCloseDealMinInterval() != that.getCloseDealMinInterval())) {
      return false;
    }
    if (hasTradeOutLevelPercent() && (getTradeOutLevelPercent() != that.getTradeOutLevelPercent())) {
      return false;
    }
    // Enumeration constants are compared by reference, which is exact for Java enums.
    if (hasTradeOutMethod() && (getTradeOutMethod() != that.getTradeOutMethod())) {
      return false;
    }
    if (hasIsStpEnabled() && (getIsStpEnabled() != that.getIsStpEnabled())) {
      return false;
    }
    if (hasIsRolloverCommissionOverWeekendEnabled() && (getIsRolloverCommissionOverWeekendEnabled() != that.getIsRolloverCommissionOverWeekendEnabled())) {
      return false;
    }
    if (hasRolloverCommissionMethod() && (getRolloverCommissionMethod() != that.getRolloverCommissionMethod())) {
      return false;
    }
    if (hasRolloverCommissionHighRatePercent() && (getRolloverCommissionHighRatePercent() != that.getRolloverCommissionHighRatePercent())) {
      return false;
    }
    if (hasRolloverCommissionLowRatePercent() && (getRolloverCommissionLowRatePercent() != that.getRolloverCommissionLowRatePercent())) {
      return false;
    }
    if (hasRolloverCommissionHighVolumeDefault() && (getRolloverCommissionHighVolumeDefault() != that.getRolloverCommissionHighVolumeDefault())) {
      return false;
    }
    if (hasLimitPriceMinPercent() && (getLimitPriceMinPercent() != that.getLimitPriceMinPercent())) {
      return false;
    }
    if (hasLimitPriceMaxPercent() && (getLimitPriceMaxPercent() != that.getLimitPriceMaxPercent())) {
      return false;
    }
    if (hasStopPriceMinPercent() && (getStopPriceMinPercent() != that.getStopPriceMinPercent())) {
      return false;
    }
    if (hasStopPriceMaxPercent() && (getStopPriceMaxPercent() != that.getStopPriceMaxPercent())) {
      return false;
    }
    if (hasEquityAlertLevel1() && (getEquityAlertLevel1() != that.getEquityAlertLevel1())) {
      return false;
    }
    if (hasEquityAlertLevel2() && (getEquityAlertLevel2() != that.getEquityAlertLevel2())) {
      return false;
    }
    if (hasEquityAlertLevel3() && (getEquityAlertLevel3() != that.getEquityAlertLevel3())) {
      return false;
    }
    return true;
  }
  
  /**
   * Makes that hold the same present fields as this, field by field: a present field is written
   * into the target and an absent one is cleared there. Fields cleared this way keep their old
   * stored values but become invisible, so the result equals this under equals. The target must
   * not be null.
   */
  public void copyTo(UserSettings that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Copying onto itself must be skipped: that.useBrokerId() would clear the very UUID that
    // getBrokerId() is about to copy from.
    if (this == that)
      return;
    // useBrokerId on the target resets or allocates the target's identifier, from the target's own
    // pool, and sets its bit; the source identifier then writes its contents into it.
    if (hasBrokerId())
      getBrokerId().copyTo(that.useBrokerId());
    else
      that.clearBrokerId();
    if (hasBusinessUnitId())
      getBusinessUnitId().copyTo(that.useBusinessUnitId());
    else
      that.clearBusinessUnitId();
    if (hasUserGroupId())
      getUserGroupId().copyTo(that.useUserGroupId());
    else
      that.clearUserGroupId();
    if (hasUserId())
      getUserId().copyTo(that.useUserId());
    else
      that.clearUserId();
    if (hasBrokerTradingSettingsId())
      getBrokerTradingSettingsId().copyTo(that.useBrokerTradingSettingsId());
    else
      that.clearBrokerTradingSettingsId();
    if (hasBusinessUnitTradingSettingsId())
      getBusinessUnitTradingSettingsId().copyTo(that.useBusinessUnitTradingSettingsId());
    else
      that.clearBusinessUnitTradingSettingsId();
    if (hasUserGroupTradingSettingsId())
      getUserGroupTradingSettingsId().copyTo(that.useUserGroupTradingSettingsId());
    else
      that.clearUserGroupTradingSettingsId();
    if (hasUserTradingSettingsId())
      getUserTradingSettingsId().copyTo(that.useUserTradingSettingsId());
    else
      that.clearUserTradingSettingsId();
    // Scalars go through the setters, which set the target's bit along with the value.
    if (hasDealTimeToLive())
      that.setDealTimeToLive(getDealTimeToLive());
    else
      that.clearDealTimeToLive();
    if (hasTakeProfitMinPercent())
      that.setTakeProfitMinPercent(getTakeProfitMinPercent());
    else
      that.clearTakeProfitMinPercent();
    if (hasTakeProfitMaxPercent())
      that.setTakeProfitMaxPercent(getTakeProfitMaxPercent());
    else
      that.clearTakeProfitMaxPercent();
    if (hasStopLossMinPercent())
      that.setStopLossMinPercent(getStopLossMinPercent());
    else
      that.clearStopLossMinPercent();
    if (hasStopLossMaxPercent())
      that.setStopLossMaxPercent(getStopLossMaxPercent());
    else
      that.clearStopLossMaxPercent();
    if (hasCloseDealMinInterval())
      that.setCloseDealMinInterval(getCloseDealMinInterval());
    else
      that.clearCloseDealMinInterval();
    if (hasTradeOutLevelPercent())
      that.setTradeOutLevelPercent(getTradeOutLevelPercent());
    else
      that.clearTradeOutLevelPercent();
    // setTradeOutMethod throws on null, so this step needs a present TradeOutMethod to hold a
    // constant.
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
    if (hasLimitPriceMinPercent())
      that.setLimitPriceMinPercent(getLimitPriceMinPercent());
    else
      that.clearLimitPriceMinPercent();
    if (hasLimitPriceMaxPercent())
      that.setLimitPriceMaxPercent(getLimitPriceMaxPercent());
    else
      that.clearLimitPriceMaxPercent();
    if (hasStopPriceMinPercent())
      that.setStopPriceMinPercent(getStopPriceMinPercent());
    else
      that.clearStopPriceMinPercent();
    if (hasStopPriceMaxPercent())
      that.setStopPriceMaxPercent(getStopPriceMaxPercent());
    else
      that.clearStopPriceMaxPercent();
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
  }
  
  /**
   * True when every required field is present and every present identifier is itself complete.
   */
  public boolean isInitialized() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // 536870671 is all 29 field bits (536870911) minus 240, the bits for the four optional
    // trading-settings identifiers. This one test therefore covers the four required identifiers
    // and all twenty-one scalars.
    if ((__BitMask0 & 536870671L) != 536870671L) {
      return false;
    }
    // The bits of the four required identifiers were just confirmed, so they are dereferenced
    // without a has check.
    if (!_BrokerId.isInitialized()) {
      return false;
    }
    if (!_BusinessUnitId.isInitialized()) {
      return false;
    }
    if (!_UserGroupId.isInitialized()) {
      return false;
    }
    if (!_UserId.isInitialized()) {
      return false;
    }
    // Optional identifiers are validated only when present; an absent one never makes the message
    // incomplete.
    if (hasBrokerTradingSettingsId() && !_BrokerTradingSettingsId.isInitialized()) {
      return false;
    }
    if (hasBusinessUnitTradingSettingsId() && !_BusinessUnitTradingSettingsId.isInitialized()) {
      return false;
    }
    if (hasUserGroupTradingSettingsId() && !_UserGroupTradingSettingsId.isInitialized()) {
      return false;
    }
    if (hasUserTradingSettingsId() && !_UserTradingSettingsId.isInitialized()) {
      return false;
    }
    return true;
  }
  
  /**
   * Names the first missing piece, or returns null when the message is complete. Required
   * identifiers are checked first, then present optional identifiers, then scalars in field order.
   * A gap inside an identifier is reported as a path such as BrokerId->x, where x is what that
   * UUID's own notInitializedField returned.
   */
  public java.lang.String notInitializedField() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (!hasBrokerId())
      return "BrokerId";
    // Reached only when BrokerId is present, so _BrokerId is allocated.
    String result = _BrokerId.notInitializedField();
    if (result != null)
      return "BrokerId->" + result;
    if (!hasBusinessUnitId())
      return "BusinessUnitId";
    result = _BusinessUnitId.notInitializedField();
    if (result != null)
      return "BusinessUnitId->" + result;
    if (!hasUserGroupId())
      return "UserGroupId";
    result = _UserGroupId.notInitializedField();
    if (result != null)
      return "UserGroupId->" + result;
    if (!hasUserId())
      return "UserId";
    result = _UserId.notInitializedField();
    if (result != null)
      return "UserId->" + result;
    // An optional identifier is never reported as missing; only an incomplete one that is present
    // is reported.
    if (hasBrokerTradingSettingsId()) {
      result = _BrokerTradingSettingsId.notInitializedField();
      if (result != null)
        return "BrokerTradingSettingsId->" + result;
    }
    if (hasBusinessUnitTradingSettingsId()) {
      result = _BusinessUnitTradingSettingsId.notInitializedField();
      if (result != null)
        return "BusinessUnitTradingSettingsId->" + result;
    }
    if (hasUserGroupTradingSettingsId()) {
      result = _UserGroupTradingSettingsId.notInitializedField();
      if (result != null)
        return "UserGroupTradingSettingsId->" + result;
    }
    if (hasUserTradingSettingsId()) {
      result = _UserTradingSettingsId.notInitializedField();
      if (result != null)
        return "UserTradingSettingsId->" + result;
    }
    // From here each check covers one required scalar, in the same order as the bits.
    if (!hasDealTimeToLive())
      return "DealTimeToLive";
    if (!hasTakeProfitMinPercent())
      return "TakeProfitMinPercent";
    if (!hasTakeProfitMaxPercent())
      return "TakeProfitMaxPercent";
    if (!hasStopLossMinPercent())
      return "StopLossMinPercent";
    if (!hasStopLossMaxPercent())
      return "StopLossMaxPercent";
    if (!hasCloseDealMinInterval())
      return "CloseDealMinInterval";
    if (!hasTradeOutLevelPercent())
      return "TradeOutLevelPercent";
    if (!hasTradeOutMethod())
      return "TradeOutMethod";
    if (!hasIsStpEnabled())
      return "IsStpEnabled";
    if (!hasIsRolloverCommissionOverWeekendEnabled())
      return "IsRolloverCommissionOverWeekendEnabled";
    if (!hasRolloverCommissionMethod())
      return "RolloverCommissionMethod";
    if (!hasRolloverCommissionHighRatePercent())
      return "RolloverCommissionHighRatePercent";
    if (!hasRolloverCommissionLowRatePercent())
      return "RolloverCommissionLowRatePercent";
    if (!hasRolloverCommissionHighVolumeDefault())
      return "RolloverCommissionHighVolumeDefault";
    if (!hasLimitPriceMinPercent())
      return "LimitPriceMinPercent";
    if (!hasLimitPriceMaxPercent())
      return "LimitPriceMaxPercent";
    if (!hasStopPriceMinPercent())
      return "StopPriceMinPercent";
    if (!hasStopPriceMaxPercent())
      return "StopPriceMaxPercent";
    if (!hasEquityAlertLevel1())
      return "EquityAlertLevel1";
    if (!hasEquityAlertLevel2())
      return "EquityAlertLevel2";
    if (!hasEquityAlertLevel3())
      return "EquityAlertLevel3";
    // null signals a complete message. computeEncodedSize uses this result as the exception
    // message when isInitialized is false.
    return null;
  }
  
  /**
   * Resets the message for reuse: every presence bit goes to zero, and allocated identifiers are
   * emptied but kept. Scalar and enumeration fields keep their values, hidden behind the zeroed
   * mask. Unlike the accessors, it carries no use-after-free assertion.
   */
  public void clear() {
    __BitMask0 = 0L;
    // The null checks are needed because an identifier is allocated only on its first use call.
    if (_BrokerId != null)
      _BrokerId.clear();
    if (_BusinessUnitId != null)
      _BusinessUnitId.clear();
    if (_UserGroupId != null)
      _UserGroupId.clear();
    if (_UserId != null)
      _UserId.clear();
    if (_BrokerTradingSettingsId != null)
      _BrokerTradingSettingsId.clear();
    if (_BusinessUnitTradingSettingsId != null)
      _BusinessUnitTradingSettingsId.clear();
    if (_UserGroupTradingSettingsId != null)
      _UserGroupTradingSettingsId.clear();
    if (_UserTradingSettingsId != null)
      _UserTradingSettingsId.clear();
  }
  
  /**
   * Gives every allocated identifier back to the pool when there is one, and drops the references,
   * so the next use call on each field obtains a fresh object. The presence mask is not touched,
   * and there is no use-after-free assertion.
   */
  public void destroy() {
    if (_BrokerId != null) {
      if (__Creator != null)
        __Creator.checkInUUID(_BrokerId);
      // Nulling the reference leaves this object holding no UUID it has returned to the pool.
      _BrokerId = null;
    }
    if (_BusinessUnitId != null) {
      if (__Creator != null)
        __Creator.checkInUUID(_BusinessUnitId);
      _BusinessUnitId = null;
    }
    if (_UserGroupId != null) {
      if (__Creator != null)
        __Creator.checkInUUID(_UserGroupId);
      _UserGroupId = null;
    }
    if (_UserId != null) {
      if (__Creator != null)
        __Creator.checkInUUID(_UserId);
      _UserId = null;
    }
    if (_BrokerTradingSettingsId != null) {
      if (__Creator != null)
        __Creator.checkInUUID(_BrokerTradingSettingsId);
      _BrokerTradingSettingsId = null;
    }
    if (_BusinessUnitTradingSettingsId != null) {
      if (__Creator != null)
        __Creator.checkInUUID(_BusinessUnitTradingSettingsId);
      _BusinessUnitTradingSettingsId = null;
    }
    if (_UserGroupTradingSettingsId != null) {
      if (__Creator != null)
        __Creator.checkInUUID(_UserGroupTradingSettingsId);
      _UserGroupTradingSettingsId = null;
    }
    if (_UserTradingSettingsId != null) {
      if (__Creator != null)
        __Creator.checkInUUID(_UserTradingSettingsId);
      _UserTradingSettingsId = null;
    }
  }
  
  /**
   * Returns the byte length of the body that writeTo produces, without the length prefix that
   * writeDelimitedTo adds. It throws IllegalStateException naming the first missing field when the
   * message is incomplete, which is what lets the sizing below count every required field without
   * checking its bit.
   */
  @Override
  public int computeEncodedSize() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (!isInitialized()) {
      throw new java.lang.IllegalStateException(notInitializedField());
    }
    int size = 0;
    // Each tag below 128 is counted as one byte. Each identifier is then counted as a length
    // prefix plus its body, matching writeTo, which writes identifiers delimited.
    size += 1;
    {
      // fieldSize is the identifier's body length, and computeUInt32Size gives the bytes needed to
      // write that length as its prefix.
      int fieldSize = _BrokerId.computeEncodedSize();
      size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    size += 1;
    {
      int fieldSize = _BusinessUnitId.computeEncodedSize();
      size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    size += 1;
    {
      int fieldSize = _UserGroupId.computeEncodedSize();
      size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    size += 1;
    {
      int fieldSize = _UserId.computeEncodedSize();
      size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    // Optional identifiers add their tag, prefix and body only when their bit is set, the same
    // test writeTo applies.
    if ((__BitMask0 & 16L) == 16L) {
      size += 1;
      int fieldSize = _BrokerTradingSettingsId.computeEncodedSize();
      size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((__BitMask0 & 32L) == 32L) {
      size += 1;
      int fieldSize = _BusinessUnitTradingSettingsId.computeEncodedSize();
      size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((__BitMask0 & 64L) == 64L) {
      size += 1;
      int fieldSize = _UserGroupTradingSettingsId.computeEncodedSize();
      size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((__BitMask0 & 128L) == 128L) {
      size += 1;
      int fieldSize = _UserTradingSettingsId.computeEncodedSize();
      size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    // Each scalar adds one tag byte plus the size computeUInt64Size reports for its value,
    // matching the writeUInt64 call in writeTo.
    size += 1;
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_DealTimeToLive);
    size += 1;
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_TakeProfitMinPercent);
    size += 1;
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_TakeProfitMaxPercent);
    size += 1;
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_StopLossMinPercent);
    size += 1;
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_StopLossMaxPercent);
    size += 1;
    // The int field is sized with the 32-bit routine, matching writeUInt32 in writeTo.
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(_CloseDealMinInterval);
    size += 1;
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_TradeOutLevelPercent);
    // From tag 128 onward each tag is counted as two bytes rather than one.
    size += 2;
    // Enumerations are sized, and later written, by their protocol number.
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(_TradeOutMethod.getNumber());
    // Each boolean costs 3 bytes: 2 for its tag (136 or 144) and 1 for the raw byte that writeTo
    // emits through writeByte.
    size += 2;
    size += 1;
    size += 2;
    size += 1;
    size += 2;
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(_RolloverCommissionMethod.getNumber());
    size += 2;
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_RolloverCommissionHighRatePercent);
    size += 2;
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_RolloverCommissionLowRatePercent);
    size += 2;
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_RolloverCommissionHighVolumeDefault);
    size += 2;
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_LimitPriceMinPercent);
    size += 2;
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_LimitPriceMaxPercent);
    size += 2;
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_StopPriceMinPercent);
    size += 2;
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_StopPriceMaxPercent);
    size += 2;
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_EquityAlertLevel1);
    size += 2;
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_EquityAlertLevel2);
    size += 2;
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_EquityAlertLevel3);
    return size;
  }
  
  /**
   * Reads one length-prefixed message. It returns false without touching this object when the
   * first byte read is -1, and otherwise reads the whole body and returns true.
   */
  @Override
  public boolean readDelimitedFrom(lansaren.tradingserver.protocol.ProtocolReader reader) throws java.io.IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (reader == null) {
      throw new java.lang.IllegalArgumentException("reader");
    }
    // The first byte is read on its own so that -1 can be told apart from a message; it is then
    // handed to readRawUInt32 as the start of the length.
    int firstByte = reader.readRawByte();
    if (firstByte == -1)
      return false;
    int size = reader.readRawUInt32((byte) firstByte);
    // Confines readFrom to the size bytes of this message. The previous limit is returned and
    // restored afterwards, and identifiers inside readFrom are read through this same push-and-pop
    // sequence.
    int oldByteLimit = reader.pushByteLimit(size);
    readFrom(reader);
    // If readFrom throws, this line is skipped and the pushed limit stays on the reader.
    reader.popByteLimit(oldByteLimit);
    return true;
  }
  
  /**
   * Decodes tag-value pairs until readTag returns 0, storing each value and setting its bit. It
   * does not clear first, so fields absent from the input keep the presence and values the object
   * already had; call clear beforehand for a fresh decode. A repeated tag overwrites the earlier
   * value, and no isInitialized check is made, so required fields may still be missing afterwards.
   */
  @Override
  public void readFrom(lansaren.tradingserver.protocol.ProtocolReader reader) throws java.io.IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (reader == null) {
      throw new java.lang.IllegalArgumentException("reader");
    }
    boolean done = false;
    while (!done) {
      // Tags follow the pattern 8 × field position + 2 for nested identifiers (10 for position 1)
      // and 8 × position for scalars (72 for position 9), the same values writeTo emits.
      int number = reader.readTag();
      switch(number) {
        case 0: {
          done = true;
          break;
        }
        case 10: {
          // useBrokerId resets or allocates the identifier before it reads its own length-prefixed
          // body; use has already set the bit, so setting it again below changes nothing.
          useBrokerId().readDelimitedFrom(reader);
          __BitMask0 |= 1L;
          break;
        }
        case 18: {
          useBusinessUnitId().readDelimitedFrom(reader);
          __BitMask0 |= 2L;
          break;
        }
        case 26: {
          useUserGroupId().readDelimitedFrom(reader);
          __BitMask0 |= 4L;
          break;
        }
        case 34: {
          useUserId().readDelimitedFrom(reader);
          __BitMask0 |= 8L;
          break;
        }
        case 42: {
          useBrokerTradingSettingsId().readDelimitedFrom(reader);
          __BitMask0 |= 16L;
          break;
        }
        case 50: {
          useBusinessUnitTradingSettingsId().readDelimitedFrom(reader);
          __BitMask0 |= 32L;
          break;
        }
        case 58: {
          useUserGroupTradingSettingsId().readDelimitedFrom(reader);
          __BitMask0 |= 64L;
          break;
        }
        case 66: {
          useUserTradingSettingsId().readDelimitedFrom(reader);
          __BitMask0 |= 128L;
          break;
        }
        case 72: {
          // The value goes into the field directly, bypassing setDealTimeToLive, so the bit is set
          // by hand.
          _DealTimeToLive = reader.readUInt64();
          __BitMask0 |= 256L;
          break;
        }
        case 80: {
          _TakeProfitMinPercent = reader.readUInt64();
          __BitMask0 |= 512L;
          break;
        }
        case 88: {
          _TakeProfitMaxPercent = reader.readUInt64();
          __BitMask0 |= 1024L;
          break;
        }
        case 96: {
          _StopLossMinPercent = reader.readUInt64();
          __BitMask0 |= 2048L;
          break;
        }
        case 104: {
          _StopLossMaxPercent = reader.readUInt64();
          __BitMask0 |= 4096L;
          break;
        }
        case 112: {
          // The readUInt32 result is stored in the one int-typed field.
          _CloseDealMinInterval = reader.readUInt32();
          __BitMask0 |= 8192L;
          break;
        }
        case 120: {
          _TradeOutLevelPercent = reader.readUInt64();
          __BitMask0 |= 16384L;
          break;
        }
        case 128: {
          // The wire number is mapped back to a constant. A null from valueOf becomes an
          // IllegalStateException before the bit is set, leaving the field null.
          int value = reader.readUInt32();
          _TradeOutMethod = lansaren.tradingserver.protocol.common.TradeOutMethodCode.valueOf(value);
          if (_TradeOutMethod == null) {
            throw new java.lang.IllegalStateException("Enumeration 'TradeOutMethodCode' does not have value " + value);
          }
          __BitMask0 |= 32768L;
          break;
        }
        case 136: {
          // readBoolean pairs with the single byte written by writeByte in writeTo.
          _IsStpEnabled = reader.readBoolean();
          __BitMask0 |= 65536L;
          break;
        }
        case 144: {
          _IsRolloverCommissionOverWeekendEnabled = reader.readBoolean();
          __BitMask0 |= 131072L;
          break;
        }
        case 152: {
          int value = reader.readUInt32();
          _RolloverCommissionMethod = lansaren.tradingserver.protocol.common.RolloverCommissionMethodCode.valueOf(value);
          if (_RolloverCommissionMethod == null) {
            throw new java.lang.IllegalStateException("Enumeration 'RolloverCommissionMethodCode' does not have value " + value);
          }
          __BitMask0 |= 262144L;
          break;
        }
        case 160: {
          _RolloverCommissionHighRatePercent = reader.readUInt64();
          __BitMask0 |= 524288L;
          break;
        }
        case 168: {
          _RolloverCommissionLowRatePercent = reader.readUInt64();
          __BitMask0 |= 1048576L;
          break;
        }
        case 176: {
          _RolloverCommissionHighVolumeDefault = reader.readUInt64();
          __BitMask0 |= 2097152L;
          break;
        }
        case 184: {
          _LimitPriceMinPercent = reader.readUInt64();
          __BitMask0 |= 4194304L;
          break;
        }
        case 192: {
          _LimitPriceMaxPercent = reader.readUInt64();
          __BitMask0 |= 8388608L;
          break;
        }
        case 200: {
          _StopPriceMinPercent = reader.readUInt64();
          __BitMask0 |= 16777216L;
          break;
        }
        case 208: {
          _StopPriceMaxPercent = reader.readUInt64();
          __BitMask0 |= 33554432L;
          break;
        }
        case 216: {
          _EquityAlertLevel1 = reader.readUInt64();
          __BitMask0 |= 67108864L;
          break;
        }
        case 224: {
          _EquityAlertLevel2 = reader.readUInt64();
          __BitMask0 |= 134217728L;
          break;
        }
        case 232: {
          _EquityAlertLevel3 = reader.readUInt64();
          __BitMask0 |= 268435456L;
          break;
        }
        // Any tag not listed, including a known field position arriving with a different wire
        // kind, aborts decoding with IllegalStateException; fields already read stay set.
        default: {
          throw new java.lang.IllegalStateException("Message does not contain a field with specified tag.");
        }
      }
    }
  }
  
  /**
   * Writes the message with its length prefix and then flushes the writer, so buffered bytes are
   * pushed out together with it.
   */
  @Override
  public void writeDelimitedToAndFlush(lansaren.tradingserver.protocol.ProtocolWriter writer) throws java.io.IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    writeDelimitedTo(writer);
    writer.flush();
  }
  
  /**
   * Writes the body length as a 32-bit value, followed by the body. computeEncodedSize runs first
   * and throws on an incomplete message before anything is written, so a failed call emits
   * nothing.
   */
  @Override
  public void writeDelimitedTo(lansaren.tradingserver.protocol.ProtocolWriter writer) throws java.io.IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (writer == null) {
      throw new java.lang.IllegalArgumentException("writer");
    }
    int size = computeEncodedSize();
    writer.writeUInt32(size);
    writeTo(writer);
  }
  
  /**
   * Emits the body only: required fields unconditionally and optional identifiers when their bits
   * are set, in ascending tag order. Called directly, without writeDelimitedTo, it makes no
   * completeness check of its own.
   */
  @Override
  public void writeTo(lansaren.tradingserver.protocol.ProtocolWriter writer) throws java.io.IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (writer == null) {
      throw new java.lang.IllegalArgumentException("writer");
    }
    // Each identifier follows its tag with its own length-prefixed body.
    writer.writeUInt32(10);
    _BrokerId.writeDelimitedTo(writer);
    writer.writeUInt32(18);
    _BusinessUnitId.writeDelimitedTo(writer);
    writer.writeUInt32(26);
    _UserGroupId.writeDelimitedTo(writer);
    writer.writeUInt32(34);
    _UserId.writeDelimitedTo(writer);
    // Optional identifiers use the same bit test as computeEncodedSize, so the announced length
    // matches the bytes written.
    if ((__BitMask0 & 16L) == 16L) {
      writer.writeUInt32(42);
      _BrokerTradingSettingsId.writeDelimitedTo(writer);
    }
    if ((__BitMask0 & 32L) == 32L) {
      writer.writeUInt32(50);
      _BusinessUnitTradingSettingsId.writeDelimitedTo(writer);
    }
    if ((__BitMask0 & 64L) == 64L) {
      writer.writeUInt32(58);
      _UserGroupTradingSettingsId.writeDelimitedTo(writer);
    }
    if ((__BitMask0 & 128L) == 128L) {
      writer.writeUInt32(66);
      _UserTradingSettingsId.writeDelimitedTo(writer);
    }
    writer.writeUInt32(72);
    writer.writeUInt64(_DealTimeToLive);
    writer.writeUInt32(80);
    writer.writeUInt64(_TakeProfitMinPercent);
    writer.writeUInt32(88);
    writer.writeUInt64(_TakeProfitMaxPercent);
    writer.writeUInt32(96);
    writer.writeUInt64(_StopLossMinPercent);
    writer.writeUInt32(104);
    writer.writeUInt64(_StopLossMaxPercent);
    writer.writeUInt32(112);
    writer.writeUInt32(_CloseDealMinInterval);
    writer.writeUInt32(120);
    writer.writeUInt64(_TradeOutLevelPercent);
    writer.writeUInt32(128);
    // Enumerations are written by protocol number, and readFrom maps the number back with valueOf.
    writer.writeUInt32(_TradeOutMethod.getNumber());
    writer.writeUInt32(136);
    // Booleans go out as one raw byte, 1 or 0, counted as 1 byte in computeEncodedSize and read
    // back with readBoolean.
    writer.writeByte(_IsStpEnabled ? (byte) 1 : 0);
    writer.writeUInt32(144);
    writer.writeByte(_IsRolloverCommissionOverWeekendEnabled ? (byte) 1 : 0);
    writer.writeUInt32(152);
    writer.writeUInt32(_RolloverCommissionMethod.getNumber());
    writer.writeUInt32(160);
    writer.writeUInt64(_RolloverCommissionHighRatePercent);
    writer.writeUInt32(168);
    writer.writeUInt64(_RolloverCommissionLowRatePercent);
    writer.writeUInt32(176);
    writer.writeUInt64(_RolloverCommissionHighVolumeDefault);
    writer.writeUInt32(184);
    writer.writeUInt64(_LimitPriceMinPercent);
    writer.writeUInt32(192);
    writer.writeUInt64(_LimitPriceMaxPercent);
    writer.writeUInt32(200);
    writer.writeUInt64(_StopPriceMinPercent);
    writer.writeUInt32(208);
    writer.writeUInt64(_StopPriceMaxPercent);
    writer.writeUInt32(216);
    writer.writeUInt64(_EquityAlertLevel1);
    writer.writeUInt32(224);
    writer.writeUInt64(_EquityAlertLevel2);
    writer.writeUInt32(232);
    writer.writeUInt64(_EquityAlertLevel3);
  }
  
  /**
   * Builds a readable form that lists only present fields as name = value pairs inside braces; an
   * empty message gives "{ }".
   */
  @Override
  public java.lang.String toString() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    java.lang.StringBuilder builder = new java.lang.StringBuilder();
    builder.append("{");
    if (hasBrokerId()) {
      builder.append(" BrokerId = ");
      // Nested identifiers print through their own toString.
      builder.append(_BrokerId.toString());
    }
    if (hasBusinessUnitId()) {
      builder.append(" BusinessUnitId = ");
      builder.append(_BusinessUnitId.toString());
    }
    if (hasUserGroupId()) {
      builder.append(" UserGroupId = ");
      builder.append(_UserGroupId.toString());
    }
    if (hasUserId()) {
      builder.append(" UserId = ");
      builder.append(_UserId.toString());
    }
    if (hasBrokerTradingSettingsId()) {
      builder.append(" BrokerTradingSettingsId = ");
      builder.append(_BrokerTradingSettingsId.toString());
    }
    if (hasBusinessUnitTradingSettingsId()) {
      builder.append(" BusinessUnitTradingSettingsId = ");
      builder.append(_BusinessUnitTradingSettingsId.toString());
    }
    if (hasUserGroupTradingSettingsId()) {
      builder.append(" UserGroupTradingSettingsId = ");
      builder.append(_UserGroupTradingSettingsId.toString());
    }
    if (hasUserTradingSettingsId()) {
      builder.append(" UserTradingSettingsId = ");
      builder.append(_UserTradingSettingsId.toString());
    }
    if (hasDealTimeToLive()) {
      builder.append(" DealTimeToLive = ");
      builder.append(_DealTimeToLive);
    }
    if (hasTakeProfitMinPercent()) {
      builder.append(" TakeProfitMinPercent = ");
      builder.append(_TakeProfitMinPercent);
    }
    if (hasTakeProfitMaxPercent()) {
      builder.append(" TakeProfitMaxPercent = ");
      builder.append(_TakeProfitMaxPercent);
    }
    if (hasStopLossMinPercent()) {
      builder.append(" StopLossMinPercent = ");
      builder.append(_StopLossMinPercent);
    }
    if (hasStopLossMaxPercent()) {
      builder.append(" StopLossMaxPercent = ");
      builder.append(_StopLossMaxPercent);
    }
    if (hasCloseDealMinInterval()) {
      builder.append(" CloseDealMinInterval = ");
      builder.append(_CloseDealMinInterval);
    }
    if (hasTradeOutLevelPercent()) {
      builder.append(" TradeOutLevelPercent = ");
      builder.append(_TradeOutLevelPercent);
    }
    if (hasTradeOutMethod()) {
      builder.append(" TradeOutMethod = ");
      // Enumerations are appended through their toString.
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
    if (hasLimitPriceMinPercent()) {
      builder.append(" LimitPriceMinPercent = ");
      builder.append(_LimitPriceMinPercent);
    }
    if (hasLimitPriceMaxPercent()) {
      builder.append(" LimitPriceMaxPercent = ");
      builder.append(_LimitPriceMaxPercent);
    }
    if (hasStopPriceMinPercent()) {
      builder.append(" StopPriceMinPercent = ");
      builder.append(_StopPriceMinPercent);
    }
    if (hasStopPriceMaxPercent()) {
      builder.append(" StopPriceMaxPercent = ");
      builder.append(_StopPriceMaxPercent);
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
    builder.append(" }");
    return builder.toString();
  }
  
  /**
   * Returns a new message with the same present fields, taken from this object's pool when it has
   * one and constructed otherwise. Its identifiers are separate objects, filled by copyTo.
   */
  public UserSettings duplicate() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Whatever the checked-out instance held before, copyTo sets or clears each of the 29 presence
    // bits, so none of its earlier state stays visible.
    UserSettings copy = __Creator != null ? __Creator.checkOutUserSettings() : new UserSettings();
    copyTo(copy);
    return copy;
  }
  
  /**
   * Writes the same layout as toString into a GFLogEntry instead of a StringBuilder, with no
   * intermediate String; identifiers are passed as objects for the entry to format.
   */
  @Override
  public void appendTo(org.gflogger.GFLogEntry builder) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    builder.append("{");
    if (hasBrokerId()) {
      builder.append(" BrokerId = ");
      // The UUID itself is passed, not its toString, so the log entry formats it.
      builder.append(_BrokerId);
    }
    if (hasBusinessUnitId()) {
      builder.append(" BusinessUnitId = ");
      builder.append(_BusinessUnitId);
    }
    if (hasUserGroupId()) {
      builder.append(" UserGroupId = ");
      builder.append(_UserGroupId);
    }
    if (hasUserId()) {
      builder.append(" UserId = ");
      builder.append(_UserId);
    }
    if (hasBrokerTradingSettingsId()) {
      builder.append(" BrokerTradingSettingsId = ");
      builder.append(_BrokerTradingSettingsId);
    }
    if (hasBusinessUnitTradingSettingsId()) {
      builder.append(" BusinessUnitTradingSettingsId = ");
      builder.append(_BusinessUnitTradingSettingsId);
    }
    if (hasUserGroupTradingSettingsId()) {
      builder.append(" UserGroupTradingSettingsId = ");
      builder.append(_UserGroupTradingSettingsId);
    }
    if (hasUserTradingSettingsId()) {
      builder.append(" UserTradingSettingsId = ");
      builder.append(_UserTradingSettingsId);
    }
    if (hasDealTimeToLive()) {
      builder.append(" DealTimeToLive = ");
      builder.append(_DealTimeToLive);
    }
    if (hasTakeProfitMinPercent()) {
      builder.append(" TakeProfitMinPercent = ");
      builder.append(_TakeProfitMinPercent);
    }
    if (hasTakeProfitMaxPercent()) {
      builder.append(" TakeProfitMaxPercent = ");
      builder.append(_TakeProfitMaxPercent);
    }
    if (hasStopLossMinPercent()) {
      builder.append(" StopLossMinPercent = ");
      builder.append(_StopLossMinPercent);
    }
    if (hasStopLossMaxPercent()) {
      builder.append(" StopLossMaxPercent = ");
      builder.append(_StopLossMaxPercent);
    }
    if (hasCloseDealMinInterval()) {
      builder.append(" CloseDealMinInterval = ");
      builder.append(_CloseDealMinInterval);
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
    if (hasLimitPriceMinPercent()) {
      builder.append(" LimitPriceMinPercent = ");
      builder.append(_LimitPriceMinPercent);
    }
    if (hasLimitPriceMaxPercent()) {
      builder.append(" LimitPriceMaxPercent = ");
      builder.append(_LimitPriceMaxPercent);
    }
    if (hasStopPriceMinPercent()) {
      builder.append(" StopPriceMinPercent = ");
      builder.append(_StopPriceMinPercent);
    }
    if (hasStopPriceMaxPercent()) {
      builder.append(" StopPriceMaxPercent = ");
      builder.append(_StopPriceMaxPercent);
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
    // The closing brace matches toString, so both forms read alike.
    builder.append(" }");
  }
}
