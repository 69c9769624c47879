/*
 * Factory that builds the receiver bound to a given cluster connection.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.connection.ClusterConnection;

public interface ClusterConnectionReceiverCreator {
    ClusterConnectionReceiver create(ClusterConnection connection);
}
