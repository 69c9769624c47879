// Stand-in Trading Server (the product's server cannot be had here): answers the clients' requests from its data
// and from what clients send, and pushes to the logged-in data connections.
package standin.tradingserver;

import lansaren.tradingserver.api.core.TypeConverter;
import lansaren.tradingserver.communication.Framework;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.external.AccountTransactionMessage;
import lansaren.tradingserver.protocol.external.AlterOperationTypeCode;
import lansaren.tradingserver.protocol.external.AlterUserDatabaseRequest;
import lansaren.tradingserver.protocol.external.AlterUserDatabaseResponse;
import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.DealerMessage;
import lansaren.tradingserver.protocol.external.DealerVerificationRequest;
import lansaren.tradingserver.protocol.external.DealerVerificationResponse;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.external.ServerWorkModeMessage;
import lansaren.tradingserver.protocol.external.InvalidateUserStates;
import lansaren.tradingserver.protocol.external.ServerWorkModeResponse;
import lansaren.tradingserver.protocol.external.TimeOffsetMessage;
import lansaren.tradingserver.protocol.external.TradingServerWorkModeCode;
import lansaren.tradingserver.protocol.external.UserAccountMessage;
import lansaren.tradingserver.protocol.external.UserDatabaseObjectCode;
import lansaren.tradingserver.protocol.external.UserVerificationRequest;
import lansaren.tradingserver.protocol.external.UserVerificationResponse;
import lansaren.tradingserver.protocol.internal.InternalMessage;
import lansaren.tradingserver.util.TimeKeeper;
import lansaren.tradingserver.util.UUIDUtil;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class Desk {
    private static final Logger log = LoggerFactory.getLogger(Desk.class);

    final ServerData data;
    /** the logged-in data connections, which pushes reach */
    final Set<Long> connections = new LinkedHashSet<>();
    private final InternalMessage out = new InternalMessage();

    /** the trading business: settings, accounts, account operations, orders, prices, account updates */
    final TradingDesk trading;
    /** the broad streams of deals, orders, account transactions and prices */
    final StreamingDesk streaming;

    Desk(ServerData data) {
        this.data = data;
        this.trading = new TradingDesk(this);
        this.streaming = new StreamingDesk(this);
        trading.addListener(streaming);
    }

    synchronized void onConnected(long sourceId) {
        connections.add(sourceId);
    }

    synchronized void onDisconnected(long sourceId) {
        connections.remove(sourceId);
        trading.onDisconnected(sourceId);
        streaming.onDisconnected(sourceId);
    }

    /** a request from a client's data connection */
    synchronized void onDataRequest(long sourceId, ClientToServerMessage request) throws IOException, InterruptedException {
        long requestId = request.getClientRequestId();
        switch (request.getMessageType()) {
            case DEALER_VERIFICATION_REQUEST:
                verifyDealer(request.getDealerVerification(),
                        reply(requestId, ServerToClientMessage.Type.DEALER_VERIFICATION_RESPONSE).useDealerVerificationResponse());
                send(sourceId);
                break;
            case QUERY_SERVER_WORK_MODE:
                ServerWorkModeResponse workMode = reply(requestId, ServerToClientMessage.Type.QUERY_SERVER_WORK_MODE_RESPONSE)
                        .useQueryServerWorkMode();
                workMode.setStatus(StatusCode.SUCCESS);
                writeWorkMode(workMode.useServerWorkMode());
                send(sourceId);
                break;
            case USER_VERIFICATION_REQUEST:
                verifyUser(request.getUserVerification(),
                        reply(requestId, ServerToClientMessage.Type.USER_VERIFICATION_RESPONSE).useUserVerification());
                send(sourceId);
                break;
            case BROAD_STREAMING_SUBSCRIBE_REQUEST:
            case BROAD_STREAMING_UNSUBSCRIBE_REQUEST:
            case BROAD_STREAMING_NEXT_PACKAGE_REQUEST:
                streaming.onDataRequest(sourceId, request);
                break;
            default:
                if (!trading.onDataRequest(sourceId, request)) {
                    log.warn("Not answered: {}", request);
                }
        }
    }

    private void verifyUser(UserVerificationRequest request, UserVerificationResponse response) {
        ServerData.User user = data.usersByName.get(request.getUsername().toString());
        if (user == null || !user.password.contentEquals(request.getPassword())) {
            response.setStatus(StatusCode.INVALID_CREDENTIALS);
            return;
        }
        response.setStatus(StatusCode.SUCCESS);
        TypeConverter.UUIDFromClassToMessage(user.id, response.useUserId());
    }

    /** a client's quorum request (service connection), answered into the response */
    synchronized void onQuorumRequest(ClientToServerMessage request, ServerToClientMessage response)
            throws IOException, InterruptedException {
        response.setClientRequestId(request.getClientRequestId());
        switch (request.getMessageType()) {
            case TIME_OFFSET_REQUEST: {
                data.timeOffset = request.getTimeOffset().getNewTimeOffset();
                response.setMessageType(ServerToClientMessage.Type.TIME_OFFSET_RESPONSE);
                TimeOffsetMessage timeOffset = response.useTimeOffset();
                timeOffset.setNewTimeOffset(data.timeOffset);
                timeOffset.setStatus(StatusCode.SUCCESS);
                break;
            }
            case ALTER_SERVER_WORK_MODE: {
                data.workMode = request.getAlterServerWorkMode().getWorkMode();
                data.workModeChanged = now();
                response.setMessageType(ServerToClientMessage.Type.ALTER_SERVER_WORK_MODE_RESPONSE);
                ServerWorkModeResponse workMode = response.useAlterServerWorkMode();
                workMode.setStatus(StatusCode.SUCCESS);
                writeWorkMode(workMode.useServerWorkMode());
                writeWorkMode(reply(0, ServerToClientMessage.Type.SERVER_WORK_MODE_CHANGED).useServerWorkModeChanged());
                sendToAll();
                break;
            }
            case ALTER_USER_DATABASE:
                alterUserDatabase(request.getAlterUserDatabase(), response);
                break;
            default:
                log.warn("Not answered: {}", request);
        }
    }

    private void alterUserDatabase(AlterUserDatabaseRequest request, ServerToClientMessage response)
            throws IOException, InterruptedException {
        response.setMessageType(ServerToClientMessage.Type.ALTER_USER_DATABASE_RESPONSE);
        AlterUserDatabaseResponse alter = response.useAlterUserDatabase();
        alter.setObjectType(request.getObjectType());
        alter.setAlterOperationType(request.getAlterOperationType());
        if (request.getObjectType() == UserDatabaseObjectCode.USER_ACCOUNT && request.getAlterOperationType() == AlterOperationTypeCode.CHANGE) {
            UserAccountMessage change = request.getUserAccount();
            ServerData.Account account = data.accounts.get(TypeConverter.UUIDFromMessageToClassRef(change.getAccountId()));
            if (account == null) {
                alter.setStatus(StatusCode.UNKNOWN_ACCOUNT);
                return;
            }
            if (change.hasAccountName()) {
                account.name = change.getAccountName().toString();
            }
            if (change.hasAccountStatus()) {
                account.status = change.getAccountStatus();
            }
            alter.setStatus(StatusCode.SUCCESS);
            // the user's state that clients hold is now outdated
            InvalidateUserStates outdated = reply(0, ServerToClientMessage.Type.INVALIDATE_USER_STATES).useInvalidateStates();
            outdated.useUserId().setUUIDCount(1);
            TypeConverter.UUIDFromClassToMessage(account.user.id, outdated.getUserId().getUUID(0));
            sendToAll();
        } else if (request.getObjectType() == UserDatabaseObjectCode.ACCOUNT_TRANSACTION && request.getAlterOperationType() == AlterOperationTypeCode.CREATE) {
            AccountTransactionMessage transaction = request.getAccountTransaction();
            ServerData.Account account = data.accounts.get(TypeConverter.UUIDFromMessageToClassRef(transaction.getAccountId()));
            if (account == null) {
                alter.setStatus(StatusCode.UNKNOWN_ACCOUNT);
                return;
            }
            AccountTransactionMessage recorded = trading.recordTransaction(account, transaction.getTransactionType(), transaction.getAmount(),
                    null, transaction.hasComment() ? transaction.getComment() : null);
            transaction.getTransactionId().copyTo(recorded.useTransactionId());
            recorded.copyTo(alter.useAccountTransaction());
            alter.setStatus(StatusCode.SUCCESS);
        } else {
            alter.setStatus(StatusCode.INVALID_REQUEST);
        }
    }

    long now() {
        return TimeKeeper.currentTimeMillis() + data.timeOffset;
    }

    private void verifyDealer(DealerVerificationRequest request, DealerVerificationResponse response) {
        ServerData.Dealer dealer = data.dealers.get(request.getDealerName().toString());
        if (dealer == null || !dealer.password.contentEquals(request.getPassword())) {
            response.setStatus(StatusCode.INVALID_CREDENTIALS);
            return;
        }
        response.setStatus(StatusCode.SUCCESS);
        DealerMessage message = response.useDealer();
        TypeConverter.UUIDFromClassToMessage(dealer.id, message.useDealerId());
        message.useDealerName().assign(dealer.name);
        message.setIsAlive(true);
        message.setVersion(1);
        UUIDUtil.random(response.useAccessToken());
    }

    void writeWorkMode(ServerWorkModeMessage message) {
        message.setWorkMode(data.workMode);
        if (data.workMode == TradingServerWorkModeCode.HALT_TRADING) {
            message.setRejectionCode(StatusCode.NOT_TRADING_TIME);
        }
        message.setChangeTimestamp(data.workModeChanged);
        message.setServerTime(now());
    }

    /** starts the answer or push in the outgoing message */
    ServerToClientMessage reply(long requestId, ServerToClientMessage.Type type) {
        out.clear();
        out.setKind(InternalMessage.Type.SERVER_TO_CLIENT);
        ServerToClientMessage message = out.useServerToClient();
        message.setMessageType(type);
        message.setClientRequestId(requestId);
        return message;
    }

    /** sends the outgoing message to a data connection */
    void send(long sourceId) throws IOException, InterruptedException {
        Framework.INSTANCE.sendTo(sourceId, 0, out);
    }

    /** sends the outgoing message to every logged-in data connection */
    void sendToAll() throws IOException, InterruptedException {
        for (long sourceId : connections) {
            send(sourceId);
        }
    }
}
