/*
 * Routes quorum service replies for system-level requests back to the callers waiting on them.
 * Each handled reply is matched to its pending RequestResponse by removing the client request id
 * from requestCache, given a result and status, then invoked. Quorum replies of other types go to
 * CommonReceiver, and non-quorum service messages are dropped.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.connection.ClusterConnection;
import lansaren.tradingserver.connection.ClusterNodeConnection;
import lansaren.tradingserver.protocol.external.AlterUserDatabaseResponse;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.external.TimeOffsetMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;

class SystemReceiver extends CommonReceiver {

    public SystemReceiver(ClusterConnection connection) {
        super(connection);
    }

    @Override
    public void onServiceResponse(ClusterNodeConnection connection, Object context, ServiceMessage response) {

        // Only quorum replies carry a ServerToClientMessage, so other service message types return
        // here without reaching the superclass.
        if (response.getMessageType() != ServiceMessage.Type.QUORUM_REQUEST) {
            return;
        }

        ServerToClientMessage serverToClientMessage = response.getQuorumResponse();

        switch (serverToClientMessage.getMessageType()) {
            case TIME_OFFSET_RESPONSE:
                TimeOffsetMessage timeOffsetMessage = serverToClientMessage.getTimeOffset();

                // Removing the entry instead of reading it means a repeated reply with the same id
                // finds null and is skipped, so each callback fires at most once.
                RequestResponse<Long> requestResponse = requestCache.remove(serverToClientMessage.getClientRequestId());
                if (requestResponse == null)
                    break;

                requestResponse.setResult(timeOffsetMessage.getNewTimeOffset());

                RequestStatus status = new RequestStatus();

                if (timeOffsetMessage.hasMessage())
                    status.setMessage(timeOffsetMessage.getMessage());

                // The status enum's wire number is mapped to RequestStatusCode through fromCode.
                status.setStatus(RequestStatusCode.fromCode(timeOffsetMessage.getStatus().getNumber()));

                requestResponse.setRequestStatus(status);

                requestResponse.invoke();
                break;

            case ALTER_USER_DATABASE_RESPONSE:
                AlterUserDatabaseResponse alterResponse = serverToClientMessage.getAlterUserDatabase();
                RequestResponse<AccountTransaction> transactionResponse = requestCache.remove(serverToClientMessage.getClientRequestId());
                if (transactionResponse == null)
                    break;
                // When the reply holds no transaction, the result is left unset but the status is
                // still delivered.
                if (alterResponse.hasAccountTransaction()) {
                    transactionResponse.setResult(new AccountTransaction());
                    transactionResponse.getResult().fromMessage(alterResponse.getAccountTransaction());
                }
                transactionResponse.setRequestStatus(TypeConverter.statusCodeToRequestStatus(alterResponse.getStatus()));
                transactionResponse.invoke();
                break;

            case ALTER_SERVER_WORK_MODE_RESPONSE:
                // Work-mode replies carry only a status, so no result is set on this response.
                RequestResponse workModeResponse = requestCache.remove(serverToClientMessage.getClientRequestId());
                if (workModeResponse == null)
                    break;
                workModeResponse.setRequestStatus(TypeConverter.statusCodeToRequestStatus(serverToClientMessage.getAlterServerWorkMode().getStatus()));
                workModeResponse.invoke();
                break;

            default:
                super.onServiceResponse(connection, context, response);
        }
    }
}
