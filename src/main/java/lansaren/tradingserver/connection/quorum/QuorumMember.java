/*
 * Represents a quorum participant that accepts service messages and reports delivery as a boolean.
 */
package lansaren.tradingserver.connection.quorum;

import lansaren.tradingserver.protocol.internal.InternalMessage;

import java.io.IOException;

public interface QuorumMember {
    boolean submitServiceMessage(InternalMessage message) throws IOException, InterruptedException;
}
