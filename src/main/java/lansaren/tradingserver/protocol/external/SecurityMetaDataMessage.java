/*
 * Holds one security's descriptive data as a reusable message whose fields each carry a presence
 * bit, and moves it to and from a length-prefixed binary stream. Each field has has/clear/use/get
 * accessors, and value fields also a setter, all of which read or flip one bit in a single long
 * mask. Object-typed fields are allocated lazily, from the owning pool when there is one, and are
 * kept across clear() so they can be reused. Writing goes through writeDelimitedTo, which
 * validates via computeEncodedSize, writes the size and lets writeTo emit tagged fields in a fixed
 * order; reading goes through readDelimitedFrom, which bounds readFrom to that size. equals,
 * hashCode, copyTo, toString and appendTo all consult the presence bits, so only present fields
 * count.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.SecurityTypeCode;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Extends PoolableObject, which supplies the _slot field that every accessor asserts on, and
 * implements Loggable so appendTo can write it into a log entry.
 */
public class SecurityMetaDataMessage extends PoolableObject implements ProtocolMessage, Loggable {
  
    /**
     * Presence bits, one per field, in declaration order: 0x1 SecurityId, 0x2 Symbol, 0x4
     * TickSize, 0x8 Multiplier, 0x10 BaseCurrency, 0x20 TermCurrency, 0x40 SecurityType, 0x80
     * IsSuspendedForTrading, 0x100 CalendarCode, 0x200 ExternalId, 0x400 Name, 0x800 Market,
     * 0x1000 Version, 0x2000 IsAlive, 0x4000 IsPopular.
     */
    private long __BitMask0;
    /**
     * Pool this object belongs to, or null for an object built with new; when set, nested UUID and
     * MutableString objects are checked out from it and checked back in by destroy().
     */
    protected ExternalProtocol.Pool __Creator;
    /**
     * Null until the first useSecurityId or read of tag 10; after that the same instance is
     * cleared and refilled rather than replaced.
     */
    private UUID _SecurityId;
    private MutableString _Symbol;
    /**
     * Primitive fields are never reset by clear(); only their presence bit is dropped, so the old
     * value stays in the field.
     */
    private long _TickSize;
    private long _Multiplier;
    private MutableString _BaseCurrency;
    private MutableString _TermCurrency;
    private SecurityTypeCode _SecurityType;
    private boolean _IsSuspendedForTrading;
    private MutableString _CalendarCode;

    /**
     * ExternalId is the one field left out of the required mask in isInitialized and the only one
     * written and sized conditionally.
     */
    private MutableString _ExternalId;
    private MutableString _Name;
    private MutableString _Market;

    private long _Version;
    private boolean _IsAlive;
    private boolean _IsPopular;
  
    public boolean hasSecurityId() {
        // Checked only when assertions are enabled and only for objects with a creator pool; a
        // negative _slot there is what the message text calls use after free.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // A field is present exactly when its bit is set, whatever the stored value is.
        return ((__BitMask0 & 0x1L) == 0x1L);
    }
  
