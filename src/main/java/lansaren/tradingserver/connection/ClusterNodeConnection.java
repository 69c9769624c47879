/*
 * Maintains the two TCP links to one peer node, a data socket and a service socket, and turns
 * their incoming traffic into listener callbacks. connect opens both sockets, trying the secondary
 * address and ports if the primary pair fails, then starts one reader thread per socket; each
 * thread parses framed messages into a reused InternalMessage and passes it to every registered
 * listener. In server mode a reader thread that loses its socket keeps reopening it, sleeping one
 * second after each failure, resending a connection request on success and reporting loss,
 * restoration and repeated failure. In client mode a loss disconnects the whole cluster connection
 * instead. Outgoing submit calls wait until accepted has seen a response on both links, each
 * link's writes are serialized by its own monitor, and disconnect is one-shot: it closes both
 * sockets, releases waiters and joins the reader threads.
 */
package lansaren.tradingserver.connection;

import lansaren.tradingserver.Version;
import lansaren.tradingserver.connection.quorum.QuorumMember;
import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.QuorumStage;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.ConnectionRequestMessage;
import lansaren.tradingserver.protocol.external.LoginRequestMessage;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.internal.InternalMessage;
import lansaren.tradingserver.protocol.service.ClusterNodeMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;
import lansaren.tradingserver.util.TimeKeeper;
import lansaren.tradingserver.util.UUIDUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.gflogger.GFLog;

public class ClusterNodeConnection implements QuorumMember {
    final GFLog log;
    /**
     * Number of consecutive failed reconnects on one link that triggers onReconnectionFailed. The
     * check uses ==, so the callback fires once per run of failures, at the third, until a
     * successful reconnect or grantPardon resets the counter.
     */
    final int RECONNECT_ATTEMPT = 3;

    /**
     * Clears and returns the single shared serviceResponse instance, so each call wipes whatever
     * an earlier caller put in it; a caller must be done with the message before anyone calls this
     * again.
     */
    public InternalMessage getServiceResponse() {
        serviceResponse.clear();
        return serviceResponse;
    }

    private InternalMessage serviceResponse = new InternalMessage();

    /**
     * Same contract as getServiceResponse: one shared instance, cleared on every call.
     */
    public InternalMessage getDataResponse() {
        dataResponse.clear();
        return dataResponse;
    }

    private InternalMessage dataResponse = new InternalMessage();

    /**
     * Filled at once by the message-based constructor; an instance built from an address returns
     * null here until generateTokens runs.
     */
    public UUID getToken() {
        return serverToken;
    }

    /**
     * Text of the form localAddress:localPort->host:port, rewritten whenever the data socket
     * connects or reconnects; null before the first connection.
     */
    public String getDataConnectionDirection() {
        return dataConnectionDirection;
    }

    public String getServiceConnectionDirection() {
        return serviceConnectionDirection;
    }

    /**
     * Maps a token onto a ring of virtual nodes, assuming virtualNodes is non-empty and sorted
     * ascending by the UUID comparator. It returns the index i with node[i] <= token < node[i+1].
     * Example with nodes ordered 10, 20, 30: token 25 gives 1, token 10 gives 0, and tokens 30, 35
     * or 5 all give 2, because anything at or past the last node or before the first wraps onto
     * the last index.
     */
    public int getVirtualNodeIndex(final UUID token) {
        final Comparator<UUID> comparator = UUIDUtil.getComparator();
        final int last = virtualNodes.size() - 1;
        // Handles only the interior case here: token strictly below the last node and at or above
        // the first. Everything else takes the else branch.
        if (comparator.compare(virtualNodes.get(last), token) > 0 &&
            comparator.compare(token, virtualNodes.get(0)) >= 0) {
            // Walks adjacent pairs. The strict < on the upper bound means a token equal to
            // node[i+1] belongs to interval i+1, not i.
            for (int i = 0; i < last; i++) {
                if (comparator.compare(virtualNodes.get(i), token) <= 0 &&
                    comparator.compare(token, virtualNodes.get(i + 1)) < 0) {
                    return i;
                }
            }
            // Fallback for when no pair matched, which a sorted list with the range check above
            // does not produce.
            return 0;
        } else {
            return last;
        }
    }

    /**
     * Set to true by both token sources: the message constructor and generateTokens.
     */
    boolean tokensReceived = false;
    UUID serverToken;
    MutableString ipAddress;
    String ipAddressString;
    MutableString secondaryIpAddress;
    String secondaryIpAddressString;
    int dataPort;
    int servicePort;
    /**
     * Boxed so that null means the peer has no secondary port. connect unboxes these only on the
     * fallback path, and buildClusterNodeMessage writes them out only when they are non-null.
     */
    Integer secondaryDataPort;
    Integer secondaryServicePort;
    ClusterConnection clusterConnection;
    /**
     * Applied as the read timeout of both sockets and used to bound how long disconnect waits for
     * each reader thread.
     */
    int socketTimeoutMills;
    /**
     * Created empty by both constructors. Its size, not virtualNodesCount, is what
     * buildClusterNodeMessage advertises.
     */
    List<UUID> virtualNodes;

    private String dataConnectionDirection;
    private String serviceConnectionDirection;

    /**
     * Counted down when the link connects and by disconnect. After a failure the reader thread
     * installs a fresh latch if the old one was already released, so code that reads the field
     * afterwards waits for the next reconnect.
     */
    private CountDownLatch dataConnectionRestored = new CountDownLatch(1);
    private CountDownLatch serviceConnectionRestored = new CountDownLatch(1);

    private InputStream dataInputStream;
    private OutputStream dataOutputStream;

