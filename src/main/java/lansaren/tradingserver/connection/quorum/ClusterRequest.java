/*
 * Tracks one replicated request through the quorum stages and stamps each new stage onto a private
 * copy of the request message, which is what gets broadcast and replied with. Call
 * reuseClusterRequest first to load a message and clear all vote lists, then updateQuorumMembers
 * to snapshot the members. The stage methods then move currentStage along from request through
 * accept or reject, perform, apply and applied, and confirm or cancel, to confirmed or canceled.
 * On the master, incoming votes are gathered in lists and counted against votesNeeded. On any
 * other node, a reply goes to the originator through the Framework sendTo call once the local
 * condition holds. syncObject guards stage changes and vote lists, while broadcasts and sends
 * mostly run outside it.
 */
package lansaren.tradingserver.connection.quorum;

import lansaren.tradingserver.communication.Framework;
import lansaren.tradingserver.connection.ClusterConnection;
import lansaren.tradingserver.connection.ClusterInfo;
import lansaren.tradingserver.connection.ClusterNodeConnection;
import lansaren.tradingserver.protocol.common.QuorumStage;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.internal.InternalMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;
import lansaren.tradingserver.util.TimeKeeper;

import java.io.IOException;
import java.rmi.UnexpectedException;
import java.util.ArrayList;
import java.util.List;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

/**
 * Manages cluster request.
 *
 */
public abstract class ClusterRequest {

    /**
     * One logger shared by all request instances, since the field is static.
     */
    protected static final GFLog log = GFLogFactory.getLog(ClusterRequest.class);

    /**
     * Created once in the constructor; reuseClusterRequest copies the incoming request id into
     * this same object rather than replacing it.
     */
    protected UUID requestId;

    /**
     * Taken from the incoming service message's submit timestamp in reuseClusterRequest.
     */
    protected long submissionTimestamp;

    /**
     * Reset to 0 by reuseClusterRequest and set again when updateQuorumMembers snapshots the
     * members.
     */
    protected long startTimestamp;

    /**
     * Local time at which reuseClusterRequest accepted the incoming message.
     */
    protected long receiptTimestamp;

    /**
     * Source id of the incoming request; non-master replies from accept, reject, applied,
     * confirmed and canceled are sent to this id.
     */
    protected long originatorId;

    protected QuorumStage currentStage;

    /**
     * Local copy of the request whose source id is replaced in reuseClusterRequest; every
     * broadcast and reply sends this object.
     */
    protected InternalMessage originalMessage;

    /**
     * Obtained from originalMessage.useService() in the constructor; broadcast and several replies
     * set the stage through it.
     */
    protected ServiceMessage serviceMessage;

    /**
     * Snapshot of members taken by updateQuorumMembers; every incoming vote must come from a
     * member in this list, and its size is the target for acceptance and completion counts.
     */
    protected List<QuorumMember> votesNeeded;

    /**
     * Members that voted in the request phase; rejections are added here as well, so each member
     * may vote only once.
     */
    protected List<QuorumMember> acceptanceReceived;

    /**
     * Members that answered confirm or cancel; confirmed and canceled share this list.
     */
    protected List<QuorumMember> completionReceived;

    protected List<QuorumMember> applyReceived;

    /**
     * Both of these stay null until updateQuorumMembers runs, so isMaster, perform, apply and the
     * non-master replies depend on that call having happened.
     */
    protected ExternalQuorumProcessor quorumProcessor = null;

    protected ClusterConnection clusterConnection = null;

    /**
     * Lock for currentStage and the vote lists; completionStarted and the broadcasts are handled
     * outside it.
     */
    protected final Object syncObject;

    protected boolean completionStarted = false;

    /**
     * Target for applyReceived; reuseClusterRequest sets it to 1 and updateQuorumMembers adds one
     * per ClusterNodeConnection member.
     */
    protected int applyNeeded = 0;

