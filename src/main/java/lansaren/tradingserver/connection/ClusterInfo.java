/*
 * Keeps the ordered list of cluster node connections and maps partition keys onto them through a
 * ring of virtual-node tokens. insert, remove and updateClusterInfo change the list under the
 * write lock, and each change calls rebuildVirtualNodes to redeal the tokens and then recomputes
 * isMaster from whichever node sits at index 0. getConnection(UUID) then picks the node that owns
 * the token interval holding a key. Node connections made here get listeners that forward their
 * data, service and connection events to the owning ClusterConnection.
 */
package lansaren.tradingserver.connection;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.internal.InternalMessage;
import lansaren.tradingserver.protocol.service.ClusterInfoMessage;
import lansaren.tradingserver.protocol.service.ClusterNodeMessage;
import lansaren.tradingserver.util.UUIDUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.gflogger.GFLog;
import org.gflogger.GFLogEntry;
import org.gflogger.GFLogFactory;

public class ClusterInfo {
    public final static GFLog log = GFLogFactory.getLog(ClusterInfo.class);
    Random r = new Random();
    /**
     * Order matters: index 0 is the master, and rebuildVirtualNodes deals tokens in this order.
     */
    private List<ClusterNodeConnection> connections = new ArrayList<>();
    /**
     * Parallel to virtualNodesTokens: entry i is the node that owns token i.
     */
    private List<ClusterNodeConnection> virtualNodesAddresses = new ArrayList<>();
    private List<UUID> virtualNodesTokens = new ArrayList<>();
    private List<ClusterNodeConnection> connectionsPool = new ArrayList<>();
    /**
     * Only recomputed at the end of insert, remove and updateClusterInfo, as "index 0 exists and
     * is this server".
     */
    private boolean isMaster;
    /**
     * Reentrant, so insert and rebuildVirtualNodes can take the write lock again while
     * updateClusterInfo or insert already holds it.
     */
    final ReadWriteLock connectionLock = new ReentrantReadWriteLock();
    AtomicInteger acceptedConnectionCount = new AtomicInteger(0);
    ClusterConnection clusterConnection;

    /**
     * A key belongs to the token at or below it. A key at or above the last token, or below the
     * first, falls to the last node, so the ring wraps around. This method takes no lock and needs
     * at least one virtual node, since get(last) with last of -1 throws.
     */
    public ClusterNodeConnection getConnection(UUID partitionKey) {
        Comparator<UUID> comparator = UUIDUtil.getComparator();

        // With no key, a server answers for itself and a client uses the first, master,
        // connection.
        if (partitionKey == null && !clusterConnection.isClient)
            return clusterConnection.thisConnection;

        if (partitionKey == null && clusterConnection.isClient)
            return connections.get(0);

        int last = virtualNodesAddresses.size() - 1;

        // The scan below assumes the tokens rise in list order, as rebuildVirtualNodes produces
        // them. With tokens 0, 10 and 20, key 15 matches i=1, and key 25 takes the else branch to
        // the node of token 20.
        if (comparator.compare(virtualNodesTokens.get(last), partitionKey) > 0 && comparator.compare(partitionKey, virtualNodesTokens.get(0)) >= 0) {
            for (int i = 0; i < last; i++) {
                if (comparator.compare(virtualNodesTokens.get(i), partitionKey) <= 0 &&
                        comparator.compare(partitionKey, virtualNodesTokens.get(i + 1)) < 0)
                    return virtualNodesAddresses.get(i);
            }
        } else
            return virtualNodesAddresses.get(last);


        return null;
    }

    /**
     * Returns the first node whose serverToken equals the token, or null.
     */
    ClusterNodeConnection getConnectionByToken(UUID token) {
        connectionLock.readLock().lock();
        try {
            for (int i = 0; i < connections.size(); i++) {
                ClusterNodeConnection current = connections.get(i);
                if (current.serverToken.equals(token))
                    return current;
            }
            return null;
        } finally {
            connectionLock.readLock().unlock();
        }
    }

