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

public class ServerToClientMessage extends PoolableObject implements ProtocolMessage, Loggable
{
	private long __BitMask0;
	protected ExternalProtocol.Pool __Creator;

	public enum Type
	{
		CONNECTION_RESPONSE(1),
		USER_VERIFICATION_RESPONSE(2),
		SECURITY_SUBSCRIPTION_RESPONSE(3),
		STATISTICS_SUBSCRIPTION_RESPONSE(4),
		USER_ACCOUNTS_RESPONSE(5),
		USER_SETTINGS_RESPONSE(6),
		STREAM_DATA_UPDATE(7),
		ORDER_RESPONSE(8),
		BROAD_STREAMING_RESPONSE(9),
		USER_DATABASE_INSTANCE_RESPONSE(10),
		USER_DATABASE_COLLECTION_RESPONSE(11),
		BROAD_STREAMING_UPDATE(13),
		ALTER_USER_DATABASE_RESPONSE(14),
		SERVER_WORK_MODE_CHANGED(15),
		ACCOUNT_OPERATIONS_RESPONSE(16),
		HEART_BEAT(17),
		INCORRECT_DESTINATION(18),
		PRICES_RESPONSE(19),
		ACCOUNT_LOG_RESPONSE(20),
		ALTER_SERVER_WORK_MODE_RESPONSE(21),
		INVALIDATE_USER_STATES(22),
		TIME_OFFSET_RESPONSE(23),
		LOGIN_RESPONSE(24),
		QUERY_SERVER_WORK_MODE_RESPONSE(25),
		MESSAGE_LOSS(26),
		TRADE_OUT(27),
		USER_DETAILS_RESPONSE(28),
		DEALER_VERIFICATION_RESPONSE(29),
		MODIFY_DEAL_RESPONSE(30);

		private final int value;
		Type(int value) { this.value = value; }
		public int getNumber() { return value; }

		public static Type valueOf(int value)
		{
			switch (value)
			{
				case 1: return CONNECTION_RESPONSE;
				case 2: return USER_VERIFICATION_RESPONSE;
				case 3: return SECURITY_SUBSCRIPTION_RESPONSE;
				case 4: return STATISTICS_SUBSCRIPTION_RESPONSE;
				case 5: return USER_ACCOUNTS_RESPONSE;
				case 6: return USER_SETTINGS_RESPONSE;
				case 7: return STREAM_DATA_UPDATE;
				case 8: return ORDER_RESPONSE;
				case 9: return BROAD_STREAMING_RESPONSE;
				case 10: return USER_DATABASE_INSTANCE_RESPONSE;
				case 11: return USER_DATABASE_COLLECTION_RESPONSE;
				case 13: return BROAD_STREAMING_UPDATE;
				case 14: return ALTER_USER_DATABASE_RESPONSE;
				case 15: return SERVER_WORK_MODE_CHANGED;
				case 16: return ACCOUNT_OPERATIONS_RESPONSE;
				case 17: return HEART_BEAT;
				case 18: return INCORRECT_DESTINATION;
				case 19: return PRICES_RESPONSE;
				case 20: return ACCOUNT_LOG_RESPONSE;
				case 21: return ALTER_SERVER_WORK_MODE_RESPONSE;
				case 22: return INVALIDATE_USER_STATES;
				case 23: return TIME_OFFSET_RESPONSE;
				case 24: return LOGIN_RESPONSE;
				case 25: return QUERY_SERVER_WORK_MODE_RESPONSE;
				case 26: return MESSAGE_LOSS;
				case 27: return TRADE_OUT;
				case 28: return USER_DETAILS_RESPONSE;
				case 29: return DEALER_VERIFICATION_RESPONSE;
				case 30: return MODIFY_DEAL_RESPONSE;
				default: return null;
			}
		}
	}


