/*
 * Client-side sender for a trading API: it turns the facade's calls into protocol messages on a
 * shared cluster connection and sends events from the receiver on to registered listeners. Each
 * request method follows the same sequence. It checks the contract, generates a request id, and
 * then, holding receiver.senderLock, initializes the outgoing message, fills it, optionally caches
 * a RequestResponse under that id, and submits it. Methods that take a user id use it as the
 * message partition key. Order validation happens before any message is built, and a rejected
 * order completes its callback at once without contacting the server. The invokeOn* methods are
 * called from receiver code and drop events while the session is not logged in.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.api.trading.TradingFacade;
import lansaren.tradingserver.connection.ClusterConnection;
import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.external.AccountOperationType;
import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.HistoricalPricesRequest;
import lansaren.tradingserver.protocol.external.OrderMessage;
import lansaren.tradingserver.protocol.external.QueryAccountOperationsRequest;
import lansaren.tradingserver.protocol.external.UserAccountListRequest;
import lansaren.tradingserver.protocol.external.UserSettingsRequest;
import lansaren.tradingserver.protocol.external.UserVerificationRequest;
import lansaren.tradingserver.util.ConcurrentNotification1;
import lansaren.tradingserver.util.ConcurrentNotification2;
import lansaren.tradingserver.util.ConcurrentNotification3;
import lansaren.tradingserver.util.TimeKeeper;
import lansaren.tradingserver.util.UUIDUtil;
import lansaren.wct.util.collections.ObjectArrayList;

import java.util.List;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

/**
 * The base class supplies receiver, outgoing, authorizedDealer and the request-id, contract and
 * message helpers that every request path here depends on.
 */
final class TradingSender extends CommonSender<TradingReceiver> implements TradingFacade {

    private static final GFLog LOG = GFLogFactory.getLog(TradingSender.class);

    /**
     * Trade-out events carry a user id and an account id. Like the other notifications, listeners
     * are registered with this sender as the first argument of subscribe.
     */
    final ConcurrentNotification2<Object, java.util.UUID, java.util.UUID> onTradeOut =
            new ConcurrentNotification2<>();

    /**
     * Fired before onOrderChange for the same order update, so listeners on both see the combined
     * order-and-deal event first.
     */
    final ConcurrentNotification3<Object, Order, Deal, PerformanceStatistics> onOrderOrDealChange =
            new ConcurrentNotification3<>();
    
    /**
     * Receives the order and statistics from each invokeOnOrderOrDealChange call, without the
     * deal.
     */
    final ConcurrentNotification2<Object, Order, PerformanceStatistics> onOrderChange =
        new ConcurrentNotification2<>();

    /**
     * Price events pair a symbol with its list of L1 snapshots.
     */
    final ConcurrentNotification2<Object, CharSequence, List<L1UserSnapshot>> onPriceChange =
            new ConcurrentNotification2<>();

    final ConcurrentNotification1<Object, List<PerformanceStatistics>> onStatisticsChange =
            new ConcurrentNotification1<>();

    
    /**
     * One protocol UUID per calling thread, overwritten on each subscription call from that
     * thread. This lets java.util.UUID values be converted without allocating, but a later call on
     * the same thread replaces the value that was handed to the subscription manager.
     */
    private final ThreadLocal<UUID> threadLocalUserId = new ThreadLocal<UUID>() {
        @Override
        protected UUID initialValue() {
            return new UUID();
        }
    };

    /**
     * Per-thread holder for the account id, used alongside threadLocalUserId in the
     * trading-subscription calls.
     */
    private final ThreadLocal<UUID> threadLocalAccountId = new ThreadLocal<UUID>() {
        @Override
        protected UUID initialValue() {
            return new UUID();
        }
    };

    /**
     * Gives the base class a creator that builds a TradingReceiver for a given ClusterConnection,
     * along with the dealer credentials.
     */
    TradingSender(ClusterConnectionWrapper connection, CharSequence dealerUsername, CharSequence dealerPassword)
            throws InterruptedException {

        super(TradingReceiver.class, new ClusterConnectionReceiverCreator() {
            @Override
            public ClusterConnectionReceiver create(ClusterConnection connection) {
                return new TradingReceiver(connection);

            }
        }, connection, dealerUsername, dealerPassword);
    }

    @Override
    public void logOut() throws InterruptedException {
        // Subscriptions are cleaned up only while logged in with a live connection, since cleanup
        // has to talk to the server. super.logOut() runs in every case.
        if (isLoggedIn() && !receiver.clusterConnection.isDisconnected()) {
            receiver.marketDataSubscriptionManager.cleanUp(this);
            receiver.tradingSubscriptionManager.cleanUp(this);
        }

        super.logOut();
    }

    /**
     * The add/remove listener methods below only forward to the matching notification, keyed by
     * this sender.
     */
    @Override
    public void addOnPriceChangeListener(ActionTriple<Object, CharSequence, List<L1UserSnapshot>> listener) {
        onPriceChange.subscribe(this, listener);
    }

