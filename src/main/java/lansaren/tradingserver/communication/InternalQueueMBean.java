/*
 * Exposes the queue's sent, received, discarded and pending message counters over JMX.
 */
package lansaren.tradingserver.communication;

public interface InternalQueueMBean {
    long getMessagesSent();

    long getMessagesReceived();

    long getMessagesDiscarded();

    long getMessagesPending();
}