    /**
     * Allocates the lists, the message and the id once, so later reuse only clears or overwrites
     * these instances.
     */
    public ClusterRequest() {
        syncObject = new Object();

        votesNeeded = new ArrayList<QuorumMember>();
        acceptanceReceived = new ArrayList<QuorumMember>();
        completionReceived = new ArrayList<QuorumMember>();
        originalMessage = new InternalMessage();
        serviceMessage = originalMessage.useService();
        applyReceived = new ArrayList<QuorumMember>();
        requestId = new UUID();
    }

    public UUID getRequestId() {
        return requestId;
    }

    public QuorumStage getCurrentStage() {
        return currentStage;
    }

    /**
     * Appends members to votesNeeded without clearing it, so it relies on reuseClusterRequest
     * having cleared the list first. Any Throwable is logged and swallowed, and endIteration in
     * the finally block always pairs with beginIteration.
     */
    public void updateQuorumMembers(ClusterConnection connection) {
        try {
            this.startTimestamp = TimeKeeper.currentTimeMillis();

            clusterConnection = connection;
            quorumProcessor = clusterConnection.getQuorumProcessor();

            quorumProcessor.beginIteration();
            // still need to fully copy to update votesNeeded
            for (int i = 0; i < quorumProcessor.getQuorumMembersCount(); i++) {
                QuorumMember member = quorumProcessor.getQuorumMember(i);
                votesNeeded.add(member);
                // Example: after reuse sets applyNeeded to 1, three members of which two are
                // ClusterNodeConnection give applyNeeded = 3.
                if (member instanceof ClusterNodeConnection)
                    applyNeeded++;
            }
        } catch (Throwable t) {
            log.error().append(t).commit();
        } finally {
            quorumProcessor.endIteration();
        }
    }

    /**
     * Resets this object for a new request: it sets the stage to ATTEMPT, copies the message and
     * the request id into the existing objects, and empties every vote list.
     */
    public void reuseClusterRequest(InternalMessage request, ClusterInfo clusterInfo) {
        this.submissionTimestamp = request.getService().getSubmitTimestamp();
        this.startTimestamp = 0L;
        this.receiptTimestamp = TimeKeeper.currentTimeMillis();
        this.currentStage = QuorumStage.ATTEMPT;

        request.copyTo(originalMessage);
        // Use service destination id in order for handlers to differentiate origin of message
        originalMessage.setSourceId(clusterInfo.getClusterConnection().getServiceDestinationId());

        // The id is copied into the existing requestId, so callers that hold a reference to it see
        // the new value.
        request.getService().getRequestId().copyTo(this.requestId);
        this.originatorId = request.getSourceId();
        this.acceptanceReceived.clear();
        votesNeeded.clear();
        applyReceived.clear();
        completionReceived.clear();
        // Baseline of one apply confirmation, to which updateQuorumMembers adds the
        // ClusterNodeConnection members.
        applyNeeded = 1;
        completionStarted = false;
    }

    /**
     * Sets the stage on the service part, then submits originalMessage to each snapshotted member
     * in list order. An exception from one member ends the loop, and the members after it receive
     * nothing.
     */
    protected void broadcast(QuorumStage quorumStage) throws IOException, InterruptedException {
        // broadcast service message to all nodes in cluster
        serviceMessage.setStage(quorumStage);
        for (int i = 0; i < votesNeeded.size(); i++)
            votesNeeded.get(i).submitServiceMessage(originalMessage);
    }

    /**
     * Called with syncObject held. CANCEL overrides any vote count; otherwise ACCEPTED is reached
     * only when the received count equals the needed count. Example: with 3 needed, the third
     * accept moves the stage to ACCEPTED.
     */
    protected QuorumStage checkAcceptanceConditions() {
        if (currentStage == QuorumStage.CANCEL) {
            return currentStage;
        }

        if (acceptanceReceived.size() == votesNeeded.size()) {
            currentStage = QuorumStage.ACCEPTED;
            originalMessage.getService().setStage(currentStage);
            return currentStage;
        }
        // no changes in conditions
        return currentStage;
    }

    /**
     * force skips the count, so a caller can finish completion without every member answering.
     */
    protected QuorumStage checkCompletionConditions(boolean force) {
        if (force || (completionReceived.size() == votesNeeded.size())) {
            currentStage = QuorumStage.COMPLETED;
            originalMessage.getService().setStage(currentStage);
        }
        return currentStage;
    }

