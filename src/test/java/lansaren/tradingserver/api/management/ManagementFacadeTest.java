/*
 * Runs the management facade against a StandIn server, with a trading facade on the same
 * connection placing Alice's orders so that the management streams have items to carry. Stream
 * callbacks turn each response into a record and add it to a blocking queue, because the response
 * and its message are reused; each test then polls the queues with a 5 s timeout. One test alters
 * Bob's USD account and checks the account list, the settings-outdated listener and the refusal of
 * an unknown account. One follows the live order, deal and transaction streams through an open and
 * a close, and one reads the historical order and price streams up to their end.
 */
package lansaren.tradingserver.api.management;

import lansaren.tradingserver.StandIn;
import lansaren.tradingserver.api.core.AccountTransaction;
import lansaren.tradingserver.api.core.Action;
import lansaren.tradingserver.api.core.ClusterConnectionWrapper;
import lansaren.tradingserver.api.core.ManagementFacadeFactory;
import lansaren.tradingserver.api.core.MarketOrder;
import lansaren.tradingserver.api.core.Order;
import lansaren.tradingserver.api.core.OrderSide;
import lansaren.tradingserver.api.core.RequestResponse;
import lansaren.tradingserver.api.core.RequestStatusCode;
import lansaren.tradingserver.api.core.TradingFacadeFactory;
import lansaren.tradingserver.api.core.TypeConverter;
import lansaren.tradingserver.api.core.UserAccount;
import lansaren.tradingserver.api.trading.TradingFacade;
import lansaren.tradingserver.protocol.external.BroadStreamingResultCode;
import lansaren.tradingserver.protocol.external.UserAccountMessage;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import static lansaren.tradingserver.StandIn.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The Management facade, as a caller uses it, against the stand-in Trading Server. */
class ManagementFacadeTest {

    static StandIn node;
    static ClusterConnectionWrapper connection;
    static ManagementFacade management;
    static TradingFacade trading;

    @BeforeAll
    static void start() throws Exception {
        node = new StandIn();
        connection = node.connect();
        // The management and trading facades log in as the dealer on the one connection.
        management = ManagementFacadeFactory.create(connection, StandIn.DEALER, StandIn.DEALER_PASSWORD);
        trading = TradingFacadeFactory.create(connection, StandIn.DEALER, StandIn.DEALER_PASSWORD);
    }

    @AfterAll
    static void stop() {
        connection.disconnect();
        node.close();
    }

    /** a streamed item or the stream's end, copied: the response and its message are reused */
    record Item(UUID account, long sequence, String what) {
    }

    /** a streamed account transaction, copied */
    record Transaction(UUID account, UUID deal, Long amount) {
        static Transaction of(AccountTransaction t) {
            // Keeps only the account, deal and amount, taken from the reused message when it
            // arrives.
            return new Transaction(t.getAccountId(), t.getDealId(), t.getAmount());
        }
    }

    static Item item(StreamingResponse<? extends SequenceControlledMessage> response) {
        // A null message marks the stream's end; the item then has no account, sequence 0 and the
        // result code's name.
        SequenceControlledMessage m = response.getMessage();
        if (m == null) {
            return new Item(null, 0, response.getResultCode().name());
        }
        // A deal is "open" until it has a close order id, then "closed by" that id; any other
        // message is cast to OrderBase and shown as its status, with " change" added for an
        // OrderChange.
        String what = m instanceof DealBase deal ? (deal.getCloseOrderId() == null ? "open" : "closed by " + deal.getCloseOrderId())
                : ((OrderBase) m).getOrderStatus() + (m instanceof OrderChange ? " change" : "");
        return new Item(m.getAccountId(), m.getSequenceNumber(), what);
    }

    static RequestStatusCode statusOf(Consumer<Action<RequestResponse>> call) throws Exception {
        // Only the status code of the answer is kept.
        return StandIn.<RequestResponse>await(call).getRequestStatus().getStatus();
    }

