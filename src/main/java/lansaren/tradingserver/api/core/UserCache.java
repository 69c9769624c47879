/*
 * Per-user cache that, on a sender's first enable, asks the receiver for user settings and then
 * the account list, blocking on an auto-reset event until each response callback signals it, and
 * then subscribes to market data for every security in the settings. Senders are counted in a set:
 * the loading happens only when the set is empty, and when the last sender leaves, a subscribe
 * call with null symbols is sent. Per-account caches are built lazily from the loaded account
 * list, and order, deal and statistics callbacks are routed to them by account id. A read-write
 * lock separates the callbacks that write cached state from the snapshot readers.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.external.DealMessage;
import lansaren.tradingserver.protocol.external.L1Snapshot;
import lansaren.tradingserver.protocol.external.OrderMessage;
import lansaren.tradingserver.protocol.external.PerformanceStatisticsMessage;
import lansaren.tradingserver.protocol.external.SecuritySettingsMessage;
import lansaren.tradingserver.protocol.external.SecuritySubscriptionResponse;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.external.UserAccountListResponse;
import lansaren.tradingserver.protocol.external.UserAccountMessage;
import lansaren.tradingserver.protocol.external.UserSettingsMessage;
import lansaren.tradingserver.protocol.external.UserSettingsResponse;
import lansaren.tradingserver.util.AutoResetEvent;
import lansaren.tradingserver.util.ObjectHashSet;
import lansaren.tradingserver.util.ObjectToObjectHashMap;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

class UserCache {
    private static final GFLog LOG = GFLogFactory.getLog(UserCache.class);
    /**
     * Account caches keyed by account id, added on account-level enable and removed under the
     * write lock once an account cache reports that its last sender has left.
     */
    private final ObjectToObjectHashMap<UUID, AccountCache> accountCacheMap = new ObjectToObjectHashMap<UUID, AccountCache>();

    /**
     * Callbacks that change cached state take the write lock, while snapshot copying and routing
     * to account caches take the read lock.
     */
    private final ReentrantReadWriteLock guard = new ReentrantReadWriteLock();

    private final TradingCache tradingCache;
    private final TradingReceiver receiver;

    /**
     * Filled by onUserSettingsResponse; each security setting in it becomes a key of quoteMap and
     * securitySettingsMap during enable.
     */
    private final UserSettingsMessage settings = new UserSettingsMessage();
    /**
     * Filled by onAccountListResponse and consulted only when an account cache must be created, to
     * check that the account exists.
     */
    private final Map<UUID, UserAccountMessage> accountMap = new HashMap<UUID, UserAccountMessage>();

    final UUID userId = new UUID();
    final ObjectToObjectHashMap<CharSequence, SecuritySettingsMessage> securitySettingsMap = new ObjectToObjectHashMap<CharSequence, SecuritySettingsMessage>();
    final ObjectToObjectHashMap<CharSequence, L1Snapshot> quoteMap = new ObjectToObjectHashMap<CharSequence, L1Snapshot>();
    /**
     * Two-level index: base currency, then term currency, then the settings of that security;
     * securities whose base currency is "XXX" are left out.
     */
    final ObjectToObjectHashMap<CharSequence, ObjectToObjectHashMap<CharSequence, SecuritySettingsMessage>> currencyMap = new ObjectToObjectHashMap<CharSequence, ObjectToObjectHashMap<CharSequence , SecuritySettingsMessage>>();

    /**
     * Reset to Success before each request in enable; the response callback overwrites it with the
     * converted protocol status, and enable reads it after waiting.
     */
    private RequestStatusCode status = RequestStatusCode.Success;
    /**
     * Each response callback sets this event once, and each request in enable and doDisable waits
     * on it once, so the request and its wait must stay paired.
     */
    private final AutoResetEvent notification = new AutoResetEvent(false);

    /**
     * Set of senders using this cache: an empty set means nothing is loaded or subscribed; because
     * it is a set, the same sender enabled twice is counted once and removed by a single disable.
     */
    private final ObjectHashSet<CachingSender> referenceCountMap = new ObjectHashSet<CachingSender>();
    /**
     * Set to false before subscribing and to true before unsubscribing;
     * onMarketDataSubscriptionResponse flips it only on success, so after the wait an unchanged
     * value means the request failed.
     */
    private boolean subscribed = false;

    //--------------------------------------------------------------------------------------------------------------------------------------------------------

    @SuppressWarnings ("SuspiciousInheritedMethodCall")
    public UserCache(TradingCache cache, TradingReceiver receiver, UUID userId) {
        this.tradingCache = cache;
        this.receiver = receiver;
        // The id is copied into this object's own UUID instance rather than keeping the caller's
        // object.
        userId.copyTo(this.userId);
    }

    //--------------------------------------------------------------------------------------------------------------------------------------------------------

    public void enable(CachingSender sender, UserSnapshot snapshot) throws InterruptedException {
        // Only the first sender triggers loading and subscribing; later senders only get a copy of
        // the current state.
        if (referenceCountMap.size() == 0) {
            status = RequestStatusCode.Success;
            receiver.sendUserSettingsRequest(userId, this, null);
            // Blocks until onUserSettingsResponse signals; on failure the method returns before
            // the sender is added, so the set stays empty and the next enable tries again.
            notification.waitOne();
            if (status != RequestStatusCode.Success) {
                snapshot.getStatus().setStatus(status);
                snapshot.getStatus().setMessage("Failed to retrieve user settings.");
                return;
            }

            status = RequestStatusCode.Success;
            receiver.sendUserAccountListRequest(userId, this, null);
            notification.waitOne();
            if (status != RequestStatusCode.Success) {
                snapshot.getStatus().setStatus(status);
                snapshot.getStatus().setMessage("Failed to retrieve the list of user's accounts.");
                return;
            }
            // Reset so that a failed subscription reports the status written by the subscription
            // response rather than the earlier account-list status.
            status = RequestStatusCode.Success;

            // Each security gets an empty L1Snapshot placeholder; takeSnapshotInto skips
            // placeholders until onMarketData has copied a quote into them.
            for (int i = 0; i < settings.getSecuritySettingsCount(); i++) {
                SecuritySettingsMessage securitySettings = settings.getSecuritySettings(i);
                quoteMap.put(securitySettings.getSecurity(), new L1Snapshot());
                securitySettingsMap.put(securitySettings.getSecurity(), securitySettings);

                if (!securitySettings.getBaseCurrency().equals("XXX")) {
                    ObjectToObjectHashMap<CharSequence, SecuritySettingsMessage> subMap = currencyMap.get(securitySettings.getBaseCurrency());
                    if (subMap == null) {
                        subMap = new ObjectToObjectHashMap<CharSequence, SecuritySettingsMessage>();
                        currencyMap.put(securitySettings.getBaseCurrency(), subMap);
                    }
                    // For example, a security with base EUR and term USD is stored under
                    // currencyMap["EUR"]["USD"]; a second security with the same pair replaces the
                    // first.
                    subMap.put(securitySettings.getTermCurrency(), securitySettings);
                }
            }

            subscribed = false;
            // Subscribes with the full symbol set, and the response handler sets subscribed to
            // true only on success.
            receiver.marketDataSubscriptionManager.subscribe(this, userId, getQuoteMapKeys());
            notification.waitOne();
            if (!subscribed) {
                snapshot.getStatus().setStatus(status);
                snapshot.getStatus().setMessage("Failed to subscribe to user's market data.");
                return;
            }
        }
        // The sender is counted only after every load step has succeeded, or at once when the
        // cache is already loaded.
        referenceCountMap.insert(sender);

        // The read lock keeps market data callbacks from overwriting quotes while they are being
        // copied.
        guard.readLock().lock();
        try {
            takeSnapshotInto(snapshot);
        } finally {
            guard.readLock().unlock();
        }
    }

    /**
     * Enables the user level first, which counts the sender, then the account level; both failure
     * paths after that call disable(sender) to release the user-level reference again.
     */
    public void enable(CachingSender sender, UUID accountId, AccountSnapshot snapshot) throws InterruptedException {
        enable(sender, snapshot.userSnapshot);
        if (snapshot.getStatus().getStatus() != RequestStatusCode.Success)
            return;

        AccountCache accountCache = accountCacheMap.get(accountId);
        if (accountCache == null) {

            // The account must appear in the list that the first user-level enable loaded;
            // otherwise the request fails with UnknownAccount.
            UserAccountMessage account = accountMap.get(accountId);
            if (account == null) {
                disable(sender);
                snapshot.getStatus().setStatus(RequestStatusCode.UnknownAccount);
                snapshot.getStatus().setMessage("There is no such user account.");
                return;
            }

            // Built outside the lock; only the insertion into the map is done under the write
            // lock.
            accountCache = new AccountCache(tradingCache, this, receiver, account);
            guard.writeLock().lock();
            try {
                accountCacheMap.put(accountCache.accountId, accountCache);
            } finally {
                guard.writeLock().unlock();
            }
        }

        // The account cache fills the account part of the snapshot; a failure there undoes the
        // user-level reference taken above.
        accountCache.enable(sender, snapshot);
        if (snapshot.getStatus().getStatus() != RequestStatusCode.Success) {
            disable(sender);
        }
    }

    //--------------------------------------------------------------------------------------------------------------------------------------------------------

    public boolean disable(CachingSender sender) throws InterruptedException {
        // Returns true only when this removal emptied the set and the unsubscribe was sent.
        referenceCountMap.remove(sender);
        return doDisable();
    }

    public boolean disable(CachingSender sender, UUID accountId) throws InterruptedException {
        AccountCache accountCache = accountCacheMap.get(accountId);
        if (accountCache == null)
            return false;

        // A true result means the account cache lost its last sender, so it is dropped from the
        // map before the user-level reference is released.
        if (accountCache.disable(sender)) {
            guard.writeLock().lock();
            try {
                accountCacheMap.remove(accountId);
            } finally {
                guard.writeLock().unlock();
            }
        }

        return disable(sender);
    }

    //--------------------------------------------------------------------------------------------------------------------------------------------------------

    public void takeSnapshot(CachingSender sender, UserSnapshot snapshot) {
        guard.readLock().lock();
        try {
            // Only senders counted by a successful enable may read the cache.
            if (!referenceCountMap.contains(sender)) {
                snapshot.getStatus().setStatus(RequestStatusCode.CacheNotEnabled);
                snapshot.getStatus().setMessage("Cache is not enabled for specified user.");
                return;
            }
            takeSnapshotInto(snapshot);
        } finally {
            guard.readLock().unlock();
        }
    }

    public void takeSnapshot(CachingSender sender, UUID accountId, AccountSnapshot snapshot) {
        guard.readLock().lock();
        try {
            // The user part is filled even when the account has no cache, so the snapshot carries
            // user data alongside the CacheNotEnabled status.
            takeSnapshotInto(snapshot.userSnapshot);
            AccountCache accountCache = accountCacheMap.get(accountId);
            if (accountCache == null) {
                snapshot.getStatus().setStatus(RequestStatusCode.CacheNotEnabled);
                snapshot.getStatus().setMessage("Cache is not enabled for specified account.");
                return;
            }
            accountCache.takeSnapshot(sender, snapshot);
        } finally {
            guard.readLock().unlock();
        }
    }

    //--------------------------------------------------------------------------------------------------------------------------------------------------------

    public boolean cleanUp(CachingSender sender) throws InterruptedException {
        // Iteration goes on from the position that removeAt returns after an account cache is
        // removed.
        for (long it = accountCacheMap.getFirst(); it != -1L; it = accountCacheMap.getNext(it)) {
            AccountCache accountCache = accountCacheMap.getValueAt(it);
            if (accountCache.cleanUp(sender)) {
                guard.writeLock().lock();
                try {
                    it = accountCacheMap.removeAt(it);
                } finally {
                    guard.writeLock().unlock();
                }
            }
        }
        referenceCountMap.remove(sender);
        return doDisable();
    }

    //--------------------------------------------------------------------------------------------------------------------------------------------------------

    private boolean doDisable() throws InterruptedException {
        // When no sender is left, a subscribe call with null symbols is sent; subscribed is set to
        // true first so the response handler treats this response as an unsubscribe.
        if (referenceCountMap.size() == 0) {
            subscribed = true;
            receiver.marketDataSubscriptionManager.subscribe(this, userId, null);
            // Waits for the response but returns true whatever its status is.
            notification.waitOne();
            return true;
        }
        return false;
    }

    //--------------------------------------------------------------------------------------------------------------------------------------------------------

    private void takeSnapshotInto(UserSnapshot snapshot) {
        // Caller must hold the read lock. Quote objects are taken from the snapshot's pool, which
        // UserSnapshot.reset refills, and a new one is allocated only when the pool is empty.
        settings.copyTo(snapshot.userSettings);
        for (long it = quoteMap.getFirst(); it != -1L; it = quoteMap.getNext(it)) {
            CharSequence symbol = quoteMap.getKeyAt(it);
            L1Snapshot quote = quoteMap.getValueAt(it);
            if (quote.isInitialized()) {
                L1UserSnapshot userQuote = !snapshot.quotePool.isEmpty() ? snapshot.quotePool.pop() : new L1UserSnapshot();
                userQuote.setSecurityReference(symbol);
                // Each quote is stamped with the user id converted to a java.util.UUID.
                userQuote.setUserId(TypeConverter.UUIDFromMessageToClassRef(userId));
                L1Snapshot l1Snapshot = userQuote.getL1Snapshot();
                if (l1Snapshot == null) {
                    l1Snapshot = new L1Snapshot();
                    userQuote.setL1Snapshot(l1Snapshot);
                }
                quote.copyTo(l1Snapshot);
                snapshot.prices.put(symbol, userQuote);
            }
        }
    }

    //--------------------------------------------------------------------------------------------------------------------------------------------------------

    void onUserSettingsResponse(UserSettingsResponse response) {
        // The event is set while the write lock is still held, so the waiting enable resumes only
        // after the settings are fully copied.
        guard.writeLock().lock();
        try {
            status = TypeConverter.protocolToFacade(response.getStatus());
            if (response.getStatus() == StatusCode.SUCCESS)
                response.getUserSettings().copyTo(settings);
            else
                LOG
                    .warn()
                    .append("Failed to retrieve user settings: Status = ").append(response.getStatus())
                    .append(", UserId = ").append(userId)
                    .commit();

            notification.set();
        } finally {
            guard.writeLock().unlock();
        }
    }

    void onAccountListResponse(UserAccountListResponse response) {
        guard.writeLock().lock();
        try {
            status = TypeConverter.protocolToFacade(response.getStatus());
            if (response.getStatus() == StatusCode.SUCCESS) {
                for (int i = 0; i < response.getAccountsCount(); i++) {
                    UserAccountMessage account = new UserAccountMessage();
                    response.getAccounts(i).copyTo(account);
                    // Accounts are keyed by id, so a repeated id in the response replaces the
                    // earlier entry.
                    accountMap.put(account.getAccountId(), account);
                }
            } else
                LOG
                    .warn()
                    .append("Failed to retrieve the list of accounts: Status = ").append(response.getStatus())
                    .append(", UserId = ").append(userId)
                    .commit();

            notification.set();
        } finally {
            guard.writeLock().unlock();
        }
    }

    /**
     * Here subscribed encodes which request is pending: false means a subscribe, which sets it to
     * true on success, and true means an unsubscribe, which sets it to false on success.
     */
    void onMarketDataSubscriptionResponse(long requestId, SecuritySubscriptionResponse response) {
        guard.writeLock().lock();
        try {
            status = TypeConverter.protocolToFacade(response.getStatus());

            if (!subscribed) {
                if (response.getStatus() == StatusCode.SUCCESS)
                    subscribed = true;
                else
                    LOG
                        .warn()
                        .append("Failed to subscribe to user's market data: Status = ").append(response.getStatus())
                        .append(", UserId = ").append(userId)
                        .commit();
            } else {
                if (response.getStatus() == StatusCode.SUCCESS)
                    subscribed = false;
                else
                    LOG
                        .warn()
                        .append("Failed to unsubscribe from user's market data: Status = ").append(response.getStatus())
                        .append(", UserId = ").append(userId)
                        .commit();
            }

            notification.set();
        } finally {
            guard.writeLock().unlock();
        }
    }

    void onMarketData(MutableString symbol, L1Snapshot quote) {
        guard.writeLock().lock();
        try {
            // Only symbols loaded in enable are updated, and quotes for any other symbol are
            // dropped; copying into the existing object keeps the placeholder instance in the map.
            L1Snapshot previousL1Snapshot = quoteMap.get(symbol);
            if (previousL1Snapshot != null)
                quote.copyTo(previousL1Snapshot);
        } finally {
            guard.writeLock().unlock();
        }
    }

    void onOrderOrDeal(OrderMessage order, DealMessage deal, PerformanceStatisticsMessage performanceStatistics) {
        guard.readLock().lock();
        try {
            // The account id comes from the order when there is one, otherwise from the deal, so
            // at least one of them must be non-null.
            UUID accountId = order != null ? order.getAccountId() : deal.getAccountId();
            AccountCache accountCache = accountCacheMap.get(accountId);
            if (accountCache != null)
                accountCache.onOrderOrDeal(order, deal, performanceStatistics);
        } finally {
            guard.readLock().unlock();
        }
    }

    void onPerformanceStatistics(ServerToClientMessage performanceStatistics) {
        guard.readLock().lock();
        try {
            // Each statistics entry is routed on its own, and entries for accounts without a cache
            // are skipped.
            for (int i = 0; i < performanceStatistics.getPerformanceStatisticsCount(); i++) {
                PerformanceStatisticsMessage m = performanceStatistics.getPerformanceStatistics(i);
                AccountCache accountCache = accountCacheMap.get(m.getAccountId());
                if (accountCache != null)
                    accountCache.onPerformanceStatistics(m);
            }
        } finally {
            guard.readLock().unlock();
        }
    }

    //--------------------------------------------------------------------------------------------------------------------------------------------------------

    void onStateOutdated() {
        // Tells every account cache that its state is outdated, then sends a null-symbol subscribe
        // without waiting; its response still sets the notification event.
        guard.writeLock().lock();
        try {
            for (long it = accountCacheMap.getFirst(); it != -1L; it = accountCacheMap.getNext(it)) {
                AccountCache accountCache = accountCacheMap.getValueAt(it);
                accountCache.onStateOutdated();
            }
            receiver.marketDataSubscriptionManager.subscribe(this, userId, null);
        } finally {
            guard.writeLock().unlock();
        }
    }

    //--------------------------------------------------------------------------------------------------------------------------------------------------------

    private Collection<CharSequence> getQuoteMapKeys() {
        // The keys are copied into a separate HashSet, so the subscription manager receives a
        // collection that does not share storage with quoteMap.
        Set<CharSequence> result = new HashSet<CharSequence>();
        for (long it = quoteMap.getFirst(); it != -1L; it = quoteMap.getNext(it))
            result.add(quoteMap.getKeyAt(it));
        return result;
    }

    //--------------------------------------------------------------------------------------------------------------------------------------------------------
}
