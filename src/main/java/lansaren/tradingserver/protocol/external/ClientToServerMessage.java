/*
 * Holds one client request as thirty-one fields whose presence is tracked by bits in bitMask0.
 * Three of them are required scalars (message type, client request id, submit timestamp) and
 * twenty-eight are optional nested objects. The message is encoded to and decoded from a
 * tag-and-length wire format through ProtocolWriter and ProtocolReader. Every field has has,
 * clear, use and get methods, and the scalars also have set; equals, hashCode, copyTo,
 * isInitialized, toString and appendTo all walk the same bits in the same order. Child objects
 * survive clear for reuse, come from the ExternalProtocol.Pool in __Creator when one is attached,
 * and go back to it in destroy. Set the required fields before writing, because computeEncodedSize
 * throws when any of them is missing.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * <pre>
 * Message from client to server.
 *
 * MessageType tells which of the request fields is set.
 * </pre>
 * 
 */
@SuppressWarnings("Duplicates")
public class ClientToServerMessage extends PoolableObject implements ProtocolMessage, Loggable {
  /**
   * A new message has no fields present: bitMask0 is zero, the scalars are zero, and every child
   * reference is null until its use method runs. __Creator stays null here, so this instance
   * creates its children with new.
   */
  public ClientToServerMessage() {
  }
  
  
  
  /**
   * <pre>
   * Discriminator. Contains type of message
   * </pre>
   */
  public enum Type {
    
    CONNECTION_REQUEST(1),
    
    USER_VERIFICATION_REQUEST(2),
    
    SECURITY_SUBSCRIPTION_REQUEST(3),
    
    STATISTICS_SUBSCRIPTION_REQUEST(4),
    
    USER_ACCOUNTS_REQUEST(5),
    
    USER_SETTINGS_REQUEST(6),
    
    NEW_ORDER(7),
    
    BROAD_STREAMING_SUBSCRIBE_REQUEST(8),
    
    QUERY_USER_DATABASE_INSTANCE(9),
    
    ALTER_USER_DATABASE(11),
    
    QUERY_SECURITY_TRADING_SETTINGS_REQUEST(15),
    
    QUERY_USER_DATABASE_INSTANCE_BY_STRING(19),
    
    MODIFY_ORDER(21),
    
    CANCEL_ORDER(22),
    
    QUERY_USER_DATABASE_COLLECTION(23),
    
    BROAD_STREAMING_UNSUBSCRIBE_REQUEST(24),
    
    QUERY_SECURITY_METADATA_COLLECTION(25),
    
    PRICES_REQUEST(26),
    
    QUERY_TRADING_SESSION_COLLECTION(27),
    
    MODIFY_DEAL(28),
    
    ACCOUNT_OPERATIONS_REQUEST(30),
    
    HEART_BEAT(31),
    
    ALTER_SERVER_WORK_MODE(34),
    
    TIME_OFFSET_REQUEST(36),
    
    QUERY_ACCOUNT_LOG_REQUEST(37),
    
    LOGIN_REQUEST(38),
    
    QUERY_SERVER_WORK_MODE(39),
    
    BROAD_STREAMING_NEXT_PACKAGE_REQUEST(40),
    
    USER_DETAILS_REQUEST(41),
    
    DEALER_VERIFICATION_REQUEST(42);
    
    /**
     * The wire number for this constant. It is written under tag 8 and mixed into hashCode. It
     * differs from ordinal(): the numbers have gaps, so NEW_ORDER is 7 but HEART_BEAT is 31.
     */
    public final int getNumber() { return value; }
    
    /**
     * Inverse of getNumber for the thirty assigned numbers. Any other int, such as 0, 10 or 12,
     * yields null, which readFrom turns into an IllegalStateException. Because it takes an int, it
     * sits beside the enum's built-in valueOf(String) and does not replace it.
     */
    public static Type valueOf(int value) {
      switch (value) {
        case 1: return CONNECTION_REQUEST;
        case 2: return USER_VERIFICATION_REQUEST;
        case 3: return SECURITY_SUBSCRIPTION_REQUEST;
        case 4: return STATISTICS_SUBSCRIPTION_REQUEST;
        case 5: return USER_ACCOUNTS_REQUEST;
        case 6: return USER_SETTINGS_REQUEST;
        case 7: return NEW_ORDER;
        case 8: return BROAD_STREAMING_SUBSCRIBE_REQUEST;
        case 9: return QUERY_USER_DATABASE_INSTANCE;
        case 11: return ALTER_USER_DATABASE;
        case 15: return QUERY_SECURITY_TRADING_SETTINGS_REQUEST;
        case 19: return QUERY_USER_DATABASE_INSTANCE_BY_STRING;
        case 21: return MODIFY_ORDER;
        case 22: return CANCEL_ORDER;
        case 23: return QUERY_USER_DATABASE_COLLECTION;
        case 24: return BROAD_STREAMING_UNSUBSCRIBE_REQUEST;
        case 25: return QUERY_SECURITY_METADATA_COLLECTION;
        case 26: return PRICES_REQUEST;
        case 27: return QUERY_TRADING_SESSION_COLLECTION;
        case 28: return MODIFY_DEAL;
        case 30: return ACCOUNT_OPERATIONS_REQUEST;
        case 31: return HEART_BEAT;
        case 34: return ALTER_SERVER_WORK_MODE;
        case 36: return TIME_OFFSET_REQUEST;
        case 37: return QUERY_ACCOUNT_LOG_REQUEST;
        case 38: return LOGIN_REQUEST;
        case 39: return QUERY_SERVER_WORK_MODE;
        case 40: return BROAD_STREAMING_NEXT_PACKAGE_REQUEST;
        case 41: return USER_DETAILS_REQUEST;
        case 42: return DEALER_VERIFICATION_REQUEST;
        default: return null;
      }
    }
    
    private Type(int value) {
      this.value = value;
    }
    
    /**
     * Fixed by the private constructor, so each constant keeps its wire number for the life of the
     * program.
     */
    private final int value;
  }
  
