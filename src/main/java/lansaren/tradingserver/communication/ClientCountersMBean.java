/*
 * Standard MBean interface exposing the ClientCounters client-wide totals as read-only attributes.
 */
package lansaren.tradingserver.communication;

public interface ClientCountersMBean {
    public long getMessagesReceived();
    public long getMessagesSent();
    public long getMessagesDiscarded();
    public long getMessagesPending();
}
