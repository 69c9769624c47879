/*
 * Handles server-to-client messages for each cluster node, keeping one Data object per node as the
 * context created in onClusterNodeAdd. onDataResponse logs each message at debug level, then
 * dispatches on its type. Work-mode changes and user-state invalidations go out to the two
 * notification lists. Dealer verification and work-mode query responses are matched by client
 * request ID to pending RequestResponse entries in requestCache. Each matched entry is removed,
 * given a status and a result, then invoked; responses whose ID has no entry are dropped.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.connection.ClusterConnection;
import lansaren.tradingserver.connection.ClusterNodeConnection;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.external.DealerVerificationResponse;
import lansaren.tradingserver.protocol.external.InvalidateUserStates;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.external.ServerWorkModeResponse;
import lansaren.tradingserver.protocol.service.ServiceMessage;
import lansaren.tradingserver.util.ConcurrentNotification1;
import lansaren.tradingserver.util.Pair;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

class CommonReceiver implements ClusterConnectionReceiver {

    private static final GFLog LOG = GFLogFactory.getLog(CommonReceiver.class);

    final ClusterConnection clusterConnection;

    final Object senderLock = new Object();

    final ConcurrentNotification1<Object, UUID> onUserSettingsOutdated = new ConcurrentNotification1<>();
    final ConcurrentNotification1<Object, TradingServerStatus> onServerWorkModeChanged = new ConcurrentNotification1<>();

    /**
     * Entries are keyed by client request ID and removed on the first matching response. A second
     * response with the same ID finds nothing and is ignored.
     */
    final ConcurrentHashMap<Long, RequestResponse> requestCache = new ConcurrentHashMap<>();

    public CommonReceiver(ClusterConnection connection) {
        clusterConnection = connection;
    }

    /**
     * One instance per node. Results handed to callers point at these same fields, so a later
     * response on the same node refills the object a caller received earlier.
     */
    static class Data {
        public final TradingServerStatus tradingServerStatus = new TradingServerStatus();
        public final Dealer dealer = new Dealer();
    }

    @Override
    public Object onClusterNodeAdd(ClusterNodeConnection connection) {
        return new CommonReceiver.Data();
    }

    @Override
    public void onClusterNodeRemove(ClusterNodeConnection connection, Object context) {
    }

    @Override
    public void onServiceResponse(ClusterNodeConnection connection, Object context, ServiceMessage message) {
    }

    @Override
    public void onDataResponse(ClusterNodeConnection connection, Object context, ServerToClientMessage message)
    {
        // The context must be the Data created by onClusterNodeAdd, otherwise this cast throws
        // ClassCastException.
        final CommonReceiver.Data data = (CommonReceiver.Data) context;

        dumpServerResponse(message);

        switch (message.getMessageType()) {
            case SERVER_WORK_MODE_CHANGED:
                // A message of this type without its body is ignored.
                if (message.hasServerWorkModeChanged()) {
                    // A fresh status object is built here, not the per-node one, so each
                    // notification carries its own instance.
                    TradingServerStatus serverStatus = new TradingServerStatus();
                    serverStatus.fromMessage(message.getServerWorkModeChanged());
                    onServerWorkModeChanged.invoke(serverStatus);
                }
                break;

            case INVALIDATE_USER_STATES:
                if (message.hasInvalidateStates()) {
                    InvalidateUserStates states = message.getInvalidateStates();
                    // One notification per listed user ID: a message with three IDs triggers three
                    // invokes.
                    for (int i = 0; i < states.getUserId().getUUIDCount(); i++) {
                        UUID uuid = TypeConverter.UUIDFromMessageToClassRef(states.getUserId().getUUID(i));
                        onUserSettingsOutdated.invoke(uuid);
                    }
                }
                break;

            case DEALER_VERIFICATION_RESPONSE:
                if (message.hasDealerVerificationResponse())
                    processDealerVerificationResponse(data, message.getClientRequestId(), message.getDealerVerificationResponse());
                break;

            case QUERY_SERVER_WORK_MODE_RESPONSE:
                processQueryServerWorkModeResponse(data, message.getClientRequestId(), message.getQueryServerWorkMode());
                break;
        }
    }

    private void processQueryServerWorkModeResponse(Data data, long requestId, ServerWorkModeResponse response) {
        RequestResponse requestResponse = requestCache.remove(requestId);
        if (requestResponse == null)
            return;

        // The status is always set before the result; for any status other than SUCCESS the result
        // is null.
        requestResponse.setRequestStatus(TypeConverter.statusCodeToRequestStatus(response.getStatus()));

        if (response.getStatus() == StatusCode.SUCCESS) {
            data.tradingServerStatus.fromMessage(response.getServerWorkMode());
            requestResponse.setResult(data.tradingServerStatus);
        } else {
            requestResponse.setResult(null);
        }

        requestResponse.invoke();
    }

    private void processDealerVerificationResponse(Data data, long requestId, DealerVerificationResponse response) {
        RequestResponse requestResponse = requestCache.remove(requestId);
        if (requestResponse == null)
            return;

        requestResponse.setRequestStatus(TypeConverter.statusCodeToRequestStatus(response.getStatus()));

        if (response.getStatus() == StatusCode.SUCCESS) {
            data.dealer.fromMessage(response.getDealer());
            // The access token arrives as most- and least-significant 64-bit halves and is rebuilt
            // into a java.util.UUID.
            UUID accessToken = new UUID(response.getAccessToken().getMSB(), response.getAccessToken().getLSB());
            // The result pairs the per-node dealer object with the token, so a later verification
            // on the same node overwrites the dealer inside an earlier Pair.
            requestResponse.setResult(new Pair<Dealer,UUID>(data.dealer, accessToken));
        } else {
            requestResponse.setResult(null);
        }

        requestResponse.invoke();
    }

    protected void dumpServerResponse(ServerToClientMessage incoming) {
        if (LOG.isDebugEnabled()) {
            LOG.debug()
                    .append("Incoming: ")
                    .append(incoming)
                    .commit();
        }
    }
}
