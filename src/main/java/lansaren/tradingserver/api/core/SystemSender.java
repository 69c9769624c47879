/*
 * Builds and submits administrative quorum requests to the cluster: setting the server time
 * offset, creating an account transaction, and halting or resuming trading. Each public method
 * takes a request id, then works under the receiver's sender lock. There it clears and refills one
 * shared ServiceMessage as an ATTEMPT-stage QUORUM_REQUEST wrapping a ClientToServerMessage,
 * registers any completion routine in the receiver's request cache under that id, and submits the
 * message. Halt and resume share one private helper that differs only in the work mode code.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.api.system.SystemFacade;
import lansaren.tradingserver.connection.ClusterConnection;
import lansaren.tradingserver.protocol.common.QuorumStage;
import lansaren.tradingserver.protocol.external.AccountTransactionMessage;
import lansaren.tradingserver.protocol.external.AlterOperationTypeCode;
import lansaren.tradingserver.protocol.external.AlterUserDatabaseRequest;
import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.ServerWorkModeMessage;
import lansaren.tradingserver.protocol.external.TimeOffsetMessage;
import lansaren.tradingserver.protocol.external.TradingServerWorkModeCode;
import lansaren.tradingserver.protocol.external.UserDatabaseObjectCode;
import lansaren.tradingserver.protocol.service.ServiceMessage;
import lansaren.tradingserver.util.TimeKeeper;
import lansaren.tradingserver.util.UUIDUtil;

import java.util.UUID;

class SystemSender extends CommonSender<SystemReceiver> implements SystemFacade {
    /**
     * Reused for every request rather than allocated per call, so it must only be touched while
     * holding receiver.senderLock; otherwise two threads could interleave clear() and field
     * writes.
     */
    private ServiceMessage serviceMessage = new ServiceMessage();

    public SystemSender(ClusterConnectionWrapper connection, CharSequence dealerUsername, CharSequence dealerPassword) throws InterruptedException {
        // The creator lets the base class build the SystemReceiver from the underlying
        // ClusterConnection; that receiver supplies the lock, request cache and connection used by
        // every send method.
        super(SystemReceiver.class, new ClusterConnectionReceiverCreator() {
            @Override
            public ClusterConnectionReceiver create(ClusterConnection connection) {
                return new SystemReceiver(connection);
            }
        }, connection, dealerUsername, dealerPassword);
    }

    @Override
    public long setServerTimeOffset(long timeOffset, Object context, Action<RequestResponse<Long>> completionRoutine) {
        // The id is taken before locking and returned whether or not a completion routine is
        // given, so callers can correlate replies themselves.
        long requestId = generateRequestId();

        synchronized (receiver.senderLock) {
            // clear() drops whatever the previous request left in the shared message before it is
            // refilled.
            serviceMessage.clear();
            serviceMessage.setSubmitTimestamp(TimeKeeper.currentTimeMillis());
            serviceMessage.setMessageType(ServiceMessage.Type.QUORUM_REQUEST);
            serviceMessage.setStage(QuorumStage.ATTEMPT);
            // Fills the service-level request id in place with a random UUID, separate from the
            // numeric client request id set on the inner message.
            UUIDUtil.random(serviceMessage.useRequestId());

            ClientToServerMessage clientToServerMessage = serviceMessage.useQuorumRequest();
            clientToServerMessage.setClientRequestId(requestId);
            clientToServerMessage.setMessageType(ClientToServerMessage.Type.TIME_OFFSET_REQUEST);

            // A second clock read, so this timestamp can be slightly later than the service
            // message's submit time; the other methods reuse getSubmitTimestamp() instead.
            clientToServerMessage.setRequestSubmitTimestamp(TimeKeeper.currentTimeMillis());

            TimeOffsetMessage timeOffsetMessage = clientToServerMessage.useTimeOffset();
            timeOffsetMessage.setNewTimeOffset(timeOffset);

            // The cache entry is added before submission so it already exists when the message
            // goes out; with a null routine nothing is cached for this id.
            if (completionRoutine != null)
                this.receiver.requestCache.put(requestId, new RequestResponse<Long>(requestId, context, completionRoutine));

            this.receiver.clusterConnection.submitServiceMessage(serviceMessage);
        }
        return requestId;
    }

    @Override
    public long addAccountTransactionAsync(AccountTransaction accountTransaction, Object context, Action<RequestResponse<AccountTransaction>> completionRoutine) {
        long requestId = generateRequestId();

        synchronized (receiver.senderLock) {
            // Checked inside the lock but before clear(), so an invalid argument throws without
            // altering the shared message.
            if (accountTransaction.getAccountId() == null)
                throw new IllegalArgumentException("accountTransaction.AccountId");

            AccountTransaction accountTransactionToServer = accountTransaction.copy();

            // A fresh random transaction id is set on the copy, and that copy, not the argument,
            // is what gets serialized below.
            accountTransactionToServer.setTransactionId(UUID.randomUUID());

            serviceMessage.clear();
            serviceMessage.setMessageType(ServiceMessage.Type.QUORUM_REQUEST);
            serviceMessage.setSubmitTimestamp(TimeKeeper.currentTimeMillis());
            serviceMessage.setStage(QuorumStage.ATTEMPT);
            UUIDUtil.random(serviceMessage.useRequestId());

            ClientToServerMessage clientToServerMessage = serviceMessage.useQuorumRequest();
            clientToServerMessage.setClientRequestId(requestId);

            clientToServerMessage = serviceMessage.useQuorumRequest();
            // Reuses the submit timestamp already stored, so outer and inner timestamps are
            // identical.
            clientToServerMessage.setRequestSubmitTimestamp(serviceMessage.getSubmitTimestamp());

            clientToServerMessage.setMessageType(ClientToServerMessage.Type.ALTER_USER_DATABASE);
            clientToServerMessage.setClientRequestId(requestId);

            AlterUserDatabaseRequest alterUserDatabaseRequest = clientToServerMessage.useAlterUserDatabase();
            // Object type plus CREATE marks this alter-user-database request as creating an
            // account transaction.
            alterUserDatabaseRequest.setObjectType(UserDatabaseObjectCode.ACCOUNT_TRANSACTION);
            alterUserDatabaseRequest.setAlterOperationType(AlterOperationTypeCode.CREATE);

            AccountTransactionMessage accountTransactionMessage = alterUserDatabaseRequest.useAccountTransaction();
            accountTransactionToServer.toMessage(accountTransactionMessage);
            UUIDUtil.ZERO_VALUE.copyTo(accountTransactionMessage.useUserId()); // the server finds the account by its id

            if (completionRoutine != null)
                this.receiver.requestCache.put(requestId, new RequestResponse<AccountTransaction>(requestId, context, completionRoutine));

            this.receiver.clusterConnection.submitServiceMessage(serviceMessage);
        }

        return requestId;
    }

    @Override
    public long haltTradingAsync(Object context, Action<RequestResponse> completionRoutine) {
        // Same path as resume; only the work mode code passed to the helper differs.
        return sendChangeTradingServerWorkModeRequest(TradingServerWorkModeCode.HALT_TRADING, context, completionRoutine);
    }

    @Override
    public long resumeTradingAsync(Object context, Action<RequestResponse> completionRoutine) {
        return sendChangeTradingServerWorkModeRequest(TradingServerWorkModeCode.ALLOW_TRADING, context, completionRoutine);
    }

    /**
     * Builds an ALTER_SERVER_WORK_MODE request carrying the given mode, following the same lock,
     * then cache, then submit order as the other senders.
     */
    private long sendChangeTradingServerWorkModeRequest(TradingServerWorkModeCode tradingServerWorkMode, Object context, Action<RequestResponse> completionRoutine) {
        long requestId = generateRequestId();
        synchronized (receiver.senderLock) {

            serviceMessage.clear();
            serviceMessage.setMessageType(ServiceMessage.Type.QUORUM_REQUEST);
            serviceMessage.setSubmitTimestamp(TimeKeeper.currentTimeMillis());
            serviceMessage.setStage(QuorumStage.ATTEMPT);
            UUIDUtil.random(serviceMessage.useRequestId());

            ClientToServerMessage clientToServerMessage = serviceMessage.useQuorumRequest();
            clientToServerMessage.setMessageType(ClientToServerMessage.Type.ALTER_SERVER_WORK_MODE);
            clientToServerMessage.setClientRequestId(requestId);
            clientToServerMessage.setRequestSubmitTimestamp(serviceMessage.getSubmitTimestamp());

            ServerWorkModeMessage changeTradingServerWorkModeRequest = clientToServerMessage.useAlterServerWorkMode();
            changeTradingServerWorkModeRequest.setWorkMode(tradingServerWorkMode);

            if (completionRoutine != null)
                this.receiver.requestCache.put(requestId, new RequestResponse<>(requestId, context, completionRoutine));

            this.receiver.clusterConnection.submitServiceMessage(serviceMessage);
        }

        return requestId;
    }
}
