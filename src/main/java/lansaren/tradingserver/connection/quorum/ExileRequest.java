/*
 * Removes a node from the cluster through the quorum protocol. updateQuorumMembers must run first:
 * it collects the service quorum members as voters, finds the cluster connection whose token
 * matches the exiled token in the original message, and decides whether this server initiates the
 * exile. request proceeds only if that node has already lost its connection, and cancel pardons it
 * again. The initiator removes the node in perform and sends the rebuilt cluster info to the
 * quorum processor, while the other servers remove it in apply. Completed confirmation or
 * cancellation clears the cluster-modification flag that request set.
 */
package lansaren.tradingserver.connection.quorum;

import lansaren.tradingserver.connection.ClusterConnection;
import lansaren.tradingserver.connection.ClusterInfo;
import lansaren.tradingserver.connection.ClusterNodeConnection;
import lansaren.tradingserver.connection.LogUtils;
import lansaren.tradingserver.protocol.common.QuorumStage;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.service.ServiceMessage;
import lansaren.tradingserver.util.TimeKeeper;
import lansaren.tradingserver.util.UUIDUtil;

import java.io.IOException;
import java.util.Comparator;

/*
    Exile node from cluster
*/

public class ExileRequest extends ClusterRequest {
    /**
     * Connection whose token equals the exiled token, set by updateQuorumMembers; apply, perform,
     * request and cancel all act on it.
     */
    private ClusterNodeConnection requestObjectNode = null;
    /**
     * Returned by isMaster, so "master" for this request means the exile initiator, which is a
     * different server from the cluster master when the cluster master is the node being exiled.
     */
    private boolean isExileInitiator = false;

    @Override
    public boolean isMaster() {
        return isExileInitiator;
    }

    @Override
    public void updateQuorumMembers(ClusterConnection connection) {
        try {
            this.startTimestamp = TimeKeeper.currentTimeMillis();
            this.clusterConnection = connection;
            this.quorumProcessor = clusterConnection.getQuorumProcessor();
            // beginIteration is paired with endIteration in the finally block, so the bracket
            // closes even when an exception is caught and logged.
            quorumProcessor.beginIteration();
            for(int i = 0; i < quorumProcessor.getQuorumMembersCount(); ++i) {
                QuorumMember member = quorumProcessor.getQuorumMember(i);
                if (member instanceof ServiceAsQuorumMember) {
                    votesNeeded.add(member);
                }
            }
            // Tokens are matched by value through the comparator, not by reference.
            Comparator<UUID> comparator = UUIDUtil.getComparator();
            ClusterInfo clusterInfo = clusterConnection.getClusterInfo();
            UUID exiledToken = originalMessage.getService().getSingleNode().getToken();
            for (int i = 0; i < clusterInfo.getConnectionCount(); ++i) {
                ClusterNodeConnection node = clusterInfo.getConnection(i);
                // The loop does not break, so if several connections carry the token the last one
                // is kept.
                if (comparator.compare(node.getToken(), exiledToken) == 0) {
                    requestObjectNode = node;
                }
            }
            // the master initiates, or the next node when the exiled node is the master
            isExileInitiator = clusterConnection.isMaster();
            // Example: cluster order is A, B, C and A, the master, is exiled; on B, connection 0
            // is A and connection 1 is this server, so B initiates, while on C neither condition
            // holds and C only votes.
            isExileInitiator |= (clusterInfo.getConnection(0) == requestObjectNode && clusterInfo.getConnection(1).isThisServer());
            LogUtils.logInfo(log, clusterConnection).append("Exile attempt: ").append(isExileInitiator).append(" = ")
                    .append(clusterConnection.isMaster()).append(" || ").append(clusterInfo.getConnection(0) == requestObjectNode)
                    .append(" && ").append(clusterInfo.getConnection(1).isThisServer()).commit();
            if (isExileInitiator){
                if (clusterInfo.getConnection(0) == requestObjectNode) {
                    requestObjectNode.getToken();
                }
                // The initiator waits for a vote and an apply from each remaining remote node;
                // with A, B, C exiling A on B, only C is added and applyNeeded becomes 1.
                for (int i = 0; i < clusterInfo.getConnectionCount(); ++i) {
                    ClusterNodeConnection node = clusterInfo.getConnection(i);
                    if (node != requestObjectNode && !node.isThisServer()) {
                        applyNeeded++;
                        votesNeeded.add(node);
                    }
                }
            }
        } catch (Throwable t) {
            // The exception is logged and swallowed, so votesNeeded may be left partly filled.
            log.error().append(t).commit();
        } finally {
            quorumProcessor.endIteration();
        }
    }

