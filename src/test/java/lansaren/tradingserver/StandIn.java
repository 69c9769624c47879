package lansaren.tradingserver;

import lansaren.tradingserver.api.core.Action;
import lansaren.tradingserver.api.core.ClusterConnectionWrapper;
import standin.tradingserver.TradingServer;

import java.net.ServerSocket;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The stand-in Trading Server of stubs/, started in-process on free loopback ports, and clients connected to it. */
public class StandIn implements AutoCloseable {
    public static final String HOST = "127.0.0.1";
    public static final String CLIENT = "client", CLIENT_PASSWORD = "client-secret";
    public static final String DEALER = "dealer", DEALER_PASSWORD = "dealer-secret";
    /** end users and accounts of the data file */
    public static final UUID ALICE = UUID.fromString("a0000000-0000-4000-8000-000000000001");
    public static final UUID ALICE_USD = UUID.fromString("a1000000-0000-4000-8000-000000000001");
    public static final UUID ALICE_EUR = UUID.fromString("a2000000-0000-4000-8000-000000000001");
    public static final UUID BOB = UUID.fromString("b0000000-0000-4000-8000-000000000002");
    public static final UUID BOB_USD = UUID.fromString("b1000000-0000-4000-8000-000000000002");

    /**
     * Each instance picks its own ports, so several nodes can run in one JVM, for example a second
     * node that joins the first.
     */
    public final int dataPort = freePort(), servicePort = freePort();
    public final TradingServer server;

    /** starts a node; join names a running node (host, data port, service port) whose cluster it joins */
    public StandIn(String... join) throws Exception {
        server = TradingServer.start("stubs/tradingserver/data.properties", HOST, dataPort, servicePort, join);
        // start gives null when the node does not become ready.
        assertNotNull(server, "the node became ready");
    }

    public ClusterConnectionWrapper.Builder builder(String client, String password) {
        return ClusterConnectionWrapper.newBuilder().addNode(HOST, dataPort, servicePort).setCredentials(client, password);
    }

    public ClusterConnectionWrapper connect() throws Exception {
        ClusterConnectionWrapper connection = builder(CLIENT, CLIENT_PASSWORD).build();
        assertTrue(connection.connect(), "connected");
        return connection;
    }

    @Override
    public void close() {
        server.stop();
    }

    public static int freePort() {
        // Port 0 lets the system choose a free port. The socket is closed on return, so the port
        // is only known to be free at that moment.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** makes an asynchronous call and waits for what its callback gets */
    public static <R> R await(Consumer<Action<R>> call) throws Exception {
        CompletableFuture<R> result = new CompletableFuture<>();
        // Only the first callback completes the future; later calls are ignored.
        call.accept(result::complete);
        // Throws TimeoutException when the callback does not come within 10 seconds.
        return result.get(10, TimeUnit.SECONDS);
    }
}
