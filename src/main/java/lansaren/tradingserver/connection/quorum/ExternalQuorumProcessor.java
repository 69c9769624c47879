/*
 * Declares a quorum processor contract: registering and unregistering members either as
 * QuorumMember objects or by destination id, handling service messages from either kind of source,
 * and performing or applying internal messages. It also exposes the cluster request collection,
 * the cluster connection it is given, indexed member access with a count, and request timeout
 * checks.
 */
package lansaren.tradingserver.connection.quorum;

import lansaren.tradingserver.connection.ClusterConnection;
import lansaren.tradingserver.protocol.internal.InternalMessage;

import java.io.IOException;

public interface ExternalQuorumProcessor {
    void register(QuorumMember member);
    void register(long destinationId);
    void unregister(QuorumMember member);
    void unregister(long destinationId);
    void processServiceMessage(InternalMessage message, long destinationId) throws Exception;
    void processServiceMessage(InternalMessage message, QuorumMember originator) throws Exception;
    void perform(InternalMessage message) throws IOException, InterruptedException;
    void apply(InternalMessage message) throws IOException, InterruptedException;
    ClusterRequestCollection getRequestCollection();
    void setClusterConnection(ClusterConnection connection);
    ClusterConnection getClusterConnection();
    void beginIteration();
    void endIteration();
    QuorumMember getQuorumMember(int i);
    int getQuorumMembersCount();
    void checkRequestTimeout() throws Exception;
}
