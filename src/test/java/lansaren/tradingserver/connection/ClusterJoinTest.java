/*
 * Starts two nodes in one process, the second given the first's host and ports so that it joins an
 * existing cluster. Both nodes must then list the same two members in the same order, with the
 * first node as master. A client given only the first node's addresses must discover both nodes
 * and have each request answered by the node its partition key routes to. The second test closes
 * the second node and polls until the first node drops it and settles.
 */
package lansaren.tradingserver.connection;

import lansaren.tradingserver.StandIn;
import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** A second node joins the first node's cluster and a client reaches both; a stopped node is exiled. */
class ClusterJoinTest {
    @Test
    void secondNodeJoinsAndClientReachesBoth() throws Exception {
        // Try-with-resources closes both nodes even when an assertion fails.
        try (StandIn first = new StandIn(); StandIn second = new StandIn(StandIn.HOST, "" + first.dataPort, "" + first.servicePort)) {
            ClusterConnection a = first.server.getClusterConnection(), b = second.server.getClusterConnection();
            assertTrue(a.isReady() && a.isMaster() && b.isReady() && !b.isMaster());
            // Both nodes list the members in the same order, with the first node's token at index
            // 0 and the second's at index 1; the routing check below relies on these indexes.
            for (ClusterConnection node : List.of(a, b)) {
                assertEquals(2, node.getClusterInfo().getConnectionCount());
                assertEquals(a.getServerToken(), node.getClusterInfo().getConnection(0).getToken());
                assertEquals(b.getServerToken(), node.getClusterInfo().getConnection(1).getToken());
            }

            // a client connects to both; a request with no partition key goes to node 0, one keyed by alice's id to
            // node 1, which owns it on every side; each is answered by the node it went to
            BlockingQueue<ClusterNodeConnection> answeredBy = new LinkedBlockingQueue<>();
            // Only data responses are recorded, each with the node connection that answered it;
            // Listener ignores every other callback.
            ClusterConnection client = ClusterConnection.newClientConnection(new Listener() {
                @Override
                public void onDataResponse(ClusterNodeConnection node, ServerToClientMessage message) {
                    answeredBy.add(node);
                }
            }, StandIn.CLIENT, StandIn.CLIENT_PASSWORD, 60000);
            // Only the first node's ports are passed, so the two connected entries checked at 119
            // show that the client learned of the second node from the cluster.
            assertEquals(StatusCode.SUCCESS, client.clientConnect(1000, List.of(new MutableString(StandIn.HOST)),
                    List.of(first.dataPort), List.of(first.servicePort)));
            try {
                ClusterInfo nodes = client.getClusterInfo();
                assertEquals(2, nodes.getConnectionCount());
                assertTrue(nodes.getConnection(0).isConnected() && nodes.getConnection(1).isConnected());
                UUID alice = new UUID();
                alice.setMSB(0xa000000000004000L);
                alice.setLSB(0x8000000000000001L);
                // Both nodes agree on ownership: the second node treats alice's key as its own and
                // the first does not, and the client's view on the next line matches.
                assertTrue(b.getConnection(alice).isThisServer() && !a.getConnection(alice).isThisServer());
                assertEquals(b.getServerToken(), client.getConnection(alice).getToken());

                ClientToServerMessage request = new ClientToServerMessage();
                request.setMessageType(ClientToServerMessage.Type.QUERY_SERVER_WORK_MODE);
                request.setRequestSubmitTimestamp(System.currentTimeMillis());
                // One request object is reused, with a fresh request id each round; the null key
                // is routed to index 0 and alice's key to index 1.
                for (UUID key : new UUID[]{null, alice}) {
                    request.setClientRequestId(client.generateRequestId());
                    assertTrue(client.submitDataMessage(request, key));
                    // poll returns null after ten seconds, so a lost answer fails assertSame
                    // instead of blocking; assertSame checks that it is the same connection object
                    // the client holds.
                    assertSame(nodes.getConnection(key == null ? 0 : 1), answeredBy.poll(10, TimeUnit.SECONDS));
                }
            } finally {
                // Disconnecting in finally keeps a failed assertion from leaving the client
                // connected while the nodes close.
                client.disconnect();
            }
        }
    }

    @Test
    void stoppedNodeIsExiled() throws Exception {
        try (StandIn first = new StandIn(); StandIn second = new StandIn(StandIn.HOST, "" + first.dataPort, "" + first.servicePort)) {
            ClusterConnection a = first.server.getClusterConnection();
            // The second node is closed inside the try, so try-with-resources calls close on it a
            // second time at the end.
            second.close();
            // the first node's links to the second fail three reconnection attempts, a second apart; then it exiles it
            long deadline = System.currentTimeMillis() + 15000;
            while ((a.getClusterInfo().getConnectionCount() != 1 || a.isClusterModificationInProgress()) && System.currentTimeMillis() < deadline) {
                Thread.sleep(100);
            }
            assertEquals(1, a.getClusterInfo().getConnectionCount());
            assertTrue(a.isReady() && a.isMaster() && !a.isClusterModificationInProgress());
            // After the exile, the remaining node must still accept and release a client.
            first.connect().disconnect();
        }
    }

    /** a client connection's listener that drops all but what a test overrides */
    private static class Listener implements ClusterConnectionListener {
        /**
         * Empty bodies let an anonymous subclass override just the callback a test needs.
         */
        public void onClusterNodeAdd(ClusterNodeConnection connection) {}
        public void onClusterNodeRemove(ClusterNodeConnection connection) {}
        public void onClusterClientAdd(long clientId) {}
        public void onClusterClientRemove(long clientId) {}
        public void onDataResponse(ClusterNodeConnection connection, ServerToClientMessage message) {}
        public void onServiceResponse(ClusterNodeConnection connection, ServiceMessage message) {}
        public void onConnectionLost() {}
    }
}