    private InputStream serviceInputStream;
    private OutputStream serviceOutputStream;

    /**
     * Created once and re-pointed at each new socket's streams, so reconnects keep the same reader
     * and writer objects.
     */
    private ProtocolReader dataReader = new ProtocolReader();
    private ProtocolReader serviceReader = new ProtocolReader();

    private ProtocolWriter dataWriter = new ProtocolWriter();
    private ProtocolWriter serviceWriter = new ProtocolWriter();

    private Socket dataSocket;
    private Socket serviceSocket;

    private Thread processDataThread;
    private Thread processServiceThread;

    /**
     * True while the link's socket is believed good. The reader thread's catch path uses it to
     * tell a first loss, which fires onConnectionLost, from a failed reconnect, which counts an
     * attempt. disconnect uses it to decide whether to report the loss.
     */
    private boolean dataConnected = false;
    private boolean serviceConnected = false;

    /**
     * Consecutive failed reconnects per link. Reset to zero on a successful reconnect and by
     * grantPardon.
     */
    private AtomicInteger dataReconnectAttempts = new AtomicInteger(0);
    private AtomicInteger serviceReconnectAttempts = new AtomicInteger(0);

    /**
     * Each flag flips to true at most once, so repeated acceptances of the same link type count
     * only once towards connectionResponded.
     */
    private AtomicBoolean dataConnectionResponded = new AtomicBoolean(false);
    private AtomicBoolean serviceConnectionResponded = new AtomicBoolean(false);

    private boolean isThisServer = false;

    /**
     * Number of distinct link types that have been accepted. Reaching 2 releases acceptedEvent.
     */
    private AtomicInteger connectionResponded = new AtomicInteger(0);

    /**
     * One-shot marker: sentenceToDeath succeeds only for the first caller until grantPardon clears
     * it.
     */
    private AtomicBoolean isSentencedToDeath = new AtomicBoolean(false);

    private boolean dataConnectionOnline = false;
    private boolean serviceConnectionOnline = false;

    public Object getContext() {
        return context;
    }

    public void setContext(Object context) {
        this.context = context;
    }

    /**
     * Guarded by synch. It stops a second connect from opening another pair of sockets and is
     * reset only when connect fails.
     */
    private boolean isConnected = false;
    private boolean isAccepted = false;
    /**
     * Released once by accepted when both links have responded. The submit methods block on it
     * until then.
     */
    private CountDownLatch acceptedEvent = new CountDownLatch(1);
    int virtualNodesCount;
    private Object context;

    /**
     * Per-link receive buffers, cleared and refilled by that link's reader thread for each
     * message. The typed final views below point into them.
     */
    private final InternalMessage dataInternalMessage = new InternalMessage();
    private final InternalMessage serviceInternalMessage = new InternalMessage();

    private final ServerToClientMessage serverToClientMessage;
    private final ServiceMessage serviceResponseMessage;

    /**
     * Gives a node a fresh start: both reconnect counters restart, so onReconnectionFailed can
     * fire again after three more failures, and sentenceToDeath will succeed once more.
     */
    public void grantPardon() {
        dataReconnectAttempts.set(0);
        serviceReconnectAttempts.set(0);
        isSentencedToDeath.set(false);
    }

    /**
     * Returns true only for the call that flips the flag from false to true; later calls return
     * false until grantPardon runs.
     */
    public boolean sentenceToDeath() {
            return isSentencedToDeath.compareAndSet(false, true);
    }

    void setThisServer(boolean isThisServer) {
        this.isThisServer = isThisServer;
    }

    public boolean isThisServer() {
        return isThisServer;
    }

