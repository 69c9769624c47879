/*
 * Routes each server-to-client message from the cluster connection by its type: stream updates go
 * to the market-data and trading subscription managers, and replies are matched by client request
 * id to a waiting callback. The send methods build every request in one shared outgoing message
 * under senderLock and submit it with the user id as partition key. A reply is first looked up in
 * requestCache, and only if nothing is there in the user- or account-cache maps that the send
 * methods fill. Replies are decoded into per-node Data objects that are reused, so the same
 * instances are handed to callbacks each time.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.connection.ClusterConnection;
import lansaren.tradingserver.connection.ClusterNodeConnection;
import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.external.AccountOperationType;
import lansaren.tradingserver.protocol.external.AccountOperationsResponse;
import lansaren.tradingserver.protocol.external.BarMessage;
import lansaren.tradingserver.protocol.external.BroadStreamingActionCode;
import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.HistoricalPricesResponse;
import lansaren.tradingserver.protocol.external.OrderResponseMessage;
import lansaren.tradingserver.protocol.external.QueryAccountOperationsRequest;
import lansaren.tradingserver.protocol.external.SecuritySubscriptionRequest;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.external.StatisticsSubscriptionRequest;
import lansaren.tradingserver.protocol.external.UserAccountListRequest;
import lansaren.tradingserver.protocol.external.UserAccountListResponse;
import lansaren.tradingserver.protocol.external.UserSettingsRequest;
import lansaren.tradingserver.protocol.external.UserSettingsResponse;
import lansaren.tradingserver.protocol.external.UserVerificationResponse;
import lansaren.tradingserver.util.LongToObjectHashMap;
import lansaren.tradingserver.util.TimeKeeper;
import lansaren.wct.util.collections.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

/**
 * Receiver for the trading API; it adds trading message types on top of CommonReceiver and passes
 * everything else to it.
 */
class TradingReceiver extends CommonReceiver {
    private static final GFLog LOG = GFLogFactory.getLog(TradingReceiver.class);

    /**
     * Gets L1 price snapshots and security subscription replies from the dispatch below.
     */
    final MarketDataSubscriptionManager marketDataSubscriptionManager;
    final TradingCache cache;
    /**
     * Gets orders, deals, trade-outs, performance statistics and statistics subscription replies.
     */
    final TradingSubscriptionManager tradingSubscriptionManager;

    /**
     * The only outgoing message object for all send methods; it is cleared, filled and submitted
     * inside senderLock so that two senders never mix fields into one request.
     */
    private final ClientToServerMessage outgoing = new ClientToServerMessage();

    /**
     * Maps a request id to the UserCache that asked for settings or an account list; the entry is
     * removed once its reply has been delivered.
     */
    private final LongToObjectHashMap<UserCache> userCacheRequests = new LongToObjectHashMap<>();
    /**
     * Maps a request id to the AccountCache that asked for open deals or active orders; the entry
     * is removed once its reply has been delivered.
     */
    private final LongToObjectHashMap<AccountCache> accountCacheRequests = new LongToObjectHashMap<>();

    public TradingReceiver(ClusterConnection connection) {
        super(connection);

        // The managers and the cache are built after super() with this receiver as their argument,
        // so they can later call the package-private send methods.
        this.marketDataSubscriptionManager = new MarketDataSubscriptionManager(this);
        this.tradingSubscriptionManager = new TradingSubscriptionManager(this);
        this.cache = new TradingCache(this);
    }

    @Override
    public Object onClusterNodeAdd(ClusterNodeConnection connection) {
        // Each cluster node gets its own Data, which comes back as the context argument of
        // onDataResponse for that node's messages.
        return new TradingReceiver.Data();
    }

