/*
 * Connects one process to a cluster of trading server nodes, either as a server node that joins or
 * founds the cluster or as a client that logs in to every node. Server instances come from
 * newServerConnection followed by serverConnect, which starts a service-queue consumer thread and
 * a heartbeat thread, tries to join through known addresses with tryJoinCluster, and otherwise
 * calls createNewCluster. Client instances come from newClientConnection followed by
 * clientConnect, which fetches cluster membership from the first node that answers. Both connect
 * methods block on initializedEvent, a one-shot latch released either when every node connection
 * is accepted (isReady becomes true) or when a handler records a failure in connectionStatus and
 * connectionStatusDetails. The node list lives in clusterInfo, and every loop over it is bracketed
 * by beginIteration and endIteration; disconnect tears down remote connections, threads and
 * listeners and reports the loss to the listener.
 */
package lansaren.tradingserver.connection;

import lansaren.tradingserver.Version;
import lansaren.tradingserver.communication.Framework;
import lansaren.tradingserver.communication.InternalQueue;
import lansaren.tradingserver.communication.QueueFactory;
import lansaren.tradingserver.connection.quorum.ExternalQuorumProcessor;
import lansaren.tradingserver.connection.quorum.JoinRequest;
import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.QuorumStage;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.external.ClientPermissionsMessage;
import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.ConnectionRequestMessage;
import lansaren.tradingserver.protocol.external.ConnectionResponseMessage;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.internal.InternalMessage;
import lansaren.tradingserver.protocol.service.ClusterInfoMessage;
import lansaren.tradingserver.protocol.service.ClusterNodeMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;
import lansaren.tradingserver.util.TimeKeeper;
import lansaren.tradingserver.util.UUIDUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

/**
 * The role is fixed at construction by isClient, and instances are only made through the two
 * static factories because the constructor is private; the matching connect method (serverConnect
 * or clientConnect) must be called exactly once afterwards, since each one starts threads that the
 * factory only created.
 */
public class ClusterConnection {
    public static final GFLog log = GFLogFactory.getLog(ClusterConnection.class);

    /**
     * Created in the constructor with a back reference to this object; holds every node
     * connection, including this node's own entry on a server, and is the source for routing,
     * broadcasting, heartbeats and master checks.
     */
    ClusterInfo clusterInfo;
    QueueFactory queueFactory;

    /**
     * Socket listeners for this server's data and service ports; they are only assigned in
     * newServerConnection, so disconnect closes them only when isClient is false, and
     * disconnectClientConnections needs a server instance.
     */
    private ClusterClientListener dataConnector, serviceConnector;
    /**
     * Consumer of serviceConsumingQueue, created only for servers and started by serverConnect;
     * the heartbeat thread below exists in both roles and is started by whichever connect method
     * runs.
     */
    private Thread serviceConsumerThread;
    private Thread heartbeatSenderThread;

    /**
     * This server's own address and ports; serverConnect compares them with each candidate address
     * so the node never tries to join through itself.
     */
    int thisServicePort, thisDataPort;
    MutableString thisIpAddress;
    MutableString secondaryIpAddress;
    private Integer secondaryDataPort, secondaryServicePort;
    /**
     * This server's entry in clusterInfo, flagged with setThisServer(true) so heartbeats and
     * disconnect skip it; its serverToken is what getServerToken returns. Only newServerConnection
     * assigns it.
     */
    ClusterNodeConnection thisConnection;
    /**
     * Destination id returned by Framework.attach for the service queue; replies from
     * serviceMessageProcessor are sent from this id, and messages handed to the quorum processor
     * by onServiceHandler or createNewCluster carry it as their source.
     */
    private long serviceDestinationId;
    /**
     * Filled by copyTo from the login response that completes readiness, so the instance returned
     * by getClientPermissions holds the permissions of that last accepted login.
     */
    private ClientPermissionsMessage clientPermissionsMessage = new ClientPermissionsMessage();
    /**
     * Candidate nodes for joining, built in serverConnect from the configured lists; nodes are
     * also added from JOIN attempts received before this node is ready and from NOT_A_MASTER
     * replies carrying the node to try instead.
     */
    private AddressList addressList;

    /**
     * Set once by disconnect through compareAndSet; the heartbeat loop and the service consumer's
     * idle poll both exit when they see it true.
     */
    private AtomicBoolean isDisconnected = new AtomicBoolean(false);
    /**
     * While true, service-port CONNECTION_REQUEST messages that are client connections get a BUSY
     * status instead of SUCCESS.
     */
    AtomicBoolean clusterModificationInProgress = new AtomicBoolean(false);

    public boolean isClusterModificationInProgress() {
        return clusterModificationInProgress.get();
    }

    public void setClusterModificationInProgress(boolean value) {
        clusterModificationInProgress.set(value);
    }
    /**
     * Becomes true only at the end of clientConnect or serverConnect; until then isDisconnected()
     * reports true and disconnect never takes its early return.
     */
    private boolean isInitialized = false;

    /**
     * Set by the login handlers once all connections are accepted, or directly through setReady;
     * while false, serviceMessageProcessor answers joins and quorum traffic with NOT_READY or
     * PLEASE_REPEAT instead of processing them.
     */
    boolean isReady = false;
    final boolean isClient;
    int socketTimeoutMills;
    /**
     * Only stored by newClientConnection; nothing in this class reads it.
     */
    long disconnectTimeoutMills;
    /**
     * Derived from the socket timeout by the factory or clientConnect; it sets the heartbeat
     * sleep, half of it is the service queue poll timeout, and it bounds the thread joins in
     * disconnect.
     */
    private int heartbeatMills;
    /**
     * Human-readable reason that goes with connectionStatus; cleared on a successful client
     * connect and overwritten by each failure path.
     */
    MutableString connectionStatusDetails = new MutableString();
    StatusCode connectionStatus;
    /**
     * Source ids of service-port peers that sent a CONNECTION_REQUEST; the contains check keeps
     * each id once so callOnClusterClientAdd fires once per peer, and the service listener's
     * disconnect callback removes the id and fires callOnClusterClientRemove.
     */
    private List<Long> connectedClientServicePort = new ArrayList<Long>();

    /**
     * Counter behind generateRequestId; incrementAndGet makes the first id 1 and keeps ids unique
     * across threads for this instance.
     */
    private final AtomicLong lastRequestId = new AtomicLong(0);

    /**
     * Only newClientConnection assigns it; when it is null every call* helper and the loss
     * notification in disconnect do nothing.
     */
    private ClusterConnectionListener listener = null;

    /**
     * One-shot latch awaited by both connect methods; a single countDown from success, any failure
     * handler or pulseInitialized wakes the waiter, and further countDowns have no effect.
     */
    private CountDownLatch initializedEvent = new CountDownLatch(1);
    /**
     * Server-only queue fed by the framework; its only consumer is serviceMessageProcessor.
     */
    private InternalQueue serviceConsumingQueue;

    private String username;
    private String password;

    private ExternalQuorumProcessor quorumProcessor;
    private ClusterClientEncoder clientEncoder;
    /**
     * Random UUID generated once per client instance in newClientConnection; servers leave it
     * null.
     */
    private UUID clientToken;


