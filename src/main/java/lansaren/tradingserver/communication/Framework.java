/*
 * Routes internal messages between queues held in a fixed table of 4096 slots. attach returns an
 * id whose low 32 bits are the slot and whose high bits count reuses of that slot, so an id kept
 * after detach no longer matches the slot's ticket and is ignored by detach, setPair and sendTo. A
 * lossy queue can be paired with another queue, which gets a message-loss notice when a send
 * discards messages.
 */
package lansaren.tradingserver.communication;

import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.internal.InternalMessage;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class Framework {

    public static final int QUEUE_NUMBER_LIMIT = 4096;

    public static final Framework INSTANCE = new Framework();

    /**
     * ticket holds the id of the latest attachment to the slot, pair holds the id of the queue to
     * notify on loss, and outgoing holds the loss notice built by setPair and reused for every
     * notification.
     */
    private static class Entry {
        private final AtomicLong ticket;
        private final AtomicReference<AbstractQueue> queue = new AtomicReference<>(null);
        private final AtomicLong pair;
        private InternalMessage outgoing;

        public Entry(int index){
            ticket = new AtomicLong(index);
            pair = new AtomicLong(0);
        }
    }

    private final Entry[] entries;

    private Framework() {
        entries = new Entry[QUEUE_NUMBER_LIMIT];

        for (int i = 0; i < QUEUE_NUMBER_LIMIT; i++)
            entries[i] = new Entry(i);
    }

    public long attach(AbstractQueue queue) {
        synchronized (entries) {
            // Scans under the table lock for the first empty slot; for slot 3 the ticket starts at
            // 3, so the first attachment returns 0x100000003 and a later one returns 0x200000003.
            for (int i = 0; i < QUEUE_NUMBER_LIMIT; i++) {
                if (entries[i].queue.get() == null) {
                    // low 32 bits keep the slot index, high bits count the attachments of that slot
                    long sourceId = entries[i].ticket.addAndGet(0x100000000L);

                    entries[i].queue.set(queue);
                    return sourceId;
                }
            }

            // Zero means the table is full; a real id always has a nonzero high part, so it can
            // never be zero.
            return 0;
        }
    }

    public void detach(long sourceId) {
        synchronized (entries) {
            Entry entry = entries[(int) (sourceId & 0xffffffffL)];
            AbstractQueue queue = entry.queue.get();

            // Only the current id of an occupied slot stops and frees it; a stale or repeated
            // detach does nothing.
            if (entry.ticket.get() == sourceId && queue != null) {
                queue.stop();
                entry.queue.set(null);
            }
        }
    }

    private static InternalMessage createNotification() {
        InternalMessage outgoing = new InternalMessage();

        outgoing.setKind(InternalMessage.Type.SERVER_TO_CLIENT);
        outgoing.setSourceId(0);
        ServerToClientMessage stc = outgoing.useServerToClient();
        stc.setMessageType(ServerToClientMessage.Type.MESSAGE_LOSS);
        stc.setClientRequestId(0);

        return outgoing;
    }

    public void setPair(long sourceId, long pairId) {
        Entry entry = entries[(int) (sourceId & 0xffffffffL)];

        if (entry.ticket.get() == sourceId) {
            entry.outgoing = createNotification();
            entry.pair.set(pairId);
        }
    }

    private AbstractQueue getQueue(long targetId) {
        Entry entry = entries[(int) (targetId & 0xffffffffL)];
        AbstractQueue queue = entry.queue.get();

        // An id whose ticket no longer matches yields null; the default pair of zero does too,
        // because slot 0 is either empty or holds a newer ticket.
        return entry.ticket.get() == targetId ? queue : null;
    }

    public boolean sendTo(long targetId, long sourceId, InternalMessage message) throws IOException, InterruptedException {
        message.setSourceId(sourceId);
        return sendTo(targetId, message);
    }

    public boolean sendTo(long targetId, InternalMessage message) throws IOException, InterruptedException {
        Entry entry = entries[(int) (targetId & 0xffffffffL)];
        AbstractQueue queue = entry.queue.get();

        if (entry.ticket.get() == targetId && queue != null) {
            if (queue.isLossy()) {
                // Without a live pair there is nobody to notify, so the message is simply sent
                // lossily.
                AbstractQueue pair = getQueue(entry.pair.get());

                if (pair == null)
                    return queue.lossySend(message);

                // Comparing the discard count before and after the send shows whether this send
                // dropped messages.
                long discarded = queue.getMessagesDiscarded();

                if (queue.lossySend(message)) {
                    // tell the paired queue that messages were lost
                    if (queue.getMessagesDiscarded() != discarded)
                        pair.lossySend(entry.outgoing);

                    return true;
                }

                return false;
            }

            return queue.send(message);
        }

        return false;
    }

}
