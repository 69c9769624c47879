/*
 * Exercises the Trading facade end to end against one StandIn server started once for the class:
 * it covers credentials, settings and accounts, and the sending, changing and cancelling of
 * orders. It also covers account history queries, price and account subscriptions, historical bars
 * and trade-outs. Each asynchronous request goes through answer or statusOf, which block on
 * StandIn's await until the facade's callback fires. Whatever a test keeps is pulled out inside
 * that callback, and orders, deals and statistics are copied there. The static node, connection
 * and facade are shared by all tests, so open deals and active orders left by one test are seen by
 * the next, and most assertions look items up by ids the test created itself. Pushed updates reach
 * listeners that feed blocking queues or futures, which the tests poll with timeouts and remove at
 * their end.
 */
package lansaren.tradingserver.api.trading;

import lansaren.tradingserver.StandIn;
import lansaren.tradingserver.api.core.AccountTransaction;
import lansaren.tradingserver.api.core.Action;
import lansaren.tradingserver.api.core.ActionPair;
import lansaren.tradingserver.api.core.ActionQuad;
import lansaren.tradingserver.api.core.ActionTriple;
import lansaren.tradingserver.api.core.Bar;
import lansaren.tradingserver.api.core.BarType;
import lansaren.tradingserver.api.core.BracketOrder;
import lansaren.tradingserver.api.core.ClusterConnectionWrapper;
import lansaren.tradingserver.api.core.Deal;
import lansaren.tradingserver.api.core.DealSide;
import lansaren.tradingserver.api.core.L1UserSnapshot;
import lansaren.tradingserver.api.core.LimitOrder;
import lansaren.tradingserver.api.core.MarketOrder;
import lansaren.tradingserver.api.core.Order;
import lansaren.tradingserver.api.core.OrderSide;
import lansaren.tradingserver.api.core.PerformanceStatistics;
import lansaren.tradingserver.api.core.RequestResponse;
import lansaren.tradingserver.api.core.RequestStatusCode;
import lansaren.tradingserver.api.core.SecuritySettings;
import lansaren.tradingserver.api.core.StopOrder;
import lansaren.tradingserver.api.core.TradingFacadeFactory;
import lansaren.tradingserver.api.core.UserAccount;
import lansaren.tradingserver.api.core.UserSettings;
import lansaren.tradingserver.protocol.external.AccountTransactionTypeCode;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import static lansaren.tradingserver.StandIn.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The Trading facade, as a caller uses it, against the stand-in Trading Server. */
class TradingFacadeTest {
    /**
     * Fixed-point scale for quantities and prices: 10_000 * ONE is a quantity of 10,000, and
     * 1_050_000 is a price of 1.05.
     */
    static final long ONE = 1_000_000;

    /**
     * Set once in start and shared by every test. Nothing resets it between tests, so server-side
     * state accumulates across the class.
     */
    static StandIn node;
    static ClusterConnectionWrapper connection;
    static TradingFacade trading;

    @BeforeAll
    static void start() throws Exception {
        node = new StandIn();
        connection = node.connect();
        // The facade logs in as the dealer. Every request below is made under that login on behalf
        // of the end users named in its arguments.
        trading = TradingFacadeFactory.create(connection, DEALER, DEALER_PASSWORD);
    }

    @AfterAll
    static void stop() throws Exception {
        // Logging out needs the connection still open, so it comes before disconnect, and the node
        // is closed last.
        trading.logOut();
        connection.disconnect();
        node.close();
    }

    static RequestStatusCode status(RequestResponse<?> response) {
        return response.getRequestStatus().getStatus();
    }

    /** waits for the answer and takes from it what the caller keeps: results are views of the incoming message */
    static <T, R> R answer(Consumer<Action<RequestResponse<T>>> call, Function<RequestResponse<T>, R> take) throws Exception {
        // The request's callback applies take to the response and hands the result to await's
        // completion action, so await returns exactly what take produced.
        return await(done -> call.accept(response -> done.call(take.apply(response))));
    }