    /**
     * Runs on the heartbeat thread until disconnect: sleeps heartbeatMills, then sends a heartbeat
     * on every connection except this node's own. An interrupt only cuts the sleep short, and the
     * flag check after it is what ends the loop, which is why disconnect sets isDisconnected
     * before interrupting this thread.
     */
    private void heartbeatSender() {
        List<ClusterNodeConnection> disconnectedConnections = new ArrayList<ClusterNodeConnection>();
        while (!isDisconnected.get()) {
            try {
                Thread.sleep(heartbeatMills);
            } catch (InterruptedException ignored) {
            }
            // Rechecked after the sleep so that no heartbeat goes out once disconnect has started
            // during the wait.
            if (isDisconnected.get()) {
                return;
            }
            if (clusterInfo != null) {
                try {
                    // The connection count is read once inside the iteration bracket, so the loop
                    // works on a consistent snapshot of clusterInfo for this round.
                    clusterInfo.beginIteration();
                    int size = clusterInfo.getConnectionCount();
                    for (int i = 0; i < size; i++) {
                        ClusterNodeConnection connection = clusterInfo.getConnection(i);
                        if (!connection.isThisServer()) {
                            connection.sendHeartbeat();
                        }
                    }
                } finally {
                    clusterInfo.endIteration();
                }
            }
        }
    }

    /**
     * Reusable buffers so each service message is processed without allocation; getClusterInfo on
     * the client path reuses the same two objects.
     */
    private InternalMessage serviceIncomingInternal = new InternalMessage();
    private InternalMessage serviceOutgoingInternal = new InternalMessage();

    /**
     * Single consumer of the service queue on a server. Each pass waits for one message, builds
     * any reply in serviceOutgoingInternal and sends it to the message's source only when
     * needAnswer is set; QUORUM_REQUEST, EXILE and most JOIN traffic are passed to the quorum
     * processor instead. InterruptedException ends the thread, while any other Throwable is logged
     * and the loop moves on to the next message.
     */
    private void serviceMessageProcessor() throws InterruptedException {
        LogUtils.logInfo(log, this).append("service queue processor thread: ").append(Thread.currentThread().getId()).commit();
        boolean needAnswer, processed;
        long returnAddress;
        ServiceMessage serviceMessage;
        long startTime = System.currentTimeMillis();
        while (true) {
            try {
                needAnswer = false;
                processed = false;
                // Polls with half the heartbeat period, for example 250 ms when heartbeatMills is
                // 500; only when a poll comes back empty does the loop check for disconnect, let
                // the quorum processor expire timed-out requests, and emit the periodic queue
                // report.
                while (!serviceConsumingQueue.receive(serviceIncomingInternal, heartbeatMills / 2)) {
                    if (isDisconnected.get()) {
                        return;
                    }
                    quorumProcessor.checkRequestTimeout();
                    // Queue statistics are reported at most once every 300000 ms, that is five
                    // minutes, of idle polling time measured from the previous report.
                    if (System.currentTimeMillis() - startTime > 300000) {
                        startTime = System.currentTimeMillis();
                        serviceConsumingQueue.report(log);
                    }
                }
                serviceMessage = serviceIncomingInternal.getService();
                // Replies are addressed to the queue source of the incoming message; a message
                // without a service payload gets address 0.
                returnAddress = serviceIncomingInternal.getSourceId();
                if (serviceMessage == null) {
                    returnAddress = 0;
                }
                // The outgoing buffer is cleared and re-tagged on every pass, so nothing from the
                // previous reply leaks into this one.
                serviceOutgoingInternal.clear();
                serviceOutgoingInternal.setKind(InternalMessage.Type.SERVICE_MESSAGE);
                ServiceMessage outgoingMessage = serviceOutgoingInternal.useService();
                // Every message type except heartbeats is written to the info log.
                if (serviceMessage.getMessageType() != ServiceMessage.Type.HEART_BEAT)
                    LogUtils.logInfo(log, this).append(serviceMessage).commit();
                // Until this node is ready, JOIN attempts, quorum, cluster-info and exile
                // requests, and client CONNECTION_REQUESTs are answered here and marked processed
                // so the main switch skips them; any other type falls through to the switch.
                if (!isReady) {
                    // Two nodes that are both not ready break the tie by comparing server tokens:
                    // if ours sorts lower the joiner gets PLEASE_REPEAT, which makes
                    // tryJoinCluster wait five seconds and resend; otherwise addNode's result
                    // chooses between NOT_READY, which ends the joiner's attempt through us, and
                    // PLEASE_REPEAT.
                    if (serviceMessage.getMessageType() == ServiceMessage.Type.JOIN && serviceMessage.getStage() == QuorumStage.ATTEMPT) {
                        ClusterNodeMessage netNode = serviceMessage.getSingleNode();
                        netNode.getIpAddress();
                        if (UUIDUtil.getComparator().compare(getServerToken(), netNode.getToken()) < 0) {
                            LogUtils.logInfo(log, this).append("join received. Not ready, less, repeat responded.").commit();
                            outgoingMessage.setMessageType(ServiceMessage.Type.PLEASE_REPEAT);
                        } else if (addressList.addNode(netNode)) {
                            LogUtils.logInfo(log, this).append("join received. Not ready, greater, not ready responded.").commit();
                            outgoingMessage.setMessageType(ServiceMessage.Type.NOT_READY);
                        } else {
                            LogUtils.logInfo(log, this).append("join received. Not ready, greater, repeat responded.").commit();
                            outgoingMessage.setMessageType(ServiceMessage.Type.PLEASE_REPEAT);
                        }
                        needAnswer = true;
                        processed = true;
                    } else if (serviceMessage.getMessageType() == ServiceMessage.Type.QUORUM_REQUEST ||
                            serviceMessage.getMessageType() == ServiceMessage.Type.CLUSTER_INFO_REQUEST ||
                            serviceMessage.getMessageType() == ServiceMessage.Type.EXILE) {
                        outgoingMessage.setMessageType(ServiceMessage.Type.NOT_READY);
                        needAnswer = true;
                        processed = true;
                    } else if (serviceMessage.getMessageType() == ServiceMessage.Type.CONNECTION_REQUEST &&
                            serviceMessage.getQuorumRequest().getConnectionRequest().getIsClientConnection()) {
                        outgoingMessage.setMessageType(ServiceMessage.Type.NOT_READY);
                        needAnswer = true;
                        processed = true;
                    }
                }
                // Reached for every message once ready, and before that for types the not-ready
                // gate does not answer.
                if (!processed) {
                    switch (serviceMessage.getMessageType()) {
                        // Answers with the full cluster membership built from clusterInfo; this is
                        // the reply getClusterInfo waits for on the client side.
                        case CLUSTER_INFO_REQUEST:
                            outgoingMessage.setMessageType(ServiceMessage.Type.CLUSTER_INFO_RESPONSE);
                            clusterInfo.buildClusterInfoMessage(outgoingMessage.useClusterInfo());
                            if (!outgoingMessage.getClusterInfo().getClusterNodes(0).getToken().hasMSB())
                                processed = true;
                            needAnswer = true;
                            break;
                        // The quorum processor receives the original message and its return
                        // address and sends any reply itself, so needAnswer stays false here.
                        case QUORUM_REQUEST:
                        case EXILE:
                            quorumProcessor.processServiceMessage(serviceIncomingInternal, returnAddress);
                            break;
                        case JOIN:
                            // A JOIN attempt reaching a non-master node is answered with
                            // NOT_A_MASTER plus the description of the node at index 0 of
                            // clusterInfo, which the joiner adds to its address list; later JOIN
                            // stages, and attempts reaching the master, go to the quorum
                            // processor.
                            if (serviceIncomingInternal.getService().getStage() == QuorumStage.ATTEMPT) {
                                if (!isMaster()) {
                                    LogUtils.logInfo(log, this).append("join received. Not a master responded.").commit();
                                    outgoingMessage.setMessageType(ServiceMessage.Type.NOT_A_MASTER);
                                    clusterInfo.getConnection(0).buildClusterNodeMessage(outgoingMessage.useSingleNode());
                                    needAnswer = true;
                                    processed = true;
                                    break;
                                }
                            }
                            quorumProcessor.processServiceMessage(serviceIncomingInternal, returnAddress);
                            break;
                        // Ends the whole JVM with status 0 immediately, without running disconnect
                        // or notifying the listener.
                        case KILL_SIGNAL:
                            System.exit(0);
                            break;
                        // A peer connecting on the service port gets cluster info plus a
                        // CONNECTION_RESPONSE in one reply. Status is BUSY while a cluster
                        // modification is running for client connections, SUCCESS when major and
                        // minor versions match exactly, else VERSION_MISMATCH; patch versions are
                        // ignored, so 2.3.1 against 2.3.7 succeeds while 2.3 against 2.4 does not.
                        case CONNECTION_REQUEST:
                            ClientToServerMessage clientToServerMessage = serviceMessage.getQuorumRequest();
                            if (clientToServerMessage.hasConnectionRequest()) {
                                ConnectionRequestMessage connectionRequest = clientToServerMessage.getConnectionRequest();
                                ServiceMessage serviceOutgoing = serviceOutgoingInternal.useService();
                                clusterInfo.buildClusterInfoMessage(serviceOutgoing.useClusterInfo());
                                ServerToClientMessage serverToClientMessage = serviceOutgoing.useQuorumResponse();
                                serverToClientMessage.setMessageType(ServerToClientMessage.Type.CONNECTION_RESPONSE);
                                serverToClientMessage.setClientRequestId(clientToServerMessage.getClientRequestId());
                                ConnectionResponseMessage connectionResponse = serverToClientMessage.useConnectionResponse();
                                outgoingMessage.setMessageType(ServiceMessage.Type.CONNECTION_RESPONSE);
                                // The source id is recorded and the listener notified before the
                                // status is decided, so a peer that is then refused still counts
                                // as a connected client until its service connection closes.
                                if (!connectedClientServicePort.contains(returnAddress)) {
                                    connectedClientServicePort.add(returnAddress);
                                    callOnClusterClientAdd(returnAddress);
                                }
                                if (clusterModificationInProgress.get() && connectionRequest.getIsClientConnection()) {
                                    connectionResponse.setStatus(StatusCode.BUSY);
                                    LogUtils.logInfo(log, this).append("Connection rejected(busy) ").append(ConnectionType.SERVICE_CONNECTION)
                                            .append(" ").append(connectionRequest.getClientToken()).commit();
                                } else if ((connectionRequest.getMajorVersion() == Version.MAJOR) && (connectionRequest.getMinorVersion() == Version.MINOR)) {
                                    connectionResponse.setStatus(StatusCode.SUCCESS);
                                    LogUtils.logInfo(log, this).append("Connection succeed ").append(ConnectionType.SERVICE_CONNECTION)
                                            .append(" ").append(connectionRequest.getClientToken()).commit();
                                } else {
                                    connectionResponse.setStatus(StatusCode.VERSION_MISMATCH);
                                    LogUtils.logInfo(log, this).append("Connection rejected ").append(ConnectionType.SERVICE_CONNECTION)
                                            .append(" ").append(connectionRequest.getClientToken()).commit();
                                }
                                // The response always carries this server's version and token,
                                // whatever the status, so the client can build its mismatch
                                // message and store the server token.
                                connectionResponse.setMajorVersion(Version.MAJOR);
                                connectionResponse.setMinorVersion(Version.MINOR);
                                connectionResponse.setPatchVersion(Version.PATCH);
                                (getServerToken()).copyTo(connectionResponse.useServerToken());
                                needAnswer = true;
                            }
                            break;
                    }
                }
                // The submit timestamp is set right before sending, so it reflects the time the
                // reply left rather than the time the request arrived.
                if (needAnswer) {
                    outgoingMessage.setSubmitTimestamp(TimeKeeper.currentTimeMillis());
                    Framework.INSTANCE.sendTo(returnAddress, serviceDestinationId, serviceOutgoingInternal);
                }
            } catch (InterruptedException e) {
                throw e;
            } catch (Throwable e) {
                log.error().append(e).commit();
            }
        }
    }


