/*
 * Creates the SystemFacade as a SystemSender built from the wrapped cluster connection and the
 * dealer credentials, passing on the InterruptedException its constructor can throw.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.api.system.SystemFacade;

public class SystemFacadeFactory {

    public static SystemFacade create(ClusterConnectionWrapper connection, CharSequence dealerUsername, CharSequence dealerPassword) throws InterruptedException {
        return new SystemSender(connection, dealerUsername, dealerPassword);
    }
}