    /**
     * Reader loop for the data link, run on processDataThread. Each pass either reopens the socket
     * when dataConnected is false, or reads one framed message and hands it to listeners.
     * IOExceptions, including a read timeout's SocketTimeoutException, go to the catch block,
     * which decides between reconnecting and shutting down.
     */
    private void processingData() {
        while (true) {
            // Checked at the start of every pass so the thread exits once disconnect has begun,
            // including after a reconnect sleep.
            if (disconnectInProgress.get()) {
                return;
            }

            try {
                // Reconnect branch, reached only after the catch block has cleared dataConnected,
                // since connect sets it to true before the thread starts.
                if (!dataConnected) {
                    dataSocket = new Socket(ipAddressString, dataPort);
                    dataSocket.setSoTimeout(socketTimeoutMills);
                    dataInputStream = dataSocket.getInputStream();
                    dataOutputStream = dataSocket.getOutputStream();
                    dataReader.setSource(dataInputStream);
                    dataWriter.setTarget(dataOutputStream);
                    // A successful reopen ends the failure run, so the next loss starts counting
                    // from attempt one again.
                    dataReconnectAttempts.set(0);
                    dataConnected = true;
                    dataConnectionDirection = dataSocket.getLocalAddress() + ":" + dataSocket.getLocalPort() + "->"
                            + ipAddressString + ":" + dataPort;
                    LogUtils.logInfo(log, clusterConnection).
                            append("Data connection established from ").append(dataConnectionDirection).commit();

                    Thread.currentThread().setName("ClusterNodeConnection->DataSocketProcessor: " + dataConnectionDirection);
                    // Releases anyone waiting on the restore latch before the connection request
                    // is written.
                    dataConnectionRestored.countDown();
                    // Sends the connection request on this link only, and only then tells
                    // listeners the link is back, so they hear of it after the peer has been asked
                    // to re-accept.
                    connectAttempt(ConnectionType.DATA_CONNECTION);
                    callOnConnectionRestored(ConnectionType.DATA_CONNECTION);
                    continue;
                }

                // Clearing before each read prevents fields from the previous message leaking into
                // the next one. The byte counter is reset after every read whatever the result.
                serverToClientMessage.clear();
                final boolean result = serverToClientMessage.readDelimitedFrom(dataReader);
                dataReader.resetByteCounter();
                if (result) {
                    // Listeners receive the wrapper dataInternalMessage, which is cleared and
                    // refilled on the next pass, so anything a listener wants to keep must be
                    // copied out during the callback.
                    callOnData(dataInternalMessage);
                    continue;
                }

                // When no message was parsed, a single-byte read checks for end of stream. A
                // return of -1 is turned into an IOException so a closed peer takes the catch
                // path.
                if (dataInputStream.read() == -1) {
                    throw new IOException("Read failed.");
                }
            } catch (IOException e) {
                // A socket closed by disconnect also surfaces here as an IOException. This check
                // makes the thread exit quietly instead of treating it as a crash.
                if (disconnectInProgress.get()) {
                    return;
                }

                // Only server-side nodes retry the link. In client mode the else branch tears down
                // the whole cluster connection.
                if (!clusterConnection.isClient) {
                    try {
                        dataSocket.close();
                        // Swaps in a new unreleased latch only if the current one was already
                        // released, so later waiters block until the next successful reopen.
                        if (dataConnectionRestored.getCount() == 0) {
                            dataConnectionRestored = new CountDownLatch(1);
                        }
                        // First failure after a working link: log it, mark the link down and
                        // notify onConnectionLost. Later failures while still down go to the else
                        // branch as reconnect attempts.
                        if (dataConnected) {
                            log.error().append(e).commit();
                            log.error().append("Crash data in ").
                                    append(Thread.currentThread().getId()).append(" connection ").append(ipAddress)
                                    .append(" ").append(dataPort).append(" ").append(servicePort).append(" ")
                                    .append(clusterConnection.thisIpAddress)
                                    .append(" ").append(clusterConnection.thisDataPort)
                                    .append(" ").append(clusterConnection.thisServicePort).commit();
                            dataConnected = false;
                            callOnConnectionLost(ConnectionType.DATA_CONNECTION);
                        } else {
                            // Logs the 1-based attempt number before incrementing. Example: with
                            // the counter at 2 the log shows #3, incrementAndGet returns 3, and
                            // onReconnectionFailed fires. At the fourth failure it returns 4 and
                            // nothing more fires.
                            LogUtils.logError(log, clusterConnection)
                                    .append("Failed to reconnect data connection attempt #")
                                    .append(dataReconnectAttempts.get() + 1).append(" to ")
                                    .append(UUIDUtil.toHexString(getToken())).commit();
                            if (dataReconnectAttempts.incrementAndGet() == RECONNECT_ATTEMPT) {
                                callOnReconnectionFailed(ConnectionType.DATA_CONNECTION);
                            }
                        }
                        // Throttles reconnects to about one per second. An interrupt during the
                        // sleep is only logged, and the loop carries on.
                        Thread.sleep(1000);
                    } catch (IOException | InterruptedException e1) {
                        log.error().append("Reconnect failed").commit();
                    }
                } else {
                    log.error().append(e).commit();
                    log.error().append("Crash data in ").
                            append(Thread.currentThread().getId()).append(" connection ").append(ipAddress).append(" ")
                            .append(dataPort).append(" ").append(servicePort).append(" ")
                            .append(clusterConnection.thisIpAddress).append(" ")
                            .append(clusterConnection.thisDataPort).append(" ")
                            .append(clusterConnection.thisServicePort).commit();
                    // Client mode: any link failure disconnects the cluster connection rather than
                    // retrying this node.
                    clusterConnection.disconnect();
                }
            }
        }
    }

