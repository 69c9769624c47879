package lansaren.tradingserver.connection;

import lansaren.tradingserver.StandIn;
import lansaren.tradingserver.api.core.ClusterConnectionWrapper;
import lansaren.tradingserver.protocol.MutableString;
import org.junit.jupiter.api.Test;

import java.lang.management.ManagementFactory;
import java.net.ConnectException;
import java.net.Socket;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** A single node creates a new cluster, answers clients, publishes its counters, and closes on disconnect. */
class ClusterNodeTest {
    @Test
    void singleNodeCreatesClusterServesClientsAndCloses() throws Exception {
        StandIn node = new StandIn();
        ClusterConnection cluster = node.server.getClusterConnection();
        assertTrue(cluster.isReady() && cluster.isMaster());
        assertEquals(1, cluster.getClusterInfo().getConnectionCount());

        ClusterConnectionWrapper client = node.connect();
        MBeanServer beans = ManagementFactory.getPlatformMBeanServer();
        String prefix = "StandInTradingServer-" + node.dataPort;
        assertTrue(beans.isRegistered(new ObjectName(prefix + ":type=Queue,name=ClusterConnection->ServiceMessageConsumer")));
        // a client's counters are kept once per client name in the process, under the first node's prefix
        ObjectName counters = beans.queryNames(new ObjectName("*:type=Client,name=" + StandIn.CLIENT), null).iterator().next();
        assertTrue((Long) beans.getAttribute(counters, "MessagesSent") > 0, "the client's replies are counted");

        Thread.sleep(1500); // idle longer than the client's socket timeout: heartbeats keep both sides connected
        assertTrue(client.isConnected());
        client.disconnect();

        node.close();
        assertRefused(node.dataPort);
        assertRefused(node.servicePort);
    }

    @Test
    void aFailedConnectToANodeIsNotTakenAsConnectedOnTheNextCall() throws Exception {
        StandIn node = new StandIn();
        try {
            ClusterNodeConnection absent = new ClusterNodeConnection(new MutableString(StandIn.HOST), StandIn.freePort(), StandIn.freePort(),
                    null, null, null, 500, node.server.getClusterConnection());
            assertFalse(absent.connect());
            assertFalse(absent.connect(), "nothing listens there: the second call fails as the first did");
        } finally {
            node.close();
        }
    }

    /** a listener blocked in accept() lets its socket go only as it leaves accept(): give it a few seconds */
    static void assertRefused(int port) throws Exception {
        for (long deadline = System.currentTimeMillis() + 5_000; ; Thread.sleep(50)) {
            try {
                new Socket(StandIn.HOST, port).close();
            } catch (ConnectException refused) {
                return;
            }
            assertTrue(System.currentTimeMillis() < deadline, "port " + port + " still takes connections");
        }
    }
}
