/*
 * Holds one user's settings record and moves it to and from a ProtocolReader or ProtocolWriter as
 * tagged, length-prefixed fields. The record is a UUID, twelve numeric limits and a repeated list
 * of SecuritySettingsMessage entries. Presence of the thirteen singular fields is tracked as bits
 * in __BitMask0, while the list's presence is its element count. Nested UUID and
 * SecuritySettingsMessage objects come from the ExternalProtocol.Pool in __Creator when one is
 * set, are reused across clear() calls, and go back to the pool only in destroy(). Writing goes
 * through computeEncodedSize, which refuses to run until every singular field and every listed
 * element is initialized, and whose byte count must match exactly what writeTo emits.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;
import java.util.Arrays;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Every public method except clear and destroy starts with an assertion that a pooled instance
 * still holds a non-negative _slot, which guards against using a message after it has gone back to
 * its pool.
 */
public class UserSettingsMessage extends PoolableObject implements ProtocolMessage, Loggable {
    /**
     * Bit n marks singular field n as present, in declaration order: bit 0 is UserId, bits 1 to 8
     * are the take-profit, stop-loss, limit-price and stop-price bounds, bit 9 is
     * CloseDealMinimumInterval, and bits 10 to 12 are the three equity alert levels. Only the low
     * 13 bits are used, and the security-settings list is not tracked here.
     */
    private long __BitMask0;

    public boolean hasUserId() {
        // Unpooled messages (null __Creator) pass at once, and pooled ones must have a
        // non-negative _slot. Like every Java assert, this runs only when assertions are enabled,
        // so normal runs pay nothing for it.
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // The int constant 1 << 0 is widened to long before the AND, so this tests bit 0 of the
        // 64-bit mask.
        return (__BitMask0 & (1 << 0)) == (1 << 0);
    }