    /**
     * Exact equality with applyNeeded. Example: applyNeeded 3 needs three distinct entries in
     * applyReceived, one of which may be null.
     */
    protected QuorumStage checkAppliedConditions() {
        if (applyReceived.size() == applyNeeded) {
            currentStage = QuorumStage.APPLIED;
            originalMessage.getService().setStage(currentStage);
            return currentStage;
        }
        // no changes in conditions
        return currentStage;
    }

    /**
     * Only the stage change is locked. The broadcast runs without the lock, and the returned stage
     * is read afterwards, so a vote that arrives meanwhile can already have changed it.
     */
    public QuorumStage request() throws IOException, InterruptedException {
        synchronized (syncObject) {
            currentStage = QuorumStage.REQUEST;
            originalMessage.getService().setStage(currentStage);
        }

        if (isMaster()) {
            this.broadcast(QuorumStage.REQUEST);
        } else {
            // NOTE: Remote service connection already has different destination id.
            this.broadcast(QuorumStage.REQUEST);

        }

        return currentStage;
    }

    /**
     * On the master, each vote is checked and recorded under the lock. On another node, a null
     * connection re-checks the conditions without recording a vote, and reaching ACCEPTED sends
     * the message back to the originator.
     */
    public QuorumStage accept(QuorumMember connection) throws IOException, InterruptedException {
        if (isMaster()) {
            synchronized (syncObject) {
                if (votesNeeded.contains(connection) == false) {
                    throw new UnexpectedException("Unexpected connection accepts request. " + connection);
                }

                // A member that already voted, whether it accepted or rejected, cannot vote again.
                if (acceptanceReceived.contains(connection) == true) {
                    throw new UnexpectedException("Double vote from single node. " + connection);
                }

                acceptanceReceived.add(connection);
                return checkAcceptanceConditions();
            }
        }

        // Otherwise - a confirmation from remote node
        QuorumStage stage;
        synchronized (syncObject) {
            if (connection != null) {
                if (votesNeeded.contains(connection) == false) {
                    throw new UnexpectedException("Unexpected confirmation accepts request. " + connection);
                }

                if (acceptanceReceived.contains(connection) == true) {
                    throw new UnexpectedException("Double confirmation from single node. " + connection);
                }

                acceptanceReceived.add(connection);
            }

            stage = checkAcceptanceConditions();
        }

        // The send happens outside the lock, and a failed send is only logged; the returned stage
        // stays ACCEPTED.
        if (stage == QuorumStage.ACCEPTED) {
            serviceMessage.setStage(QuorumStage.ACCEPTED);
            if (!Framework.INSTANCE.sendTo(originatorId, clusterConnection.getServiceDestinationId(), originalMessage)) {
                log.error().append("Cannot send quorum request accept: ").append(originalMessage).commit();
            }
        }

        return stage;
    }

