package lansaren.tradingserver.api.core;

import java.util.UUID;

public interface CommonFacade {
    // ----------------------------
//          PROPERTIES
// ----------------------------
    /// Returns 'true' when logged in.
    boolean isLoggedIn();

    /// The status of the last login request.
    RequestStatus getLoginStatus();

    Dealer getAuthorizedDealer();

    // ----------------------------
//          METHODS
// ----------------------------
    /// Logs out user. If there is no connection to the server, just invalidates client information.
    void logOut() throws InterruptedException;

    /// Notification about change in work mode or state of Trading Server.
    /// Operations may be limited, depending on the trading server state.
    void addTradingServerWorkModeChanged(ActionPair<Object, TradingServerStatus> listener);

    void removeTradingServerWorkModeChanged(ActionPair<Object, TradingServerStatus> listener);

    /// Notification about settings changes for the specified user.
    /// Note that some settings may persist, so it is advisable to update them.
    void addUserSettingsOutdatedListener(ActionPair<Object, UUID> listener);

    void removeUserSettingsOutdatedListener(ActionPair<Object, UUID> listener);

    /// Cancels specific request to the server, if it is not completed.
    void cancelRequest(long requestId);

    long requestTradingServerStatusAsync(Object context, Action<RequestResponse<TradingServerStatus>> statusResponse);


}
