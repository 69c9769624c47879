/*
 * Represents one account record as a reusable message of 25 fields, and converts it to and from a
 * byte stream of tagged fields. A single 64-bit mask tracks which fields are present, one bit per
 * field. Callers fill scalar and enumerated fields with set methods, and fill nested UUID or
 * MutableString fields through use methods, which empty an existing object or borrow one from the
 * creating pool. clear() hides every field so the instance can be reused, while destroy() hands
 * the nested objects back. Writing goes through writeDelimitedTo, which sizes and validates the
 * message with computeEncodedSize, emits a length prefix and then writeTo's tagged fields; reading
 * goes through readDelimitedFrom, which bounds the reader to that prefix and lets readFrom assign
 * fields by tag. Equality, hashing, copying and both text forms look only at fields whose bit is
 * set.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.AccountStatusCode;
import lansaren.tradingserver.protocol.common.AccountTypeCode;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Assertions throughout read _slot, inherited from PoolableObject. An instance built by a pool
 * keeps that pool in __Creator and must still hold a non-negative _slot whenever a method runs. An
 * instance built with new has a null __Creator, skips that check and allocates its nested UUID and
 * MutableString values directly.
 */
@SuppressWarnings("all")
public class UserAccountMessage extends PoolableObject implements ProtocolMessage, Loggable {
    
    // [===[ FIELDS ]===]
    
    private long __BitMask0;
    /**
     * Pool that produced this instance, or null. When set, it supplies each nested UUID and
     * MutableString that the use methods and readFrom allocate, takes them back in destroy, and
     * supplies the instance that duplicate returns. When null, those paths fall back to new, or to
     * simply dropping the reference.
     */
    protected ExternalProtocol.Pool __Creator;
    
    /**
     * Each field below owns one bit of __BitMask0 in declaration order, from 0x1 for AccountId up
     * to 0x1000000 for TotalDepositCommission, so the 25 fields use bits 0 through 24. A stored
     * value means something only while its bit is set: the clear methods drop the bit and leave
     * the value in place.
     */
    private UUID _AccountId;
    /**
     * Allocated on the first useUserId or on reading tag 18, then reused. A null reference only
     * means no object has been allocated yet, which is separate from whether bit 0x2 is set.
     */
    private UUID _UserId;
    /**
     * Optional on the wire: computeEncodedSize and writeTo include it only when bit 0x4 is set,
     * and isInitialized validates its contents only in that case.
     */
    private UUID _PammAccountId;
    /**
     * Holds null until setAccountType or tag 32 in readFrom assigns it. setAccountType refuses
     * null, but useAccountType sets bit 0x8 without assigning anything, so a present AccountType
     * can still be null.
     */
    private AccountTypeCode _AccountType;
    /**
     * The four MutableString fields share one pattern: allocated lazily, cleared rather than
     * replaced when reused, and measured by UTF-8 byte length when encoded. SuspensionReason and
     * ExternalId are optional on the wire; AccountName and AccountCurrency are required.
     */
    private MutableString _SuspensionReason;
    private MutableString _AccountName;
    private MutableString _AccountCurrency;
    /**
     * Same rules as _AccountType, with bit 0x80 and tag 64; isInitialized requires it.
     */
    private AccountStatusCode _AccountStatus;
    /**
     * Stored in a signed Java long and written with writeUInt64, so a value of 2^63 or more reads
     * back as negative in Java arithmetic, in comparisons and in the text toString produces; the
     * 64 bits themselves are the same either way.
     */
    private long _Balance; // unsigned
    private long _TargetVolumePoints; // unsigned
    private long _TotalVolumePoints; // unsigned
    private MutableString _ExternalId;
    /**
     * Optional like TargetVolumePoints, TotalVolumePoints and ExternalId: writeTo emits it only
     * when bit 0x1000 is set.
     */
    private long _LastAccountOperation; // unsigned
    /**
     * Encoded as a single raw byte, 1 for true and 0 for false, and decoded with readBoolean.
     */
    private boolean _IsAlive;
    /**
     * Every field from here on is required. Their tags, 136 up to 216, are each counted as two
     * bytes by computeEncodedSize, while each earlier tag is below 128 and counted as one.
     */
    private long _Version; // unsigned
    private long _TotalProfitAndLoss; // unsigned
    /**
     * TotalDeposit through TotalDepositCommission are plain required counters with consecutive
     * bits 0x10000 through 0x1000000 and tags 152 through 216 in steps of 8.
     */
    private long _TotalDeposit; // unsigned
    private long _TotalCredit; // unsigned
    private long _TotalDebit; // unsigned
    private long _TotalBalanceCorrection; // unsigned
    private long _TotalWithdrawal; // unsigned
    private long _TotalWithdrawalCommission; // unsigned
    private long _TotalTradingCommission; // unsigned
    private long _TotalRolloverCommission; // unsigned
    private long _TotalDepositCommission; // unsigned
    
    // [===[ PRESENCE ]===]
    
    public boolean hasAccountId () {
        // Evaluated only when the JVM runs with assertions enabled. A pooled instance (non-null
        // __Creator) whose _slot is negative fails with "Use After Free"; a standalone instance
        // passes whatever _slot holds. Every public method other than clear and destroy starts
        // with this check.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Presence is the mask bit alone; it says nothing about whether _AccountId is non-null or
        // empty.
        return (__BitMask0 & 0x1L) == 0x1L;
    }
    