    @Override
    public void removeOnPriceChangeListener(ActionTriple<Object, CharSequence, List<L1UserSnapshot>> listener) {
        onPriceChange.unsubscribe(this, listener);
    }

    @Override
    public void addTradeOutListener(ActionTriple<Object, java.util.UUID, java.util.UUID> listener) {
        onTradeOut.subscribe(this, listener);
    }

    @Override
    public void removeTradeOutListener(ActionTriple<Object, java.util.UUID, java.util.UUID> listener) {
        onTradeOut.unsubscribe(this, listener);
    }

    @Override
    public void addOnOrderChangeListener(ActionTriple<Object, Order, PerformanceStatistics> listener) {
        onOrderChange.subscribe(this, listener);
    }

    @Override
    public void removeOnOrderChangeListener(ActionTriple<Object, Order, PerformanceStatistics> listener) {
        onOrderChange.unsubscribe(this, listener);
    }

    @Override
    public void addOnOrderOrDealChangeListener(ActionQuad<Object, Order, Deal, PerformanceStatistics> listener) {
        onOrderOrDealChange.subscribe(this, listener);
    }

    @Override
    public void removeOnOrderOrDealChangeListener(ActionQuad<Object, Order, Deal, PerformanceStatistics> listener) {
        onOrderOrDealChange.unsubscribe(this, listener);
    }


    @Override
    public void addOnStatisticsChangeListener(ActionPair<Object, List<PerformanceStatistics>> listener) {
        onStatisticsChange.subscribe(this, listener);
    }

    @Override
    public void removeOnStatisticsChangeListener(ActionPair<Object, List<PerformanceStatistics>> listener) {
        onStatisticsChange.unsubscribe(this, listener);
    }


    /**
     * Verifies end-user credentials. This is the only request here that sets no partition key,
     * because no user id is passed in.
     */
    @Override
    public long requestEndUserCredentialsAsync(CharSequence username, CharSequence password, Object context,
                                               Action<RequestResponse<java.util.UUID>> completionRoutine) {

        checkContract();

        long requestId = generateRequestId();

        // The lock serializes use of the single outgoing message. Without it, two threads could
        // interleave init and submit and send a mixed message.
        synchronized (receiver.senderLock) {
            initDataMessage(requestId, ClientToServerMessage.Type.USER_VERIFICATION_REQUEST);

            UserVerificationRequest request = outgoing.useUserVerification();
            request.useUsername().assign(username);
            request.usePassword().assign(password);

            // With a null completionRoutine nothing is cached, so the response for this request id
            // has no callback to complete. The request id is still returned.
            if (completionRoutine != null) {
                receiver.requestCache.put(requestId, new RequestResponse<>(requestId, context, completionRoutine));
            }

            submitDataMessage();

        }

        return requestId;
    }


    @Override
    public long requestEndUserSettingsAsync(java.util.UUID userId, Object context,
                                            Action<RequestResponse<UserSettings>> completionRoutine) {

        checkContract();

        long requestId = generateRequestId();

        synchronized (receiver.senderLock) {
            initDataMessage(requestId, ClientToServerMessage.Type.USER_SETTINGS_REQUEST);
            // The user id goes both into the partition key and into the request body.
            TypeConverter.UUIDFromClassToMessage(userId, outgoing.usePartitionKey());

            UserSettingsRequest request = outgoing.useUserSettings();
            TypeConverter.UUIDFromClassToMessage(userId, request.useUserId());

            if (completionRoutine != null) {
                receiver.requestCache.put(requestId, new RequestResponse<>(requestId, context, completionRoutine));
            }

            submitDataMessage();
        }

        return requestId;
    }

    @Override
    public long requestEndUserAccountListAsync(java.util.UUID userId, Object context,
                                               Action<RequestResponse<List<UserAccount>>> completionRoutine) {

        checkContract();

        long requestId = generateRequestId();

        synchronized (receiver.senderLock) {
            initDataMessage(requestId, ClientToServerMessage.Type.USER_ACCOUNTS_REQUEST);
            TypeConverter.UUIDFromClassToMessage(userId, outgoing.usePartitionKey());

            UserAccountListRequest request = outgoing.useUserAccounts();
            TypeConverter.UUIDFromClassToMessage(userId, request.useUserId());

            if (completionRoutine != null) {
                receiver.requestCache.put(requestId, new RequestResponse<>(requestId, context, completionRoutine));
            }

            submitDataMessage();
        }

        return requestId;
    }

    /**
     * Open deals are queried with isCurrent true. Long.MAX_VALUE is passed for both the sequence
     * and the time start, so neither is set from the caller.
     */
    @Override
    public long requestOpenDealsAsync(java.util.UUID userId, java.util.UUID accountId, Object context,
                                      Action<RequestResponse<List<Deal>>> completionRoutine) {

        return requestAccountOperationsAsync(userId, accountId, context, AccountOperationType.DEAL, true,
                Long.MAX_VALUE, Long.MAX_VALUE, completionRoutine);
    }

