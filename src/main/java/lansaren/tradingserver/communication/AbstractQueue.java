/*
 * Base for the internal-message queues: it keeps the prefix used for JMX names and makes each
 * subclass say whether it is lossy, which Framework uses to choose lossySend over send.
 */
package lansaren.tradingserver.communication;

import lansaren.tradingserver.protocol.ProtocolQueue;
import lansaren.tradingserver.protocol.internal.InternalMessage;

public abstract class AbstractQueue extends ProtocolQueue<InternalMessage> {
    protected String jmxPrefix;

    public AbstractQueue(int pageSize, int pageCount, String jmxPrefix) {
        super(pageSize, pageCount);
        this.jmxPrefix = jmxPrefix;
    }

    public abstract boolean isLossy();
}
