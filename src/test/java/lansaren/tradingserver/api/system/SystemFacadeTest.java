/*
 * Runs the system facade against a StandIn server, with a trading facade on the same connection
 * for reading account history and sending an order. One test sets the server time offset and sets
 * it back to zero. One adds a deposit and finds it in the account history, and checks that an
 * unknown account is refused. One halts trading, checks the work mode through the listener and the
 * status request and that an order is refused, then resumes trading and checks the same two views
 * again.
 */
package lansaren.tradingserver.api.system;

import lansaren.tradingserver.StandIn;
import lansaren.tradingserver.api.core.AccountTransaction;
import lansaren.tradingserver.api.core.ClusterConnectionWrapper;
import lansaren.tradingserver.api.core.MarketOrder;
import lansaren.tradingserver.api.core.Order;
import lansaren.tradingserver.api.core.OrderSide;
import lansaren.tradingserver.api.core.RequestResponse;
import lansaren.tradingserver.api.core.RequestStatusCode;
import lansaren.tradingserver.api.core.SystemFacadeFactory;
import lansaren.tradingserver.api.core.TradingFacadeFactory;
import lansaren.tradingserver.api.core.TradingServerStatus;
import lansaren.tradingserver.api.core.WorkMode;
import lansaren.tradingserver.api.trading.TradingFacade;
import lansaren.tradingserver.protocol.external.AccountTransactionTypeCode;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static lansaren.tradingserver.StandIn.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

/** Server administration through the System facade. */
class SystemFacadeTest {
    static StandIn node;
    static ClusterConnectionWrapper connection;
    static SystemFacade system;
    static TradingFacade trading;

    @BeforeAll
    static void start() throws Exception {
        node = new StandIn();
        connection = node.connect();
        system = SystemFacadeFactory.create(connection, StandIn.DEALER, StandIn.DEALER_PASSWORD);
        trading = TradingFacadeFactory.create(connection, StandIn.DEALER, StandIn.DEALER_PASSWORD);
    }

    @AfterAll
    static void stop() {
        connection.disconnect();
        node.close();
    }

    @Test
    void setsTheServerTimeOffset() throws Exception {
        // The answer carries the offset now in force: 3,600,000 ms is one hour.
        RequestResponse<Long> offset = await(done -> system.setServerTimeOffset(3600_000, null, done));
        assertEquals(RequestStatusCode.Success, offset.getRequestStatus().getStatus());
        assertEquals(3600_000L, offset.getResult());
        // The offset is set back to 0 so the server runs at its own time again.
        offset = await(done -> system.setServerTimeOffset(0, null, done));
        assertEquals(0L, offset.getResult());
    }

    static AccountTransaction deposit(UUID account, long amount) {
        // Builds the transaction with an instance initializer on an anonymous subclass; it is
        // stamped with the current time and sequence 0.
        return new AccountTransaction() {{
            setAccountId(account);
            setTransactionType(AccountTransactionTypeCode.DEPOSIT);
            setAmount(amount);
            setTimestamp(System.currentTimeMillis());
            setSequenceNumber(0L);
        }};
    }

    @Test
    void addedTransactionIsInTheAccountHistoryAndAnUnknownAccountIsRefused() throws Exception {
        RequestResponse<AccountTransaction> added = await(done -> system.addAccountTransactionAsync(deposit(ALICE_USD, 500_000_000), null, done));
        assertEquals(RequestStatusCode.Success, added.getRequestStatus().getStatus());
        // The server's answer carries the transaction id and the balance after the deposit, which
        // are then looked up in the history.
        UUID transactionId = added.getResult().getTransactionId();
        long postBalance = added.getResult().getPostBalance();

        RequestResponse<List<AccountTransaction>> history = await(done -> trading.requestAccountTransactionsAsync(ALICE, ALICE_USD, Long.MAX_VALUE, null, done));
        // Finds the added deposit in Alice's history by its id; orElseThrow fails if it is not
        // there.
        AccountTransaction kept = history.getResult().stream().filter(t -> transactionId.equals(t.getTransactionId())).findFirst().orElseThrow();
        assertEquals(500_000_000L, kept.getAmount());
        assertEquals(postBalance, kept.getPostBalance());

        // A deposit of 1 to a random account is refused with UnknownAccount.
        RequestResponse<AccountTransaction> refused = await(done -> system.addAccountTransactionAsync(deposit(UUID.randomUUID(), 1), null, done));
        assertEquals(RequestStatusCode.UnknownAccount, refused.getRequestStatus().getStatus());
    }

    @Test
    void haltedAndResumedTradingIsSeenByStatusAndListener() throws Exception {
        LinkedBlockingQueue<WorkMode> changes = new LinkedBlockingQueue<>();
        // The listener queues each pushed work mode, so the halt and the resume can each be
        // awaited for 5 s.
        system.addTradingServerWorkModeChanged((context, status) -> changes.add(status.getWorkMode()));

        RequestResponse halted = await(done -> system.haltTradingAsync(null, done));
        assertEquals(RequestStatusCode.Success, halted.getRequestStatus().getStatus());
        assertEquals(WorkMode.HaltTrading, changes.poll(5, TimeUnit.SECONDS));
        RequestResponse<TradingServerStatus> status = await(done -> system.requestTradingServerStatusAsync(null, done));
        assertEquals(WorkMode.HaltTrading, status.getResult().getWorkMode());
        // While halted, the status gives NotTradingTime as the rejection code, the same code the
        // order below is refused with.
        assertEquals(RequestStatusCode.NotTradingTime, status.getResult().getRejectionCode());
        MarketOrder order = trading.createMarketOrderForOpeningDeal(1_000_000_000);
        order.setUserId(ALICE);
        order.setAccountId(ALICE_USD);
        order.setSecurity("EURUSD");
        order.setOrderSide(OrderSide.BUY);
        order.setTimeInForce(Order.TimeInForce.IOC);
        RequestResponse refused = await(done -> trading.sendOrder(order, null, done));
        assertEquals(RequestStatusCode.NotTradingTime, refused.getRequestStatus().getStatus());

        RequestResponse resumed = await(done -> system.resumeTradingAsync(null, done));
        assertEquals(RequestStatusCode.Success, resumed.getRequestStatus().getStatus());
        // Resuming pushes AllowTrading, and the status request shows it too.
        assertEquals(WorkMode.AllowTrading, changes.poll(5, TimeUnit.SECONDS));
        status = await(done -> system.requestTradingServerStatusAsync(null, done));
        assertEquals(WorkMode.AllowTrading, status.getResult().getWorkMode());
    }
}
