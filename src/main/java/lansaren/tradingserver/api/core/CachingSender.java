/*
 * Exposes cache control for one user, or one user's account, over a trading connection. Each
 * public method rejects null IDs with IllegalArgumentException, copies the java.util.UUID values
 * into protocol UUID objects through TypeConverter, and hands them to the receiver's cache,
 * passing this sender along. The snapshot methods reuse the caller's snapshot or create one, reset
 * it to the target IDs, and return that same object. logOut asks the cache to clean up only while
 * logged in and still connected, then always runs the base logout.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.api.trading.CachingFacade;
import lansaren.tradingserver.connection.ClusterConnection;

import java.util.UUID;

/**
 * @exclude
 */
class CachingSender extends CommonSender<TradingReceiver> implements CachingFacade {

    /**
     * The factory makes the connection build a TradingReceiver, which matches the generic
     * argument, so the methods below reach receiver.cache without a cast.
     */
    public CachingSender(
            ClusterConnectionWrapper connection,
            CharSequence dealerUsername, CharSequence dealerPassword)
            throws InterruptedException {

        super(TradingReceiver.class, new ClusterConnectionReceiverCreator() {
            @Override
            public ClusterConnectionReceiver create(ClusterConnection connection) {
                return new TradingReceiver(connection);
            }
        }, connection, dealerUsername, dealerPassword);
    }

    @Override
    public UserSnapshot enableCache(UUID userId, UserSnapshot snapshot) throws InterruptedException {
        if (userId == null)
            throw new IllegalArgumentException("User ID must be specified.");

        // convert parameters...
        lansaren.tradingserver.protocol.common.UUID msgUserId = new lansaren.tradingserver.protocol.common.UUID();
        TypeConverter.UUIDFromClassToMessage(userId, msgUserId);

        // take the snapshot...
        if (snapshot == null)
            snapshot = new UserSnapshot();
        // Reset runs on a reused snapshot too, so a snapshot returned by an earlier call for
        // another user is re-targeted to msgUserId before the cache gets it.
        snapshot.reset(msgUserId);
        // This sender is passed along with the IDs, so the cache knows which sender made the
        // request; logOut later passes the same sender to cleanUp.
        receiver.cache.enable(this, msgUserId, snapshot);
        return snapshot;
    }

    @Override
    public AccountSnapshot enableCache(UUID userId, UUID accountId, AccountSnapshot snapshot) throws InterruptedException {
        if (userId == null)
            throw new IllegalArgumentException("User ID must be specified.");
        if (accountId == null)
            throw new IllegalArgumentException("Account ID must be specified.");

        // convert parameters...
        lansaren.tradingserver.protocol.common.UUID msgUserId = new lansaren.tradingserver.protocol.common.UUID();
        TypeConverter.UUIDFromClassToMessage(userId, msgUserId);
        lansaren.tradingserver.protocol.common.UUID msgAccountId = new lansaren.tradingserver.protocol.common.UUID();
        TypeConverter.UUIDFromClassToMessage(accountId, msgAccountId);

        // take the snapshot...
        if (snapshot == null)
            snapshot = new AccountSnapshot();
        // Both IDs are set on the snapshot before the account-level enable, in the same order as
        // the user-level variant.
        snapshot.reset(msgUserId, msgAccountId);
        receiver.cache.enable(this, msgUserId, msgAccountId ,snapshot);
        return snapshot;
    }

    @Override
    public void disableCache(UUID userId) throws InterruptedException {
        if (userId == null)
            throw new IllegalArgumentException("User ID must be specified.");

        // convert parameters...
        lansaren.tradingserver.protocol.common.UUID msgUserId = new lansaren.tradingserver.protocol.common.UUID();
        TypeConverter.UUIDFromClassToMessage(userId, msgUserId);

        // The user ID must be non-null here as well, but no snapshot is involved; only the
        // converted ID and this sender reach the cache.
        receiver.cache.disable(this, msgUserId);
    }

    @Override
    public void disableCache(UUID userId, UUID accountId) throws InterruptedException {
        if (userId == null)
            throw new IllegalArgumentException("User ID must be specified.");
        if (accountId == null)
            throw new IllegalArgumentException("Account ID must be specified.");

        // convert parameters...
        lansaren.tradingserver.protocol.common.UUID msgUserId = new lansaren.tradingserver.protocol.common.UUID();
        TypeConverter.UUIDFromClassToMessage(userId, msgUserId);
        lansaren.tradingserver.protocol.common.UUID msgAccountId = new lansaren.tradingserver.protocol.common.UUID();
        TypeConverter.UUIDFromClassToMessage(accountId, msgAccountId);

        receiver.cache.disable(this, msgUserId, msgAccountId);
    }

    /**
     * Unlike enableCache and disableCache, this method declares no InterruptedException, so
     * callers can use it without handling interruption.
     */
    @Override
    public UserSnapshot takeSnapshot(UUID userId, UserSnapshot snapshot) {
        if (userId == null)
            throw new IllegalArgumentException("User ID must be specified.");

        // convert parameters...
        lansaren.tradingserver.protocol.common.UUID msgUserId = new lansaren.tradingserver.protocol.common.UUID();
        TypeConverter.UUIDFromClassToMessage(userId, msgUserId);

        if (snapshot == null)
            snapshot = new UserSnapshot();
        snapshot.reset(msgUserId);
        // The snapshot returned is the object that was passed in, or the new one made above, never
        // a different instance.
        receiver.cache.takeSnapshot(this, msgUserId, snapshot);
        return snapshot;
    }

    @Override
    public AccountSnapshot takeSnapshot(UUID userId, UUID accountId, AccountSnapshot snapshot) {
        if (userId == null)
            throw new IllegalArgumentException("User ID must be specified.");
        if (accountId == null)
            throw new IllegalArgumentException("Account ID must be specified.");

        // convert parameters...
        lansaren.tradingserver.protocol.common.UUID msgUserId = new lansaren.tradingserver.protocol.common.UUID();
        TypeConverter.UUIDFromClassToMessage(userId, msgUserId);
        lansaren.tradingserver.protocol.common.UUID msgAccountId = new lansaren.tradingserver.protocol.common.UUID();
        TypeConverter.UUIDFromClassToMessage(accountId, msgAccountId);

        if (snapshot == null)
            snapshot = new AccountSnapshot();
        snapshot.reset(msgUserId, msgAccountId);
        // Same as the user-level takeSnapshot, but keyed by both the user ID and the account ID.
        receiver.cache.takeSnapshot(this, msgUserId, msgAccountId, snapshot);
        return snapshot;
    }

    @Override
    public void logOut() throws InterruptedException {
        // clean up cache...
        if (isLoggedIn()) {
            // exclude losing connection
            final boolean connected = !receiver.clusterConnection.isDisconnected();
            // If the connection has already dropped, cleanup is skipped, but super.logOut below
            // still runs in every case.
            if (connected)
                receiver.cache.cleanUp(this);
        }
        super.logOut();
    }
}
