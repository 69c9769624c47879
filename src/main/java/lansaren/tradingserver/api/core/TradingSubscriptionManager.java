/*
 * Tracks which listeners are subscribed to trading updates for each account and shares one
 * upstream cluster subscription per account among them. Listeners are the account cache, marked by
 * a null sender, and TradingSender instances. Each request is queued on its AccountState, and only
 * the head of that queue is active. doSubscribe either sends a real request to the cluster or
 * builds a response at once and calls onResponse. onResponse applies the result, notifies the
 * caller and starts the next queued request. Order, deal, trade-out and statistics events are then
 * fanned out to the subscribed listeners under the read/write lock.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.external.DealMessage;
import lansaren.tradingserver.protocol.external.OrderMessage;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.external.StatisticsSubscriptionResponse;
import lansaren.tradingserver.protocol.external.TradeOutMessage;
import lansaren.tradingserver.util.LongToObjectHashMap;
import lansaren.tradingserver.util.Pair;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

class TradingSubscriptionManager {
    private static final GFLog LOG = GFLogFactory.getLog(TradingSubscriptionManager.class);

    // State of a subscribed account
    private class AccountState {
        public final UUID userId = new UUID();
        public final UUID accountId = new UUID();

        /**
         * Number of distinct listeners on this account, with the cache counting as one. Example:
         * cache plus two senders gives 3.
         */
        public long referenceCount = 0;
        /**
         * Set when the cache (a request with a null sender) holds one of the references.
         */
        public boolean isSubscribedByCache = false;
        /**
         * TradingSender listeners only; the cache is tracked through isSubscribedByCache instead.
         */
        public final Set<TradingSender> subscribers = new HashSet<>();

        /**
         * FIFO queue of requests for this account; the head is the one in flight, and the rest
         * wait until onResponse removes it.
         */
        public final LinkedList<RequestData> requests = new LinkedList<>();

        public AccountState(UUID userId, UUID accountId) {
            userId.copyTo(this.userId);
            accountId.copyTo(this.accountId);
        }
    }

    /**
     * One subscribe or unsubscribe request; a null sender means it came from the AccountCache
     * overload.
     */
    private class RequestData {
        public final TradingSender sender;
        public final UUID userId = new UUID();
        public final UUID accountId = new UUID();
        public boolean subscribe;
        // Request Id
        public long requestId;

        public RequestData(TradingSender sender, UUID userId, UUID accountId,
                           boolean subscribe, long requestId) {
            this.sender = sender;
            userId.copyTo(this.userId);
            accountId.copyTo(this.accountId);
            this.subscribe = subscribe;
            this.requestId = requestId;
        }
    }

    /**
     * Maps a request id to the AccountCache that asked, so notifyCaller can route its response; it
     * is written outside the guard lock.
     */
    private final Map<Long, AccountCache> accountCacheRequests = new ConcurrentHashMap<>();
    /**
     * Keyed by the AccountState's own copy of the account id, so later changes to a caller's UUID
     * do not move the key.
     */
    private final Map<UUID, AccountState> accountStateMap = new HashMap<>();
    /**
     * Reverse index from each TradingSender to its account ids, used to filter statistics per
     * sender; the sender's entry is dropped when its set empties.
     */
    private final Map<TradingSender, Set<UUID>> directSubscription = new HashMap<>();
    /**
     * Requests registered by doSubscribe and awaiting onResponse, keyed by request id.
     */
    private final LongToObjectHashMap<RequestData> pendingRequests = new LongToObjectHashMap<>();

    /**
     * The write lock is reentrant, so doSubscribe can call onResponse, and onResponse can call
     * doSubscribe, while the lock is already held.
     */
    private final ReentrantReadWriteLock guard = new ReentrantReadWriteLock();
    private final ReentrantReadWriteLock.WriteLock guardWrite = guard.writeLock();
    private final ReentrantReadWriteLock.ReadLock guardRead = guard.readLock();
    /**
     * Shared response object for replies built locally; it is only filled and used under the write
     * lock.
     */
    private final StatisticsSubscriptionResponse reusableResponse = new StatisticsSubscriptionResponse();
    private final TradingReceiver receiver;

    public TradingSubscriptionManager(TradingReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * Cache path: the generated id is stored in accountCacheRequests so the result reaches
     * AccountCache.onTradingSubscriptionResponse, and it is returned so the cache can match it.
     */
    long subscribe(AccountCache sender, UUID userId, UUID accountId,
                   boolean subscribe) {
        long requestId = receiver.clusterConnection.generateRequestId();
        accountCacheRequests.put(requestId, sender);
        LOG.info().append("Trading subscription. RequestId = ").append(requestId)
                .append(", AccountCache = ").append(sender)
                .append(", UserId = ").append(userId)
                .append(", AccountID = ").append(accountId)
                .append(", Subscribe = ").append(subscribe)
                .commit();

        // A null sender marks this request as the cache's own.
        subscribe(new RequestData(null, userId, accountId, subscribe, requestId));
        return requestId;
    }

    long subscribe(TradingSender sender, UUID userId, UUID accountId,
                   boolean subscribe, Object callerContext, Action<RequestResponse> completionRoutine) {
        long clientReqId = receiver.clusterConnection.generateRequestId();
        // Without a completion routine nothing is put in requestCache, so notifyCaller finds no
        // caller for this id (as with cleanUp's calls).
        if (null != completionRoutine) {
            receiver.requestCache.put(clientReqId, new RequestResponse<>(clientReqId, callerContext, completionRoutine));
        }

        LOG.info().append("Trading subscription. RequestId = ").append(clientReqId)
                .append(", TradingSender = ").append(sender)
                .append(", UserId = ").append(userId)
                .append(", AccountID = ").append(accountId)
                .append(", Subscribe = ").append(subscribe)
                .commit();

        subscribe(new RequestData(sender, userId, accountId, subscribe, clientReqId));
        return clientReqId;
    }

    /**
     * Sends an unsubscribe for every account where this sender is a listener.
     */
    void cleanUp(TradingSender sender) {
        // Pairs are gathered first because each unsubscribe can remove entries from
        // accountStateMap, which must not change while its values are being iterated.
        Set<Pair<UUID, UUID>> ourSubscription = new HashSet<>();

        guardWrite.lock();
        try {
            for (AccountState accountState : accountStateMap.values()) {
                if (accountState.subscribers.contains(sender)) {
                    // Clean up connection connection
                    ourSubscription.add(new Pair<>(accountState.userId, accountState.accountId));
                }
            }
        } finally {
            guardWrite.unlock();
        }

        // Each call takes the lock again and queues behind any request already active for that
        // account.
        for (Pair<UUID, UUID> pair : ourSubscription) {
            subscribe(sender, pair.getItem1(), pair.getItem2(), false, null, null);
        }
    }

    /**
     * Called with real cluster replies and, re-entrantly, with replies built by doSubscribe; only
     * the head request of its account is accepted.
     */
    void onResponse(long requestId, StatisticsSubscriptionResponse response) {
        guardWrite.lock();
        try {
            // Lookup corresponding request data
            RequestData requestData = pendingRequests.get(requestId);
            if (requestData == null) {
                LOG.warn().append("Received unknown trading subscription response: RequestId = ").append(requestId)
                        .append(", Response = ").append(response).commit();
                return;
            }

            // Removed before the checks below, so a reply that is rejected later is not handled
            // twice.
            pendingRequests.remove(requestId);

            // Lookup corresponding account state
            AccountState accountState = accountStateMap.get(requestData.accountId);
            if (accountState == null) {
                LOG.warn().append("There is no account state for specified request. AccountId = ")
                        .append(requestData.accountId).commit();
                return;
            }

            // Identity check: the reply must belong to the active head request, or the queue is
            // left untouched.
            if (requestData != accountState.requests.peek()) {
                LOG.warn().append("Active request is not first in queue. AccountId = ")
                        .append(requestData.accountId).commit();
                return;
            }

            // Delete active request
            accountState.requests.remove();

            // Apply modifications
            if (response.getStatus() == StatusCode.SUCCESS) {
                LOG.info().append("Trading subscribe/unsubscribe request succeeded. RequestId = ")
                        .append(requestId).commit();
                if (requestData.subscribe) {
                    // A repeated subscribe from the same listener succeeds without raising the
                    // count again.
                    boolean alreadySubscribed = isSubscribed(accountState, requestData.sender);
                    if (!alreadySubscribed) {
                        accountState.referenceCount += 1;
                        if (requestData.sender == null) {
                            accountState.isSubscribedByCache = true;
                        } else {
                            accountState.subscribers.add(requestData.sender);
                            // Add to direct subscription map
                            Set<UUID> accountIdSet = directSubscription.get(requestData.sender);
                            if (accountIdSet == null) {
                                accountIdSet = new HashSet<>();
                                directSubscription.put(requestData.sender, accountIdSet);
                            }
                            // A fresh copy is stored so the set does not share the UUID held by
                            // the request.
                            UUID uuid = new UUID();
                            requestData.accountId.copyTo(uuid);
                            accountIdSet.add(uuid);
                        }
                    }
                } else {
                    // This branch only runs on success, which doSubscribe builds only for a
                    // subscribed listener or gets from the cluster after a real unsubscribe.
                    // Example: count 2 goes to 1.
                    accountState.referenceCount -= 1;

                    if (requestData.sender == null) {
                        accountState.isSubscribedByCache = false;
                    } else {
                        // Actually remove listener
                        accountState.subscribers.remove(requestData.sender);
                        // Adjust index
                        Set<UUID> accountIdSet = directSubscription.get(requestData.sender);
                        if (accountIdSet != null) {
                            accountIdSet.remove(requestData.accountId);
                            if (accountIdSet.isEmpty()) {
                                directSubscription.remove(requestData.sender);
                            }
                        }
                    }

                    // The last reference is gone, so the account is forgotten; a later subscribe
                    // creates a new state.
                    if (accountState.referenceCount == 0) {
                        // Remove account state
                        accountStateMap.remove(requestData.accountId);
                    }
                }
            } else {
                LOG.warn().append("Trading subscribe/unsubscribe request failed. RequestId = ").append(requestId)
                        .append(", Status = ").append(response.getStatus()).commit();
            }

            // Notify back
            notifyCaller(requestId, response);

            // Issue next request
            if (!accountState.requests.isEmpty()) {
                // Starts the next waiting request, which may answer itself at once and recurse
                // back into onResponse.
                doSubscribe(accountState, accountState.requests.peek());
            }
        } finally {
            guardWrite.unlock();
        }
    }

    /**
     * performanceStatistics must be non-null; only its first entry is forwarded, and only when it
     * holds exactly one.
     */
    void onOrderOrDeal(TradingReceiver.Data data, OrderMessage orderMessage,
                                  DealMessage dealMessage, ServerToClientMessage performanceStatistics) {
        if (orderMessage == null && dealMessage == null)
            return;

        // The order's account wins when both messages are present.
        final UUID accountId = orderMessage != null ? orderMessage.getAccountId() : dealMessage.getAccountId();

        // Read under a short read lock so the cache is fed without holding the lock.
        final Boolean isSubscribedByCache;
        guardRead.lock();
        try {
            AccountState accountState = accountStateMap.get(accountId);
            isSubscribedByCache = accountState != null && accountState.isSubscribedByCache;
        } finally {
            guardRead.unlock();
        }

        // Feed cache, even if there are no direct subscribers
        if (isSubscribedByCache) {
            // The cache is fed before any sender; a statistics count other than one passes null.
            receiver.cache.onOrderOrDeal(orderMessage, dealMessage, performanceStatistics.getPerformanceStatisticsCount() == 1 ? performanceStatistics.getPerformanceStatistics(0) : null);
        }

        Order order = null;
        if (orderMessage != null) {
            // Each order type reuses its own preallocated object from data, which is cleared and
            // refilled per event instead of being allocated.
            switch (orderMessage.getOrderType()) {
                case MARKET_ORDER:
                    order = data.incomingMarketOrder;
                    break;
                case LIMIT_ORDER:
                    order = data.incomingLimitOrder;
                    break;
                case STOP_ORDER:
                    order = data.incomingStopOrder;
                    break;
                case BRACKET_ORDER:
                    order = data.incomingBracketOrder;
                    break;

                default:
                    // An order type not listed here aborts the whole event, before any sender is
                    // called.
                    throw new IllegalStateException("Not supported orderType: " + orderMessage.getOrderType());
            }

            order.clear();
            order.fromMessage(orderMessage);
        }

        Deal deal = null;
        if (dealMessage != null) {
            deal = data.deal;
            deal.fromMessage(dealMessage);
        }

        // Forward to direct subscriptions
        guardRead.lock();
        try {
            // The account is looked up again here, so listener changes made since the cache check
            // are taken into account.
            AccountState accountState = accountStateMap.get(accountId);
            if (accountState != null) {
                for (TradingSender sender : accountState.subscribers) {
                    if (performanceStatistics.getPerformanceStatisticsCount() == 1) {
                        // The shared data.performanceStatistics object is refilled before each
                        // sender is called.
                        data.performanceStatistics.fromMessage(performanceStatistics.getPerformanceStatistics(0));
                        sender.invokeOnOrderOrDealChange(order, deal, data.performanceStatistics);
                    } else {
                        sender.invokeOnOrderOrDealChange(order, deal, null);
                    }
                }
            }
        } finally {
            guardRead.unlock();
        }
    }

    void onTradeOut(TradingReceiver.Data data, TradeOutMessage message) {
        // Converted once, outside the lock, and the same objects go to every listener.
        java.util.UUID userId = TypeConverter.UUIDFromMessageToClassRef(message.getUserId());
        java.util.UUID accountId = TypeConverter.UUIDFromMessageToClassRef(message.getAccountId());

        // Forward to direct subscriptions
        guardRead.lock();
        try {
            AccountState accountState = accountStateMap.get(message.getAccountId());
            if (accountState != null) {
                for (TradingSender sender : accountState.subscribers) {
                    sender.invokeOnTradeOut(userId, accountId);
                }
            }
        } finally {
            guardRead.unlock();
        }
    }

    /**
     * The cache is always filled, whatever the subscriptions; the statistics are then converted
     * once and filtered per sender.
     */
    void onPerformanceStatistics(TradingReceiver.Data data, ServerToClientMessage message) {
        // Fill cache
        receiver.cache.onPerformanceStatistics(message);

        int iCount = message.getPerformanceStatisticsCount();
        // The reusable list is resized to the message count, and empty slots are allocated on
        // first use below.
        data.performanceStatisticsList.setSize(iCount);
        for (int i = 0; i < iCount; i++) {
            PerformanceStatistics st = data.performanceStatisticsList.get(i);
            if (st == null) {
                st = new PerformanceStatistics();
                data.performanceStatisticsList.set(i, st);
            }
            st.clear();
            st.fromMessage(message.getPerformanceStatistics(i));
        }

        // Forward to direct subscriptions
        guardWrite.lock();
        try {
            for (Map.Entry<TradingSender, Set<UUID>> entry : directSubscription.entrySet()) {
                // The reduced list is rebuilt for each sender. Example: stats for accounts A, B, C
                // and a sender subscribed to {B} gives a one-item list.
                data.performanceStatisticsReducedList.clear();
                for (int i = 0; i < message.getPerformanceStatisticsCount(); i++) {
                    if (entry.getValue().contains(message.getPerformanceStatistics(i).getAccountId())) {
                        data.performanceStatisticsReducedList.add(data.performanceStatisticsList.get(i));
                    }
                }

                // Senders with no matching account are not called.
                if (!data.performanceStatisticsReducedList.isEmpty()) {
                    entry.getKey().invokeOnStatisticsChange(data.performanceStatisticsReducedList);
                }
            }
        } finally {
            guardWrite.unlock();
        }
    }

    /**
     * Runs only under the write lock, for the head request of the account's queue.
     */
    private void doSubscribe(AccountState accountState, RequestData requestData) {
        // Registered first, so both the reply built here and a later cluster reply can find it in
        // onResponse.
        pendingRequests.put(requestData.requestId, requestData);

        if (requestData.subscribe) {
            // The account is already subscribed upstream by another listener, so success is
            // reported locally and onResponse applies it.
            if (accountState.referenceCount > 0) {
                // Already subscribed
                reusableResponse.clear();
                reusableResponse.setStatus(StatusCode.SUCCESS);
                // Re-entrant: onResponse removes this request and may start the next one before
                // this call returns.
                onResponse(requestData.requestId, reusableResponse);
            } else {
                LOG.info().append("Reference count is zero for AccountId = ")
                        .append(accountState.accountId).append(". Attempting to subscribe.").commit();
                // Issue real request
                receiver.sendTradingSubscriptionRequest(requestData.requestId, requestData.userId, requestData.accountId, true, null);
            }
        } else {
            // Unsubscribing a listener that is not subscribed fails with UNKNOWN_ACCOUNT and
            // changes no state.
            if (!isSubscribed(accountState, requestData.sender)) {
                // Not subscribed
                reusableResponse.clear();
                reusableResponse.setStatus(StatusCode.UNKNOWN_ACCOUNT);
                onResponse(requestData.requestId, reusableResponse);
            } else {
                // Only the last reference sends a real unsubscribe. Example: cache plus one sender
                // gives count 2, so the first unsubscribe is answered locally and the second goes
                // to the cluster.
                if (accountState.referenceCount == 1) {
                    LOG.info().append("Reference count reached zero for AccountId = ")
                            .append(accountState.accountId).append(". Attempting to unsubscribe.").commit();
                    // Issue real request
                    receiver.sendTradingSubscriptionRequest(requestData.requestId, requestData.userId, requestData.accountId, false, null);
                } else {
                    // Just decrease reference counter
                    reusableResponse.clear();
                    reusableResponse.setStatus(StatusCode.SUCCESS);
                    onResponse(requestData.requestId, reusableResponse);
                }
            }
        }
    }

    /**
     * A client completion routine takes priority; otherwise the reply goes to the AccountCache
     * that issued the id, if any.
     */
    private void notifyCaller(long requestId, StatisticsSubscriptionResponse response) {
        RequestResponse requestResponse = receiver.requestCache.remove(requestId);
        if (requestResponse != null) {
            requestResponse.setRequestStatus(TypeConverter.statusCodeToRequestStatus(response.getStatus()));
            requestResponse.invoke();
        } else {
            AccountCache sender = accountCacheRequests.remove(requestId);
            if (sender != null) {
                sender.onTradingSubscriptionResponse(requestId, response);
            }
        }
    }

    private void subscribe(RequestData requestData) {
        // Issue request
        guardWrite.lock();
        try {
            // The state is created lazily, so the first request for an account allocates it.
            AccountState accountState = accountStateMap.get(requestData.accountId);
            if (accountState == null) {
                accountState = new AccountState(requestData.userId, requestData.accountId);
                accountStateMap.put(accountState.accountId, accountState);
            }

            accountState.requests.add(requestData);

            // A queue of size one means nothing was in flight; otherwise this request waits until
            // onResponse reaches it.
            if (accountState.requests.size() == 1) {
                doSubscribe(accountState, accountState.requests.peek());
            }
        } finally {
            guardWrite.unlock();
        }
    }

    /**
     * A null sender asks about the cache flag; a non-null sender asks about the subscribers set.
     */
    private boolean isSubscribed(AccountState accountState, TradingSender sender) {
        return (sender != null && accountState.subscribers.contains(sender)) ||
                (sender == null && accountState.isSubscribedByCache);
    }
}
