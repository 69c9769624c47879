package lansaren.wct.util.collections;

import java.util.ArrayList;

public class ObjectArrayList<T> extends ArrayList<T> {
    public ObjectArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    /** Truncates the list, or pads it with nulls, to the given size. */
    public void setSize(int size) {
        if (size < size()) {
            subList(size, size()).clear();
        }
        while (size() < size) {
            add(null);
        }
    }
}
