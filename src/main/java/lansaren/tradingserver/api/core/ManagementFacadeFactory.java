/*
 * Builds a management facade by passing a cluster connection and dealer credentials to a
 * ManagementSender, returned as the facade interface.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.api.management.ManagementFacade;

public class ManagementFacadeFactory
{
	public static ManagementFacade create (ClusterConnectionWrapper connection, CharSequence dealerUsername, CharSequence dealerPassword) throws InterruptedException
	{
		return new ManagementSender(connection, dealerUsername, dealerPassword);
	}
}