	/**
	 * Determines if 'MessageType' has been set.
	 */
	public boolean hasMessageType()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 1L) == 1L);
	}

	/**
	 * Erases 'MessageType' from the set.
	 */
	public void clearMessageType()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~1L;
	}

	private Type _MessageType;

	/**
	 * Returns the value of 'MessageType'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public Type useMessageType()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 1L;
		return _MessageType;
	}

	/**
	 * Returns the value of 'MessageType'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public Type getMessageType()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _MessageType;
	}

	/**
	 * Change 'MessageType' to the specified value.
	 */
	public void setMessageType(Type value)
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		if (value == null)
			throw new IllegalArgumentException("Field 'MessageType' cannot be set to null.");

		__BitMask0 |= 1L;
		_MessageType = value;
	}

	/**
	 * Determines if 'ClientRequestId' has been set.
	 */
	public boolean hasClientRequestId()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 2L) == 2L);
	}

	/**
	 * Erases 'ClientRequestId' from the set.
	 */
	public void clearClientRequestId()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~2L;
	}

	private long _ClientRequestId;

	/**
	 * Returns the value of 'ClientRequestId'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public long useClientRequestId()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 2L;
		return _ClientRequestId;
	}

	/**
	 * Returns the value of 'ClientRequestId'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public long getClientRequestId()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _ClientRequestId;
	}

	/**
	 * Change 'ClientRequestId' to the specified value.
	 */
	public void setClientRequestId(long value)
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 2L;
		_ClientRequestId = value;
	}

	/**
	 * Determines if 'PartitionKey' has been set.
	 */
	public boolean hasPartitionKey()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 4L) == 4L);
	}

	/**
	 * Erases 'PartitionKey' from the set.
	 */
	public void clearPartitionKey()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~4L;
	}

	private UUID _PartitionKey;

	/**
	 * Returns the value of 'PartitionKey'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public UUID usePartitionKey()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 4L;
		if (_PartitionKey != null)
			_PartitionKey.clear();
		else
			_PartitionKey = (__Creator != null) ? (__Creator.checkOutUUID()) : (new UUID());

		return _PartitionKey;
	}

	/**
	 * Returns the value of 'PartitionKey'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public UUID getPartitionKey()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _PartitionKey;
	}

	/**
	 * Determines if 'LoginResponse' has been set.
	 */
	public boolean hasLoginResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 8L) == 8L);
	}

	/**
	 * Erases 'LoginResponse' from the set.
	 */
	public void clearLoginResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~8L;
	}

	private LoginResponseMessage _LoginResponse;

	/**
	 * Returns the value of 'LoginResponse'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public LoginResponseMessage useLoginResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 8L;
		if (_LoginResponse != null)
			_LoginResponse.clear();
		else
			_LoginResponse = (__Creator != null) ? (__Creator.checkOutLoginResponseMessage()) : (new LoginResponseMessage());

		return _LoginResponse;
	}

	/**
	 * Returns the value of 'LoginResponse'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public LoginResponseMessage getLoginResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _LoginResponse;
	}

	/**
	 * Determines if 'UserVerification' has been set.
	 */
	public boolean hasUserVerification()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x10L) == 0x10L);
	}

	/**
	 * Erases 'UserVerification' from the set.
	 */
	public void clearUserVerification()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x10L;
	}

	private UserVerificationResponse _UserVerification;

	/**
	 * Returns the value of 'UserVerification'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public UserVerificationResponse useUserVerification()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x10L;
		if (_UserVerification != null)
			_UserVerification.clear();
		else
			_UserVerification = (__Creator != null) ? (__Creator.checkOutUserVerificationResponse()) : (new UserVerificationResponse());

		return _UserVerification;
	}

	/**
	 * Returns the value of 'UserVerification'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public UserVerificationResponse getUserVerification()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _UserVerification;
	}

	/**
	 * Determines if 'SecuritySubscription' has been set.
	 */
	public boolean hasSecuritySubscription()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x20L) == 0x20L);
	}

	/**
	 * Erases 'SecuritySubscription' from the set.
	 */
	public void clearSecuritySubscription()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x20L;
	}

	private SecuritySubscriptionResponse _SecuritySubscription;

	/**
	 * Returns the value of 'SecuritySubscription'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public SecuritySubscriptionResponse useSecuritySubscription()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x20L;
		if (_SecuritySubscription != null)
			_SecuritySubscription.clear();
		else
			_SecuritySubscription = (__Creator != null) ? (__Creator.checkOutSecuritySubscriptionResponse()) : (new SecuritySubscriptionResponse());

		return _SecuritySubscription;
	}

	/**
	 * Returns the value of 'SecuritySubscription'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public SecuritySubscriptionResponse getSecuritySubscription()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _SecuritySubscription;
	}

	/**
	 * Determines if 'StatisticsSubscription' has been set.
	 */
	public boolean hasStatisticsSubscription()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x40L) == 0x40L);
	}

	/**
	 * Erases 'StatisticsSubscription' from the set.
	 */
	public void clearStatisticsSubscription()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x40L;
	}

	private StatisticsSubscriptionResponse _StatisticsSubscription;

	/**
	 * Returns the value of 'StatisticsSubscription'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public StatisticsSubscriptionResponse useStatisticsSubscription()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x40L;
		if (_StatisticsSubscription != null)
			_StatisticsSubscription.clear();
		else
			_StatisticsSubscription = (__Creator != null) ? (__Creator.checkOutStatisticsSubscriptionResponse()) : (new StatisticsSubscriptionResponse());

		return _StatisticsSubscription;
	}

	/**
	 * Returns the value of 'StatisticsSubscription'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public StatisticsSubscriptionResponse getStatisticsSubscription()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _StatisticsSubscription;
	}

	/**
	 * Determines if 'UserSettings' has been set.
	 */
	public boolean hasUserSettings()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x80L) == 0x80L);
	}

	/**
	 * Erases 'UserSettings' from the set.
	 */
	public void clearUserSettings()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x80L;
	}

	private UserSettingsResponse _UserSettings;

	/**
	 * Returns the value of 'UserSettings'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public UserSettingsResponse useUserSettings()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x80L;
		if (_UserSettings != null)
			_UserSettings.clear();
		else
			_UserSettings = (__Creator != null) ? (__Creator.checkOutUserSettingsResponse()) : (new UserSettingsResponse());

		return _UserSettings;
	}

	/**
	 * Returns the value of 'UserSettings'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public UserSettingsResponse getUserSettings()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _UserSettings;
	}

	/**
	 * Determines if 'UserAccounts' has been set.
	 */
	public boolean hasUserAccounts()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x100L) == 0x100L);
	}

	/**
	 * Erases 'UserAccounts' from the set.
	 */
	public void clearUserAccounts()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x100L;
	}

	private UserAccountListResponse _UserAccounts;

	/**
	 * Returns the value of 'UserAccounts'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public UserAccountListResponse useUserAccounts()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x100L;
		if (_UserAccounts != null)
			_UserAccounts.clear();
		else
			_UserAccounts = (__Creator != null) ? (__Creator.checkOutUserAccountListResponse()) : (new UserAccountListResponse());

		return _UserAccounts;
	}

	/**
	 * Returns the value of 'UserAccounts'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public UserAccountListResponse getUserAccounts()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _UserAccounts;
	}

	/**
	 * Determines if 'PerformanceStatistics' has been set.
	 */
	public boolean hasPerformanceStatistics()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return (_PerformanceStatisticsCount > 0);
	}

	/**
	 * Erases 'PerformanceStatistics' from the set.
	 */
	public void clearPerformanceStatistics()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		for (int i = 0; i < _PerformanceStatisticsCount; ++i)
		{
			if (_PerformanceStatisticsData[i] != null)
				_PerformanceStatisticsData[i].clear();
		}

		_PerformanceStatisticsCount = 0;
	}

	/**
	 * Returns the number of 'PerformanceStatistics' elements.
	 */
	public int getPerformanceStatisticsCount()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _PerformanceStatisticsCount;
	}

	/**
	 * Resizes '_PerformanceStatisticsData' to the specified count.
	 */
	public void setPerformanceStatisticsCount(int count)
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		if (_PerformanceStatisticsData.length < count)
			_PerformanceStatisticsData = Arrays.copyOf(_PerformanceStatisticsData, 1 + 16 * ((count - 1) >> 3));

		_PerformanceStatisticsCount = count;
	}

	private PerformanceStatisticsMessage[] _PerformanceStatisticsData = new PerformanceStatisticsMessage[16];
	private int _PerformanceStatisticsCount;

	/**
	 * Returns an element of '_PerformanceStatisticsData' with given index.
	 */
	public PerformanceStatisticsMessage getPerformanceStatistics(int index)
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		if (index >= _PerformanceStatisticsCount)
			throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");

		if (_PerformanceStatisticsData[index] == null)
			_PerformanceStatisticsData[index] = (__Creator != null) ? (__Creator.checkOutPerformanceStatisticsMessage()) : (new PerformanceStatisticsMessage());

		return _PerformanceStatisticsData[index];
	}

	/**
	 * Determines if 'PriceData' has been set.
	 */
	public boolean hasPriceData()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x400L) == 0x400L);
	}

	/**
	 * Erases 'PriceData' from the set.
	 */
	public void clearPriceData()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x400L;
	}

	private L1SnapshotMessage _PriceData;

	/**
	 * Returns the value of 'PriceData'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public L1SnapshotMessage usePriceData()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x400L;
		if (_PriceData != null)
			_PriceData.clear();
		else
			_PriceData = (__Creator != null) ? (__Creator.checkOutL1SnapshotMessage()) : (new L1SnapshotMessage());

		return _PriceData;
	}

	/**
	 * Returns the value of 'PriceData'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public L1SnapshotMessage getPriceData()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _PriceData;
	}

	/**
	 * Determines if 'OrderResponse' has been set.
	 */
	public boolean hasOrderResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x800L) == 0x800L);
	}

	/**
	 * Erases 'OrderResponse' from the set.
	 */
	public void clearOrderResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x800L;
	}

	private OrderResponseMessage _OrderResponse;

	/**
	 * Returns the value of 'OrderResponse'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public OrderResponseMessage useOrderResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x800L;
		if (_OrderResponse != null)
			_OrderResponse.clear();
		else
			_OrderResponse = (__Creator != null) ? (__Creator.checkOutOrderResponseMessage()) : (new OrderResponseMessage());

		return _OrderResponse;
	}

	/**
	 * Returns the value of 'OrderResponse'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public OrderResponseMessage getOrderResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _OrderResponse;
	}

	/**
	 * Determines if 'BroadStreamingSubscription' has been set.
	 */
	public boolean hasBroadStreamingSubscription()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x1000L) == 0x1000L);
	}

	/**
	 * Erases 'BroadStreamingSubscription' from the set.
	 */
	public void clearBroadStreamingSubscription()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x1000L;
	}

	private BroadStreamingSubscriptionResponse _BroadStreamingSubscription;

	/**
	 * Returns the value of 'BroadStreamingSubscription'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public BroadStreamingSubscriptionResponse useBroadStreamingSubscription()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x1000L;
		if (_BroadStreamingSubscription != null)
			_BroadStreamingSubscription.clear();
		else
			_BroadStreamingSubscription = (__Creator != null) ? (__Creator.checkOutBroadStreamingSubscriptionResponse()) : (new BroadStreamingSubscriptionResponse());

		return _BroadStreamingSubscription;
	}

	/**
	 * Returns the value of 'BroadStreamingSubscription'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public BroadStreamingSubscriptionResponse getBroadStreamingSubscription()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _BroadStreamingSubscription;
	}

	/**
	 * Determines if 'Order' has been set.
	 */
	public boolean hasOrder()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x2000L) == 0x2000L);
	}

	/**
	 * Erases 'Order' from the set.
	 */
	public void clearOrder()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x2000L;
	}

	private OrderMessage _Order;

	/**
	 * Returns the value of 'Order'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public OrderMessage useOrder()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x2000L;
		if (_Order != null)
			_Order.clear();
		else
			_Order = (__Creator != null) ? (__Creator.checkOutOrderMessage()) : (new OrderMessage());

		return _Order;
	}

	/**
	 * Returns the value of 'Order'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public OrderMessage getOrder()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _Order;
	}

	/**
	 * Determines if 'UserDatabaseInstance' has been set.
	 */
	public boolean hasUserDatabaseInstance()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x4000L) == 0x4000L);
	}

	/**
	 * Erases 'UserDatabaseInstance' from the set.
	 */
	public void clearUserDatabaseInstance()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x4000L;
	}

	private UserDatabaseInstanceResponse _UserDatabaseInstance;

	/**
	 * Returns the value of 'UserDatabaseInstance'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public UserDatabaseInstanceResponse useUserDatabaseInstance()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x4000L;
		if (_UserDatabaseInstance != null)
			_UserDatabaseInstance.clear();
		else
			_UserDatabaseInstance = (__Creator != null) ? (__Creator.checkOutUserDatabaseInstanceResponse()) : (new UserDatabaseInstanceResponse());

		return _UserDatabaseInstance;
	}

	/**
	 * Returns the value of 'UserDatabaseInstance'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public UserDatabaseInstanceResponse getUserDatabaseInstance()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _UserDatabaseInstance;
	}

	/**
	 * Determines if 'UserDatabaseCollection' has been set.
	 */
	public boolean hasUserDatabaseCollection()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x8000L) == 0x8000L);
	}

	/**
	 * Erases 'UserDatabaseCollection' from the set.
	 */
	public void clearUserDatabaseCollection()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x8000L;
	}

	private UserDatabaseCollectionResponse _UserDatabaseCollection;

	/**
	 * Returns the value of 'UserDatabaseCollection'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public UserDatabaseCollectionResponse useUserDatabaseCollection()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x8000L;
		if (_UserDatabaseCollection != null)
			_UserDatabaseCollection.clear();
		else
			_UserDatabaseCollection = (__Creator != null) ? (__Creator.checkOutUserDatabaseCollectionResponse()) : (new UserDatabaseCollectionResponse());

		return _UserDatabaseCollection;
	}

	/**
	 * Returns the value of 'UserDatabaseCollection'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public UserDatabaseCollectionResponse getUserDatabaseCollection()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _UserDatabaseCollection;
	}

	/**
	 * Determines if 'AlterUserDatabase' has been set.
	 */
	public boolean hasAlterUserDatabase()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x10000L) == 0x10000L);
	}

	/**
	 * Erases 'AlterUserDatabase' from the set.
	 */
	public void clearAlterUserDatabase()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x10000L;
	}

	private AlterUserDatabaseResponse _AlterUserDatabase;

	/**
	 * Returns the value of 'AlterUserDatabase'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public AlterUserDatabaseResponse useAlterUserDatabase()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x10000L;
		if (_AlterUserDatabase != null)
			_AlterUserDatabase.clear();
		else
			_AlterUserDatabase = (__Creator != null) ? (__Creator.checkOutAlterUserDatabaseResponse()) : (new AlterUserDatabaseResponse());

		return _AlterUserDatabase;
	}

	/**
	 * Returns the value of 'AlterUserDatabase'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public AlterUserDatabaseResponse getAlterUserDatabase()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _AlterUserDatabase;
	}

	/**
	 * Determines if 'ServerWorkModeChanged' has been set.
	 */
	public boolean hasServerWorkModeChanged()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x20000L) == 0x20000L);
	}

	/**
	 * Erases 'ServerWorkModeChanged' from the set.
	 */
	public void clearServerWorkModeChanged()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x20000L;
	}

	private ServerWorkModeMessage _ServerWorkModeChanged;

	/**
	 * Returns the value of 'ServerWorkModeChanged'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public ServerWorkModeMessage useServerWorkModeChanged()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x20000L;
		if (_ServerWorkModeChanged != null)
			_ServerWorkModeChanged.clear();
		else
			_ServerWorkModeChanged = (__Creator != null) ? (__Creator.checkOutServerWorkModeMessage()) : (new ServerWorkModeMessage());

		return _ServerWorkModeChanged;
	}

	/**
	 * Returns the value of 'ServerWorkModeChanged'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public ServerWorkModeMessage getServerWorkModeChanged()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _ServerWorkModeChanged;
	}

	/**
	 * Determines if 'AccountOperations' has been set.
	 */
	public boolean hasAccountOperations()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x40000L) == 0x40000L);
	}

	/**
	 * Erases 'AccountOperations' from the set.
	 */
	public void clearAccountOperations()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x40000L;
	}

	private AccountOperationsResponse _AccountOperations;

	/**
	 * Returns the value of 'AccountOperations'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public AccountOperationsResponse useAccountOperations()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x40000L;
		if (_AccountOperations != null)
			_AccountOperations.clear();
		else
			_AccountOperations = (__Creator != null) ? (__Creator.checkOutAccountOperationsResponse()) : (new AccountOperationsResponse());

		return _AccountOperations;
	}

	/**
	 * Returns the value of 'AccountOperations'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public AccountOperationsResponse getAccountOperations()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _AccountOperations;
	}

	/**
	 * Determines if 'HistoricalPrice' has been set.
	 */
	public boolean hasHistoricalPrice()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x80000L) == 0x80000L);
	}

	/**
	 * Erases 'HistoricalPrice' from the set.
	 */
	public void clearHistoricalPrice()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x80000L;
	}

	private HistoricalPricesResponse _HistoricalPrice;

	/**
	 * Returns the value of 'HistoricalPrice'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public HistoricalPricesResponse useHistoricalPrice()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x80000L;
		if (_HistoricalPrice != null)
			_HistoricalPrice.clear();
		else
			_HistoricalPrice = (__Creator != null) ? (__Creator.checkOutHistoricalPricesResponse()) : (new HistoricalPricesResponse());

		return _HistoricalPrice;
	}

	/**
	 * Returns the value of 'HistoricalPrice'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public HistoricalPricesResponse getHistoricalPrice()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _HistoricalPrice;
	}

	/**
	 * Determines if 'BroadStreamingUpdate' has been set.
	 */
	public boolean hasBroadStreamingUpdate()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x100000L) == 0x100000L);
	}

	/**
	 * Erases 'BroadStreamingUpdate' from the set.
	 */
	public void clearBroadStreamingUpdate()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x100000L;
	}

	private BroadStreamingUpdateMessage _BroadStreamingUpdate;

	/**
	 * Returns the value of 'BroadStreamingUpdate'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public BroadStreamingUpdateMessage useBroadStreamingUpdate()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x100000L;
		if (_BroadStreamingUpdate != null)
			_BroadStreamingUpdate.clear();
		else
			_BroadStreamingUpdate = (__Creator != null) ? (__Creator.checkOutBroadStreamingUpdateMessage()) : (new BroadStreamingUpdateMessage());

		return _BroadStreamingUpdate;
	}

	/**
	 * Returns the value of 'BroadStreamingUpdate'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public BroadStreamingUpdateMessage getBroadStreamingUpdate()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _BroadStreamingUpdate;
	}

	/**
	 * Determines if 'AccountLog' has been set.
	 */
	public boolean hasAccountLog()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x200000L) == 0x200000L);
	}

	/**
	 * Erases 'AccountLog' from the set.
	 */
	public void clearAccountLog()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x200000L;
	}

	private AccountLogResponse _AccountLog;

	/**
	 * Returns the value of 'AccountLog'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public AccountLogResponse useAccountLog()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x200000L;
		if (_AccountLog != null)
			_AccountLog.clear();
		else
			_AccountLog = (__Creator != null) ? (__Creator.checkOutAccountLogResponse()) : (new AccountLogResponse());

		return _AccountLog;
	}

	/**
	 * Returns the value of 'AccountLog'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public AccountLogResponse getAccountLog()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _AccountLog;
	}

	/**
	 * Determines if 'AlterServerWorkMode' has been set.
	 */
	public boolean hasAlterServerWorkMode()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x400000L) == 0x400000L);
	}

	/**
	 * Erases 'AlterServerWorkMode' from the set.
	 */
	public void clearAlterServerWorkMode()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x400000L;
	}

	private ServerWorkModeResponse _AlterServerWorkMode;

	/**
	 * Returns the value of 'AlterServerWorkMode'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public ServerWorkModeResponse useAlterServerWorkMode()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x400000L;
		if (_AlterServerWorkMode != null)
			_AlterServerWorkMode.clear();
		else
			_AlterServerWorkMode = (__Creator != null) ? (__Creator.checkOutServerWorkModeResponse()) : (new ServerWorkModeResponse());

		return _AlterServerWorkMode;
	}

	/**
	 * Returns the value of 'AlterServerWorkMode'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public ServerWorkModeResponse getAlterServerWorkMode()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _AlterServerWorkMode;
	}

	/**
	 * Determines if 'InvalidateStates' has been set.
	 */
	public boolean hasInvalidateStates()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x800000L) == 0x800000L);
	}

	/**
	 * Erases 'InvalidateStates' from the set.
	 */
	public void clearInvalidateStates()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x800000L;
	}

	private InvalidateUserStates _InvalidateStates;

	/**
	 * Returns the value of 'InvalidateStates'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public InvalidateUserStates useInvalidateStates()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x800000L;
		if (_InvalidateStates != null)
			_InvalidateStates.clear();
		else
			_InvalidateStates = (__Creator != null) ? (__Creator.checkOutInvalidateUserStates()) : (new InvalidateUserStates());

		return _InvalidateStates;
	}

	/**
	 * Returns the value of 'InvalidateStates'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public InvalidateUserStates getInvalidateStates()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _InvalidateStates;
	}

	/**
	 * Determines if 'TimeOffset' has been set.
	 */
	public boolean hasTimeOffset()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x1000000L) == 0x1000000L);
	}

	/**
	 * Erases 'TimeOffset' from the set.
	 */
	public void clearTimeOffset()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x1000000L;
	}

	private TimeOffsetMessage _TimeOffset;

	/**
	 * Returns the value of 'TimeOffset'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public TimeOffsetMessage useTimeOffset()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x1000000L;
		if (_TimeOffset != null)
			_TimeOffset.clear();
		else
			_TimeOffset = (__Creator != null) ? (__Creator.checkOutTimeOffsetMessage()) : (new TimeOffsetMessage());

		return _TimeOffset;
	}

	/**
	 * Returns the value of 'TimeOffset'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public TimeOffsetMessage getTimeOffset()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _TimeOffset;
	}

	/**
	 * Determines if 'QueryServerWorkMode' has been set.
	 */
	public boolean hasQueryServerWorkMode()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x2000000L) == 0x2000000L);
	}

	/**
	 * Erases 'QueryServerWorkMode' from the set.
	 */
	public void clearQueryServerWorkMode()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x2000000L;
	}

	private ServerWorkModeResponse _QueryServerWorkMode;

	/**
	 * Returns the value of 'QueryServerWorkMode'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public ServerWorkModeResponse useQueryServerWorkMode()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x2000000L;
		if (_QueryServerWorkMode != null)
			_QueryServerWorkMode.clear();
		else
			_QueryServerWorkMode = (__Creator != null) ? (__Creator.checkOutServerWorkModeResponse()) : (new ServerWorkModeResponse());

		return _QueryServerWorkMode;
	}

	/**
	 * Returns the value of 'QueryServerWorkMode'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public ServerWorkModeResponse getQueryServerWorkMode()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _QueryServerWorkMode;
	}

	/**
	 * Determines if 'ConnectionResponse' has been set.
	 */
	public boolean hasConnectionResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x4000000L) == 0x4000000L);
	}

	/**
	 * Erases 'ConnectionResponse' from the set.
	 */
	public void clearConnectionResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x4000000L;
	}

	private ConnectionResponseMessage _ConnectionResponse;

	/**
	 * Returns the value of 'ConnectionResponse'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public ConnectionResponseMessage useConnectionResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x4000000L;
		if (_ConnectionResponse != null)
			_ConnectionResponse.clear();
		else
			_ConnectionResponse = (__Creator != null) ? (__Creator.checkOutConnectionResponseMessage()) : (new ConnectionResponseMessage());

		return _ConnectionResponse;
	}

	/**
	 * Returns the value of 'ConnectionResponse'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public ConnectionResponseMessage getConnectionResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _ConnectionResponse;
	}

	/**
	 * Determines if 'TradeOut' has been set.
	 */
	public boolean hasTradeOut()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x8000000L) == 0x8000000L);
	}

	/**
	 * Erases 'TradeOut' from the set.
	 */
	public void clearTradeOut()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x8000000L;
	}

	private TradeOutMessage _TradeOut;

	/**
	 * Returns the value of 'TradeOut'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public TradeOutMessage useTradeOut()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x8000000L;
		if (_TradeOut != null)
			_TradeOut.clear();
		else
			_TradeOut = (__Creator != null) ? (__Creator.checkOutTradeOutMessage()) : (new TradeOutMessage());

		return _TradeOut;
	}

	/**
	 * Returns the value of 'TradeOut'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public TradeOutMessage getTradeOut()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _TradeOut;
	}

	/**
	 * Determines if 'UserDetails' has been set.
	 */
	public boolean hasUserDetails()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x10000000L) == 0x10000000L);
	}

	/**
	 * Erases 'UserDetails' from the set.
	 */
	public void clearUserDetails()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x10000000L;
	}

	private UserDetailsResponse _UserDetails;

	/**
	 * Returns the value of 'UserDetails'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public UserDetailsResponse useUserDetails()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x10000000L;
		if (_UserDetails != null)
			_UserDetails.clear();
		else
			_UserDetails = (__Creator != null) ? (__Creator.checkOutUserDetailsResponse()) : (new UserDetailsResponse());

		return _UserDetails;
	}

	/**
	 * Returns the value of 'UserDetails'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public UserDetailsResponse getUserDetails()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _UserDetails;
	}

	/**
	 * Determines if 'DealerVerificationResponse' has been set.
	 */
	public boolean hasDealerVerificationResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x20000000L) == 0x20000000L);
	}

	/**
	 * Erases 'DealerVerificationResponse' from the set.
	 */
	public void clearDealerVerificationResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x20000000L;
	}

	private DealerVerificationResponse _DealerVerificationResponse;

	/**
	 * Returns the value of 'DealerVerificationResponse'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public DealerVerificationResponse useDealerVerificationResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x20000000L;
		if (_DealerVerificationResponse != null)
			_DealerVerificationResponse.clear();
		else
			_DealerVerificationResponse = (__Creator != null) ? (__Creator.checkOutDealerVerificationResponse()) : (new DealerVerificationResponse());

		return _DealerVerificationResponse;
	}

	/**
	 * Returns the value of 'DealerVerificationResponse'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public DealerVerificationResponse getDealerVerificationResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _DealerVerificationResponse;
	}

	/**
	 * Determines if 'DealResponse' has been set.
	 */
	public boolean hasDealResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x40000000L) == 0x40000000L);
	}

	/**
	 * Erases 'DealResponse' from the set.
	 */
	public void clearDealResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x40000000L;
	}

	private DealResponseMessage _DealResponse;

	/**
	 * Returns the value of 'DealResponse'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public DealResponseMessage useDealResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x40000000L;
		if (_DealResponse != null)
			_DealResponse.clear();
		else
			_DealResponse = (__Creator != null) ? (__Creator.checkOutDealResponseMessage()) : (new DealResponseMessage());

		return _DealResponse;
	}

	/**
	 * Returns the value of 'DealResponse'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public DealResponseMessage getDealResponse()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _DealResponse;
	}

	/**
	 * Determines if 'Deal' has been set.
	 */
	public boolean hasDeal()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return ((__BitMask0 & 0x80000000L) == 0x80000000L);
	}

	/**
	 * Erases 'Deal' from the set.
	 */
	public void clearDeal()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~0x80000000L;
	}

	private DealMessage _Deal;

	/**
	 * Returns the value of 'Deal'. If it has not been set, the default value for the user-defined type is returned.
	 * Ensures that it has been set.
	 */
	public DealMessage useDeal()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 0x80000000L;
		if (_Deal != null)
			_Deal.clear();
		else
			_Deal = (__Creator != null) ? (__Creator.checkOutDealMessage()) : (new DealMessage());

		return _Deal;
	}

	/**
	 * Returns the value of 'Deal'. If it has not been set, the default value for the user-defined type is returned.
	 */
	public DealMessage getDeal()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _Deal;
	}


	/**
	 * Returns the hash value of the object.
	 */
	@Override
	public int hashCode()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		int hash = 0;
		hash ^= (int)((__BitMask0 ^ (__BitMask0 >>> 32)));

		if (hasMessageType())
			hash ^= _MessageType.getNumber();

		if (hasClientRequestId())
			hash ^= (int)(_ClientRequestId ^ (_ClientRequestId >>> 32));

		if (hasPartitionKey())
			hash ^= _PartitionKey.hashCode();

		if (hasLoginResponse())
			hash ^= _LoginResponse.hashCode();

		if (hasUserVerification())
			hash ^= _UserVerification.hashCode();

		if (hasSecuritySubscription())
			hash ^= _SecuritySubscription.hashCode();

		if (hasStatisticsSubscription())
			hash ^= _StatisticsSubscription.hashCode();

		if (hasUserSettings())
			hash ^= _UserSettings.hashCode();

		if (hasUserAccounts())
			hash ^= _UserAccounts.hashCode();

		for (int i = 0; i < _PerformanceStatisticsCount; ++i)
			hash ^= _PerformanceStatisticsData[i].hashCode();

		if (hasPriceData())
			hash ^= _PriceData.hashCode();

		if (hasOrderResponse())
			hash ^= _OrderResponse.hashCode();

		if (hasBroadStreamingSubscription())
			hash ^= _BroadStreamingSubscription.hashCode();

		if (hasOrder())
			hash ^= _Order.hashCode();

		if (hasUserDatabaseInstance())
			hash ^= _UserDatabaseInstance.hashCode();

		if (hasUserDatabaseCollection())
			hash ^= _UserDatabaseCollection.hashCode();

		if (hasAlterUserDatabase())
			hash ^= _AlterUserDatabase.hashCode();

		if (hasServerWorkModeChanged())
			hash ^= _ServerWorkModeChanged.hashCode();

		if (hasAccountOperations())
			hash ^= _AccountOperations.hashCode();

		if (hasHistoricalPrice())
			hash ^= _HistoricalPrice.hashCode();

		if (hasBroadStreamingUpdate())
			hash ^= _BroadStreamingUpdate.hashCode();

		if (hasAccountLog())
			hash ^= _AccountLog.hashCode();

		if (hasAlterServerWorkMode())
			hash ^= _AlterServerWorkMode.hashCode();

		if (hasInvalidateStates())
			hash ^= _InvalidateStates.hashCode();

		if (hasTimeOffset())
			hash ^= _TimeOffset.hashCode();

		if (hasQueryServerWorkMode())
			hash ^= _QueryServerWorkMode.hashCode();

		if (hasConnectionResponse())
			hash ^= _ConnectionResponse.hashCode();

		if (hasTradeOut())
			hash ^= _TradeOut.hashCode();

		if (hasUserDetails())
			hash ^= _UserDetails.hashCode();

		if (hasDealerVerificationResponse())
			hash ^= _DealerVerificationResponse.hashCode();

		if (hasDealResponse())
			hash ^= _DealResponse.hashCode();

		if (hasDeal())
			hash ^= _Deal.hashCode();

		return hash;
	}

	/**
	 * Determines whether the specified object is equal to the current object.
	 */
	@Override
	public boolean equals(Object that)
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		if (that == null || !(that instanceof ServerToClientMessage))
			return false;

		return equals((ServerToClientMessage)that);
	}

	/**
	 * Determines whether the specified object is equal to the current object.
	 */
	public boolean equals(ServerToClientMessage that)
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		if (that == null)
			return false;

		if (this == that)
			return true;

		if (this.__BitMask0 != that.__BitMask0)
			return false;

		if (hasMessageType() && this.getMessageType() != that.getMessageType())
			return false;

		if (hasClientRequestId() && this.getClientRequestId() != that.getClientRequestId())
			return false;

		if (hasPartitionKey() && !this.getPartitionKey().equals(that.getPartitionKey()))
			return false;

		if (hasLoginResponse() && !this.getLoginResponse().equals(that.getLoginResponse()))
			return false;

		if (hasUserVerification() && !this.getUserVerification().equals(that.getUserVerification()))
			return false;

		if (hasSecuritySubscription() && !this.getSecuritySubscription().equals(that.getSecuritySubscription()))
			return false;

		if (hasStatisticsSubscription() && !this.getStatisticsSubscription().equals(that.getStatisticsSubscription()))
			return false;

		if (hasUserSettings() && !this.getUserSettings().equals(that.getUserSettings()))
			return false;

		if (hasUserAccounts() && !this.getUserAccounts().equals(that.getUserAccounts()))
			return false;

		if (this._PerformanceStatisticsCount != that._PerformanceStatisticsCount)
			return false;

		for (int i = 0; i < _PerformanceStatisticsCount; ++i)
		{
			if (!this.getPerformanceStatistics(i).equals(that.getPerformanceStatistics(i)))
				return false;
		}

		if (hasPriceData() && !this.getPriceData().equals(that.getPriceData()))
			return false;

		if (hasOrderResponse() && !this.getOrderResponse().equals(that.getOrderResponse()))
			return false;

		if (hasBroadStreamingSubscription() && !this.getBroadStreamingSubscription().equals(that.getBroadStreamingSubscription()))
			return false;

		if (hasOrder() && !this.getOrder().equals(that.getOrder()))
			return false;

		if (hasUserDatabaseInstance() && !this.getUserDatabaseInstance().equals(that.getUserDatabaseInstance()))
			return false;

		if (hasUserDatabaseCollection() && !this.getUserDatabaseCollection().equals(that.getUserDatabaseCollection()))
			return false;

		if (hasAlterUserDatabase() && !this.getAlterUserDatabase().equals(that.getAlterUserDatabase()))
			return false;

		if (hasServerWorkModeChanged() && !this.getServerWorkModeChanged().equals(that.getServerWorkModeChanged()))
			return false;

		if (hasAccountOperations() && !this.getAccountOperations().equals(that.getAccountOperations()))
			return false;

		if (hasHistoricalPrice() && !this.getHistoricalPrice().equals(that.getHistoricalPrice()))
			return false;

		if (hasBroadStreamingUpdate() && !this.getBroadStreamingUpdate().equals(that.getBroadStreamingUpdate()))
			return false;

		if (hasAccountLog() && !this.getAccountLog().equals(that.getAccountLog()))
			return false;

		if (hasAlterServerWorkMode() && !this.getAlterServerWorkMode().equals(that.getAlterServerWorkMode()))
			return false;

		if (hasInvalidateStates() && !this.getInvalidateStates().equals(that.getInvalidateStates()))
			return false;

		if (hasTimeOffset() && !this.getTimeOffset().equals(that.getTimeOffset()))
			return false;

		if (hasQueryServerWorkMode() && !this.getQueryServerWorkMode().equals(that.getQueryServerWorkMode()))
			return false;

		if (hasConnectionResponse() && !this.getConnectionResponse().equals(that.getConnectionResponse()))
			return false;

		if (hasTradeOut() && !this.getTradeOut().equals(that.getTradeOut()))
			return false;

		if (hasUserDetails() && !this.getUserDetails().equals(that.getUserDetails()))
			return false;

		if (hasDealerVerificationResponse() && !this.getDealerVerificationResponse().equals(that.getDealerVerificationResponse()))
			return false;

		if (hasDealResponse() && !this.getDealResponse().equals(that.getDealResponse()))
			return false;

		if (hasDeal() && !this.getDeal().equals(that.getDeal()))
			return false;

		return true;
	}

	/**
	 * Copies the contents of the current object to the 'that' object.
	 */
	public void copyTo(ServerToClientMessage that)
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		if (this == that)
			return;

		if (this.hasMessageType())
			that.setMessageType(this.getMessageType());
		else
			that.clearMessageType();

		if (this.hasClientRequestId())
			that.setClientRequestId(this.getClientRequestId());
		else
			that.clearClientRequestId();

		if (this.hasPartitionKey())
			this.getPartitionKey().copyTo(that.usePartitionKey());
		else
			that.clearPartitionKey();

		if (this.hasLoginResponse())
			this.getLoginResponse().copyTo(that.useLoginResponse());
		else
			that.clearLoginResponse();

		if (this.hasUserVerification())
			this.getUserVerification().copyTo(that.useUserVerification());
		else
			that.clearUserVerification();

		if (this.hasSecuritySubscription())
			this.getSecuritySubscription().copyTo(that.useSecuritySubscription());
		else
			that.clearSecuritySubscription();

		if (this.hasStatisticsSubscription())
			this.getStatisticsSubscription().copyTo(that.useStatisticsSubscription());
		else
			that.clearStatisticsSubscription();

		if (this.hasUserSettings())
			this.getUserSettings().copyTo(that.useUserSettings());
		else
			that.clearUserSettings();

		if (this.hasUserAccounts())
			this.getUserAccounts().copyTo(that.useUserAccounts());
		else
			that.clearUserAccounts();

		that.setPerformanceStatisticsCount(this.getPerformanceStatisticsCount());
		for (int i = 0; i < this.getPerformanceStatisticsCount(); ++i)
			this.getPerformanceStatistics(i).copyTo(that.getPerformanceStatistics(i));

		if (this.hasPriceData())
			this.getPriceData().copyTo(that.usePriceData());
		else
			that.clearPriceData();

		if (this.hasOrderResponse())
			this.getOrderResponse().copyTo(that.useOrderResponse());
		else
			that.clearOrderResponse();

		if (this.hasBroadStreamingSubscription())
			this.getBroadStreamingSubscription().copyTo(that.useBroadStreamingSubscription());
		else
			that.clearBroadStreamingSubscription();

		if (this.hasOrder())
			this.getOrder().copyTo(that.useOrder());
		else
			that.clearOrder();

		if (this.hasUserDatabaseInstance())
			this.getUserDatabaseInstance().copyTo(that.useUserDatabaseInstance());
		else
			that.clearUserDatabaseInstance();

		if (this.hasUserDatabaseCollection())
			this.getUserDatabaseCollection().copyTo(that.useUserDatabaseCollection());
		else
			that.clearUserDatabaseCollection();

		if (this.hasAlterUserDatabase())
			this.getAlterUserDatabase().copyTo(that.useAlterUserDatabase());
		else
			that.clearAlterUserDatabase();

		if (this.hasServerWorkModeChanged())
			this.getServerWorkModeChanged().copyTo(that.useServerWorkModeChanged());
		else
			that.clearServerWorkModeChanged();

		if (this.hasAccountOperations())
			this.getAccountOperations().copyTo(that.useAccountOperations());
		else
			that.clearAccountOperations();

		if (this.hasHistoricalPrice())
			this.getHistoricalPrice().copyTo(that.useHistoricalPrice());
		else
			that.clearHistoricalPrice();

		if (this.hasBroadStreamingUpdate())
			this.getBroadStreamingUpdate().copyTo(that.useBroadStreamingUpdate());
		else
			that.clearBroadStreamingUpdate();

		if (this.hasAccountLog())
			this.getAccountLog().copyTo(that.useAccountLog());
		else
			that.clearAccountLog();

		if (this.hasAlterServerWorkMode())
			this.getAlterServerWorkMode().copyTo(that.useAlterServerWorkMode());
		else
			that.clearAlterServerWorkMode();

		if (this.hasInvalidateStates())
			this.getInvalidateStates().copyTo(that.useInvalidateStates());
		else
			that.clearInvalidateStates();

		if (this.hasTimeOffset())
			this.getTimeOffset().copyTo(that.useTimeOffset());
		else
			that.clearTimeOffset();

		if (this.hasQueryServerWorkMode())
			this.getQueryServerWorkMode().copyTo(that.useQueryServerWorkMode());
		else
			that.clearQueryServerWorkMode();

		if (this.hasConnectionResponse())
			this.getConnectionResponse().copyTo(that.useConnectionResponse());
		else
			that.clearConnectionResponse();

		if (this.hasTradeOut())
			this.getTradeOut().copyTo(that.useTradeOut());
		else
			that.clearTradeOut();

		if (this.hasUserDetails())
			this.getUserDetails().copyTo(that.useUserDetails());
		else
			that.clearUserDetails();

		if (this.hasDealerVerificationResponse())
			this.getDealerVerificationResponse().copyTo(that.useDealerVerificationResponse());
		else
			that.clearDealerVerificationResponse();

		if (this.hasDealResponse())
			this.getDealResponse().copyTo(that.useDealResponse());
		else
			that.clearDealResponse();

		if (this.hasDeal())
			this.getDeal().copyTo(that.useDeal());
		else
			that.clearDeal();
	}

	/**
	 * Determines whether the object is initialized.
	 */
	public boolean isInitialized()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		if ((__BitMask0 & 0x3L) != 0x3L)
			return false;

		if (hasPartitionKey() && !_PartitionKey.isInitialized())
			return false;

		if (hasLoginResponse() && !_LoginResponse.isInitialized())
			return false;

		if (hasUserVerification() && !_UserVerification.isInitialized())
			return false;

		if (hasSecuritySubscription() && !_SecuritySubscription.isInitialized())
			return false;

		if (hasStatisticsSubscription() && !_StatisticsSubscription.isInitialized())
			return false;

		if (hasUserSettings() && !_UserSettings.isInitialized())
			return false;

		if (hasUserAccounts() && !_UserAccounts.isInitialized())
			return false;

		for (int i = 0; i < _PerformanceStatisticsCount; ++i)
		{
			if (_PerformanceStatisticsData[i] == null || !_PerformanceStatisticsData[i].isInitialized())
				return false;
		}

		if (hasPriceData() && !_PriceData.isInitialized())
			return false;

		if (hasOrderResponse() && !_OrderResponse.isInitialized())
			return false;

		if (hasBroadStreamingSubscription() && !_BroadStreamingSubscription.isInitialized())
			return false;

		if (hasOrder() && !_Order.isInitialized())
			return false;

		if (hasUserDatabaseInstance() && !_UserDatabaseInstance.isInitialized())
			return false;

		if (hasUserDatabaseCollection() && !_UserDatabaseCollection.isInitialized())
			return false;

		if (hasAlterUserDatabase() && !_AlterUserDatabase.isInitialized())
			return false;

		if (hasServerWorkModeChanged() && !_ServerWorkModeChanged.isInitialized())
			return false;

		if (hasAccountOperations() && !_AccountOperations.isInitialized())
			return false;

		if (hasHistoricalPrice() && !_HistoricalPrice.isInitialized())
			return false;

		if (hasBroadStreamingUpdate() && !_BroadStreamingUpdate.isInitialized())
			return false;

		if (hasAccountLog() && !_AccountLog.isInitialized())
			return false;

		if (hasAlterServerWorkMode() && !_AlterServerWorkMode.isInitialized())
			return false;

		if (hasInvalidateStates() && !_InvalidateStates.isInitialized())
			return false;

		if (hasTimeOffset() && !_TimeOffset.isInitialized())
			return false;

		if (hasQueryServerWorkMode() && !_QueryServerWorkMode.isInitialized())
			return false;

		if (hasConnectionResponse() && !_ConnectionResponse.isInitialized())
			return false;

		if (hasTradeOut() && !_TradeOut.isInitialized())
			return false;

		if (hasUserDetails() && !_UserDetails.isInitialized())
			return false;

		if (hasDealerVerificationResponse() && !_DealerVerificationResponse.isInitialized())
			return false;

		if (hasDealResponse() && !_DealResponse.isInitialized())
			return false;

		if (hasDeal() && !_Deal.isInitialized())
			return false;

		return true;
	}

	/**
	 * Returns the name of the first field that is not yet initialized.
	 * Returns NULL, if the object is fully initialized.
	 */
	public String notInitializedField()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		if (!hasMessageType())
			return "MessageType";

		if (!hasClientRequestId())
			return "ClientRequestId";

		if (hasPartitionKey())
		{
			String result = _PartitionKey.notInitializedField();
			if (result != null)
				return "PartitionKey->" + result;
		}

		if (hasLoginResponse())
		{
			String result = _LoginResponse.notInitializedField();
			if (result != null)
				return "LoginResponse->" + result;
		}

		if (hasUserVerification())
		{
			String result = _UserVerification.notInitializedField();
			if (result != null)
				return "UserVerification->" + result;
		}

		if (hasSecuritySubscription())
		{
			String result = _SecuritySubscription.notInitializedField();
			if (result != null)
				return "SecuritySubscription->" + result;
		}

		if (hasStatisticsSubscription())
		{
			String result = _StatisticsSubscription.notInitializedField();
			if (result != null)
				return "StatisticsSubscription->" + result;
		}

		if (hasUserSettings())
		{
			String result = _UserSettings.notInitializedField();
			if (result != null)
				return "UserSettings->" + result;
		}

		if (hasUserAccounts())
		{
			String result = _UserAccounts.notInitializedField();
			if (result != null)
				return "UserAccounts->" + result;
		}

		for (int i = 0; i < _PerformanceStatisticsCount; ++i)
		{
			if (_PerformanceStatisticsData[i] == null)
				return "PerformanceStatistics[" + i + "]";

			String result = _PerformanceStatisticsData[i].notInitializedField();
			if (result != null)
				return "PerformanceStatistics[" + i + "]->" + result;
		}

		if (hasPriceData())
		{
			String result = _PriceData.notInitializedField();
			if (result != null)
				return "PriceData->" + result;
		}

		if (hasOrderResponse())
		{
			String result = _OrderResponse.notInitializedField();
			if (result != null)
				return "OrderResponse->" + result;
		}

		if (hasBroadStreamingSubscription())
		{
			String result = _BroadStreamingSubscription.notInitializedField();
			if (result != null)
				return "BroadStreamingSubscription->" + result;
		}

		if (hasOrder())
		{
			String result = _Order.notInitializedField();
			if (result != null)
				return "Order->" + result;
		}

		if (hasUserDatabaseInstance())
		{
			String result = _UserDatabaseInstance.notInitializedField();
			if (result != null)
				return "UserDatabaseInstance->" + result;
		}

		if (hasUserDatabaseCollection())
		{
			String result = _UserDatabaseCollection.notInitializedField();
			if (result != null)
				return "UserDatabaseCollection->" + result;
		}

		if (hasAlterUserDatabase())
		{
			String result = _AlterUserDatabase.notInitializedField();
			if (result != null)
				return "AlterUserDatabase->" + result;
		}

		if (hasServerWorkModeChanged())
		{
			String result = _ServerWorkModeChanged.notInitializedField();
			if (result != null)
				return "ServerWorkModeChanged->" + result;
		}

		if (hasAccountOperations())
		{
			String result = _AccountOperations.notInitializedField();
			if (result != null)
				return "AccountOperations->" + result;
		}

		if (hasHistoricalPrice())
		{
			String result = _HistoricalPrice.notInitializedField();
			if (result != null)
				return "HistoricalPrice->" + result;
		}

		if (hasBroadStreamingUpdate())
		{
			String result = _BroadStreamingUpdate.notInitializedField();
			if (result != null)
				return "BroadStreamingUpdate->" + result;
		}

		if (hasAccountLog())
		{
			String result = _AccountLog.notInitializedField();
			if (result != null)
				return "AccountLog->" + result;
		}

		if (hasAlterServerWorkMode())
		{
			String result = _AlterServerWorkMode.notInitializedField();
			if (result != null)
				return "AlterServerWorkMode->" + result;
		}

		if (hasInvalidateStates())
		{
			String result = _InvalidateStates.notInitializedField();
			if (result != null)
				return "InvalidateStates->" + result;
		}

		if (hasTimeOffset())
		{
			String result = _TimeOffset.notInitializedField();
			if (result != null)
				return "TimeOffset->" + result;
		}

		if (hasQueryServerWorkMode())
		{
			String result = _QueryServerWorkMode.notInitializedField();
			if (result != null)
				return "QueryServerWorkMode->" + result;
		}

		if (hasConnectionResponse())
		{
			String result = _ConnectionResponse.notInitializedField();
			if (result != null)
				return "ConnectionResponse->" + result;
		}

		if (hasTradeOut())
		{
			String result = _TradeOut.notInitializedField();
			if (result != null)
				return "TradeOut->" + result;
		}

		if (hasUserDetails())
		{
			String result = _UserDetails.notInitializedField();
			if (result != null)
				return "UserDetails->" + result;
		}

		if (hasDealerVerificationResponse())
		{
			String result = _DealerVerificationResponse.notInitializedField();
			if (result != null)
				return "DealerVerificationResponse->" + result;
		}

		if (hasDealResponse())
		{
			String result = _DealResponse.notInitializedField();
			if (result != null)
				return "DealResponse->" + result;
		}

		if (hasDeal())
		{
			String result = _Deal.notInitializedField();
			if (result != null)
				return "Deal->" + result;
		}

		return null;
	}

	/**
	 * Clears the object.
	 * Erases all fields of the object and clears the __BitMask0. Nested messages/arrays are not released.
	 */
	public void clear()
	{
		__BitMask0 = 0L;

		if (_PartitionKey != null)
			_PartitionKey.clear();

		if (_LoginResponse != null)
			_LoginResponse.clear();

		if (_UserVerification != null)
			_UserVerification.clear();

		if (_SecuritySubscription != null)
			_SecuritySubscription.clear();

		if (_StatisticsSubscription != null)
			_StatisticsSubscription.clear();

		if (_UserSettings != null)
			_UserSettings.clear();

		if (_UserAccounts != null)
			_UserAccounts.clear();

		clearPerformanceStatistics();

		if (_PriceData != null)
			_PriceData.clear();

		if (_OrderResponse != null)
			_OrderResponse.clear();

		if (_BroadStreamingSubscription != null)
			_BroadStreamingSubscription.clear();

		if (_Order != null)
			_Order.clear();

		if (_UserDatabaseInstance != null)
			_UserDatabaseInstance.clear();

		if (_UserDatabaseCollection != null)
			_UserDatabaseCollection.clear();

		if (_AlterUserDatabase != null)
			_AlterUserDatabase.clear();

		if (_ServerWorkModeChanged != null)
			_ServerWorkModeChanged.clear();

		if (_AccountOperations != null)
			_AccountOperations.clear();

		if (_HistoricalPrice != null)
			_HistoricalPrice.clear();

		if (_BroadStreamingUpdate != null)
			_BroadStreamingUpdate.clear();

		if (_AccountLog != null)
			_AccountLog.clear();

		if (_AlterServerWorkMode != null)
			_AlterServerWorkMode.clear();

		if (_InvalidateStates != null)
			_InvalidateStates.clear();

		if (_TimeOffset != null)
			_TimeOffset.clear();

		if (_QueryServerWorkMode != null)
			_QueryServerWorkMode.clear();

		if (_ConnectionResponse != null)
			_ConnectionResponse.clear();

		if (_TradeOut != null)
			_TradeOut.clear();

		if (_UserDetails != null)
			_UserDetails.clear();

		if (_DealerVerificationResponse != null)
			_DealerVerificationResponse.clear();

		if (_DealResponse != null)
			_DealResponse.clear();

		if (_Deal != null)
			_Deal.clear();

	}

	/**
	 * Releases all nested messages/arrays back to the pool.
	 */
	public void destroy()
	{
		if (_PartitionKey != null)
		{
			if (__Creator != null)
				__Creator.checkInUUID(_PartitionKey);

			_PartitionKey = null;
		}

		if (_LoginResponse != null)
		{
			if (__Creator != null)
				__Creator.checkInLoginResponseMessage(_LoginResponse);

			_LoginResponse = null;
		}

		if (_UserVerification != null)
		{
			if (__Creator != null)
				__Creator.checkInUserVerificationResponse(_UserVerification);

			_UserVerification = null;
		}

		if (_SecuritySubscription != null)
		{
			if (__Creator != null)
				__Creator.checkInSecuritySubscriptionResponse(_SecuritySubscription);

			_SecuritySubscription = null;
		}

		if (_StatisticsSubscription != null)
		{
			if (__Creator != null)
				__Creator.checkInStatisticsSubscriptionResponse(_StatisticsSubscription);

			_StatisticsSubscription = null;
		}

		if (_UserSettings != null)
		{
			if (__Creator != null)
				__Creator.checkInUserSettingsResponse(_UserSettings);

			_UserSettings = null;
		}

		if (_UserAccounts != null)
		{
			if (__Creator != null)
				__Creator.checkInUserAccountListResponse(_UserAccounts);

			_UserAccounts = null;
		}

		for (int i = 0; i < _PerformanceStatisticsData.length; ++i)
		{
			if (_PerformanceStatisticsData[i] != null)
			{
				if (__Creator != null)
					__Creator.checkInPerformanceStatisticsMessage(_PerformanceStatisticsData[i]);

				_PerformanceStatisticsData[i] = null;
			}
		}

		if (_PriceData != null)
		{
			if (__Creator != null)
				__Creator.checkInL1SnapshotMessage(_PriceData);

			_PriceData = null;
		}

		if (_OrderResponse != null)
		{
			if (__Creator != null)
				__Creator.checkInOrderResponseMessage(_OrderResponse);

			_OrderResponse = null;
		}

		if (_BroadStreamingSubscription != null)
		{
			if (__Creator != null)
				__Creator.checkInBroadStreamingSubscriptionResponse(_BroadStreamingSubscription);

			_BroadStreamingSubscription = null;
		}

		if (_Order != null)
		{
			if (__Creator != null)
				__Creator.checkInOrderMessage(_Order);

			_Order = null;
		}

		if (_UserDatabaseInstance != null)
		{
			if (__Creator != null)
				__Creator.checkInUserDatabaseInstanceResponse(_UserDatabaseInstance);

			_UserDatabaseInstance = null;
		}

		if (_UserDatabaseCollection != null)
		{
			if (__Creator != null)
				__Creator.checkInUserDatabaseCollectionResponse(_UserDatabaseCollection);

			_UserDatabaseCollection = null;
		}

		if (_AlterUserDatabase != null)
		{
			if (__Creator != null)
				__Creator.checkInAlterUserDatabaseResponse(_AlterUserDatabase);

			_AlterUserDatabase = null;
		}

		if (_ServerWorkModeChanged != null)
		{
			if (__Creator != null)
				__Creator.checkInServerWorkModeMessage(_ServerWorkModeChanged);

			_ServerWorkModeChanged = null;
		}

		if (_AccountOperations != null)
		{
			if (__Creator != null)
				__Creator.checkInAccountOperationsResponse(_AccountOperations);

			_AccountOperations = null;
		}

		if (_HistoricalPrice != null)
		{
			if (__Creator != null)
				__Creator.checkInHistoricalPricesResponse(_HistoricalPrice);

			_HistoricalPrice = null;
		}

		if (_BroadStreamingUpdate != null)
		{
			if (__Creator != null)
				__Creator.checkInBroadStreamingUpdateMessage(_BroadStreamingUpdate);

			_BroadStreamingUpdate = null;
		}

		if (_AccountLog != null)
		{
			if (__Creator != null)
				__Creator.checkInAccountLogResponse(_AccountLog);

			_AccountLog = null;
		}

		if (_AlterServerWorkMode != null)
		{
			if (__Creator != null)
				__Creator.checkInServerWorkModeResponse(_AlterServerWorkMode);

			_AlterServerWorkMode = null;
		}

		if (_InvalidateStates != null)
		{
			if (__Creator != null)
				__Creator.checkInInvalidateUserStates(_InvalidateStates);

			_InvalidateStates = null;
		}

		if (_TimeOffset != null)
		{
			if (__Creator != null)
				__Creator.checkInTimeOffsetMessage(_TimeOffset);

			_TimeOffset = null;
		}

		if (_QueryServerWorkMode != null)
		{
			if (__Creator != null)
				__Creator.checkInServerWorkModeResponse(_QueryServerWorkMode);

			_QueryServerWorkMode = null;
		}

		if (_ConnectionResponse != null)
		{
			if (__Creator != null)
				__Creator.checkInConnectionResponseMessage(_ConnectionResponse);

			_ConnectionResponse = null;
		}

		if (_TradeOut != null)
		{
			if (__Creator != null)
				__Creator.checkInTradeOutMessage(_TradeOut);

			_TradeOut = null;
		}

		if (_UserDetails != null)
		{
			if (__Creator != null)
				__Creator.checkInUserDetailsResponse(_UserDetails);

			_UserDetails = null;
		}

		if (_DealerVerificationResponse != null)
		{
			if (__Creator != null)
				__Creator.checkInDealerVerificationResponse(_DealerVerificationResponse);

			_DealerVerificationResponse = null;
		}

		if (_DealResponse != null)
		{
			if (__Creator != null)
				__Creator.checkInDealResponseMessage(_DealResponse);

			_DealResponse = null;
		}

		if (_Deal != null)
		{
			if (__Creator != null)
				__Creator.checkInDealMessage(_Deal);

			_Deal = null;
		}

	}

	/**
	 * Computes the serialized protocol message size.
	 */
	@Override
	public int computeEncodedSize()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		if (!isInitialized())
			throw new IllegalStateException(notInitializedField());

		int size = 0;

		size += 1;
		size += ProtocolWriter.computeUInt32Size(this._MessageType.getNumber());
		size += 1;
		size += ProtocolWriter.computeUInt64Size(this._ClientRequestId);

		if ((__BitMask0 & 4L) == 4L)
		{
			size += 1;
			int fieldSize = this._PartitionKey.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 8L) == 8L)
		{
			size += 1;
			int fieldSize = this._LoginResponse.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x10L) == 0x10L)
		{
			size += 1;
			int fieldSize = this._UserVerification.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x20L) == 0x20L)
		{
			size += 1;
			int fieldSize = this._SecuritySubscription.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x40L) == 0x40L)
		{
			size += 1;
			int fieldSize = this._StatisticsSubscription.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x80L) == 0x80L)
		{
			size += 1;
			int fieldSize = this._UserSettings.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x100L) == 0x100L)
		{
			size += 1;
			int fieldSize = this._UserAccounts.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		for (int i = 0; i < this._PerformanceStatisticsCount; ++i)
		{
			size += 1;
			int fieldSize = this._PerformanceStatisticsData[i].computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x400L) == 0x400L)
		{
			size += 1;
			int fieldSize = this._PriceData.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x800L) == 0x800L)
		{
			size += 1;
			int fieldSize = this._OrderResponse.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x1000L) == 0x1000L)
		{
			size += 1;
			int fieldSize = this._BroadStreamingSubscription.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x2000L) == 0x2000L)
		{
			size += 2;
			int fieldSize = this._Order.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x4000L) == 0x4000L)
		{
			size += 2;
			int fieldSize = this._UserDatabaseInstance.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x8000L) == 0x8000L)
		{
			size += 2;
			int fieldSize = this._UserDatabaseCollection.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x10000L) == 0x10000L)
		{
			size += 2;
			int fieldSize = this._AlterUserDatabase.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x20000L) == 0x20000L)
		{
			size += 2;
			int fieldSize = this._ServerWorkModeChanged.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x40000L) == 0x40000L)
		{
			size += 2;
			int fieldSize = this._AccountOperations.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x80000L) == 0x80000L)
		{
			size += 2;
			int fieldSize = this._HistoricalPrice.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x100000L) == 0x100000L)
		{
			size += 2;
			int fieldSize = this._BroadStreamingUpdate.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x200000L) == 0x200000L)
		{
			size += 2;
			int fieldSize = this._AccountLog.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x400000L) == 0x400000L)
		{
			size += 2;
			int fieldSize = this._AlterServerWorkMode.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x800000L) == 0x800000L)
		{
			size += 2;
			int fieldSize = this._InvalidateStates.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x1000000L) == 0x1000000L)
		{
			size += 2;
			int fieldSize = this._TimeOffset.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x2000000L) == 0x2000000L)
		{
			size += 2;
			int fieldSize = this._QueryServerWorkMode.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x4000000L) == 0x4000000L)
		{
			size += 2;
			int fieldSize = this._ConnectionResponse.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x8000000L) == 0x8000000L)
		{
			size += 2;
			int fieldSize = this._TradeOut.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x10000000L) == 0x10000000L)
		{
			size += 2;
			int fieldSize = this._UserDetails.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x20000000L) == 0x20000000L)
		{
			size += 2;
			int fieldSize = this._DealerVerificationResponse.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x40000000L) == 0x40000000L)
		{
			size += 2;
			int fieldSize = this._DealResponse.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x80000000L) == 0x80000000L)
		{
			size += 2;
			int fieldSize = this._Deal.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		return size;
	}

	/**
	 * Reads and merges the delimited message.
	 */
	@Override
	public boolean readDelimitedFrom(ProtocolReader reader) throws IOException
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		if (reader == null)
			throw new IllegalArgumentException("reader");

		int firstByte = reader.readRawByte();
		if (firstByte == -1)
			return false;

		int size = reader.readRawUInt32((byte)firstByte);
		int oldByteLimit = reader.pushByteLimit(size);
		this.readFrom(reader);
		reader.popByteLimit(oldByteLimit);
		return true;
	}

	/**
	 * Reads and merges the message.
	 */
	@Override
	public void readFrom(ProtocolReader reader) throws IOException
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		if (reader == null)
			throw new IllegalArgumentException("reader");

		boolean done = false;
		while (!done)
		{
			int number = reader.readTag();
			switch (number)
			{
				case 0:
				{
					done = true;
					break;
				}

				case 8:
				{
					int value = reader.readUInt32();
					this._MessageType = Type.valueOf(value);

					if (this._MessageType == null)
						throw new IllegalStateException("Enumeration 'Type' does not have value " + value);

					__BitMask0 |= 1L;
					break;
				}

				case 16:
				{
					this._ClientRequestId = reader.readUInt64();
					__BitMask0 |= 2L;
					break;
				}

				case 26:
				{
					this.usePartitionKey().readDelimitedFrom(reader);
					__BitMask0 |= 4L;
					break;
				}

				case 34:
				{
					this.useLoginResponse().readDelimitedFrom(reader);
					__BitMask0 |= 8L;
					break;
				}

				case 42:
				{
					this.useUserVerification().readDelimitedFrom(reader);
					__BitMask0 |= 0x10L;
					break;
				}

				case 50:
				{
					this.useSecuritySubscription().readDelimitedFrom(reader);
					__BitMask0 |= 0x20L;
					break;
				}

				case 58:
				{
					this.useStatisticsSubscription().readDelimitedFrom(reader);
					__BitMask0 |= 0x40L;
					break;
				}

				case 66:
				{
					this.useUserSettings().readDelimitedFrom(reader);
					__BitMask0 |= 0x80L;
					break;
				}

				case 74:
				{
					this.useUserAccounts().readDelimitedFrom(reader);
					__BitMask0 |= 0x100L;
					break;
				}

				case 82:
				{
					this.setPerformanceStatisticsCount(this.getPerformanceStatisticsCount() + 1);
					this.getPerformanceStatistics(_PerformanceStatisticsCount - 1).readDelimitedFrom(reader);
					break;
				}

				case 90:
				{
					this.usePriceData().readDelimitedFrom(reader);
					__BitMask0 |= 0x400L;
					break;
				}

				case 98:
				{
					this.useOrderResponse().readDelimitedFrom(reader);
					__BitMask0 |= 0x800L;
					break;
				}

				case 106:
				{
					this.useBroadStreamingSubscription().readDelimitedFrom(reader);
					__BitMask0 |= 0x1000L;
					break;
				}

				case 138:
				{
					this.useOrder().readDelimitedFrom(reader);
					__BitMask0 |= 0x2000L;
					break;
				}

				case 154:
				{
					this.useUserDatabaseInstance().readDelimitedFrom(reader);
					__BitMask0 |= 0x4000L;
					break;
				}

				case 162:
				{
					this.useUserDatabaseCollection().readDelimitedFrom(reader);
					__BitMask0 |= 0x8000L;
					break;
				}

				case 170:
				{
					this.useAlterUserDatabase().readDelimitedFrom(reader);
					__BitMask0 |= 0x10000L;
					break;
				}

				case 178:
				{
					this.useServerWorkModeChanged().readDelimitedFrom(reader);
					__BitMask0 |= 0x20000L;
					break;
				}

				case 186:
				{
					this.useAccountOperations().readDelimitedFrom(reader);
					__BitMask0 |= 0x40000L;
					break;
				}

				case 202:
				{
					this.useHistoricalPrice().readDelimitedFrom(reader);
					__BitMask0 |= 0x80000L;
					break;
				}

				case 210:
				{
					this.useBroadStreamingUpdate().readDelimitedFrom(reader);
					__BitMask0 |= 0x100000L;
					break;
				}

				case 218:
				{
					this.useAccountLog().readDelimitedFrom(reader);
					__BitMask0 |= 0x200000L;
					break;
				}

				case 226:
				{
					this.useAlterServerWorkMode().readDelimitedFrom(reader);
					__BitMask0 |= 0x400000L;
					break;
				}

				case 234:
				{
					this.useInvalidateStates().readDelimitedFrom(reader);
					__BitMask0 |= 0x800000L;
					break;
				}

				case 242:
				{
					this.useTimeOffset().readDelimitedFrom(reader);
					__BitMask0 |= 0x1000000L;
					break;
				}

				case 250:
				{
					this.useQueryServerWorkMode().readDelimitedFrom(reader);
					__BitMask0 |= 0x2000000L;
					break;
				}

				case 258:
				{
					this.useConnectionResponse().readDelimitedFrom(reader);
					__BitMask0 |= 0x4000000L;
					break;
				}

				case 266:
				{
					this.useTradeOut().readDelimitedFrom(reader);
					__BitMask0 |= 0x8000000L;
					break;
				}

				case 274:
				{
					this.useUserDetails().readDelimitedFrom(reader);
					__BitMask0 |= 0x10000000L;
					break;
				}

				case 282:
				{
					this.useDealerVerificationResponse().readDelimitedFrom(reader);
					__BitMask0 |= 0x20000000L;
					break;
				}

				case 290:
				{
					this.useDealResponse().readDelimitedFrom(reader);
					__BitMask0 |= 0x40000000L;
					break;
				}

				case 298:
				{
					this.useDeal().readDelimitedFrom(reader);
					__BitMask0 |= 0x80000000L;
					break;
				}

				default:
					throw new IllegalStateException("Message does not contain a field with specified tag.");
			}
		}
	}

	/**
	 * Writes the message and flushes the writer.
	 */
	@Override
	public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		writeDelimitedTo(writer);
		writer.flush();
	}

	/**
	 * Writes the message with varint32 prefix.
	 */
	@Override
	public void writeDelimitedTo(ProtocolWriter writer) throws IOException
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		if (writer == null)
			throw new IllegalArgumentException("writer");

		int size = computeEncodedSize();
		writer.writeUInt32(size);
		this.writeTo(writer);
	}

	/**
	 * Writes the message.
	 */
	@Override
	public void writeTo(ProtocolWriter writer) throws IOException
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		if (writer == null)
			throw new IllegalArgumentException("writer");

		writer.writeUInt32(8);
		writer.writeUInt32(this._MessageType.getNumber());
		writer.writeUInt32(16);
		writer.writeUInt64(this._ClientRequestId);

		if ((__BitMask0 & 4L) == 4L)
		{
			writer.writeUInt32(26);
			this._PartitionKey.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 8L) == 8L)
		{
			writer.writeUInt32(34);
			this._LoginResponse.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x10L) == 0x10L)
		{
			writer.writeUInt32(42);
			this._UserVerification.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x20L) == 0x20L)
		{
			writer.writeUInt32(50);
			this._SecuritySubscription.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x40L) == 0x40L)
		{
			writer.writeUInt32(58);
			this._StatisticsSubscription.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x80L) == 0x80L)
		{
			writer.writeUInt32(66);
			this._UserSettings.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x100L) == 0x100L)
		{
			writer.writeUInt32(74);
			this._UserAccounts.writeDelimitedTo(writer);
		}

		for (int i = 0; i < this._PerformanceStatisticsCount; ++i)
		{
			writer.writeUInt32(82);
			this._PerformanceStatisticsData[i].writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x400L) == 0x400L)
		{
			writer.writeUInt32(90);
			this._PriceData.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x800L) == 0x800L)
		{
			writer.writeUInt32(98);
			this._OrderResponse.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x1000L) == 0x1000L)
		{
			writer.writeUInt32(106);
			this._BroadStreamingSubscription.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x2000L) == 0x2000L)
		{
			writer.writeUInt32(138);
			this._Order.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x4000L) == 0x4000L)
		{
			writer.writeUInt32(154);
			this._UserDatabaseInstance.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x8000L) == 0x8000L)
		{
			writer.writeUInt32(162);
			this._UserDatabaseCollection.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x10000L) == 0x10000L)
		{
			writer.writeUInt32(170);
			this._AlterUserDatabase.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x20000L) == 0x20000L)
		{
			writer.writeUInt32(178);
			this._ServerWorkModeChanged.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x40000L) == 0x40000L)
		{
			writer.writeUInt32(186);
			this._AccountOperations.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x80000L) == 0x80000L)
		{
			writer.writeUInt32(202);
			this._HistoricalPrice.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x100000L) == 0x100000L)
		{
			writer.writeUInt32(210);
			this._BroadStreamingUpdate.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x200000L) == 0x200000L)
		{
			writer.writeUInt32(218);
			this._AccountLog.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x400000L) == 0x400000L)
		{
			writer.writeUInt32(226);
			this._AlterServerWorkMode.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x800000L) == 0x800000L)
		{
			writer.writeUInt32(234);
			this._InvalidateStates.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x1000000L) == 0x1000000L)
		{
			writer.writeUInt32(242);
			this._TimeOffset.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x2000000L) == 0x2000000L)
		{
			writer.writeUInt32(250);
			this._QueryServerWorkMode.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x4000000L) == 0x4000000L)
		{
			writer.writeUInt32(258);
			this._ConnectionResponse.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x8000000L) == 0x8000000L)
		{
			writer.writeUInt32(266);
			this._TradeOut.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x10000000L) == 0x10000000L)
		{
			writer.writeUInt32(274);
			this._UserDetails.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x20000000L) == 0x20000000L)
		{
			writer.writeUInt32(282);
			this._DealerVerificationResponse.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x40000000L) == 0x40000000L)
		{
			writer.writeUInt32(290);
			this._DealResponse.writeDelimitedTo(writer);
		}

		if ((__BitMask0 & 0x80000000L) == 0x80000000L)
		{
			writer.writeUInt32(298);
			this._Deal.writeDelimitedTo(writer);
		}
	}

	/**
	 * Returns the string representation of the current object.
	 */
	@Override
	public String toString()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		StringBuilder builder = new StringBuilder();

		builder.append("{");
		if (hasMessageType())
		{
			builder.append(" MessageType = ");
			builder.append(_MessageType);
		}

		if (hasClientRequestId())
		{
			builder.append(" ClientRequestId = ");
			builder.append(_ClientRequestId);
		}

		if (hasPartitionKey())
		{
			builder.append(" PartitionKey = ");
			builder.append(_PartitionKey.toString());
		}

		if (hasLoginResponse())
		{
			builder.append(" LoginResponse = ");
			builder.append(_LoginResponse.toString());
		}

		if (hasUserVerification())
		{
			builder.append(" UserVerification = ");
			builder.append(_UserVerification.toString());
		}

		if (hasSecuritySubscription())
		{
			builder.append(" SecuritySubscription = ");
			builder.append(_SecuritySubscription.toString());
		}

		if (hasStatisticsSubscription())
		{
			builder.append(" StatisticsSubscription = ");
			builder.append(_StatisticsSubscription.toString());
		}

		if (hasUserSettings())
		{
			builder.append(" UserSettings = ");
			builder.append(_UserSettings.toString());
		}

		if (hasUserAccounts())
		{
			builder.append(" UserAccounts = ");
			builder.append(_UserAccounts.toString());
		}

		if (_PerformanceStatisticsCount > 0)
		{
			builder.append(" PerformanceStatistics = ");
			builder.append("[");
			for (int i = 0; i < _PerformanceStatisticsCount; ++i)
			{
				if (_PerformanceStatisticsData[i] != null)
				{
					builder.append(" ");
					builder.append("\"");
					builder.append(_PerformanceStatisticsData[i].toString());
					builder.append("\"");
				}
				else
					builder.append("NULL");
			}

			builder.append(" ]");
		}

		if (hasPriceData())
		{
			builder.append(" PriceData = ");
			builder.append(_PriceData.toString());
		}

		if (hasOrderResponse())
		{
			builder.append(" OrderResponse = ");
			builder.append(_OrderResponse.toString());
		}

		if (hasBroadStreamingSubscription())
		{
			builder.append(" BroadStreamingSubscription = ");
			builder.append(_BroadStreamingSubscription.toString());
		}

		if (hasOrder())
		{
			builder.append(" Order = ");
			builder.append(_Order.toString());
		}

		if (hasUserDatabaseInstance())
		{
			builder.append(" UserDatabaseInstance = ");
			builder.append(_UserDatabaseInstance.toString());
		}

		if (hasUserDatabaseCollection())
		{
			builder.append(" UserDatabaseCollection = ");
			builder.append(_UserDatabaseCollection.toString());
		}

		if (hasAlterUserDatabase())
		{
			builder.append(" AlterUserDatabase = ");
			builder.append(_AlterUserDatabase.toString());
		}

		if (hasServerWorkModeChanged())
		{
			builder.append(" ServerWorkModeChanged = ");
			builder.append(_ServerWorkModeChanged.toString());
		}

		if (hasAccountOperations())
		{
			builder.append(" AccountOperations = ");
			builder.append(_AccountOperations.toString());
		}

		if (hasHistoricalPrice())
		{
			builder.append(" HistoricalPrice = ");
			builder.append(_HistoricalPrice.toString());
		}

		if (hasBroadStreamingUpdate())
		{
			builder.append(" BroadStreamingUpdate = ");
			builder.append(_BroadStreamingUpdate.toString());
		}

		if (hasAccountLog())
		{
			builder.append(" AccountLog = ");
			builder.append(_AccountLog.toString());
		}

		if (hasAlterServerWorkMode())
		{
			builder.append(" AlterServerWorkMode = ");
			builder.append(_AlterServerWorkMode.toString());
		}

		if (hasInvalidateStates())
		{
			builder.append(" InvalidateStates = ");
			builder.append(_InvalidateStates.toString());
		}

		if (hasTimeOffset())
		{
			builder.append(" TimeOffset = ");
			builder.append(_TimeOffset.toString());
		}

		if (hasQueryServerWorkMode())
		{
			builder.append(" QueryServerWorkMode = ");
			builder.append(_QueryServerWorkMode.toString());
		}

		if (hasConnectionResponse())
		{
			builder.append(" ConnectionResponse = ");
			builder.append(_ConnectionResponse.toString());
		}

		if (hasTradeOut())
		{
			builder.append(" TradeOut = ");
			builder.append(_TradeOut.toString());
		}

		if (hasUserDetails())
		{
			builder.append(" UserDetails = ");
			builder.append(_UserDetails.toString());
		}

		if (hasDealerVerificationResponse())
		{
			builder.append(" DealerVerificationResponse = ");
			builder.append(_DealerVerificationResponse.toString());
		}

		if (hasDealResponse())
		{
			builder.append(" DealResponse = ");
			builder.append(_DealResponse.toString());
		}

		if (hasDeal())
		{
			builder.append(" Deal = ");
			builder.append(_Deal.toString());
		}

		builder.append(" }");
		return builder.toString();
	}

	/**
	 * Returns a copy of the current object.
	 */
	public ServerToClientMessage duplicate()
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		ServerToClientMessage copy = (__Creator != null) ? (__Creator.checkOutServerToClientMessage()) : (new ServerToClientMessage());
		this.copyTo(copy);
		return copy;
	}

	/**
	 * Appends the current object to the GFLogEntry.
	 */
	@Override
	public void appendTo(GFLogEntry builder)
	{
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		builder.append("{");
		if (hasMessageType())
		{
			builder.append(" MessageType = ");
			builder.append(_MessageType);
		}

		if (hasClientRequestId())
		{
			builder.append(" ClientRequestId = ");
			builder.append(_ClientRequestId);
		}

		if (hasPartitionKey())
		{
			builder.append(" PartitionKey = ");
			builder.append(_PartitionKey);
		}

		if (hasLoginResponse())
		{
			builder.append(" LoginResponse = ");
			builder.append(_LoginResponse);
		}

		if (hasUserVerification())
		{
			builder.append(" UserVerification = ");
			builder.append(_UserVerification);
		}

		if (hasSecuritySubscription())
		{
			builder.append(" SecuritySubscription = ");
			builder.append(_SecuritySubscription);
		}

		if (hasStatisticsSubscription())
		{
			builder.append(" StatisticsSubscription = ");
			builder.append(_StatisticsSubscription);
		}

		if (hasUserSettings())
		{
			builder.append(" UserSettings = ");
			builder.append(_UserSettings);
		}

		if (hasUserAccounts())
		{
			builder.append(" UserAccounts = ");
			builder.append(_UserAccounts);
		}

		if (_PerformanceStatisticsCount > 0)
		{
			builder.append(" PerformanceStatistics = ");
			builder.append("[");
			for (int i = 0; i < _PerformanceStatisticsCount; ++i)
			{
				if (_PerformanceStatisticsData[i] != null)
				{
					builder.append(" ");
					builder.append("\"");
					builder.append(_PerformanceStatisticsData[i]);
					builder.append("\"");
				}
				else
					builder.append("NULL");
			}

			builder.append(" ]");
		}

		if (hasPriceData())
		{
			builder.append(" PriceData = ");
			builder.append(_PriceData);
		}

		if (hasOrderResponse())
		{
			builder.append(" OrderResponse = ");
			builder.append(_OrderResponse);
		}

		if (hasBroadStreamingSubscription())
		{
			builder.append(" BroadStreamingSubscription = ");
			builder.append(_BroadStreamingSubscription);
		}

		if (hasOrder())
		{
			builder.append(" Order = ");
			builder.append(_Order);
		}

		if (hasUserDatabaseInstance())
		{
			builder.append(" UserDatabaseInstance = ");
			builder.append(_UserDatabaseInstance);
		}

		if (hasUserDatabaseCollection())
		{
			builder.append(" UserDatabaseCollection = ");
			builder.append(_UserDatabaseCollection);
		}

		if (hasAlterUserDatabase())
		{
			builder.append(" AlterUserDatabase = ");
			builder.append(_AlterUserDatabase);
		}

		if (hasServerWorkModeChanged())
		{
			builder.append(" ServerWorkModeChanged = ");
			builder.append(_ServerWorkModeChanged);
		}

		if (hasAccountOperations())
		{
			builder.append(" AccountOperations = ");
			builder.append(_AccountOperations);
		}

		if (hasHistoricalPrice())
		{
			builder.append(" HistoricalPrice = ");
			builder.append(_HistoricalPrice);
		}

		if (hasBroadStreamingUpdate())
		{
			builder.append(" BroadStreamingUpdate = ");
			builder.append(_BroadStreamingUpdate);
		}

		if (hasAccountLog())
		{
			builder.append(" AccountLog = ");
			builder.append(_AccountLog);
		}

		if (hasAlterServerWorkMode())
		{
			builder.append(" AlterServerWorkMode = ");
			builder.append(_AlterServerWorkMode);
		}

		if (hasInvalidateStates())
		{
			builder.append(" InvalidateStates = ");
			builder.append(_InvalidateStates);
		}

		if (hasTimeOffset())
		{
			builder.append(" TimeOffset = ");
			builder.append(_TimeOffset);
		}

		if (hasQueryServerWorkMode())
		{
			builder.append(" QueryServerWorkMode = ");
			builder.append(_QueryServerWorkMode);
		}

		if (hasConnectionResponse())
		{
			builder.append(" ConnectionResponse = ");
			builder.append(_ConnectionResponse);
		}

		if (hasTradeOut())
		{
			builder.append(" TradeOut = ");
			builder.append(_TradeOut);
		}

		if (hasUserDetails())
		{
			builder.append(" UserDetails = ");
			builder.append(_UserDetails);
		}

		if (hasDealerVerificationResponse())
		{
			builder.append(" DealerVerificationResponse = ");
			builder.append(_DealerVerificationResponse);
		}

		if (hasDealResponse())
		{
			builder.append(" DealResponse = ");
			builder.append(_DealResponse);
		}

		if (hasDeal())
		{
			builder.append(" Deal = ");
			builder.append(_Deal);
		}

		builder.append(" }");
	}

}
