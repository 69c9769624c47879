/*
 * Adapts a single destination id into a QuorumMember: each submitted message goes to that
 * destination through the Framework singleton's sendTo, and its boolean result is returned as the
 * member's answer.
 */
package lansaren.tradingserver.connection.quorum;

import lansaren.tradingserver.communication.Framework;
import lansaren.tradingserver.protocol.internal.InternalMessage;

import java.io.IOException;

public class ServiceAsQuorumMember implements QuorumMember {
    long destinationId;

    public ServiceAsQuorumMember(long destinationId){
        this.destinationId = destinationId;
    }

    @Override
    public boolean submitServiceMessage(InternalMessage internalMessage) throws IOException, InterruptedException {
        return Framework.INSTANCE.sendTo(destinationId, internalMessage);
    }

    @Override
    public String toString() {
        return "QueueID: " + Long.toString(destinationId);
    }
}