    /** subscribes, and gives the stream's id */
    static long subscribed(Consumer<Action<RequestResponse>> subscribe) throws Exception {
        RequestResponse answer = StandIn.<RequestResponse>await(subscribe);
        assertEquals(RequestStatusCode.Success, answer.getRequestStatus().getStatus());
        // The request id is what the cancel calls take to end the stream.
        return answer.getRequestId();
    }

    static MarketOrder sent(MarketOrder order, UUID account, OrderSide side) throws Exception {
        order.setUserId(ALICE);
        order.setAccountId(account);
        order.setSecurity("EURUSD");
        order.setOrderSide(side);
        // Closing orders are given a null side by the callers; every order is IOC on EURUSD for
        // Alice.
        order.setTimeInForce(Order.TimeInForce.IOC);
        assertEquals(RequestStatusCode.Success, statusOf(done -> trading.sendOrder(order, null, done)));
        return order;
    }

    static UserAccount bobUsd() throws Exception {
        // Picks Bob's USD account out of the account list and copies it inside the callback, since
        // the list is read from the incoming message; orElseThrow fails the call if the account is
        // missing.
        return StandIn.<UserAccount>await(done -> trading.requestEndUserAccountListAsync(BOB, null, r -> done.call(
                r.getResult().stream().filter(a -> a.getId().equals(BOB_USD)).findFirst().orElseThrow().copy())));
    }

    @Test
    void changedAccountIsSeenInTheAccountListAndAnUnknownAccountIsRefused() throws Exception {
        UserAccount account = bobUsd();
        account.setName("bob-savings");
        // The changed name goes to the server as a UserAccountMessage built from the copied
        // account.
        UserAccountMessage change = account.toMessage(new UserAccountMessage());
        BlockingQueue<UUID> outdated = new LinkedBlockingQueue<>();
        // The listener puts the user id of each settings-outdated push in a queue, which is polled
        // for up to 5 s after the change.
        management.addUserSettingsOutdatedListener((context, user) -> outdated.add(user));
        assertEquals(RequestStatusCode.Success, statusOf(done -> management.alterUserAccountRequest(change, null, done)));
        assertEquals("bob-savings", bobUsd().getName().toString());
        assertEquals(BOB, outdated.poll(5, TimeUnit.SECONDS), "the user's state that clients hold is outdated");

        // Writes a random account id into the same message in place, so only the account id
        // differs from the accepted request.
        TypeConverter.UUIDFromClassToMessage(UUID.randomUUID(), change.useAccountId());
        assertEquals(RequestStatusCode.UnknownAccount, statusOf(done -> management.alterUserAccountRequest(change, null, done)));
    }