    public void clearAccountId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The constant is the complement of 0x1, so only bit 0 drops: a mask of 0x3 becomes 0x2.
        // The UUID object and its contents are kept, so getAccountId still returns them and a
        // later useAccountId reuses the same object.
        __BitMask0 &= 0xFFFFFFFFFFFFFFFEL;
    }
    
    /**
     * Marks AccountId present and hands back an empty UUID for the caller to fill. The existing
     * object is emptied in place rather than replaced, so a reference obtained earlier from
     * getAccountId sees its contents vanish. Only a call made while the field is null borrows from
     * the pool or constructs a new one.
     */
    public UUID useAccountId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x1L;
        if (_AccountId != null) {
            _AccountId.clear();
        } else {
            _AccountId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _AccountId;
    }
    
    /**
     * Returns the stored object whether or not the bit is set: null before any useAccountId, and
     * possibly stale content after clearAccountId. Check hasAccountId first when presence matters.
     */
    public UUID getAccountId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AccountId;
    }
    
    public boolean hasUserId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x2L) == 0x2L;
    }
    
    public void clearUserId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFFFFFDL;
    }
    
    /**
     * Same lifecycle as useAccountId, on bit 0x2. UserId is required, so a message cannot be
     * encoded until this has been called or tag 18 has been read.
     */
    public UUID useUserId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x2L;
        if (_UserId != null) {
            _UserId.clear();
        } else {
            _UserId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _UserId;
    }
    
    /**
     * Null until useUserId has run or tag 18 has been read. writeTo and isInitialized read the
     * same stored object.
     */
    public UUID getUserId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UserId;
    }
    
    public boolean hasPammAccountId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x4L) == 0x4L;
    }
    
    public void clearPammAccountId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFFFFFBL;
    }
    
    /**
     * Same lifecycle as useAccountId, on bit 0x4. PammAccountId is optional, so leaving it unset
     * keeps it out of the encoded bytes entirely instead of writing an empty value.
     */
    public UUID usePammAccountId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x4L;
        if (_PammAccountId != null) {
            _PammAccountId.clear();
        } else {
            _PammAccountId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _PammAccountId;
    }
    
    public UUID getPammAccountId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _PammAccountId;
    }
    
    public boolean hasAccountType () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x8L) == 0x8L;
    }
    
    public void clearAccountType () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFFFFF7L;
    }
    
    /**
     * Unlike the UUID and string use methods, this allocates nothing. It sets bit 0x8 and returns
     * whatever is stored, which is null on an instance where AccountType was never assigned.
     */
    public AccountTypeCode useAccountType () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x8L;
        return _AccountType;
    }
    
    public AccountTypeCode getAccountType () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AccountType;
    }
    
    /**
     * The null check comes before the mask update, so a rejected call leaves both the bit and the
     * old value unchanged.
     */
    public void setAccountType (AccountTypeCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (value == null)
            throw new IllegalArgumentException("Field 'AccountType' cannot be set to null.");
        
        __BitMask0 |= 0x8L;
        _AccountType = value;
    }
    
    public boolean hasSuspensionReason () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x10L) == 0x10L;
    }
    
    public void clearSuspensionReason () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFFFFEFL;
    }
    
    /**
     * Same pattern as useAccountId, but the pool supplies a MutableString; the returned string is
     * empty and the caller writes the text into it.
     */
    public MutableString useSuspensionReason () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x10L;
        if (_SuspensionReason != null) {
            _SuspensionReason.clear();
        } else {
            _SuspensionReason = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
        }
        return _SuspensionReason;
    }
    
    public MutableString getSuspensionReason () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SuspensionReason;
    }
    
    /**
     * AccountName, bit 0x20, is required: isInitialized rejects a message without it even though
     * it is a string.
     */
    public boolean hasAccountName () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x20L) == 0x20L;
    }
    
    public void clearAccountName () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFFFFDFL;
    }
    
    public MutableString useAccountName () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x20L;
        if (_AccountName != null) {
            _AccountName.clear();
        } else {
            _AccountName = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
        }
        return _AccountName;
    }
    
    public MutableString getAccountName () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AccountName;
    }
    
    /**
     * AccountCurrency, bit 0x40, is required as well, with tag 58.
     */
    public boolean hasAccountCurrency () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x40L) == 0x40L;
    }
    
    public void clearAccountCurrency () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFFFFBFL;
    }
    
    public MutableString useAccountCurrency () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x40L;
        if (_AccountCurrency != null) {
            _AccountCurrency.clear();
        } else {
            _AccountCurrency = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
        }
        return _AccountCurrency;
    }
    
    public MutableString getAccountCurrency () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AccountCurrency;
    }
    
    public boolean hasAccountStatus () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x80L) == 0x80L;
    }
    
    public void clearAccountStatus () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFFFF7FL;
    }
    
    /**
     * Like useAccountType: sets bit 0x80 and returns the stored code without assigning one.
     */
    public AccountStatusCode useAccountStatus () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x80L;
        return _AccountStatus;
    }
    
    public AccountStatusCode getAccountStatus () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AccountStatus;
    }
    
    public void setAccountStatus (AccountStatusCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (value == null)
            throw new IllegalArgumentException("Field 'AccountStatus' cannot be set to null.");
        
        __BitMask0 |= 0x80L;
        _AccountStatus = value;
    }
    
    /**
     * Balance, bit 0x100, is required; TargetVolumePoints and TotalVolumePoints after it are not.
     */
    public boolean hasBalance () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x100L) == 0x100L;
    }
    
    public void clearBalance () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFFFEFFL;
    }
    
    /**
     * Marks Balance present without changing the stored number. Because clearBalance keeps the
     * value, calling setBalance(5), then clearBalance(), then useBalance() returns 5 and makes
     * hasBalance() true again. On a fresh instance it returns 0.
     */
    public long useBalance () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x100L;
        return _Balance;
    }
    
    public long getBalance () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Balance;
    }
    
    /**
     * Accepts any long, negative included. For example, -1 carries the same 64 bits as the largest
     * unsigned 64-bit value, and those bits are what writeUInt64 receives.
     */
    public void setBalance (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x100L;
        _Balance = value;
    }
    
    /**
     * TargetVolumePoints, bit 0x200, is optional: unlike Balance it may be absent when the message
     * is encoded.
     */
    public boolean hasTargetVolumePoints () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x200L) == 0x200L;
    }
    
    public void clearTargetVolumePoints () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFFFDFFL;
    }
    
    public long useTargetVolumePoints () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x200L;
        return _TargetVolumePoints;
    }
    
    public long getTargetVolumePoints () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TargetVolumePoints;
    }
    
    public void setTargetVolumePoints (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x200L;
        _TargetVolumePoints = value;
    }
    
    public boolean hasTotalVolumePoints () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x400L) == 0x400L;
    }
    
    public void clearTotalVolumePoints () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFFFBFFL;
    }
    
    public long useTotalVolumePoints () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x400L;
        return _TotalVolumePoints;
    }
    
    public long getTotalVolumePoints () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TotalVolumePoints;
    }
    
    public void setTotalVolumePoints (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x400L;
        _TotalVolumePoints = value;
    }
    
    public boolean hasExternalId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x800L) == 0x800L;
    }
    
    public void clearExternalId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFFF7FFL;
    }
    
    /**
     * ExternalId follows the same reuse rules as AccountName, but with bit 0x800 and tag 98, and
     * it is optional.
     */
    public MutableString useExternalId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x800L;
        if (_ExternalId != null) {
            _ExternalId.clear();
        } else {
            _ExternalId = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
        }
        return _ExternalId;
    }
    
    public MutableString getExternalId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ExternalId;
    }
    
    /**
     * LastAccountOperation uses bit 0x1000 and is the last optional field; every field after it is
     * required.
     */
    public boolean hasLastAccountOperation () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x1000L) == 0x1000L;
    }
    
    public void clearLastAccountOperation () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFFEFFFL;
    }
    
    public long useLastAccountOperation () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x1000L;
        return _LastAccountOperation;
    }
    
    public long getLastAccountOperation () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _LastAccountOperation;
    }
    
    public void setLastAccountOperation (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x1000L;
        _LastAccountOperation = value;
    }
    
    public boolean hasIsAlive () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x2000L) == 0x2000L;
    }
    
    public void clearIsAlive () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFFDFFFL;
    }
    
    /**
     * Returns the stored flag, which is false on a fresh instance, after marking IsAlive present.
     */
    public boolean useIsAlive () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x2000L;
        return _IsAlive;
    }
    
    public boolean getIsAlive () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _IsAlive;
    }
    
    /**
     * IsAlive is required, so it must be set, even to false, before the message can be encoded;
     * false and absent are different states here.
     */
    public void setIsAlive (boolean value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x2000L;
        _IsAlive = value;
    }
    
    public boolean hasVersion () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x4000L) == 0x4000L;
    }
    
    public void clearVersion () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFFBFFFL;
    }
    
    public long useVersion () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x4000L;
        return _Version;
    }
    
    public long getVersion () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Version;
    }
    
    /**
     * Version, bit 0x4000, is required and is the first field whose tag is counted as two bytes.
     */
    public void setVersion (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x4000L;
        _Version = value;
    }
    
    /**
     * TotalProfitAndLoss and the total and commission fields after it all follow the Balance
     * pattern: required, stored in a signed long, written as unsigned 64-bit.
     */
    public boolean hasTotalProfitAndLoss () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x8000L) == 0x8000L;
    }
    
    public void clearTotalProfitAndLoss () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFF7FFFL;
    }
    
    public long useTotalProfitAndLoss () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x8000L;
        return _TotalProfitAndLoss;
    }
    
    public long getTotalProfitAndLoss () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TotalProfitAndLoss;
    }
    
    public void setTotalProfitAndLoss (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x8000L;
        _TotalProfitAndLoss = value;
    }
    
    public boolean hasTotalDeposit () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x10000L) == 0x10000L;
    }
    
    public void clearTotalDeposit () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFEFFFFL;
    }
    
    public long useTotalDeposit () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x10000L;
        return _TotalDeposit;
    }
    
    public long getTotalDeposit () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TotalDeposit;
    }
    
    public void setTotalDeposit (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x10000L;
        _TotalDeposit = value;
    }
    
    public boolean hasTotalCredit () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x20000L) == 0x20000L;
    }
    
    public void clearTotalCredit () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFDFFFFL;
    }
    
    public long useTotalCredit () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x20000L;
        return _TotalCredit;
    }
    
    public long getTotalCredit () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TotalCredit;
    }
    
    public void setTotalCredit (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x20000L;
        _TotalCredit = value;
    }
    
    public boolean hasTotalDebit () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x40000L) == 0x40000L;
    }
    
    public void clearTotalDebit () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFFBFFFFL;
    }
    
    public long useTotalDebit () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x40000L;
        return _TotalDebit;
    }
    
    public long getTotalDebit () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TotalDebit;
    }
    
    public void setTotalDebit (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x40000L;
        _TotalDebit = value;
    }
    
    public boolean hasTotalBalanceCorrection () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x80000L) == 0x80000L;
    }
    
    public void clearTotalBalanceCorrection () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFF7FFFFL;
    }
    
    public long useTotalBalanceCorrection () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x80000L;
        return _TotalBalanceCorrection;
    }
    
    public long getTotalBalanceCorrection () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TotalBalanceCorrection;
    }
    
    public void setTotalBalanceCorrection (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x80000L;
        _TotalBalanceCorrection = value;
    }
    
    public boolean hasTotalWithdrawal () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x100000L) == 0x100000L;
    }
    
    public void clearTotalWithdrawal () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFEFFFFFL;
    }
    
    public long useTotalWithdrawal () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x100000L;
        return _TotalWithdrawal;
    }
    
    public long getTotalWithdrawal () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TotalWithdrawal;
    }
    
    public void setTotalWithdrawal (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x100000L;
        _TotalWithdrawal = value;
    }
    
    public boolean hasTotalWithdrawalCommission () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x200000L) == 0x200000L;
    }
    
    public void clearTotalWithdrawalCommission () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFDFFFFFL;
    }
    
    public long useTotalWithdrawalCommission () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x200000L;
        return _TotalWithdrawalCommission;
    }
    
    public long getTotalWithdrawalCommission () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TotalWithdrawalCommission;
    }
    
    public void setTotalWithdrawalCommission (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x200000L;
        _TotalWithdrawalCommission = value;
    }
    
    public boolean hasTotalTradingCommission () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x400000L) == 0x400000L;
    }
    
    public void clearTotalTradingCommission () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFFBFFFFFL;
    }
    
    public long useTotalTradingCommission () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x400000L;
        return _TotalTradingCommission;
    }
    
    public long getTotalTradingCommission () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TotalTradingCommission;
    }
    
    public void setTotalTradingCommission (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x400000L;
        _TotalTradingCommission = value;
    }
    
    public boolean hasTotalRolloverCommission () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x800000L) == 0x800000L;
    }
    
    public void clearTotalRolloverCommission () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFF7FFFFFL;
    }
    
    public long useTotalRolloverCommission () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x800000L;
        return _TotalRolloverCommission;
    }
    
    public long getTotalRolloverCommission () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TotalRolloverCommission;
    }
    
    public void setTotalRolloverCommission (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x800000L;
        _TotalRolloverCommission = value;
    }
    
    public boolean hasTotalDepositCommission () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x1000000L) == 0x1000000L;
    }
    
    public void clearTotalDepositCommission () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= 0xFFFFFFFFFEFFFFFFL;
    }
    
    public long useTotalDepositCommission () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x1000000L;
        return _TotalDepositCommission;
    }
    
    public long getTotalDepositCommission () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TotalDepositCommission;
    }
    
    /**
     * Last of the 25 presence bits; this class never sets bits 25 to 63 of __BitMask0.
     */
    public void setTotalDepositCommission (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x1000000L;
        _TotalDepositCommission = value;
    }
    
    // [===[ METHODS ]===]
    
    @Override
    public int hashCode () {
        // Combines the mask and every present field with XOR, so field order does not matter and
        // an absent field contributes nothing, however stale its stored value. Equal messages hash
        // alike as long as UUID and MutableString hash consistently with their own equals.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        
        // Folds the 64-bit mask into 32 bits by XORing its halves. Because only bits 0 to 24 are
        // ever set, the high half is zero and this is simply the low 32 bits of the mask.
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
        
        if (hasAccountId()) {
            hash ^= _AccountId.hashCode();
        }
        
        if (hasUserId()) {
            hash ^= _UserId.hashCode();
        }
        
        if (hasPammAccountId()) {
            hash ^= _PammAccountId.hashCode();
        }
        
        if (hasAccountType()) {
            // Enumerated fields contribute their protocol number rather than an object hash, so
            // the result does not depend on identity hashing.
            hash ^= _AccountType.getNumber();
        }
        
        if (hasSuspensionReason()) {
            hash ^= _SuspensionReason.hashCode();
        }
        
        if (hasAccountName()) {
            hash ^= _AccountName.hashCode();
        }
        
        if (hasAccountCurrency()) {
            hash ^= _AccountCurrency.hashCode();
        }
        
        if (hasAccountStatus()) {
            hash ^= _AccountStatus.getNumber();
        }
        
        if (hasBalance()) {
            // Same fold as the mask: for a Balance of 0x0000000100000002 the halves are 1 and 2,
            // giving 3.
            hash ^= (int)(_Balance ^ (_Balance >>> 32));
        }
        
        if (hasTargetVolumePoints()) {
            hash ^= (int)(_TargetVolumePoints ^ (_TargetVolumePoints >>> 32));
        }
        
        if (hasTotalVolumePoints()) {
            hash ^= (int)(_TotalVolumePoints ^ (_TotalVolumePoints >>> 32));
        }
        
        if (hasExternalId()) {
            hash ^= _ExternalId.hashCode();
        }
        
        if (hasLastAccountOperation()) {
            hash ^= (int)(_LastAccountOperation ^ (_LastAccountOperation >>> 32));
        }
        
        if (hasIsAlive()) {
            // These are the same two constants Boolean.hashCode uses, so true and false contribute
            // different non-zero values.
            hash ^= _IsAlive ? 1231 : 1237;
        }
        
        if (hasVersion()) {
            hash ^= (int)(_Version ^ (_Version >>> 32));
        }
        
        if (hasTotalProfitAndLoss()) {
            hash ^= (int)(_TotalProfitAndLoss ^ (_TotalProfitAndLoss >>> 32));
        }
        
        if (hasTotalDeposit()) {
            hash ^= (int)(_TotalDeposit ^ (_TotalDeposit >>> 32));
        }
        
        if (hasTotalCredit()) {
            hash ^= (int)(_TotalCredit ^ (_TotalCredit >>> 32));
        }
        
        if (hasTotalDebit()) {
            hash ^= (int)(_TotalDebit ^ (_TotalDebit >>> 32));
        }
        
        if (hasTotalBalanceCorrection()) {
            hash ^= (int)(_TotalBalanceCorrection ^ (_TotalBalanceCorrection >>> 32));
        }
        
        if (hasTotalWithdrawal()) {
            hash ^= (int)(_TotalWithdrawal ^ (_TotalWithdrawal >>> 32));
        }
        
        if (hasTotalWithdrawalCommission()) {
            hash ^= (int)(_TotalWithdrawalCommission ^ (_TotalWithdrawalCommission >>> 32));
        }
        
        if (hasTotalTradingCommission()) {
            hash ^= (int)(_TotalTradingCommission ^ (_TotalTradingCommission >>> 32));
        }
        
        if (hasTotalRolloverCommission()) {
            hash ^= (int)(_TotalRolloverCommission ^ (_TotalRolloverCommission >>> 32));
        }
        
        if (hasTotalDepositCommission()) {
            hash ^= (int)(_TotalDepositCommission ^ (_TotalDepositCommission >>> 32));
        }
        
        return hash;
    }
    
    @Override
    public boolean equals (Object that) {
        // Delegates to the typed overload only for UserAccountMessage instances, subclasses
        // included; anything else, null included, is unequal.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that != null && that instanceof UserAccountMessage)
            return this.equals((UserAccountMessage)that);
        
        return false;
    }
    
    /**
     * Typed comparison: null is unequal, the same instance is equal, and otherwise the masks must
     * match before any value is looked at.
     */
    public boolean equals (UserAccountMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null)
            return false;
        
        // Identity short-circuits before the mask comparison below. After that comparison, two
        // messages with different sets of present fields are unequal even when every shared value
        // matches.
        if (this == that)
            return true;
        
        // Compare Masks
        if (__BitMask0 != that.__BitMask0)
            return false;
        
        // Compare Fields
        if (hasAccountId() && !getAccountId().equals(that.getAccountId()))
            return false;
        
        // Because the masks are equal, a bit set here is set on that too, so only this side's
        // presence is tested. Values of absent fields are skipped, so stale data left behind by
        // the clear methods does not affect the result.
        if (hasUserId() && !getUserId().equals(that.getUserId()))
            return false;
        
        if (hasPammAccountId() && !getPammAccountId().equals(that.getPammAccountId()))
            return false;
        
        // Codes are compared by reference, not by number.
        if (hasAccountType() && getAccountType() != that.getAccountType())
            return false;
        
        if (hasSuspensionReason() && !getSuspensionReason().equals(that.getSuspensionReason()))
            return false;
        
        if (hasAccountName() && !getAccountName().equals(that.getAccountName()))
            return false;
        
        if (hasAccountCurrency() && !getAccountCurrency().equals(that.getAccountCurrency()))
            return false;
        
        if (hasAccountStatus() && getAccountStatus() != that.getAccountStatus())
            return false;
        
        // Numeric fields compare the raw 64 bits, so reading them as unsigned makes no difference
        // to equality.
        if (hasBalance() && getBalance() != that.getBalance())
            return false;
        
        if (hasTargetVolumePoints() && getTargetVolumePoints() != that.getTargetVolumePoints())
            return false;
        
        if (hasTotalVolumePoints() && getTotalVolumePoints() != that.getTotalVolumePoints())
            return false;
        
        if (hasExternalId() && !getExternalId().equals(that.getExternalId()))
            return false;
        
        if (hasLastAccountOperation() && getLastAccountOperation() != that.getLastAccountOperation())
            return false;
        
        if (hasIsAlive() && getIsAlive() != that.getIsAlive())
            return false;
        
        if (hasVersion() && getVersion() != that.getVersion())
            return false;
        
        if (hasTotalProfitAndLoss() && getTotalProfitAndLoss() != that.getTotalProfitAndLoss())
            return false;
        
        if (hasTotalDeposit() && getTotalDeposit() != that.getTotalDeposit())
            return false;
        
        if (hasTotalCredit() && getTotalCredit() != that.getTotalCredit())
            return false;
        
        if (hasTotalDebit() && getTotalDebit() != that.getTotalDebit())
            return false;
        
        if (hasTotalBalanceCorrection() && getTotalBalanceCorrection() != that.getTotalBalanceCorrection())
            return false;
        
        if (hasTotalWithdrawal() && getTotalWithdrawal() != that.getTotalWithdrawal())
            return false;
        
        if (hasTotalWithdrawalCommission() && getTotalWithdrawalCommission() != that.getTotalWithdrawalCommission())
            return false;
        
        if (hasTotalTradingCommission() && getTotalTradingCommission() != that.getTotalTradingCommission())
            return false;
        
        if (hasTotalRolloverCommission() && getTotalRolloverCommission() != that.getTotalRolloverCommission())
            return false;
        
        if (hasTotalDepositCommission() && getTotalDepositCommission() != that.getTotalDepositCommission())
            return false;
        
        return true;
    }
    
    public void copyTo (UserAccountMessage that) {
        // Makes that mirror this field by field. Present fields are copied through that's own set
        // and use methods, and absent ones are cleared on that. Nested values are copied into
        // objects held by that, borrowed from that's pool when needed, so the copy gets its own
        // UUID and MutableString objects rather than references to this one's.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Required, not just a shortcut: with this == that, that.useAccountId() would empty the
        // very UUID about to be copied from, and its contents would be lost.
        if (this == that)
            return;
        
        // AccountId
        if (hasAccountId()) {
            // useAccountId on that empties or allocates its UUID before copyTo fills it, so none
            // of that's old content survives.
            this.getAccountId().copyTo(that.useAccountId());
        } else {
            // Only drops that's bit; that's old UUID stays allocated for reuse.
            that.clearAccountId();
        }
        
        // UserId
        if (hasUserId()) {
            this.getUserId().copyTo(that.useUserId());
        } else {
            that.clearUserId();
        }
        
        // PammAccountId
        if (hasPammAccountId()) {
            this.getPammAccountId().copyTo(that.usePammAccountId());
        } else {
            that.clearPammAccountId();
        }
        
        // AccountType
        if (hasAccountType()) {
            // Enumerated codes are handed over by reference; scalars below are copied by value.
            that.setAccountType(this.getAccountType());
        } else {
            that.clearAccountType();
        }
        
        // SuspensionReason
        if (hasSuspensionReason()) {
            this.getSuspensionReason().copyTo(that.useSuspensionReason());
        } else {
            that.clearSuspensionReason();
        }
        
        // AccountName
        if (hasAccountName()) {
            this.getAccountName().copyTo(that.useAccountName());
        } else {
            that.clearAccountName();
        }
        
        // AccountCurrency
        if (hasAccountCurrency()) {
            this.getAccountCurrency().copyTo(that.useAccountCurrency());
        } else {
            that.clearAccountCurrency();
        }
        
        // AccountStatus
        if (hasAccountStatus()) {
            that.setAccountStatus(this.getAccountStatus());
        } else {
            that.clearAccountStatus();
        }
        
        // Balance
        if (hasBalance()) {
            // Scalars go through the setters so that's presence bits follow the values; copyTo
            // does not assign that's mask directly.
            that.setBalance(this.getBalance());
        } else {
            that.clearBalance();
        }
        
        // TargetVolumePoints
        if (hasTargetVolumePoints()) {
            that.setTargetVolumePoints(this.getTargetVolumePoints());
        } else {
            that.clearTargetVolumePoints();
        }
        
        // TotalVolumePoints
        if (hasTotalVolumePoints()) {
            that.setTotalVolumePoints(this.getTotalVolumePoints());
        } else {
            that.clearTotalVolumePoints();
        }
        
        // ExternalId
        if (hasExternalId()) {
            this.getExternalId().copyTo(that.useExternalId());
        } else {
            that.clearExternalId();
        }
        
        // LastAccountOperation
        if (hasLastAccountOperation()) {
            that.setLastAccountOperation(this.getLastAccountOperation());
        } else {
            that.clearLastAccountOperation();
        }
        
        // IsAlive
        if (hasIsAlive()) {
            that.setIsAlive(this.getIsAlive());
        } else {
            that.clearIsAlive();
        }
        
        // Version
        if (hasVersion()) {
            that.setVersion(this.getVersion());
        } else {
            that.clearVersion();
        }
        
        // TotalProfitAndLoss
        if (hasTotalProfitAndLoss()) {
            that.setTotalProfitAndLoss(this.getTotalProfitAndLoss());
        } else {
            that.clearTotalProfitAndLoss();
        }
        
        // TotalDeposit
        if (hasTotalDeposit()) {
            that.setTotalDeposit(this.getTotalDeposit());
        } else {
            that.clearTotalDeposit();
        }
        
        // TotalCredit
        if (hasTotalCredit()) {
            that.setTotalCredit(this.getTotalCredit());
        } else {
            that.clearTotalCredit();
        }
        
        // TotalDebit
        if (hasTotalDebit()) {
            that.setTotalDebit(this.getTotalDebit());
        } else {
            that.clearTotalDebit();
        }
        
        // TotalBalanceCorrection
        if (hasTotalBalanceCorrection()) {
            that.setTotalBalanceCorrection(this.getTotalBalanceCorrection());
        } else {
            that.clearTotalBalanceCorrection();
        }
        
        // TotalWithdrawal
        if (hasTotalWithdrawal()) {
            that.setTotalWithdrawal(this.getTotalWithdrawal());
        } else {
            that.clearTotalWithdrawal();
        }
        
        // TotalWithdrawalCommission
        if (hasTotalWithdrawalCommission()) {
            that.setTotalWithdrawalCommission(this.getTotalWithdrawalCommission());
        } else {
            that.clearTotalWithdrawalCommission();
        }
        
        // TotalTradingCommission
        if (hasTotalTradingCommission()) {
            that.setTotalTradingCommission(this.getTotalTradingCommission());
        } else {
            that.clearTotalTradingCommission();
        }
        
        // TotalRolloverCommission
        if (hasTotalRolloverCommission()) {
            that.setTotalRolloverCommission(this.getTotalRolloverCommission());
        } else {
            that.clearTotalRolloverCommission();
        }
        
        // TotalDepositCommission
        if (hasTotalDepositCommission()) {
            that.setTotalDepositCommission(this.getTotalDepositCommission());
        } else {
            // After this last field, that's mask equals this one's, since each of the 25 bits has
            // been set or cleared individually and no other bit is used.
            that.clearTotalDepositCommission();
        }
    }
    
    public boolean isInitialized () {
        // The mask 0x1ffe1eb sets every bit from 0 to 24 except 0x4, 0x10, 0x200, 0x400, 0x800 and
        // 0x1000, which are PammAccountId, SuspensionReason, TargetVolumePoints,
        // TotalVolumePoints, ExternalId and LastAccountOperation. Those six are exactly the fields
        // writeTo emits conditionally, and the check below requires all the others. For example, a
        // message missing only Balance has 0x100 clear, so the AND gives 0x1ffe0eb and the check
        // fails.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Required Fields
        if ((__BitMask0 & 0x1ffe1ebL) != 0x1ffe1ebL)
            return false;
        
        // Beyond presence, each nested identifier must report itself initialized. The two required
        // UUIDs are checked unconditionally, and PammAccountId only when present.
        if (!_AccountId.isInitialized())
            return false;
        
        if (!_UserId.isInitialized())
            return false;
        
        // Optional Fields
        if (hasPammAccountId() && !_PammAccountId.isInitialized())
            return false;
        
        return true;
    }
    
    public String notInitializedField () {
        // Reports the first problem it finds as a field name, with a nested failure written as a
        // path, or null when none of its checks fail. computeEncodedSize uses the result as its
        // exception message.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        String result;
        // Required Fields
        if (!hasAccountId())
            return "AccountId";
        
        result = _AccountId.notInitializedField();
        if (result != null)
            return "AccountId->" + result;
        
        if (!hasUserId())
            return "UserId";
        
        // The nested result is prefixed so the caller can see which identifier is incomplete: a
        // missing UserId yields "UserId", while an incomplete one yields "UserId->" followed by
        // whatever the UUID reports.
        result = _UserId.notInitializedField();
        if (result != null)
            return "UserId->" + result;
        
        // Optional Fields
        if (hasPammAccountId()) {
            result = _PammAccountId.notInitializedField();
            if (result != null)
                return "PammAccountId->" + result;
        }
        
        // The scalar and enumerated checks that follow run in declaration order, so the first
        // missing field in that order is the one reported.
        if (!hasAccountType())
            return "AccountType";
        
        if (!hasAccountStatus())
            return "AccountStatus";
        
        if (!hasBalance())
            return "Balance";
        
        if (!hasIsAlive())
            return "IsAlive";
        
        if (!hasVersion())
            return "Version";
        
        if (!hasTotalProfitAndLoss())
            return "TotalProfitAndLoss";
        
        if (!hasTotalDeposit())
            return "TotalDeposit";
        
        if (!hasTotalCredit())
            return "TotalCredit";
        
        if (!hasTotalDebit())
            return "TotalDebit";
        
        if (!hasTotalBalanceCorrection())
            return "TotalBalanceCorrection";
        
        if (!hasTotalWithdrawal())
            return "TotalWithdrawal";
        
        if (!hasTotalWithdrawalCommission())
            return "TotalWithdrawalCommission";
        
        if (!hasTotalTradingCommission())
            return "TotalTradingCommission";
        
        if (!hasTotalRolloverCommission())
            return "TotalRolloverCommission";
        
        if (!hasTotalDepositCommission())
            return "TotalDepositCommission";
        
        return null;
    }
    
    /**
     * Makes every field absent by zeroing the mask, and empties the nested objects in place so
     * later use calls can reuse them without touching the pool. Scalar fields and the two codes
     * keep their old values, hidden behind cleared bits. Unlike the accessors, it makes no _slot
     * assertion.
     */
    public void clear () {
        // Reset Masks
        __BitMask0 = 0L;
        
        // Clear All Fields
        if (_AccountId != null)
            _AccountId.clear();
        
        if (_UserId != null)
            _UserId.clear();
        
        if (_PammAccountId != null)
            _PammAccountId.clear();
        
        if (_SuspensionReason != null)
            _SuspensionReason.clear();
        
        if (_AccountName != null)
            _AccountName.clear();
        
        if (_AccountCurrency != null)
            _AccountCurrency.clear();
        
        if (_ExternalId != null)
            _ExternalId.clear();
    }
    
    /**
     * Releases the nested objects. Each non-null UUID and MutableString goes back to the pool when
     * there is one, and its reference is nulled, so the next use call borrows a fresh object. The
     * mask and the scalar fields are left as they are; clear() is what resets presence.
     */
    public void destroy () {
        // Clear Lists and Nested Objects
        if (_AccountId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_AccountId);
            _AccountId = null;
        }
        
        if (_UserId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_UserId);
            _UserId = null;
        }
        
        if (_PammAccountId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_PammAccountId);
            _PammAccountId = null;
        }
        
        if (_SuspensionReason != null) {
            if (__Creator != null)
                __Creator.checkInMutableString(_SuspensionReason);
            _SuspensionReason = null;
        }
        
        if (_AccountName != null) {
            if (__Creator != null)
                __Creator.checkInMutableString(_AccountName);
            _AccountName = null;
        }
        
        if (_AccountCurrency != null) {
            if (__Creator != null)
                __Creator.checkInMutableString(_AccountCurrency);
            _AccountCurrency = null;
        }
        
        if (_ExternalId != null) {
            if (__Creator != null)
                __Creator.checkInMutableString(_ExternalId);
            _ExternalId = null;
        }
    }
    
    public int computeEncodedSize () {
        // Returns the number of bytes writeTo emits, excluding the length prefix that
        // writeDelimitedTo adds. It has to mirror writeTo field for field: same presence tests,
        // same tag widths and same value encodings.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Validation happens here, so writeDelimitedTo fails before writing anything. The
        // exception message is the name that notInitializedField reports.
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());
        
        int size = 0;
        
        // AccountId
        size += 1; // Tag
        {
            // A nested identifier counts as tag, length prefix and body: for a body of n bytes
            // that is 1 + computeUInt32Size(n) + n.
            int fieldSize = _AccountId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size((fieldSize)) + (fieldSize);
        }
        
        // UserId
        size += 1; // Tag
        {
            int fieldSize = _UserId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size((fieldSize)) + (fieldSize);
        }
        
        // PammAccountId
        if ((__BitMask0 & 0x4L) == 0x4L) {
            // Optional fields repeat the presence test that writeTo uses, reading the mask
            // directly instead of calling hasPammAccountId.
            size += 1; // Tag
            {
                int fieldSize = _PammAccountId.computeEncodedSize();
                size += ProtocolWriter.computeUInt32Size((fieldSize)) + (fieldSize);
            }
        }
        
        // AccountType
        size += 1;
        // The code's number is sized as a UInt32 because writeTo writes it with writeUInt32.
        size += ProtocolWriter.computeUInt32Size((_AccountType.getNumber()));
        
        // SuspensionReason
        if ((__BitMask0 & 0x10L) == 0x10L) {
            size += 1; // Tag
            {
                // Strings are measured in UTF-8 bytes, not characters: three ASCII letters are 3
                // bytes, and a single euro sign is 3 bytes on its own.
                int fieldSize = _SuspensionReason.getUTF8ByteLength();
                size += ProtocolWriter.computeUInt32Size((fieldSize)) + (fieldSize);
            }
        }
        
        // AccountName
        size += 1; // Tag
        {
            int fieldSize = _AccountName.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size((fieldSize)) + (fieldSize);
        }
        
        // AccountCurrency
        size += 1; // Tag
        {
            int fieldSize = _AccountCurrency.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size((fieldSize)) + (fieldSize);
        }
        
        // AccountStatus
        size += 1;
        size += ProtocolWriter.computeUInt32Size((_AccountStatus.getNumber()));
        
        // Balance
        size += 1;
        // Balance is required, so it is counted without a presence test.
        size += ProtocolWriter.computeUInt64Size(_Balance);
        
        // TargetVolumePoints
        if ((__BitMask0 & 0x200L) == 0x200L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_TargetVolumePoints);
        }
        
        // TotalVolumePoints
        if ((__BitMask0 & 0x400L) == 0x400L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_TotalVolumePoints);
        }
        
        // ExternalId
        if ((__BitMask0 & 0x800L) == 0x800L) {
            size += 1; // Tag
            {
                int fieldSize = _ExternalId.getUTF8ByteLength();
                size += ProtocolWriter.computeUInt32Size((fieldSize)) + (fieldSize);
            }
        }
        
        // LastAccountOperation
        if ((__BitMask0 & 0x1000L) == 0x1000L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_LastAccountOperation);
        }
        
        // IsAlive
        size += 1;
        // One byte for tag 112, and one for the raw flag byte that writeTo writes.
        size += 1;
        
        // Version
        size += 2;
        // Tag 136 and every later tag are counted as two bytes, while tags 10 through 112 above
        // are counted as one. Any field added here has to use the width that matches its tag, or
        // the prefix will disagree with the bytes written.
        size += ProtocolWriter.computeUInt64Size(_Version);
        
        // TotalProfitAndLoss
        size += 2;
        size += ProtocolWriter.computeUInt64Size(_TotalProfitAndLoss);
        
        // TotalDeposit
        size += 2;
        size += ProtocolWriter.computeUInt64Size(_TotalDeposit);
        
        // TotalCredit
        size += 2;
        size += ProtocolWriter.computeUInt64Size(_TotalCredit);
        
        // TotalDebit
        size += 2;
        size += ProtocolWriter.computeUInt64Size(_TotalDebit);
        
        // TotalBalanceCorrection
        size += 2;
        size += ProtocolWriter.computeUInt64Size(_TotalBalanceCorrection);
        
        // TotalWithdrawal
        size += 2;
        size += ProtocolWriter.computeUInt64Size(_TotalWithdrawal);
        
        // TotalWithdrawalCommission
        size += 2;
        size += ProtocolWriter.computeUInt64Size(_TotalWithdrawalCommission);
        
        // TotalTradingCommission
        size += 2;
        size += ProtocolWriter.computeUInt64Size(_TotalTradingCommission);
        
        // TotalRolloverCommission
        size += 2;
        size += ProtocolWriter.computeUInt64Size(_TotalRolloverCommission);
        
        // TotalDepositCommission
        size += 2;
        size += ProtocolWriter.computeUInt64Size(_TotalDepositCommission);
        
        // A mismatch with writeTo breaks framing. The prefix tells readDelimitedFrom how many
        // bytes belong to this message, so a wrong count either cuts the message short or swallows
        // the start of the next one.
        return size;
    }
    
    public boolean readDelimitedFrom (ProtocolReader reader) throws IOException {
        // Reads one length-prefixed message as written by writeDelimitedTo. Returns false only
        // when the stream is already at its end before the first prefix byte.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        
        // The first byte is read on its own so that end of input (-1) can be told apart from a
        // message; any other value is the start of the size.
        int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;
        
        // The byte already consumed is passed in so that the size decoding continues from it
        // rather than reading past it.
        int size = reader.readRawUInt32((byte)firstByte);
        // Limits the reader to the declared size and keeps the previous limit so it can be
        // restored. readFrom's loop ends only on a zero tag, and this limit keeps its reads within
        // this message.
        int oldByteLimit = reader.pushByteLimit(size);
        this.readFrom(reader);
        // Runs only after readFrom returns normally; if readFrom throws, the limit pushed above
        // stays on the reader.
        reader.popByteLimit(oldByteLimit);
        return true;
    }
    
    public void readFrom (ProtocolReader reader) throws IOException {
        // Fills fields by tag in whatever order they arrive, setting each field's bit as it goes.
        // Nothing is cleared first, so on a reused instance any field missing from the input keeps
        // its earlier value and bit; call clear() beforehand for a fresh read. Required fields are
        // not checked here, so call isInitialized afterwards when completeness matters.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        
        boolean done = false;
        
        while (!done) {
            // Each loop iteration consumes one tag and then exactly that field's value.
            int number = reader.readTag();
            
            switch (number) {
                
                // A zero tag ends the message.
                case 0:
                    done = true;
                    break;
                
                case 10:
                    // useAccountId empties or allocates the UUID and already sets bit 0x1; the OR
                    // that follows repeats it. The UUID then reads its own length-prefixed body.
                    this.useAccountId().readDelimitedFrom(reader);
                    __BitMask0 |= 0x1L;
                    break;
                
                case 18:
                    this.useUserId().readDelimitedFrom(reader);
                    __BitMask0 |= 0x2L;
                    break;
                
                case 26:
                    this.usePammAccountId().readDelimitedFrom(reader);
                    __BitMask0 |= 0x4L;
                    break;
                
                case 32:
                    {
                        // Reads the code's number and maps it back. An unknown number throws after
                        // _AccountType has already been set to null but before bit 0x8 is set.
                        int value = reader.readUInt32();
                        _AccountType = AccountTypeCode.valueOf(value);
                        if (_AccountType == null)
                            throw new IllegalStateException("Enumeration 'AccountTypeCode' does not have value " + (value));
                    }
                    __BitMask0 |= 0x8L;
                    break;
                
                case 42:
                    {
                        // The string is reused or borrowed as in useSuspensionReason, but it is
                        // assigned directly and cleared first so readString starts from an empty
                        // string.
                        if (_SuspensionReason == null) 
                            _SuspensionReason = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
                        else
                            _SuspensionReason.clear();
                        
                        reader.readString(_SuspensionReason);
                    }
                    __BitMask0 |= 0x10L;
                    break;
                
                case 50:
                    {
                        if (_AccountName == null) 
                            _AccountName = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
                        else
                            _AccountName.clear();
                        
                        reader.readString(_AccountName);
                    }
                    __BitMask0 |= 0x20L;
                    break;
                
                case 58:
                    {
                        if (_AccountCurrency == null) 
                            _AccountCurrency = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
                        else
                            _AccountCurrency.clear();
                        
                        reader.readString(_AccountCurrency);
                    }
                    __BitMask0 |= 0x40L;
                    break;
                
                case 64:
                    {
                        int value = reader.readUInt32();
                        _AccountStatus = AccountStatusCode.valueOf(value);
                        if (_AccountStatus == null)
                            throw new IllegalStateException("Enumeration 'AccountStatusCode' does not have value " + (value));
                    }
                    __BitMask0 |= 0x80L;
                    break;
                
                case 72:
                    // An unsigned 64-bit value lands in a signed long with its bits unchanged.
                    _Balance = reader.readUInt64();
                    __BitMask0 |= 0x100L;
                    break;
                
                case 80:
                    _TargetVolumePoints = reader.readUInt64();
                    __BitMask0 |= 0x200L;
                    break;
                
                case 88:
                    _TotalVolumePoints = reader.readUInt64();
                    __BitMask0 |= 0x400L;
                    break;
                
                case 98:
                    {
                        if (_ExternalId == null) 
                            _ExternalId = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
                        else
                            _ExternalId.clear();
                        
                        reader.readString(_ExternalId);
                    }
                    __BitMask0 |= 0x800L;
                    break;
                
                case 104:
                    _LastAccountOperation = reader.readUInt64();
                    __BitMask0 |= 0x1000L;
                    break;
                
                case 112:
                    // Pairs with the single byte that writeTo emits for IsAlive.
                    _IsAlive = reader.readBoolean();
                    __BitMask0 |= 0x2000L;
                    break;
                
                // No case covers tags 113 through 135, so any of them falls to default and throws.
                case 136:
                    _Version = reader.readUInt64();
                    __BitMask0 |= 0x4000L;
                    break;
                
                case 144:
                    _TotalProfitAndLoss = reader.readUInt64();
                    __BitMask0 |= 0x8000L;
                    break;
                
                case 152:
                    _TotalDeposit = reader.readUInt64();
                    __BitMask0 |= 0x10000L;
                    break;
                
                case 160:
                    _TotalCredit = reader.readUInt64();
                    __BitMask0 |= 0x20000L;
                    break;
                
                case 168:
                    _TotalDebit = reader.readUInt64();
                    __BitMask0 |= 0x40000L;
                    break;
                
                case 176:
                    _TotalBalanceCorrection = reader.readUInt64();
                    __BitMask0 |= 0x80000L;
                    break;
                
                case 184:
                    _TotalWithdrawal = reader.readUInt64();
                    __BitMask0 |= 0x100000L;
                    break;
                
                case 192:
                    _TotalWithdrawalCommission = reader.readUInt64();
                    __BitMask0 |= 0x200000L;
                    break;
                
                case 200:
                    _TotalTradingCommission = reader.readUInt64();
                    __BitMask0 |= 0x400000L;
                    break;
                
                case 208:
                    _TotalRolloverCommission = reader.readUInt64();
                    __BitMask0 |= 0x800000L;
                    break;
                
                case 216:
                    _TotalDepositCommission = reader.readUInt64();
                    __BitMask0 |= 0x1000000L;
                    break;
                
                default:
                    // Unknown tags are not skipped: a stream carrying any tag missing from this
                    // switch cannot be read past that point.
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
                
            }
        }
    }
    
    public void writeDelimitedToAndFlush (ProtocolWriter writer)  throws IOException {
        // Sends one complete message; the flush comes only after the whole prefixed message has
        // been handed to the writer.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }
    
    public void writeDelimitedTo (ProtocolWriter writer)  throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        
        // Sizing runs first and validates, so an incomplete message throws before any byte is
        // written, the prefix included.
        int size = computeEncodedSize();
        // The prefix is the body length only; it does not count its own bytes.
        writer.writeUInt32(size);
        this.writeTo(writer);
    }
    
    public void writeTo (ProtocolWriter writer)  throws IOException {
        // Writes the body with no length prefix and no validation of its own; callers that go
        // through writeDelimitedTo get the isInitialized check. Required fields are written from
        // their stored values without looking at their bits.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        
        // AccountId
        writer.writeUInt32(10); // Tag
        // Fields go out in declaration order. readFrom dispatches by tag, so this order fixes the
        // byte layout but does not matter for decoding.
        _AccountId.writeDelimitedTo(writer);
        
        // UserId
        writer.writeUInt32(18); // Tag
        _UserId.writeDelimitedTo(writer);
        
        // PammAccountId
        if ((__BitMask0 & 0x4L) == 0x4L) {
            writer.writeUInt32(26); // Tag
            _PammAccountId.writeDelimitedTo(writer);
        }
        
        // AccountType
        writer.writeUInt32(32);
        // Written as the code's number; readFrom maps it back with valueOf and rejects numbers it
        // does not know.
        writer.writeUInt32((_AccountType.getNumber()));
        
        // SuspensionReason
        if ((__BitMask0 & 0x10L) == 0x10L) {
            // Optional string, emitted only when bit 0x10 is set.
            writer.writeUInt32(42); // Tag
            writer.writeString(_SuspensionReason);
        }
        
        // AccountName
        writer.writeUInt32(50); // Tag
        writer.writeString(_AccountName);
        
        // AccountCurrency
        writer.writeUInt32(58); // Tag
        writer.writeString(_AccountCurrency);
        
        // AccountStatus
        writer.writeUInt32(64);
        writer.writeUInt32((_AccountStatus.getNumber()));
        
        // Balance
        writer.writeUInt32(72);
        writer.writeUInt64(_Balance);
        
        // TargetVolumePoints
        if ((__BitMask0 & 0x200L) == 0x200L) {
            writer.writeUInt32(80);
            writer.writeUInt64(_TargetVolumePoints);
        }
        
        // TotalVolumePoints
        if ((__BitMask0 & 0x400L) == 0x400L) {
            writer.writeUInt32(88);
            writer.writeUInt64(_TotalVolumePoints);
        }
        
        // ExternalId
        if ((__BitMask0 & 0x800L) == 0x800L) {
            writer.writeUInt32(98); // Tag
            writer.writeString(_ExternalId);
        }
        
        // LastAccountOperation
        if ((__BitMask0 & 0x1000L) == 0x1000L) {
            writer.writeUInt32(104);
            writer.writeUInt64(_LastAccountOperation);
        }
        
        // IsAlive
        writer.writeUInt32(112);
        // Written as one raw byte, which is why computeEncodedSize adds exactly 1 for the value.
        writer.writeByte(_IsAlive ? (byte)1 : (byte)0);
        
        // Version
        writer.writeUInt32(136);
        // First of the tags that computeEncodedSize counts as two bytes.
        writer.writeUInt64(_Version);
        
        // TotalProfitAndLoss
        writer.writeUInt32(144);
        writer.writeUInt64(_TotalProfitAndLoss);
        
        // TotalDeposit
        writer.writeUInt32(152);
        writer.writeUInt64(_TotalDeposit);
        
        // TotalCredit
        writer.writeUInt32(160);
        writer.writeUInt64(_TotalCredit);
        
        // TotalDebit
        writer.writeUInt32(168);
        writer.writeUInt64(_TotalDebit);
        
        // TotalBalanceCorrection
        writer.writeUInt32(176);
        writer.writeUInt64(_TotalBalanceCorrection);
        
        // TotalWithdrawal
        writer.writeUInt32(184);
        writer.writeUInt64(_TotalWithdrawal);
        
        // TotalWithdrawalCommission
        writer.writeUInt32(192);
        writer.writeUInt64(_TotalWithdrawalCommission);
        
        // TotalTradingCommission
        writer.writeUInt32(200);
        writer.writeUInt64(_TotalTradingCommission);
        
        // TotalRolloverCommission
        writer.writeUInt32(208);
        writer.writeUInt64(_TotalRolloverCommission);
        
        // TotalDepositCommission
        writer.writeUInt32(216);
        // writeTo emits no zero tag after the last field, so the end of the body is marked only by
        // the length prefix or the end of the stream.
        writer.writeUInt64(_TotalDepositCommission);
    }
    
    @Override
    public String toString () {
        // Builds a single-line text form listing only present fields, in declaration order. With
        // only Balance 5 and IsAlive true set it yields "{ Balance = 5 IsAlive = true }", and a
        // message with no fields set yields "{ }".
        assert __Creator == null || _slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        
        if (hasAccountId()) {
            builder.append(" AccountId = ");
            builder.append(_AccountId.toString());
        }
        
        if (hasUserId()) {
            builder.append(" UserId = ");
            builder.append(_UserId.toString());
        }
        
        if (hasPammAccountId()) {
            builder.append(" PammAccountId = ");
            builder.append(_PammAccountId.toString());
        }
        
        if (hasAccountType()) {
            builder.append(" AccountType = ");
            builder.append(_AccountType);
        }
        
        if (hasSuspensionReason()) {
            builder.append(" SuspensionReason = ");
            // String values are wrapped in double quotes without escaping, so a quote inside the
            // text is printed as is.
            builder.append("\"");
            builder.append(_SuspensionReason.toString());
            builder.append("\"");
        }
        
        if (hasAccountName()) {
            builder.append(" AccountName = ");
            builder.append("\"");
            builder.append(_AccountName.toString());
            builder.append("\"");
        }
        
        if (hasAccountCurrency()) {
            builder.append(" AccountCurrency = ");
            builder.append("\"");
            builder.append(_AccountCurrency.toString());
            builder.append("\"");
        }
        
        if (hasAccountStatus()) {
            builder.append(" AccountStatus = ");
            builder.append(_AccountStatus);
        }
        
        if (hasBalance()) {
            builder.append(" Balance = ");
            // Appended as a signed long, so an unsigned value of 2^63 or more prints as negative.
            builder.append(_Balance);
        }
        
        if (hasTargetVolumePoints()) {
            builder.append(" TargetVolumePoints = ");
            builder.append(_TargetVolumePoints);
        }
        
        if (hasTotalVolumePoints()) {
            builder.append(" TotalVolumePoints = ");
            builder.append(_TotalVolumePoints);
        }
        
        if (hasExternalId()) {
            builder.append(" ExternalId = ");
            builder.append("\"");
            builder.append(_ExternalId.toString());
            builder.append("\"");
        }
        
        if (hasLastAccountOperation()) {
            builder.append(" LastAccountOperation = ");
            builder.append(_LastAccountOperation);
        }
        
        if (hasIsAlive()) {
            builder.append(" IsAlive = ");
            builder.append(_IsAlive);
        }
        
        if (hasVersion()) {
            builder.append(" Version = ");
            builder.append(_Version);
        }
        
        if (hasTotalProfitAndLoss()) {
            builder.append(" TotalProfitAndLoss = ");
            builder.append(_TotalProfitAndLoss);
        }
        
        if (hasTotalDeposit()) {
            builder.append(" TotalDeposit = ");
            builder.append(_TotalDeposit);
        }
        
        if (hasTotalCredit()) {
            builder.append(" TotalCredit = ");
            builder.append(_TotalCredit);
        }
        
        if (hasTotalDebit()) {
            builder.append(" TotalDebit = ");
            builder.append(_TotalDebit);
        }
        
        if (hasTotalBalanceCorrection()) {
            builder.append(" TotalBalanceCorrection = ");
            builder.append(_TotalBalanceCorrection);
        }
        
        if (hasTotalWithdrawal()) {
            builder.append(" TotalWithdrawal = ");
            builder.append(_TotalWithdrawal);
        }
        
        if (hasTotalWithdrawalCommission()) {
            builder.append(" TotalWithdrawalCommission = ");
            builder.append(_TotalWithdrawalCommission);
        }
        
        if (hasTotalTradingCommission()) {
            builder.append(" TotalTradingCommission = ");
            builder.append(_TotalTradingCommission);
        }
        
        if (hasTotalRolloverCommission()) {
            builder.append(" TotalRolloverCommission = ");
            builder.append(_TotalRolloverCommission);
        }
        
        if (hasTotalDepositCommission()) {
            builder.append(" TotalDepositCommission = ");
            builder.append(_TotalDepositCommission);
        }
        
        builder.append(" }");
        return builder.toString();
    }
    
    public UserAccountMessage duplicate () {
        // Returns a separate message with the same presence and values. It is taken from the same
        // pool when this one has a creator and constructed with new otherwise, and copyTo gives it
        // its own nested objects.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        UserAccountMessage copy = __Creator != null ? __Creator.checkOutUserAccountMessage() : new UserAccountMessage();
        this.copyTo(copy);
        return copy;
    }
    
    // [===[ LOGGABLE ]===]
    
    public void appendTo (GFLogEntry builder) {
        // Produces the same text as toString, but into the log entry, passing the nested objects
        // and numbers straight to the entry instead of first building a String.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append("{");
        
        if (hasAccountId()) {
            builder.append(" AccountId = ");
            builder.append(_AccountId);
        }
        
        if (hasUserId()) {
            builder.append(" UserId = ");
            builder.append(_UserId);
        }
        
        if (hasPammAccountId()) {
            builder.append(" PammAccountId = ");
            builder.append(_PammAccountId);
        }
        
        if (hasAccountType()) {
            builder.append(" AccountType = ");
            builder.append(_AccountType);
        }
        
        if (hasSuspensionReason()) {
            builder.append(" SuspensionReason = ");
            builder.append("\"");
            // Quotes go around string fields exactly as in toString, so log lines and toString
            // output match.
            builder.append(_SuspensionReason);
            builder.append("\"");
        }
        
        if (hasAccountName()) {
            builder.append(" AccountName = ");
            builder.append("\"");
            builder.append(_AccountName);
            builder.append("\"");
        }
        
        if (hasAccountCurrency()) {
            builder.append(" AccountCurrency = ");
            builder.append("\"");
            builder.append(_AccountCurrency);
            builder.append("\"");
        }
        
        if (hasAccountStatus()) {
            builder.append(" AccountStatus = ");
            builder.append(_AccountStatus);
        }
        
        if (hasBalance()) {
            builder.append(" Balance = ");
            builder.append(_Balance);
        }
        
        if (hasTargetVolumePoints()) {
            builder.append(" TargetVolumePoints = ");
            builder.append(_TargetVolumePoints);
        }
        
        if (hasTotalVolumePoints()) {
            builder.append(" TotalVolumePoints = ");
            builder.append(_TotalVolumePoints);
        }
        
        if (hasExternalId()) {
            builder.append(" ExternalId = ");
            builder.append("\"");
            builder.append(_ExternalId);
            builder.append("\"");
        }
        
        if (hasLastAccountOperation()) {
            builder.append(" LastAccountOperation = ");
            builder.append(_LastAccountOperation);
        }
        
        if (hasIsAlive()) {
            builder.append(" IsAlive = ");
            builder.append(_IsAlive);
        }
        
        if (hasVersion()) {
            builder.append(" Version = ");
            builder.append(_Version);
        }
        
        if (hasTotalProfitAndLoss()) {
            builder.append(" TotalProfitAndLoss = ");
            builder.append(_TotalProfitAndLoss);
        }
        
        if (hasTotalDeposit()) {
            builder.append(" TotalDeposit = ");
            builder.append(_TotalDeposit);
        }
        
        if (hasTotalCredit()) {
            builder.append(" TotalCredit = ");
            builder.append(_TotalCredit);
        }
        
        if (hasTotalDebit()) {
            builder.append(" TotalDebit = ");
            builder.append(_TotalDebit);
        }
        
        if (hasTotalBalanceCorrection()) {
            builder.append(" TotalBalanceCorrection = ");
            builder.append(_TotalBalanceCorrection);
        }
        
        if (hasTotalWithdrawal()) {
            builder.append(" TotalWithdrawal = ");
            builder.append(_TotalWithdrawal);
        }
        
        if (hasTotalWithdrawalCommission()) {
            builder.append(" TotalWithdrawalCommission = ");
            builder.append(_TotalWithdrawalCommission);
        }
        
        if (hasTotalTradingCommission()) {
            builder.append(" TotalTradingCommission = ");
            builder.append(_TotalTradingCommission);
        }
        
        if (hasTotalRolloverCommission()) {
            builder.append(" TotalRolloverCommission = ");
            builder.append(_TotalRolloverCommission);
        }
        
        if (hasTotalDepositCommission()) {
            builder.append(" TotalDepositCommission = ");
            builder.append(_TotalDepositCommission);
        }
        
        // Only appends; the caller decides what happens to the entry afterwards.
        builder.append(" }");
    }
}