    /**
     * Closed-deal queries by sequence pass the caller's sequence number and Long.MAX_VALUE as the
     * start time. The by-date variants below do the reverse.
     */
    @Override
    public long requestClosedDealsAsync(java.util.UUID userId, java.util.UUID accountId, long fromSequenceNumber,
                                        Object context,
                                        Action<RequestResponse<List<Deal>>> completionRoutine) {

        return requestAccountOperationsAsync(userId, accountId, context, AccountOperationType.DEAL, false,
                fromSequenceNumber, Long.MAX_VALUE, completionRoutine);
    }

    @Override
    public long requestClosedDealsByDateAsync(java.util.UUID userId, java.util.UUID accountId, long fromDateTime, Object context,
                                              Action<RequestResponse<List<Deal>>> completionRoutine) {

        return requestAccountOperationsAsync(userId, accountId, context, AccountOperationType.DEAL, false,
                Long.MAX_VALUE, fromDateTime, completionRoutine);
    }

    @Override
    public long requestActiveOrdersAsync(java.util.UUID userId, java.util.UUID accountId, Object context,
                                         Action<RequestResponse<List<Order>>> completionRoutine) {

        return requestAccountOperationsAsync(userId, accountId, context, AccountOperationType.ORDER, true,
                Long.MAX_VALUE, Long.MAX_VALUE, completionRoutine);
    }

    @Override
    public long requestClosedOrdersAsync(java.util.UUID userId, java.util.UUID accountId, long fromSequenceNumber,
                                         Object context,
                                         Action<RequestResponse<List<Order>>> completionRoutine) {

        return requestAccountOperationsAsync(userId, accountId, context, AccountOperationType.ORDER, false,
                fromSequenceNumber, Long.MAX_VALUE, completionRoutine);
    }

    @Override
    public long requestClosedOrdersByDateAsync(java.util.UUID userId, java.util.UUID accountId, long fromDateTime,
                                               Object context,
                                               Action<RequestResponse<List<Order>>> completionRoutine) {

        return requestAccountOperationsAsync(userId, accountId, context, AccountOperationType.ORDER, false,
                Long.MAX_VALUE, fromDateTime, completionRoutine);
    }

    @Override
    public long requestAccountTransactionsAsync(java.util.UUID userId, java.util.UUID accountId,
                                                long fromSequenceNumber, Object context,
                                                Action<RequestResponse<List<AccountTransaction>>> completionRoutine) {

        return requestAccountOperationsAsync(userId, accountId, context, AccountOperationType.TRANSACTION, false,
                fromSequenceNumber, Long.MAX_VALUE, completionRoutine);
    }

    @Override
    public long requestAccountTransactionsByDateAsync(java.util.UUID userId, java.util.UUID accountId, long fromDateTime,
                                                      Object context,
                                                      Action<RequestResponse<List<AccountTransaction>>> completionRoutine) {

        return requestAccountOperationsAsync(userId, accountId, context, AccountOperationType.TRANSACTION, false,
                Long.MAX_VALUE, fromDateTime, completionRoutine);
    }

    /**
     * The public overload passes a null fromDateTime, so no start time is written into the
     * request.
     */
    @Override
    public long requestHistoricalPricesAsync(CharSequence symbol, java.util.UUID userId, BarType barType, Object context,
                                             Action<RequestResponse<List<Bar>>> completionRoutine) {

        return requestHistoricalPricesAsync(symbol, userId, null, barType, context, completionRoutine);
    }


    @Override
    public long setUserPriceSubscriptionAsync(java.util.UUID userId,
                                              List<CharSequence> newSecuritiesList,
                                              Object context,
                                              Action<RequestResponse> completionRoutine) {

        if (userId == null)
            throw new IllegalArgumentException("userId");

        checkContract();

        // The caller's java.util.UUID is copied into this thread's reusable protocol UUID before
        // the subscription manager is called.
        final UUID protocolUserId = threadLocalUserId.get();
        TypeConverter.UUIDFromClassToMessage(userId, protocolUserId);

        return receiver.marketDataSubscriptionManager.subscribe(this, protocolUserId, newSecuritiesList,
                context, completionRoutine);
    }


    @Override
    public long removeUserPriceSubscriptionAsync(java.util.UUID userId,
                                                 Object context,
                                                 Action<RequestResponse> completionRoutine) {

        if (userId == null)
            throw new IllegalArgumentException("userId");

        checkContract();

        final UUID protocolUserId = threadLocalUserId.get();
        TypeConverter.UUIDFromClassToMessage(userId, protocolUserId);

        // Removal uses the same subscribe call as setting a subscription, with null in place of
        // the securities list.
        return receiver.marketDataSubscriptionManager.subscribe(this, protocolUserId, null, context, completionRoutine);
    }