    public void clearSecurityId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Drops the bit only; the UUID object stays allocated and getSecurityId still returns it
        // with its old content.
        __BitMask0 &= ~0x1L;
    }
  
    /**
     * Marks the field present and hands back an empty UUID for the caller to fill: an existing
     * instance is cleared and reused, otherwise one comes from the creator pool or, without a
     * pool, from new.
     */
    public UUID useSecurityId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x1L;
        if (_SecurityId != null)
            _SecurityId.clear();
        else
            _SecurityId = (__Creator != null) ? __Creator.checkOutUUID() : new UUID();
        return _SecurityId;
    }
  
    /**
     * Returns the stored object regardless of the bit, so it is null before the first use and may
     * hold stale content after clearSecurityId; check hasSecurityId first.
     */
    public UUID getSecurityId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SecurityId;
    }
  
    public boolean hasSymbol() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x2L) == 0x2L);
    }
  
    public void clearSymbol() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x2L;
    }
  
    /**
     * Same reuse-or-allocate pattern as useSecurityId, with a MutableString from the pool's string
     * supply.
     */
    public MutableString useSymbol() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x2L;
        if (_Symbol != null)
            _Symbol.clear();
        else
            _Symbol = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
        return _Symbol;
    }
  
    /**
     * May return null or a string left over from before clearSymbol; only hasSymbol says whether
     * it counts.
     */
    public MutableString getSymbol() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Symbol;
    }
  
    public boolean hasTickSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x4L) == 0x4L);
    }
  
    public void clearTickSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x4L;
    }
  
    /**
     * Sets the presence bit and returns the stored value unchanged, so after clear() it returns
     * whatever TickSize held before, not zero.
     */
    public long useTickSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x4L;
        return _TickSize;
    }
  
    public long getTickSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TickSize;
    }
  
    /**
     * Setting is the usual way to make a primitive field present; the bit and the value change
     * together.
     */
    public void setTickSize(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x4L;
        _TickSize = value;
    }
  
    public boolean hasMultiplier() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x8L) == 0x8L);
    }
  
    public void clearMultiplier() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x8L;
    }
  
    /**
     * Like useTickSize: marks Multiplier present without changing the stored number.
     */
    public long useMultiplier() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x8L;
        return _Multiplier;
    }
  
    public long getMultiplier() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Multiplier;
    }
  
    public void setMultiplier(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x8L;
        _Multiplier = value;
    }
  
    public boolean hasBaseCurrency() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x10L) == 0x10L);
    }
  
    public void clearBaseCurrency() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x10L;
    }
  
    /**
     * Bit 0x10; reuses or allocates the string exactly as useSymbol does.
     */
    public MutableString useBaseCurrency() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x10L;
        if (_BaseCurrency != null)
            _BaseCurrency.clear();
        else
            _BaseCurrency = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
        return _BaseCurrency;
    }

    public MutableString getBaseCurrency() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _BaseCurrency;
    }

    public boolean hasTermCurrency() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x20L) == 0x20L);
    }
  
    public void clearTermCurrency() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x20L;
    }
  
    /**
     * Bit 0x20; same reuse-or-allocate steps as the other string fields.
     */
    public MutableString useTermCurrency() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x20L;
        if (_TermCurrency != null)
            _TermCurrency.clear();
        else
            _TermCurrency = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
        return _TermCurrency;
    }

    public MutableString getTermCurrency() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TermCurrency;
    }

    public boolean hasSecurityType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x40L) == 0x40L);
    }
  
    public void clearSecurityType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x40L;
    }
  
    /**
     * Marks the field present and returns the stored enum constant, which is null if neither
     * setSecurityType nor readFrom ever assigned one.
     */
    public SecurityTypeCode useSecurityType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x40L;
        return _SecurityType;
    }
  
    public SecurityTypeCode getSecurityType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SecurityType;
    }
  
    /**
     * Null is refused before the bit is touched, so a failed call leaves both the bit and the old
     * value unchanged.
     */
    public void setSecurityType(SecurityTypeCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (value == null)
            throw new IllegalArgumentException("Field \'SecurityType\' cannot be set to null.");
        __BitMask0 |= 0x40L;
        _SecurityType = value;
    }
  
    public boolean hasIsSuspendedForTrading() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x80L) == 0x80L);
    }
  
    public void clearIsSuspendedForTrading() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x80L;
    }

    /**
     * Marks the flag present and returns its stored value, which may be left over from before a
     * clear().
     */
    public boolean useIsSuspendedForTrading() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x80L;
        return _IsSuspendedForTrading;
    }
  
    public boolean getIsSuspendedForTrading() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _IsSuspendedForTrading;
    }
  
    public void setIsSuspendedForTrading(boolean value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x80L;
        _IsSuspendedForTrading = value;
    }
  
    public boolean hasCalendarCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x100L) == 0x100L);
    }
  
    public void clearCalendarCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x100L;
    }
  
    /**
     * Bit 0x100; cleared and reused when already allocated.
     */
    public MutableString useCalendarCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x100L;
        if (_CalendarCode != null)
            _CalendarCode.clear();
        else
            _CalendarCode = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
        return _CalendarCode;
    }
  
    public MutableString getCalendarCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _CalendarCode;
    }

    /**
     * Bit 0x200, the one bit missing from the 0x7DFF mask that isInitialized requires.
     */
    public boolean hasExternalId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return  ((__BitMask0 & 0x200L) == 0x200L);
    }

    public void clearExternalId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x200L;
    }

    public MutableString useExternalId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x200L;
        if (_ExternalId != null)
            _ExternalId.clear();
        else
            _ExternalId = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
        return _ExternalId;
    }

    public MutableString getExternalId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ExternalId;
    }

    public boolean hasName() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return  ((__BitMask0 & 0x400L) == 0x400L);
    }

    public void clearName() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x400L;
    }

    /**
     * Bit 0x400; same reuse-or-allocate pattern as the other string fields.
     */
    public MutableString useName() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x400L;
        if (_Name != null)
            _Name.clear();
        else
            _Name = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
        return _Name;
    }

    public MutableString getName() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Name;
    }


    public boolean hasMarket() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return  ((__BitMask0 & 0x800L) == 0x800L);
    }

    public void clearMarket() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x800L;
    }

    /**
     * Bit 0x800; same reuse-or-allocate pattern as the other string fields.
     */
    public MutableString useMarket() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x800L;
        if (_Market != null)
            _Market.clear();
        else
            _Market = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
        return _Market;
    }

    public MutableString getMarket() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Market;
    }

    public boolean hasVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x1000L) == 0x1000L);
    }

    public void clearVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x1000L;
    }

    /**
     * Bit 0x1000; returns the stored Version without resetting it.
     */
    public long useVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x1000L;
        return _Version;
    }

    public long getVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Version;
    }

    public void setVersion(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x1000L;
        _Version = value;
    }

    public boolean hasIsAlive() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x2000L) == 0x2000L);
    }

    public void clearIsAlive() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x2000L;
    }

    /**
     * Bit 0x2000; returns the stored flag as it is.
     */
    public boolean useIsAlive() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x2000L;
        return _IsAlive;
    }

    public boolean getIsAlive() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _IsAlive;
    }

    public void setIsAlive(boolean value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x2000L;
        _IsAlive = value;
    }

    public boolean hasIsPopular() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x4000L) == 0x4000L);
    }

    public void clearIsPopular() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x4000L;
    }

    /**
     * Bit 0x4000, the highest bit in use; returns the stored flag as it is.
     */
    public boolean useIsPopular() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x4000L;
        return _IsPopular;
    }

    public boolean getIsPopular() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _IsPopular;
    }

    public void setIsPopular(boolean value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x4000L;
        _IsPopular = value;
    }


    @Override
  
    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Combines parts with XOR; only present fields contribute, which keeps the hash in line
        // with equals, since that also ignores values behind cleared bits.
        int hash = 0x0;
        // Folds the 64-bit mask into 32 bits, so presence alone changes the hash; for example a
        // mask of 0x7FFF has a zero high half and contributes 0x7FFF.
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasSecurityId())
            hash ^= _SecurityId.hashCode();
        if (hasSymbol())
            hash ^= _Symbol.hashCode();
        if (hasTickSize())
            hash ^= (int)((_TickSize) ^ ((_TickSize) >>> 32));
        if (hasMultiplier())
            hash ^= (int)((_Multiplier) ^ ((_Multiplier) >>> 32));
        if (hasBaseCurrency())
            hash ^= _BaseCurrency.hashCode();
        if (hasTermCurrency())
            hash ^= _TermCurrency.hashCode();
        if (hasSecurityType())
            hash ^= _SecurityType.getNumber();
        if (hasIsSuspendedForTrading())
            hash ^= _IsSuspendedForTrading ? 0x4CF : 0x4D5;
        if (hasCalendarCode())
            hash ^= _CalendarCode.hashCode();
        if (hasExternalId())
            hash ^= _ExternalId.hashCode();
        if (hasName())
            hash ^= _Name.hashCode();
        if (hasMarket())
            hash ^= _Market.hashCode();
        if (hasVersion())
            hash ^= (int)((_Version) ^ ((_Version) >>> 32));
        if (hasIsAlive())
            hash ^= _IsAlive ? 0x4CF : 0x4D5;
        if (hasIsPopular())
            hash ^= _IsPopular ? 0x4CF : 0x4D5;
        return hash;
    }

    @Override
  
    public boolean equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Rejects null and other types, then hands off to the typed overload.
        if (that == null || !(that instanceof SecurityMetaDataMessage))
            return false;
        return equals((SecurityMetaDataMessage)that);
    }
  
    /**
     * Two messages are equal when they mark the same fields present and every present field
     * matches; stored values behind cleared bits are never compared.
     */
    public boolean equals(SecurityMetaDataMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null)
            return false;
        if (this == that)
            return true;
        // Comparing whole masks first means that once they match, checking only this side's
        // has-bits covers both sides.
        if (__BitMask0 != that.__BitMask0)
            return false;
        if (hasSecurityId() && !getSecurityId().equals(that.getSecurityId()))
            return false;
        if (hasSymbol() && !getSymbol().equals(that.getSymbol()))
            return false;
        if (hasTickSize() && getTickSize() != that.getTickSize())
            return false;
        if (hasMultiplier() && getMultiplier() != that.getMultiplier())
            return false;
        if (hasBaseCurrency() && !getBaseCurrency().equals(that.getBaseCurrency()))
            return false;
        if (hasTermCurrency() && !getTermCurrency().equals(that.getTermCurrency()))
            return false;
        // Compared by identity, which works because values come from SecurityTypeCode constants
        // via the setter or valueOf.
        if (hasSecurityType() && getSecurityType() != that.getSecurityType())
            return false;
        if (hasIsSuspendedForTrading() && getIsSuspendedForTrading() != that.getIsSuspendedForTrading())
            return false;
        if (hasCalendarCode() && !getCalendarCode().equals(that.getCalendarCode()))
            return false;
        if (hasExternalId() && !getExternalId().equals(that.getExternalId()))
            return false;
        if (hasName() && !getName().equals(that.getName()))
            return false;
        if (hasMarket() && !getMarket().equals(that.getMarket()))
            return false;
        if (hasVersion() && getVersion() != that.getVersion())
            return false;
        if (hasIsAlive() && getIsAlive() != that.getIsAlive())
            return false;
        if (hasIsPopular() && getIsPopular() != that.getIsPopular())
            return false;
        return true;
    }
  
    /**
     * Makes the target's presence bits match this message field by field: present fields are
     * copied, absent ones are cleared on the target.
     */
    public void copyTo(SecurityMetaDataMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Needed because use* on the target clears its string or UUID before copying, which would
        // wipe the source if both were the same object.
        if (this == that)
            return;
        if (hasSecurityId())
            getSecurityId().copyTo(that.useSecurityId());
        else
            that.clearSecurityId();
        if (hasSymbol())
            getSymbol().copyTo(that.useSymbol());
        else
            that.clearSymbol();
        if (hasTickSize())
            that.setTickSize(getTickSize());
        else
            that.clearTickSize();
        if (hasMultiplier())
            that.setMultiplier(getMultiplier());
        else
            that.clearMultiplier();
        if (hasBaseCurrency())
            getBaseCurrency().copyTo(that.useBaseCurrency());
        else
            that.clearBaseCurrency();
        if (hasTermCurrency())
            getTermCurrency().copyTo(that.useTermCurrency());
        else
            that.clearTermCurrency();
        if (hasSecurityType())
            that.setSecurityType(getSecurityType());
        else
            that.clearSecurityType();
        if (hasIsSuspendedForTrading())
            that.setIsSuspendedForTrading(getIsSuspendedForTrading());
        else
            that.clearIsSuspendedForTrading();
        if (hasCalendarCode())
            getCalendarCode().copyTo(that.useCalendarCode());
        else
            that.clearCalendarCode();
        if (hasExternalId())
            getExternalId().copyTo(that.useExternalId());
        else
            that.clearExternalId();
        if (hasName())
            getName().copyTo(that.useName());
        else
            that.clearName();
        if (hasMarket())
            getMarket().copyTo(that.useMarket());
        else
            that.clearMarket();
        if (hasVersion())
            that.setVersion(getVersion());
        else
            that.clearVersion();
        if (hasIsAlive())
            that.setIsAlive(getIsAlive());
        else
            that.clearIsAlive();
        if (hasIsPopular())
            that.setIsPopular(getIsPopular());
        else
            that.clearIsPopular();
    }

    public boolean isInitialized() {
        // Requires all fifteen bits except 0x200; for example a mask of 0x7BFF (Name missing)
        // gives 0x7BFF & 0x7DFF = 0x79FF, not 0x7DFF, so the check fails.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // every field except ExternalId (0x200) is required
        if ((__BitMask0 & 0x7DFF) != 0x7DFF)
            return false;
        // The nested id must itself report complete; the mask check above guarantees _SecurityId
        // is non-null here.
        if (!_SecurityId.isInitialized())
            return false;
        return true;
    }

    /**
     * Names the first field found missing, in the order checked below, or returns null;
     * computeEncodedSize uses it as the exception text.
     */
    public String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The SecurityId bit is checked before its object is touched, so _SecurityId is non-null
        // on the next line.
        if ((__BitMask0 & 0x1) != 0x1)
            return "SecurityId";
        // A missing part inside the id is reported with a SecurityId-> prefix naming the path into
        // the nested message.
        String result = _SecurityId.notInitializedField();
        if (result != null)
            return "SecurityId->" + result;
        if ((__BitMask0 & 0x4) != 0x4)
            return "TickSize";
        if ((__BitMask0 & 0x8) != 0x8)
            return "Multiplier";
        if ((__BitMask0 & 0x40) != 0x40)
            return "SecurityType";
        if ((__BitMask0 & 0x80) != 0x80)
            return "IsSuspendedForTrading";
        if ((__BitMask0 & 0x1000) != 0x1000)
            return "Version";
        if ((__BitMask0 & 0x2000) != 0x2000)
            return "IsAlive";
        if ((__BitMask0 & 0x4000) != 0x4000)
            return "IsPopular";
        return null;
    }
  
    /**
     * Resets the message for reuse: all bits go to zero and held objects are emptied but kept
     * allocated, so the next use* call reuses them.
     */
    public void clear() {
        // Primitive fields are not touched; with their bits cleared they no longer count anywhere.
        __BitMask0 = 0x0;
        if (_SecurityId != null)
            _SecurityId.clear();
        if (_Symbol != null)
            _Symbol.clear();
        if (_BaseCurrency != null)
            _BaseCurrency.clear();
        if (_TermCurrency != null)
            _TermCurrency.clear();
        if (_CalendarCode != null)
            _CalendarCode.clear();
        if (_ExternalId != null)
            _ExternalId.clear();
        if (_Name != null)
            _Name.clear();
        if (_Market != null)
            _Market.clear();
    }

    /**
     * Gives nested objects back to the creator pool and nulls the references, so any later use*
     * call allocates afresh; the presence mask is not changed here.
     */
    public void destroy() {
        // Without a pool the references are simply dropped.
        if (_SecurityId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_SecurityId);
            _SecurityId = null;
        }
        if (_Symbol != null) {
            if (__Creator != null)
                __Creator.checkInMutableString(_Symbol);
            _Symbol = null;
        }
        if (_BaseCurrency != null) {
            if (__Creator != null)
                __Creator.checkInMutableString(_BaseCurrency);
            _BaseCurrency = null;
        }
        if (_TermCurrency != null) {
            if (__Creator != null)
                __Creator.checkInMutableString(_TermCurrency);
            _TermCurrency = null;
        }
        if (_CalendarCode != null) {
            if (__Creator != null)
                __Creator.checkInMutableString(_CalendarCode);
            _CalendarCode = null;
        }
        if (_ExternalId != null) {
            if (__Creator != null)
                __Creator.checkInMutableString(_ExternalId);
            _ExternalId = null;
        }
        if (_Name != null) {
            if (__Creator != null)
                __Creator.checkInMutableString(_Name);
            _Name = null;
        }
        if (_Market != null) {
            if (__Creator != null)
                __Creator.checkInMutableString(_Market);
            _Market = null;
        }
    }
  
    @Override
  
    public int computeEncodedSize() {
        // Computes the exact byte count writeTo will produce, which writeDelimitedTo writes as the
        // length prefix.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Validation happens here, before any bytes are written, so an incomplete message throws
        // IllegalStateException and leaves the stream untouched.
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());
        // Each bare size += 1 counts one tag as a single byte, matching one writeUInt32 tag call
        // in writeTo; all tag values used are below 128.
        int size = 0;
        size += 1;
        // The nested id is written with its own length prefix, so its size is prefix plus payload.
        int fieldSize = _SecurityId.computeEncodedSize();
        size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        size += 1;
        // Strings are sized by UTF-8 byte length, not character count, because the length prefix
        // counts bytes.
        int fieldSize_1 = _Symbol.getUTF8ByteLength();
        size += ProtocolWriter.computeUInt32Size(fieldSize_1) + fieldSize_1;
        size += 1;
        // The long fields are sized by the writer's own UInt64 rule, so large values take more
        // bytes.
        size += ProtocolWriter.computeUInt64Size(_TickSize);
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_Multiplier);
        size += 1;
        int fieldSize_2 = _BaseCurrency.getUTF8ByteLength();
        size += ProtocolWriter.computeUInt32Size(fieldSize_2) + fieldSize_2;
        size += 1;
        int fieldSize_3 = _TermCurrency.getUTF8ByteLength();
        size += ProtocolWriter.computeUInt32Size(fieldSize_3) + fieldSize_3;
        size += 1;
        // The enum is sized by its protocol number, the same value writeTo writes.
        size += ProtocolWriter.computeUInt32Size(_SecurityType.getNumber());
        // Tag and one value byte for IsSuspendedForTrading; the third 1 is the CalendarCode tag.
        size += 1;
        size += 1;
        size += 1;
        int fieldSize_4 = _CalendarCode.getUTF8ByteLength();
        size += ProtocolWriter.computeUInt32Size(fieldSize_4) + fieldSize_4;

        // Same presence test as in writeTo; the two methods must keep the same fields, order and
        // conditions, or the prefix will not match the bytes written.
        if ((__BitMask0 & 0x200L) == 0x200L)
        {
            size += 1;
            int fieldSize_5 = _ExternalId.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize_5) + fieldSize_5;
        }

        // Name, Market, Version and both later flags are sized unconditionally, relying on
        // isInitialized having confirmed their bits.
        size += 1;
        int fieldSize_5 = _Name.getUTF8ByteLength();
        size += ProtocolWriter.computeUInt32Size(fieldSize_5) + fieldSize_5;

        size += 1;
        int fieldSize_6 = _Market.getUTF8ByteLength();
        size += ProtocolWriter.computeUInt32Size(fieldSize_6) + fieldSize_6;

        size += 1;
        size += ProtocolWriter.computeUInt64Size(_Version);

        // IsAlive: one tag byte plus one value byte, as writeTo writes a raw byte 1 or 0.
        size += 1;
        size += 1;

        // IsPopular: one tag byte plus one value byte, as with IsAlive.
        size += 1;
        size += 1;

        return size;
    }

    @Override
  
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        // Reads one length-prefixed message and returns false only when the stream is already at
        // its end before the prefix starts.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        // One byte is read up front so that end of stream (-1) can be told apart from a real
        // length prefix.
        int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;
        // The byte already consumed is handed back so the reader can finish decoding the length
        // from it.
        int size = reader.readRawUInt32((byte)firstByte);
        // Bounds reading to this message's bytes; the returned previous limit is restored
        // afterwards so an enclosing reader carries on from where it was.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    @Override
  
    public void readFrom(ProtocolReader reader) throws IOException {
        // Decodes tagged fields until tag 0 and only ever sets bits, never clears them, so fields
        // from an earlier use remain present unless clear() ran first.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        boolean done = false;
        while (!done) {
            // Tag 0 ends the loop; any other value must be one of the tags listed below.
            int number = reader.readTag();
            switch (number) {
                case 0:
                    done = true;
                    break;
                // A repeated tag is not an error: the later value replaces the earlier one.
                case 10: 
                    { // SecurityId
                        // useSecurityId clears or allocates the id and sets its bit; the nested
                        // message reads its own length prefix.
                        useSecurityId().readDelimitedFrom(reader);
                        __BitMask0 |= 0x1L;
                        break;
                    }
                case 18: 
                    { // Symbol
                        // Same reuse-or-allocate steps as useSymbol, done inline; the old content
                        // is cleared so readString does not append to it.
                        if (_Symbol == null)
                            _Symbol = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
                        else
                            _Symbol.clear();
                        reader.readString(_Symbol);
                        __BitMask0 |= 0x2L;
                        break;
                    }
                case 24: 
                    { // TickSize
                        // The long fields take the decoded value directly, overwriting any earlier
                        // one.
                        _TickSize = reader.readUInt64();
                        __BitMask0 |= 0x4L;
                        break;
                    }
                case 32: 
                    { // Multiplier
                        _Multiplier = reader.readUInt64();
                        __BitMask0 |= 0x8L;
                        break;
                    }
                case 42: 
                    { // BaseCurrency
                        if (_BaseCurrency == null)
                            _BaseCurrency = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
                        else
                            _BaseCurrency.clear();
                        reader.readString(_BaseCurrency);
                        __BitMask0 |= 0x10L;
                        break;
                    }
                case 50: 
                    { // TermCurrency
                        if (_TermCurrency == null)
                            _TermCurrency = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
                        else
                            _TermCurrency.clear();
                        reader.readString(_TermCurrency);
                        __BitMask0 |= 0x20L;
                        break;
                    }
                case 56: 
                    { // SecurityType
                        // The wire carries the enum's protocol number, the same number writeTo and
                        // hashCode use.
                        int value = reader.readUInt32();
                        _SecurityType = SecurityTypeCode.valueOf(value);
                        // A number with no matching constant stops decoding with an exception, and
                        // the SecurityType bit is not set.
                        if (_SecurityType == null)
                            throw new IllegalStateException("Enumeration \'SecurityTypeCode\' does not have value " + value);
                        __BitMask0 |= 0x40L;
                        break;
                    }
                case 64: 
                    { // IsSuspendedForTrading
                        // Booleans are read with readBoolean, matching the single raw byte writeTo
                        // emits.
                        _IsSuspendedForTrading = reader.readBoolean();
                        __BitMask0 |= 0x80L;
                        break;
                    }
                case 74: 
                    { // CalendarCode
                        if (_CalendarCode == null)
                            _CalendarCode = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
                        else
                            _CalendarCode.clear();
                        reader.readString(_CalendarCode);
                        __BitMask0 |= 0x100L;
                        break;
                    }
                // ExternalId may be missing from a stream; its bit stays clear then, which
                // isInitialized accepts.
                case 82: { // ExternalId
                    if (_ExternalId == null)
                        _ExternalId = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
                    else
                        _ExternalId.clear();
                    reader.readString(_ExternalId);
                    __BitMask0 |= 0x200L;
                    break;
                }
                case 90: { // Name
                    if (_Name == null)
                        _Name = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
                    else
                        _Name.clear();
                    reader.readString(_Name);
                    __BitMask0 |= 0x400L;
                    break;
                }
                case 98: { // Market
                    if (_Market == null)
                        _Market = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
                    else
                        _Market.clear();
                    reader.readString(_Market);
                    __BitMask0 |= 0x800L;
                    break;
                }
                // Version is decoded as an unsigned 64-bit value into the long field.
                case 104: { // Version
                    _Version = reader.readUInt64();
                    __BitMask0 |= 0x1000L;
                    break;
                }
                case 112: { // IsAlive
                    _IsAlive = reader.readBoolean();
                    __BitMask0 |= 0x2000L;
                    break;
                }
                case 120: { // IsPopular
                    _IsPopular = reader.readBoolean();
                    __BitMask0 |= 0x4000L;
                    break;
                }
                // Unknown tags are not skipped: any tag outside the list stops decoding with an
                // exception.
                default:
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }

    @Override
  
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        // Flushes only after the whole message, size prefix included, has been handed to the
        // writer.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    @Override
  
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // Validates and sizes the message before anything is written, so an incomplete message
        // produces no bytes.
        int size = computeEncodedSize();
        // This prefix is the size readDelimitedFrom later pushes as its byte limit.
        writer.writeUInt32(size);
        writeTo(writer);
    }

    @Override
  
    public void writeTo(ProtocolWriter writer) throws IOException {
        // Writes the body with no size prefix and does no presence check of its own; it relies on
        // the caller having validated, as writeDelimitedTo does via computeEncodedSize.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // Tag values fit field number times 8 plus a kind: 10 = 1*8+2 for length-prefixed data, 24
        // = 3*8+0 for plain numbers and flags.
        writer.writeUInt32(10);
        _SecurityId.writeDelimitedTo(writer);
        writer.writeUInt32(18);
        writer.writeString(_Symbol);
        writer.writeUInt32(24);
        writer.writeUInt64(_TickSize);
        writer.writeUInt32(32);
        writer.writeUInt64(_Multiplier);
        writer.writeUInt32(42);
        writer.writeString(_BaseCurrency);
        writer.writeUInt32(50);
        writer.writeString(_TermCurrency);
        writer.writeUInt32(56);
        writer.writeUInt32(_SecurityType.getNumber());
        writer.writeUInt32(64);
        // Flags go out as a single raw byte, 1 or 0, matching the one value byte counted in
        // computeEncodedSize.
        writer.writeByte(_IsSuspendedForTrading ? (byte)1 : (byte)0);
        writer.writeUInt32(74);
        writer.writeString(_CalendarCode);


        // ExternalId is the only field written conditionally, under the same bit test as
        // computeEncodedSize.
        if ((__BitMask0 & 0x200L) == 0x200L)
        {
            writer.writeUInt32(82);
            writer.writeString(_ExternalId);
        }

        writer.writeUInt32(90);
        writer.writeString(_Name);

        writer.writeUInt32(98);
        writer.writeString(_Market);

        // Tag 104 = 13*8+0, so Version is written as a plain number.
        writer.writeUInt32(104);
        writer.writeUInt64(_Version);

        writer.writeUInt32(112);
        writer.writeByte(_IsAlive ? (byte)1 : (byte)0);

        // Tag 120 = 15*8+0, the last field; no end marker is written, since the reader relies on
        // its byte limit.
        writer.writeUInt32(120);
        writer.writeByte(_IsPopular ? (byte)1 : (byte)0);

    }
  
    @Override
  
    public String toString() {
        // Builds a readable form listing only present fields, strings in quotes, for example {
        // Symbol = "ABC" TickSize = 5 }; an empty message gives "{ }".
        assert __Creator == null || _slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasSecurityId()) {
            builder.append(" SecurityId = ");
            builder.append(_SecurityId.toString());
        }
        if (hasSymbol()) {
            builder.append(" Symbol = ");
            builder.append("\"");
            builder.append(_Symbol.toString());
            builder.append("\"");
        }
        if (hasTickSize()) {
            builder.append(" TickSize = ");
            builder.append(_TickSize);
        }
        if (hasMultiplier()) {
            builder.append(" Multiplier = ");
            builder.append(_Multiplier);
        }
        if (hasBaseCurrency()) {
            builder.append(" BaseCurrency = ");
            builder.append("\"");
            builder.append(_BaseCurrency.toString());
            builder.append("\"");
        }
        if (hasTermCurrency()) {
            builder.append(" TermCurrency = ");
            builder.append("\"");
            builder.append(_TermCurrency.toString());
            builder.append("\"");
        }
        if (hasSecurityType()) {
            builder.append(" SecurityType = ");
            // The enum is appended through its own toString.
            builder.append(_SecurityType);
        }
        if (hasIsSuspendedForTrading()) {
            builder.append(" IsSuspendedForTrading = ");
            builder.append(_IsSuspendedForTrading);
        }
        if (hasCalendarCode()) {
            builder.append(" CalendarCode = ");
            builder.append("\"");
            builder.append(_CalendarCode.toString());
            builder.append("\"");
        }

        if (hasExternalId()) {
            builder.append(" ExternalId = ");
            builder.append("\"");
            builder.append(_ExternalId.toString());
            builder.append("\"");
        }

        if (hasName()) {
            builder.append(" Name = ");
            builder.append("\"");
            builder.append(_Name.toString());
            builder.append("\"");
        }

        if (hasMarket()) {
            builder.append(" Market = ");
            builder.append("\"");
            builder.append(_Market.toString());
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

        if (hasIsPopular()) {
            builder.append(" IsPopular = ");
            builder.append(_IsPopular);
        }

        // The closing brace is preceded by a space, matching the space that starts each field.
        builder.append(" }");
        return builder.toString();
    }

    /**
     * Returns a new message with the same present fields and values; it comes from this message's
     * pool when it has one, so it should be released there, otherwise it is a plain new object.
     */
    public SecurityMetaDataMessage duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        SecurityMetaDataMessage copy = (__Creator != null) ? __Creator.checkOutSecurityMetaDataMessage() : new SecurityMetaDataMessage();
        // copyTo fills the copy's own nested objects, so later changes to either message do not
        // reach the other.
        copyTo(copy);
        return copy;
    }

    @Override
    public void appendTo(GFLogEntry builder) {
        // Writes the same layout as toString into a log entry, passing the field objects
        // themselves to the entry instead of building a String first.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append("{");
        if (hasSecurityId()) {
            builder.append(" SecurityId = ");
            // The UUID is handed to the log entry as it is, not turned into a String first.
            builder.append(_SecurityId);
        }
        if (hasSymbol()) {
            builder.append(" Symbol = ");
            builder.append("\"");
            builder.append(_Symbol);
            builder.append("\"");
        }
        if (hasTickSize()) {
            builder.append(" TickSize = ");
            builder.append(_TickSize);
        }
        if (hasMultiplier()) {
            builder.append(" Multiplier = ");
            builder.append(_Multiplier);
        }
        if (hasBaseCurrency()) {
            builder.append(" BaseCurrency = ");
            builder.append("\"");
            builder.append(_BaseCurrency);
            builder.append("\"");
        }
        if (hasTermCurrency()) {
            builder.append(" TermCurrency = ");
            builder.append("\"");
            builder.append(_TermCurrency);
            builder.append("\"");
        }
        if (hasSecurityType()) {
            builder.append(" SecurityType = ");
            builder.append(_SecurityType);
        }
        if (hasIsSuspendedForTrading()) {
            builder.append(" IsSuspendedForTrading = ");
            builder.append(_IsSuspendedForTrading);
        }
        if (hasCalendarCode()) {
            builder.append(" CalendarCode = ");
            builder.append("\"");
            builder.append(_CalendarCode);
            builder.append("\"");
        }
        if (hasExternalId()) {
            builder.append(" ExternalId = ");
            builder.append("\"");
            builder.append(_ExternalId);
            builder.append("\"");
        }

        if (hasName()) {
            builder.append(" Name = ");
            builder.append("\"");
            builder.append(_Name);
            builder.append("\"");
        }

        if (hasMarket()) {
            builder.append(" Market = ");
            builder.append("\"");
            builder.append(_Market);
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

        if (hasIsPopular()) {
            builder.append(" IsPopular = ");
            builder.append(_IsPopular);
        }

        // As in toString, the closing brace ends the entry; nothing else is appended after it.
        builder.append(" }");
    }
}