    @Override
    public void onDataResponse(ClusterNodeConnection connection, Object context, ServerToClientMessage message) {
        // The cast holds because onClusterNodeAdd creates every context as a TradingReceiver.Data.
        final TradingReceiver.Data data = (TradingReceiver.Data) context;

        switch (message.getMessageType()) {

            case USER_ACCOUNTS_RESPONSE:
                dumpServerResponse(message);
                processUserAccountsResponse(data, message.getClientRequestId(), message.getUserAccounts());
                break;
            case USER_SETTINGS_RESPONSE:
                dumpServerResponse(message);
                processUserSettingsResponse(data, message.getClientRequestId(), message.getUserSettings());
                break;

            case STREAM_DATA_UPDATE:
                // An order or deal takes priority: when either is present, price data and
                // statistics in the same update are not looked at, and whichever of order or deal
                // is missing is passed as null.
                if (message.hasOrder() || message.hasDeal()) {
                    tradingSubscriptionManager.onOrderOrDeal(data, message.hasOrder() ? message.getOrder() : null, message.hasDeal() ? message.getDeal() : null, message);
                } else {
                    if (message.hasPriceData()) {
                        marketDataSubscriptionManager.onL1Snapshot(data, message.getPriceData());
                    }
                    // Statistics are checked separately from price data, so one update can reach
                    // both managers.
                    if (message.getPerformanceStatisticsCount() != 0) {
                        tradingSubscriptionManager.onPerformanceStatistics(data, message);
                    }
                }
                break;
            case PRICES_RESPONSE:
                dumpServerResponse(message);
                processHistoricalPricesResponse(data, message.getClientRequestId(), message.getHistoricalPrice());
                break;
            case USER_VERIFICATION_RESPONSE:
                dumpServerResponse(message);
                processUserVerificationResponse(data, message.getClientRequestId(), message.getUserVerification());
                break;
            case SECURITY_SUBSCRIPTION_RESPONSE:
                // Subscription replies skip the dump and the node Data; the manager matches them
                // by request id alone.
                marketDataSubscriptionManager.onResponse(message.getClientRequestId(), message.getSecuritySubscription());
                break;
            case STATISTICS_SUBSCRIPTION_RESPONSE:
                tradingSubscriptionManager.onResponse(message.getClientRequestId(), message.getStatisticsSubscription());
                break;
            case ACCOUNT_OPERATIONS_RESPONSE:
                dumpServerResponse(message);
                processAccountOperationsResponse(data, message.getClientRequestId(), message.getAccountOperations());
                break;
            case ORDER_RESPONSE:
                dumpServerResponse(message);
                processOrderResponse(data, message.getClientRequestId(), message.getOrderResponse());
                break;
            case TRADE_OUT:
                // A TRADE_OUT message without a trade-out body is ignored.
                if (message.hasTradeOut()) {
                    tradingSubscriptionManager.onTradeOut(data, message.getTradeOut());
                }
                break;
            case INVALIDATE_USER_STATES:
                // The user's cached state is marked outdated first, and then the base class still
                // handles the same message.
                if (message.hasInvalidateStates())
                    cache.onUserStateOutdated(message.getInvalidateStates().getUserId());
                super.onDataResponse(connection, context, message);
                break;
            default:
                super.onDataResponse(connection, context, message);
        }
    }

    /**
     * The caller supplies the request id and no cache entry is recorded; the reply comes back
     * through tradingSubscriptionManager.onResponse.
     */
    void sendTradingSubscriptionRequest(long requestId, UUID userId, UUID accountId, boolean subscribe, UUID dealerId) {
        synchronized (senderLock) {
            outgoing.clear();
            outgoing.setMessageType(ClientToServerMessage.Type.STATISTICS_SUBSCRIPTION_REQUEST);
            outgoing.setClientRequestId(requestId);
            outgoing.setRequestSubmitTimestamp(TimeKeeper.currentTimeMillis());
            // The dealer id is optional and is only written when one is given.
            if (dealerId != null)
                dealerId.copyTo(outgoing.useDealerId());

            // The user id is the partition key here, as in every send method, so all requests for
            // one user carry the same key.
            userId.copyTo(outgoing.usePartitionKey());
            StatisticsSubscriptionRequest request = outgoing.useStatisticsSubscription();

            accountId.copyTo(request.useAccountId());
            request.setAction(subscribe ? BroadStreamingActionCode.SUBSCRIBE : BroadStreamingActionCode.UNSUBSCRIBE);

            // Submitting inside the lock matters because outgoing is shared and would otherwise be
            // cleared by another sender before it has been sent.
            clusterConnection.submitDataMessage(outgoing, outgoing.getPartitionKey());
        }

    }