    /**
     * The new node is wired to this cluster's handlers but is not added to the list. The caller
     * must insert it.
     */
    public ClusterNodeConnection createNodeByMessage(ClusterNodeMessage message){
        ClusterNodeConnection clusterNode = new ClusterNodeConnection(message, clusterConnection.socketTimeoutMills, clusterConnection);
        setupCallbacks(clusterNode);
        return clusterNode;
    }

    /**
     * Same lookup as getConnectionByToken, with the token read from the message.
     */
    ClusterNodeConnection getExistingConnectionByMessage(ClusterNodeMessage message){
        connectionLock.readLock().lock();
        try {
            UUID token = message.getToken();
            for (int i = 0; i < connections.size(); i++) {
                if (connections.get(i).serverToken.equals(token)) {
                    return connections.get(i);
                }
            }
            return null;
        } finally {
            connectionLock.readLock().unlock();
        }
    }


    private void setupCallbacks(ClusterNodeConnection connection) {
        // The listener captures this local copy, so a later setClusterConnection does not retarget
        // listeners that are already attached.
        ClusterConnection clusterConnection = this.clusterConnection;
        connection.addEventListener(new ClusterNodeConnection.ClusterNodeConnectionListener() {
            @Override
            public void onData(ClusterNodeConnection connection, InternalMessage message) {
                clusterConnection.onClientDataHandler(connection, message);
            }

            @Override
            public void onService(ClusterNodeConnection connection, InternalMessage message) {
                // Exceptions from service handling are logged here and do not reach the node
                // connection.
                try {
                    clusterConnection.onServiceHandler(connection, message);
                } catch (Exception e) {
                    log.error().append(e).commit();
                }
            }

            @Override
            public void onReconnectionFailed(ClusterNodeConnection connection, ConnectionType connectionType) {
                clusterConnection.onReconnectionFailed(connection, connectionType);
            }

            @Override
            public void onConnectionLost(ClusterNodeConnection connection, ConnectionType connectionType) {
                clusterConnection.onConnectionLost(connection, connectionType);
            }

            @Override
            public void onConnectionRestored(ClusterNodeConnection connection, ConnectionType connectionType) {
                clusterConnection.onConnectionRestored(connection, connectionType);
            }

            @Override
            public void onConnectionOnline(ClusterNodeConnection connection, ConnectionType connectionType) {

            }
        });
    }

    /**
     * Matches only on the primary address and ports; the secondary values are used only when a new
     * node has to be built. A new node gets callbacks but is not added to the list.
     */
    ClusterNodeConnection getConnectionByAddress(MutableString ipAddress, int dataPort, int servicePort,
                                                 MutableString secondaryIpAddress, Integer secondaryDataPort, Integer secondaryServicePort) {
        connectionLock.readLock().lock();
        try {
            for (int i = 0; i < connections.size(); i++) {
                ClusterNodeConnection current = connections.get(i);
                if (current.ipAddress.equals(ipAddress) && current.dataPort == dataPort && current.servicePort == servicePort) {
                    return current;
                }
            }

            final ClusterNodeConnection connection = new ClusterNodeConnection(
                    ipAddress,
                    dataPort,
                    servicePort,
                    secondaryIpAddress,
                    secondaryDataPort,
                    secondaryServicePort,
                    clusterConnection.socketTimeoutMills,
                    clusterConnection);

            setupCallbacks(connection);

            return connection;
        } finally {
            connectionLock.readLock().unlock();
        }
    }

    /**
     * The disconnect runs under the write lock. The finally recomputes isMaster even if disconnect
     * or the rebuild throws.
     */
    public void remove(ClusterNodeConnection connection) {
        connectionLock.writeLock().lock();

        try {
            connections.remove(connection);
            connection.disconnect();

            rebuildVirtualNodes();
        } finally {
            isMaster = connections.size() > 0 && connections.get(0).isThisServer();
            connectionLock.writeLock().unlock();
        }
    }

