/*
 * Holds one response record with two required enum fields and fourteen optional nested messages,
 * tracks which of them are present in a single bit mask, and converts the record to and from a
 * length-prefixed, tagged byte stream. Writers fill fields through setX or useX, then call
 * writeDelimitedTo. That method sizes the record through computeEncodedSize, which first demands
 * isInitialized, and then emits the length followed by the tagged fields from writeTo. Readers
 * call readDelimitedFrom, which bounds the reader to the prefixed length and lets readFrom route
 * each tag to its field. A pooled instance checks its nested messages out of its
 * ExternalProtocol.Pool through useX and hands them back in destroy, while clear keeps them for
 * reuse.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.StatusCode;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Accessors and codec methods begin with the same assertion. For a pooled instance (__Creator
 * non-null), a negative _slot fails it; instances built with new skip the check. It runs only when
 * the JVM has assertions enabled. Presence is decided by __BitMask0 and never by null checks, so a
 * nested message that is non-null can still count as absent.
 */
public class UserDatabaseInstanceResponse extends PoolableObject implements ProtocolMessage, Loggable {
    /**
     * Type of the contained instance (if available).
     */
    public boolean hasObjectType() {
        // Bit 0x1 of __BitMask0 records whether ObjectType is present; the value itself stays in
        // _ObjectType even while the bit is off.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x0000000000000001L) == 0x0000000000000001L;
    }

