package lansaren.wct.util.collections;

import java.util.ArrayDeque;

/** A pool that hands out released objects again and creates new ones when it is empty. */
public abstract class ObjectPool<T> {
    private final ArrayDeque<T> free;

    public ObjectPool(int initialAllocSize) {
        free = new ArrayDeque<>(Math.max(initialAllocSize, 1));
    }

    protected abstract T newInstance();

    public T get() {
        T item = free.poll();
        return item != null ? item : newInstance();
    }

    public void release(T item) {
        free.push(item);
    }
}
