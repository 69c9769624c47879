/*
 * Runs the caching facade against a StandIn server that is started once for the class. A trading
 * facade on the same connection sends Alice's orders as the dealer. One test follows a single
 * account through its cache: an order placed before enableCache shows in the first snapshot, then
 * quotes, statistics, a deal and a cancel arrive through pushes and are awaited by polling, and
 * disableCache ends the snapshots. A second test checks the status codes given for an account
 * asked under the wrong user and for an unknown user.
 */
package lansaren.tradingserver.api.caching;

import lansaren.tradingserver.StandIn;
import lansaren.tradingserver.api.core.AcceptableInterval;
import lansaren.tradingserver.api.core.AccountSnapshot;
import lansaren.tradingserver.api.core.CachingFacadeFactory;
import lansaren.tradingserver.api.core.ClusterConnectionWrapper;
import lansaren.tradingserver.api.core.Deal;
import lansaren.tradingserver.api.core.LimitOrder;
import lansaren.tradingserver.api.core.MarketOrder;
import lansaren.tradingserver.api.core.Order;
import lansaren.tradingserver.api.core.OrderSide;
import lansaren.tradingserver.api.core.RequestResponse;
import lansaren.tradingserver.api.core.RequestStatusCode;
import lansaren.tradingserver.api.core.TradingFacadeFactory;
import lansaren.tradingserver.api.core.UserSnapshot;
import lansaren.tradingserver.api.trading.CachingFacade;
import lansaren.tradingserver.api.trading.TradingFacade;
import lansaren.tradingserver.protocol.MutableString;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import static lansaren.tradingserver.StandIn.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The Caching facade, as a caller uses it, against the stand-in Trading Server. */
class CachingFacadeTest {
    /**
     * Scale of prices, quantities and balances: 1_000 * ONE is a quantity of 1,000, and ONE is a
     * price of 1.
     */
    static final long ONE = 1_000_000;

    static StandIn node;
    static ClusterConnectionWrapper connection;
    static CachingFacade caching;
    static TradingFacade trading;

    @BeforeAll
    static void start() throws Exception {
        node = new StandIn();
        connection = node.connect();
        // Both facades log in as the dealer on the one connection; stop logs both out before it
        // drops the connection and closes the server.
        caching = CachingFacadeFactory.create(connection, DEALER, DEALER_PASSWORD);
        trading = TradingFacadeFactory.create(connection, DEALER, DEALER_PASSWORD);
    }

    @AfterAll
    static void stop() throws Exception {
        caching.logOut();
        trading.logOut();
        connection.disconnect();
        node.close();
    }

    /**
     * Fills the fields every order here shares and sends the order as IOC on Alice's USD account;
     * await returns what the callback is given, and only the status code is kept.
     */
    static RequestStatusCode send(Order order) throws Exception {
        order.setUserId(ALICE);
        order.setAccountId(ALICE_USD);
        order.setSecurity("EURUSD");
        order.setTimeInForce(Order.TimeInForce.IOC);
        return StandIn.<RequestResponse>await(done -> trading.sendOrder(order, null, done)).getRequestStatus().getStatus();
    }

    static AccountSnapshot snapshot() {
        // Takes the cached snapshot of Alice's USD account again on each call, so a polled
        // condition sees the newest pushed state.
        return caching.takeSnapshot(ALICE, ALICE_USD, null);
    }

    static void poll(String what, BooleanSupplier done) throws InterruptedException {
        // Tests done, and if it is false checks the 10 s deadline and sleeps 20 ms; a condition
        // that becomes true before the deadline passes even if the last sleep ran past it.
        for (long deadline = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue(System.currentTimeMillis() < deadline, what);
        }
    }