    /**
     * Requests one kind of account operation for the account and returns the new request id; the
     * reply is handed to accountCache through accountCacheRequests.
     */
    long sendOpenDealsOrActiveOrdersRequest(UUID userId, UUID accountId, AccountOperationType type, AccountCache accountCache, UUID dealerId) {
        // The id is generated outside the lock; only the shared message needs guarding.
        long requestId = clusterConnection.generateRequestId();
        synchronized (senderLock) {
            outgoing.clear();
            outgoing.setMessageType(ClientToServerMessage.Type.ACCOUNT_OPERATIONS_REQUEST);
            outgoing.setClientRequestId(requestId);
            outgoing.setRequestSubmitTimestamp(TimeKeeper.currentTimeMillis());
            userId.copyTo(outgoing.usePartitionKey());

            if (dealerId != null)
                dealerId.copyTo(outgoing.useDealerId());

            QueryAccountOperationsRequest request = outgoing.useQueryAccountOperations();

            accountId.copyTo(request.useAccountId());

            request.setType(type);
            request.setIsCurrent(true);
            // The start sequence number and the start time are both set to the largest long value.
            request.setStartSequenceNumber(Long.MAX_VALUE);
            request.setStartTime(Long.MAX_VALUE);

            // The mapping is stored before submission, so it already exists when the reply is
            // dispatched.
            accountCacheRequests.put(requestId, accountCache);

            clusterConnection.submitDataMessage(outgoing, outgoing.getPartitionKey());
        }

        return requestId;
    }

    /**
     * Subscribes the user to the listed symbols under a caller-supplied request id; a null list is
     * sent as a request with zero securities.
     */
    void sendMarketDataSubscriptionRequest(long requestId, UUID userId, List<MutableString> symbols, UUID dealerId) {
        synchronized (senderLock) {
            outgoing.clear();
            outgoing.setMessageType(ClientToServerMessage.Type.SECURITY_SUBSCRIPTION_REQUEST);
            outgoing.setClientRequestId(requestId);
            outgoing.setRequestSubmitTimestamp(TimeKeeper.currentTimeMillis());
            userId.copyTo(outgoing.usePartitionKey());
            if (dealerId != null)
                dealerId.copyTo(outgoing.useDealerId());

            SecuritySubscriptionRequest request = outgoing.useSecuritySubscription();
            userId.copyTo(request.useUserId());

            if (symbols != null) {
                // The count is set first so that the slots exist; with three symbols the count
                // becomes 3 and slots 0 to 2 are filled in list order.
                request.setSecurityCount(symbols.size());

                for (int i = 0; i < symbols.size(); i++) {
                    request.getSecurity(i).assign(symbols.get(i));
                }
            }
            else
                request.setSecurityCount(0);

            clusterConnection.submitDataMessage(outgoing, outgoing.getPartitionKey());
        }

    }

    /**
     * Asks for the user's settings and returns the request id; the reply goes to
     * userCache.onUserSettingsResponse unless requestCache holds the same id.
     */
    long sendUserSettingsRequest(UUID userId, UserCache userCache, UUID dealerId) {
        long requestId = clusterConnection.generateRequestId();
        synchronized (senderLock) {
            outgoing.clear();
            outgoing.setMessageType(ClientToServerMessage.Type.USER_SETTINGS_REQUEST);
            outgoing.setClientRequestId(requestId);
            outgoing.setRequestSubmitTimestamp(TimeKeeper.currentTimeMillis());
            userId.copyTo(outgoing.usePartitionKey());

            if (dealerId != null)
                dealerId.copyTo(outgoing.useDealerId());

            UserSettingsRequest request = outgoing.useUserSettings();
            userId.copyTo(request.useUserId());
            userCacheRequests.put(requestId, userCache);
            clusterConnection.submitDataMessage(outgoing, outgoing.getPartitionKey());
        }

        return requestId;
    }

    /**
     * Asks for the user's account list and returns the request id; the reply goes to
     * userCache.onAccountListResponse unless requestCache holds the same id.
     */
    long sendUserAccountListRequest(UUID userId, UserCache userCache, UUID dealerId) {
        long requestId = clusterConnection.generateRequestId();
        synchronized (senderLock) {
            outgoing.clear();
            outgoing.setMessageType(ClientToServerMessage.Type.USER_ACCOUNTS_REQUEST);
            outgoing.setClientRequestId(requestId);
            outgoing.setRequestSubmitTimestamp(TimeKeeper.currentTimeMillis());
            userId.copyTo(outgoing.usePartitionKey());
            if (dealerId != null)
                dealerId.copyTo(outgoing.useDealerId());

            UserAccountListRequest request = outgoing.useUserAccounts();
            userId.copyTo(request.useUserId());
            userCacheRequests.put(requestId, userCache);
            clusterConnection.submitDataMessage(outgoing, outgoing.getPartitionKey());
        }

        return requestId;
    }