    /**
     * The parameter serviceMessage shadows the field of the same name throughout this method.
     */
    public QuorumStage reject(QuorumMember connection, ServiceMessage serviceMessage) throws IOException, InterruptedException {

        if (isMaster()) {
            synchronized (syncObject) {
                if (votesNeeded.contains(connection) == false) {
                    throw new UnexpectedException("Unexpected connection rejects request. " + connection);
                }

                if (acceptanceReceived.contains(connection) == true) {
                    throw new UnexpectedException("Double vote from single node. " + connection);
                }

                // The quorum response and the REJECTED stage are recorded only if the request has
                // not already reached an end stage. A later rejection therefore keeps the first
                // response.
                if (currentStage != QuorumStage.REJECTED &&
                        currentStage != QuorumStage.FAILED &&
                        currentStage != QuorumStage.CANCEL &&
                        currentStage != QuorumStage.CANCELED &&
                        currentStage != QuorumStage.COMPLETED) {
                    if (serviceMessage.hasQuorumResponse()) {
                        serviceMessage.getQuorumResponse().copyTo(originalMessage.getService().useQuorumResponse());
                    }
                    // mark request as rejected
                    currentStage = QuorumStage.REJECTED;
                    originalMessage.getService().setStage(currentStage);
                }

                // A rejection counts as this member's vote, so a later accept or reject from it
                // throws.
                acceptanceReceived.add(connection);

                return currentStage;
            }
        } else {
            // The stage is captured before the change so that the rejection reply is sent at most
            // once, and only if the request was still in REQUEST.
            QuorumStage previousStage;
            synchronized (syncObject) {
                previousStage = currentStage;
                if (currentStage != QuorumStage.REJECTED &&
                        currentStage != QuorumStage.FAILED &&
                        currentStage != QuorumStage.CANCEL &&
                        currentStage != QuorumStage.CANCELED &&
                        currentStage != QuorumStage.COMPLETED) {
                    currentStage = QuorumStage.REJECTED;
                    originalMessage.getService().setStage(currentStage);
                }
            }

            if (previousStage == QuorumStage.REQUEST) {
                serviceMessage.setStage(QuorumStage.REJECTED);
                if (!Framework.INSTANCE.sendTo(originatorId, clusterConnection.getServiceDestinationId(), originalMessage)) {
                    log.error().append("Cannot send quorum request rejection: ").append(originalMessage).commit();
                }
            }
            return currentStage;
        }
    }

    /**
     * Marks the stage PERFORM and passes originalMessage to the quorum processor; the parameter is
     * not read.
     */
    public QuorumStage perform(ServiceMessage serviceMessage) throws Exception {

        synchronized (syncObject) {
            currentStage = QuorumStage.PERFORM;
            originalMessage.getService().setStage(currentStage);
        }

        quorumProcessor.perform(originalMessage);

        return currentStage;
    }

    public QuorumStage apply(ServiceMessage serviceMessage) throws Exception {

        synchronized (syncObject) {
            currentStage = QuorumStage.APPLY;
            originalMessage.getService().setStage(currentStage);
        }

        // On the master, only ClusterNodeConnection members are sent the message, which matches
        // the members counted in applyNeeded.
        if (isMaster()) {
            for (int i = 0; i < votesNeeded.size(); i++)
                if (votesNeeded.get(i) instanceof ClusterNodeConnection)
                    votesNeeded.get(i).submitServiceMessage(originalMessage);
        } else {
            // On another node, the master's quorum response is copied into the local message
            // before the processor applies it.
            if (serviceMessage.hasQuorumResponse())
                serviceMessage.getQuorumResponse().copyTo(originalMessage.getService().useQuorumResponse());
        }

        quorumProcessor.apply(originalMessage);

        return currentStage;
    }

    /**
     * On the master, a null connection passes the membership check, so it can be counted once, and
     * a second null throws as a duplicate. On other nodes, it marks the request APPLIED and
     * reports to the originator.
     */
    public QuorumStage applied(QuorumMember connection, ServiceMessage serviceMessage) throws Exception {
        if (isMaster()) {
            synchronized (syncObject) {
                if (votesNeeded.contains(connection) == false && connection != null) {
                    throw new UnexpectedException("Unexpected confirmation accepts request. " + connection);
                }

                if (applyReceived.contains(connection) == true) {
                    throw new UnexpectedException("Double confirmation from single node. " + connection);
                }

                applyReceived.add(connection);

                return checkAppliedConditions();
            }
        }

        // Otherwise - a confirmation from remote node
        synchronized (syncObject) {
            currentStage = QuorumStage.APPLIED;
            originalMessage.getService().setStage(currentStage);
        }

        serviceMessage.setStage(QuorumStage.APPLIED);

        if (!Framework.INSTANCE.sendTo(originatorId, clusterConnection.getServiceDestinationId(), originalMessage)) {
            log.error().append("Cannot send quorum request acceptance: ").append(originalMessage).commit();
        }

        return currentStage;
    }

