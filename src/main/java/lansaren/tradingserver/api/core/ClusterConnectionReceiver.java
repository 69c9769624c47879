/*
 * Callbacks a cluster connection makes to a receiver: onClusterNodeAdd returns a per-node context
 * object, which the other three callbacks receive as their context argument.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.connection.ClusterNodeConnection;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;

/**
 * @exclude
 */
interface ClusterConnectionReceiver {
    Object onClusterNodeAdd(ClusterNodeConnection connection);
    void onDataResponse(ClusterNodeConnection connection, Object context, ServerToClientMessage message);
    void onClusterNodeRemove(ClusterNodeConnection connection, Object context);
    void onServiceResponse(ClusterNodeConnection connection, Object context, ServiceMessage message);
}