    /** the status of a call whose callback takes a raw RequestResponse */
    static RequestStatusCode statusOf(Consumer<Action<RequestResponse>> call) throws Exception {
        // The explicit type witness is needed because sendOrder, changeOrder and cancelOrder call
        // back with a raw RequestResponse, which the lambda alone can't infer.
        return status(StandIn.<RequestResponse>await(call));
    }

    static RequestStatusCode send(Order order) throws Exception {
        // Blocks until the server answers the order and returns only its status.
        return statusOf(done -> trading.sendOrder(order, null, done));
    }

    /**
     * Generic in T so the caller keeps the concrete type, for example LimitOrder for
     * setLimitPrice, and can chain on the same instance.
     */
    static <T extends Order> T prepare(T order, UUID user, UUID account, String security, OrderSide side) {
        order.setUserId(user);
        order.setAccountId(account);
        order.setSecurity(security);
        order.setOrderSide(side);
        // Every prepared order is immediate-or-cancel. The refusal case below clears this field to
        // provoke InvalidRequestParameters.
        order.setTimeInForce(Order.TimeInForce.IOC);
        return order;
    }

    @Test
    void endUserCredentialsGiveTheUserIdOrInvalidCredentials() throws Exception {
        RequestResponse<UUID> alice = await(done -> trading.requestEndUserCredentialsAsync("alice", "alice-secret", null, done));
        assertEquals(RequestStatusCode.Success, status(alice));
        assertEquals(ALICE, alice.getResult());

        RequestResponse<UUID> wrong = await(done -> trading.requestEndUserCredentialsAsync("alice", "wrong", null, done));
        assertEquals(RequestStatusCode.InvalidCredentials, status(wrong));
        // A refused login carries no user id.
        assertNull(wrong.getResult());
    }

    @Test
    void endUserSettingsHoldEachSecurityOrUnknownUserId() throws Exception {
        UserSettings settings = answer(done -> trading.requestEndUserSettingsAsync(ALICE, null, done),
                (RequestResponse<UserSettings> r) -> r.getResult().copy());
        assertEquals(ALICE, settings.getUserID());
        assertEquals(100_000, settings.getTakeProfitMinPercent());
        // The map keys are CharSequence and come in no set order, so they are turned into Strings
        // and sorted before being compared.
        assertEquals(List.of("EURUSD", "GBPUSD", "USDJPY"), settings.getSecuritySettingsMap().keySet().stream()
                .map(CharSequence::toString).sorted().collect(Collectors.toList()));
        SecuritySettings usdJpy = settings.getSecuritySettingsMap().get("USDJPY");
        assertEquals("US Dollar / Japanese Yen", usdJpy.getName().toString());
        assertEquals(100, usdJpy.getLeverage());
        assertEquals(1_000, usdJpy.getTickSize());
        // The default quantity is 10,000 in ONE units.
        assertEquals(10_000 * ONE, usdJpy.getDefaultQuantity());

        RequestResponse<UserSettings> unknown = await(done -> trading.requestEndUserSettingsAsync(UUID.randomUUID(), null, done));
        assertEquals(RequestStatusCode.UnknownUserId, status(unknown));
    }

    @Test
    void endUserAccountListHoldsTheUsersAccounts() throws Exception {
        List<String> accounts = answer(done -> trading.requestEndUserAccountListAsync(ALICE, null, done),
                (RequestResponse<List<UserAccount>> r) -> r.getResult().stream()
                .map(a -> a.getId() + " " + a.getUserId() + " " + a.getName() + " " + a.getCurrency() + " " + a.getType() + " " + a.getStatus())
                .collect(Collectors.toList()));
        assertEquals(List.of(ALICE_USD + " " + ALICE + " alice-usd USD TRADING ACTIVE", ALICE_EUR + " " + ALICE + " alice-eur EUR TRADING ACTIVE"),
                accounts);
    }

