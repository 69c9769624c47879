/*
 * Stores distinct non-null items in slots that share one index across items, hashes and links.
 * heads holds each bucket's first slot, and links either chains a bucket's slots or, for empty
 * slots, forms a free list. Capacity is a power of two, so a bucket is the hash masked by capacity
 * - 1, and the set doubles only when every slot is full. insert, remove and locate walk a single
 * bucket's chain, comparing cached hashes before calling equals. Iteration runs bucket by bucket
 * through getFirst and getNext, and removeAt returns a marked ticket that getNext turns into the
 * item after the removed one.
 */
package lansaren.tradingserver.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.NoSuchElementException;

//
// Hash set with chained buckets kept in parallel arrays.
// Iterators are longs: bucket index in the upper 32 bits, node index in the lower 32 bits.
// Not thread-safe.
//
public class ObjectHashSet<T> {
    private final int MINIMUM_CAPACITY = 4;
    private final int MAXIMUM_CAPACITY = 1073741824; // 0x40000000
    /**
     * Marks an empty bucket and the end of a chain; slot indexes stay below capacity, at most
     * 0x40000000, so it never equals one.
     */
    private final int NO_ELEMENT =  Integer.MAX_VALUE;

    /**
     * Set in free-list links so they never read as a slot index; the last free slot's link is -1
     * instead.
     */
    private final int IS_EMPTY = 0x80000000; // Integer.MIN_VALUE

    private ArrayList<T> items;
    private int[] hashes;
    private int[] heads;
    private int[] links;
    private int free;
    private int count;
    private int capacity;

    public ObjectHashSet() {
        this(0);
    }

    public ObjectHashSet(int initialCapacity) {
        if (initialCapacity < 0)
            throw new IllegalArgumentException("Illegal initial capacity: " + initialCapacity);

        // Rounds up to a power of two: 5 gives highestOneBit(4 << 1) = 8, and 8 gives
        // highestOneBit(14) = 8; values under 4 use 4.
        if (initialCapacity > MAXIMUM_CAPACITY)
            capacity = MAXIMUM_CAPACITY;
        else if (initialCapacity < MINIMUM_CAPACITY)
            capacity = MINIMUM_CAPACITY;
        else
            capacity = Integer.highestOneBit(initialCapacity - 1 << 1);

        count = 0;
        free = 0;
        items = new ArrayList<>(capacity);

        for (int i = 0; /**/ i < capacity; i += 1)
            items.add(null);

        hashes = new int[capacity];
        heads = new int[capacity];
        links = new int[capacity];

        Arrays.fill(heads, NO_ELEMENT);

        // The initial free list runs through the slots in order, starting at 0.
        for (int i = 0; /**/ i < capacity - 1; i += 1)
            links[i] = (i + 1 | IS_EMPTY);
        links[capacity - 1] = -1;
    }

    private void grow() {
        if (capacity >= MAXIMUM_CAPACITY)
            throw new IllegalStateException("Cannot increase the size of the map beyond the limit.");

        capacity <<= 1;
        items.ensureCapacity(capacity);

        // grow runs only when count equals capacity, so every old slot from 0 to count - 1 holds
        // an item and items already has count entries.
        for (int i = count; /**/ i < capacity; i += 1)
            items.add(null);

        hashes = Arrays.copyOf(hashes, capacity);
        links = Arrays.copyOf(links, capacity);

        heads = Arrays.copyOf(heads, capacity);
        Arrays.fill(heads, NO_ELEMENT);

        // Rebuilds every chain under the wider mask from the cached hashes, without calling
        // hashCode again.
        for (int i = 0; /**/ i < count; i += 1) {
            int newIndex = hashes[i] & (capacity - 1);

            links[i] = heads[newIndex];
            heads[newIndex] = i;
        }

        // The new upper half of the slots becomes the free list, starting at the first new slot.
        for (int i = count; /**/ i < capacity - 1; i += 1)
            links[i] = (i + 1 | IS_EMPTY);
        links[capacity - 1] = -1;

        free = count;
    }

    public int size() {
        return count;
    }

    public T insert(T item) {
        if (item == null)
            throw new NullPointerException();

        int hash = item.hashCode();
        int index = heads[hash & (capacity - 1)];

        // An equal item already present is replaced in place and the old one returned, leaving
        // count unchanged.
        while (index != NO_ELEMENT) {
            if (hashes[index] == hash && item.equals(items.get(index)))
                return items.set(index, item);
            else
                index = links[index];
        }

        if (count == capacity)
            grow();

        // Computed after a possible grow because the mask depends on capacity.
        int base = hash & (capacity - 1);

        // Example: in a fresh set links[0] is 1 | IS_EMPTY, so free moves from 0 to 1; the last
        // slot's -1 becomes 0x7FFFFFFF, which is NO_ELEMENT.
        index = free;

        // Free-list links carry the sign bit; strip it to get the next free slot.
        free = links[free] ^ IS_EMPTY;

        count += 1;

        items.set(index, item);
        hashes[index] = hash;

        // New items go to the front of their bucket's chain.
        links[index] = heads[base];
        heads[base] = index;

        return null;
    }