    /**
     * Completes a pending historical price request: the mapped status is always set, and on
     * success a new list of bars is built; any other status gives a null result.
     */
    private void processHistoricalPricesResponse(TradingReceiver.Data data, long requestId, HistoricalPricesResponse historicalPrices) {
        RequestResponse tempState = requestCache.remove(requestId);
        // A reply with no pending request, for example one already answered, is dropped silently.
        if (tempState == null)
            return;

        // Unchecked cast; the request was registered expecting a list of bars.
        RequestResponse<List<Bar>> requestResponse = (RequestResponse<List<Bar>>) tempState;

        requestResponse.setRequestStatus(TypeConverter.statusCodeToRequestStatus(historicalPrices.getStatus()));
        if (historicalPrices.getStatus() == StatusCode.SUCCESS) {
            List<Bar> bars = new ArrayList<>();

            for (int i = 0, iCount = historicalPrices.getBarsCount(); i < iCount; i++) {
                BarMessage current = historicalPrices.getBars(i);
                // The arguments are the four ask prices, then the four bid prices (each as open,
                // high, low, close), then volume and timestamp.
                Bar bar = new Bar(current.getOpenAsk(), current.getHighAsk(), current.getLowAsk(), current.getCloseAsk(),
                        current.getOpenBid(), current.getHighBid(), current.getLowBid(), current.getCloseBid(),
                        current.getVolume(), current.getTimestamp());
                bars.add(bar);
            }

            requestResponse.setResult(bars);
        } else {
            requestResponse.setResult(null);
        }

        requestResponse.invoke();
    }

    /**
     * On success the result is the verified user id; any other status is reported as
     * INVALID_CREDENTIALS with a null result, whatever the server's actual code was.
     */
    private void processUserVerificationResponse(TradingReceiver.Data data, long requestId, UserVerificationResponse userVerification) {
        RequestResponse tempState = requestCache.remove(requestId);
        if (tempState == null)
            return;

        RequestResponse<java.util.UUID> requestResponse = (RequestResponse<java.util.UUID>) tempState;

        if (userVerification.getStatus() == StatusCode.SUCCESS) {
            requestResponse.setResult(TypeConverter.UUIDFromMessageToClassRef(userVerification.getUserId()));
            requestResponse.setRequestStatus(TypeConverter.statusCodeToRequestStatus(userVerification.getStatus()));
        } else {
            requestResponse.setResult(null);
            requestResponse.setRequestStatus(TypeConverter.statusCodeToRequestStatus(StatusCode.INVALID_CREDENTIALS));
        }

        requestResponse.invoke();
    }

    /**
     * If no callback waits on this id, the reply goes to the UserCache that asked for it, whatever
     * its status, and then its mapping is removed.
     */
    private void processUserAccountsResponse(TradingReceiver.Data data, long requestId, UserAccountListResponse userAccounts) {
        RequestResponse tempState = requestCache.remove(requestId);
        if (tempState == null) {
            UserCache userCache = userCacheRequests.get(requestId);
            if (userCache != null) {
                userCache.onAccountListResponse(userAccounts);
                userCacheRequests.remove(requestId);
            }
            return;
        }

        RequestResponse<List<UserAccount>> requestResponse = (RequestResponse<List<UserAccount>>) tempState;

        // Any non-success status is reported as UNKNOWN_USER with a null result.
        if (userAccounts.getStatus() == StatusCode.SUCCESS) {
            // The accounts are decoded into this node's reused list, and the callback receives
            // that list.
            data.incomingUserAccountList.fromMessage(userAccounts);
            requestResponse.setResult(data.incomingUserAccountList.getAccounts());
            requestResponse.setRequestStatus(TypeConverter.statusCodeToRequestStatus(userAccounts.getStatus()));
        } else {
            requestResponse.setResult(null);
            requestResponse.setRequestStatus(TypeConverter.statusCodeToRequestStatus(StatusCode.UNKNOWN_USER));
        }

        requestResponse.invoke();
    }

    /**
     * Works like processUserAccountsResponse, but delivers the settings; the callback gets the
     * node's reused UserSettings instance.
     */
    private void processUserSettingsResponse(TradingReceiver.Data data, long requestId, UserSettingsResponse userSettings) {
        RequestResponse tempState = requestCache.remove(requestId);
        if (tempState == null) {
            UserCache userCache = userCacheRequests.get(requestId);
            if (userCache != null) {
                userCache.onUserSettingsResponse(userSettings);
                userCacheRequests.remove(requestId);
            }
            return;
        }

        RequestResponse<lansaren.tradingserver.api.core.UserSettings> requestResponse = (RequestResponse<UserSettings>) tempState;

        if (userSettings.getStatus() == StatusCode.SUCCESS) {
            data.incomingUserSettings.fromMessage(userSettings);
            requestResponse.setResult(data.incomingUserSettings);
            requestResponse.setRequestStatus(TypeConverter.statusCodeToRequestStatus(userSettings.getStatus()));
        } else {
            requestResponse.setResult(null);
            requestResponse.setRequestStatus(TypeConverter.statusCodeToRequestStatus(StatusCode.UNKNOWN_USER));
        }

        requestResponse.invoke();
    }