    @Test
    void ordersAreAnsweredAndMarketOrdersOpenAndCloseDeals() throws Exception {
        MarketOrder open = prepare(trading.createMarketOrderForOpeningDeal(10_000 * ONE), ALICE, ALICE_USD, "EURUSD", OrderSide.BUY);
        assertEquals(RequestStatusCode.Success, send(open));
        // The deal id is already on the order at creation, which the history test relies on when
        // it builds a closing order before the opening one is sent.
        Deal deal = openDeals(ALICE, ALICE_USD).get(open.getDealId());
        assertEquals(DealSide.LONG, deal.getSide());
        assertEquals(10_000 * ONE, deal.getQuantity());

        // limit and stop orders stay active, and can be changed and cancelled; a bracket order guards the deal
        LimitOrder limit = prepare(trading.createLimitOrderForOpeningDeal(1_000 * ONE), ALICE, ALICE_USD, "EURUSD", OrderSide.BUY);
        limit.setLimitPrice(ONE);
        StopOrder stop = prepare(trading.createStopOrderForOpeningDeal(1_000 * ONE), ALICE, ALICE_USD, "GBPUSD", OrderSide.SELL);
        stop.setStopPrice(ONE);
        // Closing orders and bracket orders get a null side: they act on the deal named by its id,
        // not on a fresh direction.
        BracketOrder bracket = prepare(trading.createBracketOrderForClosingDeal(open.getDealId()), ALICE, ALICE_USD, "EURUSD", null);
        bracket.setStopLossPrice(ONE);
        assertEquals(List.of(RequestStatusCode.Success, RequestStatusCode.Success, RequestStatusCode.Success),
                List.of(send(limit), send(stop), send(bracket)));
        // The order is changed in place and then resent. Reading the active orders afterwards
        // shows the server holds the new price, 1.05.
        limit.setLimitPrice(1_050_000);
        assertEquals(RequestStatusCode.Success, statusOf(done -> trading.changeOrder(limit, null, done)));
        assertEquals(1_050_000, ((LimitOrder) activeOrders().get(limit.getOrderId())).getLimitPrice());
        assertEquals(RequestStatusCode.Success, statusOf(done -> trading.cancelOrder(limit, null, done)));
        assertFalse(activeOrders().containsKey(limit.getOrderId()));
        // Cancelling the limit order leaves the other active orders, such as the stop order, in
        // place.
        assertTrue(activeOrders().containsKey(stop.getOrderId()));

        // the closing order closes the deal, and the deal's bracket order ends with it
        MarketOrder close = prepare(trading.createMarketOrderForClosingDeal(open.getDealId()), ALICE, ALICE_USD, "EURUSD", null);
        assertEquals(RequestStatusCode.Success, send(close));
        assertFalse(openDeals(ALICE, ALICE_USD).containsKey(open.getDealId()));
        // The bracket order was tied to the closed deal, so it leaves the active orders with it.
        assertFalse(activeOrders().containsKey(bracket.getOrderId()));

        // invalid parameters are refused before anything is sent: the answer comes within the call
        AtomicReference<RequestResponse> refused = new AtomicReference<>();
        MarketOrder noTimeInForce = prepare(trading.createMarketOrderForOpeningDeal(ONE), ALICE, ALICE_USD, "EURUSD", OrderSide.BUY);
        noTimeInForce.setTimeInForce(null);
        // No await is used here: the refusal is delivered synchronously, so refused is already set
        // when sendOrder returns.
        trading.sendOrder(noTimeInForce, null, refused::set);
        // getAndSet(null) clears the slot, so the next check can't pass on this stale answer.
        assertEquals(RequestStatusCode.InvalidRequestParameters, status(refused.getAndSet(null)));
        // Changing the closing market order, already sent and answered, is refused the same way,
        // before anything is sent.
        trading.changeOrder(close, null, refused::set);
        assertEquals(RequestStatusCode.InvalidRequestParameters, status(refused.get()));
        TradingFacade loggedOut = TradingFacadeFactory.create(connection, DEALER, "wrong");
        // A facade whose login failed throws instead of calling back. The order is built by the
        // logged-in facade, since only loggedOut's sendOrder is under test.
        assertEquals("Dealer is not authorized.", assertThrows(IllegalStateException.class, () -> loggedOut.sendOrder(
                prepare(trading.createMarketOrderForOpeningDeal(ONE), ALICE, ALICE_USD, "EURUSD", OrderSide.BUY), null, refused::set)).getMessage());
    }