    @Test
    void snapshotsFollowSettingsAccountsQuotesOrdersDealsAndStatistics() throws Exception {
        // an order active before the cache is in its first snapshot
        LimitOrder limit = trading.createLimitOrderForOpeningDeal(1_000 * ONE);
        limit.setOrderSide(OrderSide.BUY);
        // A buy limit at price 1, which the later check puts below the EURUSD ask, so the order is
        // still active when the cache is enabled.
        limit.setLimitPrice(ONE);
        assertEquals(RequestStatusCode.Success, send(limit));

        UserSnapshot user = caching.enableCache(ALICE, null);
        assertEquals(RequestStatusCode.Success, user.getStatus().getStatus());
        // The user cache is enabled first, then the account cache under the same user; each answer
        // carries its own status.
        AccountSnapshot account = caching.enableCache(ALICE, ALICE_USD, null);
        assertEquals(RequestStatusCode.Success, account.getStatus().getStatus());
        assertTrue(account.getActiveOrders().containsKey(limit.getOrderId()), "the active order");
        assertEquals(ALICE_USD, account.getAccountId());

        // quotes of every security of the settings, and the statistics, come with the pushes
        poll("quotes and statistics", () -> snapshot().getPrices().size() == 3 && snapshot().getStatistics().getBalance() == 100_000 * ONE);
        // The user-level snapshot holds the same three quotes as the account snapshot.
        assertEquals(3, caching.takeSnapshot(ALICE, null).getPrices().size());
        AccountSnapshot now = snapshot();
        long ask = now.getQuote("EURUSD").getAskPrice();
        assertTrue(ask > ONE, "EURUSD ask " + ask);
        // the settings: a buy limit price lies 0.1 % to 10 % below the ask
        AcceptableInterval interval = now.getLimitPricesInterval(new MutableString("EURUSD"), OrderSide.BUY, null);
        // Both bounds are compared within 100 units; with ask 1_100_000 the bounds must be near
        // 990_000 and 1_098_900.
        assertTrue(Math.abs(interval.MinAcceptableValue - ask * 9 / 10) < 100 && Math.abs(interval.MaxAcceptableValue - ask * 999 / 1000) < 100,
                interval.MinAcceptableValue + ".." + interval.MaxAcceptableValue + " for ask " + ask);

        // a market order opens a deal: the snapshot follows the order's cancel, the deal and the statistics
        MarketOrder open = trading.createMarketOrderForOpeningDeal(10_000 * ONE);
        open.setOrderSide(OrderSide.BUY);
        assertEquals(RequestStatusCode.Success, send(open));
        // Cancels the limit order that was placed before the cache was enabled, so its removal
        // must reach the snapshot through a push.
        assertEquals(RequestStatusCode.Success, StandIn.<RequestResponse>await(done -> trading.cancelOrder(limit, null, done))
                .getRequestStatus().getStatus());
        // The three conditions are polled together because the deal, the statistics and the
        // order's removal may come as separate pushes.
        poll("the deal, the statistics and the cancel", () -> snapshot().getOpenDeals().containsKey(open.getDealId())
                && snapshot().getStatistics().getMarginUsed() > 0 && !snapshot().getActiveOrders().containsKey(limit.getOrderId()));
        Deal deal = snapshot().getOpenDeals().get(open.getDealId());
        assertEquals(10_000 * ONE, deal.getQuantity());
        long margin = snapshot().getStatistics().getMarginUsed();
        // With one open deal, its margin must be within 1 % of the account's: a margin of
        // 110_000_000 allows a difference under 1_100_000.
        assertTrue(Math.abs(deal.getMarginUsed() - margin) < margin / 100, "the only open deal's margin " + deal.getMarginUsed()
                + " is the account's " + margin + " at the price of now");
        assertEquals(ALICE_USD, snapshot().getStatistics().getAccountId());

        // another facade's cache ends with its logOut, while quotes and statistics keep coming
        CachingFacade other = CachingFacadeFactory.create(connection, DEALER, DEALER_PASSWORD);
        assertEquals(RequestStatusCode.Success, other.enableCache(ALICE, ALICE_USD, null).getStatus().getStatus());
        // The second facade's logOut must return within 10 s, and after it the first facade's
        // snapshot still has Success.
        assertTimeoutPreemptively(Duration.ofSeconds(10), other::logOut);
        assertEquals(RequestStatusCode.Success, snapshot().getStatus().getStatus());

        // disabled: no snapshot any more
        caching.disableCache(ALICE, ALICE_USD);
        // Disabling the account cache and the user cache are separate calls, and each makes its
        // snapshot answer CacheNotEnabled.
        assertEquals(RequestStatusCode.CacheNotEnabled, snapshot().getStatus().getStatus());
        caching.disableCache(ALICE);
        assertEquals(RequestStatusCode.CacheNotEnabled, caching.takeSnapshot(ALICE, null).getStatus().getStatus());
    }

    @Test
    void unknownAccountAndUnknownUserGiveTheirStatus() throws Exception {
        // BOB_USD asked under ALICE is refused as UnknownAccount, and the status carries a
        // message.
        AccountSnapshot account = caching.enableCache(ALICE, BOB_USD, null);
        assertEquals(RequestStatusCode.UnknownAccount, account.getStatus().getStatus());
        assertNotNull(account.getStatus().getMessage());

        UUID nobody = UUID.randomUUID();
        assertEquals(RequestStatusCode.UnknownUserId, caching.enableCache(nobody, null).getStatus().getStatus());
        assertEquals(RequestStatusCode.UnknownUserId, caching.enableCache(nobody, ALICE_USD, null).getStatus().getStatus());
        // For an unknown user, takeSnapshot is only required to give a status other than Success.
        assertFalse(caching.takeSnapshot(nobody, null).getStatus().getStatus() == RequestStatusCode.Success);
    }
}
