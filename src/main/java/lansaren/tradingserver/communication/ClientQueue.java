/*
 * Lossy client queue that passes each successful send, lossy send and receive, and each discard,
 * into the ClientCounters of its user. Counters are shared per username through one static map, so
 * every queue of the same user updates the same counters.
 */
package lansaren.tradingserver.communication;

import lansaren.tradingserver.protocol.internal.InternalMessage;
import lansaren.tradingserver.util.ObjectToObjectHashMap;

import java.io.IOException;

public class ClientQueue extends AbstractQueue {
    /**
     * Guarded by clientCountersGuard; reusing an entry also avoids registering a second MBean
     * under the same name, which would fail.
     */
    private static final ObjectToObjectHashMap<String, ClientCounters> clientCountersMap =
            new ObjectToObjectHashMap<>();
    private static final Object clientCountersGuard = new Object();

    /**
     * Creates and registers a user's counters before any queue exists; an existing entry is kept.
     */
    public static void predefine(String jmxPrefix, String username) {
        synchronized (clientCountersGuard){
            if (clientCountersMap.get(username) == null) {
                clientCountersMap.put(username, new ClientCounters(jmxPrefix, username));
            }
        }
    }
    /**
     * Null until setClientUsername runs, so traffic before that is not counted; it is volatile so
     * the threads using the queue see a value set by another thread.
     */
    private volatile ClientCounters counters = null;

    protected ClientQueue(int pageSize, int pageCount, String jmxPrefix) {
        super(pageSize, pageCount, jmxPrefix);
    }

    public void setClientUsername(String username) {
        synchronized (clientCountersGuard) {
            counters = clientCountersMap.get(username);
            if (counters == null) {
                counters = new ClientCounters(jmxPrefix, username);
                clientCountersMap.put(username, counters);
            }
        }
    }

    @Override
    protected void onMessageDiscarded() {
        if (counters != null)
            counters.onMessageDiscarded();
    }

    @Override
    public boolean isLossy() {
        return true;
    }

    @Override
    public boolean send(InternalMessage message, long timeout) throws IOException, InterruptedException {
        if (super.send(message, timeout)) {
            if (counters != null)
                counters.onMessageSent(message);

            return true;
        }

        return false;
    }

    @Override
    public boolean receive(InternalMessage message, long timeout) throws IOException, InterruptedException {
        // Counts only when a message was actually taken; a receive that times out leaves the
        // counters unchanged.
        if (super.receive(message, timeout)) {
            if (counters != null)
                counters.onMessageReceived(message);

            return true;
        }

        return false;
    }

    @Override
    public boolean lossySend(InternalMessage message, long timeout) throws IOException, InterruptedException {
        if (super.lossySend(message, timeout)) {
            if (counters != null)
                counters.onMessageSent(message);

            return true;
        }

        return false;
    }
}
