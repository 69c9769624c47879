/*
 * Queues join, exile and quorum requests built from internal messages so that one request at a
 * time is active, reusing finished request objects from a pool per type. Each newX method takes a
 * pooled or new instance, reinitializes it with the message and cluster info, appends it to the
 * FIFO queue and the id index, then calls startProcessing. startProcessing makes the queue head
 * active if nothing is active, refreshes its quorum members, and sends it when the connection is
 * ready and the request is master. completeRequest takes the head request, returns it to its pool,
 * clears the active slot and starts the next one. The queue, index, pools and active slot are
 * changed under syncObject, while request and logging calls run outside it.
 */
package lansaren.tradingserver.connection.quorum;

import lansaren.tradingserver.connection.ClusterConnection;
import lansaren.tradingserver.connection.LogUtils;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.internal.InternalMessage;
import lansaren.tradingserver.util.UUIDUtil;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

/**
 * Queue of cluster requests processed one at a time,
 * with pooled request instances.
 *
 */
public class ClusterRequestCollection {

    final private static GFLog log = GFLogFactory.getLog(ClusterRequestCollection.class);

    private ClusterConnection clusterConnection;

    /**
     * Queue head currently being processed, or null when none is. Set in startProcessing and
     * cleared in completeRequest.
     */
    private ClusterRequest activeRequest = null;

    /**
     * Index of queued requests by request id
     *
     */
    private Map<UUID, ClusterRequest> requestIndex = new HashMap<UUID, ClusterRequest>();

    /**
     * List of all requests processed sequentially
     *
     */
    private ArrayDeque<ClusterRequest> clusterRequestsQueue = new ArrayDeque<ClusterRequest>();

    /**
     *
     * Pool to store unused cluster requests
     */
    private ArrayDeque<QuorumRequest> quorumRequestsPool = new ArrayDeque<QuorumRequest>();

    /**
     *
     * Pool to store unused cluster requests
     */
    private ArrayDeque<JoinRequest> joinRequestsPool = new ArrayDeque<JoinRequest>();

    /**
     *
     * Pool to store unused cluster requests
     */
    private ArrayDeque<ExileRequest> exileRequestsPool = new ArrayDeque<ExileRequest>();

    /**
     * Lock for the queue, the index, the three pools and the assignment of activeRequest.
     */
    private final Object syncObject;

    public ClusterRequestCollection(ClusterConnection clusterConnection) {
        this.clusterConnection = clusterConnection;
        syncObject = new Object();
    }

    /**
     * Caller must hold syncObject. The index key is read after reuseClusterRequest has
     * reinitialized the instance. If an id is already in the index, put replaces that entry, but
     * both requests stay in the queue.
     */
    private void enqueueRequest(InternalMessage requestMessage, ClusterRequest clusterRequest) throws IOException, InterruptedException {
        clusterRequest.reuseClusterRequest(requestMessage, clusterConnection.getClusterInfo());
        clusterRequestsQueue.addLast(clusterRequest);

        requestIndex.put(clusterRequest.getRequestId(), clusterRequest);
    }

    public QuorumRequest newQuorumRequest(InternalMessage requestMessage) throws IOException, InterruptedException {
        QuorumRequest quorumRequest;

        synchronized (syncObject) {
            if (!quorumRequestsPool.isEmpty()) {
                // removeLast hands out the most recently completed instance first.
                quorumRequest = quorumRequestsPool.removeLast();
            } else {
                quorumRequest = new QuorumRequest();
            }

            enqueueRequest(requestMessage, quorumRequest);
        }

        // Called outside the lock. If nothing is active, this request may become active and be
        // sent before the method returns.
        startProcessing();

        if (quorumRequest == null)
            quorumRequest = new QuorumRequest();

        return quorumRequest;
    }

    public JoinRequest newJoinRequest(InternalMessage requestMessage) throws IOException, InterruptedException {
        JoinRequest joinRequest;

        synchronized (syncObject) {
            if (!joinRequestsPool.isEmpty()) {
                joinRequest = joinRequestsPool.removeLast();
            } else {
                joinRequest = new JoinRequest();
            }

            enqueueRequest(requestMessage, joinRequest);
        }

        LogUtils.logInfo(log, clusterConnection).append("NEW JOIN REQUEST ").append(UUIDUtil.toHexString(joinRequest.getRequestId())).commit();

        startProcessing();

        return joinRequest;
    }

    public ExileRequest newExileRequest(InternalMessage requestMessage) throws IOException, InterruptedException {
        ExileRequest exileRequest = null;
        synchronized (syncObject) {
            if (!exileRequestsPool.isEmpty()) {
                exileRequest = exileRequestsPool.removeLast();
            } else {
                exileRequest = new ExileRequest();
            }

            enqueueRequest(requestMessage, exileRequest);
        }

        startProcessing();

        return exileRequest;
    }

    public ClusterRequest newRequest(InternalMessage requestMessage) throws IOException, InterruptedException {
        // Any other message type throws IllegalStateException before anything is taken from a pool
        // or enqueued.
        switch (requestMessage.getService().getMessageType()) {
            case JOIN:
                return this.newJoinRequest(requestMessage);
            case EXILE:
                return this.newExileRequest(requestMessage);
            case QUORUM_REQUEST:
                return this.newQuorumRequest(requestMessage);
            default:
                throw new IllegalStateException();
        }
    }

    public void completeRequest(ClusterRequest request) throws IOException, InterruptedException {
        synchronized (syncObject) {
            // Completion must name the queue head by reference. Otherwise it throws and nothing
            // changes.
            if (clusterRequestsQueue.peekFirst() != request)
                throw new IllegalStateException();

            clusterRequestsQueue.removeFirst();
            // A ClusterRequest of any other subclass leaves the queue and index but goes into no
            // pool.
            if (request instanceof QuorumRequest) {
                quorumRequestsPool.addLast((QuorumRequest) request);
            } else if (request instanceof JoinRequest) {
                joinRequestsPool.addLast((JoinRequest) request);
            } else if (request instanceof ExileRequest) {
                exileRequestsPool.addLast((ExileRequest) request);
            }
            requestIndex.remove(request.getRequestId());

            activeRequest = null;
        }

        // Logged after the lock is released.
        LogUtils.logInfo(log, clusterConnection).append("REQUEST COMPLETED: ").append(UUIDUtil.toHexString(request.getRequestId())).commit();

        // Activates the next queued request, if there is one.
        startProcessing();
    }

    public void startProcessing() throws IOException, InterruptedException {

        ClusterRequest tempRequest = null;
        synchronized (syncObject) {
            if (activeRequest == null && !clusterRequestsQueue.isEmpty()) {

                // peekFirst keeps the request in the queue until completeRequest removes it.
                tempRequest = activeRequest = clusterRequestsQueue.peekFirst();
            }
        }

        // If the connection is not ready or the request is not master, the request stays active
        // without being sent. Later startProcessing calls skip it because activeRequest is
        // non-null, so it waits for completeRequest.
        if (tempRequest != null) {
            tempRequest.updateQuorumMembers(clusterConnection);

            if (clusterConnection.isReady() && tempRequest.isMaster()) {
                tempRequest.request();
            }
        }
    }

    public ClusterRequest getRequest(UUID uuid) {
        synchronized (syncObject) {
            return requestIndex.get(uuid);
        }
    }

    public ClusterRequest getActiveRequest() {
        // Read without taking syncObject.
        return activeRequest;
    }
}