    /**
     * A node may only join once its tokens have been received.
     */
    public void insert(ClusterNodeConnection connection) {
        if (!connection.tokensReceived)
            throw new IllegalStateException();

        UUIDUtil.getComparator();

        connectionLock.writeLock().lock();
        try {
            // Runs before the node is added and before the ring is rebuilt.
            clusterConnection.callOnClusterNodeAdd(connection);

            connections.add(connection);
            rebuildVirtualNodes();

            // isMaster() here still holds its value from before this insert, because it is only
            // recomputed in the finally below.
            if (isMaster() && clusterConnection.isReady() && !connection.isThisServer()) {
                clusterConnection.getQuorumProcessor().register(connection);
            }

        } finally {
            isMaster = connections.size() > 0 && connections.get(0).isThisServer();
            connectionLock.writeLock().unlock();
        }
    }

    public ClusterInfo(ClusterConnection clusterConnection) {
        this.clusterConnection = clusterConnection;
    }

    /**
     * Only allowed when there are no nodes yet, or when this server is master and alone in the
     * list. The message's node list then replaces the current one, in message order.
     */
    public void updateClusterInfo(ClusterInfoMessage clusterInfoMessage) throws Exception {
        connectionLock.writeLock().lock();
        try {
            if (connections.size() > 0 && (!isMaster() || connections.size() != 1 || connections.get(0) != clusterConnection.thisConnection)) {
                throw new Exception("updateClusterInfo called from a wrong location. ");
            }

            connections.clear();

            for (int i = 0; i < clusterInfoMessage.getClusterNodesCount(); i++) {
                ClusterNodeMessage netNode = clusterInfoMessage.getClusterNodes(i);
                ClusterNodeConnection unknownConnection;

                // On a server, the entry carrying this server's own token reuses thisConnection
                // instead of building a second connection.
                if (!clusterConnection.isClient() && netNode.getToken().equals(clusterConnection.thisConnection.getToken())) {
                    unknownConnection = clusterConnection.thisConnection;
                } else {
                    unknownConnection = createNodeByMessage(netNode);
                }

                // Each insert rebuilds the ring, so the last call leaves it matching the full
                // list.
                insert(unknownConnection);
            }

            isMaster = connections.size() > 0 && connections.get(0).isThisServer();
        } finally {
            connectionLock.writeLock().unlock();
        }

        // connect to all servers in cluster
        connectionLock.readLock().lock();
        // Connecting happens under the read lock only, after the new list is in place. The first
        // node that fails to connect stops the loop with an exception.
        try {
            for (int i = 0; i < connections.size(); i++) {
                ClusterNodeConnection node = connections.get(i);
                if (node.isThisServer())
                    continue;
                if (!node.connect()) {
                    throw new Exception("Could not connect.");
                }
                // callOnClusterNodeAdd runs for each remote node a second time here, after insert
                // already called it.
                node.connectAttempt();
                clusterConnection.callOnClusterNodeAdd(node);
            }
        } finally {
            connectionLock.readLock().unlock();
        }
    }

    /**
     * Deals tokens round-robin. In each round every node that still has virtual nodes left takes
     * the current token, and the token is then advanced by addPart with the total count. For A
     * with 2 and B with 1, the total is 3 and the order is A, B, A, with A holding the first and
     * third tokens.
     */
    private void rebuildVirtualNodes() {
        connectionLock.writeLock().lock();
        try {
            int totalVirtualNodesCount = 0;
            int maxVirtualNodesCount = 0;
            for (int j = 0; j < connections.size(); j++) {
                totalVirtualNodesCount += connections.get(j).virtualNodesCount;
                maxVirtualNodesCount = maxVirtualNodesCount > connections.get(j).virtualNodesCount ? maxVirtualNodesCount : connections.get(j).virtualNodesCount;
                connections.get(j).virtualNodes.clear();
            }

            // Each node's token is cloned, so the counter advancing in place does not change
            // tokens already handed out.
            UUID nextToken = UUIDUtil.clone(UUIDUtil.ZERO_VALUE);
            virtualNodesAddresses.clear();
            virtualNodesTokens.clear();

            for (int i = 0; i < maxVirtualNodesCount; i++) {
                for (int k = 0; k < connections.size(); k++) {
                    ClusterNodeConnection node = connections.get(k);
                    if (node.virtualNodesCount > i) {
                        UUID token = UUIDUtil.clone(nextToken);
                        node.virtualNodes.add(token);
                        virtualNodesAddresses.add(node);
                        virtualNodesTokens.add(token);
                        UUIDUtil.addPart(nextToken, totalVirtualNodesCount);
                    }
                }
            }
        } finally {
            connectionLock.writeLock().unlock();
        }
    }



