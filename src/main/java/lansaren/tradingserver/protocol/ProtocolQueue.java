package lansaren.tradingserver.protocol;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A bounded queue of serialized messages over an {@link SPSCByteQueue}. Senders are serialized, so several
 * threads may send; one thread receives.
 */
public class ProtocolQueue<T extends ProtocolMessage> {
    private static final int RECORD_OVERHEAD = 8;
    private static final long STOP_CHECK_MS = 100;

    private final SPSCByteQueue queue;
    private final int maxMessageSize;
    private final Object producerLock = new Object();
    private final ProtocolWriter writer = new ProtocolWriter();
    private final ProtocolReader reader = new ProtocolReader();

    private final AtomicLong messagesSent = new AtomicLong();
    private final AtomicLong messagesReceived = new AtomicLong();
    private final AtomicLong messagesDiscarded = new AtomicLong();

    public ProtocolQueue(int pageSize, int pageCount) {
        queue = new SPSCByteQueue(pageSize, pageCount);
        maxMessageSize = pageSize - RECORD_OVERHEAD;
    }

    /**
     * Sends the message, waiting up to timeoutMs for room.
     * @return false when there was no room in time or the queue is stopped.
     */
    public boolean send(T message, long timeoutMs) throws IOException, InterruptedException {
        return put(message, timeoutMs);
    }

    // not overridable: a subclass's send counts the message once, also when lossySend sends it
    private boolean put(T message, long timeoutMs) throws IOException, InterruptedException {
        int size = message.computeEncodedSize();
        if (size > maxMessageSize) {
            throw new IllegalArgumentException("Message of " + size + " bytes does not fit in the queue.");
        }
        synchronized (producerLock) {
            if (!waitFor(true, size, timeoutMs)) {
                return false;
            }
            writer.setTarget(queue.getProducerBuffer(), queue.getProducerOffset(), size);
            message.writeTo(writer);
            queue.commit();
        }
        messagesSent.incrementAndGet();
        return true;
    }

    public boolean send(T message) throws IOException, InterruptedException {
        return send(message, Long.MAX_VALUE);
    }

    /**
     * Sends the message, or drops it when there is no room within timeoutMs.
     * @return false only when the queue is stopped.
     */
    public boolean lossySend(T message, long timeoutMs) throws IOException, InterruptedException {
        if (queue.isStopped()) {
            return false;
        }
        if (put(message, timeoutMs)) {
            return true;
        }
        if (queue.isStopped()) {
            return false;
        }
        messagesDiscarded.incrementAndGet();
        onMessageDiscarded();
        return true;
    }

    public boolean lossySend(T message) throws IOException, InterruptedException {
        return lossySend(message, 0);
    }

    /**
     * Receives the next message into the given one, waiting up to timeoutMs.
     * @return false when none came in time or the queue is stopped.
     */
    public boolean receive(T message, long timeoutMs) throws IOException, InterruptedException {
        if (!waitFor(false, 0, timeoutMs)) {
            return false;
        }
        message.clear();
        reader.setSource(queue.getConsumerBuffer(), queue.getConsumerOffset(), queue.getConsumerLength());
        try {
            message.readFrom(reader);
        } finally {
            queue.finish();
        }
        messagesReceived.incrementAndGet();
        return true;
    }

    // waits in short slices, so that a stop() ends a blocked call
    private boolean waitFor(boolean space, int size, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + Math.min(timeoutMs, Long.MAX_VALUE / 2);
        while (true) {
            long slice = Math.max(0, Math.min(deadline - System.currentTimeMillis(), STOP_CHECK_MS));
            if (space ? queue.reserve(size, slice) : queue.consume(slice)) {
                return true;
            }
            if (slice == 0 || queue.isStopped()) {
                return false;
            }
        }
    }

    protected void onMessageDiscarded() {
    }

    public void stop() {
        queue.stop();
    }

    public long getMessagesSent() {
        return messagesSent.get();
    }

    public long getMessagesReceived() {
        return messagesReceived.get();
    }

    public long getMessagesDiscarded() {
        return messagesDiscarded.get();
    }

    public long getMessagesPending() {
        return messagesSent.get() - messagesReceived.get();
    }
}
