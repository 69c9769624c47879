/*
 * Static factory that returns a CachingSender typed as CachingFacade, passing the cluster
 * connection and dealer credentials unchanged to its constructor, whose InterruptedException
 * propagates to the caller.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.api.trading.CachingFacade;

public class CachingFacadeFactory {
    /**
     * Create a CachingFacade backed by a CachingSender
     */
    public static CachingFacade create(ClusterConnectionWrapper clusterConnection, CharSequence dealerUsername, CharSequence dealerPassword) throws InterruptedException {
        return new CachingSender(clusterConnection, dealerUsername, dealerPassword);
    }
}
