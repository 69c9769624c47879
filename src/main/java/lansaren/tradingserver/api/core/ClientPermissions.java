package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.external.ClientPermissionsMessage;
import lansaren.tradingserver.protocol.external.ManagementAccessLevel;
import lansaren.tradingserver.protocol.external.TradingAccessLevel;

/**
 * Represents user permission.
 */
public class ClientPermissions {
    // ----------------------------
    //           Fields
    // ----------------------------
    /// Client's username.
    CharSequence username;                          // RO
    /// Access level available to the user while submitting trading requests.
    /// This may not have any limitation (i.e., allow all requests or disallow all requests), or explicitly specify allowed requests.
    TradingAccessLevel tradingAccess;               // RO
    /// Access level available to the user while submitting management requests.
    /// This may not have any limitation (i.e., allow all requests or disallow all requests), or explicitly specify allowed requests.
    ManagementAccessLevel managementAccess;         // RO
    /// Whether user is allowed to submit aggregated queries.
    boolean allowAggregatedQueries;                   // RO
    /// Administrative request types flag. This flag limits only on requests used to change dealers or securities on the server that affect all clients.
    boolean allowAdministrativeRequests;              // RO
    /// Flag indicating whether user is allowed to perform debugging (e.g., crash batch or interactive indicator).
    boolean allowDebugging;                           // RO
    /// IP validation filter. Filter is an expression, which can contain:
    /// * IP addresses
    /// * "*" and "?" masks, which represent any number of characters or one character respectively.
    /// * "!" which represents denial of access
    /// Denial of access always takes priority.
    CharSequence ipFilter;                          // RO
    boolean isAlive;                                  // RO

    // ----------------------------
    //          PROPERTIES
    // ----------------------------
    /// Getter for \ref username.
    public CharSequence getUsername() { return username; }
    /// Getter for \ref tradingAccess.
    public TradingAccessLevel getTradingAccess() { return tradingAccess; }
    /// Getter for \ref managementAccess.
    public ManagementAccessLevel getManagementAccess() { return managementAccess; }
    /// Getter for \ref allowAggregatedQueries.
    public boolean isAllowAggregatedQueries() { return allowAggregatedQueries; }
    /// Getter for \ref allowAdministrativeRequests.
    public boolean isAllowAdministrativeRequests() { return allowAdministrativeRequests; }
    /// Getter for \ref allowDebugging.
    public boolean isAllowDebugging() { return allowDebugging; }
    /// Getter for \ref ipFilter.
    public CharSequence getIpFilter() { return ipFilter; }
    /// Getter for \ref isAlive.
    public boolean isAlive() { return isAlive; }


    public void fromMessage(ClientPermissionsMessage message) {
        if (message == null)
            return;

        username = message.getUsername();
        tradingAccess = message.getTradingAccess();
        managementAccess = message.getManagementAccess();
        allowAggregatedQueries = message.getAllowAggregatedQueries();
        allowAdministrativeRequests = message.getAllowAdministrativeRequests();
        allowDebugging = message.getAllowDebugging();
        if (message.hasIpFilter())
            ipFilter = message.getIpFilter().toString();
        isAlive = message.getIsAlive();
    }
}