    @Test
    void liveStreamsGetTheOrdersAndDealOfMarketOrdersUntilCancelled() throws Exception {
        BlockingQueue<Item> deals = new LinkedBlockingQueue<>(), orders = new LinkedBlockingQueue<>();
        // All three live streams are subscribed before the order is sent, so none misses its
        // items.
        long dealStream = subscribed(done -> management.requestLiveDealsStreaming(null, r -> deals.add(item(r)), done));
        long orderStream = subscribed(done -> management.requestLiveOrdersStreaming(null, r -> orders.add(item(r)), done));
        BlockingQueue<Transaction> transactions = new LinkedBlockingQueue<>();
        // The end marker of the transaction stream has no message and is not queued.
        long transactionStream = subscribed(done -> management.requestLiveAccountTransactionsStreaming(null, r -> {
            if (r.getMessage() != null) {
                transactions.add(Transaction.of(r.getMessage()));
            }
        }, done));

        MarketOrder open = sent(trading.createMarketOrderForOpeningDeal(1_000_000_000), ALICE_USD, OrderSide.BUY);
        Item order = orders.poll(5, TimeUnit.SECONDS), deal = deals.poll(5, TimeUnit.SECONDS);
        // The expected item takes its sequence from the received one, so only the account and the
        // status are compared.
        assertEquals(new Item(ALICE_USD, order.sequence(), "FILLED"), order);
        assertEquals(new Item(ALICE_USD, deal.sequence(), "open"), deal);

        MarketOrder close = sent(trading.createMarketOrderForClosingDeal(open.getDealId()), ALICE_USD, null);
        Item closing = orders.poll(5, TimeUnit.SECONDS), closed = deals.poll(5, TimeUnit.SECONDS);
        assertEquals("FILLED", closing.what());
        assertEquals("closed by " + close.getOrderId(), closed.what());
        // The closing order and the closed deal must carry higher sequence numbers than the
        // opening ones on their own streams.
        assertTrue(closing.sequence() > order.sequence() && closed.sequence() > deal.sequence(), "in sequence");
        Transaction pnl = transactions.poll(5, TimeUnit.SECONDS);
        assertEquals(ALICE_USD, pnl.account());
        // The streamed transaction must equal the one the account history holds for the opening
        // deal: same account, deal and amount.
        assertEquals(StandIn.<Transaction>await(done -> trading.requestAccountTransactionsAsync(ALICE, ALICE_USD, Long.MAX_VALUE, null,
                r -> done.call(r.getResult().stream().filter(t -> open.getDealId().equals(t.getDealId())).map(Transaction::of)
                        .findFirst().orElseThrow()))), pnl, "the deal's profit or loss, as the account history holds it");

        // Each stream is cancelled by the id its subscribe answer gave, and each cancel must
        // succeed.
        assertEquals(RequestStatusCode.Success, statusOf(done -> management.cancelDealsStreaming(dealStream, null, done)));
        assertEquals(RequestStatusCode.Success, statusOf(done -> management.cancelOrdersStreaming(orderStream, null, done)));
        assertEquals(RequestStatusCode.Success, statusOf(done -> management.cancelAccountTransactionsStreaming(transactionStream, null, done)));
    }

    @Test
    void historicalStreamsSendTheStoredItemsThenEnd() throws Exception {
        // Sends an order before subscribing, so it is among the stored items the historical stream
        // sends.
        sent(trading.createMarketOrderForOpeningDeal(1_000_000_000), ALICE_EUR, OrderSide.SELL);
        BlockingQueue<Item> orders = new LinkedBlockingQueue<>();
        subscribed(done -> management.requestHistoricalOrdersStreaming(0, Long.MAX_VALUE, null, r -> orders.add(item(r)), done));
        Item order;
        // Skips items until one of ALICE_EUR; if nothing comes within 5 s, poll gives null and the
        // loop fails with an exception.
        do {
            order = orders.poll(5, TimeUnit.SECONDS);
        } while (!ALICE_EUR.equals(order.account()));
        assertEquals("FILLED", order.what());
        // Skips the remaining stored orders until the end marker, whose account is null.
        do {
            order = orders.poll(5, TimeUnit.SECONDS);
        } while (order.account() != null);
        assertEquals(BroadStreamingResultCode.REQUEST_END.name(), order.what());

        // prices come in several packages, each quote in time, then end
        BlockingQueue<Object> prices = new LinkedBlockingQueue<>();
        // Each price item is queued as its timestamp, and the end as its result code.
        subscribed(done -> management.requestHistoricalNormalizedPricesStreaming(0, Long.MAX_VALUE, null,
                r -> prices.add(r.getMessage() == null ? r.getResultCode() : r.getMessage().getTimestamp()), done));
        long quotes = 0, time = 0;
        Object quote;
        // Counts timestamps while the queue gives Longs; the first other value, a result code or a
        // null after a 5 s timeout, ends the loop.
        while ((quote = prices.poll(5, TimeUnit.SECONDS)) instanceof Long at) {
            assertTrue(at >= time, "in time");
            time = at;
            quotes++;
        }
        assertTrue(quotes > 0, "quotes before the end");
        assertEquals(BroadStreamingResultCode.REQUEST_END, quote);
    }
}