    public T remove(T item) {
        if (item == null)
            throw new NullPointerException();

        int hash = item.hashCode();
        int base = hash & (capacity - 1);

        assert 0 <= base && base < capacity;

        int previous = NO_ELEMENT;
        int current = heads[base];
        while (current != NO_ELEMENT) {
            if (hashes[current] == hash && item.equals(items.get(current))) {
                if (previous == NO_ELEMENT)
                    heads[base] = links[current];
                else
                    links[previous] = links[current];

                // The freed slot goes to the front of the free list; its hash stays in hashes but
                // no chain reaches it.
                links[current] = free | IS_EMPTY;

                count -= 1;
                free = current;

                return items.set(current, null);
            }

            previous = current;
            current = links[current];
        }

        return null;
    }

    public boolean contains(T item) {
        if (item == null)
            throw new NullPointerException();
        return locate(item) != -1L;
    }

    public T get(T item) {
        long ticket = locate(item);

        if (ticket != -1L) {
            int index = (int)(ticket & 0xFFFFFFFFL);

            return items.get(index);
        }
        else
            return null;
    }

    /**
     * Keeps the current capacity and restores the free list to slot order.
     */
    public void clear() {
        count = 0;
        free = 0;

        for (int i = 0; /**/ i < capacity; i += 1)
            items.set(i, null);

        Arrays.fill(hashes, 0);
        Arrays.fill(heads, NO_ELEMENT);

        for (int i = 0; /**/ i < capacity - 1; i += 1)
            links[i] = (i + 1 | IS_EMPTY);
        links[capacity - 1] = -1;
    }

    // Returns an iterator to the item, or -1 if it is absent.
    public long locate(T item) {
        if (item == null)
            throw new NullPointerException();

        int hash = item.hashCode();
        int base = hash & (capacity - 1);

        assert 0 <= base && base < capacity;

        int node = heads[base];
        while (node != NO_ELEMENT) {
            assert 0 <= node && node < capacity;

            if (hashes[node] == hash && item.equals(items.get(node))) {
                // Bucket in the high word, slot in the low word; base is below 2^30, so a ticket
                // is never negative and -1 can mark absence.
                long it = ((long)base << 32) | (node & 0xFFFFFFFFL);

                assert it >= 0L;

                return it;
            }
            else
                node = links[node];
        }

        return -1L;
    }

    // Returns an iterator to the first item, or -1 if the set is empty.
    public long getFirst() {
        if (count == 0)
            return -1L;
        else {
            // Iteration follows bucket order and then chain order, not insertion order.
            for (int base = 0; base < capacity; base += 1) {
                if (heads[base] != NO_ELEMENT) {
                    long it = ((long)base << 32) | (heads[base] & 0xFFFFFFFFL);

                    assert it >= 0L;

                    return it;
                }
            }
        }
        return -1L;
    }

    public long getNext(long iterator) {
        if (iterator == -1L)
            return -1L;

        // Decodes the bucket and node index from the iterator.
        int base = (int)(iterator >> 32);
        int node = (int)(iterator & 0xFFFFFFFFL);

        assert 0 <= base && base < capacity;

        // A negated node comes from removeAt() and already points to the next item.
        if (node < 0) {
            // Example: a ticket whose low word is ~5 reads as node -6, and ~(-6) gives slot 5, the
            // item that followed the removed one.
            long it = ((long)base << 32) | (~node & 0xFFFFFFFFL);

            assert it >= 0L;

            return it;
        }

        assert 0 <= node && node < capacity;

        int next = links[node];
        if (next != NO_ELEMENT) {
            assert 0 <= next && next < capacity;

            long it = ((long)base << 32) | next;

            assert it >= 0L;

            return it;
        }
        else {
            base += 1;
            while (base < capacity) {
                if (heads[base] != NO_ELEMENT) {
                    long it = ((long)base << 32) | heads[base];

                    assert it >= 0L;

                    return it;
                }

                base += 1;
            }
        }
        return -1L;
    }

    public long removeAt(long iterator) {
        if (iterator == -1L)
            throw new NoSuchElementException();

        // Decodes the bucket and node index from the iterator.
        int base = (int)(iterator >> 32);
        int node = (int)(iterator & 0xFFFFFFFFL);

        assert 0 <= base && base < capacity;
        assert 0 <= node && node < capacity;

        int prev = NO_ELEMENT;
        // The ticket must name a live item in bucket base; the walk finds its predecessor so the
        // chain can be relinked.
        int curr = heads[base];
        while (curr != node) {
            prev = curr;
            curr = links[curr];
        }

        if (prev == NO_ELEMENT)
            node = heads[base] = links[curr];
        else {
            assert 0 <= prev && prev < capacity;

            node = links[prev] = links[curr];
        }

        links[curr] = free | IS_EMPTY;

        count -= 1;
        free = curr;

        items.set(curr, null);

        // The successor is returned complemented so that the next getNext yields it instead of
        // skipping it; call getNext before getItemAt, since a complemented low word is a negative
        // index.
        if (node != NO_ELEMENT) {
            assert 0 <= node && node < capacity;

            long it = ((long)base << 32) | (~node & 0xFFFFFFFFL);

            assert it >= 0L;

            return it;
        }
        else {
            // With no successor in this bucket, the head of the next non-empty bucket is returned
            // complemented in the same way, or -1 when none remain.
            base += 1;
            while (base < capacity) {
                if (heads[base] != NO_ELEMENT) {
                    long it = ((long)base << 32) | (~heads[base] & 0xFFFFFFFFL);

                    assert it >= 0L;

                    return it;
                }

                base += 1;
            }
        }
        return -1L;
    }

    /**
     * Reads only the low word, so the ticket must come from locate, getFirst or getNext.
     */
    public T getItemAt(long iterator) {
        return items.get((int)(iterator & 0xFFFFFFFFL));
    }
}