    /**
     * Reader loop for the service link, run on processServiceThread. It mirrors processingData
     * step for step, using the service socket, reader, counters and latch, and passes
     * serviceInternalMessage to onService.
     */
    private void processingService() {
        while (true) {
            if (disconnectInProgress.get()) {
                return;
            }

            try {
                if (!serviceConnected) {
                    serviceSocket = new Socket(ipAddressString, servicePort);
                    serviceSocket.setSoTimeout(socketTimeoutMills);
                    serviceInputStream = serviceSocket.getInputStream();
                    serviceOutputStream = serviceSocket.getOutputStream();
                    serviceReader.setSource(serviceInputStream);
                    serviceWriter.setTarget(serviceOutputStream);
                    serviceReconnectAttempts.set(0);
                    serviceConnected = true;
                    serviceConnectionDirection = serviceSocket.getLocalAddress() + ":" + serviceSocket.getLocalPort() + "->"
                            + ipAddressString + ":" + servicePort;
                    LogUtils.logInfo(log, clusterConnection).
                            append("Service connection established from ").append(serviceConnectionDirection).commit();

                    Thread.currentThread().setName("ClusterNodeConnection->ServiceSocketProcessor: " + serviceConnectionDirection);
                    serviceConnectionRestored.countDown();
                    connectAttempt(ConnectionType.SERVICE_CONNECTION);
                    callOnConnectionRestored(ConnectionType.SERVICE_CONNECTION);
                    continue;
                }

                serviceResponseMessage.clear();
                final boolean result = serviceResponseMessage.readDelimitedFrom(serviceReader);
                serviceReader.resetByteCounter();
                if (result) {
                    // As with data, the service wrapper is reused on every pass, so listeners must
                    // copy what they keep.
                    callOnService(serviceInternalMessage);
                    continue;
                }

                // Same end-of-stream check as the data loop: -1 is turned into an IOException.
                if (serviceInputStream.read() == -1) {
                    throw new IOException("Read failed!");
                }
            } catch (IOException e) {
                if (disconnectInProgress.get()) {
                    return;
                }

                // Same retry policy as the data link: servers reconnect, sleeping a second between
                // tries, and clients disconnect the whole cluster connection.
                if (!clusterConnection.isClient) {
                    try {
                        serviceSocket.close();
                        if (serviceConnectionRestored.getCount() == 0) {
                            serviceConnectionRestored = new CountDownLatch(1);
                        }
                        if (serviceConnected) {
                            log.error().append(e).commit();
                            log.error().append("Crash service in ").
                                    append(Thread.currentThread().getId()).append(" connection ").append(ipAddress)
                                    .append(" ").append(dataPort).append(" ").append(servicePort).append(" ")
                                    .append(clusterConnection.thisIpAddress).append(" ")
                                    .append(clusterConnection.thisDataPort).append(" ")
                                    .append(clusterConnection.thisServicePort).commit();
                            serviceConnected = false;
                            callOnConnectionLost(ConnectionType.SERVICE_CONNECTION);
                        } else {
                            LogUtils.logError(log, clusterConnection)
                                    .append("Failed to reconnect service connection attempt #")
                                    .append(serviceReconnectAttempts.get() + 1).append(" to ")
                                    .append(UUIDUtil.toHexString(getToken())).commit();
                            // Fires onReconnectionFailed exactly once, when this link's
                            // consecutive failures reach RECONNECT_ATTEMPT.
                            if (serviceReconnectAttempts.incrementAndGet() == RECONNECT_ATTEMPT) {
                                callOnReconnectionFailed(ConnectionType.SERVICE_CONNECTION);
                            }
                        }
                        Thread.sleep(1000);
                    } catch (InterruptedException | IOException e1) {
                        log.error().append("Reconnect failed").commit();
                    }
                } else {
                    log.error().append(e).commit();
                    log.error().append("Crash service in ").
                            append(Thread.currentThread().getId()).append(" connection ").append(ipAddress).append(" ")
                            .append(dataPort).append(" ").append(servicePort).append(" ")
                            .append(clusterConnection.thisIpAddress).append(" ")
                            .append(clusterConnection.thisDataPort).append(" ")
                            .append(clusterConnection.thisServicePort).commit();
                    clusterConnection.disconnect();
                }
            }
        }
    }

    /**
     * Builds a node from a ClusterNodeMessage received from the cluster, so its token is known at
     * once. Secondary address and ports are kept only when the message carries them; otherwise
     * they stay null.
     */
    ClusterNodeConnection(ClusterNodeMessage nodeMessage, int socketTimeoutMills, ClusterConnection clusterConnection) {
        // Binds the typed views to the per-link wrappers. The readers parse into these views,
        // while listeners are handed the wrappers.
        serverToClientMessage = dataInternalMessage.useServerToClient();
        serviceResponseMessage = serviceInternalMessage.useService();

        log = ClusterConnection.log;

        dataPort = nodeMessage.getDataPort();
        servicePort = nodeMessage.getServicePort();

        ipAddress = nodeMessage.getIpAddress();
        ipAddressString = nodeMessage.getIpAddress().toString();
        if (nodeMessage.hasSecondaryIpAddress()) {
            secondaryIpAddress = nodeMessage.getSecondaryIpAddress();
            secondaryIpAddressString = secondaryIpAddress.toString();
        }

        if (nodeMessage.hasSecondaryDataPort()) {
            secondaryDataPort = nodeMessage.getSecondaryDataPort();
        }
        if (nodeMessage.hasSecondaryServicePort()) {
            secondaryServicePort = nodeMessage.getSecondaryServicePort();
        }
        // serverToken is a new UUID owned by this object, filled from the message's token.
        serverToken = new UUID();
        nodeMessage.getToken().copyTo(serverToken);

        virtualNodes = new ArrayList<>();
        // Stores the advertised count only; virtualNodes itself starts empty.
        virtualNodesCount = nodeMessage.getVirtualNodesCount();

        tokensReceived = true;
        this.socketTimeoutMills = socketTimeoutMills;
        this.clusterConnection = clusterConnection;
    }

    /**
     * Builds a node from a configured address. No token is set here, so getToken returns null
     * until generateTokens is called. A null secondaryIpAddress disables the fallback in connect.
     */
    ClusterNodeConnection(MutableString ipAddress, int dataPort, int servicePort, MutableString secondaryIpAddress,
                          Integer secondaryDataPort, Integer secondaryServicePort, int socketTimeoutMills,
                          ClusterConnection clusterConnection) {
        serverToClientMessage = dataInternalMessage.useServerToClient();
        serviceResponseMessage = serviceInternalMessage.useService();

        log = ClusterConnection.log;
        this.ipAddress = ipAddress;
        this.ipAddressString = ipAddress.toString();
        this.dataPort = dataPort;
        this.servicePort = servicePort;
        this.secondaryIpAddress = secondaryIpAddress;
        if (secondaryIpAddress != null) {
            secondaryIpAddressString = secondaryIpAddress.toString();
        }
        this.secondaryDataPort = secondaryDataPort;
        this.secondaryServicePort = secondaryServicePort;
        virtualNodes = new ArrayList<>();
        this.socketTimeoutMills = socketTimeoutMills;
        this.clusterConnection = clusterConnection;
    }

    /**
     * Assigns a random server token to a node that was built from an address and marks its tokens
     * as received.
     */
    void generateTokens(int virtualNodesCount) {
        serverToken = new UUID();
        UUIDUtil.random(serverToken);
        tokensReceived = true;
    }