    @Override
    public long setAccountOrderAndStatisticsSubscriptionAsync(java.util.UUID userId,
                                                              java.util.UUID accountId,
                                                              Object context,
                                                              Action<RequestResponse> completionRoutine) {

        if (userId == null)
            throw new IllegalArgumentException("userId");

        if (accountId == null)
            throw new IllegalArgumentException("accountId");

        checkContract();

        final UUID protocolUserId = threadLocalUserId.get();
        TypeConverter.UUIDFromClassToMessage(userId, protocolUserId);

        final UUID protocolAccountId = threadLocalAccountId.get();
        TypeConverter.UUIDFromClassToMessage(accountId, protocolAccountId);

        // The boolean argument tells the trading subscription manager to subscribe (true here) or
        // unsubscribe (false in the remove method below).
        return receiver.tradingSubscriptionManager.subscribe(this, protocolUserId, protocolAccountId, true, context, completionRoutine);
    }


    @Override
    public long removeAccountOrderAndStatisticsSubscriptionAsync(java.util.UUID userId, java.util.UUID accountId,
                                                                 Object context,
                                                                 Action<RequestResponse> completionRoutine) {

        if (userId == null)
            throw new IllegalArgumentException("userId");

        if (accountId == null)
            throw new IllegalArgumentException("accountId");

        checkContract();

        final UUID protocolUserId = threadLocalUserId.get();
        TypeConverter.UUIDFromClassToMessage(userId, protocolUserId);

        final UUID protocolAccountId = threadLocalAccountId.get();
        TypeConverter.UUIDFromClassToMessage(accountId, protocolAccountId);

        return receiver.tradingSubscriptionManager.subscribe(this, protocolUserId, protocolAccountId, false, context, completionRoutine);
    }

    /**
     * The order factory methods build a fresh order and fill it with the shared reuse helpers. The
     * reuse* variants reset an existing instance the same way, so the caller can recycle it.
     */
    @Override
    public MarketOrder createMarketOrderForOpeningDeal(long quantity) {
        MarketOrder order = new MarketOrder();
        reuseOrderForOpeningDeal(order, quantity);

        return order;
    }

    @Override
    public void reuseMarketOrderForOpeningDeal(MarketOrder order, long quantity) {
        reuseOrderForOpeningDeal(order, quantity);
    }

    @Override
    public MarketOrder createMarketOrderForClosingDeal(java.util.UUID dealId) {
        MarketOrder order = new MarketOrder();
        reuseOrderForClosingDeal(order, dealId);

        return order;
    }

    @Override
    public void reuseMarketOrderForClosingDeal(MarketOrder order, java.util.UUID dealId) {
        reuseOrderForClosingDeal(order, dealId);
    }

    @Override
    public LimitOrder createLimitOrderForOpeningDeal(long quantity) {
        LimitOrder order = new LimitOrder();
        // Goes through the public reuse method, which delegates to the generic opening-deal
        // helper.
        reuseLimitOrderForOpeningDeal(order, quantity);

        return order;
    }

    @Override
    public void reuseLimitOrderForOpeningDeal(LimitOrder order, long quantity) {
        reuseOrderForOpeningDeal(order, quantity);
    }

    @Override
    public StopOrder createStopOrderForOpeningDeal(long quantity) {
        StopOrder order = new StopOrder();
        reuseStopOrderForOpeningDeal(order, quantity);

        return order;
    }

    @Override
    public void reuseStopOrderForOpeningDeal(StopOrder order, long quantity) {
        reuseOrderForOpeningDeal(order, quantity);
    }

    /**
     * A bracket order is built only as a closing order tied to an existing deal id, with no
     * quantity.
     */
    @Override
    public BracketOrder createBracketOrderForClosingDeal(java.util.UUID dealId) {
        BracketOrder order = new BracketOrder();
        reuseOrderForClosingDeal(order, dealId);

        return order;
    }

    @Override
    public void reuseBracketOrderForClosingDeal(BracketOrder order, java.util.UUID dealId) {
        reuseOrderForClosingDeal(order, dealId);
    }