    /**
     * Master and non-master take the same steps here: mark CONFIRM, flag completion as started,
     * and broadcast to every member.
     */
    public QuorumStage confirm() throws Exception {
        if (isMaster()) {
            synchronized (syncObject) {
                currentStage = QuorumStage.CONFIRM;
                originalMessage.getService().setStage(currentStage);
            }

            // Set outside syncObject, after the stage change.
            completionStarted = true;

            this.broadcast(QuorumStage.CONFIRM);

            return currentStage;
        }

        synchronized (syncObject) {
            currentStage = QuorumStage.CONFIRM;
            originalMessage.getService().setStage(currentStage);
        }

        completionStarted = true;

        this.broadcast(QuorumStage.CONFIRM);

        return currentStage;
    }

    /**
     * On the master, CANCEL is broadcast only when the request had FAILED; in any other stage the
     * stage is left as it is, but completionStarted still becomes true.
     */
    public QuorumStage cancel() throws Exception {
        if (isMaster()) {
            QuorumStage previousStage;
            synchronized (syncObject) {
                previousStage = currentStage;
                if (previousStage == QuorumStage.FAILED) {
                    // broadcast fail confirmation. Nodes should perform rollback
                    currentStage = QuorumStage.CANCEL;
                    originalMessage.getService().setStage(currentStage);
                }
            }

            completionStarted = true;

            if (previousStage == QuorumStage.FAILED) {
                log.info().append("Broadcast cancellation! ").commit();
                this.broadcast(QuorumStage.CANCEL);
            }

            return currentStage;
        }

        // On another node, cancellation is unconditional and broadcast to all snapshotted members.
        synchronized (syncObject) {
            currentStage = QuorumStage.CANCEL;
            originalMessage.getService().setStage(currentStage);
        }

        completionStarted = true;

        this.broadcast(QuorumStage.CANCEL);

        return currentStage;
    }

    /**
     * Copies any quorum response and marks the request SUCCEED. A non-master also sends the
     * service part to the cluster master, while still holding the lock; an IOException there is
     * logged and not rethrown.
     */
    public QuorumStage succeed(ServiceMessage serviceMessage) throws Exception {
        synchronized (syncObject) {
            if (serviceMessage.hasQuorumResponse()) {
                serviceMessage.getQuorumResponse().copyTo(originalMessage.getService().useQuorumResponse());
            }

            currentStage = QuorumStage.SUCCEED;
            originalMessage.getService().setStage(currentStage);

            if (!this.isMaster()) {
                try {
                    // send succeed to master with internal service message
                    ClusterNodeConnection masterNode = clusterConnection.getClusterInfo().getMaster();
                    masterNode.submitServiceMessageSafe(originalMessage.getService());
                } catch (IOException exception) {
                    log.error().append("Cannot send quorum request success: ").append(originalMessage).commit();
                }
            }
        }

        return currentStage;
    }

    /**
     * Moves the request to FAILED unless it is already FAILED, CANCEL, CANCELED or COMPLETED;
     * REJECTED is not in that list, so a rejected request can still become FAILED.
     */
    public QuorumStage failed(ServiceMessage serviceMessage) throws Exception {
        synchronized (syncObject) {
            if (currentStage != QuorumStage.FAILED &&
                    currentStage != QuorumStage.CANCEL &&
                    currentStage != QuorumStage.CANCELED &&
                    currentStage != QuorumStage.COMPLETED) {

                log.info().append("Failing request. Previous stage ").append(currentStage).commit();

                if (serviceMessage.hasQuorumResponse()) {
                    serviceMessage.getQuorumResponse().copyTo(originalMessage.getService().useQuorumResponse());
                }

                // mark request as failed
                currentStage = QuorumStage.FAILED;
                originalMessage.getService().setStage(currentStage);
            }
        }

        return currentStage;
    }