    @Override
    public QuorumStage apply(ServiceMessage serviceMessage) throws Exception {
        // remove the node
        boolean wasMaster = clusterConnection.isMaster();
        // Non-initiators drop the node here; the initiator already did so in perform.
        if (!isMaster()) {
            requestObjectNode.disconnect();
            clusterConnection.getClusterInfo().remove(requestObjectNode);
        }
        ClusterInfo clusterInfo = clusterConnection.getClusterInfo();
        // On takeover every remaining remote node is registered with the quorum processor.
        if (!wasMaster && clusterConnection.isMaster()) { // this node took over as master
            for (int i = 0; i < clusterInfo.getConnectionCount(); ++i) {
                ClusterNodeConnection node = clusterInfo.getConnection(i);
                if (node != requestObjectNode && !node.isThisServer()) {
                    quorumProcessor.register(node);
                }
            }
        } else if (wasMaster){
            // A server that was already master only stops tracking the exiled node.
            quorumProcessor.unregister(requestObjectNode);
        }
        return super.apply(serviceMessage);
    }

    @Override
    public QuorumStage perform(ServiceMessage serviceMessage) throws Exception {
        // Only the initiator acts: it removes the node, builds the cluster info from the reduced
        // list under syncObject, stamps the original message with PERFORM, and passes it to the
        // quorum processor outside the lock.
        if (isMaster()) {
            requestObjectNode.disconnect();
            clusterConnection.getClusterInfo().remove(requestObjectNode);
            synchronized (syncObject) {
                clusterConnection.getClusterInfo().buildClusterInfoMessage(serviceMessage.useClusterInfo());
                serviceMessage.copyTo(originalMessage.useService());
                currentStage = QuorumStage.PERFORM;
                originalMessage.getService().setStage(currentStage);
            }
            quorumProcessor.perform(originalMessage);
        }
        return currentStage;
    }

    @Override
    public QuorumStage request() throws IOException, InterruptedException {
        // A node that is still connected causes rejection rather than exile.
        if (!requestObjectNode.isConnected()) {
            clusterConnection.setClusterModificationInProgress(true);
            clusterConnection.disconnectClientConnections();
            requestObjectNode.sentenceToDeath();
            return super.request();
        }
        return reject(null, originalMessage.getService());
    }

    @Override
    public QuorumStage cancel() throws Exception {
        // Reverses the sentenceToDeath applied in request.
        requestObjectNode.grantPardon();
        return super.cancel();
    }

    @Override
    public QuorumStage confirmed(QuorumMember connection, boolean force) throws Exception {
        QuorumStage stage = super.confirmed(connection, force);
        // The flag stays set through intermediate stages and is cleared only on COMPLETED.
        if (stage == QuorumStage.COMPLETED){
            clusterConnection.setClusterModificationInProgress(false);
            clusterConnection.getClusterInfo().logClusterInfo();
        }
        return stage;
    }

    @Override
    public QuorumStage canceled(QuorumMember connection, boolean force) throws Exception {
        QuorumStage stage = super.canceled(connection, force);
        if (stage == QuorumStage.COMPLETED){
            clusterConnection.setClusterModificationInProgress(false);
            clusterConnection.getClusterInfo().logClusterInfo();
        }
        return stage;
    }
}
