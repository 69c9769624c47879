// Stand-in Trading Server (the product's server cannot be had here): the server program's ExternalQuorumProcessor,
// which moves the cluster's requests through their stages: the node's own join when it creates a cluster, and the
// clients' quorum requests, which the desk answers.
package standin.tradingserver;

import lansaren.tradingserver.connection.ClusterConnection;
import lansaren.tradingserver.connection.quorum.ClusterRequest;
import lansaren.tradingserver.connection.quorum.ClusterRequestCollection;
import lansaren.tradingserver.connection.quorum.ExternalQuorumProcessor;
import lansaren.tradingserver.connection.quorum.QuorumMember;
import lansaren.tradingserver.connection.quorum.QuorumRequest;
import lansaren.tradingserver.protocol.common.QuorumStage;
import lansaren.tradingserver.protocol.internal.InternalMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;

import java.io.IOException;

class QuorumProcessor implements ExternalQuorumProcessor {
    private final Desk desk;
    private final ServiceMessage scratch = new ServiceMessage();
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
        }
    }

    @Override
    public void processServiceMessage(InternalMessage message, QuorumMember originator) {
    }

    @Override
    public synchronized void perform(InternalMessage message) throws IOException, InterruptedException {
        ServiceMessage service = message.getService();
        if (service.getMessageType() == ServiceMessage.Type.JOIN && !clusterConnection.isReady() && clusterConnection.isMaster()) {
            // a new cluster of this node alone: its join completes at once, which makes the node ready
            ClusterRequest request = collection.getActiveRequest();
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

    /** runs the active quorum requests through their stages; with no other voter each completes at once */
    private void drive() throws Exception {
        ClusterRequest request;
        while ((request = collection.getActiveRequest()) instanceof QuorumRequest && request.getCurrentStage() == QuorumStage.REQUEST) {
            request.perform(scratch);
            request.apply(scratch);
            request.applied(null, scratch);
            request.confirm();
            request.confirmed(null, false);
            collection.completeRequest(request);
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
