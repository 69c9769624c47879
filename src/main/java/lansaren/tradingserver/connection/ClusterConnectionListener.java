/*
 * Callback contract for cluster events: node connections joining or leaving, client ids added or
 * removed, responses arriving from nodes, and loss of the connection.
 */
package lansaren.tradingserver.connection;

import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;

public interface ClusterConnectionListener {
  void onClusterNodeAdd(ClusterNodeConnection connection);
  void onClusterNodeRemove(ClusterNodeConnection connection);

  void onClusterClientAdd(long clientId);
  void onClusterClientRemove(long clientId);

  /**
   * Each response names the node connection it came from, and data and service replies have
   * separate callbacks with different message types.
   */
  void onDataResponse(ClusterNodeConnection connection, ServerToClientMessage message);
  void onServiceResponse(ClusterNodeConnection connection, ServiceMessage message);

  void onConnectionLost();
}
