/*
 * Adds a new node to the cluster through the quorum protocol, with behaviour split on whether this
 * server is ready. request builds a connection from the node in the message, connects to it and
 * marks the cluster as being modified, or rejects if the connection fails. On a ready master,
 * perform inserts the node, rebuilds the cluster info and sends it to the originator, and apply
 * adds the new node as one more voter. Ready followers insert the node in apply. A server that is
 * not yet ready delegates to the base class, adopts the master's cluster info and becomes ready
 * once confirmation completes.
 */
package lansaren.tradingserver.connection.quorum;

import lansaren.tradingserver.communication.Framework;
import lansaren.tradingserver.connection.ClusterNodeConnection;
import lansaren.tradingserver.connection.ConnectionType;
import lansaren.tradingserver.connection.LogUtils;
import lansaren.tradingserver.protocol.common.QuorumStage;
import lansaren.tradingserver.protocol.service.ServiceMessage;

import java.io.IOException;

/*
    Node joins the cluster
*/

public class JoinRequest extends ClusterRequest {
    /**
     * Created in request; apply and perform dereference it, so request must come first.
     */
    private ClusterNodeConnection requestObjectNode = null;

    @Override
    public QuorumStage apply(ServiceMessage serviceMessage) throws Exception {
        // On a server not yet ready, apply only delegates to the base class.
        if (clusterConnection.isReady()){
            requestObjectNode.accepted(ConnectionType.DATA_CONNECTION);
            requestObjectNode.accepted(ConnectionType.SERVICE_CONNECTION);
            if (isMaster()) {
                // The master must also collect a vote and an apply from the joining node itself.
                votesNeeded.add(requestObjectNode);
                applyNeeded++;
            } else {
                // Followers insert here; the master inserted the node in perform.
                clusterConnection.getClusterInfo().insert(requestObjectNode);
            }
        }
        return super.apply(serviceMessage);
    }

    @Override
    public QuorumStage request() throws IOException, InterruptedException {
        requestObjectNode = clusterConnection.getClusterInfo().createNodeByMessage(serviceMessage.getSingleNode());
        // If the connection fails, the request is rejected and neither flag nor client connections
        // are touched.
        if (requestObjectNode.connect()) {
            clusterConnection.setClusterModificationInProgress(true);
            clusterConnection.disconnectClientConnections();
            requestObjectNode.connectAttempt();
            return super.request();
        }
        return reject(null, originalMessage.getService());
    }

    @Override
    public QuorumStage confirm() throws Exception {
        return super.confirm();
    }

    @Override
    public QuorumStage cancel() throws Exception {
        return super.cancel();
    }

    @Override
    public QuorumStage succeed(ServiceMessage serviceMessage) throws Exception {
        if (!clusterConnection.isReady()){
            return super.succeed(serviceMessage);
        }
        // A ready server copies any quorum response into the original message and reports SUCCEED
        // without calling the base class.
        if (serviceMessage.hasQuorumResponse()) {
            serviceMessage.getQuorumResponse().copyTo(originalMessage.getService().useQuorumResponse());
        }
        QuorumStage stage = QuorumStage.SUCCEED;
        originalMessage.getService().setStage(stage);
        return stage;
    }

    @Override
    public QuorumStage failed(ServiceMessage serviceMessage) throws Exception {
        return super.failed(serviceMessage);
    }

    @Override
    public QuorumStage perform(ServiceMessage serviceMessage) throws Exception {
        if (!clusterConnection.isReady()){
            // The server that is not yet ready adopts the cluster info built by the master before
            // the base handling runs.
            serviceMessage.getClusterInfo().copyTo(originalMessage.getService().useClusterInfo());
            return super.perform(serviceMessage);
        }
        // On a ready server only the master may perform; any other ready server throws
        // IllegalStateException.
        if (isMaster()) {
            synchronized (syncObject) {
                clusterConnection.getClusterInfo().insert(requestObjectNode);
                clusterConnection.getClusterInfo().buildClusterInfoMessage(serviceMessage.useClusterInfo());
                serviceMessage.copyTo(originalMessage.useService());
                currentStage = QuorumStage.PERFORM;
                originalMessage.getService().setStage(currentStage);
            }
        } else {
            throw new IllegalStateException();
        }
        // A failed send is only logged, and PERFORM is still returned.
        if (!Framework.INSTANCE.sendTo(originatorId, clusterConnection.getServiceDestinationId(), originalMessage)){
            LogUtils.logError(log, clusterConnection).append("Cannot send quorum request perform: ").append(originalMessage).commit();
        }
        return currentStage;
    }

    @Override
    public QuorumStage confirmed(QuorumMember connection, boolean force) throws Exception {
        QuorumStage stage = super.confirmed(connection, force);
        // A server that is not yet ready becomes ready only when the quorum completes, and then
        // calls pulseInitialized.
        if (stage == QuorumStage.COMPLETED && !clusterConnection.isReady()) {
            clusterConnection.setReady(true);
            clusterConnection.pulseInitialized();
        }
        // Unlike in ExileRequest, the flag is cleared on every confirmation callback, whatever the
        // stage.
        clusterConnection.setClusterModificationInProgress(false);
        if (stage == QuorumStage.COMPLETED) {
            clusterConnection.getClusterInfo().logClusterInfo();
        }
        return stage;
    }

    @Override
    public QuorumStage canceled(QuorumMember connection, boolean force) throws Exception {
        QuorumStage stage = super.canceled(connection, force);
        // On a completed cancellation a server that is not yet ready stays not ready but still
        // calls pulseInitialized.
        if (stage == QuorumStage.COMPLETED && !clusterConnection.isReady()) {
            clusterConnection.setReady(false);
            clusterConnection.pulseInitialized();
        }
        clusterConnection.setClusterModificationInProgress(false);
        return stage;
    }
}