    /**
     * Client-side handler for messages on a data connection. A successful CONNECTION_RESPONSE
     * stores the server token and sends a data login; a successful LOGIN_RESPONSE accepts the
     * connection, and once every connection is accepted the permissions are copied, isReady is set
     * and the latch released. Failures set connectionStatus, drop the connection and release the
     * latch so clientConnect stops waiting early. Other non-heartbeat messages go to the listener.
     */
    void onClientDataHandler(final ClusterNodeConnection connection, InternalMessage message) {
        ServerToClientMessage dataMessage = message.getServerToClient();
        try {
            if (dataMessage.getMessageType() == ServerToClientMessage.Type.LOGIN_RESPONSE) {
                if (dataMessage.getLoginResponse().getStatus() == StatusCode.SUCCESS) {
                    clusterInfo.accept(connection, ConnectionType.DATA_CONNECTION);
                    log.info().append("Data login succeed ").append(connection.ipAddressString).append(" ").append(connection.dataPort).append(" ").append(connection.servicePort).commit();
                    // Readiness is declared when getAcceptedConnectionCount reaches
                    // getConnectionCount; the !isReady test makes this happen once, so later
                    // logins after a reconnect neither overwrite the permissions nor count the
                    // latch down again.
                    if (clusterInfo.getConnectionCount() == clusterInfo.getAcceptedConnectionCount() && !isReady) {
                        dataMessage.getLoginResponse().getClientPermissions().copyTo(clientPermissionsMessage);
                        isReady = true;
                        initializedEvent.countDown();
                    }
                } else {
                    // Credential failure is the only explanation given for any non-SUCCESS login
                    // status on this path.
                    connectionStatusDetails.assign("Login failed. Most likely client name or password is invalid");
                    connectionStatus = StatusCode.INVALID_CREDENTIALS;
                    log.error().append("Data connection failed ").append(connection.ipAddressString).append(" ").append(connection.dataPort).append(" ").append(connection.servicePort).commit();
                    connection.disconnect();
                    initializedEvent.countDown();
                }
            } else if (dataMessage.getMessageType() == ServerToClientMessage.Type.CONNECTION_RESPONSE) {
                // A CONNECTION_RESPONSE without its response body is ignored, leaving the
                // connection waiting.
                if (dataMessage.hasConnectionResponse()) {
                    ConnectionResponseMessage connectionResponse = dataMessage.getConnectionResponse();
                    if (connectionResponse.getStatus() == StatusCode.SUCCESS) {
                        log.info().append("Data connection succeed ").append(connection.ipAddressString).append(" ").append(connection.dataPort).append(" ").append(connection.servicePort).commit();
                        connectionResponse.getServerToken().copyTo(connection.serverToken);
                        // The login is sent only after the server token has been copied onto the
                        // connection, using request id 0 and the stored credentials.
                        connection.login(0, username, password, ConnectionType.DATA_CONNECTION);
                    } else {
                        if (connectionResponse.getStatus() == StatusCode.VERSION_MISMATCH) {
                            connectionStatus = StatusCode.VERSION_MISMATCH;
                            // Produces text such as "Server communication protocol version 3.1
                            // doesn't match your version 2.0" from the server's reported version
                            // and the local Version constants.
                            connectionStatusDetails.assign("Server communication protocol version ").append(connectionResponse.getMajorVersion())
                                    .append('.').append(connectionResponse.getMinorVersion()).append(" doesn't match your version ")
                                    .append(Version.MAJOR).append('.').append(Version.MINOR);
                            log.error().append(connectionStatusDetails).commit();
                        } else {
                            connectionStatus = connectionResponse.getStatus();
                            log.error().append("Data connection failed ").append(connection.ipAddressString).append(" ").append(connection.dataPort).append(" ").append(connection.servicePort).commit();
                        }
                        connection.disconnect();
                        initializedEvent.countDown();
                    }
                }
            } else if (dataMessage.getMessageType() != ServerToClientMessage.Type.HEART_BEAT) {
                callOnDataResponse(connection, dataMessage);
            }
        } catch (Exception e) {
            log.error().append(e).commit();
        }
    }