  /**
   * Bit 0x1 (bit 0) marks MessageType present and is one of the three bits isInitialized insists
   * on. Nothing in this class checks that the child matching the chosen Type is the one present,
   * so any mix of children may be set alongside any type and all of them will be encoded.
   */
  public boolean hasMessageType() {
    // With assertions enabled, this fails with "Use After Free" when the message has a pool in
    // __Creator and _slot is negative; a message built with new and no pool always passes. Every
    // method that follows repeats this guard except clear and destroy.
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00000001L) == 0x00000001L;
  }
  
  public void clearMessageType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // ANDing with the complement of 0x1 drops bit 0 only. The enum stays in _MessageType, so
    // getMessageType still returns it and a later useMessageType brings it back unchanged.
    bitMask0 &= 0xfffffffffffffffeL;
  }
  
  /**
   * <pre>
   * Discriminator. Contains type of message
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.ClientToServerMessage.Type useMessageType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Marks the field present and returns whatever is stored without assigning anything. On a
    // fresh instance that is null, whereas setMessageType refuses null.
    bitMask0 |= 0x00000001L;
    return _MessageType;
  }
  
  /**
   * <pre>
   * Discriminator. Contains type of message
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.ClientToServerMessage.Type getMessageType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Reads the stored enum regardless of bit 0, so the result may be a value left over after
    // clearMessageType, or null if none was ever stored.
    return _MessageType;
  }
  
  /**
   * <pre>
   * Discriminator. Contains type of message
   * </pre>
   */
  public void setMessageType(lansaren.tradingserver.protocol.external.ClientToServerMessage.Type value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // setMessageType never raises bit 0 with a null value. hashCode, computeEncodedSize and
    // writeTo all call getNumber on the stored enum once the bit is up.
    if (value == null)
        throw new IllegalArgumentException("Field 'MessageType' cannot be set to null.");
    bitMask0 |= 0x00000001L;
    _MessageType = value;
  }
  
  /**
   * Bit 0x2 marks ClientRequestId present and is required by isInitialized. Presence is separate
   * from the value, so an id of 0 that was set still counts as present.
   */
  public boolean hasClientRequestId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00000002L) == 0x00000002L;
  }
  
  public void clearClientRequestId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Clears bit 1 only. _ClientRequestId keeps its number, and getClientRequestId goes on
    // returning it.
    bitMask0 &= 0xfffffffffffffffdL;
  }
  
  public long useClientRequestId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Raises bit 1 over the current number without changing it: the result is 0 on a fresh
    // instance, or the old id after clearClientRequestId.
    bitMask0 |= 0x00000002L;
    return _ClientRequestId;
  }
  
  public long getClientRequestId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _ClientRequestId;
  }
  
  public void setClientRequestId(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Any long is stored as given. writeTo sends it through writeUInt64, and computeEncodedSize
    // sizes it with computeUInt64Size.
    bitMask0 |= 0x00000002L;
    _ClientRequestId = value;
  }
  
  /**
   * Bit 0x4 marks RequestSubmitTimestamp present. Together with 0x1 and 0x2 it makes up the mask
   * 0x7 that isInitialized and computeEncodedSize demand.
   */
  public boolean hasRequestSubmitTimestamp() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00000004L) == 0x00000004L;
  }
  
  public void clearRequestSubmitTimestamp() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Drops bit 2 and keeps the stored long. The message then fails isInitialized until the field
    // is set or used again.
    bitMask0 &= 0xfffffffffffffffbL;
  }
  
  public long useRequestSubmitTimestamp() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Like useClientRequestId, this raises bit 2 over the existing long without changing it.
    bitMask0 |= 0x00000004L;
    return _RequestSubmitTimestamp;
  }
  
  public long getRequestSubmitTimestamp() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _RequestSubmitTimestamp;
  }
  
  public void setRequestSubmitTimestamp(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // There is no range check: every long is accepted and, with bit 2 up, is written under tag 24.
    bitMask0 |= 0x00000004L;
    _RequestSubmitTimestamp = value;
  }
  
  /**
   * Bit 0x8 marks the optional PartitionKey child, which is encoded under tag 34 as a
   * length-prefixed UUID.
   */
  public boolean hasPartitionKey() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00000008L) == 0x00000008L;
  }
  
  public void clearPartitionKey() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Only bit 3 is dropped. The UUID object stays attached, so a later usePartitionKey clears and
    // reuses it instead of taking another from the pool.
    bitMask0 &= 0xfffffffffffffff7L;
  }
  
  /**
   * <pre>
   * Key of the partition the request is routed to
   * </pre>
   */
  public lansaren.tradingserver.protocol.common.UUID usePartitionKey() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00000008L;
    // Every nested use method follows this pattern: raise the bit, then either clear the child
    // already held or obtain one. The caller always receives a child that was just cleared or
    // newly obtained, so calling usePartitionKey a second time discards what was filled in after
    // the first call.
    if (_PartitionKey != null) {
        _PartitionKey.clear();
    } else {
        // A pooled message draws its children from its own pool, so destroy can hand them back to
        // the same place; an unpooled one creates them with new.
        _PartitionKey =  __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
    }
    return _PartitionKey;
  }
  
  /**
   * <pre>
   * Key of the partition the request is routed to
   * </pre>
   */
  public lansaren.tradingserver.protocol.common.UUID getPartitionKey() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Returns the held UUID even while bit 3 is clear. That object can carry stale content after
    // clearPartitionKey, and it is null if usePartitionKey has never run, so check hasPartitionKey
    // first.
    return _PartitionKey;
  }
  
  /**
   * Bit 0x10 marks the LoginRequest child, encoded under tag 42.
   */
  public boolean hasLoginRequest() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00000010L) == 0x00000010L;
  }
  
  public void clearLoginRequest() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Clearing the bit leaves the LoginRequestMessage allocated and filled; only clear() on this
    // message, or a later useLoginRequest, resets its content.
    bitMask0 &= 0xffffffffffffffefL;
  }
  
  /**
   * <pre>
   * On including a login request this will be populated
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.LoginRequestMessage useLoginRequest() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00000010L;
    if (_LoginRequest != null) {
        // An existing child is reset in place rather than replaced, so any reference the caller
        // kept from an earlier call now sees the cleared object.
        _LoginRequest.clear();
    } else {
        // When pooled, the child comes from checkOutLoginRequestMessage and destroy returns it
        // through checkInLoginRequestMessage; when unpooled, destroy just drops it.
        _LoginRequest =  __Creator != null ? __Creator.checkOutLoginRequestMessage() : new lansaren.tradingserver.protocol.external.LoginRequestMessage();
    }
    return _LoginRequest;
  }
  
  /**
   * <pre>
   * On including a login request this will be populated
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.LoginRequestMessage getLoginRequest() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // May return null, or a child whose bit is clear; only hasLoginRequest says whether writeTo
    // will encode it.
    return _LoginRequest;
  }
  
  /**
   * Bit 0x20 marks the UserVerification child, tag 50.
   */
  public boolean hasUserVerification() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00000020L) == 0x00000020L;
  }
  
  public void clearUserVerification() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xffffffffffffffdfL;
  }
  
  /**
   * <pre>
   * Field set accordingly to MessageType. 
   * Contains request message if message type is USER_VERIFICATION_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.UserVerificationRequest useUserVerification() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00000020L;
    if (_UserVerification != null) {
        _UserVerification.clear();
    } else {
        // When pooled, checkOutUserVerificationRequest supplies the child and
        // checkInUserVerificationRequest in destroy takes it back.
        _UserVerification =  __Creator != null ? __Creator.checkOutUserVerificationRequest() : new lansaren.tradingserver.protocol.external.UserVerificationRequest();
    }
    return _UserVerification;
  }
  
  /**
   * <pre>
   * Field set accordingly to MessageType. 
   * Contains request message if message type is USER_VERIFICATION_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.UserVerificationRequest getUserVerification() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _UserVerification;
  }
  
  /**
   * Bit 0x40 marks the SecuritySubscription child, tag 58.
   */
  public boolean hasSecuritySubscription() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00000040L) == 0x00000040L;
  }
  
  public void clearSecuritySubscription() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xffffffffffffffbfL;
  }
  
  /**
   * <pre>
   * Contains request message if message type is SECURITY_SUBSCRIPTION_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.SecuritySubscriptionRequest useSecuritySubscription() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00000040L;
    if (_SecuritySubscription != null) {
        _SecuritySubscription.clear();
    } else {
        // Reuse-or-obtain, as in usePartitionKey, with SecuritySubscriptionRequest as the pooled
        // type.
        _SecuritySubscription =  __Creator != null ? __Creator.checkOutSecuritySubscriptionRequest() : new lansaren.tradingserver.protocol.external.SecuritySubscriptionRequest();
    }
    return _SecuritySubscription;
  }
  
  /**
   * <pre>
   * Contains request message if message type is SECURITY_SUBSCRIPTION_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.SecuritySubscriptionRequest getSecuritySubscription() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _SecuritySubscription;
  }
  
  /**
   * Bit 0x80 marks the StatisticsSubscription child, tag 66; it is the highest bit in the low byte
   * of bitMask0.
   */
  public boolean hasStatisticsSubscription() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00000080L) == 0x00000080L;
  }
  
  public void clearStatisticsSubscription() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xffffffffffffff7fL;
  }
  
  /**
   * <pre>
   * Contains request message if message type is STATISTICS_SUBSCRIPTION_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.StatisticsSubscriptionRequest useStatisticsSubscription() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00000080L;
    if (_StatisticsSubscription != null) {
        _StatisticsSubscription.clear();
    } else {
        // A child obtained here stays attached through clear() and clearStatisticsSubscription,
        // and is released only by destroy.
        _StatisticsSubscription =  __Creator != null ? __Creator.checkOutStatisticsSubscriptionRequest() : new lansaren.tradingserver.protocol.external.StatisticsSubscriptionRequest();
    }
    return _StatisticsSubscription;
  }
  
  /**
   * <pre>
   * Contains request message if message type is STATISTICS_SUBSCRIPTION_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.StatisticsSubscriptionRequest getStatisticsSubscription() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _StatisticsSubscription;
  }
  
  /**
   * Bit 0x100 marks the UserSettings child, tag 74.
   */
  public boolean hasUserSettings() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00000100L) == 0x00000100L;
  }
  
  public void clearUserSettings() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xfffffffffffffeffL;
  }
  
  /**
   * <pre>
   * Contains request message if message type is USER_SETTINGS_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.UserSettingsRequest useUserSettings() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00000100L;
    if (_UserSettings != null) {
        _UserSettings.clear();
    } else {
        // The pool methods used here, checkOutUserSettingsRequest and checkInUserSettingsRequest,
        // are named after the child type UserSettingsRequest.
        _UserSettings =  __Creator != null ? __Creator.checkOutUserSettingsRequest() : new lansaren.tradingserver.protocol.external.UserSettingsRequest();
    }
    return _UserSettings;
  }
  
  /**
   * <pre>
   * Contains request message if message type is USER_SETTINGS_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.UserSettingsRequest getUserSettings() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _UserSettings;
  }
  
  /**
   * Bit 0x200 marks the UserAccounts child, tag 82. Its type is UserAccountListRequest, and the
   * pool methods follow the type name, not the field name.
   */
  public boolean hasUserAccounts() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00000200L) == 0x00000200L;
  }
  
  public void clearUserAccounts() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xfffffffffffffdffL;
  }
  
  /**
   * <pre>
   * Contains request message if message type is USER_ACCOUNTS_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.UserAccountListRequest useUserAccounts() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00000200L;
    if (_UserAccounts != null) {
        _UserAccounts.clear();
    } else {
        // Pooled messages take a UserAccountListRequest from checkOutUserAccountListRequest;
        // otherwise a new one is created.
        _UserAccounts =  __Creator != null ? __Creator.checkOutUserAccountListRequest() : new lansaren.tradingserver.protocol.external.UserAccountListRequest();
    }
    return _UserAccounts;
  }
  
  /**
   * <pre>
   * Contains request message if message type is USER_ACCOUNTS_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.UserAccountListRequest getUserAccounts() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _UserAccounts;
  }
  
  /**
   * Bit 0x400 marks the Order child, an OrderMessage under tag 90.
   */
  public boolean hasOrder() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00000400L) == 0x00000400L;
  }
  
  public void clearOrder() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // The constant 0xfffffffffffffbffL is the complement of 0x400, so the AND clears bit 10 and
    // leaves every other presence bit as it was.
    bitMask0 &= 0xfffffffffffffbffL;
  }
  
  /**
   * <pre>
   * Order of the request
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.OrderMessage useOrder() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00000400L;
    if (_Order != null) {
        _Order.clear();
    } else {
        // The OrderMessage obtained here is shared with nothing else in this class. destroy
        // returns it through checkInOrderMessage.
        _Order =  __Creator != null ? __Creator.checkOutOrderMessage() : new lansaren.tradingserver.protocol.external.OrderMessage();
    }
    return _Order;
  }
  
  /**
   * <pre>
   * Order of the request
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.OrderMessage getOrder() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Check hasOrder before reading: after clearOrder this still returns the old order content,
    // and before any useOrder it returns null.
    return _Order;
  }
  
  /**
   * Bit 0x800 marks the BroadStreamingSubscribe child, tag 98.
   */
  public boolean hasBroadStreamingSubscribe() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00000800L) == 0x00000800L;
  }
  
  public void clearBroadStreamingSubscribe() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xfffffffffffff7ffL;
  }
  
  /**
   * <pre>
   * Contains request message if message type is BROAD_STREAMING_SUBSCRIBE_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.BroadStreamingSubscribeRequest useBroadStreamingSubscribe() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00000800L;
    if (_BroadStreamingSubscribe != null) {
        _BroadStreamingSubscribe.clear();
    } else {
        // Pooled messages take a BroadStreamingSubscribeRequest from
        // checkOutBroadStreamingSubscribeRequest.
        _BroadStreamingSubscribe =  __Creator != null ? __Creator.checkOutBroadStreamingSubscribeRequest() : new lansaren.tradingserver.protocol.external.BroadStreamingSubscribeRequest();
    }
    return _BroadStreamingSubscribe;
  }
  
  /**
   * <pre>
   * Contains request message if message type is BROAD_STREAMING_SUBSCRIBE_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.BroadStreamingSubscribeRequest getBroadStreamingSubscribe() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _BroadStreamingSubscribe;
  }
  
  /**
   * Bit 0x1000 marks the BroadStreamingUnsubscribe child, tag 106.
   */
  public boolean hasBroadStreamingUnsubscribe() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00001000L) == 0x00001000L;
  }
  
  public void clearBroadStreamingUnsubscribe() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xffffffffffffefffL;
  }
  
  /**
   * <pre>
   * Contains request message if message type is BROAD_STREAMING_UNSUBSCRIBE_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.BroadStreamingUnsubscribeRequest useBroadStreamingUnsubscribe() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00001000L;
    if (_BroadStreamingUnsubscribe != null) {
        _BroadStreamingUnsubscribe.clear();
    } else {
        // As for subscribe, the child is reused when held and otherwise taken from
        // checkOutBroadStreamingUnsubscribeRequest or created.
        _BroadStreamingUnsubscribe =  __Creator != null ? __Creator.checkOutBroadStreamingUnsubscribeRequest() : new lansaren.tradingserver.protocol.external.BroadStreamingUnsubscribeRequest();
    }
    return _BroadStreamingUnsubscribe;
  }
  
  /**
   * <pre>
   * Contains request message if message type is BROAD_STREAMING_UNSUBSCRIBE_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.BroadStreamingUnsubscribeRequest getBroadStreamingUnsubscribe() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _BroadStreamingUnsubscribe;
  }
  
  /**
   * Bit 0x2000 marks the QueryUserDatabaseInstance child, tag 114. That is the last tag below 128,
   * and the last field that computeEncodedSize charges a single tag byte.
   */
  public boolean hasQueryUserDatabaseInstance() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00002000L) == 0x00002000L;
  }
  
  public void clearQueryUserDatabaseInstance() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xffffffffffffdfffL;
  }
  
  /**
   * <pre>
   * Users request
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.QueryUserDatabaseInstanceRequest useQueryUserDatabaseInstance() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00002000L;
    if (_QueryUserDatabaseInstance != null) {
        _QueryUserDatabaseInstance.clear();
    } else {
        // The child type here is QueryUserDatabaseInstanceRequest, distinct from the by-string
        // variant at bit 0x10000.
        _QueryUserDatabaseInstance =  __Creator != null ? __Creator.checkOutQueryUserDatabaseInstanceRequest() : new lansaren.tradingserver.protocol.external.QueryUserDatabaseInstanceRequest();
    }
    return _QueryUserDatabaseInstance;
  }
  
  /**
   * <pre>
   * Users request
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.QueryUserDatabaseInstanceRequest getQueryUserDatabaseInstance() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _QueryUserDatabaseInstance;
  }
  
  /**
   * Bit 0x4000 marks the AlterUserDatabase child, tag 138. From this field on, every tag exceeds
   * 127 and computeEncodedSize adds two bytes for it.
   */
  public boolean hasAlterUserDatabase() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00004000L) == 0x00004000L;
  }
  
  public void clearAlterUserDatabase() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xffffffffffffbfffL;
  }
  
  /**
   * <pre>
   * User database alteration request
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.AlterUserDatabaseRequest useAlterUserDatabase() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00004000L;
    if (_AlterUserDatabase != null) {
        _AlterUserDatabase.clear();
    } else {
        // Pooled messages take an AlterUserDatabaseRequest from checkOutAlterUserDatabaseRequest.
        _AlterUserDatabase =  __Creator != null ? __Creator.checkOutAlterUserDatabaseRequest() : new lansaren.tradingserver.protocol.external.AlterUserDatabaseRequest();
    }
    return _AlterUserDatabase;
  }
  
  /**
   * <pre>
   * User database alteration request
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.AlterUserDatabaseRequest getAlterUserDatabase() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _AlterUserDatabase;
  }
  
  /**
   * Bit 0x8000 marks the QuerySecurityTradingSettings child, tag 154.
   */
  public boolean hasQuerySecurityTradingSettings() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00008000L) == 0x00008000L;
  }
  
  public void clearQuerySecurityTradingSettings() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xffffffffffff7fffL;
  }
  
  /**
   * <pre>
   * Security trading settings request
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.QuerySecurityTradingSettingsRequest useQuerySecurityTradingSettings() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00008000L;
    if (_QuerySecurityTradingSettings != null) {
        _QuerySecurityTradingSettings.clear();
    } else {
        // Reuse-or-obtain for a QuerySecurityTradingSettingsRequest; destroy returns it through
        // checkInQuerySecurityTradingSettingsRequest.
        _QuerySecurityTradingSettings =  __Creator != null ? __Creator.checkOutQuerySecurityTradingSettingsRequest() : new lansaren.tradingserver.protocol.external.QuerySecurityTradingSettingsRequest();
    }
    return _QuerySecurityTradingSettings;
  }
  
  /**
   * <pre>
   * Security trading settings request
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.QuerySecurityTradingSettingsRequest getQuerySecurityTradingSettings() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _QuerySecurityTradingSettings;
  }
  
  /**
   * Bit 0x10000 marks the QueryUserDatabaseInstanceByString child, tag 170, the first presence bit
   * in the third byte of the mask.
   */
  public boolean hasQueryUserDatabaseInstanceByString() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00010000L) == 0x00010000L;
  }
  
  public void clearQueryUserDatabaseInstanceByString() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xfffffffffffeffffL;
  }
  
  /**
   * <pre>
   * Users request by string
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.QueryUserDatabaseInstanceByStringRequest useQueryUserDatabaseInstanceByString() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00010000L;
    if (_QueryUserDatabaseInstanceByString != null) {
        _QueryUserDatabaseInstanceByString.clear();
    } else {
        // Pooled messages take a QueryUserDatabaseInstanceByStringRequest from
        // checkOutQueryUserDatabaseInstanceByStringRequest.
        _QueryUserDatabaseInstanceByString =  __Creator != null ? __Creator.checkOutQueryUserDatabaseInstanceByStringRequest() : new lansaren.tradingserver.protocol.external.QueryUserDatabaseInstanceByStringRequest();
    }
    return _QueryUserDatabaseInstanceByString;
  }
  
  /**
   * <pre>
   * Users request by string
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.QueryUserDatabaseInstanceByStringRequest getQueryUserDatabaseInstanceByString() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _QueryUserDatabaseInstanceByString;
  }
  
  /**
   * Bit 0x20000 marks the QuerySecurityCollection child, a QuerySecurityCollectionRequest under
   * tag 186.
   */
  public boolean hasQuerySecurityCollection() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00020000L) == 0x00020000L;
  }
  
  public void clearQuerySecurityCollection() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xfffffffffffdffffL;
  }
  
  /**
   * <pre>
   * Security metadata request
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.QuerySecurityCollectionRequest useQuerySecurityCollection() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00020000L;
    if (_QuerySecurityCollection != null) {
        _QuerySecurityCollection.clear();
    } else {
        _QuerySecurityCollection =  __Creator != null ? __Creator.checkOutQuerySecurityCollectionRequest() : new lansaren.tradingserver.protocol.external.QuerySecurityCollectionRequest();
    }
    return _QuerySecurityCollection;
  }
  
  /**
   * <pre>
   * Security metadata request
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.QuerySecurityCollectionRequest getQuerySecurityCollection() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _QuerySecurityCollection;
  }
  
  /**
   * Bit 0x40000 marks the QueryAccountOperations child, tag 194.
   */
  public boolean hasQueryAccountOperations() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00040000L) == 0x00040000L;
  }
  
  public void clearQueryAccountOperations() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xfffffffffffbffffL;
  }
  
  /**
   * <pre>
   * Account operations request
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.QueryAccountOperationsRequest useQueryAccountOperations() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00040000L;
    if (_QueryAccountOperations != null) {
        _QueryAccountOperations.clear();
    } else {
        // Reuse-or-obtain for a QueryAccountOperationsRequest.
        _QueryAccountOperations =  __Creator != null ? __Creator.checkOutQueryAccountOperationsRequest() : new lansaren.tradingserver.protocol.external.QueryAccountOperationsRequest();
    }
    return _QueryAccountOperations;
  }
  
  /**
   * <pre>
   * Account operations request
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.QueryAccountOperationsRequest getQueryAccountOperations() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _QueryAccountOperations;
  }
  
  /**
   * Bit 0x80000 marks the QueryUserDatabaseCollection child, tag 202.
   */
  public boolean hasQueryUserDatabaseCollection() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00080000L) == 0x00080000L;
  }
  
  public void clearQueryUserDatabaseCollection() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xfffffffffff7ffffL;
  }
  
  /**
   * <pre>
   * User collection query
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.QueryUserDatabaseCollectionRequest useQueryUserDatabaseCollection() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00080000L;
    if (_QueryUserDatabaseCollection != null) {
        _QueryUserDatabaseCollection.clear();
    } else {
        _QueryUserDatabaseCollection =  __Creator != null ? __Creator.checkOutQueryUserDatabaseCollectionRequest() : new lansaren.tradingserver.protocol.external.QueryUserDatabaseCollectionRequest();
    }
    return _QueryUserDatabaseCollection;
  }
  
  /**
   * <pre>
   * User collection query
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.QueryUserDatabaseCollectionRequest getQueryUserDatabaseCollection() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _QueryUserDatabaseCollection;
  }
  
  /**
   * Bit 0x100000 marks the HistoricalPrices child, a HistoricalPricesRequest under tag 210.
   */
  public boolean hasHistoricalPrices() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00100000L) == 0x00100000L;
  }
  
  public void clearHistoricalPrices() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xffffffffffefffffL;
  }
  
  /**
   * <pre>
   * Historical prices query
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.HistoricalPricesRequest useHistoricalPrices() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00100000L;
    if (_HistoricalPrices != null) {
        _HistoricalPrices.clear();
    } else {
        // Pooled messages take the HistoricalPricesRequest from checkOutHistoricalPricesRequest;
        // destroy gives it back through checkInHistoricalPricesRequest.
        _HistoricalPrices =  __Creator != null ? __Creator.checkOutHistoricalPricesRequest() : new lansaren.tradingserver.protocol.external.HistoricalPricesRequest();
    }
    return _HistoricalPrices;
  }
  
  /**
   * <pre>
   * Historical prices query
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.HistoricalPricesRequest getHistoricalPrices() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _HistoricalPrices;
  }
  
  /**
   * Bit 0x200000 marks the QueryTradingSessionCollection child, tag 218.
   */
  public boolean hasQueryTradingSessionCollection() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00200000L) == 0x00200000L;
  }
  
  public void clearQueryTradingSessionCollection() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xffffffffffdfffffL;
  }
  
  /**
   * <pre>
   * Trading sessions query
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.QueryTradingSessionCollectionRequest useQueryTradingSessionCollection() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00200000L;
    if (_QueryTradingSessionCollection != null) {
        _QueryTradingSessionCollection.clear();
    } else {
        _QueryTradingSessionCollection =  __Creator != null ? __Creator.checkOutQueryTradingSessionCollectionRequest() : new lansaren.tradingserver.protocol.external.QueryTradingSessionCollectionRequest();
    }
    return _QueryTradingSessionCollection;
  }
  
  /**
   * <pre>
   * Trading sessions query
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.QueryTradingSessionCollectionRequest getQueryTradingSessionCollection() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _QueryTradingSessionCollection;
  }
  
  /**
   * Bit 0x400000 marks the AlterServerWorkMode child, tag 258. Its object is a
   * ServerWorkModeMessage, and the pool methods use that type name.
   */
  public boolean hasAlterServerWorkMode() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00400000L) == 0x00400000L;
  }
  
  public void clearAlterServerWorkMode() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xffffffffffbfffffL;
  }
  
  /**
   * <pre>
   * Field set accordingly to MessageType. 
   * Contains request message if message type is ALTER_SERVER_WORK_MODE
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.ServerWorkModeMessage useAlterServerWorkMode() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00400000L;
    if (_AlterServerWorkMode != null) {
        _AlterServerWorkMode.clear();
    } else {
        // checkOutServerWorkModeMessage supplies the child when pooled, and
        // checkInServerWorkModeMessage takes it back in destroy.
        _AlterServerWorkMode =  __Creator != null ? __Creator.checkOutServerWorkModeMessage() : new lansaren.tradingserver.protocol.external.ServerWorkModeMessage();
    }
    return _AlterServerWorkMode;
  }
  
  /**
   * <pre>
   * Field set accordingly to MessageType. 
   * Contains request message if message type is ALTER_SERVER_WORK_MODE
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.ServerWorkModeMessage getAlterServerWorkMode() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _AlterServerWorkMode;
  }
  
  /**
   * Bit 0x800000 marks the QueryAccountLog child, tag 266.
   */
  public boolean hasQueryAccountLog() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x00800000L) == 0x00800000L;
  }
  
  public void clearQueryAccountLog() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xffffffffff7fffffL;
  }
  
  /**
   * <pre>
   * Used to request account log
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.QueryAccountLogRequest useQueryAccountLog() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x00800000L;
    if (_QueryAccountLog != null) {
        _QueryAccountLog.clear();
    } else {
        _QueryAccountLog =  __Creator != null ? __Creator.checkOutQueryAccountLogRequest() : new lansaren.tradingserver.protocol.external.QueryAccountLogRequest();
    }
    return _QueryAccountLog;
  }
  
  /**
   * <pre>
   * Used to request account log
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.QueryAccountLogRequest getQueryAccountLog() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _QueryAccountLog;
  }
  
  /**
   * Bit 0x1000000 marks the TimeOffset child, a TimeOffsetMessage under tag 274.
   */
  public boolean hasTimeOffset() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x01000000L) == 0x01000000L;
  }
  
  public void clearTimeOffset() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xfffffffffeffffffL;
  }
  
  /**
   * <pre>
   * Message containing time offset information
   *
   * Field set accordingly to MessageType. 
   * Contains request message if message type is TIME_OFFSET_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.TimeOffsetMessage useTimeOffset() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x01000000L;
    if (_TimeOffset != null) {
        _TimeOffset.clear();
    } else {
        // Reuse-or-obtain for a TimeOffsetMessage, pooled through checkOutTimeOffsetMessage.
        _TimeOffset =  __Creator != null ? __Creator.checkOutTimeOffsetMessage() : new lansaren.tradingserver.protocol.external.TimeOffsetMessage();
    }
    return _TimeOffset;
  }
  
  /**
   * <pre>
   * Message containing time offset information
   *
   * Field set accordingly to MessageType. 
   * Contains request message if message type is TIME_OFFSET_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.TimeOffsetMessage getTimeOffset() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _TimeOffset;
  }
  
  /**
   * Bit 0x2000000 marks the ConnectionRequest child, tag 282.
   */
  public boolean hasConnectionRequest() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x02000000L) == 0x02000000L;
  }
  
  public void clearConnectionRequest() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xfffffffffdffffffL;
  }
  
  /**
   * <pre>
   * Contains request message if message type is CONNECTION_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.ConnectionRequestMessage useConnectionRequest() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x02000000L;
    if (_ConnectionRequest != null) {
        _ConnectionRequest.clear();
    } else {
        // Pooled messages take a ConnectionRequestMessage from checkOutConnectionRequestMessage.
        _ConnectionRequest =  __Creator != null ? __Creator.checkOutConnectionRequestMessage() : new lansaren.tradingserver.protocol.external.ConnectionRequestMessage();
    }
    return _ConnectionRequest;
  }
  
  /**
   * <pre>
   * Contains request message if message type is CONNECTION_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.ConnectionRequestMessage getConnectionRequest() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _ConnectionRequest;
  }
  
  /**
   * Bit 0x4000000 marks the BroadStreamingNextPackage child, tag 290.
   */
  public boolean hasBroadStreamingNextPackage() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x04000000L) == 0x04000000L;
  }
  
  public void clearBroadStreamingNextPackage() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xfffffffffbffffffL;
  }
  
  /**
   * <pre>
   * Contains request message if message type is BROAD_STREAMING_NEXT_PACKAGE_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.BroadStreamingNextPackageRequest useBroadStreamingNextPackage() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x04000000L;
    if (_BroadStreamingNextPackage != null) {
        _BroadStreamingNextPackage.clear();
    } else {
        _BroadStreamingNextPackage =  __Creator != null ? __Creator.checkOutBroadStreamingNextPackageRequest() : new lansaren.tradingserver.protocol.external.BroadStreamingNextPackageRequest();
    }
    return _BroadStreamingNextPackage;
  }
  
  /**
   * <pre>
   * Contains request message if message type is BROAD_STREAMING_NEXT_PACKAGE_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.BroadStreamingNextPackageRequest getBroadStreamingNextPackage() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _BroadStreamingNextPackage;
  }
  
  /**
   * Bit 0x8000000 marks the UserDetails child, tag 298.
   */
  public boolean hasUserDetails() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x08000000L) == 0x08000000L;
  }
  
  public void clearUserDetails() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xfffffffff7ffffffL;
  }
  
  /**
   * <pre>
   * Contains request message if message type is USER_DETAILS_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.UserDetailsRequest useUserDetails() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x08000000L;
    if (_UserDetails != null) {
        _UserDetails.clear();
    } else {
        _UserDetails =  __Creator != null ? __Creator.checkOutUserDetailsRequest() : new lansaren.tradingserver.protocol.external.UserDetailsRequest();
    }
    return _UserDetails;
  }
  
  /**
   * <pre>
   * Contains request message if message type is USER_DETAILS_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.UserDetailsRequest getUserDetails() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _UserDetails;
  }
  
  /**
   * Bit 0x10000000 marks the DealerVerification child, tag 306.
   */
  public boolean hasDealerVerification() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x10000000L) == 0x10000000L;
  }
  
  public void clearDealerVerification() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xffffffffefffffffL;
  }
  
  /**
   * <pre>
   * Contains request message if message type is DEALER_VERIFICATION_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.DealerVerificationRequest useDealerVerification() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x10000000L;
    if (_DealerVerification != null) {
        _DealerVerification.clear();
    } else {
        _DealerVerification =  __Creator != null ? __Creator.checkOutDealerVerificationRequest() : new lansaren.tradingserver.protocol.external.DealerVerificationRequest();
    }
    return _DealerVerification;
  }
  
  /**
   * <pre>
   * Contains request message if message type is DEALER_VERIFICATION_REQUEST
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.DealerVerificationRequest getDealerVerification() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _DealerVerification;
  }
  
  /**
   * Bit 0x20000000 marks the DealToModify child, a DealMessage under tag 314.
   */
  public boolean hasDealToModify() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x20000000L) == 0x20000000L;
  }
  
  public void clearDealToModify() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xffffffffdfffffffL;
  }
  
  /**
   * <pre>
   * Deal to modify
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.DealMessage useDealToModify() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x20000000L;
    if (_DealToModify != null) {
        _DealToModify.clear();
    } else {
        // When pooled, the DealMessage comes from checkOutDealMessage and returns through
        // checkInDealMessage in destroy.
        _DealToModify =  __Creator != null ? __Creator.checkOutDealMessage() : new lansaren.tradingserver.protocol.external.DealMessage();
    }
    return _DealToModify;
  }
  
  /**
   * <pre>
   * Deal to modify
   * </pre>
   */
  public lansaren.tradingserver.protocol.external.DealMessage getDealToModify() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _DealToModify;
  }
  
  /**
   * Bit 0x40000000 marks the DealerId child, tag 322. This is the highest presence bit: no method
   * here sets bits 31 to 63 of bitMask0.
   */
  public boolean hasDealerId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (bitMask0 & 0x40000000L) == 0x40000000L;
  }
  
  public void clearDealerId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 &= 0xffffffffbfffffffL;
  }
  
  public lansaren.tradingserver.protocol.common.UUID useDealerId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask0 |= 0x40000000L;
    if (_DealerId != null) {
        _DealerId.clear();
    } else {
        // Obtains its UUID through the same checkOutUUID call as usePartitionKey, and destroy
        // returns it through checkInUUID.
        _DealerId =  __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
    }
    return _DealerId;
  }
  
  public lansaren.tradingserver.protocol.common.UUID getDealerId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _DealerId;
  }
  
  @Override
  public int hashCode() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Fields are combined by XOR alone, so the order they are folded in does not change the
    // result. A new field needs its own branch here, in equals and in copyTo to keep the three
    // consistent.
    int hash = 0;
    // Folds the 64-bit mask into 32 bits by XORing its halves. Only bits 0–30 are ever set, so the
    // high half is 0 and this is just the low word. Messages with different presence sets
    // therefore tend to hash apart, matching equals, which rejects differing masks.
    hash ^= (int) (bitMask0 ^ (bitMask0 >>> 32));
    if (hasMessageType()) {
      // Uses the wire number, not the enum's identity hash, so the value is stable across runs;
      // for example, NEW_ORDER contributes 7.
      hash ^= _MessageType.getNumber();
    }
    if (hasClientRequestId()) {
      // Same folding as Long.hashCode. An id of 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003,
      // which truncates to int 3.
      hash ^= (int) (_ClientRequestId ^ (_ClientRequestId >>> 32));
    }
    if (hasRequestSubmitTimestamp()) {
      hash ^= (int) (_RequestSubmitTimestamp ^ (_RequestSubmitTimestamp >>> 32));
    }
    if (hasPartitionKey()) {
      // Child hashes count only under their presence bit, so stale content left in a cleared child
      // never changes the result.
      hash ^= _PartitionKey.hashCode();
    }
    if (hasLoginRequest()) {
      hash ^= _LoginRequest.hashCode();
    }
    if (hasUserVerification()) {
      hash ^= _UserVerification.hashCode();
    }
    if (hasSecuritySubscription()) {
      hash ^= _SecuritySubscription.hashCode();
    }
    if (hasStatisticsSubscription()) {
      hash ^= _StatisticsSubscription.hashCode();
    }
    if (hasUserSettings()) {
      hash ^= _UserSettings.hashCode();
    }
    if (hasUserAccounts()) {
      hash ^= _UserAccounts.hashCode();
    }
    if (hasOrder()) {
      hash ^= _Order.hashCode();
    }
    if (hasBroadStreamingSubscribe()) {
      hash ^= _BroadStreamingSubscribe.hashCode();
    }
    if (hasBroadStreamingUnsubscribe()) {
      hash ^= _BroadStreamingUnsubscribe.hashCode();
    }
    if (hasQueryUserDatabaseInstance()) {
      hash ^= _QueryUserDatabaseInstance.hashCode();
    }
    if (hasAlterUserDatabase()) {
      hash ^= _AlterUserDatabase.hashCode();
    }
    if (hasQuerySecurityTradingSettings()) {
      hash ^= _QuerySecurityTradingSettings.hashCode();
    }
    if (hasQueryUserDatabaseInstanceByString()) {
      hash ^= _QueryUserDatabaseInstanceByString.hashCode();
    }
    if (hasQuerySecurityCollection()) {
      hash ^= _QuerySecurityCollection.hashCode();
    }
    if (hasQueryAccountOperations()) {
      hash ^= _QueryAccountOperations.hashCode();
    }
    if (hasQueryUserDatabaseCollection()) {
      hash ^= _QueryUserDatabaseCollection.hashCode();
    }
    if (hasHistoricalPrices()) {
      hash ^= _HistoricalPrices.hashCode();
    }
    if (hasQueryTradingSessionCollection()) {
      hash ^= _QueryTradingSessionCollection.hashCode();
    }
    if (hasAlterServerWorkMode()) {
      hash ^= _AlterServerWorkMode.hashCode();
    }
    if (hasQueryAccountLog()) {
      hash ^= _QueryAccountLog.hashCode();
    }
    if (hasTimeOffset()) {
      hash ^= _TimeOffset.hashCode();
    }
    if (hasConnectionRequest()) {
      hash ^= _ConnectionRequest.hashCode();
    }
    if (hasBroadStreamingNextPackage()) {
      hash ^= _BroadStreamingNextPackage.hashCode();
    }
    if (hasUserDetails()) {
      hash ^= _UserDetails.hashCode();
    }
    if (hasDealerVerification()) {
      hash ^= _DealerVerification.hashCode();
    }
    if (hasDealToModify()) {
      hash ^= _DealToModify.hashCode();
    }
    if (hasDealerId()) {
      hash ^= _DealerId.hashCode();
    }
    return hash;
  }
  
  @Override
  public boolean equals(Object that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Accepts subclasses through instanceof, then delegates to the typed overload below; callers
    // whose argument is already typed as ClientToServerMessage reach that overload directly.
    if (that == null || !(that instanceof lansaren.tradingserver.protocol.external.ClientToServerMessage)) {
        return false;
    }
    
    return equals((lansaren.tradingserver.protocol.external.ClientToServerMessage) that);
  }
  
  public boolean equals(lansaren.tradingserver.protocol.external.ClientToServerMessage that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (that == null) {
      return false;
    }
    
    if (this == that) {
      return true;
    }
    
    // Differing masks end the comparison at once. After this, every has-check true on this side is
    // also true on that side, so each getter below compares two present fields.
    if (bitMask0 != that.bitMask0) {
      return false;
    }
    
    if (hasMessageType()) {
      // Enum constants are compared by reference, which is exact for enums; scalars compare by
      // value.
      if (getMessageType() != that.getMessageType()) {
        return false;
      }
    }
    
    if (hasClientRequestId()) {
      if (getClientRequestId() != that.getClientRequestId()) {
        return false;
      }
    }
    
    if (hasRequestSubmitTimestamp()) {
      if (getRequestSubmitTimestamp() != that.getRequestSubmitTimestamp()) {
        return false;
      }
    }
    
    if (hasPartitionKey()) {
      // Child equality is delegated to the child type, and only for present fields; a child whose
      // bit is clear is never examined.
      if (!getPartitionKey().equals(that.getPartitionKey())) {
        return false;
      }
    }
    
    if (hasLoginRequest()) {
      if (!getLoginRequest().equals(that.getLoginRequest())) {
        return false;
      }
    }
    
    if (hasUserVerification()) {
      if (!getUserVerification().equals(that.getUserVerification())) {
        return false;
      }
    }
    
    if (hasSecuritySubscription()) {
      if (!getSecuritySubscription().equals(that.getSecuritySubscription())) {
        return false;
      }
    }
    
    if (hasStatisticsSubscription()) {
      if (!getStatisticsSubscription().equals(that.getStatisticsSubscription())) {
        return false;
      }
    }
    
    if (hasUserSettings()) {
      if (!getUserSettings().equals(that.getUserSettings())) {
        return false;
      }
    }
    
    if (hasUserAccounts()) {
      if (!getUserAccounts().equals(that.getUserAccounts())) {
        return false;
      }
    }
    
    if (hasOrder()) {
      if (!getOrder().equals(that.getOrder())) {
        return false;
      }
    }
    
    if (hasBroadStreamingSubscribe()) {
      if (!getBroadStreamingSubscribe().equals(that.getBroadStreamingSubscribe())) {
        return false;
      }
    }
    
    if (hasBroadStreamingUnsubscribe()) {
      if (!getBroadStreamingUnsubscribe().equals(that.getBroadStreamingUnsubscribe())) {
        return false;
      }
    }
    
    if (hasQueryUserDatabaseInstance()) {
      if (!getQueryUserDatabaseInstance().equals(that.getQueryUserDatabaseInstance())) {
        return false;
      }
    }
    
    if (hasAlterUserDatabase()) {
      if (!getAlterUserDatabase().equals(that.getAlterUserDatabase())) {
        return false;
      }
    }
    
    if (hasQuerySecurityTradingSettings()) {
      if (!getQuerySecurityTradingSettings().equals(that.getQuerySecurityTradingSettings())) {
        return false;
      }
    }
    
    if (hasQueryUserDatabaseInstanceByString()) {
      if (!getQueryUserDatabaseInstanceByString().equals(that.getQueryUserDatabaseInstanceByString())) {
        return false;
      }
    }
    
    if (hasQuerySecurityCollection()) {
      if (!getQuerySecurityCollection().equals(that.getQuerySecurityCollection())) {
        return false;
      }
    }
    
    if (hasQueryAccountOperations()) {
      if (!getQueryAccountOperations().equals(that.getQueryAccountOperations())) {
        return false;
      }
    }
    
    if (hasQueryUserDatabaseCollection()) {
      if (!getQueryUserDatabaseCollection().equals(that.getQueryUserDatabaseCollection())) {
        return false;
      }
    }
    
    if (hasHistoricalPrices()) {
      if (!getHistoricalPrices().equals(that.getHistoricalPrices())) {
        return false;
      }
    }
    
    if (hasQueryTradingSessionCollection()) {
      if (!getQueryTradingSessionCollection().equals(that.getQueryTradingSessionCollection())) {
        return false;
      }
    }
    
    if (hasAlterServerWorkMode()) {
      if (!getAlterServerWorkMode().equals(that.getAlterServerWorkMode())) {
        return false;
      }
    }
    
    if (hasQueryAccountLog()) {
      if (!getQueryAccountLog().equals(that.getQueryAccountLog())) {
        return false;
      }
    }
    
    if (hasTimeOffset()) {
      if (!getTimeOffset().equals(that.getTimeOffset())) {
        return false;
      }
    }
    
    if (hasConnectionRequest()) {
      if (!getConnectionRequest().equals(that.getConnectionRequest())) {
        return false;
      }
    }
    
    if (hasBroadStreamingNextPackage()) {
      if (!getBroadStreamingNextPackage().equals(that.getBroadStreamingNextPackage())) {
        return false;
      }
    }
    
    if (hasUserDetails()) {
      if (!getUserDetails().equals(that.getUserDetails())) {
        return false;
      }
    }
    
    if (hasDealerVerification()) {
      if (!getDealerVerification().equals(that.getDealerVerification())) {
        return false;
      }
    }
    
    if (hasDealToModify()) {
      if (!getDealToModify().equals(that.getDealToModify())) {
        return false;
      }
    }
    
    if (hasDealerId()) {
      if (!getDealerId().equals(that.getDealerId())) {
        return false;
      }
    }
    
    return true;
  }
  
  public void copyTo(lansaren.tradingserver.protocol.external.ClientToServerMessage that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    // Copying onto itself would clear each child through that.useX() before reading from it,
    // wiping the data, so a self-copy returns early.
    if (this == that) {
      return;
    }
    
    // Presence is mirrored field by field: a set field overwrites the target, and an absent one
    // clears the target's bit. Scalar storage behind a cleared bit in the target is left as it
    // was.
    if (hasMessageType()) {
      that.setMessageType(getMessageType());
    } else {
      that.clearMessageType();
    }
    
    if (hasClientRequestId()) {
      that.setClientRequestId(getClientRequestId());
    } else {
      that.clearClientRequestId();
    }
    
    if (hasRequestSubmitTimestamp()) {
      that.setRequestSubmitTimestamp(getRequestSubmitTimestamp());
    } else {
      that.clearRequestSubmitTimestamp();
    }
    
    if (hasPartitionKey()) {
      // that.usePartitionKey() clears or obtains the target's own UUID, from the target's pool,
      // and the source child's copyTo fills it; the target keeps its own object rather than
      // sharing this one.
      getPartitionKey().copyTo(that.usePartitionKey());
    } else {
      that.clearPartitionKey();
    }
    
    if (hasLoginRequest()) {
      getLoginRequest().copyTo(that.useLoginRequest());
    } else {
      that.clearLoginRequest();
    }
    
    if (hasUserVerification()) {
      getUserVerification().copyTo(that.useUserVerification());
    } else {
      that.clearUserVerification();
    }
    
    if (hasSecuritySubscription()) {
      getSecuritySubscription().copyTo(that.useSecuritySubscription());
    } else {
      that.clearSecuritySubscription();
    }
    
    if (hasStatisticsSubscription()) {
      getStatisticsSubscription().copyTo(that.useStatisticsSubscription());
    } else {
      that.clearStatisticsSubscription();
    }
    
    if (hasUserSettings()) {
      getUserSettings().copyTo(that.useUserSettings());
    } else {
      that.clearUserSettings();
    }
    
    if (hasUserAccounts()) {
      getUserAccounts().copyTo(that.useUserAccounts());
    } else {
      that.clearUserAccounts();
    }
    
    if (hasOrder()) {
      getOrder().copyTo(that.useOrder());
    } else {
      that.clearOrder();
    }
    
    if (hasBroadStreamingSubscribe()) {
      getBroadStreamingSubscribe().copyTo(that.useBroadStreamingSubscribe());
    } else {
      that.clearBroadStreamingSubscribe();
    }
    
    if (hasBroadStreamingUnsubscribe()) {
      getBroadStreamingUnsubscribe().copyTo(that.useBroadStreamingUnsubscribe());
    } else {
      that.clearBroadStreamingUnsubscribe();
    }
    
    if (hasQueryUserDatabaseInstance()) {
      getQueryUserDatabaseInstance().copyTo(that.useQueryUserDatabaseInstance());
    } else {
      that.clearQueryUserDatabaseInstance();
    }
    
    if (hasAlterUserDatabase()) {
      getAlterUserDatabase().copyTo(that.useAlterUserDatabase());
    } else {
      that.clearAlterUserDatabase();
    }
    
    if (hasQuerySecurityTradingSettings()) {
      getQuerySecurityTradingSettings().copyTo(that.useQuerySecurityTradingSettings());
    } else {
      that.clearQuerySecurityTradingSettings();
    }
    
    if (hasQueryUserDatabaseInstanceByString()) {
      getQueryUserDatabaseInstanceByString().copyTo(that.useQueryUserDatabaseInstanceByString());
    } else {
      that.clearQueryUserDatabaseInstanceByString();
    }
    
    if (hasQuerySecurityCollection()) {
      getQuerySecurityCollection().copyTo(that.useQuerySecurityCollection());
    } else {
      that.clearQuerySecurityCollection();
    }
    
    if (hasQueryAccountOperations()) {
      getQueryAccountOperations().copyTo(that.useQueryAccountOperations());
    } else {
      that.clearQueryAccountOperations();
    }
    
    if (hasQueryUserDatabaseCollection()) {
      getQueryUserDatabaseCollection().copyTo(that.useQueryUserDatabaseCollection());
    } else {
      that.clearQueryUserDatabaseCollection();
    }
    
    if (hasHistoricalPrices()) {
      getHistoricalPrices().copyTo(that.useHistoricalPrices());
    } else {
      that.clearHistoricalPrices();
    }
    
    if (hasQueryTradingSessionCollection()) {
      getQueryTradingSessionCollection().copyTo(that.useQueryTradingSessionCollection());
    } else {
      that.clearQueryTradingSessionCollection();
    }
    
    if (hasAlterServerWorkMode()) {
      getAlterServerWorkMode().copyTo(that.useAlterServerWorkMode());
    } else {
      that.clearAlterServerWorkMode();
    }
    
    if (hasQueryAccountLog()) {
      getQueryAccountLog().copyTo(that.useQueryAccountLog());
    } else {
      that.clearQueryAccountLog();
    }
    
    if (hasTimeOffset()) {
      getTimeOffset().copyTo(that.useTimeOffset());
    } else {
      that.clearTimeOffset();
    }
    
    if (hasConnectionRequest()) {
      getConnectionRequest().copyTo(that.useConnectionRequest());
    } else {
      that.clearConnectionRequest();
    }
    
    if (hasBroadStreamingNextPackage()) {
      getBroadStreamingNextPackage().copyTo(that.useBroadStreamingNextPackage());
    } else {
      that.clearBroadStreamingNextPackage();
    }
    
    if (hasUserDetails()) {
      getUserDetails().copyTo(that.useUserDetails());
    } else {
      that.clearUserDetails();
    }
    
    if (hasDealerVerification()) {
      getDealerVerification().copyTo(that.useDealerVerification());
    } else {
      that.clearDealerVerification();
    }
    
    if (hasDealToModify()) {
      getDealToModify().copyTo(that.useDealToModify());
    } else {
      that.clearDealToModify();
    }
    
    if (hasDealerId()) {
      // DealerId is the last bit. By here each of bits 0 to 30 has been set or cleared on the
      // target, so its mask equals this message's mask.
      getDealerId().copyTo(that.useDealerId());
    } else {
      that.clearDealerId();
    }
  }
  
  public boolean isInitialized() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    // 0x7 covers bits 0–2, the three required scalars. A mask of 0x5 (type and timestamp present,
    // request id missing) fails here.
    if ((bitMask0 & 0x0000000000000007L) != 0x0000000000000007L) {
      return false;
    }
    
    // Optional children matter only when present, and then must pass their own isInitialized, so
    // the check recurses through the whole tree.
    if (hasPartitionKey()) {
      if (!_PartitionKey.isInitialized()) {
        return false;
      }
    }
    
    if (hasLoginRequest()) {
      if (!_LoginRequest.isInitialized()) {
        return false;
      }
    }
    
    if (hasUserVerification()) {
      if (!_UserVerification.isInitialized()) {
        return false;
      }
    }
    
    if (hasSecuritySubscription()) {
      if (!_SecuritySubscription.isInitialized()) {
        return false;
      }
    }
    
    if (hasStatisticsSubscription()) {
      if (!_StatisticsSubscription.isInitialized()) {
        return false;
      }
    }
    
    if (hasUserSettings()) {
      if (!_UserSettings.isInitialized()) {
        return false;
      }
    }
    
    if (hasUserAccounts()) {
      if (!_UserAccounts.isInitialized()) {
        return false;
      }
    }
    
    if (hasOrder()) {
      if (!_Order.isInitialized()) {
        return false;
      }
    }
    
    if (hasBroadStreamingSubscribe()) {
      if (!_BroadStreamingSubscribe.isInitialized()) {
        return false;
      }
    }
    
    if (hasBroadStreamingUnsubscribe()) {
      if (!_BroadStreamingUnsubscribe.isInitialized()) {
        return false;
      }
    }
    
    if (hasQueryUserDatabaseInstance()) {
      if (!_QueryUserDatabaseInstance.isInitialized()) {
        return false;
      }
    }
    
    if (hasAlterUserDatabase()) {
      if (!_AlterUserDatabase.isInitialized()) {
        return false;
      }
    }
    
    if (hasQuerySecurityTradingSettings()) {
      if (!_QuerySecurityTradingSettings.isInitialized()) {
        return false;
      }
    }
    
    if (hasQueryUserDatabaseInstanceByString()) {
      if (!_QueryUserDatabaseInstanceByString.isInitialized()) {
        return false;
      }
    }
    
    if (hasQuerySecurityCollection()) {
      if (!_QuerySecurityCollection.isInitialized()) {
        return false;
      }
    }
    
    if (hasQueryAccountOperations()) {
      if (!_QueryAccountOperations.isInitialized()) {
        return false;
      }
    }
    
    if (hasQueryUserDatabaseCollection()) {
      if (!_QueryUserDatabaseCollection.isInitialized()) {
        return false;
      }
    }
    
    if (hasHistoricalPrices()) {
      if (!_HistoricalPrices.isInitialized()) {
        return false;
      }
    }
    
    if (hasQueryTradingSessionCollection()) {
      if (!_QueryTradingSessionCollection.isInitialized()) {
        return false;
      }
    }
    
    if (hasAlterServerWorkMode()) {
      if (!_AlterServerWorkMode.isInitialized()) {
        return false;
      }
    }
    
    if (hasQueryAccountLog()) {
      if (!_QueryAccountLog.isInitialized()) {
        return false;
      }
    }
    
    if (hasTimeOffset()) {
      if (!_TimeOffset.isInitialized()) {
        return false;
      }
    }
    
    if (hasConnectionRequest()) {
      if (!_ConnectionRequest.isInitialized()) {
        return false;
      }
    }
    
    if (hasBroadStreamingNextPackage()) {
      if (!_BroadStreamingNextPackage.isInitialized()) {
        return false;
      }
    }
    
    if (hasUserDetails()) {
      if (!_UserDetails.isInitialized()) {
        return false;
      }
    }
    
    if (hasDealerVerification()) {
      if (!_DealerVerification.isInitialized()) {
        return false;
      }
    }
    
    if (hasDealToModify()) {
      if (!_DealToModify.isInitialized()) {
        return false;
      }
    }
    
    if (hasDealerId()) {
      if (!_DealerId.isInitialized()) {
        return false;
      }
    }
    
    return true;
  }
  
  public String notInitializedField() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    // The checks run in the same order as isInitialized and return the first gap only. A message
    // missing both MessageType and ClientRequestId reports just "MessageType".
    if (!hasMessageType()) {
      return "MessageType";
    }
    
    if (!hasClientRequestId()) {
      return "ClientRequestId";
    }
    
    if (!hasRequestSubmitTimestamp()) {
      return "RequestSubmitTimestamp";
    }
    
    if (hasPartitionKey()) {
      // A nested gap is reported as a path: the field name, "->", then the child's own answer, for
      // example "PartitionKey->" followed by whatever the UUID reports.
      String result = _PartitionKey.notInitializedField();
      if (result != null) {
        return "PartitionKey->" + result;
      }
    }
    
    if (hasLoginRequest()) {
      String result = _LoginRequest.notInitializedField();
      if (result != null) {
        return "LoginRequest->" + result;
      }
    }
    
    if (hasUserVerification()) {
      String result = _UserVerification.notInitializedField();
      if (result != null) {
        return "UserVerification->" + result;
      }
    }
    
    if (hasSecuritySubscription()) {
      String result = _SecuritySubscription.notInitializedField();
      if (result != null) {
        return "SecuritySubscription->" + result;
      }
    }
    
    if (hasStatisticsSubscription()) {
      String result = _StatisticsSubscription.notInitializedField();
      if (result != null) {
        return "StatisticsSubscription->" + result;
      }
    }
    
    if (hasUserSettings()) {
      String result = _UserSettings.notInitializedField();
      if (result != null) {
        return "UserSettings->" + result;
      }
    }
    
    if (hasUserAccounts()) {
      String result = _UserAccounts.notInitializedField();
      if (result != null) {
        return "UserAccounts->" + result;
      }
    }
    
    if (hasOrder()) {
      String result = _Order.notInitializedField();
      if (result != null) {
        return "Order->" + result;
      }
    }
    
    if (hasBroadStreamingSubscribe()) {
      String result = _BroadStreamingSubscribe.notInitializedField();
      if (result != null) {
        return "BroadStreamingSubscribe->" + result;
      }
    }
    
    if (hasBroadStreamingUnsubscribe()) {
      String result = _BroadStreamingUnsubscribe.notInitializedField();
      if (result != null) {
        return "BroadStreamingUnsubscribe->" + result;
      }
    }
    
    if (hasQueryUserDatabaseInstance()) {
      String result = _QueryUserDatabaseInstance.notInitializedField();
      if (result != null) {
        return "QueryUserDatabaseInstance->" + result;
      }
    }
    
    if (hasAlterUserDatabase()) {
      String result = _AlterUserDatabase.notInitializedField();
      if (result != null) {
        return "AlterUserDatabase->" + result;
      }
    }
    
    if (hasQuerySecurityTradingSettings()) {
      String result = _QuerySecurityTradingSettings.notInitializedField();
      if (result != null) {
        return "QuerySecurityTradingSettings->" + result;
      }
    }
    
    if (hasQueryUserDatabaseInstanceByString()) {
      String result = _QueryUserDatabaseInstanceByString.notInitializedField();
      if (result != null) {
        return "QueryUserDatabaseInstanceByString->" + result;
      }
    }
    
    if (hasQuerySecurityCollection()) {
      String result = _QuerySecurityCollection.notInitializedField();
      if (result != null) {
        return "QuerySecurityCollection->" + result;
      }
    }
    
    if (hasQueryAccountOperations()) {
      String result = _QueryAccountOperations.notInitializedField();
      if (result != null) {
        return "QueryAccountOperations->" + result;
      }
    }
    
    if (hasQueryUserDatabaseCollection()) {
      String result = _QueryUserDatabaseCollection.notInitializedField();
      if (result != null) {
        return "QueryUserDatabaseCollection->" + result;
      }
    }
    
    if (hasHistoricalPrices()) {
      String result = _HistoricalPrices.notInitializedField();
      if (result != null) {
        return "HistoricalPrices->" + result;
      }
    }
    
    if (hasQueryTradingSessionCollection()) {
      String result = _QueryTradingSessionCollection.notInitializedField();
      if (result != null) {
        return "QueryTradingSessionCollection->" + result;
      }
    }
    
    if (hasAlterServerWorkMode()) {
      String result = _AlterServerWorkMode.notInitializedField();
      if (result != null) {
        return "AlterServerWorkMode->" + result;
      }
    }
    
    if (hasQueryAccountLog()) {
      String result = _QueryAccountLog.notInitializedField();
      if (result != null) {
        return "QueryAccountLog->" + result;
      }
    }
    
    if (hasTimeOffset()) {
      String result = _TimeOffset.notInitializedField();
      if (result != null) {
        return "TimeOffset->" + result;
      }
    }
    
    if (hasConnectionRequest()) {
      String result = _ConnectionRequest.notInitializedField();
      if (result != null) {
        return "ConnectionRequest->" + result;
      }
    }
    
    if (hasBroadStreamingNextPackage()) {
      String result = _BroadStreamingNextPackage.notInitializedField();
      if (result != null) {
        return "BroadStreamingNextPackage->" + result;
      }
    }
    
    if (hasUserDetails()) {
      String result = _UserDetails.notInitializedField();
      if (result != null) {
        return "UserDetails->" + result;
      }
    }
    
    if (hasDealerVerification()) {
      String result = _DealerVerification.notInitializedField();
      if (result != null) {
        return "DealerVerification->" + result;
      }
    }
    
    if (hasDealToModify()) {
      String result = _DealToModify.notInitializedField();
      if (result != null) {
        return "DealToModify->" + result;
      }
    }
    
    if (hasDealerId()) {
      String result = _DealerId.notInitializedField();
      if (result != null) {
        return "DealerId->" + result;
      }
    }
    
    // Null means none of the checks above found a gap; computeEncodedSize uses this text only
    // after isInitialized has already returned false.
    return null;
  }
  
  public void clear() {
    // Zeroing the mask makes every field absent at once. Scalars and the enum stay in their
    // fields, but has-checks now hide them. Unlike the other methods, this one carries no
    // use-after-free assertion.
    bitMask0 = 0x0000000000000000L;
    
    // Children are cleared but kept, so a reused message refills them without going back to the
    // pool; destroy is what releases them.
    if (_PartitionKey != null) {
      _PartitionKey.clear();
    }
    
    if (_LoginRequest != null) {
      _LoginRequest.clear();
    }
    
    if (_UserVerification != null) {
      _UserVerification.clear();
    }
    
    if (_SecuritySubscription != null) {
      _SecuritySubscription.clear();
    }
    
    if (_StatisticsSubscription != null) {
      _StatisticsSubscription.clear();
    }
    
    if (_UserSettings != null) {
      _UserSettings.clear();
    }
    
    if (_UserAccounts != null) {
      _UserAccounts.clear();
    }
    
    if (_Order != null) {
      _Order.clear();
    }
    
    if (_BroadStreamingSubscribe != null) {
      _BroadStreamingSubscribe.clear();
    }
    
    if (_BroadStreamingUnsubscribe != null) {
      _BroadStreamingUnsubscribe.clear();
    }
    
    if (_QueryUserDatabaseInstance != null) {
      _QueryUserDatabaseInstance.clear();
    }
    
    if (_AlterUserDatabase != null) {
      _AlterUserDatabase.clear();
    }
    
    if (_QuerySecurityTradingSettings != null) {
      _QuerySecurityTradingSettings.clear();
    }
    
    if (_QueryUserDatabaseInstanceByString != null) {
      _QueryUserDatabaseInstanceByString.clear();
    }
    
    if (_QuerySecurityCollection != null) {
      _QuerySecurityCollection.clear();
    }
    
    if (_QueryAccountOperations != null) {
      _QueryAccountOperations.clear();
    }
    
    if (_QueryUserDatabaseCollection != null) {
      _QueryUserDatabaseCollection.clear();
    }
    
    if (_HistoricalPrices != null) {
      _HistoricalPrices.clear();
    }
    
    if (_QueryTradingSessionCollection != null) {
      _QueryTradingSessionCollection.clear();
    }
    
    if (_AlterServerWorkMode != null) {
      _AlterServerWorkMode.clear();
    }
    
    if (_QueryAccountLog != null) {
      _QueryAccountLog.clear();
    }
    
    if (_TimeOffset != null) {
      _TimeOffset.clear();
    }
    
    if (_ConnectionRequest != null) {
      _ConnectionRequest.clear();
    }
    
    if (_BroadStreamingNextPackage != null) {
      _BroadStreamingNextPackage.clear();
    }
    
    if (_UserDetails != null) {
      _UserDetails.clear();
    }
    
    if (_DealerVerification != null) {
      _DealerVerification.clear();
    }
    
    if (_DealToModify != null) {
      _DealToModify.clear();
    }
    
    if (_DealerId != null) {
      _DealerId.clear();
    }
  }
  
  public void destroy() {
    // Each held child goes back to the pool when __Creator is set, and the reference is nulled
    // either way, so a later use method has to obtain a fresh child. bitMask0 and the scalar
    // fields are not touched here.
    if (_PartitionKey != null) {
      if (__Creator != null) {
          // Hands the UUID back to the same pool that checkOutUUID took it from.
          __Creator.checkInUUID(_PartitionKey);
      }
      // Nulling the reference after check-in stops this message from reaching an object the pool
      // may hand to another message.
      _PartitionKey = null;
    }
    
    if (_LoginRequest != null) {
      if (__Creator != null) {
          __Creator.checkInLoginRequestMessage(_LoginRequest);
      }
      _LoginRequest = null;
    }
    
    if (_UserVerification != null) {
      if (__Creator != null) {
          __Creator.checkInUserVerificationRequest(_UserVerification);
      }
      _UserVerification = null;
    }
    
    if (_SecuritySubscription != null) {
      if (__Creator != null) {
          __Creator.checkInSecuritySubscriptionRequest(_SecuritySubscription);
      }
      _SecuritySubscription = null;
    }
    
    if (_StatisticsSubscription != null) {
      if (__Creator != null) {
          __Creator.checkInStatisticsSubscriptionRequest(_StatisticsSubscription);
      }
      _StatisticsSubscription = null;
    }
    
    if (_UserSettings != null) {
      if (__Creator != null) {
          __Creator.checkInUserSettingsRequest(_UserSettings);
      }
      _UserSettings = null;
    }
    
    if (_UserAccounts != null) {
      if (__Creator != null) {
          __Creator.checkInUserAccountListRequest(_UserAccounts);
      }
      _UserAccounts = null;
    }
    
    if (_Order != null) {
      if (__Creator != null) {
          __Creator.checkInOrderMessage(_Order);
      }
      _Order = null;
    }
    
    if (_BroadStreamingSubscribe != null) {
      if (__Creator != null) {
          __Creator.checkInBroadStreamingSubscribeRequest(_BroadStreamingSubscribe);
      }
      _BroadStreamingSubscribe = null;
    }
    
    if (_BroadStreamingUnsubscribe != null) {
      if (__Creator != null) {
          __Creator.checkInBroadStreamingUnsubscribeRequest(_BroadStreamingUnsubscribe);
      }
      _BroadStreamingUnsubscribe = null;
    }
    
    if (_QueryUserDatabaseInstance != null) {
      if (__Creator != null) {
          __Creator.checkInQueryUserDatabaseInstanceRequest(_QueryUserDatabaseInstance);
      }
      _QueryUserDatabaseInstance = null;
    }
    
    if (_AlterUserDatabase != null) {
      if (__Creator != null) {
          __Creator.checkInAlterUserDatabaseRequest(_AlterUserDatabase);
      }
      _AlterUserDatabase = null;
    }
    
    if (_QuerySecurityTradingSettings != null) {
      if (__Creator != null) {
          __Creator.checkInQuerySecurityTradingSettingsRequest(_QuerySecurityTradingSettings);
      }
      _QuerySecurityTradingSettings = null;
    }
    
    if (_QueryUserDatabaseInstanceByString != null) {
      if (__Creator != null) {
          __Creator.checkInQueryUserDatabaseInstanceByStringRequest(_QueryUserDatabaseInstanceByString);
      }
      _QueryUserDatabaseInstanceByString = null;
    }
    
    if (_QuerySecurityCollection != null) {
      if (__Creator != null) {
          __Creator.checkInQuerySecurityCollectionRequest(_QuerySecurityCollection);
      }
      _QuerySecurityCollection = null;
    }
    
    if (_QueryAccountOperations != null) {
      if (__Creator != null) {
          __Creator.checkInQueryAccountOperationsRequest(_QueryAccountOperations);
      }
      _QueryAccountOperations = null;
    }
    
    if (_QueryUserDatabaseCollection != null) {
      if (__Creator != null) {
          __Creator.checkInQueryUserDatabaseCollectionRequest(_QueryUserDatabaseCollection);
      }
      _QueryUserDatabaseCollection = null;
    }
    
    if (_HistoricalPrices != null) {
      if (__Creator != null) {
          __Creator.checkInHistoricalPricesRequest(_HistoricalPrices);
      }
      _HistoricalPrices = null;
    }
    
    if (_QueryTradingSessionCollection != null) {
      if (__Creator != null) {
          __Creator.checkInQueryTradingSessionCollectionRequest(_QueryTradingSessionCollection);
      }
      _QueryTradingSessionCollection = null;
    }
    
    if (_AlterServerWorkMode != null) {
      if (__Creator != null) {
          __Creator.checkInServerWorkModeMessage(_AlterServerWorkMode);
      }
      _AlterServerWorkMode = null;
    }
    
    if (_QueryAccountLog != null) {
      if (__Creator != null) {
          __Creator.checkInQueryAccountLogRequest(_QueryAccountLog);
      }
      _QueryAccountLog = null;
    }
    
    if (_TimeOffset != null) {
      if (__Creator != null) {
          __Creator.checkInTimeOffsetMessage(_TimeOffset);
      }
      _TimeOffset = null;
    }
    
    if (_ConnectionRequest != null) {
      if (__Creator != null) {
          __Creator.checkInConnectionRequestMessage(_ConnectionRequest);
      }
      _ConnectionRequest = null;
    }
    
    if (_BroadStreamingNextPackage != null) {
      if (__Creator != null) {
          __Creator.checkInBroadStreamingNextPackageRequest(_BroadStreamingNextPackage);
      }
      _BroadStreamingNextPackage = null;
    }
    
    if (_UserDetails != null) {
      if (__Creator != null) {
          __Creator.checkInUserDetailsRequest(_UserDetails);
      }
      _UserDetails = null;
    }
    
    if (_DealerVerification != null) {
      if (__Creator != null) {
          __Creator.checkInDealerVerificationRequest(_DealerVerification);
      }
      _DealerVerification = null;
    }
    
    if (_DealToModify != null) {
      if (__Creator != null) {
          __Creator.checkInDealMessage(_DealToModify);
      }
      _DealToModify = null;
    }
    
    if (_DealerId != null) {
      if (__Creator != null) {
          __Creator.checkInUUID(_DealerId);
      }
      _DealerId = null;
    }
  }
  
  @Override
  public int computeEncodedSize() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    // Size is defined only for complete messages. The exception text is the first missing field
    // path from notInitializedField, such as "ClientRequestId".
    if (!isInitialized()) {
        throw new IllegalStateException(notInitializedField());
    }
    
    int size = 0;
    
    // Tag values follow the protobuf layout of field number times eight plus wire type: 8, 16 and
    // 24 are fields 1–3 as varints. Each constant added here is the length of the tag that writeTo
    // writes before the value.
    size += 1;
    // The three required fields are counted without checking their bits, because isInitialized has
    // just confirmed them; the enum costs the varint length of its wire number.
    size += ProtocolWriter.computeUInt32Size(_MessageType.getNumber());
    size += 1;
    size += ProtocolWriter.computeUInt64Size(_ClientRequestId);
    size += 1;
    size += ProtocolWriter.computeUInt64Size(_RequestSubmitTimestamp);
    // Each present child costs one tag byte, a length prefix and its body. A child whose body is
    // 18 bytes and whose prefix takes one byte adds 1 + 1 + 18 = 20.
    if ((bitMask0 & 0x0000000000000008L) == 0x0000000000000008L) {
      size += 1;
      int fieldSize = _PartitionKey.computeEncodedSize();
      // This must match what the child's writeDelimitedTo emits, length then body, or a reader
      // that relies on the outer length would lose its place.
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000000010L) == 0x0000000000000010L) {
      size += 1;
      int fieldSize = _LoginRequest.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000000020L) == 0x0000000000000020L) {
      size += 1;
      int fieldSize = _UserVerification.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000000040L) == 0x0000000000000040L) {
      size += 1;
      int fieldSize = _SecuritySubscription.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000000080L) == 0x0000000000000080L) {
      size += 1;
      int fieldSize = _StatisticsSubscription.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000000100L) == 0x0000000000000100L) {
      size += 1;
      int fieldSize = _UserSettings.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000000200L) == 0x0000000000000200L) {
      size += 1;
      int fieldSize = _UserAccounts.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000000400L) == 0x0000000000000400L) {
      size += 1;
      int fieldSize = _Order.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000000800L) == 0x0000000000000800L) {
      size += 1;
      int fieldSize = _BroadStreamingSubscribe.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000001000L) == 0x0000000000001000L) {
      size += 1;
      int fieldSize = _BroadStreamingUnsubscribe.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000002000L) == 0x0000000000002000L) {
      size += 1;
      int fieldSize = _QueryUserDatabaseInstance.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000004000L) == 0x0000000000004000L) {
      // Tag 138 is above 127 and needs two varint bytes. Every field from here through DealerId,
      // at tag 322, adds 2 for its tag.
      size += 2;
      int fieldSize = _AlterUserDatabase.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000008000L) == 0x0000000000008000L) {
      size += 2;
      int fieldSize = _QuerySecurityTradingSettings.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000010000L) == 0x0000000000010000L) {
      size += 2;
      int fieldSize = _QueryUserDatabaseInstanceByString.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000020000L) == 0x0000000000020000L) {
      size += 2;
      int fieldSize = _QuerySecurityCollection.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000040000L) == 0x0000000000040000L) {
      size += 2;
      int fieldSize = _QueryAccountOperations.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000080000L) == 0x0000000000080000L) {
      size += 2;
      int fieldSize = _QueryUserDatabaseCollection.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000100000L) == 0x0000000000100000L) {
      size += 2;
      int fieldSize = _HistoricalPrices.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000200000L) == 0x0000000000200000L) {
      size += 2;
      int fieldSize = _QueryTradingSessionCollection.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000400000L) == 0x0000000000400000L) {
      size += 2;
      int fieldSize = _AlterServerWorkMode.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000000800000L) == 0x0000000000800000L) {
      size += 2;
      int fieldSize = _QueryAccountLog.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000001000000L) == 0x0000000001000000L) {
      size += 2;
      int fieldSize = _TimeOffset.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000002000000L) == 0x0000000002000000L) {
      size += 2;
      int fieldSize = _ConnectionRequest.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000004000000L) == 0x0000000004000000L) {
      size += 2;
      int fieldSize = _BroadStreamingNextPackage.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000008000000L) == 0x0000000008000000L) {
      size += 2;
      int fieldSize = _UserDetails.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000010000000L) == 0x0000000010000000L) {
      size += 2;
      int fieldSize = _DealerVerification.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000020000000L) == 0x0000000020000000L) {
      size += 2;
      int fieldSize = _DealToModify.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    if ((bitMask0 & 0x0000000040000000L) == 0x0000000040000000L) {
      size += 2;
      int fieldSize = _DealerId.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    
    // The total excludes the outer length prefix that writeDelimitedTo writes in front of the
    // body.
    return size;
  }
  
  @Override
  public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (reader == null)
        throw new IllegalArgumentException("reader");
    
    // A raw byte of -1 is taken as end of input, which makes this return false instead of
    // throwing, so a caller can read messages in a loop until false.
    int firstByte = reader.readRawByte();
    if (firstByte == -1)
        return false;
    
    // The length varint is decoded starting from the byte already consumed, so nothing needs to be
    // pushed back onto the reader.
    int size = reader.readRawUInt32((byte) firstByte);
    
    // Bounds reading to this message's body. pushByteLimit hands back the previous limit, and
    // restoring it afterwards lets nested reads unwind in order.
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
    
    // Does not clear first. Bits and values already in this message survive for fields the input
    // lacks, and a repeated tag overwrites the earlier value.
    boolean done = false;
    while (!done) {
      // The loop ends only on tag 0; every other tag has to be one listed below.
      int number = reader.readTag();
      switch (number) {
        case 0:
          done = true;
          break;
        case 8:
          {
            int value = reader.readUInt32();
            // An unknown enum number, for example 10, for which Type.valueOf returns null, aborts
            // the whole read with an exception naming that number.
            this._MessageType = lansaren.tradingserver.protocol.external.ClientToServerMessage.Type.valueOf(value);
            if (this._MessageType == null) {
              throw new IllegalStateException("Enumeration 'Type' does not have value " + value);
            }
          }
          // The bit is raised only after the lookup succeeds, so a failed lookup leaves bit 0 as
          // it was before the tag.
          bitMask0 |= 0x00000001L;
          break;
        case 16:
          {
            this._ClientRequestId = reader.readUInt64();
          }
          // Bit 1 rises only after the long has been read in full.
          bitMask0 |= 0x00000002L;
          break;
        case 24:
          {
            this._RequestSubmitTimestamp = reader.readUInt64();
          }
          bitMask0 |= 0x00000004L;
          break;
        case 34:
          {
            // The use method clears or obtains the child first, so a nested field that appears
            // twice keeps only the second copy. The child reads its own length prefix through
            // readDelimitedFrom.
            usePartitionKey().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00000008L;
          break;
        case 42:
          {
            useLoginRequest().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00000010L;
          break;
        case 50:
          {
            useUserVerification().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00000020L;
          break;
        case 58:
          {
            useSecuritySubscription().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00000040L;
          break;
        case 66:
          {
            useStatisticsSubscription().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00000080L;
          break;
        case 74:
          {
            useUserSettings().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00000100L;
          break;
        case 82:
          {
            useUserAccounts().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00000200L;
          break;
        case 90:
          {
            useOrder().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00000400L;
          break;
        case 98:
          {
            useBroadStreamingSubscribe().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00000800L;
          break;
        case 106:
          {
            useBroadStreamingUnsubscribe().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00001000L;
          break;
        case 114:
          {
            useQueryUserDatabaseInstance().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00002000L;
          break;
        // Tag 138 is field 17 with wire type 2. Fields 15 and 16 have no case here, so their tags
        // fall into the default branch.
        case 138:
          {
            useAlterUserDatabase().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00004000L;
          break;
        case 154:
          {
            useQuerySecurityTradingSettings().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00008000L;
          break;
        case 170:
          {
            useQueryUserDatabaseInstanceByString().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00010000L;
          break;
        case 186:
          {
            useQuerySecurityCollection().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00020000L;
          break;
        case 194:
          {
            useQueryAccountOperations().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00040000L;
          break;
        case 202:
          {
            useQueryUserDatabaseCollection().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00080000L;
          break;
        case 210:
          {
            useHistoricalPrices().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00100000L;
          break;
        case 218:
          {
            useQueryTradingSessionCollection().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00200000L;
          break;
        // Tag 258 is field 32. After tag 218 (field 27) the numbers jump, so tags for fields 28 to
        // 31 also fall into the default branch.
        case 258:
          {
            useAlterServerWorkMode().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00400000L;
          break;
        case 266:
          {
            useQueryAccountLog().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x00800000L;
          break;
        case 274:
          {
            useTimeOffset().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x01000000L;
          break;
        case 282:
          {
            useConnectionRequest().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x02000000L;
          break;
        case 290:
          {
            useBroadStreamingNextPackage().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x04000000L;
          break;
        case 298:
          {
            useUserDetails().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x08000000L;
          break;
        case 306:
          {
            useDealerVerification().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x10000000L;
          break;
        case 314:
          {
            useDealToModify().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x20000000L;
          break;
        case 322:
          {
            useDealerId().readDelimitedFrom(reader);
          }
          bitMask0 |= 0x40000000L;
          break;
        // Unrecognized tags are not skipped: the read fails, and the fields decoded before that
        // tag stay in this message.
        default: {
          throw new IllegalStateException("Message does not contain a field with specified tag.");
        }
      }
    }
  }
  
  @Override
  public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Same as writeDelimitedTo followed by writer.flush(). writeDelimitedTo alone is the choice
    // when several messages go out before one flush.
    writeDelimitedTo(writer);
    writer.flush();
  }
  
  @Override
  public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    if (writer == null)
        throw new IllegalArgumentException("writer");
    
    // computeEncodedSize throws for a message missing required fields, so such a message writes
    // nothing, not even its length.
    int size = computeEncodedSize();
    // The length comes first, the form readDelimitedFrom expects: a length varint followed by that
    // many bytes of fields.
    writer.writeUInt32(size);
    writeTo(writer);
  }
  
  @Override
  public void writeTo(ProtocolWriter writer) throws IOException {
assert __Creator == null || _slot >= 0 : "Use After Free";
    
    if (writer == null)
        throw new IllegalArgumentException("writer");
    
    // Does not call isInitialized: the three required fields are written whatever their bits say,
    // so a caller going straight to writeTo must have set them. writeDelimitedTo checks them
    // through computeEncodedSize.
    writer.writeUInt32(8);
    writer.writeUInt32(_MessageType.getNumber());
    writer.writeUInt32(16);
    writer.writeUInt64(_ClientRequestId);
    writer.writeUInt32(24);
    writer.writeUInt64(_RequestSubmitTimestamp);
    // Optional children follow in ascending tag order, each as its tag and then the child's own
    // length-prefixed body, matching the sizes counted in computeEncodedSize.
    if ((bitMask0 & 0x0000000000000008L) == 0x0000000000000008L) {
      writer.writeUInt32(34);
      _PartitionKey.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000000010L) == 0x0000000000000010L) {
      writer.writeUInt32(42);
      _LoginRequest.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000000020L) == 0x0000000000000020L) {
      writer.writeUInt32(50);
      _UserVerification.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000000040L) == 0x0000000000000040L) {
      writer.writeUInt32(58);
      _SecuritySubscription.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000000080L) == 0x0000000000000080L) {
      writer.writeUInt32(66);
      _StatisticsSubscription.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000000100L) == 0x0000000000000100L) {
      writer.writeUInt32(74);
      _UserSettings.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000000200L) == 0x0000000000000200L) {
      writer.writeUInt32(82);
      _UserAccounts.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000000400L) == 0x0000000000000400L) {
      writer.writeUInt32(90);
      _Order.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000000800L) == 0x0000000000000800L) {
      writer.writeUInt32(98);
      _BroadStreamingSubscribe.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000001000L) == 0x0000000000001000L) {
      writer.writeUInt32(106);
      _BroadStreamingUnsubscribe.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000002000L) == 0x0000000000002000L) {
      writer.writeUInt32(114);
      _QueryUserDatabaseInstance.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000004000L) == 0x0000000000004000L) {
      writer.writeUInt32(138);
      _AlterUserDatabase.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000008000L) == 0x0000000000008000L) {
      writer.writeUInt32(154);
      _QuerySecurityTradingSettings.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000010000L) == 0x0000000000010000L) {
      writer.writeUInt32(170);
      _QueryUserDatabaseInstanceByString.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000020000L) == 0x0000000000020000L) {
      writer.writeUInt32(186);
      _QuerySecurityCollection.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000040000L) == 0x0000000000040000L) {
      writer.writeUInt32(194);
      _QueryAccountOperations.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000080000L) == 0x0000000000080000L) {
      writer.writeUInt32(202);
      _QueryUserDatabaseCollection.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000100000L) == 0x0000000000100000L) {
      writer.writeUInt32(210);
      _HistoricalPrices.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000200000L) == 0x0000000000200000L) {
      writer.writeUInt32(218);
      _QueryTradingSessionCollection.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000400000L) == 0x0000000000400000L) {
      writer.writeUInt32(258);
      _AlterServerWorkMode.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000000800000L) == 0x0000000000800000L) {
      writer.writeUInt32(266);
      _QueryAccountLog.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000001000000L) == 0x0000000001000000L) {
      writer.writeUInt32(274);
      _TimeOffset.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000002000000L) == 0x0000000002000000L) {
      writer.writeUInt32(282);
      _ConnectionRequest.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000004000000L) == 0x0000000004000000L) {
      writer.writeUInt32(290);
      _BroadStreamingNextPackage.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000008000000L) == 0x0000000008000000L) {
      writer.writeUInt32(298);
      _UserDetails.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000010000000L) == 0x0000000010000000L) {
      writer.writeUInt32(306);
      _DealerVerification.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000020000000L) == 0x0000000020000000L) {
      writer.writeUInt32(314);
      _DealToModify.writeDelimitedTo(writer);
    }
    
    if ((bitMask0 & 0x0000000040000000L) == 0x0000000040000000L) {
      writer.writeUInt32(322);
      // No terminating tag follows the last field; the outer length written by writeDelimitedTo is
      // what marks the end of the body.
      _DealerId.writeDelimitedTo(writer);
    }
  }
  
  @Override
  public String toString() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    // Lists only present fields, in tag order, each as " Name = value"; a message with no fields
    // present prints "{ }". Unlike the writers, this works on incomplete messages.
    StringBuilder builder = new StringBuilder();
    builder.append("{");
        
    if (hasMessageType()) {
      builder.append(" MessageType = ");
      builder.append(this._MessageType);
    }
    
    if (hasClientRequestId()) {
      builder.append(" ClientRequestId = ");
      builder.append(this._ClientRequestId);
    }
    
    if (hasRequestSubmitTimestamp()) {
      builder.append(" RequestSubmitTimestamp = ");
      builder.append(this._RequestSubmitTimestamp);
    }
    
    if (hasPartitionKey()) {
      builder.append(" PartitionKey = ");
      // Children are rendered through their own toString, so the text nests the child's
      // representation inside this one.
      builder.append(this._PartitionKey.toString());
    }
    
    if (hasLoginRequest()) {
      builder.append(" LoginRequest = ");
      builder.append(this._LoginRequest.toString());
    }
    
    if (hasUserVerification()) {
      builder.append(" UserVerification = ");
      builder.append(this._UserVerification.toString());
    }
    
    if (hasSecuritySubscription()) {
      builder.append(" SecuritySubscription = ");
      builder.append(this._SecuritySubscription.toString());
    }
    
    if (hasStatisticsSubscription()) {
      builder.append(" StatisticsSubscription = ");
      builder.append(this._StatisticsSubscription.toString());
    }
    
    if (hasUserSettings()) {
      builder.append(" UserSettings = ");
      builder.append(this._UserSettings.toString());
    }
    
    if (hasUserAccounts()) {
      builder.append(" UserAccounts = ");
      builder.append(this._UserAccounts.toString());
    }
    
    if (hasOrder()) {
      builder.append(" Order = ");
      builder.append(this._Order.toString());
    }
    
    if (hasBroadStreamingSubscribe()) {
      builder.append(" BroadStreamingSubscribe = ");
      builder.append(this._BroadStreamingSubscribe.toString());
    }
    
    if (hasBroadStreamingUnsubscribe()) {
      builder.append(" BroadStreamingUnsubscribe = ");
      builder.append(this._BroadStreamingUnsubscribe.toString());
    }
    
    if (hasQueryUserDatabaseInstance()) {
      builder.append(" QueryUserDatabaseInstance = ");
      builder.append(this._QueryUserDatabaseInstance.toString());
    }
    
    if (hasAlterUserDatabase()) {
      builder.append(" AlterUserDatabase = ");
      builder.append(this._AlterUserDatabase.toString());
    }
    
    if (hasQuerySecurityTradingSettings()) {
      builder.append(" QuerySecurityTradingSettings = ");
      builder.append(this._QuerySecurityTradingSettings.toString());
    }
    
    if (hasQueryUserDatabaseInstanceByString()) {
      builder.append(" QueryUserDatabaseInstanceByString = ");
      builder.append(this._QueryUserDatabaseInstanceByString.toString());
    }
    
    if (hasQuerySecurityCollection()) {
      builder.append(" QuerySecurityCollection = ");
      builder.append(this._QuerySecurityCollection.toString());
    }
    
    if (hasQueryAccountOperations()) {
      builder.append(" QueryAccountOperations = ");
      builder.append(this._QueryAccountOperations.toString());
    }
    
    if (hasQueryUserDatabaseCollection()) {
      builder.append(" QueryUserDatabaseCollection = ");
      builder.append(this._QueryUserDatabaseCollection.toString());
    }
    
    if (hasHistoricalPrices()) {
      builder.append(" HistoricalPrices = ");
      builder.append(this._HistoricalPrices.toString());
    }
    
    if (hasQueryTradingSessionCollection()) {
      builder.append(" QueryTradingSessionCollection = ");
      builder.append(this._QueryTradingSessionCollection.toString());
    }
    
    if (hasAlterServerWorkMode()) {
      builder.append(" AlterServerWorkMode = ");
      builder.append(this._AlterServerWorkMode.toString());
    }
    
    if (hasQueryAccountLog()) {
      builder.append(" QueryAccountLog = ");
      builder.append(this._QueryAccountLog.toString());
    }
    
    if (hasTimeOffset()) {
      builder.append(" TimeOffset = ");
      builder.append(this._TimeOffset.toString());
    }
    
    if (hasConnectionRequest()) {
      builder.append(" ConnectionRequest = ");
      builder.append(this._ConnectionRequest.toString());
    }
    
    if (hasBroadStreamingNextPackage()) {
      builder.append(" BroadStreamingNextPackage = ");
      builder.append(this._BroadStreamingNextPackage.toString());
    }
    
    if (hasUserDetails()) {
      builder.append(" UserDetails = ");
      builder.append(this._UserDetails.toString());
    }
    
    if (hasDealerVerification()) {
      builder.append(" DealerVerification = ");
      builder.append(this._DealerVerification.toString());
    }
    
    if (hasDealToModify()) {
      builder.append(" DealToModify = ");
      builder.append(this._DealToModify.toString());
    }
    
    if (hasDealerId()) {
      builder.append(" DealerId = ");
      builder.append(this._DealerId.toString());
    }
    
    builder.append(" }");
    
    return builder.toString();
  }
  
  public lansaren.tradingserver.protocol.external.ClientToServerMessage duplicate() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // The copy comes from this message's pool when there is one, so it must later be released the
    // same way; an unpooled message yields a plain new instance.
    lansaren.tradingserver.protocol.external.ClientToServerMessage copy = __Creator != null ? __Creator.checkOutClientToServerMessage() : new lansaren.tradingserver.protocol.external.ClientToServerMessage();
    // copyTo sets or clears each of the thirty-one presence bits on the copy, so it ends with the
    // same mask as this message.
    copyTo(copy);
    return copy;
  }
  
  @Override
  public void appendTo(GFLogEntry builder) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Writes the same layout as toString straight into a GFLogEntry, without building a String
    // first.
    builder.append("{");
    
    if (hasMessageType()) {
      builder.append(" MessageType = ");
      builder.append(this._MessageType);
    }
    
    if (hasClientRequestId()) {
      builder.append(" ClientRequestId = ");
      builder.append(this._ClientRequestId);
    }
    
    if (hasRequestSubmitTimestamp()) {
      builder.append(" RequestSubmitTimestamp = ");
      builder.append(this._RequestSubmitTimestamp);
    }
    
    if (hasPartitionKey()) {
      builder.append(" PartitionKey = ");
      // Children are appended as objects rather than through toString; the log entry decides how
      // to render them.
      builder.append(this._PartitionKey);
    }
    
    if (hasLoginRequest()) {
      builder.append(" LoginRequest = ");
      builder.append(this._LoginRequest);
    }
    
    if (hasUserVerification()) {
      builder.append(" UserVerification = ");
      builder.append(this._UserVerification);
    }
    
    if (hasSecuritySubscription()) {
      builder.append(" SecuritySubscription = ");
      builder.append(this._SecuritySubscription);
    }
    
    if (hasStatisticsSubscription()) {
      builder.append(" StatisticsSubscription = ");
      builder.append(this._StatisticsSubscription);
    }
    
    if (hasUserSettings()) {
      builder.append(" UserSettings = ");
      builder.append(this._UserSettings);
    }
    
    if (hasUserAccounts()) {
      builder.append(" UserAccounts = ");
      builder.append(this._UserAccounts);
    }
    
    if (hasOrder()) {
      builder.append(" Order = ");
      builder.append(this._Order);
    }
    
    if (hasBroadStreamingSubscribe()) {
      builder.append(" BroadStreamingSubscribe = ");
      builder.append(this._BroadStreamingSubscribe);
    }
    
    if (hasBroadStreamingUnsubscribe()) {
      builder.append(" BroadStreamingUnsubscribe = ");
      builder.append(this._BroadStreamingUnsubscribe);
    }
    
    if (hasQueryUserDatabaseInstance()) {
      builder.append(" QueryUserDatabaseInstance = ");
      builder.append(this._QueryUserDatabaseInstance);
    }
    
    if (hasAlterUserDatabase()) {
      builder.append(" AlterUserDatabase = ");
      builder.append(this._AlterUserDatabase);
    }
    
    if (hasQuerySecurityTradingSettings()) {
      builder.append(" QuerySecurityTradingSettings = ");
      builder.append(this._QuerySecurityTradingSettings);
    }
    
    if (hasQueryUserDatabaseInstanceByString()) {
      builder.append(" QueryUserDatabaseInstanceByString = ");
      builder.append(this._QueryUserDatabaseInstanceByString);
    }
    
    if (hasQuerySecurityCollection()) {
      builder.append(" QuerySecurityCollection = ");
      builder.append(this._QuerySecurityCollection);
    }
    
    if (hasQueryAccountOperations()) {
      builder.append(" QueryAccountOperations = ");
      builder.append(this._QueryAccountOperations);
    }
    
    if (hasQueryUserDatabaseCollection()) {
      builder.append(" QueryUserDatabaseCollection = ");
      builder.append(this._QueryUserDatabaseCollection);
    }
    
    if (hasHistoricalPrices()) {
      builder.append(" HistoricalPrices = ");
      builder.append(this._HistoricalPrices);
    }
    
    if (hasQueryTradingSessionCollection()) {
      builder.append(" QueryTradingSessionCollection = ");
      builder.append(this._QueryTradingSessionCollection);
    }
    
    if (hasAlterServerWorkMode()) {
      builder.append(" AlterServerWorkMode = ");
      builder.append(this._AlterServerWorkMode);
    }
    
    if (hasQueryAccountLog()) {
      builder.append(" QueryAccountLog = ");
      builder.append(this._QueryAccountLog);
    }
    
    if (hasTimeOffset()) {
      builder.append(" TimeOffset = ");
      builder.append(this._TimeOffset);
    }
    
    if (hasConnectionRequest()) {
      builder.append(" ConnectionRequest = ");
      builder.append(this._ConnectionRequest);
    }
    
    if (hasBroadStreamingNextPackage()) {
      builder.append(" BroadStreamingNextPackage = ");
      builder.append(this._BroadStreamingNextPackage);
    }
    
    if (hasUserDetails()) {
      builder.append(" UserDetails = ");
      builder.append(this._UserDetails);
    }
    
    if (hasDealerVerification()) {
      builder.append(" DealerVerification = ");
      builder.append(this._DealerVerification);
    }
    
    if (hasDealToModify()) {
      builder.append(" DealToModify = ");
      builder.append(this._DealToModify);
    }
    
    if (hasDealerId()) {
      builder.append(" DealerId = ");
      builder.append(this._DealerId);
    }
    
    builder.append(" }");
  }
  
  /**
   * Presence bits, one per field in declaration order: bit 0 is MessageType and bit 30 is
   * DealerId. Bits 0–2 must be set before encoding; the rest mark optional children. Zero means an
   * empty message.
   */
  private long bitMask0;
  
  /**
   * <pre>
   * Discriminator. Contains type of message
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.ClientToServerMessage.Type _MessageType;
  
  /**
   * Required value guarded by bit 1; it keeps its number through clearClientRequestId and clear.
   */
  private long _ClientRequestId;
  
  /**
   * Required value guarded by bit 2 and written under tag 24; like the request id, it outlives
   * clear.
   */
  private long _RequestSubmitTimestamp;
  
  /**
   * <pre>
   * Key of the partition the request is routed to
   * </pre>
   */
  private lansaren.tradingserver.protocol.common.UUID _PartitionKey;
  
  /**
   * <pre>
   * On including a login request this will be populated
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.LoginRequestMessage _LoginRequest;
  
  /**
   * <pre>
   * Field set accordingly to MessageType. 
   * Contains request message if message type is USER_VERIFICATION_REQUEST
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.UserVerificationRequest _UserVerification;
  
  /**
   * <pre>
   * Contains request message if message type is SECURITY_SUBSCRIPTION_REQUEST
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.SecuritySubscriptionRequest _SecuritySubscription;
  
  /**
   * <pre>
   * Contains request message if message type is STATISTICS_SUBSCRIPTION_REQUEST
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.StatisticsSubscriptionRequest _StatisticsSubscription;
  
  /**
   * <pre>
   * Contains request message if message type is USER_SETTINGS_REQUEST
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.UserSettingsRequest _UserSettings;
  
  /**
   * <pre>
   * Contains request message if message type is USER_ACCOUNTS_REQUEST
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.UserAccountListRequest _UserAccounts;
  
  /**
   * <pre>
   * Order of the request
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.OrderMessage _Order;
  
  /**
   * <pre>
   * Contains request message if message type is BROAD_STREAMING_SUBSCRIBE_REQUEST
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.BroadStreamingSubscribeRequest _BroadStreamingSubscribe;
  
  /**
   * <pre>
   * Contains request message if message type is BROAD_STREAMING_UNSUBSCRIBE_REQUEST
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.BroadStreamingUnsubscribeRequest _BroadStreamingUnsubscribe;
  
  /**
   * <pre>
   * Users request
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.QueryUserDatabaseInstanceRequest _QueryUserDatabaseInstance;
  
  /**
   * <pre>
   * User database alteration request
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.AlterUserDatabaseRequest _AlterUserDatabase;
  
  /**
   * <pre>
   * Security trading settings request
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.QuerySecurityTradingSettingsRequest _QuerySecurityTradingSettings;
  
  /**
   * <pre>
   * Users request by string
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.QueryUserDatabaseInstanceByStringRequest _QueryUserDatabaseInstanceByString;
  
  /**
   * <pre>
   * Security metadata request
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.QuerySecurityCollectionRequest _QuerySecurityCollection;
  
  /**
   * <pre>
   * Account operations request
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.QueryAccountOperationsRequest _QueryAccountOperations;
  
  /**
   * <pre>
   * User collection query
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.QueryUserDatabaseCollectionRequest _QueryUserDatabaseCollection;
  
  /**
   * <pre>
   * Historical prices query
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.HistoricalPricesRequest _HistoricalPrices;
  
  /**
   * <pre>
   * Trading sessions query
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.QueryTradingSessionCollectionRequest _QueryTradingSessionCollection;
  
  /**
   * <pre>
   * Field set accordingly to MessageType. 
   * Contains request message if message type is ALTER_SERVER_WORK_MODE
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.ServerWorkModeMessage _AlterServerWorkMode;
  
  /**
   * <pre>
   * Used to request account log
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.QueryAccountLogRequest _QueryAccountLog;
  
  /**
   * <pre>
   * Message containing time offset information
   *
   * Field set accordingly to MessageType. 
   * Contains request message if message type is TIME_OFFSET_REQUEST
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.TimeOffsetMessage _TimeOffset;
  
  /**
   * <pre>
   * Contains request message if message type is CONNECTION_REQUEST
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.ConnectionRequestMessage _ConnectionRequest;
  
  /**
   * <pre>
   * Contains request message if message type is BROAD_STREAMING_NEXT_PACKAGE_REQUEST
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.BroadStreamingNextPackageRequest _BroadStreamingNextPackage;
  
  /**
   * <pre>
   * Contains request message if message type is USER_DETAILS_REQUEST
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.UserDetailsRequest _UserDetails;
  
  /**
   * <pre>
   * Contains request message if message type is DEALER_VERIFICATION_REQUEST
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.DealerVerificationRequest _DealerVerification;
  
  /**
   * <pre>
   * Deal to modify
   * </pre>
   */
  private lansaren.tradingserver.protocol.external.DealMessage _DealToModify;
  
  /**
   * Guarded by bit 30; like _PartitionKey, it holds a UUID obtained through checkOutUUID when
   * pooled.
   */
  private lansaren.tradingserver.protocol.common.UUID _DealerId;
  
  /**
   * Pool that supplies and takes back this message's children and its duplicates. When it is null,
   * children are created with new and destroy only drops references. A non-null pool also arms the
   * use-after-free assertions.
   */
  protected ExternalProtocol.Pool __Creator;
  
}
