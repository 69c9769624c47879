/*
 * Represents one encoded message with three required enum fields and fourteen optional nested
 * messages, whose presence is tracked by a bit mask in a single long. Callers fill it with set*
 * for enums and use* for nested messages, then call writeDelimitedTo: that method first runs
 * computeEncodedSize, which validates required fields and totals the bytes, then writes the length
 * and the fields. On the reading side, readDelimitedFrom bounds the reader to the length prefix
 * and readFrom dispatches each tag to a field, reading nested messages through their own delimited
 * reads. When the pool in __Creator is set, nested messages and duplicates are checked out of it
 * and destroy returns them; clear keeps them attached for reuse.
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
 * Every public accessor asserts that either no pool owns this object or the inherited _slot is
 * non-negative; the assertion message names this a use-after-free guard, and it only fires when
 * assertions are enabled.
 */
public class AlterUserDatabaseResponse extends PoolableObject implements ProtocolMessage, Loggable {

  /**
   * Presence of ObjectType is bit 0x1 of __BitMask0; has* tests the bit and clear* only drops it,
   * leaving the stored value in place but hidden from equals, hashCode, copy, encoding and
   * printing.
   */
  public boolean hasObjectType () { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x1L) == 0x1L; }
  public void clearObjectType () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~0x1L; }
  /**
   * For an enum field, use* marks the field present and returns whatever value is stored, which is
   * null on a fresh object and the old value after clearObjectType, so callers should prefer
   * setObjectType.
   */
  public UserDatabaseObjectCode useObjectType () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x1L; return _ObjectType; }
  public UserDatabaseObjectCode getObjectType () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _ObjectType; }
  /**
   * Null is rejected so that a set presence bit normally pairs with a non-null value, which
   * hashCode, writeTo and computeEncodedSize dereference without checking.
   */
  public void setObjectType (UserDatabaseObjectCode value) { assert __Creator == null || _slot >= 0 : "Use After Free"; if (value == null) throw new IllegalArgumentException("Field 'ObjectType' cannot be set to null."); __BitMask0 |= 0x1L; _ObjectType = value; }

  /**
   * Bit 0x2; like ObjectType and Status this field is required, and isInitialized fails until it
   * is set.
   */
  public boolean hasAlterOperationType () { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x2L) == 0x2L; }
  public void clearAlterOperationType () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~0x2L; }
  public AlterOperationTypeCode useAlterOperationType () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x2L; return _AlterOperationType; }
  public AlterOperationTypeCode getAlterOperationType () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _AlterOperationType; }
  public void setAlterOperationType (AlterOperationTypeCode value) { assert __Creator == null || _slot >= 0 : "Use After Free"; if (value == null) throw new IllegalArgumentException("Field 'AlterOperationType' cannot be set to null."); __BitMask0 |= 0x2L; _AlterOperationType = value; }

  /**
   * Bit 0x4 is the last of the three required bits, which together form the 0x7 mask checked in
   * isInitialized.
   */
  public boolean hasStatus () { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x4L) == 0x4L; }
  public void clearStatus () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~0x4L; }
  public StatusCode useStatus () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x4L; return _Status; }
  public StatusCode getStatus () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _Status; }
  public void setStatus (StatusCode value) { assert __Creator == null || _slot >= 0 : "Use After Free"; if (value == null) throw new IllegalArgumentException("Field 'Status' cannot be set to null."); __BitMask0 |= 0x4L; _Status = value; }

  public boolean hasBroker () { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x8L) == 0x8L; }
  /**
   * Clearing only drops bit 0x8; the BrokerMessage instance stays attached, keeping its contents
   * until the next useBroker clears it.
   */
  public void clearBroker () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~0x8L; }
  /**
   * use* for a nested message always hands back an empty instance: an attached one is cleared,
   * otherwise one is checked out of the pool, or allocated with new when there is no pool. Calling
   * it on a present field therefore wipes the existing Broker contents.
   */
  public BrokerMessage useBroker () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x8L; if (_Broker != null) _Broker.clear(); else _Broker = __Creator != null ? __Creator.checkOutBrokerMessage() : new BrokerMessage(); return _Broker; }
  /**
   * get* ignores the presence bit: it returns null before the first useBroker and the retained
   * instance after clearBroker, so check hasBroker first.
   */
  public BrokerMessage getBroker () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _Broker; }

  public boolean hasBusinessUnit () { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x10L) == 0x10L; }
  public void clearBusinessUnit () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~0x10L; }
  public BusinessUnitMessage useBusinessUnit () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x10L; if (_BusinessUnit != null) _BusinessUnit.clear(); else _BusinessUnit = __Creator != null ? __Creator.checkOutBusinessUnitMessage() : new BusinessUnitMessage(); return _BusinessUnit; }
  public BusinessUnitMessage getBusinessUnit () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _BusinessUnit; }

  public boolean hasUserGroup () { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x20L) == 0x20L; }
  public void clearUserGroup () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~0x20L; }
  public UserGroupMessage useUserGroup () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x20L; if (_UserGroup != null) _UserGroup.clear(); else _UserGroup = __Creator != null ? __Creator.checkOutUserGroupMessage() : new UserGroupMessage(); return _UserGroup; }
  public UserGroupMessage getUserGroup () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _UserGroup; }

  public boolean hasUser () { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x40L) == 0x40L; }
  public void clearUser () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~0x40L; }
  public UserMessage useUser () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x40L; if (_User != null) _User.clear(); else _User = __Creator != null ? __Creator.checkOutUserMessage() : new UserMessage(); return _User; }
  public UserMessage getUser () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _User; }

  public boolean hasUserType () { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x80L) == 0x80L; }
  public void clearUserType () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~0x80L; }
  public UserTypeMessage useUserType () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x80L; if (_UserType != null) _UserType.clear(); else _UserType = __Creator != null ? __Creator.checkOutUserTypeMessage() : new UserTypeMessage(); return _UserType; }
  public UserTypeMessage getUserType () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _UserType; }

  public boolean hasUserAccount () { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x100L) == 0x100L; }
  public void clearUserAccount () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~0x100L; }
  public UserAccountMessage useUserAccount () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x100L; if (_UserAccount != null) _UserAccount.clear(); else _UserAccount = __Creator != null ? __Creator.checkOutUserAccountMessage() : new UserAccountMessage(); return _UserAccount; }
  public UserAccountMessage getUserAccount () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _UserAccount; }

  public boolean hasSecurityMetaData () { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x200L) == 0x200L; }
  public void clearSecurityMetaData () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~0x200L; }
  public SecurityMetaDataMessage useSecurityMetaData () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x200L; if (_SecurityMetaData != null) _SecurityMetaData.clear(); else _SecurityMetaData = __Creator != null ? __Creator.checkOutSecurityMetaDataMessage() : new SecurityMetaDataMessage(); return _SecurityMetaData; }
  public SecurityMetaDataMessage getSecurityMetaData () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _SecurityMetaData; }

  public boolean hasAccountTransaction () { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x400L) == 0x400L; }
  public void clearAccountTransaction () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~0x400L; }
  public AccountTransactionMessage useAccountTransaction () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x400L; if (_AccountTransaction != null) _AccountTransaction.clear(); else _AccountTransaction = __Creator != null ? __Creator.checkOutAccountTransactionMessage() : new AccountTransactionMessage(); return _AccountTransaction; }
  public AccountTransactionMessage getAccountTransaction () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _AccountTransaction; }

  public boolean hasTradingSettings () { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x800L) == 0x800L; }
  public void clearTradingSettings () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~0x800L; }
  public TradingSettingsMessage useTradingSettings () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x800L; if (_TradingSettings != null) _TradingSettings.clear(); else _TradingSettings = __Creator != null ? __Creator.checkOutTradingSettingsMessage() : new TradingSettingsMessage(); return _TradingSettings; }
  public TradingSettingsMessage getTradingSettings () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _TradingSettings; }

  public boolean hasSecurityTradingSettings () { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x1000L) == 0x1000L; }
  public void clearSecurityTradingSettings () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~0x1000L; }
  public SecurityTradingSettingsMessage useSecurityTradingSettings () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x1000L; if (_SecurityTradingSettings != null) _SecurityTradingSettings.clear(); else _SecurityTradingSettings = __Creator != null ? __Creator.checkOutSecurityTradingSettingsMessage() : new SecurityTradingSettingsMessage(); return _SecurityTradingSettings; }
  public SecurityTradingSettingsMessage getSecurityTradingSettings () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _SecurityTradingSettings; }

  public boolean hasClientPermissions () { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x2000L) == 0x2000L; }
  public void clearClientPermissions () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~0x2000L; }
  public ClientPermissionsMessage useClientPermissions () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x2000L; if (_ClientPermissions != null) _ClientPermissions.clear(); else _ClientPermissions = __Creator != null ? __Creator.checkOutClientPermissionsMessage() : new ClientPermissionsMessage(); return _ClientPermissions; }
  public ClientPermissionsMessage getClientPermissions () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _ClientPermissions; }

  public boolean hasTradingSession () { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x4000L) == 0x4000L; }
  public void clearTradingSession () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~0x4000L; }
  public TradingSessionMessage useTradingSession () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x4000L; if (_TradingSession != null) _TradingSession.clear(); else _TradingSession = __Creator != null ? __Creator.checkOutTradingSessionMessage() : new TradingSessionMessage(); return _TradingSession; }
  public TradingSessionMessage getTradingSession () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _TradingSession; }

  public boolean hasSecurityExpiration () { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x8000L) == 0x8000L; }
  public void clearSecurityExpiration () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~0x8000L; }
  /**
   * The SecurityExpiration field holds an ExpirationCalendarMessage, so its pool calls use that
   * type's check-out and check-in methods rather than names derived from the field.
   */
  public ExpirationCalendarMessage useSecurityExpiration () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x8000L; if (_SecurityExpiration != null) _SecurityExpiration.clear(); else _SecurityExpiration = __Creator != null ? __Creator.checkOutExpirationCalendarMessage() : new ExpirationCalendarMessage(); return _SecurityExpiration; }
  public ExpirationCalendarMessage getSecurityExpiration () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _SecurityExpiration; }

  public boolean hasDealer () { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x10000L) == 0x10000L; }
  public void clearDealer () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~0x10000L; }
  /**
   * Dealer owns bit 0x10000, the highest bit in use, so all seventeen presence bits sit in the low
   * 32 bits of the mask.
   */
  public DealerMessage useDealer () { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x10000L; if (_Dealer != null) _Dealer.clear(); else _Dealer = __Creator != null ? __Creator.checkOutDealerMessage() : new DealerMessage(); return _Dealer; }
  public DealerMessage getDealer () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _Dealer; }

  @Override
  public int hashCode() {
    // hashCode XORs the folded presence mask with a contribution from every present field, so
    // objects that are equal by equals (same mask, same present values) produce the same hash.
    assert __Creator == null || _slot >= 0 : "Use After Free";
    int hash = 0;
    // Folding XORs the upper 32 bits into the lower ones; since no bit above 0x10000 is used the
    // upper half is zero and the result is the mask itself, for example 7 when only the three
    // required fields are present.
    hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
    // Enums contribute their protocol number; continuing the example, a mask of 7 with an
    // ObjectType number of 2 yields 7 ^ 2 = 5 before the next field is mixed in.
    if (hasObjectType()) hash ^= _ObjectType.getNumber();
    if (hasAlterOperationType()) hash ^= _AlterOperationType.getNumber();
    if (hasStatus()) hash ^= _Status.getNumber();
    // Nested messages contribute their own hashCode, which is computed from their contents, not
    // their identity.
    if (hasBroker()) hash ^= _Broker.hashCode();
    if (hasBusinessUnit()) hash ^= _BusinessUnit.hashCode();
    if (hasUserGroup()) hash ^= _UserGroup.hashCode();
    if (hasUser()) hash ^= _User.hashCode();
    if (hasUserType()) hash ^= _UserType.hashCode();
    if (hasUserAccount()) hash ^= _UserAccount.hashCode();
    if (hasSecurityMetaData()) hash ^= _SecurityMetaData.hashCode();
    if (hasAccountTransaction()) hash ^= _AccountTransaction.hashCode();
    if (hasTradingSettings()) hash ^= _TradingSettings.hashCode();
    if (hasSecurityTradingSettings()) hash ^= _SecurityTradingSettings.hashCode();
    if (hasClientPermissions()) hash ^= _ClientPermissions.hashCode();
    if (hasTradingSession()) hash ^= _TradingSession.hashCode();
    if (hasSecurityExpiration()) hash ^= _SecurityExpiration.hashCode();
    if (hasDealer()) hash ^= _Dealer.hashCode();
    return hash;
  }

  public boolean equals(Object that) {
    // The instanceof test also rejects null; a match is handed to the typed overload below.
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (that == null || !(that instanceof AlterUserDatabaseResponse))
      return false;
    return equals((AlterUserDatabaseResponse)that);
  }

  public boolean equals(AlterUserDatabaseResponse that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // The typed overload returns false for null and true for the same reference without comparing
    // fields.
    if (that == null)
      return false;
    if (this == that)
      return true;
    // Comparing the masks first means both sides have exactly the same present fields, so each
    // later check needs only this side's bit and the other side's getter cannot return a field it
    // lacks.
    if (__BitMask0 != that.__BitMask0)
      return false;
    // Enum values are compared with !=, by reference; fields whose bit is clear are skipped, so
    // stale hidden values never affect equality.
    if (hasObjectType() && (getObjectType() != that.getObjectType()))
      return false;
    if (hasAlterOperationType() && (getAlterOperationType() != that.getAlterOperationType()))
      return false;
    if (hasStatus() && (getStatus() != that.getStatus()))
      return false;
    // Nested messages are compared by their own equals, so two distinct Broker instances with the
    // same contents count as equal.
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
    if (hasAccountTransaction() && !getAccountTransaction().equals(that.getAccountTransaction()))
      return false;
    if (hasTradingSettings() && !getTradingSettings().equals(that.getTradingSettings()))
      return false;
    if (hasSecurityTradingSettings() && !getSecurityTradingSettings().equals(that.getSecurityTradingSettings()))
      return false;
    if (hasClientPermissions() && !getClientPermissions().equals(that.getClientPermissions()))
      return false;
    if (hasTradingSession() && !getTradingSession().equals(that.getTradingSession()))
      return false;
    if (hasSecurityExpiration() && !getSecurityExpiration().equals(that.getSecurityExpiration()))
      return false;
    if (hasDealer() && !getDealer().equals(that.getDealer()))
      return false;
    return true;
  }

  public void copyTo(AlterUserDatabaseResponse that) {
    // copyTo makes the target mirror this object field by field: present fields are copied and
    // absent ones are cleared on the target, so fields the target had before do not survive.
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Copying onto itself must return early: useBroker on the target would clear this object's own
    // Broker before its contents could be read.
    if (this == that)
      return;
    // Enum values are shared by reference through the target's setter, which also sets the
    // target's presence bit.
    if (hasObjectType())
      that.setObjectType(getObjectType());
    else
      that.clearObjectType();
    if (hasAlterOperationType())
      that.setAlterOperationType(getAlterOperationType());
    else
      that.clearAlterOperationType();
    if (hasStatus())
      that.setStatus(getStatus());
    else
      that.clearStatus();
    // The target's use* supplies an empty nested instance (cleared, pooled or new), and the nested
    // copyTo then fills it, giving a deep copy that shares no nested objects with the source.
    if (hasBroker())
      getBroker().copyTo(that.useBroker());
    else
      that.clearBroker();
    if (hasBusinessUnit())
      getBusinessUnit().copyTo(that.useBusinessUnit());
    else
      that.clearBusinessUnit();
    if (hasUserGroup())
      getUserGroup().copyTo(that.useUserGroup());
    else
      that.clearUserGroup();
    if (hasUser())
      getUser().copyTo(that.useUser());
    else
      that.clearUser();
    if (hasUserType())
      getUserType().copyTo(that.useUserType());
    else
      that.clearUserType();
    if (hasUserAccount())
      getUserAccount().copyTo(that.useUserAccount());
    else
      that.clearUserAccount();
    if (hasSecurityMetaData())
      getSecurityMetaData().copyTo(that.useSecurityMetaData());
    else
      that.clearSecurityMetaData();
    if (hasAccountTransaction())
      getAccountTransaction().copyTo(that.useAccountTransaction());
    else
      that.clearAccountTransaction();
    if (hasTradingSettings())
      getTradingSettings().copyTo(that.useTradingSettings());
    else
      that.clearTradingSettings();
    if (hasSecurityTradingSettings())
      getSecurityTradingSettings().copyTo(that.useSecurityTradingSettings());
    else
      that.clearSecurityTradingSettings();
    if (hasClientPermissions())
      getClientPermissions().copyTo(that.useClientPermissions());
    else
      that.clearClientPermissions();
    if (hasTradingSession())
      getTradingSession().copyTo(that.useTradingSession());
    else
      that.clearTradingSession();
    if (hasSecurityExpiration())
      getSecurityExpiration().copyTo(that.useSecurityExpiration());
    else
      that.clearSecurityExpiration();
    if (hasDealer())
      getDealer().copyTo(that.useDealer());
    else
      that.clearDealer();
  }

  public boolean isInitialized() {
    // isInitialized is true only when all three required fields are present and every present
    // nested message is itself initialized; absent nested messages are not inspected.
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // 0x7 combines the three required bits; for example a mask of 0x5 gives 0x5 & 0x7 = 0x5, which
    // is not 0x7, so the object is reported uninitialized because AlterOperationType is missing.
    if ((__BitMask0 & 0x7L) != 0x7L)
      return false;
    // The nested checks recurse, so a required field missing anywhere in the tree makes the whole
    // response uninitialized.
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
    if (hasAccountTransaction() && !_AccountTransaction.isInitialized())
      return false;
    if (hasTradingSettings() && !_TradingSettings.isInitialized())
      return false;
    if (hasSecurityTradingSettings() && !_SecurityTradingSettings.isInitialized())
      return false;
    if (hasClientPermissions() && !_ClientPermissions.isInitialized())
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
    // notInitializedField reports the first problem in the same order isInitialized checks,
    // returning null when isInitialized would return true; computeEncodedSize uses the result as
    // its exception message.
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (!hasObjectType())
      return "ObjectType";
    if (!hasAlterOperationType())
      return "AlterOperationType";
    if (!hasStatus())
      return "Status";
    // Nested failures are reported as a path, for example "Broker->" followed by the name the
    // BrokerMessage itself reports, so a problem several levels deep reads as a chain of field
    // names.
    if (hasBroker()) {
      String result = _Broker.notInitializedField();
      if (result != null)
        return "Broker->" + result;
    }
    if (hasBusinessUnit()) {
      String result = _BusinessUnit.notInitializedField();
      if (result != null)
        return "BusinessUnit->" + result;
    }
    if (hasUserGroup()) {
      String result = _UserGroup.notInitializedField();
      if (result != null)
        return "UserGroup->" + result;
    }
    if (hasUser()) {
      String result = _User.notInitializedField();
      if (result != null)
        return "User->" + result;
    }
    if (hasUserType()) {
      String result = _UserType.notInitializedField();
      if (result != null)
        return "UserType->" + result;
    }
    if (hasUserAccount()) {
      String result = _UserAccount.notInitializedField();
      if (result != null)
        return "UserAccount->" + result;
    }
    if (hasSecurityMetaData()) {
      String result = _SecurityMetaData.notInitializedField();
      if (result != null)
        return "SecurityMetaData->" + result;
    }
    if (hasAccountTransaction()) {
      String result = _AccountTransaction.notInitializedField();
      if (result != null)
        return "AccountTransaction->" + result;
    }
    if (hasTradingSettings()) {
      String result = _TradingSettings.notInitializedField();
      if (result != null)
        return "TradingSettings->" + result;
    }
    if (hasSecurityTradingSettings()) {
      String result = _SecurityTradingSettings.notInitializedField();
      if (result != null)
        return "SecurityTradingSettings->" + result;
    }
    if (hasClientPermissions()) {
      String result = _ClientPermissions.notInitializedField();
      if (result != null)
        return "ClientPermissions->" + result;
    }
    if (hasTradingSession()) {
      String result = _TradingSession.notInitializedField();
      if (result != null)
        return "TradingSession->" + result;
    }
    if (hasSecurityExpiration()) {
      String result = _SecurityExpiration.notInitializedField();
      if (result != null)
        return "SecurityExpiration->" + result;
    }
    if (hasDealer()) {
      String result = _Dealer.notInitializedField();
      if (result != null)
        return "Dealer->" + result;
    }
    return null;
  }

  public void clear() {
    // Resetting the mask hides every field at once; the enum values stay stored and no assertion
    // runs here, so clear also works on an object being recycled by a pool.
    __BitMask0 = 0L;
    // Nested instances are cleared but kept attached, so the next use* call reuses them instead of
    // checking a new one out of the pool.
    if (_Broker != null) _Broker.clear();
    if (_BusinessUnit != null) _BusinessUnit.clear();
    if (_UserGroup != null) _UserGroup.clear();
    if (_User != null) _User.clear();
    if (_UserType != null) _UserType.clear();
    if (_UserAccount != null) _UserAccount.clear();
    if (_SecurityMetaData != null) _SecurityMetaData.clear();
    if (_AccountTransaction != null) _AccountTransaction.clear();
    if (_TradingSettings != null) _TradingSettings.clear();
    if (_SecurityTradingSettings != null) _SecurityTradingSettings.clear();
    if (_ClientPermissions != null) _ClientPermissions.clear();
    if (_TradingSession != null) _TradingSession.clear();
    if (_SecurityExpiration != null) _SecurityExpiration.clear();
    if (_Dealer != null) _Dealer.clear();
  }

  public void destroy() {
    // Each attached nested message is checked back into the owning pool, if there is one, and the
    // reference is dropped, so a later use* must obtain a fresh instance; without a pool the
    // instances are simply released to the garbage collector.
    if (_Broker != null) { if (__Creator != null) __Creator.checkInBrokerMessage(_Broker); _Broker = null; }
    if (_BusinessUnit != null) { if (__Creator != null) __Creator.checkInBusinessUnitMessage(_BusinessUnit); _BusinessUnit = null; }
    if (_UserGroup != null) { if (__Creator != null) __Creator.checkInUserGroupMessage(_UserGroup); _UserGroup = null; }
    if (_User != null) { if (__Creator != null) __Creator.checkInUserMessage(_User); _User = null; }
    if (_UserType != null) { if (__Creator != null) __Creator.checkInUserTypeMessage(_UserType); _UserType = null; }
    if (_UserAccount != null) { if (__Creator != null) __Creator.checkInUserAccountMessage(_UserAccount); _UserAccount = null; }
    if (_SecurityMetaData != null) { if (__Creator != null) __Creator.checkInSecurityMetaDataMessage(_SecurityMetaData); _SecurityMetaData = null; }
    if (_AccountTransaction != null) { if (__Creator != null) __Creator.checkInAccountTransactionMessage(_AccountTransaction); _AccountTransaction = null; }
    if (_TradingSettings != null) { if (__Creator != null) __Creator.checkInTradingSettingsMessage(_TradingSettings); _TradingSettings = null; }
    if (_SecurityTradingSettings != null) { if (__Creator != null) __Creator.checkInSecurityTradingSettingsMessage(_SecurityTradingSettings); _SecurityTradingSettings = null; }
    if (_ClientPermissions != null) { if (__Creator != null) __Creator.checkInClientPermissionsMessage(_ClientPermissions); _ClientPermissions = null; }
    if (_TradingSession != null) { if (__Creator != null) __Creator.checkInTradingSessionMessage(_TradingSession); _TradingSession = null; }
    if (_SecurityExpiration != null) { if (__Creator != null) __Creator.checkInExpirationCalendarMessage(_SecurityExpiration); _SecurityExpiration = null; }
    if (_Dealer != null) { if (__Creator != null) __Creator.checkInDealerMessage(_Dealer); _Dealer = null; }
  }

  public int computeEncodedSize() {
    // The size is the exact number of bytes writeTo produces, and writeDelimitedTo writes it as
    // the length prefix, so this method and writeTo must change together.
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Validation happens here, before any byte is written; the message names the first missing
    // field, for example "Status" or a nested path like "User->...".
    if (!isInitialized())
      throw new IllegalStateException(notInitializedField());
    int size = 0;
    // Each required field costs one tag byte plus the encoded size of its enum number; the three
    // are counted without checking their bits because isInitialized has just confirmed them.
    ++size;
    size += ProtocolWriter.computeUInt32Size(_ObjectType.getNumber());
    ++size;
    size += ProtocolWriter.computeUInt32Size(_AlterOperationType.getNumber());
    ++size;
    size += ProtocolWriter.computeUInt32Size(_Status.getNumber());
    // A nested field costs one tag byte, the size of its length prefix and its body; for example a
    // Broker whose body is 5 bytes adds 1 + computeUInt32Size(5) + 5.
    if ((__BitMask0 & 0x8L) == 0x8L) {
      ++size;
      int fieldSize = _Broker.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((__BitMask0 & 0x10L) == 0x10L) {
      ++size;
      int fieldSize = _BusinessUnit.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((__BitMask0 & 0x20L) == 0x20L) {
      ++size;
      int fieldSize = _UserGroup.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((__BitMask0 & 0x40L) == 0x40L) {
      ++size;
      int fieldSize = _User.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((__BitMask0 & 0x80L) == 0x80L) {
      ++size;
      int fieldSize = _UserType.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((__BitMask0 & 0x100L) == 0x100L) {
      ++size;
      int fieldSize = _UserAccount.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((__BitMask0 & 0x200L) == 0x200L) {
      ++size;
      int fieldSize = _SecurityMetaData.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((__BitMask0 & 0x400L) == 0x400L) {
      ++size;
      int fieldSize = _AccountTransaction.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((__BitMask0 & 0x800L) == 0x800L) {
      ++size;
      int fieldSize = _TradingSettings.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((__BitMask0 & 0x1000L) == 0x1000L) {
      ++size;
      int fieldSize = _SecurityTradingSettings.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((__BitMask0 & 0x2000L) == 0x2000L) {
      ++size;
      int fieldSize = _ClientPermissions.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((__BitMask0 & 0x4000L) == 0x4000L) {
      ++size;
      int fieldSize = _TradingSession.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((__BitMask0 & 0x8000L) == 0x8000L) {
      // The tags 130 and 138 written for the last two fields are counted as two bytes each, while
      // every smaller tag is counted as one; these counts must match what writeUInt32 emits for
      // the same tags in writeTo.
      size += 2;
      int fieldSize = _SecurityExpiration.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    if ((__BitMask0 & 0x10000L) == 0x10000L) {
      size += 2;
      int fieldSize = _Dealer.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    return size;
  }

  public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
    // readDelimitedFrom returns false only when the first raw byte is -1, which it treats as end
    // of input; otherwise it reads one length-prefixed message and returns true.
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (reader == null)
      throw new IllegalArgumentException("reader");
    int firstByte = reader.readRawByte();
    if (firstByte == -1)
      return false;
    // The byte already consumed is passed back in so readRawUInt32 can finish decoding the length
    // prefix that starts with it.
    int size = reader.readRawUInt32((byte)firstByte);
    // The pushed limit confines readFrom to exactly size bytes of this message, and popping
    // restores the enclosing limit so an outer message, or the next message on the stream,
    // continues where this one ended.
    int oldByteLimit = reader.pushByteLimit(size);
    readFrom(reader);
    reader.popByteLimit(oldByteLimit);
    return true;
  }

  public void readFrom(ProtocolReader reader) throws IOException {
    // readFrom does not clear the object first: fields read here are added to whatever is already
    // present, a repeated enum tag overwrites the earlier value, and nothing checks afterwards
    // that the three required fields arrived; isInitialized reports that.
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (reader == null)
      throw new IllegalArgumentException("reader");
    // The loop ends only when readTag returns 0, so a delimited read depends on the reader
    // reporting 0 once the pushed byte limit is reached.
    boolean done = false;
    while (!done) {
      int number = reader.readTag();
      switch (number) {
        case 0:
          done = true;
          break;
        // Each tag here matches one that writeTo writes; for an enum the number is mapped back
        // through valueOf, and a number with no constant throws instead of setting the field.
        case 8: {
          int value = reader.readUInt32();
          _ObjectType = UserDatabaseObjectCode.valueOf(value);
          if (_ObjectType == null)
            throw new IllegalStateException("Enumeration 'UserDatabaseObjectCode' does not have value " + value);
          // The presence bit is set only after the value has been validated, so a rejected enum
          // number leaves ObjectType's bit in its previous state.
          __BitMask0 |= 0x1L;
          break;
        }
        case 16: {
          int value = reader.readUInt32();
          _AlterOperationType = AlterOperationTypeCode.valueOf(value);
          if (_AlterOperationType == null)
            throw new IllegalStateException("Enumeration 'AlterOperationTypeCode' does not have value " + value);
          __BitMask0 |= 0x2L;
          break;
        }
        case 24: {
          int value = reader.readUInt32();
          _Status = StatusCode.valueOf(value);
          if (_Status == null)
            throw new IllegalStateException("Enumeration 'StatusCode' does not have value " + value);
          __BitMask0 |= 0x4L;
          break;
        }
        // useBroker returns an empty instance, so a second Broker tag replaces the first rather
        // than merging with it; the nested message reads its own length prefix, matching
        // writeDelimitedTo on the writing side.
        case 34: {
          useBroker().readDelimitedFrom(reader);
          // The bit is already set by useBroker; setting it again changes nothing.
          __BitMask0 |= 0x8L;
          break;
        }
        case 42: {
          useBusinessUnit().readDelimitedFrom(reader);
          __BitMask0 |= 0x10L;
          break;
        }
        case 50: {
          useUserGroup().readDelimitedFrom(reader);
          __BitMask0 |= 0x20L;
          break;
        }
        case 58: {
          useUser().readDelimitedFrom(reader);
          __BitMask0 |= 0x40L;
          break;
        }
        case 66: {
          useUserType().readDelimitedFrom(reader);
          __BitMask0 |= 0x80L;
          break;
        }
        case 74: {
          useUserAccount().readDelimitedFrom(reader);
          __BitMask0 |= 0x100L;
          break;
        }
        case 82: {
          useSecurityMetaData().readDelimitedFrom(reader);
          __BitMask0 |= 0x200L;
          break;
        }
        case 90: {
          useAccountTransaction().readDelimitedFrom(reader);
          __BitMask0 |= 0x400L;
          break;
        }
        case 98: {
          useTradingSettings().readDelimitedFrom(reader);
          __BitMask0 |= 0x800L;
          break;
        }
        case 106: {
          useSecurityTradingSettings().readDelimitedFrom(reader);
          __BitMask0 |= 0x1000L;
          break;
        }
        case 114: {
          useClientPermissions().readDelimitedFrom(reader);
          __BitMask0 |= 0x2000L;
          break;
        }
        case 122: {
          useTradingSession().readDelimitedFrom(reader);
          __BitMask0 |= 0x4000L;
          break;
        }
        // Tag 130 is matched like the others even though it is counted as two bytes in
        // computeEncodedSize; the reader returns it as a single number.
        case 130: {
          useSecurityExpiration().readDelimitedFrom(reader);
          __BitMask0 |= 0x8000L;
          break;
        }
        case 138: {
          useDealer().readDelimitedFrom(reader);
          __BitMask0 |= 0x10000L;
          break;
        }
        // Unknown tags are not skipped: any tag not listed aborts the read with an exception, so a
        // sender that adds fields breaks this reader.
        default:
          throw new IllegalStateException("Message does not contain a field with specified tag.");
      }
    }
  }

  public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
    // writeDelimitedToAndFlush writes one length-prefixed message and then flushes, for callers
    // that need the bytes sent immediately rather than buffered.
    assert __Creator == null || _slot >= 0 : "Use After Free";
    writeDelimitedTo(writer);
    writer.flush();
  }

  public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (writer == null)
      throw new IllegalArgumentException("writer");
    // Computing the size first also validates the message, so an uninitialized response throws
    // before a single byte reaches the writer; the writer is left untouched.
    int size = computeEncodedSize();
    writer.writeUInt32(size);
    writeTo(writer);
  }

  public void writeTo(ProtocolWriter writer) throws IOException {
    // writeTo writes the body without a length prefix and writes the three required fields without
    // checking their bits, so calling it directly on an uninitialized message fails partway or
    // writes stale values; writeDelimitedTo performs the validation first.
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (writer == null)
      throw new IllegalArgumentException("writer");
    // Each field is written as its tag followed by its value, in the same order computeEncodedSize
    // counts them.
    writer.writeUInt32(8);
    writer.writeUInt32(_ObjectType.getNumber());
    writer.writeUInt32(16);
    writer.writeUInt32(_AlterOperationType.getNumber());
    writer.writeUInt32(24);
    writer.writeUInt32(_Status.getNumber());
    // Nested messages are written with their own length prefix, which is how readFrom's
    // readDelimitedFrom call on the nested message knows where that message ends.
    if ((__BitMask0 & 0x8L) == 0x8L) {
      writer.writeUInt32(34);
      _Broker.writeDelimitedTo(writer);
    }
    if ((__BitMask0 & 0x10L) == 0x10L) {
      writer.writeUInt32(42);
      _BusinessUnit.writeDelimitedTo(writer);
    }
    if ((__BitMask0 & 0x20L) == 0x20L) {
      writer.writeUInt32(50);
      _UserGroup.writeDelimitedTo(writer);
    }
    if ((__BitMask0 & 0x40L) == 0x40L) {
      writer.writeUInt32(58);
      _User.writeDelimitedTo(writer);
    }
    if ((__BitMask0 & 0x80L) == 0x80L) {
      writer.writeUInt32(66);
      _UserType.writeDelimitedTo(writer);
    }
    if ((__BitMask0 & 0x100L) == 0x100L) {
      writer.writeUInt32(74);
      _UserAccount.writeDelimitedTo(writer);
    }
    if ((__BitMask0 & 0x200L) == 0x200L) {
      writer.writeUInt32(82);
      _SecurityMetaData.writeDelimitedTo(writer);
    }
    if ((__BitMask0 & 0x400L) == 0x400L) {
      writer.writeUInt32(90);
      _AccountTransaction.writeDelimitedTo(writer);
    }
    if ((__BitMask0 & 0x800L) == 0x800L) {
      writer.writeUInt32(98);
      _TradingSettings.writeDelimitedTo(writer);
    }
    if ((__BitMask0 & 0x1000L) == 0x1000L) {
      writer.writeUInt32(106);
      _SecurityTradingSettings.writeDelimitedTo(writer);
    }
    if ((__BitMask0 & 0x2000L) == 0x2000L) {
      writer.writeUInt32(114);
      _ClientPermissions.writeDelimitedTo(writer);
    }
    if ((__BitMask0 & 0x4000L) == 0x4000L) {
      writer.writeUInt32(122);
      _TradingSession.writeDelimitedTo(writer);
    }
    if ((__BitMask0 & 0x8000L) == 0x8000L) {
      writer.writeUInt32(130);
      _SecurityExpiration.writeDelimitedTo(writer);
    }
    if ((__BitMask0 & 0x10000L) == 0x10000L) {
      writer.writeUInt32(138);
      _Dealer.writeDelimitedTo(writer);
    }
  }

  public String toString() {
    // The text lists only present fields in declaration order inside braces, for example "{
    // ObjectType = ... Status = ... }", with nested messages rendered by their own toString.
    assert __Creator == null || _slot >= 0 : "Use After Free";
    StringBuilder builder = new StringBuilder();
    builder.append("{");
    if (hasObjectType())
      builder.append(" ObjectType = ").append(_ObjectType);
    if (hasAlterOperationType())
      builder.append(" AlterOperationType = ").append(_AlterOperationType);
    if (hasStatus())
      builder.append(" Status = ").append(_Status);
    if (hasBroker())
      builder.append(" Broker = ").append(_Broker.toString());
    if (hasBusinessUnit())
      builder.append(" BusinessUnit = ").append(_BusinessUnit.toString());
    if (hasUserGroup())
      builder.append(" UserGroup = ").append(_UserGroup.toString());
    if (hasUser())
      builder.append(" User = ").append(_User.toString());
    if (hasUserType())
      builder.append(" UserType = ").append(_UserType.toString());
    if (hasUserAccount())
      builder.append(" UserAccount = ").append(_UserAccount.toString());
    if (hasSecurityMetaData())
      builder.append(" SecurityMetaData = ").append(_SecurityMetaData.toString());
    if (hasAccountTransaction())
      builder.append(" AccountTransaction = ").append(_AccountTransaction.toString());
    if (hasTradingSettings())
      builder.append(" TradingSettings = ").append(_TradingSettings.toString());
    if (hasSecurityTradingSettings())
      builder.append(" SecurityTradingSettings = ").append(_SecurityTradingSettings.toString());
    if (hasClientPermissions())
      builder.append(" ClientPermissions = ").append(_ClientPermissions.toString());
    if (hasTradingSession())
      builder.append(" TradingSession = ").append(_TradingSession.toString());
    if (hasSecurityExpiration())
      builder.append(" SecurityExpiration = ").append(_SecurityExpiration.toString());
    if (hasDealer())
      builder.append(" Dealer = ").append(_Dealer.toString());
    builder.append(" }");
    return builder.toString();
  }

  public AlterUserDatabaseResponse duplicate() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // The copy comes from the same pool as this object, or is allocated with new when there is no
    // pool; the caller owns it and is responsible for returning it to the pool.
    AlterUserDatabaseResponse copy = __Creator != null ? __Creator.checkOutAlterUserDatabaseResponse() : new AlterUserDatabaseResponse();
    // copyTo gives a deep copy, so changing nested messages in the duplicate does not affect this
    // object.
    copyTo(copy);
    return copy;
  }

  public void appendTo(GFLogEntry builder) {
    // Produces the same layout as toString, but writes into the log entry and passes the enum
    // values and nested messages as objects instead of building an intermediate StringBuilder.
    assert __Creator == null || _slot >= 0 : "Use After Free";
    builder.append("{");
    if (hasObjectType())
      builder.append(" ObjectType = ").append(_ObjectType);
    if (hasAlterOperationType())
      builder.append(" AlterOperationType = ").append(_AlterOperationType);
    if (hasStatus())
      builder.append(" Status = ").append(_Status);
    if (hasBroker())
      builder.append(" Broker = ").append(_Broker);
    if (hasBusinessUnit())
      builder.append(" BusinessUnit = ").append(_BusinessUnit);
    if (hasUserGroup())
      builder.append(" UserGroup = ").append(_UserGroup);
    if (hasUser())
      builder.append(" User = ").append(_User);
    if (hasUserType())
      builder.append(" UserType = ").append(_UserType);
    if (hasUserAccount())
      builder.append(" UserAccount = ").append(_UserAccount);
    if (hasSecurityMetaData())
      builder.append(" SecurityMetaData = ").append(_SecurityMetaData);
    if (hasAccountTransaction())
      builder.append(" AccountTransaction = ").append(_AccountTransaction);
    if (hasTradingSettings())
      builder.append(" TradingSettings = ").append(_TradingSettings);
    if (hasSecurityTradingSettings())
      builder.append(" SecurityTradingSettings = ").append(_SecurityTradingSettings);
    if (hasClientPermissions())
      builder.append(" ClientPermissions = ").append(_ClientPermissions);
    if (hasTradingSession())
      builder.append(" TradingSession = ").append(_TradingSession);
    if (hasSecurityExpiration())
      builder.append(" SecurityExpiration = ").append(_SecurityExpiration);
    if (hasDealer())
      builder.append(" Dealer = ").append(_Dealer);
    builder.append(" }");
  }

  /**
   * Presence mask: bits 0x1 to 0x4 mark the three required enums and bits 0x8 to 0x10000 the
   * fourteen nested messages in declaration order; clear resets it to 0.
   */
  private long __BitMask0;
  /**
   * The enum values may hold stale data while their presence bit is clear; only the bit says
   * whether a value counts.
   */
  private UserDatabaseObjectCode _ObjectType;
  private AlterOperationTypeCode _AlterOperationType;
  private StatusCode _Status;
  /**
   * Nested message references outlive clear so they can be reused; only destroy drops them,
   * returning them to the pool when there is one.
   */
  private BrokerMessage _Broker;
  private BusinessUnitMessage _BusinessUnit;
  private UserGroupMessage _UserGroup;
  private UserMessage _User;
  private UserTypeMessage _UserType;
  private UserAccountMessage _UserAccount;
  private SecurityMetaDataMessage _SecurityMetaData;
  private AccountTransactionMessage _AccountTransaction;
  private TradingSettingsMessage _TradingSettings;
  private SecurityTradingSettingsMessage _SecurityTradingSettings;
  private ClientPermissionsMessage _ClientPermissions;
  private TradingSessionMessage _TradingSession;
  private ExpirationCalendarMessage _SecurityExpiration;
  private DealerMessage _Dealer;
  /**
   * The owning pool, or null for an object created with new; it decides where use* and duplicate
   * obtain instances and where destroy returns them, and its being null also disables the
   * use-after-free assertion.
   */
  protected ExternalProtocol.Pool __Creator;
}