    /**
     * Validation has two tiers. Missing side or quantity on an opening order, a missing or empty
     * security, and an execution price on a non-market order throw IllegalStateException straight
     * away. The checks below are gathered into one message that is delivered to the callback
     * instead of thrown.
     */
    @Override
    public long sendOrder(final Order order, Object context, Action<RequestResponse> completionRoutine) {

        // Base validation

        if (order.isOpenDeal() && order.getOrderSide() == null)
            throw new IllegalStateException("Order side must be specified.");

        if (order.isOpenDeal() && order.getQuantity() == null)
            throw new IllegalStateException("Order quantity must be specified.");

        if (order.getSecurity() == null)
            throw new IllegalStateException("Order security must be specified.");

        if (order.getSecurity().equals("")) {
            throw new IllegalStateException("Order security cannot be empty string.");
        }

        if (order.getExecutionPrice() != null && order.getOrderType() != Order.OrderType.MARKET) {
            throw new IllegalStateException("Can not set execution price for non-market order.");
        }

        // Each failing check appends its own sentence, so one callback reports every problem at
        // once. For example, an order with no user id and no order id gets both messages.
        String rejectionReason = "";


        if (order.userId == null) {
            rejectionReason += "User ID is missing for new Order. ";
        }

        if (order.accountId == null) {
            rejectionReason += "Account ID is missing for new Order. ";
        }

        // Only opening orders need quantity and side. Closing orders come from
        // reuseOrderForClosingDeal with a null quantity.
        if (order.isOpenDeal) {
            if (order.quantity == null) {
                rejectionReason += "Quantity parameters is missing for deal opening order. ";
            }

            if (order.orderSide == null) {
                rejectionReason += "Order side parameters is missing for deal opening order. ";
            }
        }

        if (order.timeInForce == null) {
            rejectionReason += "Order time in force is missing for order. ";
        } else {

            // An IOC order must not carry an expiration time. Any non-null value is rejected and
            // echoed in the message.
            if (order.getTimeInForce() == Order.TimeInForce.IOC && order.expirationTime != null) {
                rejectionReason += Long.toString(order.getExpirationTime()) +
                        " expiration time is not applicable for IOC order. ";
            }

            // A GTD order must have an expiration time, and it must lie within 20 days of the
            // current TimeKeeper time.
            if (order.getTimeInForce() == Order.TimeInForce.GTD && order.expirationTime == null) {
                rejectionReason += "Expiration time is missing for GTD order. ";
            }

            // 1728000000 ms = 20 days
            if (order.getTimeInForce() == Order.TimeInForce.GTD && order.expirationTime != null &&
                    order.getExpirationTime() > TimeKeeper.currentTimeMillis() + 1728000000L) {
                // For example, with now at 0 ms, an expiration of 1728000001 exceeds 0 +
                // 1728000000 and is rejected, while exactly 1728000000 passes.
                rejectionReason += Long.toString(order.getExpirationTime()) +
                        " expiration time is too distant, could not be more distant than 20 days. ";
            }
        }

        if (order.orderId == null) {
            rejectionReason += "Order ID is missing for new Order. ";
        }

        if (order.dealId == null) {
            rejectionReason += "Deal ID is missing for new Order. ";
        }

        if (order.security == null) {
            rejectionReason += "Security is missing for new Order. ";
        }

        // The cast relies on orderType BRACKET being set only on BracketOrder instances.
        if (order.orderType == Order.OrderType.BRACKET) {
            BracketOrder bOrder = (BracketOrder) order;

            // A bracket needs at least one of stop-loss or take-profit. Each side may be given as
            // a price or an amount, but not both, so a stop-loss price together with a stop-loss
            // amount is rejected.
            if (bOrder.stopLossAmount == null && bOrder.stopLossPrice == null &&
                    bOrder.takeProfitPrice == null && bOrder.takeProfitAmount == null) {
                rejectionReason += "Bracket order doesn't contain any condition. ";
            }

            if (bOrder.stopLossAmount != null && bOrder.stopLossPrice != null) {
                rejectionReason += "Bracket order can not contain both stop loss price and amount condition. ";
            }

            if (bOrder.takeProfitPrice != null && bOrder.takeProfitAmount != null) {
                rejectionReason += "Bracket order can not contain both take profit price and amount condition. ";
            }

        }

        // The contract check and the request id come after validation, so a throwing first-tier
        // check consumes no request id. A rejected order still receives one.
        checkContract();

        final long requestId = generateRequestId();
        // A RequestResponse is built up front because the rejection path completes it directly,
        // without going through the request cache.
        final RequestResponse requestResponse = new RequestResponse(requestId, context, completionRoutine);

        // On rejection nothing is sent and the callback is invoked synchronously on the caller's
        // thread with InvalidRequestParameters. With a null completionRoutine the rejection is
        // silent, and only the returned id is seen.
        if (rejectionReason.length() != 0) {
            if (completionRoutine != null) {
                final String result = "Invalid order: " + rejectionReason;
                requestResponse.setRequestStatus(new RequestStatus() {
                    {
                        setStatus(RequestStatusCode.InvalidRequestParameters);
                        setMessage(result);
                    }
                });

                requestResponse.setResult(result);
                requestResponse.invoke();
            }
        } else {
            synchronized (receiver.senderLock) {
                initDataMessage(requestId, ClientToServerMessage.Type.NEW_ORDER);
                TypeConverter.UUIDFromClassToMessage(order.getUserId(), outgoing.usePartitionKey());
                // Submission time and dealer id are written into the caller's order before
                // toMessage, so the message carries them and the caller's object reflects what was
                // sent.
                order.setSubmissionTime(TimeKeeper.currentTimeMillis());
                order.dealerId = authorizedDealer.getDealerId();

                OrderMessage orderMessage = outgoing.useOrder();
                order.toMessage(orderMessage);
                // A new order carries no change id. Cancel and modify below each generate a random
                // one.
                orderMessage.clearOrderChangeId();

                if (completionRoutine != null) {
                    receiver.requestCache.put(requestId, requestResponse);
                }

                submitDataMessage();
            }
        }

        return requestId;
    }