    @Test
    void anExpiredOrderCanStillBeChangedAndCancelled() throws Exception {
        LimitOrder limit = prepare(trading.createLimitOrderForOpeningDeal(1_000 * ONE), ALICE, ALICE_USD, "EURUSD", OrderSide.BUY);
        limit.setLimitPrice(ONE);
        assertEquals(RequestStatusCode.Success, send(limit));
        // the state the server reports once an order's time in force has passed: the stand-in lets no time pass
        Method setOrderStatus = Order.class.getDeclaredMethod("setOrderStatus", Order.OrderStatus.class);
        setOrderStatus.setAccessible(true);
        setOrderStatus.invoke(limit, Order.OrderStatus.EXPIRED);
        assertEquals(RequestStatusCode.Success, statusOf(done -> trading.changeOrder(limit, null, done)));
        // Both calls succeed even though the order's local status is EXPIRED.
        assertEquals(RequestStatusCode.Success, statusOf(done -> trading.cancelOrder(limit, null, done)));
    }

    @Test
    void accountHistoryHoldsTheOrdersDealsAndTransactionsAsTheyStand() throws Exception {
        MarketOrder open = prepare(trading.createMarketOrderForOpeningDeal(1_000 * ONE), ALICE, ALICE_USD, "GBPUSD", OrderSide.SELL);
        // Built before open is sent, using the deal id that open received at creation.
        MarketOrder close = prepare(trading.createMarketOrderForClosingDeal(open.getDealId()), ALICE, ALICE_USD, "GBPUSD", null);
        LimitOrder limit = prepare(trading.createLimitOrderForOpeningDeal(1_000 * ONE), ALICE, ALICE_USD, "USDJPY", OrderSide.BUY);
        limit.setLimitPrice(140 * ONE);
        // One millisecond before anything is sent, so a by-date query at this time must hold none
        // of the items below.
        long before = System.currentTimeMillis() - 1;
        assertEquals(List.of(RequestStatusCode.Success, RequestStatusCode.Success, RequestStatusCode.Success),
                List.of(send(open), send(close), send(limit)));

        assertFalse(openDeals(ALICE, ALICE_USD).containsKey(open.getDealId()));
        assertTrue(activeOrders().containsKey(limit.getOrderId()));
        // Long.MAX_VALUE as the bound takes every closed deal. The matching deal is copied inside
        // the callback.
        Deal closed = answer(done -> trading.requestClosedDealsAsync(ALICE, ALICE_USD, Long.MAX_VALUE, null, done),
                (RequestResponse<List<Deal>> r) -> r.getResult().stream().filter(d -> d.getDealId().equals(open.getDealId()))
                        .findFirst().orElseThrow().copy());
        // The deal was opened by a SELL, so it is SHORT.
        assertEquals(DealSide.SHORT, closed.getSide());
        assertEquals(close.getOrderId(), closed.getCloseOrderId());
        assertEquals("GBPUSD", closed.getSecurity().toString());
        AccountTransaction pnl = answer(done -> trading.requestAccountTransactionsAsync(ALICE, ALICE_USD, Long.MAX_VALUE, null, done),
                (RequestResponse<List<AccountTransaction>> r) -> r.getResult().stream()
                        .filter(t -> open.getDealId().equals(t.getDealId())).findFirst().orElseThrow().copy());
        assertEquals(AccountTransactionTypeCode.PROFIT_LOSS, pnl.getTransactionType());
        assertEquals(closed.getPnl(), pnl.getAmount());
        assertEquals(closed.getPostBalance(), pnl.getPostBalance());

        // by sequence number and by date: what stands at or before it
        long closedAt = closed.getCloseSequenceNumber();
        // The pairs check that each bound is inclusive. At the closing sequence number the deal is
        // present, and one below it is absent. At the close time it is present, and at before it
        // is absent. The same holds for the closing order and for the transaction by timestamp and
        // by sequence number.
        assertEquals(List.of(true, false, true, false, true, false, true, false), List.of(
                hasDeal(done -> trading.requestClosedDealsAsync(ALICE, ALICE_USD, closedAt, null, done), open.getDealId()),
                hasDeal(done -> trading.requestClosedDealsAsync(ALICE, ALICE_USD, closedAt - 1, null, done), open.getDealId()),
                hasDeal(done -> trading.requestClosedDealsByDateAsync(ALICE, ALICE_USD, closed.getCloseTime(), null, done), open.getDealId()),
                hasDeal(done -> trading.requestClosedDealsByDateAsync(ALICE, ALICE_USD, before, null, done), open.getDealId()),
                hasOrder(done -> trading.requestClosedOrdersAsync(ALICE, ALICE_USD, closedAt, null, done), close.getOrderId()),
                hasOrder(done -> trading.requestClosedOrdersByDateAsync(ALICE, ALICE_USD, before, null, done), close.getOrderId()),
                hasTransaction(done -> trading.requestAccountTransactionsByDateAsync(ALICE, ALICE_USD, pnl.getTimestamp(), null, done), pnl),
                hasTransaction(done -> trading.requestAccountTransactionsAsync(ALICE, ALICE_USD, pnl.getSequenceNumber() - 1, null, done), pnl)));

        // a refused request, right after a successful one, holds none of its items
        assertTrue(hasDeal(done -> trading.requestClosedDealsAsync(ALICE, ALICE_USD, Long.MAX_VALUE, null, done), open.getDealId()));
        // The refused request reports UnknownAccount with an empty list, which prints as "[]", not
        // the deals of the successful request just before it.
        assertEquals("UnknownAccount []", answer(done -> trading.requestClosedDealsAsync(ALICE, UUID.randomUUID(), Long.MAX_VALUE, null, done),
                (RequestResponse<List<Deal>> r) -> status(r) + " " + r.getResult()));
    }