    /**
     * Node slots are filled in list order, so the receiver's index 0, its master, matches ours.
     */
    public void buildClusterInfoMessage(ClusterInfoMessage clusterInfoMessage) {

        connectionLock.readLock().lock();
        try {
            clusterInfoMessage.setClusterNodesCount(connections.size());

            for (int i = 0; i < connections.size(); i++) {
                connections.get(i).buildClusterNodeMessage(clusterInfoMessage.getClusterNodes(i));
            }
        } finally {
            connectionLock.readLock().unlock();
        }
    }

    /**
     * Takes no lock. Callers should bracket the call with beginIteration and endIteration.
     */
    public ClusterNodeConnection getConnection(int index){
        return connections.get(index);
    }

    public int getConnectionCount(){
        return connections.size();
    }

    /**
     * Every call must be paired with endIteration, because the read lock is held until then.
     */
    public void beginIteration() {
        connectionLock.readLock().lock();
    }

    public void endIteration() {
        connectionLock.readLock().unlock();
    }

    public ClusterConnection getClusterConnection() {
        return clusterConnection;
    }

    public void setClusterConnection(ClusterConnection clusterConnection) {
        this.clusterConnection = clusterConnection;
    }

    /**
     * The counter rises only when the node reports that it accepted the connection type.
     */
    public boolean accept(ClusterNodeConnection connection, ConnectionType type) {
        if (connection.accepted(type)) {
            acceptedConnectionCount.incrementAndGet();
            return true;
        }
        return false;
    }

    public long getAcceptedConnectionCount() {
        return acceptedConnectionCount.get();
    }

    public boolean isMaster() {
        return isMaster;
    }

    /**
     * After a rebuild this equals the sum of every node's virtualNodesCount.
     */
    public long getTotalVirtualNodesCount() {
        long count = 0;
        connectionLock.readLock().lock();
        try {
            for (int i = 0; i < connections.size(); i++) {
                count += connections.get(i).virtualNodes.size();
            }

            return count;
        } finally {
            connectionLock.readLock().unlock();
        }
    }

    /**
     * Throws when the list is empty.
     */
    public ClusterNodeConnection getMaster() {
        return getConnection(0);
    }

    /**
     * Compares by identity and returns -1 when the node is not in the list.
     */
    public int getNodeIndex(ClusterNodeConnection node) {
        try {
            beginIteration();
            int index = -1;
            for (int i = 0; i < connections.size(); i++) {
                if (connections.get(i) == node) {
                    index = i;
                    break;
                }
            }
            return index;

        } finally {
            endIteration();
        }
    }

    /**
     * Logs each virtual node as "nodeIndex-hexToken" in token order. getNodeIndex takes the read
     * lock again, which the reentrant lock allows.
     */
    public void logClusterInfo() {
        beginIteration();
        try {
            GFLogEntry entry = LogUtils.logInfo(log, clusterConnection)
                    .append("NewClusterInfo:");

            for (int i = 0; i < virtualNodesTokens.size(); i++) {
                entry = entry.append(" ").append(getNodeIndex(virtualNodesAddresses.get(i))).append("-").append(UUIDUtil.toHexString(virtualNodesTokens.get(i)));
            }

            entry.commit();
        } finally {
            endIteration();
        }
    }
}
