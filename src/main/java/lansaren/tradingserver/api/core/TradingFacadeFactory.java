/*
 * Static entry point that returns a TradingSender built on the given cluster connection and dealer
 * credentials, exposed only as a TradingFacade.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.api.trading.TradingFacade;

public class TradingFacadeFactory {
    public static TradingFacade create(ClusterConnectionWrapper connection, CharSequence dealerUsername, CharSequence dealerPassword) throws InterruptedException {
        return new TradingSender(connection, dealerUsername, dealerPassword);
    }
}
