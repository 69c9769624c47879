/*
 * Holds one security's trading settings as a reusable message with fifteen optional fields and
 * reads and writes it in a tagged, length-prefixed binary form. Each field's presence is one bit
 * in bitMask0, and the has, use, set and clear methods are the only way that bit changes outside
 * readFrom and clear. hashCode, equals, copyTo, toString and appendTo look only at fields whose
 * bit is set. When the message comes from a pool (__Creator), its string buffers are checked out
 * from and returned to that same pool. Encoding requires every field to be present.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.ProtectionIntervalType;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Represents settings for security
 */
public class SecuritySettingsMessage extends PoolableObject implements ProtocolMessage, Loggable {

    /**
     * Presence flags, one bit per field in declaration order: Security is 0x1 (bit 0), Leverage
     * 0x2, and so on up to PriceRounding 0x4000 (bit 14). A field's stored value counts only while
     * its bit is set.
     */
    private long bitMask0;
    /**
     * Pool that owns this instance. When it is non-null, string buffers come from
     * checkOutMutableString, destroy hands them back, and duplicate takes its copy from this pool.
     * When it is null, plain allocation is used and nothing is checked in.
     */
    protected ExternalProtocol.Pool __Creator;
    /**
     * Created lazily by useSecurity or readFrom. clear() empties it but keeps it, so the buffer is
     * reused across messages.
     */
    private MutableString _Security;
    /**
     * The long and boolean fields are never reset by clear(). Their old values stay in place and
     * are hidden only by a cleared presence bit.
     */
    private long _Leverage;
    private long _MinimumQuantity;
    private long _MaximumQuantity;
    private long _DefaultQuantity;
    private long _QuantityIncrement;
    /**
     * Minimal Price Change
     */
    private long _TickSize;
    private MutableString _Name;
    private MutableString _Market;
    private boolean _IsPopular;
    /**
     * Null on a fresh instance until setProtectionType or readFrom assigns it. The setter refuses
     * null.
     */
    private ProtectionIntervalType _ProtectionType;
    private boolean _IsSuspendedForTrading;
    private MutableString _BaseCurrency;
    private MutableString _TermCurrency;
    private long _PriceRounding;

    public boolean hasSecurity() {
        // A pooled message whose slot is negative is treated as already released. The check runs
        // only when assertions are enabled.
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // Bit 0. The same mask-and-compare pattern, with a different bit, is used by every has
        // method below.
        return ((this.bitMask0 & 0x1L) == 0x1L);
    }
    
