package lansaren.tradingserver.api.system;

import lansaren.tradingserver.StandIn;
import lansaren.tradingserver.api.core.ClusterConnectionWrapper;
import lansaren.tradingserver.api.core.RequestResponse;
import lansaren.tradingserver.api.core.RequestStatusCode;
import lansaren.tradingserver.api.core.SystemFacadeFactory;
import lansaren.tradingserver.api.core.TradingServerStatus;
import lansaren.tradingserver.api.core.WorkMode;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static lansaren.tradingserver.StandIn.await;
import static org.junit.jupiter.api.Assertions.assertEquals;

/** Job 14: server administration through the System facade. */
class SystemFacadeTest {
    static StandIn node;
    static ClusterConnectionWrapper connection;
    static SystemFacade system;

    @BeforeAll
    static void start() throws Exception {
        node = new StandIn();
        connection = node.connect();
        system = SystemFacadeFactory.create(connection, StandIn.DEALER, StandIn.DEALER_PASSWORD);
    }

    @AfterAll
    static void stop() {
        connection.disconnect();
        node.close();
    }

    @Test
    void setsTheServerTimeOffset() throws Exception {
        RequestResponse<Long> offset = await(done -> system.setServerTimeOffset(3600_000, null, done));
        assertEquals(RequestStatusCode.Success, offset.getRequestStatus().getStatus());
        assertEquals(3600_000L, offset.getResult());
        offset = await(done -> system.setServerTimeOffset(0, null, done));
        assertEquals(0L, offset.getResult());
    }

    @Test
    void haltedAndResumedTradingIsSeenByStatusAndListener() throws Exception {
        LinkedBlockingQueue<WorkMode> changes = new LinkedBlockingQueue<>();
        system.addTradingServerWorkModeChanged((context, status) -> changes.add(status.getWorkMode()));

        RequestResponse halted = await(done -> system.haltTradingAsync(null, done));
        assertEquals(RequestStatusCode.Success, halted.getRequestStatus().getStatus());
        assertEquals(WorkMode.HaltTrading, changes.poll(5, TimeUnit.SECONDS));
        RequestResponse<TradingServerStatus> status = await(done -> system.requestTradingServerStatusAsync(null, done));
        assertEquals(WorkMode.HaltTrading, status.getResult().getWorkMode());
        assertEquals(RequestStatusCode.NotTradingTime, status.getResult().getRejectionCode());

        RequestResponse resumed = await(done -> system.resumeTradingAsync(null, done));
        assertEquals(RequestStatusCode.Success, resumed.getRequestStatus().getStatus());
        assertEquals(WorkMode.AllowTrading, changes.poll(5, TimeUnit.SECONDS));
        status = await(done -> system.requestTradingServerStatusAsync(null, done));
        assertEquals(WorkMode.AllowTrading, status.getResult().getWorkMode());
    }
}