    /**
     * Confirmations fill completionReceived until its size equals votesNeeded, or until force is
     * set. A null connection only re-evaluates the conditions.
     */
    public QuorumStage confirmed(QuorumMember connection, boolean force) throws Exception {
        if (isMaster()) {
            synchronized (syncObject) {
                if (connection != null) {
                    if (votesNeeded.contains(connection) == false) {
                        throw new UnexpectedException("Unexpected confirmation accepts request. " + connection);
                    }

                    if (completionReceived.contains(connection) == true) {
                        throw new UnexpectedException("Double confirmation from single node. " + connection);
                    }

                    completionReceived.add(connection);
                }

                return checkCompletionConditions(force);
            }
        }

        QuorumStage stage;
        synchronized (syncObject) {
            if (connection != null) {
                if (votesNeeded.contains(connection) == false) {
                    throw new UnexpectedException("Unexpected confirmation accepts request. " + connection);
                }

                if (completionReceived.contains(connection) == true) {
                    throw new UnexpectedException("Double confirmation from single node. " + connection);
                }

                completionReceived.add(connection);
            }

            stage = checkCompletionConditions(force);
        }

        if (stage == QuorumStage.COMPLETED) {
            // The stage is COMPLETED locally, but the reply sent to the originator carries
            // CONFIRMED.
            serviceMessage.setStage(QuorumStage.CONFIRMED);
            if (!Framework.INSTANCE.sendTo(originatorId, clusterConnection.getServiceDestinationId(), originalMessage)) {
                log.error().append("Cannot send quorum request confirmation: ").append(originalMessage).commit();
            }
        }

        return stage;
    }

    /**
     * Shares completionReceived with confirmed, so a member that has already confirmed cannot also
     * cancel.
     */
    public QuorumStage canceled(QuorumMember connection, boolean force) throws Exception {
        if (isMaster()) {
            synchronized (syncObject) {
                if (connection != null) {
                    if (votesNeeded.contains(connection) == false) {
                        throw new UnexpectedException("Unexpected connection cancellation request." + connection);
                    }

                    if (completionReceived.contains(connection) == true) {
                        throw new UnexpectedException("Double cancellation from single node. " + connection);
                    }

                    completionReceived.add(connection);
                }

                return checkCompletionConditions(force);
            }
        }

        QuorumStage stage;
        synchronized (syncObject) {
            if (connection != null) {
                if (votesNeeded.contains(connection) == false) {
                    throw new UnexpectedException("Unexpected confirmation accepts request. " + connection);
                }

                if (completionReceived.contains(connection) == true) {
                    throw new UnexpectedException("Double confirmation from single node. " + connection);
                }

                completionReceived.add(connection);
            }

            stage = checkCompletionConditions(force);
        }

        if (stage == QuorumStage.COMPLETED) {
            // The reply sent to the originator carries CANCELED, while the local stage is
            // COMPLETED.
            serviceMessage.setStage(QuorumStage.CANCELED);
            if (!Framework.INSTANCE.sendTo(originatorId, clusterConnection.getServiceDestinationId(), originalMessage)) {
                log.error().append("Cannot send quorum request confirmation: ").append(originalMessage).commit();
            }
        }

        // Returns the field read after the send, not the stage captured under the lock.
        return currentStage;

    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    /**
     * Gets original message received from remote connection or internal service.
     */
    public InternalMessage getOriginalMessage() {
        return originalMessage;
    }

    /**
     * These getters return the live lists themselves, so callers see later changes and any edit
     * they make affects the vote counting.
     */
    public List<QuorumMember> getVotesNeeded() {
        return votesNeeded;
    }

    public List<QuorumMember> getAcceptanceReceived() {
        return acceptanceReceived;
    }

    public List<QuorumMember> getCompletionReceived() {
        return completionReceived;
    }

    /**
     * Set by confirm and cancel; it is not reset until the next reuseClusterRequest.
     */
    public boolean isCompletionStarted() {
        return completionStarted;
    }

    /**
     * Gets destination id of message originator.
     */
    public long getOriginatorId() {
        return originatorId;
    }

    /**
     * Sets originator id.
     */
    public void setOriginatorId(final long originatorId) {
        // Overrides the source id taken by reuseClusterRequest and changes where non-master
        // replies are sent.
        this.originatorId = originatorId;
    }

    public boolean isMaster() {
        // Delegates to the connection stored by updateQuorumMembers; before that call
        // clusterConnection is null and this throws a NullPointerException.
        return clusterConnection.isMaster();
    }
}