    /**
     * Listeners are notified in registration order, on the thread that detected the event.
     */
    private List<ClusterNodeConnectionListener> eventListeners = new ArrayList<>();

    void addEventListener(ClusterNodeConnectionListener eventListener) {
        eventListeners.add(eventListener);
    }

    void removeEventListener(ClusterNodeConnectionListener eventListener) {
        eventListeners.remove(eventListener);
    }

    /**
     * Each callOn method catches every Throwable per listener, so one failing listener neither
     * skips the rest nor kills the reader thread.
     */
    private void callOnData(InternalMessage message) {
        for (ClusterNodeConnectionListener listener: eventListeners) {
            try {
                listener.onData(this, message);
            } catch (Throwable ignore) {
            }
        }
    }

    private void callOnService(InternalMessage message) {
        for (ClusterNodeConnectionListener listener: eventListeners) {
            try {
                listener.onService(this, message);
            } catch (Throwable ignore) {
            }
        }
    }

    private void callOnConnectionLost(ConnectionType connectionType) {
        for (ClusterNodeConnectionListener listener: eventListeners) {
            try {
                listener.onConnectionLost(this, connectionType);
            } catch (Throwable ignore) {
            }
        }
    }

    private void callOnConnectionRestored(ConnectionType connectionType) {
        for (ClusterNodeConnectionListener listener: eventListeners) {
            try {
                listener.onConnectionRestored(this, connectionType);
            } catch (Throwable ignore) {
            }
        }
    }

    private void callOnReconnectionFailed(ConnectionType connectionType) {
        for (ClusterNodeConnectionListener listener: eventListeners) {
            try {
                listener.onReconnectionFailed(this, connectionType);
            } catch (Throwable ignore) {

            }
        }
    }

    private void callOnConnectionOnline(ConnectionType connectionType) {
        for (ClusterNodeConnectionListener listener: eventListeners) {
            try {
                listener.onConnectionOnline(this, connectionType);
            } catch (Throwable ignore) {

            }
        }
    }

    /**
     * Lock used only to guard the isConnected check-and-set in connect, and its reset on failure.
     */
    private Object synch = new Object();