    public void clearSecurity() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // The mask is all ones except bit 0, so only Security's flag drops. The buffer and its
        // contents are left alone.
        this.bitMask0 = (this.bitMask0 & 0xfffffffffffffffeL);
    }
    
    /**
     * Marks Security present and returns an empty buffer for the caller to fill. The bit is set
     * before any content is written, so the field counts as present even if the caller writes
     * nothing.
     */
    public MutableString useSecurity() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x1L);
        // An existing buffer is emptied and reused rather than replaced, so references held to it
        // elsewhere see the new content.
        if (this._Security!= null) {
            this._Security.clear();
        } else {
            this._Security = ((this.__Creator!= null)?this.__Creator.checkOutMutableString():new MutableString());
        }
        return this._Security;
    }
    
    /**
     * Returns the buffer whether or not the bit is set. It may be null if the field was never
     * used, or may hold stale text after clearSecurity.
     */
    public MutableString getSecurity() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return this._Security;
    }
    
    public boolean hasLeverage() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // Bit 1 (0x2).
        return ((this.bitMask0 & 0x2L) == 0x2L);
    }
    
    public void clearLeverage() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // The mask clears only bit 1, and the stored leverage value stays untouched.
        this.bitMask0 = (this.bitMask0 & 0xfffffffffffffffdL);
    }
    
    /**
     * Unlike the string use methods, this marks the field present without changing its value. It
     * returns whatever is stored: 0 on a fresh instance, or a stale value left over after a clear.
     */
    public long useLeverage() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x2L);
        return this._Leverage;
    }

    public long getLeverage() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return this._Leverage;
    }

    /**
     * Sets the bit and the value together. This is the normal way to make a scalar field present.
     */
    public void setLeverage(long Leverage) {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x2L);
        this._Leverage = Leverage;
    }
    
    public boolean hasMinimumQuantity() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // Bit 2 (0x4). MaximumQuantity is bit 3, DefaultQuantity bit 4 and QuantityIncrement bit
        // 5.
        return ((this.bitMask0 & 0x4L) == 0x4L);
    }
    
    public void clearMinimumQuantity() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 & 0xfffffffffffffffbL);
    }
    
    /**
     * Marks the field present while keeping the stored value, which may be left over from earlier
     * use.
     */
    public long useMinimumQuantity() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x4L);
        return this._MinimumQuantity;
    }

    public long getMinimumQuantity() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return this._MinimumQuantity;
    }

    public void setMinimumQuantity(long MinimumQuantity) {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x4L);
        this._MinimumQuantity = MinimumQuantity;
    }
    
    public boolean hasMaximumQuantity() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return ((this.bitMask0 & 0x8L) == 0x8L);
    }
    
    public void clearMaximumQuantity() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // 0xfff…f7 clears bit 3 (0x8) only.
        this.bitMask0 = (this.bitMask0 & 0xfffffffffffffff7L);
    }
    
    public long useMaximumQuantity() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x8L);
        return this._MaximumQuantity;
    }

    public long getMaximumQuantity() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return this._MaximumQuantity;
    }

    public void setMaximumQuantity(long MaximumQuantity) {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x8L);
        this._MaximumQuantity = MaximumQuantity;
    }
    
    public boolean hasDefaultQuantity() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return ((this.bitMask0 & 0x10L) == 0x10L);
    }
    
    public void clearDefaultQuantity() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // 0xfff…ef clears bit 4 (0x10) only.
        this.bitMask0 = (this.bitMask0 & 0xffffffffffffffefL);
    }
    
    public long useDefaultQuantity() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x10L);
        return this._DefaultQuantity;
    }

    public long getDefaultQuantity() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return this._DefaultQuantity;
    }

    public void setDefaultQuantity(long DefaultQuantity) {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x10L);
        this._DefaultQuantity = DefaultQuantity;
    }
    
    public boolean hasQuantityIncrement() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return ((this.bitMask0 & 0x20L) == 0x20L);
    }
    
    public void clearQuantityIncrement() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // 0xfff…df clears bit 5 (0x20) only.
        this.bitMask0 = (this.bitMask0 & 0xffffffffffffffdfL);
    }
    
    public long useQuantityIncrement() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x20L);
        return this._QuantityIncrement;
    }

    public long getQuantityIncrement() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return this._QuantityIncrement;
    }

    public void setQuantityIncrement(long QuantityIncrement) {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x20L);
        this._QuantityIncrement = QuantityIncrement;
    }
    
    public boolean hasTickSize() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // Bit 6 (0x40).
        return ((this.bitMask0 & 0x40L) == 0x40L);
    }
    
    public void clearTickSize() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 & 0xffffffffffffffbfL);
    }
    
    /**
     * Sets the TickSize bit without assigning a value, so the returned number may be 0 or stale.
     */
    public long useTickSize() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x40L);
        return this._TickSize;
    }

    /**
     * Minimal Price Change
     */
    public long getTickSize() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return this._TickSize;
    }

    /**
     * Minimal Price Change
     */
    public void setTickSize(long TickSize) {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x40L);
        this._TickSize = TickSize;
    }
    
    public boolean hasName() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // Bit 7 (0x80). Name follows the same lazily allocated, reused-buffer scheme as Security.
        return ((this.bitMask0 & 0x80L) == 0x80L);
    }
    
    public void clearName() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // 0xfff…7f clears bit 7 only, and the Name buffer keeps its text.
        this.bitMask0 = (this.bitMask0 & 0xffffffffffffff7fL);
    }
    
    /**
     * Sets bit 7 and hands back an empty buffer, either reused or newly checked out from the pool,
     * for the caller to fill.
     */
    public MutableString useName() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x80L);
        if (this._Name!= null) {
            this._Name.clear();
        } else {
            this._Name = ((this.__Creator!= null)?this.__Creator.checkOutMutableString():new MutableString());
        }
        return this._Name;
    }
    
    public MutableString getName() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return this._Name;
    }
    
    public boolean hasMarket() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // Bit 8 (0x100).
        return ((this.bitMask0 & 0x100L) == 0x100L);
    }
    
    public void clearMarket() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 & 0xfffffffffffffeffL);
    }
    
    /**
     * Sets bit 8 and returns an emptied or newly obtained Market buffer.
     */
    public MutableString useMarket() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x100L);
        if (this._Market!= null) {
            this._Market.clear();
        } else {
            this._Market = ((this.__Creator!= null)?this.__Creator.checkOutMutableString():new MutableString());
        }
        return this._Market;
    }
    
    public MutableString getMarket() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return this._Market;
    }
    
    public boolean hasIsPopular() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // Bit 9 (0x200).
        return ((this.bitMask0 & 0x200L) == 0x200L);
    }
    
    public void clearIsPopular() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 & 0xfffffffffffffdffL);
    }
    
    /**
     * Returns the stored flag, false on a fresh instance, while marking it present.
     */
    public boolean useIsPopular() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x200L);
        return this._IsPopular;
    }

    public boolean getIsPopular() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return this._IsPopular;
    }

    public void setIsPopular(boolean IsPopular) {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x200L);
        this._IsPopular = IsPopular;
    }
    
    public boolean hasProtectionType() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // Bit 10 (0x400).
        return ((this.bitMask0 & 0x400L) == 0x400L);
    }
    
    public void clearProtectionType() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 & 0xfffffffffffffbffL);
    }
    
    /**
     * Marks the field present but may return null if no value was ever set or read. Encoding and
     * hashing would then dereference that null.
     */
    public ProtectionIntervalType useProtectionType() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x400L);
        return this._ProtectionType;
    }

    public ProtectionIntervalType getProtectionType() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return this._ProtectionType;
    }

    public void setProtectionType(ProtectionIntervalType ProtectionType) {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // The null check runs before the bit is set, so a rejected call leaves the message
        // unchanged. computeEncodedSize, writeTo and hashCode all call getNumber on this value.
        if (ProtectionType == null) {
            throw new IllegalArgumentException("Field 'ProtectionType' cannot be set to null.");
        }
        this.bitMask0 = (this.bitMask0 | 0x400L);
        this._ProtectionType = ProtectionType;
    }
    
    public boolean hasIsSuspendedForTrading() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // Bit 11 (0x800).
        return ((this.bitMask0 & 0x800L) == 0x800L);
    }
    
    public void clearIsSuspendedForTrading() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 & 0xfffffffffffff7ffL);
    }
    
    /**
     * Sets bit 11 and returns the stored flag unchanged.
     */
    public boolean useIsSuspendedForTrading() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x800L);
        return this._IsSuspendedForTrading;
    }

    public boolean getIsSuspendedForTrading() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return this._IsSuspendedForTrading;
    }

    public void setIsSuspendedForTrading(boolean IsSuspendedForTrading) {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x800L);
        this._IsSuspendedForTrading = IsSuspendedForTrading;
    }
    
    public boolean hasBaseCurrency() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // Bit 12 (0x1000).
        return ((this.bitMask0 & 0x1000L) == 0x1000L);
    }
    
    public void clearBaseCurrency() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 & 0xffffffffffffefffL);
    }
    
    /**
     * Sets bit 12 and returns an emptied or newly obtained BaseCurrency buffer.
     */
    public MutableString useBaseCurrency() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x1000L);
        if (this._BaseCurrency!= null) {
            this._BaseCurrency.clear();
        } else {
            this._BaseCurrency = ((this.__Creator!= null)?this.__Creator.checkOutMutableString():new MutableString());
        }
        return this._BaseCurrency;
    }
    
    public MutableString getBaseCurrency() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return this._BaseCurrency;
    }
    
    public boolean hasTermCurrency() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // Bit 13 (0x2000).
        return ((this.bitMask0 & 0x2000L) == 0x2000L);
    }
    
    public void clearTermCurrency() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 & 0xffffffffffffdfffL);
    }
    
    /**
     * Sets bit 13 and returns an emptied or newly obtained TermCurrency buffer.
     */
    public MutableString useTermCurrency() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x2000L);
        if (this._TermCurrency!= null) {
            this._TermCurrency.clear();
        } else {
            this._TermCurrency = ((this.__Creator!= null)?this.__Creator.checkOutMutableString():new MutableString());
        }
        return this._TermCurrency;
    }
    
    public MutableString getTermCurrency() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return this._TermCurrency;
    }
    
    public boolean hasPriceRounding() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // Bit 14 (0x4000), the highest presence bit used.
        return ((this.bitMask0 & 0x4000L) == 0x4000L);
    }
    
    public void clearPriceRounding() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 & 0xffffffffffffbfffL);
    }
    
    /**
     * Sets bit 14 without changing the stored rounding value.
     */
    public long usePriceRounding() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x4000L);
        return this._PriceRounding;
    }

    public long getPriceRounding() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        return this._PriceRounding;
    }

    public void setPriceRounding(long PriceRounding) {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        this.bitMask0 = (this.bitMask0 | 0x4000L);
        this._PriceRounding = PriceRounding;
    }
    
    /**
     * XORs the folded presence mask with each present field's hash, so hidden stale values never
     * affect the result. This matches equals, which also ignores fields whose bit is clear.
     */
    @Override
    public int hashCode() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        int hash = 0;
        // Folds the 64-bit mask into an int by XORing its high half into its low half. For
        // example, a mask of 0x7fff gives 0x7fff.
        hash ^= ((int) (this.bitMask0 ^ (this.bitMask0 >>> 32)));
        if (hasSecurity()) {
            hash ^= this._Security.hashCode();
        }
        if (hasLeverage()) {
            // The same fold is applied to each long. For example, 0x1_0000_0002 becomes
            // 0x1_0000_0002 ^ 0x1, and the cast to int keeps 3.
            hash ^= ((int) (this._Leverage ^ (this._Leverage >>> 32)));
        }
        if (hasMinimumQuantity()) {
            hash ^= ((int) (this._MinimumQuantity ^ (this._MinimumQuantity >>> 32)));
        }
        if (hasMaximumQuantity()) {
            hash ^= ((int) (this._MaximumQuantity ^ (this._MaximumQuantity >>> 32)));
        }
        if (hasDefaultQuantity()) {
            hash ^= ((int) (this._DefaultQuantity ^ (this._DefaultQuantity >>> 32)));
        }
        if (hasQuantityIncrement()) {
            hash ^= ((int) (this._QuantityIncrement ^ (this._QuantityIncrement >>> 32)));
        }
        if (hasTickSize()) {
            hash ^= ((int) (this._TickSize ^ (this._TickSize >>> 32)));
        }
        if (hasName()) {
            hash ^= this._Name.hashCode();
        }
        if (hasMarket()) {
            hash ^= this._Market.hashCode();
        }
        if (hasIsPopular()) {
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            hash ^= (this._IsPopular?1231 : 1237);
        }
        if (hasProtectionType()) {
            // Uses the enum's wire number rather than its identity hash, so the result is stable
            // across runs.
            hash ^= (this._ProtectionType.getNumber());
        }
        if (hasIsSuspendedForTrading()) {
            hash ^= (this._IsSuspendedForTrading?1231 : 1237);
        }
        if (hasBaseCurrency()) {
            hash ^= this._BaseCurrency.hashCode();
        }
        if (hasTermCurrency()) {
            hash ^= this._TermCurrency.hashCode();
        }
        if (hasPriceRounding()) {
            hash ^= ((int) (this._PriceRounding ^ (this._PriceRounding >>> 32)));
        }
        return hash;
    }
    
    /**
     * Non-messages and null give false. Anything else goes to the typed overload through the cast.
     */
    @Override
    public boolean equals(Object that) {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        if (((that == null)||(!(that instanceof SecuritySettingsMessage)))) {
            return false;
        }
        return equals(((SecuritySettingsMessage) that));
    }
    
    /**
     * Compares presence masks first, then only the present fields.
     */
    public boolean equals(SecuritySettingsMessage that) {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        // Once the masks match, both sides have the same fields present. That is why each check
        // below tests only this side's has method.
        if (this.bitMask0 != that.bitMask0) {
            return false;
        }
        // String fields compare by MutableString.equals, which is applied to content, not buffer
        // identity.
        if ((hasSecurity()&&(!this.getSecurity().equals(that.getSecurity())))) {
            return false;
        }
        if ((hasLeverage()&&(this.getLeverage()!= that.getLeverage()))) {
            return false;
        }
        if ((hasMinimumQuantity()&&(this.getMinimumQuantity()!= that.getMinimumQuantity()))) {
            return false;
        }
        if ((hasMaximumQuantity()&&(this.getMaximumQuantity()!= that.getMaximumQuantity()))) {
            return false;
        }
        if ((hasDefaultQuantity()&&(this.getDefaultQuantity()!= that.getDefaultQuantity()))) {
            return false;
        }
        if ((hasQuantityIncrement()&&(this.getQuantityIncrement()!= that.getQuantityIncrement()))) {
            return false;
        }
        if ((hasTickSize()&&(this.getTickSize()!= that.getTickSize()))) {
            return false;
        }
        if ((hasName()&&(!this.getName().equals(that.getName())))) {
            return false;
        }
        if ((hasMarket()&&(!this.getMarket().equals(that.getMarket())))) {
            return false;
        }
        if ((hasIsPopular()&&(this.getIsPopular()!= that.getIsPopular()))) {
            return false;
        }
        // ProtectionType values compare by reference.
        if ((hasProtectionType()&&(this.getProtectionType()!= that.getProtectionType()))) {
            return false;
        }
        if ((hasIsSuspendedForTrading()&&(this.getIsSuspendedForTrading()!= that.getIsSuspendedForTrading()))) {
            return false;
        }
        if ((hasBaseCurrency()&&(!this.getBaseCurrency().equals(that.getBaseCurrency())))) {
            return false;
        }
        if ((hasTermCurrency()&&(!this.getTermCurrency().equals(that.getTermCurrency())))) {
            return false;
        }
        if ((hasPriceRounding()&&(this.getPriceRounding()!= that.getPriceRounding()))) {
            return false;
        }
        return true;
    }
    
    /**
     * Makes the target's presence bits and present values match this message field by field.
     * Absent fields are cleared on the target rather than skipped, so a reused target keeps
     * nothing visible from its earlier state.
     */
    public void copyTo(SecuritySettingsMessage that) {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // Copying onto itself would run useSecurity and similar calls, which empty the very
        // buffers being read. The early return avoids that.
        if (this == that) {
            return;
        }
        if (hasSecurity()) {
            // useSecurity on the target empties or obtains its buffer first, then this message's
            // content is copied into it. The target never shares this message's buffer.
            this.getSecurity().copyTo(that.useSecurity());
        } else {
            that.clearSecurity();
        }
        if (hasLeverage()) {
            // Scalars go through the setter, which sets the target's bit along with the value.
            that.setLeverage(this.getLeverage());
        } else {
            that.clearLeverage();
        }
        if (hasMinimumQuantity()) {
            that.setMinimumQuantity(this.getMinimumQuantity());
        } else {
            that.clearMinimumQuantity();
        }
        if (hasMaximumQuantity()) {
            that.setMaximumQuantity(this.getMaximumQuantity());
        } else {
            that.clearMaximumQuantity();
        }
        if (hasDefaultQuantity()) {
            that.setDefaultQuantity(this.getDefaultQuantity());
        } else {
            that.clearDefaultQuantity();
        }
        if (hasQuantityIncrement()) {
            that.setQuantityIncrement(this.getQuantityIncrement());
        } else {
            that.clearQuantityIncrement();
        }
        if (hasTickSize()) {
            that.setTickSize(this.getTickSize());
        } else {
            that.clearTickSize();
        }
        if (hasName()) {
            this.getName().copyTo(that.useName());
        } else {
            that.clearName();
        }
        if (hasMarket()) {
            this.getMarket().copyTo(that.useMarket());
        } else {
            that.clearMarket();
        }
        if (hasIsPopular()) {
            that.setIsPopular(this.getIsPopular());
        } else {
            that.clearIsPopular();
        }
        if (hasProtectionType()) {
            // Goes through the setter, so a present but null ProtectionType here would throw
            // IllegalArgumentException on the target.
            that.setProtectionType(this.getProtectionType());
        } else {
            that.clearProtectionType();
        }
        if (hasIsSuspendedForTrading()) {
            that.setIsSuspendedForTrading(this.getIsSuspendedForTrading());
        } else {
            that.clearIsSuspendedForTrading();
        }
        if (hasBaseCurrency()) {
            this.getBaseCurrency().copyTo(that.useBaseCurrency());
        } else {
            that.clearBaseCurrency();
        }
        if (hasTermCurrency()) {
            this.getTermCurrency().copyTo(that.useTermCurrency());
        } else {
            that.clearTermCurrency();
        }
        if (hasPriceRounding()) {
            that.setPriceRounding(this.getPriceRounding());
        } else {
            that.clearPriceRounding();
        }
    }
    
    /**
     * 0x7fff has the low fifteen bits set, one per field. The message is initialized only when
     * every field, strings included, is present.
     */
    public boolean isInitialized() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        if ((this.bitMask0 & 0x7fffL)!= 0x7fffL) {
            return false;
        }
        return true;
    }
    
    /**
     * Returns the first missing field in declaration order among the ten non-string fields, or
     * null when all ten are present. computeEncodedSize uses the result as its exception message.
     */
    public String notInitializedField() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        if (!hasLeverage()) {
            return "Leverage";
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
        if (!hasTickSize()) {
            return "TickSize";
        }
        if (!hasIsPopular()) {
            return "IsPopular";
        }
        if (!hasProtectionType()) {
            return "ProtectionType";
        }
        if (!hasIsSuspendedForTrading()) {
            return "IsSuspendedForTrading";
        }
        if (!hasPriceRounding()) {
            return "PriceRounding";
        }
        return null;
    }
    
    /**
     * Zeroes all presence bits and empties any string buffers while keeping them allocated for
     * reuse. Unlike most methods, it has no use-after-free assertion.
     */
    public void clear() {
        this.bitMask0 = 0L;
        if (this._Security!= null) {
            this._Security.clear();
        }
        if (this._Name!= null) {
            this._Name.clear();
        }
        if (this._Market!= null) {
            this._Market.clear();
        }
        if (this._BaseCurrency!= null) {
            this._BaseCurrency.clear();
        }
        if (this._TermCurrency!= null) {
            this._TermCurrency.clear();
        }
    }
    
    /**
     * Gives every allocated string buffer back to the owning pool, if there is one, and drops the
     * reference. A later use call will then check out a fresh buffer. Presence bits are not
     * changed here.
     */
    public void destroy() {
        if (this._Security!= null) {
            if (this.__Creator!= null) {
                // Only pooled instances check buffers in. An unpooled message simply lets them go.
                this.__Creator.checkInMutableString(this._Security);
            }
            this._Security = null;
        }
        if (this._Name!= null) {
            if (this.__Creator!= null) {
                this.__Creator.checkInMutableString(this._Name);
            }
            this._Name = null;
        }
        if (this._Market!= null) {
            if (this.__Creator!= null) {
                this.__Creator.checkInMutableString(this._Market);
            }
            this._Market = null;
        }
        if (this._BaseCurrency!= null) {
            if (this.__Creator!= null) {
                this.__Creator.checkInMutableString(this._BaseCurrency);
            }
            this._BaseCurrency = null;
        }
        if (this._TermCurrency!= null) {
            if (this.__Creator!= null) {
                this.__Creator.checkInMutableString(this._TermCurrency);
            }
            this._TermCurrency = null;
        }
    }
    
    /**
     * Computes the exact byte count that writeTo will produce, not counting the length prefix that
     * writeDelimitedTo puts in front. Each block here must stay in step with the matching write in
     * writeTo.
     */
    @Override
    public int computeEncodedSize() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        // Encoding requires all fifteen fields. Without this check, the string and ProtectionType
        // dereferences below could hit null.
        if (!isInitialized()) {
            throw new IllegalStateException(notInitializedField());
        }
        int size = 0;
        {
            // One byte for the field's tag.
            size += (1);
            {
                // A string costs the size of its encoded length plus its UTF-8 byte count, which
                // can exceed its character count for non-ASCII text.
                final int fieldSize = this._Security.getUTF8ByteLength();
                size += ProtocolWriter.computeUInt32Size(fieldSize);
                size += fieldSize;
            }
        }
        {
            size += 1;
            // Tag byte plus the size of the encoded unsigned 64-bit value.
            size += ProtocolWriter.computeUInt64Size(this._Leverage);
        }
        {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(this._MinimumQuantity);
        }
        {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(this._MaximumQuantity);
        }
        {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(this._DefaultQuantity);
        }
        {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(this._QuantityIncrement);
        }
        {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(this._TickSize);
        }
        {
            size += (1);
            {
                final int fieldSize = this._Name.getUTF8ByteLength();
                size += ProtocolWriter.computeUInt32Size(fieldSize);
                size += fieldSize;
            }
        }
        {
            size += (1);
            {
                final int fieldSize = this._Market.getUTF8ByteLength();
                size += ProtocolWriter.computeUInt32Size(fieldSize);
                size += fieldSize;
            }
        }
        // IsPopular: one tag byte, then one value byte, matching writeByte in writeTo.
        size += 1;
        size += 1;
        // ProtectionType: one tag byte plus the size of its number written as a UInt32.
        size += 1;
        size += ProtocolWriter.computeUInt32Size((this._ProtectionType.getNumber()));
        // IsSuspendedForTrading: one tag byte and one value byte.
        size += 1;
        size += 1;
        {
            size += (1);
            {
                final int fieldSize = this._BaseCurrency.getUTF8ByteLength();
                size += ProtocolWriter.computeUInt32Size(fieldSize);
                size += fieldSize;
            }
        }
        {
            size += (1);
            {
                final int fieldSize = this._TermCurrency.getUTF8ByteLength();
                size += ProtocolWriter.computeUInt32Size(fieldSize);
                size += fieldSize;
            }
        }
        {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(this._PriceRounding);
        }
        // The total covers the body only, and writeDelimitedTo writes it as the length prefix.
        return size;
    }
    
    /**
     * Reads one length-prefixed message. It returns false, without touching any field, when the
     * first byte read is -1, and true after the body has been read.
     */
    @Override
    public boolean readDelimitedFrom(ProtocolReader reader)
        throws IOException
    {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        final int firstByte = reader.readRawByte();
        if (firstByte == -1) {
            return false;
        }
        // The byte already read is passed back in as the first byte of the length value.
        final int size = reader.readRawUInt32(((byte) firstByte));
        // Limits the reader to this message's body while readFrom runs, then restores the previous
        // limit. If readFrom throws, the pop does not happen.
        final int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }
    
    /**
     * Reads tag/value pairs until tag 0. It only sets presence bits and never clears them, so a
     * reused message should be cleared first, or fields absent from the input keep their earlier
     * values and flags.
     */
    @Override
    public void readFrom(ProtocolReader reader)
        throws IOException
    {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        boolean done = false;
        while (!done) {
            // Each tag selects one field. Tag 0 ends the loop, and any tag not listed below
            // throws.
            final int number = reader.readTag();
            switch (number) {
                // Tag 0 is the only normal exit from the loop.
                case  0 :
                    done = true;
                    break;
                case  10 :
                    // Reuses the existing buffer by emptying it, or obtains one from the pool or
                    // by allocation. The same choice is made for the other string fields below.
                    if (this._Security == null) {
                        this._Security = ((this.__Creator!= null)?this.__Creator.checkOutMutableString():new MutableString());
                    } else {
                        this._Security.clear();
                    }
                    reader.readString(this._Security);
                    // The bit is set only after readString returns. If reading fails, the buffer
                    // is left emptied and the flag keeps its old state.
                    this.bitMask0 |= (0x1L);
                    break;
                case  16 :
                    // Unsigned 64-bit values are held in a signed long.
                    this._Leverage = reader.readUInt64();
                    this.bitMask0 |= (0x2L);
                    break;
                case  24 :
                    this._MinimumQuantity = reader.readUInt64();
                    this.bitMask0 |= (0x4L);
                    break;
                case  32 :
                    this._MaximumQuantity = reader.readUInt64();
                    this.bitMask0 |= (0x8L);
                    break;
                case  40 :
                    this._DefaultQuantity = reader.readUInt64();
                    this.bitMask0 |= (0x10L);
                    break;
                case  48 :
                    this._QuantityIncrement = reader.readUInt64();
                    this.bitMask0 |= (0x20L);
                    break;
                case  56 :
                    this._TickSize = reader.readUInt64();
                    this.bitMask0 |= (0x40L);
                    break;
                case  66 :
                    if (this._Name == null) {
                        this._Name = ((this.__Creator!= null)?this.__Creator.checkOutMutableString():new MutableString());
                    } else {
                        this._Name.clear();
                    }
                    reader.readString(this._Name);
                    this.bitMask0 |= (0x80L);
                    break;
                case  74 :
                    if (this._Market == null) {
                        this._Market = ((this.__Creator!= null)?this.__Creator.checkOutMutableString():new MutableString());
                    } else {
                        this._Market.clear();
                    }
                    reader.readString(this._Market);
                    this.bitMask0 |= (0x100L);
                    break;
                case  80 :
                    // Booleans are read with readBoolean, mirroring the single byte written in
                    // writeTo.
                    this._IsPopular = reader.readBoolean();
                    this.bitMask0 |= (0x200L);
                    break;
                case  88 :
                    {
                        // The wire number is mapped back through valueOf. A null result means an
                        // unknown number and stops the read with an exception before the bit is
                        // set.
                        final int value = reader.readUInt32();
                        this._ProtectionType = ProtectionIntervalType.valueOf(value);
                        if (this._ProtectionType == null) {
                            throw new IllegalStateException(("Enumeration 'ProtectionIntervalType' does not have value "+ value));
                        }
                    }
                    this.bitMask0 |= (0x400L);
                    break;
                case  96 :
                    this._IsSuspendedForTrading = reader.readBoolean();
                    this.bitMask0 |= (0x800L);
                    break;
                case  106 :
                    if (this._BaseCurrency == null) {
                        this._BaseCurrency = ((this.__Creator!= null)?this.__Creator.checkOutMutableString():new MutableString());
                    } else {
                        this._BaseCurrency.clear();
                    }
                    reader.readString(this._BaseCurrency);
                    this.bitMask0 |= (0x1000L);
                    break;
                case  114 :
                    if (this._TermCurrency == null) {
                        this._TermCurrency = ((this.__Creator!= null)?this.__Creator.checkOutMutableString():new MutableString());
                    } else {
                        this._TermCurrency.clear();
                    }
                    reader.readString(this._TermCurrency);
                    this.bitMask0 |= (0x2000L);
                    break;
                case  120 :
                    this._PriceRounding = reader.readUInt64();
                    this.bitMask0 |= (0x4000L);
                    break;
                default:
                    // Unknown tags are rejected, not skipped, so both ends must use the same field
                    // set.
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }
    
    /**
     * Writes one length-prefixed message and flushes the writer right away.
     */
    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer)
        throws IOException
    {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }
    
    /**
     * Writes the body length followed by the body. The size is computed first, and that
     * computation throws if any field is missing, so nothing is written for an incomplete message.
     */
    @Override
    public void writeDelimitedTo(ProtocolWriter writer)
        throws IOException
    {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        final int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }
    
    /**
     * Writes all fifteen fields in tag order without looking at presence bits. It trusts the
     * caller or computeEncodedSize to have checked isInitialized.
     */
    @Override
    public void writeTo(ProtocolWriter writer)
        throws IOException
    {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        // Each field is a tag written as UInt32 followed by its value. The tags here must match
        // the cases in readFrom.
        writer.writeUInt32(10);
        writer.writeString(this._Security);
        writer.writeUInt32(16);
        writer.writeUInt64(this._Leverage);
        writer.writeUInt32(24);
        writer.writeUInt64(this._MinimumQuantity);
        writer.writeUInt32(32);
        writer.writeUInt64(this._MaximumQuantity);
        writer.writeUInt32(40);
        writer.writeUInt64(this._DefaultQuantity);
        writer.writeUInt32(48);
        writer.writeUInt64(this._QuantityIncrement);
        writer.writeUInt32(56);
        writer.writeUInt64(this._TickSize);
        writer.writeUInt32(66);
        writer.writeString(this._Name);
        writer.writeUInt32(74);
        writer.writeString(this._Market);
        writer.writeUInt32(80);
        // Booleans go out as a single byte, 1 for true and 0 for false.
        writer.writeByte(this._IsPopular?((byte) 1):((byte) 0));
        writer.writeUInt32(88);
        // The enum is sent as its number, which readFrom maps back with valueOf.
        writer.writeUInt32(this._ProtectionType.getNumber());
        writer.writeUInt32(96);
        writer.writeByte(this._IsSuspendedForTrading?((byte) 1):((byte) 0));
        writer.writeUInt32(106);
        writer.writeString(this._BaseCurrency);
        writer.writeUInt32(114);
        writer.writeString(this._TermCurrency);
        writer.writeUInt32(120);
        writer.writeUInt64(this._PriceRounding);
    }
    
    /**
     * Builds a readable form listing only the present fields in declaration order, with string
     * fields in quotes. For example, a message with just Leverage 5 prints "{ Leverage = 5 }".
     */
    @Override
    public String toString() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasSecurity()) {
            builder.append(" Security = ");
            builder.append("\"");
            // Converts the buffer with toString, which builds a String from it. appendTo avoids
            // this step.
            builder.append(this._Security.toString());
            builder.append("\"");
        }
        if (hasLeverage()) {
            builder.append(" Leverage = ");
            builder.append(this._Leverage);
        }
        if (hasMinimumQuantity()) {
            builder.append(" MinimumQuantity = ");
            builder.append(this._MinimumQuantity);
        }
        if (hasMaximumQuantity()) {
            builder.append(" MaximumQuantity = ");
            builder.append(this._MaximumQuantity);
        }
        if (hasDefaultQuantity()) {
            builder.append(" DefaultQuantity = ");
            builder.append(this._DefaultQuantity);
        }
        if (hasQuantityIncrement()) {
            builder.append(" QuantityIncrement = ");
            builder.append(this._QuantityIncrement);
        }
        if (hasTickSize()) {
            builder.append(" TickSize = ");
            builder.append(this._TickSize);
        }
        if (hasName()) {
            builder.append(" Name = ");
            builder.append("\"");
            builder.append(this._Name.toString());
            builder.append("\"");
        }
        if (hasMarket()) {
            builder.append(" Market = ");
            builder.append("\"");
            builder.append(this._Market.toString());
            builder.append("\"");
        }
        if (hasIsPopular()) {
            builder.append(" IsPopular = ");
            builder.append(this._IsPopular);
        }
        if (hasProtectionType()) {
            builder.append(" ProtectionType = ");
            builder.append(this._ProtectionType);
        }
        if (hasIsSuspendedForTrading()) {
            builder.append(" IsSuspendedForTrading = ");
            builder.append(this._IsSuspendedForTrading);
        }
        if (hasBaseCurrency()) {
            builder.append(" BaseCurrency = ");
            builder.append("\"");
            builder.append(this._BaseCurrency.toString());
            builder.append("\"");
        }
        if (hasTermCurrency()) {
            builder.append(" TermCurrency = ");
            builder.append("\"");
            builder.append(this._TermCurrency.toString());
            builder.append("\"");
        }
        if (hasPriceRounding()) {
            builder.append(" PriceRounding = ");
            builder.append(this._PriceRounding);
        }
        builder.append(" }");
        return builder.toString();
    }
    
    /**
     * Creates a copy from the same pool when there is one, otherwise a new unpooled instance, and
     * fills it through copyTo. The caller owns the result, including returning a pooled copy.
     */
    public SecuritySettingsMessage duplicate() {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        SecuritySettingsMessage copy = ((this.__Creator!= null)?this.__Creator.checkOutSecuritySettingsMessage():new SecuritySettingsMessage());
        copyTo(copy);
        return copy;
    }
    
    /**
     * Writes the same text as toString into a log entry, field for field. It passes MutableString
     * objects and primitives straight to the entry instead of building an intermediate String.
     */
    @Override
    public void appendTo(GFLogEntry builder) {
        assert(this.__Creator == null || this._slot >= 0) : "Use After Free";
        builder.append("{");
        if (hasSecurity()) {
            builder.append(" Security = ");
            builder.append("\"");
            // The buffer itself is appended, not a String made from it.
            builder.append(this._Security);
            builder.append("\"");
        }
        if (hasLeverage()) {
            builder.append(" Leverage = ");
            builder.append(this._Leverage);
        }
        if (hasMinimumQuantity()) {
            builder.append(" MinimumQuantity = ");
            builder.append(this._MinimumQuantity);
        }
        if (hasMaximumQuantity()) {
            builder.append(" MaximumQuantity = ");
            builder.append(this._MaximumQuantity);
        }
        if (hasDefaultQuantity()) {
            builder.append(" DefaultQuantity = ");
            builder.append(this._DefaultQuantity);
        }
        if (hasQuantityIncrement()) {
            builder.append(" QuantityIncrement = ");
            builder.append(this._QuantityIncrement);
        }
        if (hasTickSize()) {
            builder.append(" TickSize = ");
            builder.append(this._TickSize);
        }
        if (hasName()) {
            builder.append(" Name = ");
            builder.append("\"");
            builder.append(this._Name);
            builder.append("\"");
        }
        if (hasMarket()) {
            builder.append(" Market = ");
            builder.append("\"");
            builder.append(this._Market);
            builder.append("\"");
        }
        if (hasIsPopular()) {
            builder.append(" IsPopular = ");
            builder.append(this._IsPopular);
        }
        if (hasProtectionType()) {
            builder.append(" ProtectionType = ");
            builder.append(this._ProtectionType);
        }
        if (hasIsSuspendedForTrading()) {
            builder.append(" IsSuspendedForTrading = ");
            builder.append(this._IsSuspendedForTrading);
        }
        if (hasBaseCurrency()) {
            builder.append(" BaseCurrency = ");
            builder.append("\"");
            builder.append(this._BaseCurrency);
            builder.append("\"");
        }
        if (hasTermCurrency()) {
            builder.append(" TermCurrency = ");
            builder.append("\"");
            builder.append(this._TermCurrency);
            builder.append("\"");
        }
        if (hasPriceRounding()) {
            builder.append(" PriceRounding = ");
            builder.append(this._PriceRounding);
        }
        // Closes the brace the same way toString does, so both forms read alike.
        builder.append(" }");
    }

}