    static boolean hasDeal(Consumer<Action<RequestResponse<List<Deal>>>> call, UUID dealId) throws Exception {
        // Reduced to a boolean inside the callback, so no deal view escapes. hasOrder and
        // hasTransaction do the same by order id and transaction id.
        return answer(call, (RequestResponse<List<Deal>> r) -> r.getResult().stream().anyMatch(d -> d.getDealId().equals(dealId)));
    }

    static boolean hasOrder(Consumer<Action<RequestResponse<List<Order>>>> call, UUID orderId) throws Exception {
        return answer(call, (RequestResponse<List<Order>> r) -> r.getResult().stream().anyMatch(o -> o.getOrderId().equals(orderId)));
    }

    static boolean hasTransaction(Consumer<Action<RequestResponse<List<AccountTransaction>>>> call, AccountTransaction transaction) throws Exception {
        return answer(call, (RequestResponse<List<AccountTransaction>> r) -> r.getResult().stream()
                .anyMatch(t -> t.getTransactionId().equals(transaction.getTransactionId())));
    }

    @Test
    void pricesOfTheSubscribedSymbolsComeUntilRemoved() throws Exception {
        BlockingQueue<String> quotes = new LinkedBlockingQueue<>();
        // Each quote is recorded as symbol, user and whether 0 < bid < ask. This keeps only
        // Strings, and a quote with an invalid spread shows up as a "false" entry.
        ActionTriple<Object, CharSequence, List<L1UserSnapshot>> listener = (facade, symbol, snapshots) -> snapshots.forEach(quote ->
                quotes.add(symbol + " " + quote.getUserId() + " " + (0 < quote.getBidPrice() && quote.getBidPrice() < quote.getAskPrice())));
        trading.addOnPriceChangeListener(listener);
        assertEquals(RequestStatusCode.Success, statusOf(done -> trading.setUserPriceSubscriptionAsync(BOB, List.of("EURUSD", "USDJPY"), null, done)));
        Set<String> seen = new HashSet<>();
        // Six quotes are gathered into a set. A timeout adds null, which makes the set comparison
        // fail.
        for (int i = 0; i < 6; i++) {
            seen.add(quotes.poll(5, TimeUnit.SECONDS));
        }
        assertEquals(Set.of("EURUSD " + BOB + " true", "USDJPY " + BOB + " true"), seen);

        assertEquals(RequestStatusCode.Success, statusOf(done -> trading.removeUserPriceSubscriptionAsync(BOB, null, done)));
        // Quotes already queued before the removal took effect are dropped. Then none may arrive
        // within 1.5 seconds.
        quotes.clear();
        assertNull(quotes.poll(1500, TimeUnit.MILLISECONDS));
        // Removed so that later tests' subscriptions don't feed this queue.
        trading.removeOnPriceChangeListener(listener);
    }

