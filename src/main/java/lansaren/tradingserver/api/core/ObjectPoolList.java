/*
 * Pool that remembers each element handed out by get, so the batch can be read through asList and
 * returned together by releaseAll.
 */
package lansaren.tradingserver.api.core;

import lansaren.wct.util.collections.ObjectPool;

import java.util.ArrayList;
import java.util.List;

public abstract class ObjectPoolList<T> extends ObjectPool<T> {
    private final List<T> list = new ArrayList<T>();

    public ObjectPoolList(int initialAllocSize) {
        super(initialAllocSize);
    }

    @Override
    public T get() {
        T element = super.get();
        list.add(element);
        return element;
    }

    public List<T> asList() {
        return list;
    }

    public void releaseAll() {
        int iCount = list.size();
        for (int i = 0; i < iCount; i++) release(list.get(i));

        // Clearing after release keeps a later releaseAll from releasing these elements again.
        list.clear();
    }
}
