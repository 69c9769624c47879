package lansaren.tradingserver.util;

import java.util.concurrent.ConcurrentHashMap;

/** A thread-safe map from long keys, such as pending requests by request id. */
public class LongToObjectHashMap<T> {
    private final ConcurrentHashMap<Long, T> map = new ConcurrentHashMap<>();

    public T put(long key, T value) {
        return map.put(key, value);
    }

    public T get(long key) {
        return map.get(key);
    }

    public T remove(long key) {
        return map.remove(key);
    }
}