    @Test
    void historicalPricesAreBarsOfTheSymbol() throws Exception {
        List<Bar> bars = answer(done -> trading.requestHistoricalPricesAsync("USDJPY", ALICE, BarType.Minute15, null, done),
                (RequestResponse<List<Bar>> r) -> r.getResult());
        assertFalse(bars.isEmpty());
        for (int i = 1; i < bars.size(); i++) {
            // Bar times must rise strictly, so a duplicate time fails too.
            assertTrue(bars.get(i - 1).getTime() < bars.get(i).getTime(), "in time");
        }
    }

    @Test
    void accountUpdatesFollowEachOrderAndDealWhileSubscribed() throws Exception {
        BlockingQueue<Object[]> changes = new LinkedBlockingQueue<>();
        ActionQuad<Object, Order, Deal, PerformanceStatistics> onChange = (facade, order, deal, statistics) -> {
            // The listener receives changes for every subscribed account, including those of other
            // tests, so only ALICE_EUR is kept. Order, deal and statistics are copied because they
            // are views.
            if (ALICE_EUR.equals(order.getAccountId())) {
                changes.add(new Object[]{order.copy(), deal == null ? null : deal.copy(), statistics.copy()});
            }
        };
        BlockingQueue<PerformanceStatistics> statistics = new LinkedBlockingQueue<>();
        ActionPair<Object, List<PerformanceStatistics>> onStatistics = (facade, list) -> list.forEach(s -> statistics.add(s.copy()));
        trading.addOnOrderOrDealChangeListener(onChange);
        trading.addOnStatisticsChangeListener(onStatistics);
        assertEquals(RequestStatusCode.Success, statusOf(done -> trading.setAccountOrderAndStatisticsSubscriptionAsync(ALICE, ALICE_EUR, null, done)));
        // The first statistics after subscribing carry the account's starting balance of 50,000.
        assertEquals(50_000 * ONE, statistics.poll(5, TimeUnit.SECONDS).getBalance());

        MarketOrder open = prepare(trading.createMarketOrderForOpeningDeal(1_000 * ONE), ALICE, ALICE_EUR, "EURUSD", OrderSide.BUY);
        assertEquals(RequestStatusCode.Success, send(open));
        Object[] opened = changes.poll(5, TimeUnit.SECONDS);
        Deal deal = new Deal();
        // createDealFromOrder fills the caller's Deal from the pushed order and reports success.
        // With a null Deal it throws NullPointerException.
        assertTrue(trading.createDealFromOrder(deal, (Order) opened[0]));
        assertThrows(NullPointerException.class, () -> trading.createDealFromOrder(null, (Order) opened[0]), "no deal to hand the caller");
        assertEquals(open.getDealId(), deal.getDealId());
        assertEquals(((Deal) opened[1]).getOpenPrice(), deal.getOpenPrice());
        // Margin is quantity over leverage: 1,000 / 100 = 10, that is 10 * ONE.
        assertEquals(10 * ONE, ((PerformanceStatistics) opened[2]).getMarginUsed(), "1,000 EUR at leverage 100");

        MarketOrder close = prepare(trading.createMarketOrderForClosingDeal(open.getDealId()), ALICE, ALICE_EUR, "EURUSD", null);
        assertEquals(RequestStatusCode.Success, send(close));
        PerformanceStatistics afterClose = statistics.poll(5, TimeUnit.SECONDS);
        Object[] closed = changes.poll(5, TimeUnit.SECONDS);
        // After updateDealFromOrder, deal carries the realized pnl used in the balance check
        // below.
        assertTrue(trading.updateDealFromOrder(deal, (Order) closed[0]));
        assertEquals(close.getOrderId(), ((Deal) closed[1]).getCloseOrderId());
        // Closing realizes the pnl into the balance: for example, a pnl of 3 * ONE would give
        // 50,003 * ONE.
        assertEquals(50_000 * ONE + deal.getPnl(), afterClose.getBalance());
        assertEquals(afterClose.getBalance(), ((PerformanceStatistics) closed[2]).getFreeBalance(), "no open deal: all is free");

        assertEquals(RequestStatusCode.Success, statusOf(done -> trading.removeAccountOrderAndStatisticsSubscriptionAsync(ALICE, ALICE_EUR, null, done)));
        // After unsubscribing, a new order on the same account must push no change within a
        // second. This order opens a deal that stays open on ALICE_EUR.
        assertEquals(RequestStatusCode.Success, send(prepare(trading.createMarketOrderForOpeningDeal(1_000 * ONE), ALICE, ALICE_EUR, "EURUSD", OrderSide.SELL)));
        assertNull(changes.poll(1, TimeUnit.SECONDS));
        trading.removeOnOrderOrDealChangeListener(onChange);
        trading.removeOnStatisticsChangeListener(onStatistics);
    }

