/*
 * Keeps one UserCache per user id, creates it on enable and drops it when the per-user cache
 * reports it is finished or the user's state is outdated. A read-write lock guards only the map.
 * Lookups and the dispatch of market data, orders, deals and statistics take the read lock.
 * Adding, removing and copying the map for cleanup take the write lock. Enable, disable and
 * cleanup also synchronize on the UserCache itself, while snapshots use the cache after a plain
 * lookup.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.common.UUIDList;
import lansaren.tradingserver.protocol.external.DealMessage;
import lansaren.tradingserver.protocol.external.L1SnapshotMessage;
import lansaren.tradingserver.protocol.external.OrderMessage;
import lansaren.tradingserver.protocol.external.PerformanceStatisticsMessage;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.util.ObjectToObjectHashMap;

import java.util.concurrent.locks.ReentrantReadWriteLock;

class TradingCache {

    private final TradingReceiver receiver;
    /**
     * Every read or change of this map happens while guard is held, in read mode for lookups and
     * dispatch and in write mode for insertion and removal.
     */
    private final ObjectToObjectHashMap<UUID, UserCache> userCacheMap = new ObjectToObjectHashMap<>();
    private final ReentrantReadWriteLock guard = new ReentrantReadWriteLock();

    public TradingCache(TradingReceiver tradingReceiver) {
        this.receiver = tradingReceiver;
    }

    /**
     * Callers use the user-level and account-level overloads in the same way; both share the retry
     * loop below.
     */
    public void enable(CachingSender sender, UUID userId, UserSnapshot snapshot) throws InterruptedException {
        while (true) {
            UserCache userCache = getOrAdd(userId);
            synchronized (userCache) {
                // The cache may have been removed by disable, cleanUp or onUserStateOutdated
                // between getOrAdd and taking its monitor, and no later event would reach it. So
                // the loop starts over and getOrAdd creates a fresh entry.
                if (get(userId) != userCache) {
                    continue;
                }
                userCache.enable(sender, snapshot);
                return;
            }
        }
    }

    public void enable(CachingSender sender, UUID userId, UUID accountId, AccountSnapshot snapshot) throws InterruptedException {
        while (true) {
            UserCache userCache = getOrAdd(userId);
            synchronized (userCache) {
                if (get(userId) != userCache) {
                    continue;
                }
                userCache.enable(sender, accountId, snapshot);
                return;
            }
        }
    }

    /**
     * An unknown user is ignored, so disabling twice or disabling before enabling does nothing.
     */
    public void disable(CachingSender sender, UUID userId) throws InterruptedException {
        UserCache userCache = get(userId);
        if (userCache == null) {
            return;
        }
        synchronized (userCache) {
            // When UserCache.disable returns true the entry is dropped while the monitor is still
            // held. An enable waiting on the same monitor then sees the mapping changed and
            // retries rather than reusing the dropped cache.
            if (userCache.disable(sender)) {
                remove(userId);
            }
        }
    }

    public void disable(CachingSender sender, UUID userId, UUID accountId) throws InterruptedException {
        UserCache userCache = get(userId);
        if (userCache == null) {
            return;
        }
        synchronized (userCache) {
            if (userCache.disable(sender, accountId)) {
                remove(userId);
            }
        }
    }

    public void takeSnapshot(CachingSender sender, UUID userId, UserSnapshot snapshot) {
        UserCache userCache = get(userId);
        if (userCache == null) {
            // A missing cache is reported through the snapshot's status rather than an exception,
            // so callers must check the status before reading the snapshot.
            snapshot.getStatus().setStatus(RequestStatusCode.CacheNotEnabled);
            snapshot.getStatus().setMessage("Cache is not enabled for specified user.");

            return;
        }

        // No monitor is taken here, unlike enable and disable.
        userCache.takeSnapshot(sender, snapshot);
    }

    public void takeSnapshot(CachingSender sender, UUID userId, UUID accountId, AccountSnapshot snapshot) {
        UserCache userCache = get(userId);
        if (userCache == null) {
            snapshot.getStatus().setStatus(RequestStatusCode.CacheNotEnabled);
            snapshot.getStatus().setMessage("Cache is not enabled for specified user.");

            return;
        }

        userCache.takeSnapshot(sender, accountId, snapshot);
    }

    public void cleanUp(CachingSender sender) throws InterruptedException {
        java.util.List<UserCache> userCaches = new java.util.ArrayList<>();
        // Only the values are copied while the lock is held; the write lock keeps adds and removes
        // out while the map is walked.
        guard.writeLock().lock();
        try {
            // Positions come from getFirst and getNext, with -1 marking the end, so an empty map
            // skips the loop.
            for (long it = userCacheMap.getFirst(); it != -1L; it = userCacheMap.getNext(it)) {
                UserCache userCache = userCacheMap.getValueAt(it);
                userCaches.add(userCache);
            }
        } finally {
            guard.writeLock().unlock();
        }
        // cleaned up outside the lock, like disable(): the answers they wait for come on the receiving thread, which takes it
        for (UserCache userCache : userCaches) {
            synchronized (userCache) {
                // As in disable, a true result drops the entry while the monitor is held.
                if (userCache.cleanUp(sender)) {
                    remove(userCache.userId);
                }
            }
        }
    }

    /**
     * Lookup and insert happen under one write lock, so two concurrent enables for the same user
     * get the same UserCache instead of each storing its own.
     */
    private UserCache getOrAdd(UUID userId) {
        guard.writeLock().lock();
        try {
            UserCache userCache = userCacheMap.get(userId);
            if (userCache == null) {
                userCache = new UserCache(this, receiver, userId);
                userCacheMap.put(userCache.userId, userCache);
            }

            return userCache;
        } finally {
            guard.writeLock().unlock();
        }
    }

    private UserCache get(UUID userId) {
        // Read lock to prevent concurrent removal
        guard.readLock().lock();

        try {
            return userCacheMap.get(userId);
        } finally {
            guard.readLock().unlock();
        }
     }

     private void remove(UUID userId) {
        guard.writeLock().lock();
        try {
            userCacheMap.remove(userId);
        } finally {
            guard.writeLock().unlock();
        }
     }

    /**
     * The read lock lets dispatch overlap with lookups but never with a change to the map. Listed
     * users without a cache are skipped.
     */
    void onMarketData(L1SnapshotMessage message) {
        guard.readLock().lock();

        try {
            for (int i = 0; i < message.getUserIdCount(); i++) {
                UUID userId = message.getUserId(i);

                UserCache userCache = userCacheMap.get(userId);
                if (userCache != null) {
                    userCache.onMarketData(message.getSecurity(), message.getSnapshot());
                }
            }
        } finally {
            guard.readLock().unlock();
        }
    }

    void onOrderOrDeal(OrderMessage order, DealMessage deal, PerformanceStatisticsMessage performanceStatistics) {
        guard.readLock().lock();

        try {
            // When order is null the user id is taken from deal, so at least one of the two must
            // be non-null.
            UUID userId = order != null ? order.getUserId() : deal.getUserId();

            UserCache userCache = userCacheMap.get(userId);
            if (userCache == null) {
                return;
            }
            userCache.onOrderOrDeal(order, deal, performanceStatistics);
        }finally {
            guard.readLock().unlock();
        }
    }

    /**
     * The same message goes to every cached user, and nothing is sent when the map is empty.
     */
    void onPerformanceStatistics(ServerToClientMessage performanceStatistics) {
        guard.readLock().lock();

        try {
            for (long it = userCacheMap.getFirst(); it != -1L; it = userCacheMap.getNext(it)) {

                UserCache userCache = userCacheMap.getValueAt(it);
                userCache.onPerformanceStatistics(performanceStatistics);
            }
        } finally {
            guard.readLock().unlock();
        }
    }

    /**
     * The write lock is needed because entries are removed here. Ids with no cache are skipped,
     * and the caches' monitors are not taken.
     */
    void onUserStateOutdated(UUIDList userIdList) {
        guard.writeLock().lock();

        try {
            for (int i = 0; i < userIdList.getUUIDCount(); i++) {
                UserCache userCache = userCacheMap.get(userIdList.getUUID(i));
                if (userCache == null) {
                    continue;
                }
                // The cache is told its state is outdated before the entry is removed, after which
                // this class routes no more events to it.
                userCache.onStateOutdated();

                // No further (usual) caching processing happen for this user
                userCacheMap.remove(userCache.userId);
            }
        } finally {
            guard.writeLock().unlock();
        }
    }
}