    /**
     * Opens both links, once. It returns true at once if already connected or connecting, and
     * returns false after cleaning up when sockets cannot be opened. On success the two reader
     * threads take over the sockets.
     */
    public boolean connect() {

        // The check and the set happen under one lock, so only one caller proceeds past this
        // block.
        synchronized (synch) {
            if (isConnected) {
                return true;
            }
            isConnected = true;
        }

        try {
            dataSocket = new Socket();
            serviceSocket = new Socket();

            try {
                // The connect timeout comes from clusterConnection.socketTimeoutMills, while the
                // read timeout set below uses this node's socketTimeoutMills.
                dataSocket.connect(new InetSocketAddress(ipAddress.toString(), dataPort), clusterConnection.socketTimeoutMills);
                dataConnectionDirection = dataSocket.getLocalAddress() + ":" + dataSocket.getLocalPort() + "->"
                        + ipAddressString + ":" + dataPort;
                LogUtils.logInfo(log, clusterConnection).
                        append(" Data connection established from ").append(dataConnectionDirection).commit();
                serviceSocket.connect(new InetSocketAddress(ipAddress.toString(), servicePort), clusterConnection.socketTimeoutMills);
                serviceConnectionDirection = serviceSocket.getLocalAddress() + ":" + serviceSocket.getLocalPort() + "->"
                        + ipAddressString + ":" + servicePort;
                LogUtils.logInfo(log, clusterConnection).
                        append(" Service Connection established from ").append(serviceConnectionDirection).commit();
            } catch (Exception e) {
                if (secondaryIpAddress == null) {
                    throw e;
                }
                dataSocket = new Socket();
                serviceSocket = new Socket();
                dataSocket.connect(new InetSocketAddress(secondaryIpAddress.toString(), secondaryDataPort), clusterConnection.socketTimeoutMills);
                dataConnectionDirection = dataSocket.getLocalAddress() + ":" + dataSocket.getLocalPort() + "->"
                        + secondaryIpAddress + ":" + secondaryDataPort;
                serviceSocket.connect(new InetSocketAddress(secondaryIpAddress.toString(), secondaryServicePort), clusterConnection.socketTimeoutMills);
                serviceConnectionDirection = serviceSocket.getLocalAddress() + ":" + serviceSocket.getLocalPort() + "->"
                        + secondaryIpAddress + ":" + secondaryServicePort;
            }

            // Streams and timeouts are attached only after both sockets are connected, whichever
            // address was used.
            dataInputStream = dataSocket.getInputStream();
            dataOutputStream = dataSocket.getOutputStream();
            dataReader.setSource(dataInputStream);
            dataWriter.setTarget(dataOutputStream);

            serviceInputStream = serviceSocket.getInputStream();
            serviceOutputStream = serviceSocket.getOutputStream();
            serviceReader.setSource(serviceInputStream);
            serviceWriter.setTarget(serviceOutputStream);
            dataSocket.setSoTimeout(socketTimeoutMills);
            serviceSocket.setSoTimeout(socketTimeoutMills);

            // Set before the threads start, so each reader loop begins by reading instead of
            // reopening the socket.
            dataConnected = true;
            serviceConnected = true;

            processDataThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Thread.currentThread().setName("ClusterNodeConnection->DataSocketProcessor->"
                            + dataSocket.getLocalAddress() + dataSocket.getLocalPort());
                    processingData();
                }
            });
            processServiceThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Thread.currentThread().setName("ClusterNodeConnection->ServiceSocketProcessor->"
                            + serviceSocket.getLocalAddress() + serviceSocket.getLocalPort());
                    processingService();
                }
            });

            processDataThread.start();
            processServiceThread.start();
            return true;
        } catch (IOException e) {
            log.error().append("Failed to connect to Node ").append(Thread.currentThread().getId()).
                    append(" connection ").append(ipAddress).append(" ").append(dataPort).append(" ").append(servicePort)
                    .commit();
            // disconnect leaves disconnectInProgress set to true. Resetting it together with
            // isConnected allows a later connect call to try again from scratch.
            disconnect();
            synchronized (synch) {
                isConnected = false;
                disconnectInProgress.set(false);
            }
            return false;
        }
    }

    /**
     * Records that the peer accepted one link type. It returns true only for the call that
     * completes the pair, and that call also releases acceptedEvent. Example: DATA returns false
     * with count 1, DATA again returns false with no change, and SERVICE then returns true with
     * count 2. BOTH_CONNECTIONS changes nothing.
     */
    public boolean accepted(ConnectionType type) {
        boolean increment = false;
        if (type == ConnectionType.DATA_CONNECTION) {
            if (dataConnectionResponded.compareAndSet(false, true)) {
                increment = true;
            }
        } else if (type == ConnectionType.SERVICE_CONNECTION) {
            if (serviceConnectionResponded.compareAndSet(false, true)) {
                increment = true;
            }
        }

        if (increment && connectionResponded.incrementAndGet() == 2) {
            acceptedEvent.countDown();
            isAccepted = true;
            return true;
        }
        return false;
    }

    /**
     * Sends a login request built inside a service message. It uses the Safe writers directly, so
     * it does not wait for acceptance. It returns false only when a write throws.
     */
    boolean login(long clientRequestId, String username, String password, ConnectionType type) {
        try {
            ServiceMessage serviceMessage = new ServiceMessage();
            serviceMessage.setMessageType(ServiceMessage.Type.LOGIN_REQUEST);
            serviceMessage.setSubmitTimestamp(TimeKeeper.currentTimeMillis());
            ClientToServerMessage clientToServerMessage = serviceMessage.useQuorumRequest();
            clientToServerMessage.setClientRequestId(clientRequestId);
            clientToServerMessage.setMessageType(ClientToServerMessage.Type.LOGIN_REQUEST);
            clientToServerMessage.setRequestSubmitTimestamp(TimeKeeper.currentTimeMillis());
            LoginRequestMessage loginRequest = clientToServerMessage.useLoginRequest();
            loginRequest.useUsername().assign(username);
            loginRequest.usePassword().assign(password);

            // The data link carries the bare ClientToServerMessage, while the service link carries
            // the ServiceMessage that wraps it.
            if (type == ConnectionType.DATA_CONNECTION) {
                submitDataMessageSafe(clientToServerMessage);
            } else {
                submitServiceMessageSafe(serviceMessage);
            }
            return true;
        } catch (IOException e) {
            log.error().append(e).commit();
            return false;
        }
    }

    public boolean connectAttempt() {
        return connectAttempt(ConnectionType.BOTH_CONNECTIONS);
    }

    /**
     * Builds a connection request carrying the protocol version, this side's token and timeouts,
     * and writes it to the chosen link or links. For BOTH_CONNECTIONS the service link is written
     * first. The reader loops call this after each reconnect with a single link type.
     */
    public boolean connectAttempt(ConnectionType connectionType) {
        try {
            ServiceMessage serviceRequestMessage = new ServiceMessage();
            ClientToServerMessage clientToServerMessage = serviceRequestMessage.useQuorumRequest();
            serviceRequestMessage.setMessageType(ServiceMessage.Type.CONNECTION_REQUEST);
            serviceRequestMessage.setSubmitTimestamp(TimeKeeper.currentTimeMillis());
            UUIDUtil.random(serviceRequestMessage.useRequestId());
            clientToServerMessage.setMessageType(ClientToServerMessage.Type.CONNECTION_REQUEST);
            clientToServerMessage.setClientRequestId(0);
            clientToServerMessage.setRequestSubmitTimestamp(TimeKeeper.currentTimeMillis());
            ConnectionRequestMessage connectionRequest = clientToServerMessage.useConnectionRequest();
            connectionRequest.setMinorVersion(Version.MINOR);
            connectionRequest.setMajorVersion(Version.MAJOR);
            connectionRequest.setPatchVersion(Version.PATCH);
            // Client mode identifies itself with the client token, server mode with the server
            // token. Both go into the same clientToken field.
            if (clusterConnection.isClient) {
                clusterConnection.getClientToken().copyTo(connectionRequest.useClientToken());
            } else {
                clusterConnection.getServerToken().copyTo(connectionRequest.useClientToken());
            }
            connectionRequest.setDisconnectTimeout(clusterConnection.disconnectTimeoutMills);
            connectionRequest.setSocketTimeout(clusterConnection.socketTimeoutMills);
            connectionRequest.setIsClientConnection(clusterConnection.isClient);

            // If the service write throws, the data write is skipped and false is returned.
            if (connectionType == ConnectionType.SERVICE_CONNECTION || connectionType == ConnectionType.BOTH_CONNECTIONS) {
                submitServiceMessageSafe(serviceRequestMessage);
            }
            if (connectionType == ConnectionType.DATA_CONNECTION || connectionType == ConnectionType.BOTH_CONNECTIONS) {
                submitDataMessageSafe(clientToServerMessage);
            }
            return true;
        } catch (IOException e) {
            log.error().append(e).commit();
            return false;
        }
    }

    /**
     * Asks this peer to let another node join. The joining node's details come from that node's
     * buildClusterNodeMessage.
     */
    boolean joinAttempt(ClusterNodeConnection connection) {
        InternalMessage internalMessage = new InternalMessage();
        ServiceMessage serviceRequestMessage = internalMessage.useService();
        serviceRequestMessage.setMessageType(ServiceMessage.Type.JOIN);
        serviceRequestMessage.setStage(QuorumStage.ATTEMPT);
        serviceRequestMessage.setSubmitTimestamp(TimeKeeper.currentTimeMillis());
        UUIDUtil.random(serviceRequestMessage.useRequestId());
        connection.buildClusterNodeMessage(serviceRequestMessage.useSingleNode());

        try {
            // The request is registered with the quorum processor's request collection before it
            // is written. If registration throws, nothing is sent and false is returned.
            clusterConnection.getQuorumProcessor().getRequestCollection()
                    .newJoinRequest(internalMessage);
            log.info().append("Join attempt send").append(Thread.currentThread().getId())
                    .append(" connection ").append(serviceRequestMessage.getSingleNode().getIpAddress())
                    .append(" ").append(serviceRequestMessage.getSingleNode().getDataPort())
                    .append(" ").append(serviceRequestMessage.getSingleNode().getServicePort())
                    .append(" to ").append(ipAddress)
                    .append(" ").append(dataPort).append(" ").append(servicePort).commit();
            submitServiceMessageSafe(serviceRequestMessage);
            return true;
        } catch (IOException | InterruptedException e) {
            log.error().append(e).commit();
            return false;
        }
    }

    /**
     * One-shot shutdown. Closes both sockets, notifies onConnectionLost for links that were marked
     * connected, releases the restore latches and waits briefly for both reader threads. Errors
     * are logged, not thrown.
     */
    public void disconnect() {
        log.info().append("Disconnect called for  connection ").append(Thread.currentThread().getId())
                .append(" ").append(ipAddress).append(" ").append(dataPort).append(" ").append(servicePort)
                .append(" from ").append(clusterConnection.thisIpAddress)
                .append(" ").append(clusterConnection.thisDataPort).append(" ")
                .append(clusterConnection.thisServicePort).commit();
        try {
            // Only the first caller proceeds. The same flag makes the reader loops exit and makes
            // isConnected return false from here on.
            if (!disconnectInProgress.compareAndSet(false, true)) {
                return;
            }
            synchronized (lockNode) {
                // isConnected stays true after a socket is closed, so a socket that was ever
                // connected is shut down and closed again here.
                if (dataSocket != null && dataSocket.isConnected()) {
                    dataSocket.shutdownInput();
                    dataSocket.shutdownOutput();
                    dataSocket.close();
                    if (dataConnected) {
                        callOnConnectionLost(ConnectionType.DATA_CONNECTION);
                    }
                }
                if (serviceSocket != null && serviceSocket.isConnected()) {
                    serviceSocket.shutdownInput();
                    serviceSocket.shutdownOutput();
                    serviceSocket.close();
                    if (serviceConnected) {
                        callOnConnectionLost(ConnectionType.SERVICE_CONNECTION);
                    }
                }
                // Releases anything blocked on a restore latch, since no reconnect will follow a
                // disconnect.
                dataConnectionRestored.countDown();
                serviceConnectionRestored.countDown();
                // Waits up to min(socketTimeoutMills, 1000) + 100 ms before interrupting: a 5000
                // ms timeout gives 1100 ms and a 300 ms timeout gives 400 ms. A reader thread
                // calling disconnect on itself skips the wait, because joining itself would just
                // run out the timeout.
                if (processDataThread != null && !processDataThread.isInterrupted()
                        && processDataThread != Thread.currentThread()) {
                    processDataThread.join(Math.min(socketTimeoutMills, 1000) + 100);
                    if (processDataThread.isAlive()) {
                        processDataThread.interrupt();
                    }
                }
                if (processServiceThread != null && !processServiceThread.isInterrupted()
                        && processServiceThread != Thread.currentThread()) {
                    processServiceThread.join(Math.min(socketTimeoutMills, 1000) + 100);
                    if (processServiceThread.isAlive()) {
                        processServiceThread.interrupt();
                    }
                }
            }
        } catch (Exception e) {
            log.error().append(e).commit();
        }
    }

    private Object dataConnectionMonitor = new Object();

    /**
     * Serializes writes on the data link. Reader threads, heartbeats and submitters can all write
     * to it, and interleaved frames would corrupt the stream.
     */
    void submitDataMessageSafe(ClientToServerMessage dataMessage) throws IOException {
        synchronized (dataConnectionMonitor) {
            dataMessage.writeDelimitedToAndFlush(dataWriter);
        }
    }

    private Object serviceConnectionMonitor = new Object();

    /**
     * Serializes writes on the service link, for the same reason as the data monitor.
     */
    public void submitServiceMessageSafe(ServiceMessage serviceMessage) throws IOException {
        synchronized (serviceConnectionMonitor) {
            serviceMessage.writeDelimitedToAndFlush(serviceWriter);
        }
    }

    /**
     * Held by disconnect for the whole close-and-join sequence.
     */
    private Object lockNode = new Object();
    private AtomicBoolean disconnectInProgress = new AtomicBoolean(false);

    /**
     * Sends a data message once both links are accepted, blocking until then with no time limit.
     * It returns false if interrupted while waiting, if this node is the local server, or if a
     * disconnect is under way.
     */
    public boolean submitDataMessage(ClientToServerMessage dataMessage) {
        if (!isAccepted) {
            try {
                acceptedEvent.await();
            } catch (InterruptedException e) {
                log.error().append(e).commit();
                return false;
            }
        }

        // The encoded size is computed once before the write loop, so retries reuse it.
        dataMessage.computeEncodedSize();

        // Retries until a write succeeds or one of the two checks returns false. After a failed
        // write the cluster connection is disconnected, and the next pass re-checks
        // disconnectInProgress.
        while (true) {
            try {
                if (isThisServer) {
                    return false;
                }
                if (disconnectInProgress.get()) {
                    return false;
                }
                submitDataMessageSafe(dataMessage);
                break;
            } catch (Exception e) {
                log.error().append("Connection lost ").append(e).commit();
                clusterConnection.disconnect();
            }
        }
        return true;
    }

    /**
     * Service-link counterpart of submitDataMessage. Calling it for the local server throws at
     * once instead of returning false.
     */
    public boolean submitServiceMessage(ServiceMessage managementMessage) {
        if (isThisServer()) {
            throw new IllegalStateException();
        }

        if (!isAccepted) {
            try {
                acceptedEvent.await();
            } catch (InterruptedException e) {
                log.error().append(e).commit();
                return false;
            }
        }

        managementMessage.computeEncodedSize();
        while (true) {
            try {
                if (isThisServer) {
                    return false;
                }
                if (disconnectInProgress.get()) {
                    return false;
                }
                submitServiceMessageSafe(managementMessage);
                break;
            } catch (IOException e) {
                log.error().append("Connection lost ").append(e).commit();
                clusterConnection.disconnect();
            }
        }
        return true;
    }

    /**
     * QuorumMember entry point. It unwraps the service part and uses the blocking, retrying path
     * above.
     */
    @Override
    public boolean submitServiceMessage(InternalMessage internalMessage) throws IOException, InterruptedException {
        return submitServiceMessage(internalMessage.getService());
    }

    /**
     * Preallocated heartbeat messages, cleared and refilled on every sendHeartbeat call.
     */
    private ServiceMessage serviceRequestMessage = new ServiceMessage();
    private ClientToServerMessage clientToServerMessage = new ClientToServerMessage();

    /**
     * Does nothing until both links are accepted. It then writes one heartbeat on each link
     * currently marked connected. Write failures are only logged, because the reader threads
     * detect and handle broken links.
     */
    void sendHeartbeat() {
        if (!isAccepted) {
            return;
        }
        try {
            serviceRequestMessage.clear();
            serviceRequestMessage.setMessageType(ServiceMessage.Type.HEART_BEAT);
            serviceRequestMessage.setSubmitTimestamp(TimeKeeper.currentTimeMillis());


            clientToServerMessage.clear();
            clientToServerMessage.setMessageType(ClientToServerMessage.Type.HEART_BEAT);
            clientToServerMessage.setRequestSubmitTimestamp(TimeKeeper.currentTimeMillis());
            clientToServerMessage.setClientRequestId(0);


            if (dataConnected) {
                submitDataMessageSafe(clientToServerMessage);
            }
            if (serviceConnected) {
                submitServiceMessageSafe(serviceRequestMessage);
            }
        } catch (IOException e) {
            log.error().append(e).commit();
        }
    }

    /**
     * Describes this node in a ClusterNodeMessage: address, ports, token and virtual node tokens.
     * Optional secondary fields are written only when they are non-null, and serverToken must
     * already be set.
     */
    void buildClusterNodeMessage(ClusterNodeMessage clusterNodeMessage) {
        clusterNodeMessage.setDataPort(dataPort);
        clusterNodeMessage.setServicePort(servicePort);
        clusterNodeMessage.useIpAddress().assign(ipAddress);
        if (secondaryIpAddress != null) {
            clusterNodeMessage.useSecondaryIpAddress().assign(secondaryIpAddress);
        }
        if (secondaryDataPort != null) {
            clusterNodeMessage.setSecondaryDataPort(secondaryDataPort);
        }
        if (secondaryServicePort != null) {
            clusterNodeMessage.setSecondaryServicePort(secondaryServicePort);
        }

        serverToken.copyTo(clusterNodeMessage.useToken());
        // The advertised count is the current list size, so it always matches the entries copied
        // below.
        clusterNodeMessage.setVirtualNodesCount(virtualNodes.size());
        for (int i = 0; i < virtualNodes.size(); i++) {
            virtualNodes.get(i).copyTo(clusterNodeMessage.getVirtualNodes(i));
        }
    }

    @Override
    public String toString() {
        return "address: " + ipAddressString + " " + dataPort + " " + servicePort;
    }

    /**
     * Reports false as soon as disconnect starts, even though disconnect leaves the per-link flags
     * unchanged. Otherwise true only when both links are up.
     */
    public boolean isConnected() {
        if (disconnectInProgress.get()) {
            return false;
        }
        return dataConnected && serviceConnected;
    }

    /**
     * Callbacks for one node's link events. They run on the reader threads, or on the thread
     * calling disconnect, and any exception they throw is swallowed.
     */
    interface ClusterNodeConnectionListener {
        void onData(ClusterNodeConnection connection, InternalMessage message);
        void onService(ClusterNodeConnection connection, InternalMessage message);
        void onConnectionLost(ClusterNodeConnection connection, ConnectionType connectionType);
        void onReconnectionFailed(ClusterNodeConnection connection, ConnectionType connectionType);
        void onConnectionRestored(ClusterNodeConnection connection, ConnectionType connectionType);
        void onConnectionOnline(ClusterNodeConnection connection, ConnectionType connectionType);
    }
}
