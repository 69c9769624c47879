// Stand-in Trading Server (the product's server cannot be had here): the server program's ExternalQuorumProcessor,
// which moves the cluster's requests through their stages: the node's own join when it creates a cluster or joins one,
// a second node's join, the exile of a dead node, and the clients' quorum requests, which the desk answers. Two nodes
// at most: the running node performs, accepts and confirms a join on its own, and the survivor drives an exile through
// all its stages alone, as no other node is left to vote; the nodes keep no business state in common.
package standin.tradingserver;

import lansaren.tradingserver.communication.Framework;
import lansaren.tradingserver.connection.ClusterConnection;
import lansaren.tradingserver.connection.ClusterInfo;
import lansaren.tradingserver.connection.ClusterNodeConnection;
import lansaren.tradingserver.connection.ConnectionType;
import lansaren.tradingserver.connection.quorum.ClusterRequest;
import lansaren.tradingserver.connection.quorum.ClusterRequestCollection;
import lansaren.tradingserver.connection.quorum.ExileRequest;
import lansaren.tradingserver.connection.quorum.ExternalQuorumProcessor;
import lansaren.tradingserver.connection.quorum.JoinRequest;
import lansaren.tradingserver.connection.quorum.QuorumMember;
import lansaren.tradingserver.protocol.common.QuorumStage;
import lansaren.tradingserver.protocol.internal.InternalMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;
import lansaren.tradingserver.util.TimeKeeper;

import java.io.IOException;
import java.rmi.UnexpectedException;

class QuorumProcessor implements ExternalQuorumProcessor {
    /** a request still not requested this long after it started was refused */
    private static final long REFUSED_AFTER = 2000;

    private final Desk desk;
    private final ServiceMessage scratch = new ServiceMessage();
    private final InternalMessage repeat = new InternalMessage();
    private ClusterConnection clusterConnection;
    private ClusterRequestCollection collection;

    QuorumProcessor(Desk desk) {
        this.desk = desk;
    }

    @Override
    public void setClusterConnection(ClusterConnection connection) {
        clusterConnection = connection;
        collection = new ClusterRequestCollection(connection);
    }

    @Override
    public ClusterConnection getClusterConnection() {
        return clusterConnection;
    }

    @Override
    public ClusterRequestCollection getRequestCollection() {
        return collection;
    }

    @Override
    public synchronized void processServiceMessage(InternalMessage message, long destinationId) throws Exception {
        ServiceMessage service = message.getService();
        if (service.getMessageType() == ServiceMessage.Type.QUORUM_REQUEST && service.getStage() == QuorumStage.ATTEMPT) {
            collection.newQuorumRequest(message);
            drive();
        } else if (service.getMessageType() == ServiceMessage.Type.JOIN && service.getStage() == QuorumStage.ATTEMPT) {
            // a node asks to join: its request links this node to it, and perform (in drive) sends it the cluster info
            try {
                collection.newJoinRequest(message);
            } catch (UnexpectedException e) {
                // this node could not link to the joining node, which the request rejects by throwing: it ends, and
                // the joining node is asked to repeat
                collection.completeRequest(collection.getActiveRequest());
                repeat.clear();
                repeat.setKind(InternalMessage.Type.SERVICE_MESSAGE);
                repeat.useService().setMessageType(ServiceMessage.Type.PLEASE_REPEAT);
                repeat.getService().setSubmitTimestamp(TimeKeeper.currentTimeMillis());
                Framework.INSTANCE.sendTo(destinationId, clusterConnection.getServiceDestinationId(), repeat);
            }
            drive();
        }
    }

    @Override
    public void processServiceMessage(InternalMessage message, QuorumMember originator) {
    }

    @Override
    public synchronized void perform(InternalMessage message) throws IOException, InterruptedException {
        ServiceMessage service = message.getService();
        if (service.getMessageType() == ServiceMessage.Type.JOIN && !clusterConnection.isReady()) {
            // a new cluster of this node alone, or a running cluster that sent this node its info: the node's own join
            // completes at once, which makes the node ready
            ClusterRequest request = collection.getActiveRequest();
            if (!clusterConnection.isMaster()) {
                // no node accepts another node's links: this node takes its links to the others as accepted
                ClusterInfo info = clusterConnection.getClusterInfo();
                for (int i = 0; i < info.getConnectionCount(); i++) {
                    accept(info.getConnection(i));
                }
            }
            try {
                request.confirmed(null, true);
            } catch (IOException | InterruptedException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
            collection.completeRequest(request);
        } else if (service.getMessageType() == ServiceMessage.Type.QUORUM_REQUEST) {
            desk.onQuorumRequest(service.getQuorumRequest(), service.useQuorumResponse());
        }
    }

    @Override
    public void apply(InternalMessage message) {
    }

    @Override
    public synchronized void checkRequestTimeout() throws Exception {
        drive();
    }

    /**
     * runs the active requests this node leads through their stages; with no other voter each completes at once. A
     * join or an exile that starts while another request is active, or that starts on a link's thread, is requested
     * when it becomes active and driven here then (from checkRequestTimeout at the latest).
     */
    private void drive() throws Exception {
        ClusterRequest request;
        while ((request = collection.getActiveRequest()) != null) {
            // perform and apply build what they send from their argument: a copy, never the request's own message
            scratch.clear();
            request.getOriginalMessage().getService().copyTo(scratch);
            if (request.getCurrentStage() == QuorumStage.REQUEST && request.isMaster()) {
                request.perform(scratch);
                if (request instanceof JoinRequest) {
                    // perform inserted the joining node last and sent it the cluster info; its links are accepted
                    ClusterInfo info = clusterConnection.getClusterInfo();
                    accept(info.getConnection(info.getConnectionCount() - 1));
                    request.confirmed(null, true);
                } else {
                    request.apply(scratch);
                    request.applied(null, scratch);
                    request.confirm();
                    request.confirmed(null, false);
                }
            } else if (request.getCurrentStage() == QuorumStage.ATTEMPT && request.getStartTimestamp() != 0
                    && TimeKeeper.currentTimeMillis() - request.getStartTimestamp() > REFUSED_AFTER && clusterConnection.isReady() && request.isMaster()) {
                // its request() refused it by throwing (a node to join that can't be linked to, a node to exile that
                // still looks linked); a refused exile is cancelled, which pardons its node
                if (request instanceof ExileRequest) {
                    request.failed(scratch);
                    request.cancel();
                    request.canceled(null, true);
                }
            } else {
                return;
            }
            collection.completeRequest(request);
        }
    }

    private static void accept(ClusterNodeConnection node) {
        if (!node.isThisServer()) {
            node.accepted(ConnectionType.DATA_CONNECTION);
            node.accepted(ConnectionType.SERVICE_CONNECTION);
        }
    }

    @Override
    public void register(QuorumMember member) {
    }

    @Override
    public void register(long destinationId) {
    }

    @Override
    public void unregister(QuorumMember member) {
    }

    @Override
    public void unregister(long destinationId) {
    }

    @Override
    public void beginIteration() {
    }

    @Override
    public void endIteration() {
    }

    @Override
    public QuorumMember getQuorumMember(int i) {
        throw new IndexOutOfBoundsException(i);
    }

    @Override
    public int getQuorumMembersCount() {
        return 0;
    }
}
