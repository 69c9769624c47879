/*
 * Tests connecting a client to one StandIn node that all tests of the class share: a successful
 * connect with its status and permissions, a disconnect that fires the connection-lost listener, a
 * refused password, and the builder's argument checks.
 */
package lansaren.tradingserver.api;

import lansaren.tradingserver.StandIn;
import lansaren.tradingserver.api.core.ClusterConnectionWrapper;
import lansaren.tradingserver.api.core.RequestStatusCode;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Connecting to a cluster. */
class ConnectionTest {
    /**
     * Started once before all tests and closed after them, so each test must leave the node usable
     * for the others.
     */
    static StandIn node;

    @BeforeAll
    static void start() throws Exception {
        node = new StandIn();
    }

    @AfterAll
    static void stop() {
        node.close();
    }

    @Test
    void connectsWithPermissionsAndDisconnects() throws Exception {
        ClusterConnectionWrapper connection = node.connect();
        assertTrue(connection.isConnected());
        assertEquals(RequestStatusCode.Success, connection.getConnectionStatus().getStatus());
        assertEquals(StandIn.CLIENT, connection.getPermissions().getUsername().toString());

        // The listener is added before disconnect so the event cannot be missed, and the latch
        // waits up to five seconds for it to run.
        CountDownLatch lost = new CountDownLatch(1);
        connection.addConnectionLostListener(context -> lost.countDown());
        connection.disconnect();
        assertTrue(lost.await(5, TimeUnit.SECONDS));
        assertFalse(connection.isConnected());
    }

    @Test
    void wrongClientPasswordIsRefused() throws Exception {
        // The builder accepts the wrong password; the refusal shows only when connect() returns
        // false and the status is InvalidCredentials.
        ClusterConnectionWrapper connection = node.builder(StandIn.CLIENT, "wrong").build();
        assertFalse(connection.connect());
        assertEquals(RequestStatusCode.InvalidCredentials, connection.getConnectionStatus().getStatus());
    }

    @Test
    void builderRefusesMissingNodeCredentialsAndNegativeValues() {
        // build() throws both without a node and without credentials, while a negative port or
        // timeout already throws in the setter, before any build().
        assertThrows(IllegalArgumentException.class, () -> ClusterConnectionWrapper.newBuilder().setCredentials("a", "b").build());
        assertThrows(IllegalArgumentException.class, () -> ClusterConnectionWrapper.newBuilder().addNode(StandIn.HOST, 1, 2).build());
        assertThrows(IllegalArgumentException.class, () -> ClusterConnectionWrapper.newBuilder().addNode(StandIn.HOST, -1, 2));
        assertThrows(IllegalArgumentException.class, () -> ClusterConnectionWrapper.newBuilder().setSocketTimeout(-1));
        assertThrows(IllegalArgumentException.class, () -> ClusterConnectionWrapper.newBuilder().setDisconnectTimeout(-1));
    }
}