    /**
     * Dispatches a message from a service connection. A client handles the connection and login
     * handshake exactly as onClientDataHandler does for data connections, passes QUORUM_REQUEST
     * traffic to the listener and treats NOT_READY as a busy cluster. A server re-tags the message
     * with its own service queue id and hands it, with the connection, to the quorum processor.
     */
    void onServiceHandler(final ClusterNodeConnection connection, InternalMessage message) throws Exception {
        ServiceMessage serviceMessage = message.getService();
        if (isClient) {
            switch (serviceMessage.getMessageType()) {
                case QUORUM_REQUEST:
                    callOnServiceResponse(connection, serviceMessage);
                    break;
                case LOGIN_RESPONSE:
                    if (serviceMessage.getQuorumResponse().getLoginResponse().getStatus() == StatusCode.SUCCESS) {
                        log.info().append("Service login succeed ").append(connection.ipAddressString).append(" ").append(connection.dataPort).append(" ").append(connection.servicePort).commit();
                        clusterInfo.accept(connection, ConnectionType.SERVICE_CONNECTION);
                        if (clusterInfo.getConnectionCount() == clusterInfo.getAcceptedConnectionCount() && !isReady) {
                            serviceMessage.getQuorumResponse().getLoginResponse().getClientPermissions().copyTo(clientPermissionsMessage);
                            isReady = true;
                            initializedEvent.countDown();
                        }
                    } else {
                        connectionStatusDetails.assign("Login failed. Most likely client name or password is invalid");
                        connectionStatus = StatusCode.INVALID_CREDENTIALS;
                        log.error().append("Service login failed ").append(connection.ipAddressString).append(" ").append(connection.dataPort).append(" ").append(connection.servicePort).commit();
                        connection.disconnect();
                        initializedEvent.countDown();
                    }
                    break;
                case CONNECTION_RESPONSE:
                    if (serviceMessage.hasQuorumResponse() && serviceMessage.getQuorumResponse().hasConnectionResponse()) {
                        ConnectionResponseMessage connectionResponse = serviceMessage.getQuorumResponse().getConnectionResponse();
                        if (connectionResponse.getStatus() == StatusCode.SUCCESS) {
                            log.info().append("Service connection succeed ").append(connection.ipAddressString).append(" ").append(connection.dataPort).append(" ").append(connection.servicePort).commit();
                            connectionResponse.getServerToken().copyTo(connection.serverToken);
                            connection.login(0, username, password, ConnectionType.SERVICE_CONNECTION);
                        } else {
                            if (connectionResponse.getStatus() == StatusCode.VERSION_MISMATCH) {
                                connectionStatus = StatusCode.VERSION_MISMATCH;
                                connectionStatusDetails.assign("Server communication protocol version ").append(connectionResponse.getMajorVersion())
                                        .append('.').append(connectionResponse.getMinorVersion()).append(" doesn't match your version ")
                                        .append(Version.MAJOR).append('.').append(Version.MINOR);
                                log.error().append(connectionStatusDetails).commit();
                            } else {
                                connectionStatus = connectionResponse.getStatus();
                                log.error().append("Service connection failed ").append(connection.ipAddressString).append(" ").append(connection.dataPort).append(" ").append(connection.servicePort).commit();
                            }
                            connection.disconnect();
                            initializedEvent.countDown();
                        }
                    }
                    break;
                // Releases the latch without setting isReady, so clientConnect tears the
                // connection down and returns BUSY; disconnect keeps this status because it only
                // rewrites SUCCESS.
                case NOT_READY:
                    connectionStatus = StatusCode.BUSY;
                    connectionStatusDetails.assign("Serve is busy. Please repeat connection attempt later.");
                    initializedEvent.countDown();
                    break;
            }
        } else {
            // The source id is overwritten with this node's service queue id before the quorum
            // processor sees the message.
            message.setSourceId(serviceDestinationId);
            quorumProcessor.processServiceMessage(message, connection);
        }
    }

    /**
     * The first call flips isDisconnected and runs the teardown; once initialized, later calls
     * return at once. Before initialization the early return never applies, so a connect method
     * that fails can tear down here and the flag is then settled by the connect method itself.
     */
    public void disconnect() {
        if (!isDisconnected.compareAndSet(false, true) && isInitialized)
            return;

        // Only a previously successful status turns into CONNECTION_LOST; failure statuses such as
        // INVALID_CREDENTIALS or BUSY are kept for the caller.
        if (connectionStatus == StatusCode.SUCCESS) {
            connectionStatus = StatusCode.CONNECTION_LOST;
            connectionStatusDetails.assign("Previously established connection has been lost.");
        }

        clusterInfo.beginIteration();
        try {
            // Each remote connection is disconnected on its own, and errors are swallowed so one
            // failing connection does not stop the rest from closing.
            for (int i = 0; i < clusterInfo.getConnectionCount(); i++) {
                try {
                    ClusterNodeConnection connection = clusterInfo.getConnection(i);
                    if (!connection.isThisServer()) {
                        connection.disconnect();
                    }
                } catch (Throwable ignore) {
                }
            }
        } finally {
            clusterInfo.endIteration();
        }

        // Server-only part: the listeners are closed first, so no new peers arrive while the
        // consumer thread is stopped.
        if (!isClient) {
            dataConnector.close();
            serviceConnector.close();
            // The join and interrupt happen only when the consumer's interrupt flag is already
            // set, and the join waits at most heartbeatMills + 100 ms, for example 600 ms;
            // otherwise the consumer ends by itself at its next empty poll, which checks
            // isDisconnected.
            if (serviceConsumerThread != null && serviceConsumerThread.isInterrupted()) {
                try {
                    serviceConsumerThread.join(heartbeatMills + 100);
                } catch (InterruptedException e) {
                    log.error().append(e).commit();
                }
                if (serviceConsumerThread.isAlive()) {
                    serviceConsumerThread.interrupt();
                }
            }
        }
        if (heartbeatSenderThread != null) {
            if (heartbeatSenderThread.isInterrupted()) {
                try {
                    // Waits for the heartbeat thread for max(heartbeatMills, 1000) + 100 ms, for
                    // example 1100 ms when heartbeatMills is 500, but only if its interrupt flag
                    // is set; an interrupt to a still-running thread then wakes its sleep so it
                    // sees the flag and returns.
                    heartbeatSenderThread.join(Math.max(heartbeatMills, 1000) + 100);
                } catch (InterruptedException e) {
                    log.error().append(e).commit();
                }
            }
            if (heartbeatSenderThread.isAlive()) {
                heartbeatSenderThread.interrupt();
            }
        }

        // The listener is told even when the connection never became ready, because both connect
        // methods call disconnect on failure.
        if (listener != null) {
            try {
                listener.onConnectionLost();
            } catch (Throwable throwable) {
                log.error().append("Exception in onConnectionLost handler: ").append(throwable).commit();
            }
        }
    }

    /**
     * Also true before a connect method has finished, so the submit and broadcast methods throw
     * until a connection has been fully established.
     */
    public boolean isDisconnected() {
        return isDisconnected.get() || !isInitialized;
    }

    public StatusCode getConnectionStatus() {
        return connectionStatus;
    }

    public CharSequence getConnectionStatusDetails() {
        return connectionStatusDetails;
    }

    public ClientPermissionsMessage getClientPermissions() {
        return clientPermissionsMessage;
    }