    /**
     * Cancelling performs no validation.
     */
    @Override
    public long cancelOrder(final Order order, Object context, Action<RequestResponse> completionRoutine) {

        checkContract();

        long requestId = generateRequestId();
        synchronized (receiver.senderLock) {

            // The caller's order is marked CANCELED locally before sending, whatever the server
            // later answers.
            order.setOrderStatus(Order.OrderStatus.CANCELED);
            order.dealerId = authorizedDealer.getDealerId();

            initDataMessage(requestId, ClientToServerMessage.Type.CANCEL_ORDER);
            TypeConverter.UUIDFromClassToMessage(order.getUserId(), outgoing.usePartitionKey());

            OrderMessage orderMessage = outgoing.useOrder();
            order.toMessage(orderMessage);
            // Each cancel or modify gets a fresh random change id in the message.
            UUIDUtil.random(orderMessage.useOrderChangeId());

            if (completionRoutine != null) {
                receiver.requestCache.put(requestId, new RequestResponse(requestId, context, completionRoutine));
            }

            submitDataMessage();
        }

        return requestId;
    }

    /**
     * A change is rejected when the order is a market order, or an opening order without a side.
     * Rejection follows the same immediate-callback path as sendOrder.
     */
    @Override
    public long changeOrder(final Order order, Object context, Action<RequestResponse> completionRoutine) {

        String rejectionReason = "";

        if(order.orderType == Order.OrderType.MARKET) {
            rejectionReason += "Market order can not be changed. ";
        }

        if (order.isOpenDeal() && order.getOrderSide() == null) {
            rejectionReason += "Order side must be specified. ";
        }

        checkContract();

        long requestId = generateRequestId();

        final RequestResponse requestResponse = new RequestResponse(requestId, context, completionRoutine);
        // Unlike sendOrder, the order is not mutated when the change is rejected. Submission time
        // and dealer id are set only on the send path.
        if (rejectionReason.length() != 0) {
            if (completionRoutine != null) {

                final String result = "Invalid order: " + rejectionReason;
                requestResponse.setRequestStatus(new RequestStatus() {
                    {
                        setStatus(RequestStatusCode.InvalidRequestParameters);
                        setMessage(result);
                    }
                });

                requestResponse.setResult(result);
                requestResponse.invoke();
            }
        } else {
            synchronized (receiver.senderLock) {

                order.setSubmissionTime(TimeKeeper.currentTimeMillis());
                order.dealerId = authorizedDealer.getDealerId();

                initDataMessage(requestId, ClientToServerMessage.Type.MODIFY_ORDER);
                TypeConverter.UUIDFromClassToMessage(order.getUserId(), outgoing.usePartitionKey());

                OrderMessage orderMessage = outgoing.useOrder();
                order.toMessage(orderMessage);
                UUIDUtil.random(orderMessage.useOrderChangeId());

                if (completionRoutine != null) {
                    receiver.requestCache.put(requestId, requestResponse);
                }

                submitDataMessage();
            }
        }

        return requestId;
    }