    public void clearUserId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Only the presence bit is dropped. The UUID object stays in _UserId, so a later useUserId
        // clears and reuses it instead of checking out another one.
        __BitMask0 &= ~(1L << 0);
    }

    /**
     * Marks UserId present and hands back an empty UUID for the caller to fill. An existing
     * instance is cleared in place; otherwise one is checked out of the pool, or constructed when
     * there is no pool. readFrom and copyTo both fill UserId this way.
     */
    public UUID useUserId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 0);
        if (_UserId != null)
            _UserId.clear();
        else {
            _UserId = (__Creator != null) ? __Creator.checkOutUUID() : new UUID();
        }
        return (_UserId);
    }

    /**
     * Returns the held object whatever the presence bit says. It is null before the first
     * useUserId, and after clearUserId it still returns the old, now-absent UUID.
     */
    public UUID getUserId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (_UserId);
    }

    public boolean hasTakeProfitMinimumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (__BitMask0 & (1 << 1)) == (1 << 1);
    }

    public void clearTakeProfitMinimumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Clearing only drops the bit and keeps the stored number, so a later
        // useTakeProfitMinimumPercent returns the previous value rather than zero.
        __BitMask0 &= ~(1L << 1);
    }

    /**
     * Marks the field present and returns whatever value is stored. On a fresh instance that is
     * zero; otherwise it is the last value set or read, since neither clear nor
     * clearTakeProfitMinimumPercent resets it.
     */
    public long useTakeProfitMinimumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 1);
        return (_TakeProfitMinimumPercent);
    }

    /**
     * Ignores the presence bit, so callers that care about absence must check
     * hasTakeProfitMinimumPercent first.
     */
    public long getTakeProfitMinimumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (_TakeProfitMinimumPercent);
    }

    public void setTakeProfitMinimumPercent(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Setting always marks the field present, even when the value is unchanged, so hashCode,
        // equals, copyTo and toString start taking it into account.
        __BitMask0 |= (1L << 1);
        _TakeProfitMinimumPercent = value;
    }

    public boolean hasTakeProfitMaximumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Bit 2 (value 4) marks the take-profit maximum; it follows the same has, clear, use, get
        // and set rules as the minimum on bit 1.
        return (__BitMask0 & (1 << 2)) == (1 << 2);
    }

    public void clearTakeProfitMaximumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 &= ~(1L << 2);
    }

    public long useTakeProfitMaximumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 2);
        return (_TakeProfitMaximumPercent);
    }

    public long getTakeProfitMaximumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (_TakeProfitMaximumPercent);
    }

    public void setTakeProfitMaximumPercent(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 2);
        _TakeProfitMaximumPercent = value;
    }

    public boolean hasStopLossMinimumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Bit 3 (value 8) marks the stop-loss minimum, and bit 4 (value 16) the stop-loss maximum
        // below.
        return (__BitMask0 & (1 << 3)) == (1 << 3);
    }

    public void clearStopLossMinimumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 &= ~(1L << 3);
    }

    public long useStopLossMinimumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 3);
        return (_StopLossMinimumPercent);
    }

    public long getStopLossMinimumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (_StopLossMinimumPercent);
    }

    public void setStopLossMinimumPercent(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 3);
        _StopLossMinimumPercent = value;
    }

    public boolean hasStopLossMaximumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (__BitMask0 & (1 << 4)) == (1 << 4);
    }

    public void clearStopLossMaximumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 &= ~(1L << 4);
    }

    public long useStopLossMaximumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 4);
        return (_StopLossMaximumPercent);
    }

    public long getStopLossMaximumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (_StopLossMaximumPercent);
    }

    public void setStopLossMaximumPercent(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 4);
        _StopLossMaximumPercent = value;
    }

    public boolean hasLimitPriceMinimumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // 1 << 5 is 32, so this tests the sixth bit of the mask, the limit-price minimum.
        return (__BitMask0 & (1 << 5)) == (1 << 5);
    }

    public void clearLimitPriceMinimumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 &= ~(1L << 5);
    }

    public long useLimitPriceMinimumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 5);
        return (_LimitPriceMinimumPercent);
    }

    public long getLimitPriceMinimumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (_LimitPriceMinimumPercent);
    }

    public void setLimitPriceMinimumPercent(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 5);
        _LimitPriceMinimumPercent = value;
    }

    public boolean hasLimitPriceMaximumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (__BitMask0 & (1 << 6)) == (1 << 6);
    }

    public void clearLimitPriceMaximumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 &= ~(1L << 6);
    }

    public long useLimitPriceMaximumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 6);
        return (_LimitPriceMaximumPercent);
    }

    public long getLimitPriceMaximumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (_LimitPriceMaximumPercent);
    }

    public void setLimitPriceMaximumPercent(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 6);
        _LimitPriceMaximumPercent = value;
    }

    public boolean hasStopPriceMinimumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Bit 7 (value 128) marks the stop-price minimum, and bit 8 (value 256) marks the
        // stop-price maximum.
        return (__BitMask0 & (1 << 7)) == (1 << 7);
    }

    public void clearStopPriceMinimumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 &= ~(1L << 7);
    }

    public long useStopPriceMinimumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 7);
        return (_StopPriceMinimumPercent);
    }

    public long getStopPriceMinimumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (_StopPriceMinimumPercent);
    }

    public void setStopPriceMinimumPercent(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 7);
        _StopPriceMinimumPercent = value;
    }

    public boolean hasStopPriceMaximumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (__BitMask0 & (1 << 8)) == (1 << 8);
    }

    public void clearStopPriceMaximumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 &= ~(1L << 8);
    }

    public long useStopPriceMaximumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 8);
        return (_StopPriceMaximumPercent);
    }

    public long getStopPriceMaximumPercent() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (_StopPriceMaximumPercent);
    }

    public void setStopPriceMaximumPercent(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 8);
        _StopPriceMaximumPercent = value;
    }

    public boolean hasCloseDealMinimumInterval() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (__BitMask0 & (1 << 9)) == (1 << 9);
    }

    public void clearCloseDealMinimumInterval() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 &= ~(1L << 9);
    }

    /**
     * This is the only int-valued setting. The codec reads and writes it with the 32-bit unsigned
     * calls, while every other number uses the 64-bit ones.
     */
    public int useCloseDealMinimumInterval() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 9);
        return (_CloseDealMinimumInterval);
    }

    public int getCloseDealMinimumInterval() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (_CloseDealMinimumInterval);
    }

    public void setCloseDealMinimumInterval(int value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 9);
        _CloseDealMinimumInterval = value;
    }

    public boolean hasEquityAlertLevel1() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Bit 10 (value 1024) is the first of the three equity alert bits; levels 2 and 3 use bits
        // 11 and 12.
        return (__BitMask0 & (1 << 10)) == (1 << 10);
    }

    public void clearEquityAlertLevel1() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 &= ~(1L << 10);
    }

    public long useEquityAlertLevel1() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 10);
        return (_EquityAlertLevel1);
    }

    public long getEquityAlertLevel1() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (_EquityAlertLevel1);
    }

    public void setEquityAlertLevel1(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 10);
        _EquityAlertLevel1 = value;
    }

    public boolean hasEquityAlertLevel2() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (__BitMask0 & (1 << 11)) == (1 << 11);
    }

    public void clearEquityAlertLevel2() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 &= ~(1L << 11);
    }

    public long useEquityAlertLevel2() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 11);
        return (_EquityAlertLevel2);
    }

    public long getEquityAlertLevel2() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (_EquityAlertLevel2);
    }

    public void setEquityAlertLevel2(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 11);
        _EquityAlertLevel2 = value;
    }

    public boolean hasEquityAlertLevel3() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (__BitMask0 & (1 << 12)) == (1 << 12);
    }

    public void clearEquityAlertLevel3() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 &= ~(1L << 12);
    }

    public long useEquityAlertLevel3() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 12);
        return (_EquityAlertLevel3);
    }

    public long getEquityAlertLevel3() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (_EquityAlertLevel3);
    }

    public void setEquityAlertLevel3(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= (1L << 12);
        _EquityAlertLevel3 = value;
    }

    /**
     * The list's presence is its element count, not a mask bit, so an empty list and an absent
     * list look the same.
     */
    public boolean hasSecuritySettings() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (_SecuritySettingsCount > 0);
    }

    public void clearSecuritySettings() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Only the first _SecuritySettingsCount slots are cleared. The element objects stay in the
        // array, so later appends reuse them rather than checking out new ones.
        for (int i = 0; i < _SecuritySettingsCount; ++i) {
            if (_SecuritySettingsData[i] != null)
                _SecuritySettingsData[i].clear();
        }
        _SecuritySettingsCount = 0;
    }

    public int getSecuritySettingsCount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return _SecuritySettingsCount;
    }

    /**
     * Changes the logical length without touching elements. Shrinking leaves objects in the slots
     * past the new count, and growing exposes whatever those slots held, possibly null, which
     * getSecuritySettings fills on demand.
     */
    public void setSecuritySettingsCount(int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Growth happens only when count exceeds capacity, and the new length is 1 + 16 * ((count
        // - 1) >> 3). From the initial 16 slots, count 17 gives 16 >> 3 = 2, so 33 slots; count 40
        // gives 39 >> 3 = 4, so 65 slots. Since capacity is at least 16, count is at least 17
        // here, and the result is never below count. Arrays.copyOf keeps the existing references.
        if (_SecuritySettingsData.length < count)
            _SecuritySettingsData = Arrays.copyOf(_SecuritySettingsData, 1 + 16 * ((count - 1) >> 3));
        _SecuritySettingsCount = count;
    }

    /**
     * Fills a null slot on demand with a pooled or new SecuritySettingsMessage, so the returned
     * element is never null. An index at or beyond the count throws IndexOutOfBoundsException, and
     * a negative index fails on the array access instead.
     */
    public SecuritySettingsMessage getSecuritySettings(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (index >= _SecuritySettingsCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        if (_SecuritySettingsData[index] == null) {
            _SecuritySettingsData[index] = (__Creator != null) ? __Creator.checkOutSecuritySettingsMessage() : new SecuritySettingsMessage();
        }
        return _SecuritySettingsData[index];
    }

    @Override
    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        int hash = 0;
        // Folds the 64-bit mask into 32 bits by XOR-ing its halves, so which fields are present
        // already shapes the hash.
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasUserId())
            hash ^= _UserId.hashCode();
        if (hasTakeProfitMinimumPercent())
            hash ^= (int)(_TakeProfitMinimumPercent ^ (_TakeProfitMinimumPercent >>> 32));
        if (hasTakeProfitMaximumPercent())
            hash ^= (int)(_TakeProfitMaximumPercent ^ (_TakeProfitMaximumPercent >>> 32));
        if (hasStopLossMinimumPercent())
            hash ^= (int)(_StopLossMinimumPercent ^ (_StopLossMinimumPercent >>> 32));
        if (hasStopLossMaximumPercent())
            hash ^= (int)(_StopLossMaximumPercent ^ (_StopLossMaximumPercent >>> 32));
        if (hasLimitPriceMinimumPercent())
            hash ^= (int)(_LimitPriceMinimumPercent ^ (_LimitPriceMinimumPercent >>> 32));
        if (hasLimitPriceMaximumPercent())
            hash ^= (int)(_LimitPriceMaximumPercent ^ (_LimitPriceMaximumPercent >>> 32));
        if (hasStopPriceMinimumPercent())
            hash ^= (int)(_StopPriceMinimumPercent ^ (_StopPriceMinimumPercent >>> 32));
        if (hasStopPriceMaximumPercent())
            hash ^= (int)(_StopPriceMaximumPercent ^ (_StopPriceMaximumPercent >>> 32));
        if (hasCloseDealMinimumInterval())
            hash ^= _CloseDealMinimumInterval;
        if (hasEquityAlertLevel1())
            hash ^= (int)(_EquityAlertLevel1 ^ (_EquityAlertLevel1 >>> 32));
        if (hasEquityAlertLevel2())
            hash ^= (int)(_EquityAlertLevel2 ^ (_EquityAlertLevel2 >>> 32));
        if (hasEquityAlertLevel3())
            hash ^= (int)(_EquityAlertLevel3 ^ (_EquityAlertLevel3 >>> 32));
        // Every element below the count is hashed. This relies on those slots being non-null,
        // which readFrom and copyTo ensure by going through getSecuritySettings.
        for (int i = 0; i < _SecuritySettingsCount; ++i)
            hash ^= _SecuritySettingsData[i].hashCode();
        return hash;
    }

    @Override
    public boolean equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Any object that is not a UserSettingsMessage, including null, is unequal; otherwise the
        // typed overload decides.
        return (that != null && that instanceof UserSettingsMessage)
            ? equals((UserSettingsMessage)that)
            : false;
    }

    public boolean equals(UserSettingsMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (that == null)
            return false;
        if (this == that)
            return true;
        // Comparing masks first makes a field present on only one side unequal, so the checks
        // below need only look at fields this side has.
        if (__BitMask0 != that.__BitMask0)
            return false;
        // Bit 0 is only ever set together with allocating _UserId, and the masks are equal here,
        // so getUserId is non-null on both sides.
        if (hasUserId() && !getUserId().equals(that.getUserId()))
            return false;
        if (hasTakeProfitMinimumPercent() && getTakeProfitMinimumPercent() != that.getTakeProfitMinimumPercent())
            return false;
        if (hasTakeProfitMaximumPercent() && getTakeProfitMaximumPercent() != that.getTakeProfitMaximumPercent())
            return false;
        if (hasStopLossMinimumPercent() && getStopLossMinimumPercent() != that.getStopLossMinimumPercent())
            return false;
        if (hasStopLossMaximumPercent() && getStopLossMaximumPercent() != that.getStopLossMaximumPercent())
            return false;
        if (hasLimitPriceMinimumPercent() && getLimitPriceMinimumPercent() != that.getLimitPriceMinimumPercent())
            return false;
        if (hasLimitPriceMaximumPercent() && getLimitPriceMaximumPercent() != that.getLimitPriceMaximumPercent())
            return false;
        if (hasStopPriceMinimumPercent() && getStopPriceMinimumPercent() != that.getStopPriceMinimumPercent())
            return false;
        if (hasStopPriceMaximumPercent() && getStopPriceMaximumPercent() != that.getStopPriceMaximumPercent())
            return false;
        if (hasCloseDealMinimumInterval() && getCloseDealMinimumInterval() != that.getCloseDealMinimumInterval())
            return false;
        if (hasEquityAlertLevel1() && getEquityAlertLevel1() != that.getEquityAlertLevel1())
            return false;
        if (hasEquityAlertLevel2() && getEquityAlertLevel2() != that.getEquityAlertLevel2())
            return false;
        if (hasEquityAlertLevel3() && getEquityAlertLevel3() != that.getEquityAlertLevel3())
            return false;
        // The lists must have the same length before elements are compared pairwise in order.
        if (_SecuritySettingsCount != that._SecuritySettingsCount)
            return false;
        for (int i = 0; i < _SecuritySettingsCount; ++i) {
            // getSecuritySettings allocates any null slot on either side, so comparing can check
            // objects out of the pools.
            if (!getSecuritySettings(i).equals(that.getSecuritySettings(i)))
                return false;
        }
        return true;
    }

    /**
     * Overwrites that with this message's state field by field, mirroring presence: fields present
     * here are set there, and absent ones are cleared there. Copying onto itself returns at once.
     */
    public void copyTo(UserSettingsMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (this == that)
            return;
        if (hasUserId())
            getUserId().copyTo(that.useUserId());
        else
            that.clearUserId();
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
        if (hasCloseDealMinimumInterval())
            that.setCloseDealMinimumInterval(getCloseDealMinimumInterval());
        else
            that.clearCloseDealMinimumInterval();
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
        // The target list is resized to this count, and each element is copied into the target's
        // slot, which getSecuritySettings allocates if it is empty. Target elements past the new
        // count are left as they were.
        that.setSecuritySettingsCount(getSecuritySettingsCount());
        for (int i = 0; i < getSecuritySettingsCount(); ++i)
            getSecuritySettings(i).copyTo(that.getSecuritySettings(i));
    }

    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // (1L << 13) - 1 is 0x1FFF, bits 0 to 12, so all thirteen singular fields must be present.
        // A message missing only CloseDealMinimumInterval has mask 0x1DFF and fails here.
        if ((__BitMask0 & ((1L << 13) - 1)) != ((1L << 13) - 1))
            return false;
        // Reaching this line means bit 0 is set, and bit 0 is only set together with allocating
        // _UserId, so the nested check never sees null.
        if (!_UserId.isInitialized())
            return false;
        for (int i = 0; i < _SecuritySettingsCount; ++i) {
            // Slots below the count that were never reached through getSecuritySettings stay null
            // and count as uninitialized.
            if ((_SecuritySettingsData[i] == null) || !_SecuritySettingsData[i].isInitialized())
                return false;
        }
        return true;
    }

    /**
     * Names the first missing piece in the same order writeTo emits fields. Nested failures read
     * as "UserId->" or "SecuritySettings[2]->" followed by the inner name. It returns null when
     * nothing is missing, and computeEncodedSize uses the result as its exception message.
     */
    public String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        String result = null;
        if (!hasUserId())
            return "UserId";
        result = _UserId.notInitializedField();
        if (result != null)
            return "UserId->" + result;
        if (!hasTakeProfitMinimumPercent())
            return "TakeProfitMinimumPercent";
        if (!hasTakeProfitMaximumPercent())
            return "TakeProfitMaximumPercent";
        if (!hasStopLossMinimumPercent())
            return "StopLossMinimumPercent";
        if (!hasStopLossMaximumPercent())
            return "StopLossMaximumPercent";
        if (!hasLimitPriceMinimumPercent())
            return "LimitPriceMinimumPercent";
        if (!hasLimitPriceMaximumPercent())
            return "LimitPriceMaximumPercent";
        if (!hasStopPriceMinimumPercent())
            return "StopPriceMinimumPercent";
        if (!hasStopPriceMaximumPercent())
            return "StopPriceMaximumPercent";
        if (!hasCloseDealMinimumInterval())
            return "CloseDealMinimumInterval";
        if (!hasEquityAlertLevel1())
            return "EquityAlertLevel1";
        if (!hasEquityAlertLevel2())
            return "EquityAlertLevel2";
        if (!hasEquityAlertLevel3())
            return "EquityAlertLevel3";
        for (int i = 0; i < _SecuritySettingsCount; ++i) {
            if (_SecuritySettingsData[i] == null)
                return "SecuritySettings[" + i + "]";
            result = _SecuritySettingsData[i].notInitializedField();
            if (result != null)
                return "SecuritySettings[" + i + "]->" + result;
        }
        // Any non-null result has already been returned, so this is null, whether it came from
        // UserId (empty list) or from the last element.
        return result;
    }

    /**
     * Resets presence and empties nested objects but keeps them allocated for reuse. The numeric
     * fields keep their old values behind cleared bits. Unlike most methods, this one has no
     * use-after-free assertion.
     */
    public void clear() {
        __BitMask0 = 0;
        if (_UserId != null)
            _UserId.clear();
        clearSecuritySettings();
    }

    /**
     * Releases nested objects: the UUID and every non-null slot across the full array length, not
     * just the count, go back to the pool when there is one, and all references are nulled. The
     * mask and count are left as they were.
     */
    public void destroy() {
        if (_UserId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_UserId);
            _UserId = null;
        }
        for (int i = 0; i < _SecuritySettingsData.length; ++i) {
            if (_SecuritySettingsData[i] != null) {
                if (__Creator != null)
                    __Creator.checkInSecuritySettingsMessage(_SecuritySettingsData[i]);
                _SecuritySettingsData[i] = null;
            }
        }
    }

    @Override
    public int computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Refuses to size an incomplete message, throwing IllegalStateException with the path from
        // notInitializedField.
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());
        int size = 0;
        { //UserId
            // Each singular field costs one tag byte, since none of their tags exceeds 120, plus
            // its value. The nested UUID also takes a length prefix in front of its body, matching
            // its writeDelimitedTo.
            size++;
            int fieldSize = _UserId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        { //TakeProfitMinimumPercent
            size++;
            size += ProtocolWriter.computeUInt64Size(_TakeProfitMinimumPercent);
        }
        { //TakeProfitMaximumPercent
            size++;
            size += ProtocolWriter.computeUInt64Size(_TakeProfitMaximumPercent);
        }
        { //StopLossMinimumPercent
            size++;
            size += ProtocolWriter.computeUInt64Size(_StopLossMinimumPercent);
        }
        { //StopLossMaximumPercent
            size++;
            size += ProtocolWriter.computeUInt64Size(_StopLossMaximumPercent);
        }
        { //LimitPriceMinimumPercent
            size++;
            size += ProtocolWriter.computeUInt64Size(_LimitPriceMinimumPercent);
        }
        { //LimitPriceMaximumPercent
            size++;
            size += ProtocolWriter.computeUInt64Size(_LimitPriceMaximumPercent);
        }
        { //StopPriceMinimumPercent
            size++;
            size += ProtocolWriter.computeUInt64Size(_StopPriceMinimumPercent);
        }
        { //StopPriceMaximumPercent
            size++;
            size += ProtocolWriter.computeUInt64Size(_StopPriceMaximumPercent);
        }
        { //CloseDealMinimumInterval
            size++;
            size += ProtocolWriter.computeUInt32Size(_CloseDealMinimumInterval);
        }
        { //EquityAlertLevel1
            size++;
            size += ProtocolWriter.computeUInt64Size(_EquityAlertLevel1);
        }
        { //EquityAlertLevel2
            size++;
            size += ProtocolWriter.computeUInt64Size(_EquityAlertLevel2);
        }
        { //EquityAlertLevel3
            size++;
            size += ProtocolWriter.computeUInt64Size(_EquityAlertLevel3);
        }
        for (int i = 0; i < _SecuritySettingsCount; ++i) {
            // Tag 130 is counted as two bytes, while the smaller tags above count as one. These
            // counts must stay in step with how writer.writeUInt32 encodes each tag value.
            size += 2;
            int fieldSize = _SecuritySettingsData[i].computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        // writeDelimitedTo puts this total in front of the body, so it must equal the bytes
        // writeTo actually writes.
        return size;
    }

    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (reader == null)
            throw new IllegalArgumentException("reader");
        int firstByte = reader.readRawByte();
        // A first byte of -1 means the stream ended before any message, reported as false with
        // this message untouched.
        if (firstByte == -1)
            return false;
        // The first byte is already consumed, so it is passed in to finish decoding the length
        // prefix.
        int size = reader.readRawUInt32((byte)firstByte);
        // Confining the reader to size bytes lets readFrom stop at this message's end. The
        // previous limit is restored afterwards, so an enclosing message goes on reading its own
        // bytes.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    @Override
    public void readFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (reader == null)
            throw new IllegalArgumentException("reader");
        boolean done = false;
        while (!done) {
            int number = reader.readTag();
            switch (number) {
                case 0 : {
                    done = true;
                    break;
                }
                case 18 : { // UserId
                    useUserId().readDelimitedFrom(reader);
                    __BitMask0 |= (1L << 0);
                    break;
                }
                case 32 : { // TakeProfitMinimumPercent
                    _TakeProfitMinimumPercent = reader.readUInt64();
                    __BitMask0 |= (1L << 1);
                    break;
                }
                case 40 : { // TakeProfitMaximumPercent
                    _TakeProfitMaximumPercent = reader.readUInt64();
                    __BitMask0 |= (1L << 2);
                    break;
                }
                case 48 : { // StopLossMinimumPercent
                    _StopLossMinimumPercent = reader.readUInt64();
                    __BitMask0 |= (1L << 3);
                    break;
                }
                case 56 : { // StopLossMaximumPercent
                    _StopLossMaximumPercent = reader.readUInt64();
                    __BitMask0 |= (1L << 4);
                    break;
                }
                case 64 : { // LimitPriceMinimumPercent
                    _LimitPriceMinimumPercent = reader.readUInt64();
                    __BitMask0 |= (1L << 5);
                    break;
                }
                case 72 : { // LimitPriceMaximumPercent
                    _LimitPriceMaximumPercent = reader.readUInt64();
                    __BitMask0 |= (1L << 6);
                    break;
                }
                case 80 : { // StopPriceMinimumPercent
                    _StopPriceMinimumPercent = reader.readUInt64();
                    __BitMask0 |= (1L << 7);
                    break;
                }
                case 88 : { // StopPriceMaximumPercent
                    _StopPriceMaximumPercent = reader.readUInt64();
                    __BitMask0 |= (1L << 8);
                    break;
                }
                case 96 : { // CloseDealMinimumInterval
                    _CloseDealMinimumInterval = reader.readUInt32();
                    __BitMask0 |= (1L << 9);
                    break;
                }
                case 104 : { // EquityAlertLevel1
                    _EquityAlertLevel1 = reader.readUInt64();
                    __BitMask0 |= (1L << 10);
                    break;
                }
                case 112 : { // EquityAlertLevel2
                    _EquityAlertLevel2 = reader.readUInt64();
                    __BitMask0 |= (1L << 11);
                    break;
                }
                case 120 : { // EquityAlertLevel3
                    _EquityAlertLevel3 = reader.readUInt64();
                    __BitMask0 |= (1L << 12);
                    break;
                }
                case 130 : { // SecuritySettings
                    { // Array processing
                        // Each occurrence of tag 130 appends one element. The count grows by one,
                        // getSecuritySettings supplies a reused or new object for the new slot,
                        // and that element reads its own length-prefixed body.
                        setSecuritySettingsCount(getSecuritySettingsCount() + 1);
                        getSecuritySettings(_SecuritySettingsCount - 1).readDelimitedFrom(reader);
                    }
                    break;
                }
                default: {
                    // Any tag not listed stops the read with IllegalStateException instead of
                    // skipping the field.
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
                }
            }
        }
    }

    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // The flush comes only after the whole delimited message, length and body, has been handed
        // to the writer.
        writeDelimitedTo(writer);
        writer.flush();
    }

    @Override
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (writer == null)
            throw new IllegalArgumentException("writer");
        // computeEncodedSize also validates, so an incomplete message throws before any byte, even
        // the length, is written.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    /**
     * Writes every singular field with its tag regardless of presence bits, then one tagged,
     * length-prefixed entry per element. It validates nothing itself; writeDelimitedTo checks
     * first through computeEncodedSize.
     */
    @Override
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (writer == null)
            throw new IllegalArgumentException("writer");
        // These tag values must match the case labels in readFrom and the one- or two-byte counts
        // in computeEncodedSize.
        writer.writeUInt32(18);
        { // UserId
            // The UUID is itself written length-prefixed, matching readDelimitedFrom in case 18.
            _UserId.writeDelimitedTo(writer);
        }
        writer.writeUInt32(32);
        { // TakeProfitMinimumPercent
            writer.writeUInt64(_TakeProfitMinimumPercent);
        }
        writer.writeUInt32(40);
        { // TakeProfitMaximumPercent
            writer.writeUInt64(_TakeProfitMaximumPercent);
        }
        writer.writeUInt32(48);
        { // StopLossMinimumPercent
            writer.writeUInt64(_StopLossMinimumPercent);
        }
        writer.writeUInt32(56);
        { // StopLossMaximumPercent
            writer.writeUInt64(_StopLossMaximumPercent);
        }
        writer.writeUInt32(64);
        { // LimitPriceMinimumPercent
            writer.writeUInt64(_LimitPriceMinimumPercent);
        }
        writer.writeUInt32(72);
        { // LimitPriceMaximumPercent
            writer.writeUInt64(_LimitPriceMaximumPercent);
        }
        writer.writeUInt32(80);
        { // StopPriceMinimumPercent
            writer.writeUInt64(_StopPriceMinimumPercent);
        }
        writer.writeUInt32(88);
        { // StopPriceMaximumPercent
            writer.writeUInt64(_StopPriceMaximumPercent);
        }
        writer.writeUInt32(96);
        { // CloseDealMinimumInterval
            writer.writeUInt32(_CloseDealMinimumInterval);
        }
        writer.writeUInt32(104);
        { // EquityAlertLevel1
            writer.writeUInt64(_EquityAlertLevel1);
        }
        writer.writeUInt32(112);
        { // EquityAlertLevel2
            writer.writeUInt64(_EquityAlertLevel2);
        }
        writer.writeUInt32(120);
        { // EquityAlertLevel3
            writer.writeUInt64(_EquityAlertLevel3);
        }
        // Elements are written in list order, and readFrom appends them back in that same order.
        for (int i = 0; i < _SecuritySettingsCount; ++i) {
            writer.writeUInt32(130);
            { // SecuritySettings
                _SecuritySettingsData[i].writeDelimitedTo(writer);
            }
        }
    }

    @Override
    public String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Lists only present fields. Each element is quoted, and a null slot below the count
        // prints as NULL.
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasUserId())
            builder.append(" UserId = ").append(_UserId.toString());
        if (hasTakeProfitMinimumPercent())
            builder.append(" TakeProfitMinimumPercent = ").append(_TakeProfitMinimumPercent);
        if (hasTakeProfitMaximumPercent())
            builder.append(" TakeProfitMaximumPercent = ").append(_TakeProfitMaximumPercent);
        if (hasStopLossMinimumPercent())
            builder.append(" StopLossMinimumPercent = ").append(_StopLossMinimumPercent);
        if (hasStopLossMaximumPercent())
            builder.append(" StopLossMaximumPercent = ").append(_StopLossMaximumPercent);
        if (hasLimitPriceMinimumPercent())
            builder.append(" LimitPriceMinimumPercent = ").append(_LimitPriceMinimumPercent);
        if (hasLimitPriceMaximumPercent())
            builder.append(" LimitPriceMaximumPercent = ").append(_LimitPriceMaximumPercent);
        if (hasStopPriceMinimumPercent())
            builder.append(" StopPriceMinimumPercent = ").append(_StopPriceMinimumPercent);
        if (hasStopPriceMaximumPercent())
            builder.append(" StopPriceMaximumPercent = ").append(_StopPriceMaximumPercent);
        if (hasCloseDealMinimumInterval())
            builder.append(" CloseDealMinimumInterval = ").append(_CloseDealMinimumInterval);
        if (hasEquityAlertLevel1())
            builder.append(" EquityAlertLevel1 = ").append(_EquityAlertLevel1);
        if (hasEquityAlertLevel2())
            builder.append(" EquityAlertLevel2 = ").append(_EquityAlertLevel2);
        if (hasEquityAlertLevel3())
            builder.append(" EquityAlertLevel3 = ").append(_EquityAlertLevel3);
        if (_SecuritySettingsCount > 0) {
            builder.append(" SecuritySettings = ");
            builder.append("[");
            for (int i = 0; i < _SecuritySettingsCount; ++i) {
                if (_SecuritySettingsData[i] != null) {
                    builder.append(" ");
                    builder.append("\"");
                    builder.append(_SecuritySettingsData[i].toString());
                    builder.append("\"");
                    }
                else
                    builder.append("NULL");
            }
            builder.append(" ]");
        }
        builder.append(" }");
        return builder.toString();
    }

    public UserSettingsMessage duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // The copy comes from the same pool as this message when it has one, so the caller owns a
        // pooled object. copyTo then fills every field, list included.
        UserSettingsMessage copy = (__Creator != null) ? __Creator.checkOutUserSettingsMessage() : new UserSettingsMessage();
        copyTo(copy);
        return copy;
    }

    @Override
    public void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Uses the same layout as toString but writes into a GFLogEntry, handing the UUID and
        // elements to the entry directly instead of building strings from them first.
        builder.append("{");
        if (hasUserId())
            builder.append(" UserId = ").append(_UserId);
        if (hasTakeProfitMinimumPercent())
            builder.append(" TakeProfitMinimumPercent = ").append(_TakeProfitMinimumPercent);
        if (hasTakeProfitMaximumPercent())
            builder.append(" TakeProfitMaximumPercent = ").append(_TakeProfitMaximumPercent);
        if (hasStopLossMinimumPercent())
            builder.append(" StopLossMinimumPercent = ").append(_StopLossMinimumPercent);
        if (hasStopLossMaximumPercent())
            builder.append(" StopLossMaximumPercent = ").append(_StopLossMaximumPercent);
        if (hasLimitPriceMinimumPercent())
            builder.append(" LimitPriceMinimumPercent = ").append(_LimitPriceMinimumPercent);
        if (hasLimitPriceMaximumPercent())
            builder.append(" LimitPriceMaximumPercent = ").append(_LimitPriceMaximumPercent);
        if (hasStopPriceMinimumPercent())
            builder.append(" StopPriceMinimumPercent = ").append(_StopPriceMinimumPercent);
        if (hasStopPriceMaximumPercent())
            builder.append(" StopPriceMaximumPercent = ").append(_StopPriceMaximumPercent);
        if (hasCloseDealMinimumInterval())
            builder.append(" CloseDealMinimumInterval = ").append(_CloseDealMinimumInterval);
        if (hasEquityAlertLevel1())
            builder.append(" EquityAlertLevel1 = ").append(_EquityAlertLevel1);
        if (hasEquityAlertLevel2())
            builder.append(" EquityAlertLevel2 = ").append(_EquityAlertLevel2);
        if (hasEquityAlertLevel3())
            builder.append(" EquityAlertLevel3 = ").append(_EquityAlertLevel3);
        if (_SecuritySettingsCount > 0) {
            builder.append(" SecuritySettings = ");
            builder.append("[");
            for (int i = 0; i < _SecuritySettingsCount; ++i) {
                if (_SecuritySettingsData[i] != null) {
                    builder.append(" ");
                    builder.append("\"");
                    builder.append(_SecuritySettingsData[i]);
                    builder.append("\"");
                    }
                else
                    builder.append("NULL");
            }
            builder.append(" ]");
        }
        builder.append(" }");
    }

    /**
     * Pool that this message's nested objects are checked out of and returned to. When null,
     * objects are built with new and destroy returns nothing. It is protected, so code in this
     * package or a subclass can assign it.
     */
    protected ExternalProtocol.Pool __Creator;
    /**
     * Allocated by useUserId and kept across clear; it is null only before the first use or after
     * destroy.
     */
    private UUID _UserId;
    /**
     * Like the other numeric fields, this keeps its value when its presence bit is cleared.
     */
    private long _TakeProfitMinimumPercent;
    private long _TakeProfitMaximumPercent;
    private long _StopLossMinimumPercent;
    private long _StopLossMaximumPercent;
    private long _LimitPriceMinimumPercent;
    private long _LimitPriceMaximumPercent;
    private long _StopPriceMinimumPercent;
    private long _StopPriceMaximumPercent;
    private int _CloseDealMinimumInterval;
    private long _EquityAlertLevel1;
    private long _EquityAlertLevel2;
    private long _EquityAlertLevel3;
    /**
     * Backing store for the list, starting at 16 slots. Only the first _SecuritySettingsCount
     * entries belong to the message, and any slot may be null until getSecuritySettings fills it.
     */
    private SecuritySettingsMessage[] _SecuritySettingsData = new SecuritySettingsMessage[16];
    /**
     * Logical length of the list, never above the array length once set through
     * setSecuritySettingsCount.
     */
    private int _SecuritySettingsCount;
}