    /**
     * Called when a connection of either type cannot be reconnected. The connection's prebuilt
     * response message for that type becomes the buffer for an EXILE ATTEMPT request. The request
     * is started only when this node may initiate exile and the connection's sentenceToDeath
     * returns true; the node description and a random request id go into the request, which is
     * registered with the quorum processor's request collection.
     */
    void onReconnectionFailed(ClusterNodeConnection connection, ConnectionType connectionType) {
        InternalMessage internalMessage;
        if (connectionType == ConnectionType.DATA_CONNECTION) {
            internalMessage = connection.getDataResponse();
        } else {
            internalMessage = connection.getServiceResponse();
        }
        try {
            clusterInfo.beginIteration();
            boolean exileInitiator = isMaster();
            // Besides the master, the node at index 1 may initiate when the failed connection is
            // the one at index 0: with nodes [A, B, C] and this node B, a failure of A lets B
            // start the exile.
            exileInitiator |= clusterInfo.getConnection(0) == connection && clusterInfo.getConnection(1).isThisServer();
            boolean sentenceToDeath = false;
            if (exileInitiator) {
                sentenceToDeath = connection.sentenceToDeath();
            }
            if (exileInitiator && sentenceToDeath) {
                LogUtils.logInfo(log, this).append(" Initiating exile process for ")
                        .append(UUIDUtil.toHexString(connection.getToken())).append(".").commit();
                internalMessage.setKind(InternalMessage.Type.SERVICE_MESSAGE);
                ServiceMessage exileMessage = internalMessage.useService();
                // Submit the request in order to exile a dead server
                exileMessage.setMessageType(ServiceMessage.Type.EXILE);
                exileMessage.setStage(QuorumStage.ATTEMPT);
                exileMessage.setSubmitTimestamp(TimeKeeper.currentTimeMillis());
                UUIDUtil.random(exileMessage.useRequestId());
                connection.buildClusterNodeMessage(exileMessage.useSingleNode());
                quorumProcessor.getRequestCollection().newExileRequest(internalMessage);
            }
        } catch (Exception e) {
            // Any failure is only printed; endIteration still runs in the finally block.
            e.printStackTrace();
        } finally {
            clusterInfo.endIteration();
        }
    }

    void onConnectionRestored(ClusterNodeConnection connection, ConnectionType connectionType) {
    }

    void onConnectionLost(ClusterNodeConnection connection, ConnectionType connectionType) {

    }

    /**
     * clusterInfo is created first and given this instance, before either factory fills in the
     * remaining fields.
     */
    private ClusterConnection(boolean isClient, int virtualNodePerServer) {
        this.clusterInfo = new ClusterInfo(this);
        this.isClient = isClient;
    }