    /**
     * Fills a deal from a filled opening order and returns true, or returns false for any other
     * order without touching the deal.
     */
    @Override
    public boolean createDealFromOrder(Deal deal, Order order) {

        boolean ok = order.getOrderStatus() == Order.OrderStatus.FILLED && order.isOpenDeal();

        if (!ok)
            return false;

        // The status check comes first, so a null deal with an order that does not qualify returns
        // false instead of throwing.
        if (deal == null) {
            throw new NullPointerException("Deal cannot be null.");
        }

        //noinspection ConstantConditions
        deal.accountId = new java.util.UUID(order.getAccountId().getMostSignificantBits(), order.getAccountId().getLeastSignificantBits());

        //noinspection ConstantConditions
        deal.userId = new java.util.UUID(order.getUserId().getMostSignificantBits(), order.getUserId().getLeastSignificantBits());

        //noinspection ConstantConditions
        deal.dealId = new java.util.UUID(order.getDealId().getMostSignificantBits(), order.getDealId().getLeastSignificantBits());

        //noinspection ConstantConditions
        deal.openOrderId = new java.util.UUID(order.getOrderId().getMostSignificantBits(), order.getOrderId().getLeastSignificantBits());

        // The ids above are copied into new java.util.UUID instances built from the order's id
        // bits. The security is stored as a String snapshot.
        deal.security = order.security != null
                ? order.security.toString()
                : null;

        deal.externalAccountId = order.externalAccountId;

        if (order.getSubmissionReason() != null) {
            // An existing reason is reused only by casting it to MutableString and reassigning it.
            // A null reason on the order clears the deal's reason.
            deal.openReason = deal.openReason == null ?
                    new MutableString(order.getSubmissionReason()) :
                    ((MutableString) deal.openReason).assign(order.getSubmissionReason());
        } else {
            deal.openReason = null;
        }

        deal.sequenceNumber = order.getDealSequenceNumber();

        // A BUY side maps to LONG, and every other side, including null, maps to SHORT.
        deal.side = order.getOrderSide() == OrderSide.BUY ? DealSide.LONG : DealSide.SHORT;

        deal.quantity = order.getQuantity();

        deal.openPrice = order.getExecutionPrice();

        //noinspection ConstantConditions
        deal.openTime = order.getTerminationTime();

        //noinspection ConstantConditions
        deal.openQuantityInAbc = order.getDealOpenQuantityInAbc();

        deal.goodTillDate = order.getDealGoodTillDate();


        // reset closing parameters

        deal.closeOrderId = null;

        // The closing fields are reset so a reused Deal object keeps no values from an earlier
        // closed deal.
        deal.closePrice = null;

        deal.closeTime = null;

        deal.conversionPrice = null;

        deal.closeReason = null;

        // Commissions and PnL start at zero for a newly opened deal.
        deal.rolloverCommission = 0L;
        deal.tradingCommission = 0L;
        deal.pnl = 0L;
        return true;

    }

    /**
     * Applies the close data from a filled closing order to the deal that order refers to. It
     * returns false for opening orders, unfilled orders, or a deal id mismatch.
     */
    @Override
    public boolean updateDealFromOrder(Deal deal, Order order) throws NullPointerException {

        if (deal == null) {
            throw new NullPointerException("Deal cannot be not null.");
        }

        if (order.isOpenDeal() || order.getOrderStatus() != Order.OrderStatus.FILLED || !deal.getDealId().equals(order.getDealId())) {
            return false;
        }

        //noinspection ConstantConditions
        deal.closeOrderId = new java.util.UUID(order.getOrderId().getMostSignificantBits(), order.getOrderId().getLeastSignificantBits());

        // Each null-checked copy below assigns the order's value as is, so a null on the order
        // becomes a null on the deal.
        deal.closePrice = order.getExecutionPrice() == null
                ? null
                : order.getExecutionPrice();

        //noinspection ConstantConditions
        deal.closeTime = order.getTerminationTime() == null
                ? null
                : order.getTerminationTime();

        deal.conversionPrice = order.getCloseDealConversionPrice() == null
                ? null
                : order.getCloseDealConversionPrice();

        deal.rolloverCommission = order.getClosedDealRolloverCommission() == null
                ? null
                : order.getClosedDealRolloverCommission();

        deal.tradingCommission = order.getClosedDealTradingCommission() == null
                ? null
                : order.getClosedDealTradingCommission();

        deal.pnl = order.getClosedDealPnl() == null
                ? null
                : order.getClosedDealPnl();

        // The close reason follows the same reuse-or-create MutableString rule as openReason in
        // createDealFromOrder.
        if (order.getSubmissionReason() != null) {
            deal.closeReason = deal.closeReason == null ?
                    new MutableString(order.getSubmissionReason()) :
                    ((MutableString) deal.closeReason).assign(order.getSubmissionReason());
        } else {
            deal.closeReason = null;
        }

        return true;
    }

    /**
     * Returns false and notifies nobody while not logged in, so the caller can tell whether the
     * event was delivered.
     */
    boolean invokeOnOrderOrDealChange(Order order, Deal deal, PerformanceStatistics performanceStatistics) {

        if (!isLoggedIn()) {
            return false;
        }


        // The combined notification fires before the order-only one, and both receive the same
        // order and statistics instances.
        onOrderOrDealChange.invoke(order, deal, performanceStatistics);

        onOrderChange.invoke(order, performanceStatistics);

        return true;
    }


    /**
     * The receiver passes a MutableString and an ObjectArrayList, which listeners receive as
     * CharSequence and List.
     */
    boolean invokeOnPriceChange(MutableString symbol, ObjectArrayList<L1UserSnapshot> snapshots) {

        if (!isLoggedIn()) {
            return false;
        }

        onPriceChange.invoke(symbol, snapshots);

        return true;
    }

    /**
     * Trade-out events are delivered only while logged in.
     */
    boolean invokeOnTradeOut(java.util.UUID userId, java.util.UUID accountId) {

        if (!isLoggedIn()) {
            return false;
        }

        onTradeOut.invoke(userId, accountId);

        return true;
    }