    /**
     * Type of the contained instance (if available).
     */
    public void clearObjectType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Only the presence bit is dropped; _ObjectType keeps its last value, which getObjectType
        // still returns.
        __BitMask0 &= ~0x0000000000000001L;
    }

    /**
     * Type of the contained instance (if available).
     */
    public UserDatabaseObjectCode useObjectType() {
        // Marks ObjectType present without assigning it. On a fresh or cleared instance this flags
        // whatever _ObjectType holds, which may be null or a stale value. setObjectType is the
        // path that guarantees a non-null value.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x0000000000000001L;
        return _ObjectType;
    }

    /**
     * Type of the contained instance (if available).
     */
    public UserDatabaseObjectCode getObjectType() {
        // Returns the stored value whatever the presence bit says, so callers test hasObjectType
        // first.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ObjectType;
    }

    /**
     * Type of the contained instance (if available).
     */
    public void setObjectType(UserDatabaseObjectCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Refusing null keeps a set bit 0x1 paired with a usable value, which hashCode,
        // computeEncodedSize and writeTo dereference without further checks.
        if (value == null) throw new IllegalArgumentException("Field 'ObjectType' cannot be set to null.");
        __BitMask0 |= 0x0000000000000001L;
        _ObjectType = value;
    }

    /**
     * Status of the operation.
     */
    public boolean hasStatus() {
        // Bit 0x2 tracks Status. Together with bit 0x1 it forms the mask 0x3 that isInitialized
        // requires.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x0000000000000002L) == 0x0000000000000002L;
    }

    /**
     * Status of the operation.
     */
    public void clearStatus() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Drops presence only; _Status is left in place and ignored until the bit is set again.
        __BitMask0 &= ~0x0000000000000002L;
    }

    /**
     * Status of the operation.
     */
    public StatusCode useStatus() {
        // Like useObjectType, this sets bit 0x2 and returns the current value without assigning
        // one, so the value may be stale or null.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x0000000000000002L;
        return _Status;
    }

    /**
     * Status of the operation.
     */
    public StatusCode getStatus() {
        // Returns the raw field even when bit 0x2 is clear.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Status;
    }

    /**
     * Status of the operation.
     */
    public void setStatus(StatusCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Same null rule as setObjectType, because writeTo calls getNumber on _Status
        // unconditionally.
        if (value == null) throw new IllegalArgumentException("Field 'Status' cannot be set to null.");
        __BitMask0 |= 0x0000000000000002L;
        _Status = value;
    }

    /**
     * Bits 0x4 through 0x8000 each mark one nested message, in the same order as their wire tags
     * 26 through 130.
     */
    public boolean hasBroker() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x0000000000000004L) == 0x0000000000000004L;
    }

    /**
     * Clearing presence leaves _Broker allocated, so a later useBroker can reuse it instead of
     * checking out another instance.
     */
    public void clearBroker() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x0000000000000004L;
    }

    /**
     * Returns an empty Broker marked present. An existing instance is cleared and reused.
     * Otherwise one is checked out of the owning pool, or made with new when this response is not
     * pooled. Any earlier Broker content is lost, which copyTo and readFrom rely on to start from
     * a clean target.
     */
    public BrokerMessage useBroker() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x0000000000000004L;
        if (_Broker != null)
            _Broker.clear();
        else
            _Broker = __Creator != null ? __Creator.checkOutBrokerMessage() : new BrokerMessage();
        return _Broker;
    }

    /**
     * Returns null if useBroker was never called, or a cleared leftover after clearBroker or
     * clear; hasBroker tells which case applies.
     */
    public BrokerMessage getBroker() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Broker;
    }

    public boolean hasBusinessUnit() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x0000000000000008L) == 0x0000000000000008L;
    }

    /**
     * Leaves _BusinessUnit in place for reuse; only bit 0x8 changes.
     */
    public void clearBusinessUnit() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x0000000000000008L;
    }

    /**
     * Same reuse-or-checkout path as useBroker, drawing from the pool's BusinessUnitMessage
     * supply.
     */
    public BusinessUnitMessage useBusinessUnit() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x0000000000000008L;
        if (_BusinessUnit != null)
            _BusinessUnit.clear();
        else
            _BusinessUnit = __Creator != null ? __Creator.checkOutBusinessUnitMessage() : new BusinessUnitMessage();
        return _BusinessUnit;
    }

    /**
     * Not guarded by bit 0x8; the instance may be null or hold no present fields.
     */
    public BusinessUnitMessage getBusinessUnit() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _BusinessUnit;
    }

    public boolean hasUserGroup() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x0000000000000010L) == 0x0000000000000010L;
    }

    /**
     * Only bit 0x10 is cleared; the UserGroup object survives for the next useUserGroup.
     */
    public void clearUserGroup() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x0000000000000010L;
    }

    /**
     * Reuses and empties any existing UserGroup, so filling a group always starts from nothing
     * rather than merging into old content.
     */
    public UserGroupMessage useUserGroup() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x0000000000000010L;
        if (_UserGroup != null)
            _UserGroup.clear();
        else
            _UserGroup = __Creator != null ? __Creator.checkOutUserGroupMessage() : new UserGroupMessage();
        return _UserGroup;
    }

    public UserGroupMessage getUserGroup() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UserGroup;
    }

    public boolean hasUser() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x0000000000000020L) == 0x0000000000000020L;
    }

    /**
     * Presence bit 0x20 off; the User object is kept.
     */
    public void clearUser() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x0000000000000020L;
    }

    /**
     * Checks out a UserMessage only the first time; later calls on the same response clear and
     * hand back the same object.
     */
    public UserMessage useUser() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x0000000000000020L;
        if (_User != null)
            _User.clear();
        else
            _User = __Creator != null ? __Creator.checkOutUserMessage() : new UserMessage();
        return _User;
    }

    public UserMessage getUser() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _User;
    }

    public boolean hasUserType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x0000000000000040L) == 0x0000000000000040L;
    }

    /**
     * Bit 0x40 off; _UserType is retained.
     */
    public void clearUserType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x0000000000000040L;
    }

    /**
     * Reset-or-allocate for UserType, following the same order as the other nested fields: mark
     * present, then clear or obtain.
     */
    public UserTypeMessage useUserType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x0000000000000040L;
        if (_UserType != null)
            _UserType.clear();
        else
            _UserType = __Creator != null ? __Creator.checkOutUserTypeMessage() : new UserTypeMessage();
        return _UserType;
    }

    public UserTypeMessage getUserType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UserType;
    }

    public boolean hasUserAccount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x0000000000000080L) == 0x0000000000000080L;
    }

    /**
     * Bit 0x80 off; _UserAccount is retained.
     */
    public void clearUserAccount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x0000000000000080L;
    }

    /**
     * The bit is set before the instance is cleared or obtained, so presence is already recorded
     * when the caller starts filling it.
     */
    public UserAccountMessage useUserAccount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x0000000000000080L;
        if (_UserAccount != null)
            _UserAccount.clear();
        else
            _UserAccount = __Creator != null ? __Creator.checkOutUserAccountMessage() : new UserAccountMessage();
        return _UserAccount;
    }

    public UserAccountMessage getUserAccount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UserAccount;
    }

    public boolean hasSecurityMetaData() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x0000000000000100L) == 0x0000000000000100L;
    }

    public void clearSecurityMetaData() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x0000000000000100L;
    }

    /**
     * Reset-or-allocate for SecurityMetaData, using bit 0x100 and tag 74 on the wire.
     */
    public SecurityMetaDataMessage useSecurityMetaData() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x0000000000000100L;
        if (_SecurityMetaData != null)
            _SecurityMetaData.clear();
        else
            _SecurityMetaData = __Creator != null ? __Creator.checkOutSecurityMetaDataMessage() : new SecurityMetaDataMessage();
        return _SecurityMetaData;
    }

    public SecurityMetaDataMessage getSecurityMetaData() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SecurityMetaData;
    }

    public boolean hasTradingSettings() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x0000000000000200L) == 0x0000000000000200L;
    }

    public void clearTradingSettings() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x0000000000000200L;
    }

    /**
     * Reset-or-allocate for TradingSettings, using bit 0x200 and tag 82.
     */
    public TradingSettingsMessage useTradingSettings() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x0000000000000200L;
        if (_TradingSettings != null)
            _TradingSettings.clear();
        else
            _TradingSettings = __Creator != null ? __Creator.checkOutTradingSettingsMessage() : new TradingSettingsMessage();
        return _TradingSettings;
    }

    public TradingSettingsMessage getTradingSettings() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TradingSettings;
    }

    public boolean hasSecurityTradingSettings() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x0000000000000400L) == 0x0000000000000400L;
    }

    public void clearSecurityTradingSettings() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x0000000000000400L;
    }

    /**
     * Reset-or-allocate for SecurityTradingSettings, using bit 0x400 and tag 90.
     */
    public SecurityTradingSettingsMessage useSecurityTradingSettings() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x0000000000000400L;
        if (_SecurityTradingSettings != null)
            _SecurityTradingSettings.clear();
        else
            _SecurityTradingSettings = __Creator != null ? __Creator.checkOutSecurityTradingSettingsMessage() : new SecurityTradingSettingsMessage();
        return _SecurityTradingSettings;
    }

    public SecurityTradingSettingsMessage getSecurityTradingSettings() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SecurityTradingSettings;
    }

    public boolean hasClientPermissions() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x0000000000000800L) == 0x0000000000000800L;
    }

    public void clearClientPermissions() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x0000000000000800L;
    }

    /**
     * Reset-or-allocate for ClientPermissions, using bit 0x800 and tag 98.
     */
    public ClientPermissionsMessage useClientPermissions() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x0000000000000800L;
        if (_ClientPermissions != null)
            _ClientPermissions.clear();
        else
            _ClientPermissions = __Creator != null ? __Creator.checkOutClientPermissionsMessage() : new ClientPermissionsMessage();
        return _ClientPermissions;
    }

    public ClientPermissionsMessage getClientPermissions() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ClientPermissions;
    }

    public boolean hasAccountTransaction() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x0000000000001000L) == 0x0000000000001000L;
    }

    public void clearAccountTransaction() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x0000000000001000L;
    }

    /**
     * Reset-or-allocate for AccountTransaction, using bit 0x1000 and tag 106.
     */
    public AccountTransactionMessage useAccountTransaction() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x0000000000001000L;
        if (_AccountTransaction != null)
            _AccountTransaction.clear();
        else
            _AccountTransaction = __Creator != null ? __Creator.checkOutAccountTransactionMessage() : new AccountTransactionMessage();
        return _AccountTransaction;
    }

    public AccountTransactionMessage getAccountTransaction() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AccountTransaction;
    }

    public boolean hasTradingSession() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x0000000000002000L) == 0x0000000000002000L;
    }

    public void clearTradingSession() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x0000000000002000L;
    }

    /**
     * Reset-or-allocate for TradingSession, using bit 0x2000 and tag 114.
     */
    public TradingSessionMessage useTradingSession() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x0000000000002000L;
        if (_TradingSession != null)
            _TradingSession.clear();
        else
            _TradingSession = __Creator != null ? __Creator.checkOutTradingSessionMessage() : new TradingSessionMessage();
        return _TradingSession;
    }

    public TradingSessionMessage getTradingSession() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TradingSession;
    }

    public boolean hasSecurityExpiration() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x0000000000004000L) == 0x0000000000004000L;
    }

    public void clearSecurityExpiration() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x0000000000004000L;
    }

    /**
     * The field is named SecurityExpiration but holds an ExpirationCalendarMessage, so it is
     * checked out and checked in through the pool's ExpirationCalendarMessage methods.
     */
    public ExpirationCalendarMessage useSecurityExpiration() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x0000000000004000L;
        if (_SecurityExpiration != null)
            _SecurityExpiration.clear();
        else
            _SecurityExpiration = __Creator != null ? __Creator.checkOutExpirationCalendarMessage() : new ExpirationCalendarMessage();
        return _SecurityExpiration;
    }

    public ExpirationCalendarMessage getSecurityExpiration() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SecurityExpiration;
    }

    public boolean hasDealer() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x0000000000008000L) == 0x0000000000008000L;
    }

    public void clearDealer() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x0000000000008000L;
    }

    /**
     * Dealer uses the highest assigned bit, 0x8000. Its tag 130 is the only one above 127, which
     * matters for size counting.
     */
    public DealerMessage useDealer() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x0000000000008000L;
        if (_Dealer != null)
            _Dealer.clear();
        else
            _Dealer = __Creator != null ? __Creator.checkOutDealerMessage() : new DealerMessage();
        return _Dealer;
    }

    public DealerMessage getDealer() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Dealer;
    }

    /**
     * The pool that produced this instance; it supplies nested messages to useX and duplicate and
     * takes them back in destroy. It is null for instances made with new, which then allocate
     * nested messages with new and skip the use-after-free assertion.
     */
    protected ExternalProtocol.Pool __Creator;

    @Override
    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        // Folds the 64-bit mask into 32 bits by XORing its halves, then XORs in each present
        // field. Absent fields are skipped, so stale values left by clear do not affect the hash.
        // Example: with only ObjectType and Status set, the mask is 0x3 and folds to 3, so the
        // hash is 3 XOR ObjectType's number XOR Status's number.
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
        // Enum fields contribute their getNumber code, and nested messages contribute their own
        // hashCode.
        if (hasObjectType())
            hash ^= _ObjectType.getNumber();
        if (hasStatus())
            hash ^= _Status.getNumber();
        if (hasBroker())
            hash ^= _Broker.hashCode();
        if (hasBusinessUnit())
            hash ^= _BusinessUnit.hashCode();
        if (hasUserGroup())
            hash ^= _UserGroup.hashCode();
        if (hasUser())
            hash ^= _User.hashCode();
        if (hasUserType())
            hash ^= _UserType.hashCode();
        if (hasUserAccount())
            hash ^= _UserAccount.hashCode();
        if (hasSecurityMetaData())
            hash ^= _SecurityMetaData.hashCode();
        if (hasTradingSettings())
            hash ^= _TradingSettings.hashCode();
        if (hasSecurityTradingSettings())
            hash ^= _SecurityTradingSettings.hashCode();
        if (hasClientPermissions())
            hash ^= _ClientPermissions.hashCode();
        if (hasAccountTransaction())
            hash ^= _AccountTransaction.hashCode();
        if (hasTradingSession())
            hash ^= _TradingSession.hashCode();
        if (hasSecurityExpiration())
            hash ^= _SecurityExpiration.hashCode();
        if (hasDealer())
            hash ^= _Dealer.hashCode();
        return hash;
    }

    @Override
    public boolean equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Rejects other types, then delegates to the typed overload below; instanceof alone would
        // already reject null.
        if (that == null || !(that instanceof UserDatabaseInstanceResponse))
            return false;
        return this.equals((UserDatabaseInstanceResponse)that);
    }

    public boolean equals(UserDatabaseInstanceResponse that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null)
            return false;
        // Identity short-circuit before any field comparison.
        if (this == that)
            return true;
        // Differing presence masks mean unequal. Because the masks match past this point, each
        // check below needs to test only this side's bit.
        if (__BitMask0 != that.__BitMask0)
            return false;
        // Enum values are compared by reference.
        if (hasObjectType() && getObjectType() != that.getObjectType())
            return false;
        if (hasStatus() && getStatus() != that.getStatus())
            return false;
        // Nested messages compare with their own equals; the matching mask guarantees the other
        // side's instance is present too.
        if (hasBroker() && !getBroker().equals(that.getBroker()))
            return false;
        if (hasBusinessUnit() && !getBusinessUnit().equals(that.getBusinessUnit()))
            return false;
        if (hasUserGroup() && !getUserGroup().equals(that.getUserGroup()))
            return false;
        if (hasUser() && !getUser().equals(that.getUser()))
            return false;
        if (hasUserType() && !getUserType().equals(that.getUserType()))
            return false;
        if (hasUserAccount() && !getUserAccount().equals(that.getUserAccount()))
            return false;
        if (hasSecurityMetaData() && !getSecurityMetaData().equals(that.getSecurityMetaData()))
            return false;
        if (hasTradingSettings() && !getTradingSettings().equals(that.getTradingSettings()))
            return false;
        if (hasSecurityTradingSettings() && !getSecurityTradingSettings().equals(that.getSecurityTradingSettings()))
            return false;
        if (hasClientPermissions() && !getClientPermissions().equals(that.getClientPermissions()))
            return false;
        if (hasAccountTransaction() && !getAccountTransaction().equals(that.getAccountTransaction()))
            return false;
        if (hasTradingSession() && !getTradingSession().equals(that.getTradingSession()))
            return false;
        if (hasSecurityExpiration() && !getSecurityExpiration().equals(that.getSecurityExpiration()))
            return false;
        if (hasDealer() && !getDealer().equals(that.getDealer()))
            return false;
        return true;
    }

    public void copyTo(UserDatabaseInstanceResponse that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Copying onto itself must stop here. Otherwise the useX calls below would clear this
        // object's own nested messages before they were read.
        if (this == that)
            return;
        // Absent fields are actively cleared on the target, so its presence mask ends up equal to
        // this one's and equals holds after the copy.
        if (hasObjectType())
            that.setObjectType(getObjectType());
        else
            that.clearObjectType();
        if (hasStatus())
            that.setStatus(getStatus());
        else
            that.clearStatus();
        // useBroker gives the target its own cleared instance, taken from the target's pool when
        // it has one, so source and copy share no nested objects.
        if (hasBroker())
            this.getBroker().copyTo(that.useBroker());
        else
            that.clearBroker();
        if (hasBusinessUnit())
            this.getBusinessUnit().copyTo(that.useBusinessUnit());
        else
            that.clearBusinessUnit();
        if (hasUserGroup())
            this.getUserGroup().copyTo(that.useUserGroup());
        else
            that.clearUserGroup();
        if (hasUser())
            this.getUser().copyTo(that.useUser());
        else
            that.clearUser();
        if (hasUserType())
            this.getUserType().copyTo(that.useUserType());
        else
            that.clearUserType();
        if (hasUserAccount())
            this.getUserAccount().copyTo(that.useUserAccount());
        else
            that.clearUserAccount();
        if (hasSecurityMetaData())
            this.getSecurityMetaData().copyTo(that.useSecurityMetaData());
        else
            that.clearSecurityMetaData();
        if (hasTradingSettings())
            this.getTradingSettings().copyTo(that.useTradingSettings());
        else
            that.clearTradingSettings();
        if (hasSecurityTradingSettings())
            this.getSecurityTradingSettings().copyTo(that.useSecurityTradingSettings());
        else
            that.clearSecurityTradingSettings();
        if (hasClientPermissions())
            this.getClientPermissions().copyTo(that.useClientPermissions());
        else
            that.clearClientPermissions();
        if (hasAccountTransaction())
            this.getAccountTransaction().copyTo(that.useAccountTransaction());
        else
            that.clearAccountTransaction();
        if (hasTradingSession())
            this.getTradingSession().copyTo(that.useTradingSession());
        else
            that.clearTradingSession();
        if (hasSecurityExpiration())
            this.getSecurityExpiration().copyTo(that.useSecurityExpiration());
        else
            that.clearSecurityExpiration();
        if (hasDealer())
            this.getDealer().copyTo(that.useDealer());
        else
            that.clearDealer();
    }

    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Mask 0x3 checks ObjectType and Status in one step; both must be present.
        if ((__BitMask0 & 0x0000000000000003L) != 0x0000000000000003L)
            return false;
        // Each present nested message must itself be complete. Absent ones are not inspected, even
        // if they hold leftover data.
        if (hasBroker() && !_Broker.isInitialized())
            return false;
        if (hasBusinessUnit() && !_BusinessUnit.isInitialized())
            return false;
        if (hasUserGroup() && !_UserGroup.isInitialized())
            return false;
        if (hasUser() && !_User.isInitialized())
            return false;
        if (hasUserType() && !_UserType.isInitialized())
            return false;
        if (hasUserAccount() && !_UserAccount.isInitialized())
            return false;
        if (hasSecurityMetaData() && !_SecurityMetaData.isInitialized())
            return false;
        if (hasTradingSettings() && !_TradingSettings.isInitialized())
            return false;
        if (hasSecurityTradingSettings() && !_SecurityTradingSettings.isInitialized())
            return false;
        if (hasClientPermissions() && !_ClientPermissions.isInitialized())
            return false;
        if (hasAccountTransaction() && !_AccountTransaction.isInitialized())
            return false;
        if (hasTradingSession() && !_TradingSession.isInitialized())
            return false;
        if (hasSecurityExpiration() && !_SecurityExpiration.isInitialized())
            return false;
        if (hasDealer() && !_Dealer.isInitialized())
            return false;
        return true;
    }

    public String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Walks the same order as isInitialized and returns the first problem, or null when the
        // record is complete. The two required enums are reported by name.
        if (!hasObjectType())
            return "ObjectType";
        if (!hasStatus())
            return "Status";
        // A nested failure is prefixed with the field name and "->", building a path such as
        // "Broker->X", where X is what the nested message reports. Deeper levels chain the same
        // way.
        if (hasBroker()) {
            String result = _Broker.notInitializedField();
            if (result != null) {
                return "Broker" + "->" + result;
            }
        }
        if (hasBusinessUnit()) {
            String result = _BusinessUnit.notInitializedField();
            if (result != null) {
                return "BusinessUnit" + "->" + result;
            }
        }
        if (hasUserGroup()) {
            String result = _UserGroup.notInitializedField();
            if (result != null) {
                return "UserGroup" + "->" + result;
            }
        }
        if (hasUser()) {
            String result = _User.notInitializedField();
            if (result != null) {
                return "User" + "->" + result;
            }
        }
        if (hasUserType()) {
            String result = _UserType.notInitializedField();
            if (result != null) {
                return "UserType" + "->" + result;
            }
        }
        if (hasUserAccount()) {
            String result = _UserAccount.notInitializedField();
            if (result != null) {
                return "UserAccount" + "->" + result;
            }
        }
        if (hasSecurityMetaData()) {
            String result = _SecurityMetaData.notInitializedField();
            if (result != null) {
                return "SecurityMetaData" + "->" + result;
            }
        }
        if (hasTradingSettings()) {
            String result = _TradingSettings.notInitializedField();
            if (result != null) {
                return "TradingSettings" + "->" + result;
            }
        }
        if (hasSecurityTradingSettings()) {
            String result = _SecurityTradingSettings.notInitializedField();
            if (result != null) {
                return "SecurityTradingSettings" + "->" + result;
            }
        }
        if (hasClientPermissions()) {
            String result = _ClientPermissions.notInitializedField();
            if (result != null) {
                return "ClientPermissions" + "->" + result;
            }
        }
        if (hasAccountTransaction()) {
            String result = _AccountTransaction.notInitializedField();
            if (result != null) {
                return "AccountTransaction" + "->" + result;
            }
        }
        if (hasTradingSession()) {
            String result = _TradingSession.notInitializedField();
            if (result != null) {
                return "TradingSession" + "->" + result;
            }
        }
        if (hasSecurityExpiration()) {
            String result = _SecurityExpiration.notInitializedField();
            if (result != null) {
                return "SecurityExpiration" + "->" + result;
            }
        }
        if (hasDealer()) {
            String result = _Dealer.notInitializedField();
            if (result != null) {
                return "Dealer" + "->" + result;
            }
        }
        return null;
    }

    public void clear() {
        // Zeroing the mask makes every field absent at once. Enum values and nested instances stay
        // in place, and each nested message is emptied so a later useX or read starts clean. No
        // pool traffic happens here.
        __BitMask0 = 0;
        if (_Broker != null)
            _Broker.clear();
        if (_BusinessUnit != null)
            _BusinessUnit.clear();
        if (_UserGroup != null)
            _UserGroup.clear();
        if (_User != null)
            _User.clear();
        if (_UserType != null)
            _UserType.clear();
        if (_UserAccount != null)
            _UserAccount.clear();
        if (_SecurityMetaData != null)
            _SecurityMetaData.clear();
        if (_TradingSettings != null)
            _TradingSettings.clear();
        if (_SecurityTradingSettings != null)
            _SecurityTradingSettings.clear();
        if (_ClientPermissions != null)
            _ClientPermissions.clear();
        if (_AccountTransaction != null)
            _AccountTransaction.clear();
        if (_TradingSession != null)
            _TradingSession.clear();
        if (_SecurityExpiration != null)
            _SecurityExpiration.clear();
        if (_Dealer != null)
            _Dealer.clear();
    }

    /**
     * Returns each allocated nested message to the pool it came from and drops the reference, so
     * the next useX obtains a fresh one. Unpooled instances just drop the references. Unlike
     * clear, it leaves __BitMask0 and both enum fields unchanged.
     */
    public void destroy() {
        if (_Broker != null) {
            if (__Creator != null)
                __Creator.checkInBrokerMessage(_Broker);
            _Broker = null;
        }
        if (_BusinessUnit != null) {
            if (__Creator != null)
                __Creator.checkInBusinessUnitMessage(_BusinessUnit);
            _BusinessUnit = null;
        }
        if (_UserGroup != null) {
            if (__Creator != null)
                __Creator.checkInUserGroupMessage(_UserGroup);
            _UserGroup = null;
        }
        if (_User != null) {
            if (__Creator != null)
                __Creator.checkInUserMessage(_User);
            _User = null;
        }
        if (_UserType != null) {
            if (__Creator != null)
                __Creator.checkInUserTypeMessage(_UserType);
            _UserType = null;
        }
        if (_UserAccount != null) {
            if (__Creator != null)
                __Creator.checkInUserAccountMessage(_UserAccount);
            _UserAccount = null;
        }
        if (_SecurityMetaData != null) {
            if (__Creator != null)
                __Creator.checkInSecurityMetaDataMessage(_SecurityMetaData);
            _SecurityMetaData = null;
        }
        if (_TradingSettings != null) {
            if (__Creator != null)
                __Creator.checkInTradingSettingsMessage(_TradingSettings);
            _TradingSettings = null;
        }
        if (_SecurityTradingSettings != null) {
            if (__Creator != null)
                __Creator.checkInSecurityTradingSettingsMessage(_SecurityTradingSettings);
            _SecurityTradingSettings = null;
        }
        if (_ClientPermissions != null) {
            if (__Creator != null)
                __Creator.checkInClientPermissionsMessage(_ClientPermissions);
            _ClientPermissions = null;
        }
        if (_AccountTransaction != null) {
            if (__Creator != null)
                __Creator.checkInAccountTransactionMessage(_AccountTransaction);
            _AccountTransaction = null;
        }
        if (_TradingSession != null) {
            if (__Creator != null)
                __Creator.checkInTradingSessionMessage(_TradingSession);
            _TradingSession = null;
        }
        if (_SecurityExpiration != null) {
            if (__Creator != null)
                __Creator.checkInExpirationCalendarMessage(_SecurityExpiration);
            _SecurityExpiration = null;
        }
        if (_Dealer != null) {
            if (__Creator != null)
                __Creator.checkInDealerMessage(_Dealer);
            _Dealer = null;
        }
    }

    @Override
    public int computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Validation lives here, so writeDelimitedTo refuses an incomplete record before writing
        // anything. The exception text is the path returned by notInitializedField.
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());
        int size = 0;
        // ObjectType and Status are always counted, each as a one-byte tag plus the encoded size
        // of its enum number; isInitialized has just guaranteed both are present.
        size += 1;
        size += ProtocolWriter.computeUInt32Size(_ObjectType.getNumber());
        size += 1;
        size += ProtocolWriter.computeUInt32Size(_Status.getNumber());
        // A present nested message costs its tag, its length prefix and its body. Example: a
        // 10-byte Broker body adds 1 + computeUInt32Size(10) + 10.
        if ((__BitMask0 & 0x0000000000000004L) == 0x0000000000000004L) {
            size += 1;
            int fieldSize = _Broker.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((__BitMask0 & 0x0000000000000008L) == 0x0000000000000008L) {
            size += 1;
            int fieldSize = _BusinessUnit.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((__BitMask0 & 0x0000000000000010L) == 0x0000000000000010L) {
            size += 1;
            int fieldSize = _UserGroup.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((__BitMask0 & 0x0000000000000020L) == 0x0000000000000020L) {
            size += 1;
            int fieldSize = _User.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((__BitMask0 & 0x0000000000000040L) == 0x0000000000000040L) {
            size += 1;
            int fieldSize = _UserType.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((__BitMask0 & 0x0000000000000080L) == 0x0000000000000080L) {
            size += 1;
            int fieldSize = _UserAccount.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((__BitMask0 & 0x0000000000000100L) == 0x0000000000000100L) {
            size += 1;
            int fieldSize = _SecurityMetaData.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((__BitMask0 & 0x0000000000000200L) == 0x0000000000000200L) {
            size += 1;
            int fieldSize = _TradingSettings.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((__BitMask0 & 0x0000000000000400L) == 0x0000000000000400L) {
            size += 1;
            int fieldSize = _SecurityTradingSettings.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((__BitMask0 & 0x0000000000000800L) == 0x0000000000000800L) {
            size += 1;
            int fieldSize = _ClientPermissions.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((__BitMask0 & 0x0000000000001000L) == 0x0000000000001000L) {
            size += 1;
            int fieldSize = _AccountTransaction.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((__BitMask0 & 0x0000000000002000L) == 0x0000000000002000L) {
            size += 1;
            int fieldSize = _TradingSession.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((__BitMask0 & 0x0000000000004000L) == 0x0000000000004000L) {
            size += 1;
            int fieldSize = _SecurityExpiration.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((__BitMask0 & 0x0000000000008000L) == 0x0000000000008000L) {
            // Tag 130 is counted as two bytes, while every smaller tag counts as one. Any change
            // to a tag value in writeTo must be mirrored here, or the length prefix will not match
            // the bytes written.
            size += 2;
            int fieldSize = _Dealer.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        // Nested sizes are computed again when writeTo calls each nested writeDelimitedTo, so the
        // nested contents must not change between sizing and writing.
        return size;
    }

    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        // A first byte of -1 signals that no more input is available. The method then returns
        // false without touching any field, so callers can loop over a stream of records.
        int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;
        // The byte already consumed is handed back so the length decode can continue from it.
        int size = reader.readRawUInt32((byte)firstByte);
        // Confines readFrom to exactly size bytes. readFrom stops only on tag 0, so this relies on
        // the reader yielding tag 0 once the pushed limit is reached. The saved limit is restored
        // afterwards so an enclosing message can keep reading.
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
        // Input is merged into the current state. Nothing is cleared first, a repeated tag
        // overwrites the earlier value, and required fields are not checked. Call clear beforehand
        // and isInitialized afterwards when a clean, complete record matters.
        boolean done = false;
        while (!done) {
            // Each tag is field number times 8 plus a kind. 8 and 16 are fields 1 and 2 with kind
            // 0, read as plain numbers. 26 (3*8+2) through 130 (16*8+2) are fields 3 to 16 with
            // kind 2, read as length-prefixed nested messages.
            int number = reader.readTag();
            switch (number) {
                case 0:
                {
                    done = true;
                    break;
                }
                case 8:
                {
                    int value = reader.readUInt32();
                    // An enum number with no matching constant aborts the whole read instead of
                    // being skipped. Fields read before it remain set.
                    _ObjectType = UserDatabaseObjectCode.valueOf(value);
                    if (_ObjectType == null)
                        throw new IllegalStateException("Enumeration 'UserDatabaseObjectCode' does not have value " + value);
                    __BitMask0 |= 0x0000000000000001L;
                    break;
                }
                case 16:
                {
                    int value = reader.readUInt32();
                    // Same unknown-value rule as ObjectType, applied to StatusCode.
                    _Status = StatusCode.valueOf(value);
                    if (_Status == null)
                        throw new IllegalStateException("Enumeration 'StatusCode' does not have value " + value);
                    __BitMask0 |= 0x0000000000000002L;
                    break;
                }
                case 26:
                {
                    // useBroker empties any earlier Broker first, so a second tag 26 in the same
                    // record replaces the earlier content rather than merging with it.
                    useBroker().readDelimitedFrom(reader);
                    __BitMask0 |= 0x0000000000000004L;
                    break;
                }
                case 34:
                {
                    useBusinessUnit().readDelimitedFrom(reader);
                    __BitMask0 |= 0x0000000000000008L;
                    break;
                }
                case 42:
                {
                    useUserGroup().readDelimitedFrom(reader);
                    __BitMask0 |= 0x0000000000000010L;
                    break;
                }
                case 50:
                {
                    useUser().readDelimitedFrom(reader);
                    __BitMask0 |= 0x0000000000000020L;
                    break;
                }
                case 58:
                {
                    useUserType().readDelimitedFrom(reader);
                    __BitMask0 |= 0x0000000000000040L;
                    break;
                }
                case 66:
                {
                    useUserAccount().readDelimitedFrom(reader);
                    __BitMask0 |= 0x0000000000000080L;
                    break;
                }
                case 74:
                {
                    useSecurityMetaData().readDelimitedFrom(reader);
                    __BitMask0 |= 0x0000000000000100L;
                    break;
                }
                case 82:
                {
                    useTradingSettings().readDelimitedFrom(reader);
                    __BitMask0 |= 0x0000000000000200L;
                    break;
                }
                case 90:
                {
                    useSecurityTradingSettings().readDelimitedFrom(reader);
                    __BitMask0 |= 0x0000000000000400L;
                    break;
                }
                case 98:
                {
                    useClientPermissions().readDelimitedFrom(reader);
                    __BitMask0 |= 0x0000000000000800L;
                    break;
                }
                case 106:
                {
                    useAccountTransaction().readDelimitedFrom(reader);
                    __BitMask0 |= 0x0000000000001000L;
                    break;
                }
                case 114:
                {
                    useTradingSession().readDelimitedFrom(reader);
                    __BitMask0 |= 0x0000000000002000L;
                    break;
                }
                case 122:
                {
                    useSecurityExpiration().readDelimitedFrom(reader);
                    __BitMask0 |= 0x0000000000004000L;
                    break;
                }
                case 130:
                {
                    // Dealer's two-byte tag 130 is returned by readTag as a single value, so it
                    // sits in the same switch as the one-byte tags.
                    useDealer().readDelimitedFrom(reader);
                    __BitMask0 |= 0x0000000000008000L;
                    break;
                }
                default:
                    // Any tag not listed aborts with an exception, so a record carrying a field
                    // this class does not define cannot be read. Fields read before the bad tag
                    // stay set.
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }

    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Flushes only after the whole length-prefixed record has been written.
        writeDelimitedTo(writer);
        writer.flush();
    }

    @Override
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // Sizing first both validates the record and produces the length prefix; the body that
        // follows must be exactly this many bytes.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        this.writeTo(writer);
    }

    @Override
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // ObjectType and Status are written without checking their bits, so writeTo relies on both
        // being set. writeDelimitedTo ensures this through computeEncodedSize, but a direct call
        // to writeTo does not.
        writer.writeUInt32(8);
        writer.writeUInt32(_ObjectType.getNumber());
        writer.writeUInt32(16);
        writer.writeUInt32(_Status.getNumber());
        // Optional fields are written only when their bit is set, in ascending tag order, and each
        // bit test matches the one in computeEncodedSize.
        if ((__BitMask0 & 0x0000000000000004L) == 0x0000000000000004L) {
            writer.writeUInt32(26);
            // Each nested message writes its own length prefix, matching the
            // computeUInt32Size(fieldSize) counted in computeEncodedSize.
            _Broker.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 0x0000000000000008L) == 0x0000000000000008L) {
            writer.writeUInt32(34);
            _BusinessUnit.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 0x0000000000000010L) == 0x0000000000000010L) {
            writer.writeUInt32(42);
            _UserGroup.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 0x0000000000000020L) == 0x0000000000000020L) {
            writer.writeUInt32(50);
            _User.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 0x0000000000000040L) == 0x0000000000000040L) {
            writer.writeUInt32(58);
            _UserType.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 0x0000000000000080L) == 0x0000000000000080L) {
            writer.writeUInt32(66);
            _UserAccount.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 0x0000000000000100L) == 0x0000000000000100L) {
            writer.writeUInt32(74);
            _SecurityMetaData.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 0x0000000000000200L) == 0x0000000000000200L) {
            writer.writeUInt32(82);
            _TradingSettings.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 0x0000000000000400L) == 0x0000000000000400L) {
            writer.writeUInt32(90);
            _SecurityTradingSettings.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 0x0000000000000800L) == 0x0000000000000800L) {
            writer.writeUInt32(98);
            _ClientPermissions.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 0x0000000000001000L) == 0x0000000000001000L) {
            writer.writeUInt32(106);
            _AccountTransaction.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 0x0000000000002000L) == 0x0000000000002000L) {
            writer.writeUInt32(114);
            _TradingSession.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 0x0000000000004000L) == 0x0000000000004000L) {
            writer.writeUInt32(122);
            _SecurityExpiration.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 0x0000000000008000L) == 0x0000000000008000L) {
            // Tag 130 goes through the same writeUInt32 call as the smaller tags; the two-byte
            // count in computeEncodedSize depends on this.
            writer.writeUInt32(130);
            _Dealer.writeDelimitedTo(writer);
        }
    }

    @Override
    public String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Lists only present fields, wrapped in braces, and renders nested messages with their own
        // toString. An empty record prints as "{ }".
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasObjectType()) {
            builder.append(" ObjectType = ");
            builder.append(_ObjectType);
        }
        if (hasStatus()) {
            builder.append(" Status = ");
            builder.append(_Status);
        }
        if (hasBroker()) {
            builder.append(" Broker = ");
            builder.append(_Broker.toString());
        }
        if (hasBusinessUnit()) {
            builder.append(" BusinessUnit = ");
            builder.append(_BusinessUnit.toString());
        }
        if (hasUserGroup()) {
            builder.append(" UserGroup = ");
            builder.append(_UserGroup.toString());
        }
        if (hasUser()) {
            builder.append(" User = ");
            builder.append(_User.toString());
        }
        if (hasUserType()) {
            builder.append(" UserType = ");
            builder.append(_UserType.toString());
        }
        if (hasUserAccount()) {
            builder.append(" UserAccount = ");
            builder.append(_UserAccount.toString());
        }
        if (hasSecurityMetaData()) {
            builder.append(" SecurityMetaData = ");
            builder.append(_SecurityMetaData.toString());
        }
        if (hasTradingSettings()) {
            builder.append(" TradingSettings = ");
            builder.append(_TradingSettings.toString());
        }
        if (hasSecurityTradingSettings()) {
            builder.append(" SecurityTradingSettings = ");
            builder.append(_SecurityTradingSettings.toString());
        }
        if (hasClientPermissions()) {
            builder.append(" ClientPermissions = ");
            builder.append(_ClientPermissions.toString());
        }
        if (hasAccountTransaction()) {
            builder.append(" AccountTransaction = ");
            builder.append(_AccountTransaction.toString());
        }
        if (hasTradingSession()) {
            builder.append(" TradingSession = ");
            builder.append(_TradingSession.toString());
        }
        if (hasSecurityExpiration()) {
            builder.append(" SecurityExpiration = ");
            builder.append(_SecurityExpiration.toString());
        }
        if (hasDealer()) {
            builder.append(" Dealer = ");
            builder.append(_Dealer.toString());
        }
        builder.append(" }");
        return builder.toString();
    }

    public UserDatabaseInstanceResponse duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The copy comes from this instance's pool when pooled, so it belongs to the same pool.
        // copyTo then fills it with nested messages of its own.
        UserDatabaseInstanceResponse copy = __Creator != null ? __Creator.checkOutUserDatabaseInstanceResponse() : new UserDatabaseInstanceResponse();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public void appendTo(GFLogEntry builder) {
        // Same layout as toString, but nested messages are passed straight to the log entry
        // instead of being turned into Strings first.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append("{");
        if (hasObjectType()) {
            builder.append(" ObjectType = ");
            builder.append(_ObjectType);
        }
        if (hasStatus()) {
            builder.append(" Status = ");
            builder.append(_Status);
        }
        if (hasBroker()) {
            builder.append(" Broker = ");
            builder.append(_Broker);
        }
        if (hasBusinessUnit()) {
            builder.append(" BusinessUnit = ");
            builder.append(_BusinessUnit);
        }
        if (hasUserGroup()) {
            builder.append(" UserGroup = ");
            builder.append(_UserGroup);
        }
        if (hasUser()) {
            builder.append(" User = ");
            builder.append(_User);
        }
        if (hasUserType()) {
            builder.append(" UserType = ");
            builder.append(_UserType);
        }
        if (hasUserAccount()) {
            builder.append(" UserAccount = ");
            builder.append(_UserAccount);
        }
        if (hasSecurityMetaData()) {
            builder.append(" SecurityMetaData = ");
            builder.append(_SecurityMetaData);
        }
        if (hasTradingSettings()) {
            builder.append(" TradingSettings = ");
            builder.append(_TradingSettings);
        }
        if (hasSecurityTradingSettings()) {
            builder.append(" SecurityTradingSettings = ");
            builder.append(_SecurityTradingSettings);
        }
        if (hasClientPermissions()) {
            builder.append(" ClientPermissions = ");
            builder.append(_ClientPermissions);
        }
        if (hasAccountTransaction()) {
            builder.append(" AccountTransaction = ");
            builder.append(_AccountTransaction);
        }
        if (hasTradingSession()) {
            builder.append(" TradingSession = ");
            builder.append(_TradingSession);
        }
        if (hasSecurityExpiration()) {
            builder.append(" SecurityExpiration = ");
            builder.append(_SecurityExpiration);
        }
        if (hasDealer()) {
            builder.append(" Dealer = ");
            builder.append(_Dealer);
        }
        builder.append(" }");
    }

    /**
     * Presence bits: 0x1 ObjectType, 0x2 Status, 0x4 Broker, 0x8 BusinessUnit, 0x10 UserGroup,
     * 0x20 User, 0x40 UserType, 0x80 UserAccount, 0x100 SecurityMetaData, 0x200 TradingSettings,
     * 0x400 SecurityTradingSettings, 0x800 ClientPermissions, 0x1000 AccountTransaction, 0x2000
     * TradingSession, 0x4000 SecurityExpiration, 0x8000 Dealer. Only these 16 bits are assigned.
     */
    private long __BitMask0;

    /**
     * Meaningful only while bit 0x1 is set; clear leaves the old value here.
     */
    private UserDatabaseObjectCode _ObjectType;

    /**
     * Meaningful only while bit 0x2 is set; both setStatus and readFrom keep it non-null.
     */
    private StatusCode _Status;

    /**
     * Nested message fields stay allocated across clear and are released only by destroy. Their
     * presence comes from __BitMask0, never from being non-null.
     */
    private BrokerMessage _Broker;

    private BusinessUnitMessage _BusinessUnit;

    private UserGroupMessage _UserGroup;

    private UserMessage _User;

    private UserTypeMessage _UserType;

    private UserAccountMessage _UserAccount;

    private SecurityMetaDataMessage _SecurityMetaData;

    private TradingSettingsMessage _TradingSettings;

    private SecurityTradingSettingsMessage _SecurityTradingSettings;

    private ClientPermissionsMessage _ClientPermissions;

    private AccountTransactionMessage _AccountTransaction;

    private TradingSessionMessage _TradingSession;

    /**
     * Holds an ExpirationCalendarMessage even though the field and its accessors are named
     * SecurityExpiration.
     */
    private ExpirationCalendarMessage _SecurityExpiration;

    private DealerMessage _Dealer;
}
