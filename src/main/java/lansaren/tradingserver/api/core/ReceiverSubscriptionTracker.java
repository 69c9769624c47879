/*
 * Fans cluster connection events out to a set of receivers, keeping at most one receiver per
 * class. Each node connection's context is a map from receiver to that receiver's own per-node
 * context, created when the node is added and passed back to the receiver on later responses and
 * on removal. A receiver registered after nodes already exist is given onClusterNodeAdd for each
 * existing node, so its per-node contexts get filled in late. Message-loss and connection-lost
 * events skip the receivers and fire the two notification objects instead. A read-write lock lets
 * event delivery iterate the receiver map while registration inserts into it.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.connection.ClusterConnection;
import lansaren.tradingserver.connection.ClusterConnectionListener;
import lansaren.tradingserver.connection.ClusterInfo;
import lansaren.tradingserver.connection.ClusterNodeConnection;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;
import lansaren.tradingserver.util.ConcurrentNotification0;
import lansaren.tradingserver.util.ObjectToObjectHashMap;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

class ReceiverSubscriptionTracker implements ClusterConnectionListener {
    private static final GFLog LOG = GFLogFactory.getLog(ReceiverSubscriptionTracker.class);

    /**
     * The write lock is taken only in getListener to look up and insert; every event path iterates
     * the map under the read lock.
     */
    private ReentrantReadWriteLock guard = new ReentrantReadWriteLock();
    /**
     * Keyed by the class requested in getListener, so a second request for the same class returns
     * the receiver that is already registered.
     */
    private ObjectToObjectHashMap<Class, ClusterConnectionReceiver> listeners = new ObjectToObjectHashMap<>();

    final ConcurrentNotification0<Object> onConnectionLost = new ConcurrentNotification0<>();
    final ConcurrentNotification0<Object> onMessageLoss = new ConcurrentNotification0<>();

    /**
     * Returns null when the node's context is not a map, for example when onClusterNodeAdd never
     * ran for it; callers treat that as a node to skip.
     */
    private ObjectToObjectHashMap<ClusterConnectionReceiver, Object> getContext(ClusterNodeConnection node) {
        Object context = node.getContext();

        if (!(context instanceof ObjectToObjectHashMap))
            return null;

        return (ObjectToObjectHashMap<ClusterConnectionReceiver, Object>) node.getContext();
    }

    ClusterConnectionReceiver getListener(ClusterConnection connection, Class clazz, ClusterConnectionReceiverCreator creator) {
        ClusterConnectionReceiver receiver;

        // Lookup, creation and insert all run under one write lock, so two threads asking for the
        // same class end up with one receiver; the creator therefore runs while the lock is held.
        guard.writeLock().lock();
        try {
            receiver = listeners.get(clazz);

            if (receiver != null)
                return receiver;

            receiver = creator.create(connection);

            // A creator that returns the wrong type, or null, throws here before the put, so
            // nothing is registered and the finally block still releases the lock.
            if (!clazz.isInstance(receiver))
                throw new IllegalArgumentException("Listener creator returned an instance of different class.");

            listeners.put(clazz, receiver);
        } finally {
            guard.writeLock().unlock();
        }


        // With no connection or no cluster info there are no nodes to replay, so the new receiver
        // is returned with no per-node contexts.
        if (connection == null || connection.getClusterInfo() == null)
            return receiver;

        ClusterInfo clusterInfo = connection.getClusterInfo();

        guard.readLock().lock();
        try {

            // beginIteration and endIteration bracket the indexed loop, and endIteration sits in
            // finally so the pair stays matched even if the loop throws.
            clusterInfo.beginIteration();

            try {
                for (int i = 0; i < clusterInfo.getConnectionCount(); i++) {
                    ClusterNodeConnection node = clusterInfo.getConnection(i);

                    ObjectToObjectHashMap<ClusterConnectionReceiver, Object> ourContext = getContext(node);

                    // Nodes that do not carry this tracker's map are skipped and get no replayed
                    // add.
                    if (ourContext == null)
                        continue;

                    try {
                        // A null context is not stored, so later lookups for this receiver on this
                        // node return null.
                        Object theirContext = receiver.onClusterNodeAdd(node);
                        if (theirContext != null)
                            ourContext.put(receiver, theirContext);
                    } catch (Throwable t) {
                        LOG.warn().append("Failed to notify the subscribers on onClusterNodeAdd event: ").append(t).commit();
                    }
                }
            } finally {
                clusterInfo.endIteration();
            }

        } finally {
            guard.readLock().unlock();
        }

        return receiver;
    }

    @Override
    public void onClusterClientAdd(long clientSourceId) {

    }

    @Override
    public void onClusterClientRemove(long clientSourceId) {
    }

    @Override
    public void onClusterNodeAdd(ClusterNodeConnection node) {
        // The map is attached to the node before any receiver runs, so getContext finds it on
        // later events even if a receiver throws here.
        ObjectToObjectHashMap<ClusterConnectionReceiver, Object> ourContext = new ObjectToObjectHashMap<>();
        node.setContext(ourContext);

        guard.readLock().lock();
        try {
            // getFirst returns -1 on an empty map and getNext returns -1 after the last entry, so
            // -1 ends the walk.
            for (long it = listeners.getFirst(); it != -1L; it = listeners.getNext(it)) {

                ClusterConnectionReceiver receiver = listeners.getValueAt(it);

                // Each receiver is guarded on its own, so one that throws is logged and the
                // remaining receivers are still notified.
                try {
                    Object theirContext = receiver.onClusterNodeAdd(node);
                    if (theirContext != null)
                        ourContext.put(receiver, theirContext);
                } catch (Throwable t) {
                    LOG.warn().append("Failed to notify the subscribers on onClusterNodeAdd event: ").append(t).commit();
                }

            }
        } finally {
            guard.readLock().unlock();
        }
    }

    @Override
    public void onClusterNodeRemove(ClusterNodeConnection node) {
        ObjectToObjectHashMap<ClusterConnectionReceiver, Object> ourContext = getContext(node);

        // A node without this tracker's map was never set up through onClusterNodeAdd, so no
        // receiver is told about its removal.
        if (ourContext == null)
            return;

        guard.readLock().lock();
        try {
            for (long it = listeners.getFirst(); it != -1L; it = listeners.getNext(it)) {

                ClusterConnectionReceiver receiver = listeners.getValueAt(it);

                try {
                    // Removing the entry hands the receiver its context and drains the node's map;
                    // a receiver that never stored a context gets null.
                    Object theirContext = ourContext.remove(receiver);

                    receiver.onClusterNodeRemove(node, theirContext);
                } catch (Throwable t) {
                    LOG.warn().append("Failed to notify the subscribers on onClusterNodeRemove event: ").append(t).commit();
                }
            }
        } finally {
            guard.readLock().unlock();
        }
    }

    @Override
    public void onDataResponse(ClusterNodeConnection node, ServerToClientMessage message) {
        // MESSAGE_LOSS only fires onMessageLoss and is not passed on to the receivers.
        switch (message.getMessageType()) {
            case MESSAGE_LOSS:
                onMessageLoss.invoke();
                break;

            default:
                final ObjectToObjectHashMap<ClusterConnectionReceiver, Object> ourContext = getContext(node);

                if (ourContext == null)
                    return;

                guard.readLock().lock();
                try {
                    for (long it = listeners.getFirst(); it != -1L; it = listeners.getNext(it)) {
                        ClusterConnectionReceiver receiver = listeners.getValueAt(it);

                        try {
                            // The context is null for receivers that stored none for this node.
                            Object theirContext = ourContext.get(receiver);

                            receiver.onDataResponse(node, theirContext, message);
                        } catch (Throwable t) {
                            LOG.warn().append("Failed to notify the subscribers on onDataResponse event: ").append(t).commit();
                        }

                    }
                } finally {
                    guard.readLock().unlock();
                }
        }
    }

    @Override
    public void onServiceResponse(ClusterNodeConnection node, ServiceMessage message) {
        // Same routing as onDataResponse, with the service message passed to each receiver.
        switch (message.getMessageType()) {
            case MESSAGE_LOSS:
                onMessageLoss.invoke();
                break;

            default:
                final ObjectToObjectHashMap<ClusterConnectionReceiver, Object> ourContext = getContext(node);

                if (ourContext == null)
                    return;

                guard.readLock().lock();
                try {
                    for (long it = listeners.getFirst(); it != -1L; it = listeners.getNext(it)) {
                        ClusterConnectionReceiver receiver = listeners.getValueAt(it);

                        try {
                            Object theirContext = ourContext.get(receiver);

                            receiver.onServiceResponse(node, theirContext, message);
                        } catch (Throwable t) {
                            LOG.warn().append("Failed to notify the subscribers on onServiceResponse event: ").append(t).commit();
                        }
                    }
                } finally {
                    guard.readLock().unlock();
                }
        }
    }

    @Override
    public void onConnectionLost() {
        onConnectionLost.invoke();
    }
}