    /**
     * The list is passed to listeners as is, typed as a List of PerformanceStatistics.
     */
    boolean invokeOnStatisticsChange(ObjectArrayList<PerformanceStatistics> performanceStatisticsReducedList) {

        if (!isLoggedIn()) {
            return false;
        }

        //noinspection unchecked
        onStatisticsChange.invoke(performanceStatisticsReducedList);

        return true;
    }

    /**
     * Symbol and user id are required. fromDateTime and barType are optional and are written into
     * the request only when non-null.
     */
    private long requestHistoricalPricesAsync(CharSequence symbol, java.util.UUID userId, Long fromDateTime,
                                              BarType barType, Object context,
                                              Action<RequestResponse<List<Bar>>> completionRoutine) {

        if (symbol == null)
            throw new IllegalArgumentException("symbol");

        if (userId == null)
            throw new IllegalArgumentException("userId");

        checkContract();

        long requestId = generateRequestId();

        synchronized (receiver.senderLock) {
            initDataMessage(requestId, ClientToServerMessage.Type.PRICES_REQUEST);
            TypeConverter.UUIDFromClassToMessage(userId, outgoing.usePartitionKey());

            HistoricalPricesRequest request = outgoing.useHistoricalPrices();
            TypeConverter.UUIDFromClassToMessage(userId, request.useUserId());
            request.useSecurity().assign(symbol);

            // A null fromDateTime leaves the start time unset in the request.
            if (fromDateTime != null) {
                request.setFromDateTime(fromDateTime);
            }

            if (barType != null) {
                //noinspection deprecation
                request.setBarType(barType.toProtocol());
            }

            if (completionRoutine != null) {
                receiver.requestCache.put(requestId, new RequestResponse<>(requestId, context,
                        completionRoutine));
            }

            submitDataMessage();
        }

        return requestId;
    }

    /**
     * The opening order reuses the new random deal id as its own order id, so the two are equal.
     */
    private <T extends Order> void reuseOrderForOpeningDeal(T order, long quantity) {
        order.clear();
        order.setDealId(java.util.UUID.randomUUID());
        order.setOrderId(order.getDealId());
        order.setOpenDeal(true);
        order.setQuantity(quantity);
    }

    /**
     * The closing order gets its own random order id and a copy of the deal id. Quantity is
     * cleared to null.
     */
    private <T extends Order> void reuseOrderForClosingDeal(T order, java.util.UUID dealId) {
        order.clear();
        order.setOrderId(java.util.UUID.randomUUID());
        order.setDealId(new java.util.UUID(dealId.getMostSignificantBits(), dealId.getLeastSignificantBits()));
        order.setOpenDeal(false);
        order.setQuantity(null);
    }

    /**
     * Shared by every deal, order and transaction query. Callers choose a start either by sequence
     * number or by time and pass Long.MAX_VALUE for the one they don't use. The end time is always
     * cleared.
     */
    private long requestAccountOperationsAsync(java.util.UUID userId, java.util.UUID accountId, Object context,
                                               AccountOperationType type, boolean isCurrent,
                                               long fromSequenceNumber, long fromDateTime,
                                               Action completionRoutine) {

        checkContract();

        long requestId = generateRequestId();

        synchronized (receiver.senderLock) {
            initDataMessage(requestId, ClientToServerMessage.Type.ACCOUNT_OPERATIONS_REQUEST);
            TypeConverter.UUIDFromClassToMessage(userId, outgoing.usePartitionKey());

            QueryAccountOperationsRequest request = outgoing.useQueryAccountOperations();
            TypeConverter.UUIDFromClassToMessage(accountId, request.useAccountId());

            // isCurrent is true only for the open-deals and active-orders calls. Every other query
            // passes false.
            request.setIsCurrent(isCurrent);
            request.setType(type);
            request.setStartSequenceNumber(fromSequenceNumber);
            request.setStartTime(fromDateTime);
            request.clearEndTime();

            // The RequestResponse is created even without a callback, and its type records which
            // kind of list this request asked for.
            RequestResponse requestResponse = new RequestResponse(requestId, context, completionRoutine);
            switch (type) {
                case ORDER:
                    requestResponse.setType(RequestResponse.AccountOperationType.Order);
                    break;
                case DEAL:
                    requestResponse.setType(RequestResponse.AccountOperationType.Deal);
                    break;
                case TRANSACTION:
                    requestResponse.setType(RequestResponse.AccountOperationType.Transaction);
                    break;
                default:
                    // An unsupported type throws here, inside the lock, after initDataMessage, so
                    // nothing is cached or submitted.
                    throw new UnsupportedOperationException("Not supported AccountOperationType: " + type);
            }

            // Only requests with a completion routine are cached. The request id is returned in
            // both cases.
            if (completionRoutine != null) {
                receiver.requestCache.put(requestId, requestResponse);
            }

            submitDataMessage();
        }
        return requestId;
    }
}