    @Test
    void anOrderTooLargeForTheBalanceEndsInATradeOut() throws Exception {
        CompletableFuture<UUID[]> tradeOut = new CompletableFuture<>();
        // The future completes with the first trade-out's user and account. Later trade-outs find
        // it already completed and change nothing.
        ActionTriple<Object, UUID, UUID> listener = (facade, user, account) -> tradeOut.complete(new UUID[]{user, account});
        trading.addTradeOutListener(listener);
        // Bob's account is subscribed before the order is sent.
        assertEquals(RequestStatusCode.Success, statusOf(done -> trading.setAccountOrderAndStatisticsSubscriptionAsync(BOB, BOB_USD, null, done)));
        // 100,000 EUR at leverage 100 takes 1,100 USD of margin: more than Bob's 1,000 USD
        MarketOrder tooLarge = prepare(trading.createMarketOrderForOpeningDeal(100_000 * ONE), BOB, BOB_USD, "EURUSD", OrderSide.BUY);
        // The order itself is accepted. The trade-out comes afterwards as a pushed event, not as
        // the order's status.
        assertEquals(RequestStatusCode.Success, send(tooLarge));
        assertArrayEquals(new UUID[]{BOB, BOB_USD}, tradeOut.get(5, TimeUnit.SECONDS));
        // The trade-out leaves Bob's account with no open deals.
        assertTrue(openDeals(BOB, BOB_USD).isEmpty());
        trading.removeTradeOutListener(listener);
        // The unsubscription status is not checked. It only clears the subscription for later
        // tests.
        statusOf(done -> trading.removeAccountOrderAndStatisticsSubscriptionAsync(BOB, BOB_USD, null, done));
    }

    static Map<UUID, Deal> openDeals(UUID user, UUID account) throws Exception {
        // Keyed by deal id, with each deal copied inside the callback. Collectors.toMap throws
        // IllegalStateException if the answer held the same id twice.
        return answer(done -> trading.requestOpenDealsAsync(user, account, null, done),
                (RequestResponse<List<Deal>> r) -> r.getResult().stream().collect(Collectors.toMap(Deal::getDealId, Deal::copy)));
    }

    static Map<UUID, Order> activeOrders() throws Exception {
        // Always Alice's USD account, the only account whose active orders the tests inspect.
        return answer(done -> trading.requestActiveOrdersAsync(ALICE, ALICE_USD, null, done),
                (RequestResponse<List<Order>> r) -> r.getResult().stream().collect(Collectors.toMap(Order::getOrderId, Order::copy)));
    }
}