    /**
     * Builds a server node without connecting it: the service queue is created and attached, a
     * data listener uses dataRouter and a service listener wraps it, both worker threads are
     * created but not started, heartbeatMills is derived, and this node is registered in
     * clusterInfo with freshly generated tokens. The caller must then call serverConnect, which
     * starts the threads and waits for initialization.
     */
    public static ClusterConnection newServerConnection(MutableString thisIP, int thisDataPort, int thisServicePort,
                                                        MutableString secondaryIP, Integer secondaryDataPort, Integer secondaryServicePort,
                                                        String username, String password, int virtualNodesCount,
                                                        QueueFactory queueFactory, ClusterClientEncoder dataRouter,
                                                        final ExternalQuorumProcessor quorumProcessor, int socketTimeoutMills) throws Exception {
        final ClusterConnection clusterConnection = new ClusterConnection(false, virtualNodesCount);

        clusterConnection.queueFactory = queueFactory;
        clusterConnection.serviceConsumingQueue = queueFactory.newInternalQueue("ClusterConnection->ServiceMessageConsumer");
        // Attaching the queue yields the destination id that every service reply and forwarded
        // message uses as its source.
        clusterConnection.serviceDestinationId = Framework.INSTANCE.attach(clusterConnection.serviceConsumingQueue);
        clusterConnection.username = username;
        clusterConnection.password = password;

        //Create data service
        clusterConnection.dataConnector = new ClusterClientListener(thisIP, thisDataPort, ConnectionType.DATA_CONNECTION,
                socketTimeoutMills, clusterConnection.clusterInfo, dataRouter);

        clusterConnection.clientEncoder = dataRouter;
        clusterConnection.quorumProcessor = quorumProcessor;
        // The quorum processor is given a back reference before any thread runs, since the
        // consumer thread calls into it from its first idle poll.
        clusterConnection.quorumProcessor.setClusterConnection(clusterConnection);

        //Create service service
        clusterConnection.serviceConnector = new ClusterClientListener(thisIP, thisServicePort, ConnectionType.SERVICE_CONNECTION,
                socketTimeoutMills, clusterConnection.clusterInfo, new ClusterClientEncoder() {

            @Override
            public boolean receiveFrom(long sourceId, Object context, ProtocolReader reader,
                                       InternalMessage readTo) throws IOException, InterruptedException {
                readTo.clear();
                readTo.setKind(InternalMessage.Type.CLIENT_TO_SERVER);
                boolean success = dataRouter.receiveFrom(sourceId, context, reader, readTo);
                // The reader's byte counter is reset after every message, matching what the join
                // and cluster-info readers in this class do after each read.
                reader.resetByteCounter();
                return success;
            }

            @Override
            public void sendToQueue(long sourceId, Object context, InternalMessage message) throws IOException, InterruptedException {
                dataRouter.sendToQueue(sourceId, context, message);
            }

            @Override
            public void sendToSocket(long sourceId, Object context, ProtocolWriter writer, InternalMessage sendFrom)
                    throws IOException {
                dataRouter.sendToSocket(sourceId, context, writer, sendFrom);
            }

            @Override
            public Object onClientConnected(ClusterClientConnection ccc, long sourceId, ConnectionType connectionType, SocketAddress address) {
                return dataRouter.onClientConnected(ccc, sourceId, connectionType, address);
            }

            @Override
            public void onClientDisconnected(ClusterClientConnection ccc, long sourceId, Object context) {
                if (clusterConnection.connectedClientServicePort.contains(sourceId)) {
                    // Removal is by value through Long.valueOf, so List.remove(Object) is chosen
                    // and the matching id is dropped rather than an index.
                    clusterConnection.connectedClientServicePort.remove(Long.valueOf(sourceId));
                    clusterConnection.callOnClusterClientRemove(sourceId);
                }
                dataRouter.onClientDisconnected(ccc, sourceId, context);
            }
        });

        //Create thread which will process service messages
        clusterConnection.serviceConsumerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("ConnectionLibrary->ServiceConsumer");
                try {
                    clusterConnection.serviceMessageProcessor();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        //Create thread which will periodically send heartbeat messages to intercluster connections
        clusterConnection.heartbeatSenderThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("ConnectionLibrary->HeartbeatSender");
                clusterConnection.heartbeatSender();
            }
        });

        // The heartbeat period is 500 ms once the socket timeout exceeds 1000 ms, otherwise half
        // the timeout: 5000 gives 500, 800 gives 400 and 1000 gives 500; the same rule is repeated
        // in clientConnect for clients.
        if (socketTimeoutMills > 1000)
            clusterConnection.heartbeatMills = 500;
        else
            clusterConnection.heartbeatMills = socketTimeoutMills / 2;

        clusterConnection.socketTimeoutMills = socketTimeoutMills;

        clusterConnection.thisServicePort = thisServicePort;
        clusterConnection.thisDataPort = thisDataPort;
        clusterConnection.thisIpAddress = thisIP.clone();
        clusterConnection.secondaryIpAddress = secondaryIP == null ? null : secondaryIP.clone();
        clusterConnection.secondaryDataPort = secondaryDataPort;
        clusterConnection.secondaryServicePort = secondaryServicePort;
        // The connection object for this node's own address is looked up through clusterInfo,
        // marked as this server, given its virtual node count and tokens, and inserted so it takes
        // part in routing like any other node.
        clusterConnection.thisConnection = clusterConnection.clusterInfo.getConnectionByAddress(
                thisIP, thisDataPort, thisServicePort, secondaryIP, secondaryDataPort, secondaryServicePort);
        clusterConnection.thisConnection.virtualNodesCount = virtualNodesCount;
        clusterConnection.thisConnection.setThisServer(true);
        clusterConnection.thisConnection.generateTokens(virtualNodesCount);
        clusterConnection.clusterInfo.insert(clusterConnection.thisConnection);

        return clusterConnection;
    }

    /**
     * Builds a client that is not connected yet: only the listener, credentials, disconnect
     * timeout, a random client token and an unstarted heartbeat thread are set up. No listeners,
     * service queue or consumer thread exist for clients. The caller must then call clientConnect
     * once.
     */
    public static ClusterConnection newClientConnection(ClusterConnectionListener listener,
                                                        String username, String password, long disconnectTimeoutMills) throws IOException {
        ClusterConnection clusterConnection = new ClusterConnection(true, 4);
        clusterConnection.listener = listener;

        //Create thread which will periodically send heartbeat messages to intercluster connections
        clusterConnection.heartbeatSenderThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("ClientHeartbeatSender");
                clusterConnection.heartbeatSender();
            }
        });

        clusterConnection.username = username;
        clusterConnection.password = password;
        clusterConnection.disconnectTimeoutMills = disconnectTimeoutMills;
        clusterConnection.clientToken = new UUID();
        UUIDUtil.random(clusterConnection.clientToken);
        return clusterConnection;
    }

    /**
     * Attempts to join through one node's service port over a short-lived socket: sends a JOIN
     * ATTEMPT describing this node and reads replies. JOIN updates clusterInfo and performs a
     * JoinRequest built from our own message, returning true; NOT_READY and NOT_A_MASTER return
     * false; PLEASE_REPEAT reconnects after five seconds and resends. Any IOException, including a
     * read that outlasts the socket timeout, returns false.
     */
    boolean tryJoinCluster(MutableString serverIP, int servicePort, int timeout) throws Exception {
        boolean result = false;
        Socket serviceSocket = new Socket();
        String connectionDirections = "";
        try {
            serviceSocket.connect(new InetSocketAddress(serverIP.toString(), servicePort), timeout);
            // The same timeout bounds both the connect and every blocking read, so a silent peer
            // ends the attempt through a socket timeout exception.
            serviceSocket.setSoTimeout(timeout);

            ProtocolWriter writer = new ProtocolWriter();
            ProtocolReader reader = new ProtocolReader();
            reader.setSource(serviceSocket.getInputStream());
            writer.setTarget(serviceSocket.getOutputStream());
            connectionDirections = serviceSocket.getLocalAddress() + ":" + serviceSocket.getLocalPort() + "->" + serverIP.toString() + ":" + servicePort;
            LogUtils.logInfo(log, this).append("tryJoin connected ").append(connectionDirections).commit();
            InternalMessage outgoingInternalMessage = new InternalMessage();
            outgoingInternalMessage.setKind(InternalMessage.Type.SERVICE_MESSAGE);
            ServiceMessage incomingServiceMessage = new ServiceMessage();
            ServiceMessage outgoingServiceMessage = outgoingInternalMessage.useService();
            outgoingServiceMessage.setMessageType(ServiceMessage.Type.JOIN);
            outgoingServiceMessage.setStage(QuorumStage.ATTEMPT);
            outgoingServiceMessage.setSubmitTimestamp(TimeKeeper.currentTimeMillis());
            UUIDUtil.random(outgoingServiceMessage.useRequestId());
            ClusterNodeMessage joinRequest = outgoingServiceMessage.useSingleNode();
            thisConnection.buildClusterNodeMessage(joinRequest);
            outgoingServiceMessage.writeDelimitedToAndFlush(writer);
            // This deadline is only checked after a reply of an unrecognized type; it stops a peer
            // that keeps sending unrelated messages.
            long beforeTimestamp = TimeKeeper.currentTimeMillis();
            while (true) {
                incomingServiceMessage.readDelimitedFrom(reader);
                // The reader's byte counter is reset after each read, as after every message read
                // in this class.
                reader.resetByteCounter();
                if (incomingServiceMessage.getMessageType() == ServiceMessage.Type.JOIN) {
                    clusterInfo.updateClusterInfo(incomingServiceMessage.getClusterInfo());
                    JoinRequest request = quorumProcessor.getRequestCollection().newJoinRequest(outgoingInternalMessage);
                    request.perform(incomingServiceMessage);
                    result = true;
                    LogUtils.logInfo(log, this).append("join request response received.").commit();
                    break;
                } else if (incomingServiceMessage.getMessageType() == ServiceMessage.Type.NOT_READY) {
                    LogUtils.logInfo(log, this).append("join request not ready.").commit();
                    break;
                } else if (incomingServiceMessage.getMessageType() == ServiceMessage.Type.NOT_A_MASTER) {
                    if (incomingServiceMessage.hasSingleNode()) {
                        // The node named in the reply is added to the address list that
                        // serverConnect is walking, so it can be tried as a later candidate.
                        addressList.addNode(incomingServiceMessage.getSingleNode());
                    }
                    LogUtils.logInfo(log, this).append("join request not a master.").commit();
                    break;
                } else if (incomingServiceMessage.getMessageType() == ServiceMessage.Type.PLEASE_REPEAT) {
                    LogUtils.logInfo(log, this).append("received please repeat code.").commit();
                    serviceSocket.close();
                    // After closing the first socket the thread sleeps 5000 ms before opening a
                    // new one, giving the other node time to become ready.
                    Thread.sleep(5000);
                    serviceSocket = new Socket();
                    serviceSocket.connect(new InetSocketAddress(serverIP.toString(), servicePort), timeout);
                    serviceSocket.setSoTimeout(timeout);
                    writer = new ProtocolWriter();
                    reader = new ProtocolReader();
                    reader.setSource(serviceSocket.getInputStream());
                    writer.setTarget(serviceSocket.getOutputStream());
                    connectionDirections = serviceSocket.getLocalAddress() + ":" + serviceSocket.getLocalPort() + "->" + serverIP.toString() + ":" + servicePort;
                    LogUtils.logInfo(log, this).append("tryJoin connected ").append(connectionDirections).commit();
                    // The same request, with the same request id, is resent with a fresh
                    // timestamp, and the deadline is restarted from the resend.
                    outgoingServiceMessage.setSubmitTimestamp(TimeKeeper.currentTimeMillis());
                    outgoingServiceMessage.writeDelimitedToAndFlush(writer);
                    LogUtils.logInfo(log, this).append("join request repeated.").commit();
                    beforeTimestamp = TimeKeeper.currentTimeMillis();
                } else {
                    if (TimeKeeper.currentTimeMillis() > beforeTimestamp + timeout) {
                        LogUtils.logInfo(log, this).append("join request timeout.").commit();
                        break;
                    }
                }
            }

            serviceSocket.close();
            return result;
        } catch (IOException e) {
            LogUtils.logInfo(log, this).append("failed join cluster through ").append(connectionDirections).commit();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Asks one node for cluster membership over a short-lived socket, using the shared service
     * buffers. It returns the cluster info from a CLUSTER_INFO_RESPONSE, or null on NOT_READY
     * (recording BUSY), on a connect or read failure, or when only other message types arrive
     * until the timeout passes.
     */
    ClusterInfoMessage getClusterInfo(MutableString serverIP, int servicePort, int timeout) {
        ClusterInfoMessage result = null;
        Socket serviceSocket = new Socket();
        try {
            serviceSocket.connect(new InetSocketAddress(serverIP.toString(), servicePort), timeout);
            serviceSocket.setSoTimeout(timeout);
            ProtocolWriter writer = new ProtocolWriter();
            ProtocolReader reader = new ProtocolReader();
            reader.setSource(serviceSocket.getInputStream());
            writer.setTarget(serviceSocket.getOutputStream());
            ServiceMessage serviceMessage = serviceOutgoingInternal.useService();
            serviceMessage.setMessageType(ServiceMessage.Type.CLUSTER_INFO_REQUEST);
            serviceMessage.setSubmitTimestamp(TimeKeeper.currentTimeMillis());

            serviceOutgoingInternal.getService().writeDelimitedToAndFlush(writer);
            long beforeTimestamp = TimeKeeper.currentTimeMillis();
            do {
                // Each read decodes into the shared incoming buffer, so the returned cluster info
                // is the one held inside serviceIncomingInternal.
                serviceIncomingInternal.useService().readDelimitedFrom(reader);
                reader.resetByteCounter();
                if (serviceIncomingInternal.getService().getMessageType() == ServiceMessage.Type.CLUSTER_INFO_RESPONSE) {
                    result = serviceIncomingInternal.getService().getClusterInfo();
                    break;
                } else if (serviceIncomingInternal.getService().getMessageType() == ServiceMessage.Type.NOT_READY) {
                    result = null;
                    connectionStatus = StatusCode.BUSY;
                    connectionStatusDetails.assign("Serve is busy. Please repeat connection attempt later.");
                    break;
                }

            } while (TimeKeeper.currentTimeMillis() <= beforeTimestamp + timeout);

            serviceSocket.close();
            return result;
        } catch (IOException e) {
            log.error().append("Connect to partner node failed.").commit();
        }
        return result;
    }

    /**
     * Connects a client: derives heartbeatMills as in the server factory, starts the heartbeat
     * thread, asks each server in order for cluster info and stops at the first answer, then waits
     * for readiness. Returns SUCCESS, a failure status recorded along the way, or null when an
     * unexpected exception occurs; a second call fails at Thread.start with
     * IllegalThreadStateException and so returns null.
     */
    public StatusCode clientConnect(int socketTimeoutMills, List<MutableString> serverIPs, List<Integer> dataPorts, List<Integer> servicePorts) {
        this.socketTimeoutMills = socketTimeoutMills;
        if (socketTimeoutMills > 1000)
            heartbeatMills = 500;
        else
            heartbeatMills = socketTimeoutMills / 2;
        try {
            boolean infoReceived = false;
            heartbeatSenderThread.start();
            // The same index reads serverIPs and servicePorts, so both lists must be aligned and
            // servicePorts at least as long; dataPorts is not read.
            for (int i = 0; i < serverIPs.size(); i++) {
                ClusterInfoMessage clusterInfoMessage;
                clusterInfoMessage = getClusterInfo(serverIPs.get(i), servicePorts.get(i), socketTimeoutMills);

                if (clusterInfoMessage != null) {
                    infoReceived = true;
                    // Only the first node that answers supplies membership; from here readiness
                    // depends on the login handlers accepting every node's connections.
                    clusterInfo.updateClusterInfo(clusterInfoMessage);
                    break;
                }
            }
            if (infoReceived) {
                try {
                    // Integer.MAX_VALUE as the timeout means waiting without limit; any other
                    // value bounds the wait, after which a still-unready client is torn down.
                    if (socketTimeoutMills != Integer.MAX_VALUE) {
                        initializedEvent.await(socketTimeoutMills, TimeUnit.MILLISECONDS);
                    } else {
                        initializedEvent.await();
                    }
                } catch (InterruptedException e) {
                    log.error().append("Connect to partner node timeout.").append(e).commit();
                    connectionStatus = StatusCode.REQUEST_TIMEOUT;
                    connectionStatusDetails.assign("Cannot establish connection during specified timeout.");
                }
            } else {
                log.error().append("Failed to connect cluster node.").commit();
                connectionStatus = StatusCode.CLUSTER_NODES_ARE_UNREACHABLE;
                connectionStatusDetails.assign("DTS is unreachable or turned off.");
            }
            // A client that is not ready after the wait is torn down here, so the returned status
            // is whatever a handler recorded, or the unreachable status set just above.
            if (!isReady) {
                this.disconnect();
            } else {
                connectionStatus = StatusCode.SUCCESS;
                connectionStatusDetails.clear();
            }
            // isInitialized is set only after the outcome is known, and isDisconnected then
            // mirrors readiness, so a failed client reports disconnected and a later disconnect
            // call returns immediately.
            isInitialized = true;
            isDisconnected.set(!isReady);
            return connectionStatus;
        } catch (Exception e) {
            log.error().append("Connect to partner node failed.").append(e).commit();
            return null;
        }
    }

    /**
     * Founds a cluster when no join succeeded: builds a JOIN message at the PERFORM stage,
     * skipping the ATTEMPT stage, with the current cluster info and this node's queue as source,
     * and performs it locally through the quorum processor's request collection.
     */
    void createNewCluster() throws Exception {

        InternalMessage internalMessage = new InternalMessage();
        internalMessage.setSourceId(serviceDestinationId);
        ServiceMessage serviceMessage = internalMessage.useService();
        internalMessage.setKind(InternalMessage.Type.SERVICE_MESSAGE);
        serviceMessage.setMessageType(ServiceMessage.Type.JOIN);
        serviceMessage.setSubmitTimestamp(TimeKeeper.currentTimeMillis());
        UUIDUtil.random(serviceMessage.useRequestId());
        serviceMessage.setStage(QuorumStage.PERFORM);
        clusterInfo.buildClusterInfoMessage(serviceMessage.useClusterInfo());
        JoinRequest request = quorumProcessor.getRequestCollection().newJoinRequest(internalMessage);
        request.perform(serviceMessage);
    }

    /**
     * Brings a server node online after newServerConnection: builds the address list, starts both
     * threads, tries to join through each address other than this node's own and falls back to
     * creating a new cluster. It then waits up to socketTimeoutMills, or without limit for
     * Integer.MAX_VALUE, for the latch and returns isReady; a node that is not ready by then is
     * torn down. Exceptions are printed and give false.
     */
    public boolean serverConnect(List<MutableString> serverIPs, List<Integer> dataPorts, List<Integer> servicePorts) {
        try {
            addressList = new AddressList(serverIPs, dataPorts, servicePorts);
            serviceConsumerThread.start();
            heartbeatSenderThread.start();
            Boolean joinSent = false;
            log.info().append("Try join cluster.").commit();
            ClusterNodeMessage currentAddress;
            // getNextNode returning null ends the walk; the first successful join stops it early.
            for (int i = 0; (currentAddress = addressList.getNextNode(i)) != null; i++) {
                // An address matching this node's IP together with both its data and service port
                // is skipped; a match on the IP alone is still tried.
                if (thisIpAddress.equals(currentAddress.getIpAddress()) && (thisDataPort == currentAddress.getDataPort()) && (thisServicePort == currentAddress.getServicePort()))
                    continue;
                LogUtils.logInfo(log, this).append("Try join cluster through. ").append(currentAddress.getDataPort()).commit();
                if (tryJoinCluster(currentAddress.getIpAddress(), currentAddress.getServicePort(), socketTimeoutMills)) {
                    joinSent = true;
                    break;
                }
            }
            // Failing to join through every candidate, including having no candidates at all,
            // makes this node found a new cluster on its own.
            if (!joinSent) {
                LogUtils.logInfo(log, this).append("Join failed, trying to create new cluster.").commit();
                createNewCluster();
            } else {
                LogUtils.logInfo(log, this).append("Try join cluster succeed.").commit();
            }

            try {
                if (socketTimeoutMills != Integer.MAX_VALUE) {
                    initializedEvent.await(socketTimeoutMills, TimeUnit.MILLISECONDS);
                } else {
                    initializedEvent.await();
                }
            } catch (InterruptedException e) {
                log.error().append(e).commit();
            }
            if (isReady) {
                LogUtils.logInfo(log, this).append("Initialization succeed.").commit();
            } else {
                LogUtils.logInfo(log, this).append("Initialization false.").commit();
            }
            if (!isReady) {
                this.disconnect();
            }
            isInitialized = true;
            isDisconnected.set(!isReady);
            return isReady;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each listener callback is wrapped so an exception thrown by user code is logged instead of
     * reaching the calling thread, which may be the service consumer or a connection handler; with
     * no listener the call does nothing.
     */
    void callOnClusterClientAdd(long clientSourceId) {
        if (listener != null) {
            try {
                listener.onClusterClientAdd(clientSourceId);
            } catch (Throwable throwable) {
                log.error().append("Exception in OnClusterClientAdd handler: ").append(throwable).commit();
            }
        }
    }

    void callOnClusterClientRemove(long clientSourceId) {
        if (listener != null) {
            try {
                listener.onClusterClientRemove(clientSourceId);
            } catch (Throwable throwable) {
                log.error().append("Exception in OnClusterClientRemove handler: ").append(throwable).commit();
            }
        }
    }

    void callOnClusterNodeAdd(ClusterNodeConnection connection) {
        if (listener != null) {
            try {
                listener.onClusterNodeAdd(connection);
            } catch (Throwable throwable) {
                log.error().append("Exception in onClusterNodeAdd handler: ").append(throwable).commit();
            }
        }
    }

    void callOnClusterNodeRemove(ClusterNodeConnection connection) {
        if (listener != null) {
            try {
                listener.onClusterNodeRemove(connection);
            } catch (Throwable throwable) {
                log.error().append("Exception in onClusterNodeRemove handler: ").append(throwable).commit();
            }
        }
    }

    /**
     * Receives every data-connection message that is not part of the connection or login handshake
     * and is not a heartbeat.
     */
    void callOnDataResponse(ClusterNodeConnection connection, ServerToClientMessage response) {
        if (listener != null) {
            try {
                listener.onDataResponse(connection, response);
            } catch (Throwable throwable) {
                log.error().append("Exception in onDataResponse handler: ").append(throwable).commit();
            }
        }
    }

    void callOnServiceResponse(ClusterNodeConnection connection, ServiceMessage response) {
        if (listener != null) {
            try {
                listener.onServiceResponse(connection, response);
            } catch (Throwable throwable) {
                log.error().append("Exception in onServiceResponse handler: ").append(throwable).commit();
            }
        }
    }

    /**
     * Routes one message to the connection that clusterInfo picks for the partition key; throws
     * IllegalStateException when disconnected or not yet initialized, and returns that
     * connection's submit result.
     */
    public boolean submitDataMessage(ClientToServerMessage incomingMessage, UUID partitionKey) {
        if (isDisconnected()) {
            throw new IllegalStateException("Connection lost");
        }
        ClusterNodeConnection connection = clusterInfo.getConnection(partitionKey);
        return connection.submitDataMessage(incomingMessage);
    }

    public boolean submitServiceMessage(ServiceMessage incomingMessage) {
        if (isDisconnected()) {
            throw new IllegalStateException("Connection lost");
        }
        // A null partition key is passed to clusterInfo, which picks the connection that receives
        // service messages.
        ClusterNodeConnection connection = clusterInfo.getConnection(null);
        return connection.submitServiceMessage(incomingMessage);
    }

    /**
     * Sends to every connection in clusterInfo, which on a server includes its own entry; &= does
     * not short-circuit, so every connection is tried and the result is true only if all sends
     * returned true.
     */
    public boolean broadcastDataMessage(ClientToServerMessage incomingMessage) {
        if (isDisconnected()) {
            throw new IllegalStateException("Connection lost");
        }
        boolean result = true;
        clusterInfo.beginIteration();
        try {
            for (int i = 0; i < clusterInfo.getConnectionCount(); i++) {
                ClusterNodeConnection connection = clusterInfo.getConnection(i);
                result &= connection.submitDataMessage(incomingMessage);
            }
        } finally {
            clusterInfo.endIteration();
        }
        return result;
    }

    /**
     * Same all-connections rule as broadcastDataMessage, applied to service messages.
     */
    public boolean broadcastServiceMessage(ServiceMessage serviceMessage) {
        if (isDisconnected()) {
            throw new IllegalStateException("Connection lost");
        }
        boolean result = true;
        clusterInfo.beginIteration();
        try {
            for (int i = 0; i < clusterInfo.getConnectionCount(); i++) {
                ClusterNodeConnection connection = clusterInfo.getConnection(i);
                result &= connection.submitServiceMessage(serviceMessage);
            }
        } finally {
            clusterInfo.endIteration();
        }
        return result;
    }

    public ClusterNodeConnection getConnection(UUID partitionKey) {
        return clusterInfo.getConnection(partitionKey);
    }

    public ClusterNodeConnection getThisConnection() {
        return thisConnection;
    }

    public boolean isReady() {
        return isReady;
    }

    /**
     * Changing the flag does not touch the latch; a waiting connect method is only woken through
     * pulseInitialized or a handler.
     */
    public void setReady(boolean isReady) {
        this.isReady = isReady;
    }

    public boolean isMaster() {
        return clusterInfo.isMaster();
    }

    public boolean isClient() {
        return isClient;
    }

    public ClusterInfo getClusterInfo() {
        return clusterInfo;
    }

    /**
     * Releases a connect method waiting on initializedEvent; with a count of one, only the first
     * call has an effect.
     */
    public void pulseInitialized() {
        initializedEvent.countDown();
    }

    public long getServiceDestinationId() {
        return serviceDestinationId;
    }

    /**
     * Returns the live list itself, which the service consumer and the listener's disconnect
     * callback both modify.
     */
    public List<Long> getConnectedClientServicePort() {
        return connectedClientServicePort;
    }

    public int getThisServicePort() {
        return thisServicePort;
    }

    public int getThisDataPort() {
        return thisDataPort;
    }

    public MutableString getThisIpAddress() {
        return thisIpAddress;
    }

    public ExternalQuorumProcessor getQuorumProcessor() {
        return quorumProcessor;
    }

    /**
     * The token of this node's own entry, used for the tie-break on incoming JOIN attempts and
     * sent in every connection response.
     */
    public UUID getServerToken() {
        return thisConnection.serverToken;
    }

    public UUID getClientToken() {
        return clientToken;
    }

    public long getTotalVirtualNodesCount() {
        return clusterInfo.getTotalVirtualNodesCount();
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Closes the client connections held by both the data and service listeners, which only a
     * server instance has; the log lines bracket the attempt even when closing throws.
     */
    public void disconnectClientConnections() {
        LogUtils.logInfo(log, this).append(" !!!Try disconnecting clients in thread: ").append(Thread.currentThread().getName()).commit();
        try {
            dataConnector.closeClientConnections();
            serviceConnector.closeClientConnections();
        } finally {
            LogUtils.logInfo(log, this).append(" !!!Stop trying disconnecting clients in thread: ").append(Thread.currentThread().getName()).commit();
        }
    }

    /**
     * Each call yields the next value from the atomic counter, so concurrent callers never receive
     * the same id from this instance.
     */
    public long generateRequestId() {
        return lastRequestId.incrementAndGet();
    }
}
