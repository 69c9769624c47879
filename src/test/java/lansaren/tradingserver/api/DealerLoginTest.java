/*
 * Tests dealer login over one client connection to a StandIn node, which both tests share. Each
 * facade kind is created with the dealer's credentials, checked as logged in, asked for the server
 * status and logged out. A wrong password leaves a facade logged out with InvalidCredentials, and
 * a request on it throws.
 */
package lansaren.tradingserver.api;

import lansaren.tradingserver.StandIn;
import lansaren.tradingserver.api.core.CachingFacadeFactory;
import lansaren.tradingserver.api.core.ClusterConnectionWrapper;
import lansaren.tradingserver.api.core.CommonFacade;
import lansaren.tradingserver.api.core.ManagementFacadeFactory;
import lansaren.tradingserver.api.core.RequestResponse;
import lansaren.tradingserver.api.core.RequestStatusCode;
import lansaren.tradingserver.api.core.SystemFacadeFactory;
import lansaren.tradingserver.api.core.TradingFacadeFactory;
import lansaren.tradingserver.api.core.TradingServerStatus;
import lansaren.tradingserver.api.core.WorkMode;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;

import static lansaren.tradingserver.StandIn.DEALER;
import static lansaren.tradingserver.StandIn.DEALER_PASSWORD;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Dealer login and server status, through each of the four facades. */
class DealerLoginTest {
    static StandIn node;
    static ClusterConnectionWrapper connection;

    @BeforeAll
    static void start() throws Exception {
        node = new StandIn();
        connection = node.connect();
    }

    @AfterAll
    static void stop() {
        connection.disconnect();
        node.close();
    }

    @Test
    void eachFacadeLogsTheDealerInAndAsksTheStatus() throws Exception {
        // Creating a facade logs the dealer in at once, so isLoggedIn is checked with no separate
        // login call.
        for (CommonFacade facade : List.of(TradingFacadeFactory.create(connection, DEALER, DEALER_PASSWORD),
                CachingFacadeFactory.create(connection, DEALER, DEALER_PASSWORD),
                ManagementFacadeFactory.create(connection, DEALER, DEALER_PASSWORD),
                SystemFacadeFactory.create(connection, DEALER, DEALER_PASSWORD))) {
            assertTrue(facade.isLoggedIn());
            assertEquals(DEALER, facade.getAuthorizedDealer().getDealerName().toString());

            // StandIn.await hands in a callback that completes a future, and it blocks up to ten
            // seconds for the response.
            RequestResponse<TradingServerStatus> status = StandIn.await(done -> facade.requestTradingServerStatusAsync(null, done));
            assertEquals(RequestStatusCode.Success, status.getRequestStatus().getStatus());
            // AllowTrading is expected on every pass of the loop, since no test here changes the
            // work mode.
            assertEquals(WorkMode.AllowTrading, status.getResult().getWorkMode());

            // Each facade logs out before the next one is created, and isLoggedIn must be false as
            // soon as logOut returns.
            facade.logOut();
            assertFalse(facade.isLoggedIn());
        }
    }

    @Test
    void wrongDealerPasswordLeavesTheFacadeLoggedOut() throws Exception {
        CommonFacade trading = TradingFacadeFactory.create(connection, DEALER, "wrong");
        assertFalse(trading.isLoggedIn());
        assertEquals(RequestStatusCode.InvalidCredentials, trading.getLoginStatus().getStatus());
        // The request is refused by a thrown IllegalStateException, not through the callback,
        // whose body is empty; the message text is checked exactly.
        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> trading.requestTradingServerStatusAsync(null, response -> { }));
        assertEquals("Dealer is not authorized.", refused.getMessage());
    }
}