    /**
     * The status is mapped from both the status code and the rejection reason; the result is set
     * only when there is a rejection reason, and otherwise it is left as it was.
     */
    private void processOrderResponse(TradingReceiver.Data data, long requestId, OrderResponseMessage orderResponse) {
        RequestResponse requestResponse = requestCache.remove(requestId);
        if (requestResponse == null) {
            return;
        }

        requestResponse.setRequestStatus(TypeConverter.statusCodeToRequestStatus(orderResponse.getStatus(),
                orderResponse.getRejectionReason()));

        if (orderResponse.hasRejectionReason()) {
            requestResponse.setResult(orderResponse.getRejectionReason());
        }

        requestResponse.invoke();
    }

    /**
     * If no callback waits on this id, the reply goes to the AccountCache that asked for it,
     * together with the id, and its mapping is removed.
     */
    private void processAccountOperationsResponse(TradingReceiver.Data data, long requestId, AccountOperationsResponse accountOperations) {
        RequestResponse tempState = requestCache.remove(requestId);
        if (tempState == null) {
            AccountCache accountCache = accountCacheRequests.get(requestId);
            if (accountCache != null) {
                accountCache.onAccountOperationsResponse(requestId, accountOperations);
                accountCacheRequests.remove(requestId);
            }
            return;
        }

        // The status is set and the list decoded before the type is checked, and this happens even
        // when the status is not success.
        tempState.setRequestStatus(TypeConverter.statusCodeToRequestStatus(accountOperations.getStatus()));

        data.incomingAccountOperationsList.fromMessage(accountOperations);

        // The kind stored in the pending request chooses which decoded list becomes the result:
        // orders, deals or transactions.
        if (tempState.getType() == RequestResponse.AccountOperationType.Order) {

            RequestResponse<List<Order>> requestResponse = (RequestResponse<List<Order>>) tempState;
            requestResponse.setResult(data.incomingAccountOperationsList.getOrders());
            requestResponse.invoke();

        } else if (tempState.getType() == RequestResponse.AccountOperationType.Deal) {

            RequestResponse<List<Deal>> requestResponse = (RequestResponse<List<Deal>>) tempState;
            requestResponse.setResult(data.incomingAccountOperationsList.getDeals());
            requestResponse.invoke();

        } else if (tempState.getType() == RequestResponse.AccountOperationType.Transaction) {

            RequestResponse<List<AccountTransaction>> requestResponse = (RequestResponse<List<AccountTransaction>>) tempState;
            requestResponse.setResult(data.incomingAccountOperationsList.getTransactions());
            requestResponse.invoke();

        } else {
            // Reached only for another kind; the entry has already left requestCache, so its
            // callback is not invoked.
            throw new UnsupportedOperationException("Not supported account operation");
        }
    }

    /**
     * Per-node scratch objects; each node's messages are decoded into that node's instances, which
     * are then reused for the next message.
     */
    static class Data extends CommonReceiver.Data {
        //Common data
        public final UserSettings incomingUserSettings = new UserSettings();
        public final UserAccountList incomingUserAccountList = new UserAccountList();
        public final StopOrder incomingStopOrder = new StopOrder();
        public final PerformanceStatistics performanceStatistics = new PerformanceStatistics();
        /**
         * The four lists start with room for 10 entries each.
         */
        public final ObjectArrayList<PerformanceStatistics> performanceStatisticsReducedList = new ObjectArrayList<>(10);
        public final ObjectArrayList<PerformanceStatistics> performanceStatisticsList = new ObjectArrayList<>(10);
        public final ObjectArrayList<L1UserSnapshot> snapshotsReducedList = new ObjectArrayList<>(10);
        public final ObjectArrayList<L1UserSnapshot> snapshotsList = new ObjectArrayList<>(10);

        // Temporary data for processing
        public final MutableString symbol = new MutableString();

        /**
         * Reusable order objects, one for each order type, together with a deal and an
         * account-operations list, filled while one message is processed.
         */
        public final MarketOrder incomingMarketOrder = new MarketOrder();
        public final LimitOrder incomingLimitOrder = new LimitOrder();

        public final Deal deal = new Deal();

        public final BracketOrder incomingBracketOrder = new BracketOrder();

        public final AccountOperationsList incomingAccountOperationsList = new AccountOperationsList();
    }
}
