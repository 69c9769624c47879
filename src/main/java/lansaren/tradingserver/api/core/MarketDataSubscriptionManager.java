/*
 * Keeps each user's market data subscriptions in step with the server and fans incoming L1
 * snapshots out to the TradingSender instances that asked for them. Callers queue requests through
 * subscribe, and a user's requests run one at a time: doSubscribe sends the user's full resulting
 * symbol list, and onResponse applies it to the per-user and per-symbol maps before starting the
 * next queued request. A request replaces the whole set of symbols its sender, or the user cache
 * when the sender is null, holds for that user. Per-user state, pending requests and the symbol
 * map change only under the write lock, while snapshot delivery reads the symbol map under the
 * read lock.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.external.L1SnapshotMessage;
import lansaren.tradingserver.protocol.external.SecuritySubscriptionResponse;
import lansaren.tradingserver.util.LongToObjectHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

class MarketDataSubscriptionManager {
    private static final GFLog LOG = GFLogFactory.getLog(MarketDataSubscriptionManager.class);
    
    public MarketDataSubscriptionManager(TradingReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * Returns the new request id at once; the outcome reaches completionRoutine later, or before
     * this method returns when no server call is needed.
     */
    long subscribe(TradingSender sender, UUID userId, List<CharSequence> newSymbols, Object callerContext, Action<RequestResponse> completionRoutine) {
        long requestId = receiver.clusterConnection.generateRequestId();

        // Registered before queueing because doSubscribe can complete synchronously, and
        // notifyCaller must already find the entry; with no routine, no caller is told the
        // outcome.
        if (completionRoutine != null)
            receiver.requestCache.put(requestId, new RequestResponse<>(requestId, callerContext, completionRoutine));

        subscribe(new RequestData(sender, userId, newSymbols, requestId));
        return requestId;
    }

    /**
     * Subscribes on behalf of the user cache: the request carries a null sender, so onResponse
     * toggles isSubscribedByCache instead of touching the sender maps, and the reply goes to
     * onMarketDataSubscriptionResponse.
     */
    long subscribe(UserCache sender, lansaren.tradingserver.protocol.common.UUID userId, Collection<CharSequence> newSymbols) {
        long requestId = receiver.clusterConnection.generateRequestId();

        // Stored before queueing for the same reason as the request cache entry; this map is
        // written without holding guard.
        userCacheRequests.put(requestId, sender);
        subscribe(new RequestData(null, userId, newSymbols, requestId));
        return requestId;
    }

    /**
     * Applies the server's answer to the head of the user's queue, notifies its caller, then
     * dispatches the next queued request, all under the write lock.
     */
    void onResponse(long requestId, SecuritySubscriptionResponse response) {
        guard.writeLock().lock();

        try {
            RequestData requestData = pendingRequests.get(requestId);

            if (requestData == null) {
                LOG.warn().append("Received unknown market data subscription response: RequestId = ").
                        append(requestId).append(", Response = ").append(response).commit();
                return;
            }

            pendingRequests.remove(requestId);

            UserState userState = userStateMap.get(requestData.userId);

            if (userState == null) {
                LOG.warn().append("There is no user state for specified request. UserId = ").
                        append(requestData.userId).commit();
                return;
            }

            // A user's requests are handled strictly in queue order, so the response must match
            // the head entry; otherwise the queue and maps are left as they are.
            if (requestData != userState.requests.peek()) {
                LOG.warn().append("Active request is not first in queue. UserId = ").
                        append(requestData.userId).commit();
                return;
            }

            userState.requests.remove();

            if (response.getStatus() == StatusCode.SUCCESS) {
                LOG.info().append("Market data subscribe request succeeded. RequestId = ").append(requestId).commit();

                reusableSymbolList.clear();

                // First pass drops this sender, or the cache flag, from each symbol the user held
                // that the request no longer names; symbols left with no holder are collected and
                // removed afterwards, since the map cannot change during iteration.
                for (Map.Entry<MutableString, SecurityState> entry : userState.subscriptionMap.entrySet()) {
                    if (!requestData.symbols.contains(entry.getKey())) {
                        if (requestData.sender != null)
                            entry.getValue().subscribers.remove(requestData.sender);
                        else
                            entry.getValue().isSubscribedByCache = false;

                        if (!entry.getValue().isSubscribedByCache && entry.getValue().subscribers.size() == 0)
                            reusableSymbolList.add(entry.getKey());
                    }
                }

                for (MutableString symbol : reusableSymbolList)
                    userState.subscriptionMap.remove(symbol);

                reusableSymbolList.clear();

                if (requestData.sender != null) {
                    // Mirrors that removal in the fan-out map so snapshots for dropped symbols
                    // stop reaching this sender for this user; a sender whose user set becomes
                    // empty is removed from that symbol.
                    for (Map.Entry<MutableString, Map<TradingSender, Set<UUID>>> entry : subscriptionMap.entrySet()) {
                        if (!requestData.symbols.contains(entry.getKey())) {
                            Set<UUID> userIdSet = entry.getValue().get(requestData.sender);

                            if (userIdSet != null) {
                                userIdSet.remove(requestData.userId);

                                if (userIdSet.isEmpty())
                                    entry.getValue().remove(requestData.sender);
                            }
                        }
                    }
                }

                // Second pass adds every requested symbol, storing keys and user ids as fresh
                // copies rather than the request's own objects.
                for (MutableString symbol : requestData.symbols) {
                    SecurityState securityState = userState.subscriptionMap.get(symbol);

                    if (securityState == null) {
                        securityState = new SecurityState();
                        userState.subscriptionMap.put(new MutableString(symbol), securityState);
                    }

                    if (requestData.sender != null) {
                        securityState.subscribers.add(requestData.sender);

                        Map<TradingSender, Set<UUID>> subscription = subscriptionMap.get(symbol);

                        if (subscription == null) {
                            subscription = new HashMap<>();

                            subscriptionMap.put(new MutableString(symbol), subscription);
                        }

                        Set<UUID> userIdSet = subscription.get(requestData.sender);

                        if (userIdSet == null) {
                            userIdSet = new HashSet<>();
                            subscription.put(requestData.sender, userIdSet);
                        }

                        if (!userIdSet.contains(requestData.userId)) {
                            UUID uid = new UUID();
                            requestData.userId.copyTo(uid);
                            userIdSet.add(uid);
                        }
                    } else
                        securityState.isSubscribedByCache = true;
                }
            } else {
                LOG.warn().append("Market data subscribe request failed. RequestId = ").append(requestId).
                        append(", Status = ").append(response.getStatus()).commit();
            }

            // Runs on failure too, so the caller sees the error status while the user's
            // subscriptions stay as before.
            notifyCaller(requestId, response);

            // Later requests queued behind the head are dispatched only here.
            if (!userState.requests.isEmpty())
                doSubscribe(userState, userState.requests.peek());
        } finally {
            guard.writeLock().unlock();
        }
    }

    /**
     * Builds one L1UserSnapshot per user id in the message, then hands each sender subscribed to
     * the symbol only the snapshots of the users that sender holds.
     */
    void onL1Snapshot(TradingReceiver.Data data, L1SnapshotMessage message) {
        receiver.cache.onMarketData(message);

        CharSequence snapshotSecurity = message.getSecurity();
        int iCount = message.getUserIdCount();

        // The lists in data are reused across calls; entries are created only when missing and
        // otherwise overwritten, so their contents change on the next call.
        data.snapshotsList.setSize(iCount);

        for (int i = 0; i < iCount; i++) {
            L1UserSnapshot current = data.snapshotsList.get(i);

            if (current == null) {
                current = new L1UserSnapshot();
                data.snapshotsList.set(i, current);
            }

            current.setUserId(TypeConverter.UUIDFromMessageToClassRef(message.getUserId(i)));
            current.setSecurityReference(snapshotSecurity);
            current.setL1Snapshot(message.getSnapshot());
        }

        // Copied into a MutableString so it can serve as the lookup key in subscriptionMap.
        data.symbol.assign(snapshotSecurity);

        guard.readLock().lock();

        try {
            Map<TradingSender, Set<UUID>> subscribers = subscriptionMap.get(data.symbol);

            if (subscribers != null)
                for (Map.Entry<TradingSender, Set<UUID>> entry : subscribers.entrySet()) {
                    // Cleared per sender. Example: message users U1, U2, U3, sender A holds {U2}
                    // and B holds {U1, U3}, so A receives [U2] and B receives [U1, U3].
                    data.snapshotsReducedList.clear();

                    for (int i = 0; i < message.getUserIdCount(); i++) {
                        if (entry.getValue().contains(message.getUserId(i)))
                            data.snapshotsReducedList.add(data.snapshotsList.get(i));
                    }

                    if (!data.snapshotsReducedList.isEmpty())
                        entry.getKey().invokeOnPriceChange(data.symbol, data.snapshotsReducedList);
                }
        } finally {
            guard.readLock().unlock();
        }
    }

    /**
     * Collects every user id the sender appears under, then queues a request with no symbols for
     * each, which removes all of that sender's symbols for that user once processed.
     */
    void cleanUp(TradingSender sender) {
        Set<UUID> ourUserIdSet = new HashSet<>();

        guard.writeLock().lock();

        try {
            for (Map<TradingSender, Set<UUID>> subscription : subscriptionMap.values()) {
                Set<UUID> userIdSet = subscription.get(sender);

                if (userIdSet != null)
                    for (UUID userId : userIdSet)
                        ourUserIdSet.add(userId);
            }
        } finally {
            guard.writeLock().unlock();
        }

        // Queued after releasing the lock; subscribe takes it again itself.
        for (UUID userId : ourUserIdSet)
            subscribe(sender, userId, null, null, null);
    }

    ///////////////////////////// Implementation ////////////////////////////////

    private void subscribe(RequestData requestData) {
        // Creates the user's state on first use; the request is dispatched at once only when the
        // queue was empty, otherwise it waits for onResponse of the request ahead.
        guard.writeLock().lock();

        try {
            UserState userState = userStateMap.get(requestData.userId);

            if (userState == null) {
                userState = new UserState(requestData.userId);
                userStateMap.put(userState.userId, userState);
            }

            userState.requests.add(requestData);

            if (userState.requests.size() == 1) {
                doSubscribe(userState, userState.requests.peek());
            }
        } finally {
            guard.writeLock().unlock();
        }
    }

    /**
     * Computes the full symbol list the user should have afterwards: every current symbol except
     * those this sender alone holds and no longer wants, plus each newly requested one. Example: X
     * held only by A, Y by A and B, A requests {Y, Z}, so X is dropped, Z added and [Y, Z] sent.
     */
    private void doSubscribe(UserState userState, RequestData requestData) {
        pendingRequests.put(requestData.requestId, requestData);

        boolean outOfDate = false;

        reusableSymbolList.clear();

        for (Map.Entry<MutableString, SecurityState> entry : userState.subscriptionMap.entrySet()) {
            if (isSoleSubscriber(entry.getValue(), requestData.sender) && !requestData.symbols.contains(entry.getKey()))
                outOfDate = true;
            else
                reusableSymbolList.add(entry.getKey());
        }

        for (MutableString symbol : requestData.symbols) {
            if (!reusableSymbolList.contains(symbol)) {
                reusableSymbolList.add(symbol);
                outOfDate = true;
            }
        }

        // When nothing changes, no server call is made and a success response goes straight into
        // onResponse, which recurses into doSubscribe for the next queued request; the reentrant
        // write lock allows this.
        if (outOfDate)
            receiver.sendMarketDataSubscriptionRequest(requestData.requestId, requestData.userId,
                    reusableSymbolList, null);
        else {
            reusableResponse.clear();
            reusableResponse.setStatus(StatusCode.SUCCESS);
            onResponse(requestData.requestId, reusableResponse);
        }

        reusableSymbolList.clear();
    }

    /**
     * For a sender, true when it is the only TradingSender on the symbol; for the cache, true when
     * its flag is set and no sender holds it. Example: subscribers {A} with sender A gives true,
     * {A, B} gives false.
     */
    private static boolean isSoleSubscriber(SecurityState securityState, TradingSender sender) {
        return (sender != null && securityState.subscribers.contains(sender) && securityState.subscribers.size() == 1) ||
               (sender == null && securityState.isSubscribedByCache && securityState.subscribers.isEmpty());
    }

    /**
     * A RequestResponse is tried first, then a UserCache; the reason text is attached only to a
     * failed status.
     */
    private void notifyCaller(long requestId, SecuritySubscriptionResponse response) {
        RequestResponse requestResponse = receiver.requestCache.remove(requestId);

        if (requestResponse != null) {
            requestResponse.setRequestStatus(TypeConverter.statusCodeToRequestStatus(response.getStatus()));

            if (response.getStatus() != StatusCode.SUCCESS && response.hasReason())
                requestResponse.getRequestStatus().setMessage(response.getReason());

            requestResponse.invoke();
        } else {
            UserCache sender = userCacheRequests.remove(requestId);

            if (sender != null)
                sender.onMarketDataSubscriptionResponse(requestId, response);
        }
    }

    /**
     * One queued request holding its own copies of the user id and symbols; symbols is the
     * complete wanted set, and a null collection yields an empty set, which drops all of the
     * sender's symbols.
     */
    private class RequestData {
        public final long requestId;
        public final UUID userId;
        public final TradingSender sender;
        public final Set<MutableString> symbols = new HashSet<>();

        public RequestData(TradingSender sender, UUID userId, Collection<CharSequence> symbols, long requestId) {
            this.requestId = requestId;
            this.userId = new UUID();
            userId.copyTo(this.userId);

            if (symbols != null)
                for (CharSequence s : symbols)
                    this.symbols.add(new MutableString(s));

            this.sender = sender;
        }
    }

    /**
     * Holders of one symbol for one user; onResponse keeps the symbol in the user's map while any
     * sender or the cache flag remains.
     */
    private class SecurityState {
        public final Set<TradingSender> subscribers = new HashSet<>();
        public boolean isSubscribedByCache = false;
    }

    /**
     * Queue head is the request in flight; subscriptionMap holds the symbols confirmed by
     * successful responses.
     */
    private class UserState {
        public final UUID userId = new UUID();
        public final LinkedList<RequestData> requests = new LinkedList<>();
        public final Map<MutableString, SecurityState> subscriptionMap = new HashMap<>();

        public UserState(UUID userId) {
            userId.copyTo(this.userId);
        }
    }

    private final TradingReceiver receiver;
    private final ReentrantReadWriteLock guard = new ReentrantReadWriteLock();
    private final Map<UUID, UserState> userStateMap = new HashMap<>();
    /**
     * Requests awaiting onResponse, keyed by request id.
     */
    private final LongToObjectHashMap<RequestData> pendingRequests = new LongToObjectHashMap<>();
    /**
     * Symbol to sender to user ids; onL1Snapshot routes snapshots through it.
     */
    private final Map<MutableString, Map<TradingSender, Set<UUID>>> subscriptionMap = new HashMap<>();
    /**
     * Concurrent map, as subscribe for the user cache writes it outside guard.
     */
    private final ConcurrentHashMap<Long, UserCache> userCacheRequests = new ConcurrentHashMap<>();

    // Reusable variables
    private final SecuritySubscriptionResponse reusableResponse = new SecuritySubscriptionResponse();
    /**
     * Scratch list shared by onResponse and doSubscribe, used only while the write lock is held.
     */
    private final List<MutableString> reusableSymbolList = new ArrayList<>();
}
