/*
 * checkOut takes an item from the free deque under the deque's lock, or else builds a new one
 * reflectively and wraps any reflection failure as an InstantiationException that keeps the cause.
 * It marks the item checked out with _slot = 0, and checkIn marks it -1 before pushing it back.
 * Only the access to the deque is synchronized.
 */
package lansaren.tradingserver.protocol;

import java.util.ArrayDeque;

/**
 * A free-list pool: checkOut reuses a checked-in instance or creates one by its public no-arg constructor.
 */
public class ObjectPool<T extends PoolableObject> {
    private final Class<T> type;
    private final ArrayDeque<T> free = new ArrayDeque<>();

    public ObjectPool(Class<T> type) {
        this.type = type;
    }

    public T checkOut() throws IllegalAccessException, InstantiationException {
        T item;
        synchronized (free) {
            item = free.poll();
        }
        if (item == null) {
            try {
                item = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw (InstantiationException) new InstantiationException(type.getName()).initCause(e);
            }
        }
        item._slot = 0;
        return item;
    }

    public void checkIn(T item) {
        item._slot = -1;
        synchronized (free) {
            free.push(item);
        }
    }
}
