/*
 * Extends ClusterRequest so that, on the master, a request whose confirmation or cancellation
 * reaches COMPLETED sends its original message back to the originator.
 */
package lansaren.tradingserver.connection.quorum;

import lansaren.tradingserver.communication.Framework;
import lansaren.tradingserver.protocol.common.QuorumStage;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

public class QuorumRequest extends ClusterRequest {
    private static final GFLog log = GFLogFactory.getLog(QuorumRequest.class);

    @Override
    public QuorumStage confirmed(QuorumMember quorumMember, boolean force) throws Exception{
        // The base class records this member's response and yields the stage, which is returned
        // unchanged whatever happens below.
        QuorumStage stage =  super.confirmed(quorumMember, force);
        if (isMaster() && stage == QuorumStage.COMPLETED) {
            // A false result from sendTo is only logged, so the caller still sees COMPLETED.
            if (!Framework.INSTANCE.sendTo(originatorId, clusterConnection.getServiceDestinationId(), originalMessage)) {
                log.error().append("Cannot send quorum request confirmation: ").append(originalMessage).commit();
            }
        }
        return stage;
    }

    @Override
    public QuorumStage canceled(QuorumMember quorumMember, boolean force) throws Exception {
        // Mirrors confirmed: the same original message goes back on completion, whichever outcome
        // occurred.
        QuorumStage stage = super.canceled(quorumMember, force);
        if (isMaster() && stage == QuorumStage.COMPLETED) {
            if (!Framework.INSTANCE.sendTo(originatorId, clusterConnection.getServiceDestinationId(), originalMessage)) {
                log.error().append("Cannot send quorum request cancellation: ").append(originalMessage).commit();
            }
        }
        return stage;
    }
}
