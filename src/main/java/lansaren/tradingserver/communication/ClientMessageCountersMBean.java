/*
 * Standard MBean interface exposing one message type's sent and received totals.
 */
package lansaren.tradingserver.communication;

public interface ClientMessageCountersMBean {
    public long getMessagesReceived();
    public long getMessagesSent();
}
