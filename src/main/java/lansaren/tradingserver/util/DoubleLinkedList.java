/*
 * Doubly linked list whose add methods return the node they create, so callers can later insert
 * next to that node or unlink it in constant time without searching. Each node records the list
 * that owns it: the insert-relative and remove methods reject nodes of another list, while clear
 * and remove null that owner so a detached node is recognized. The list tracks first, last and
 * count, and iteration walks next links from first.
 */
package lansaren.tradingserver.util;

import java.util.Iterator;

public class DoubleLinkedList<T> implements Iterable<T> {
    private DoubleLinkedListNode<T> first = null;
    private DoubleLinkedListNode<T> last = null;
    private int count = 0;

    /**
     * Clears each node's owner so a later remove on a node from the cleared list returns quietly
     * instead of touching this list's ends.
     */
    public void clear() {
        for (DoubleLinkedListNode<T> node = first; node != null; node = node.next)
            node.list = null;
        first = null;
        last = null;
        count = 0;
    }

    public int getCount() {
        return count;
    }

    public DoubleLinkedListNode<T> getFirst() {
        return first;
    }

    public DoubleLinkedListNode<T> addFirst(T value) {
        DoubleLinkedListNode<T> newNode = new DoubleLinkedListNode<T>(this, value);
        // An empty list has no first node to link to, so the new node becomes both ends.
        if (count == 0) {
            first = newNode;
            last = newNode;
            newNode.previous = null;
            newNode.next = null;
        } else {
            newNode.previous = null;
            newNode.next = first;
            first.previous = newNode;
            first = newNode;
        }
        count++;
        return newNode;
    }

    public DoubleLinkedListNode<T> addLast(T value) {
        DoubleLinkedListNode<T> newNode = new DoubleLinkedListNode<T>(this, value);
        if (count == 0) {
            first = newNode;
            last = newNode;
            newNode.previous = null;
            newNode.next = null;
        } else {
            newNode.next = null;
            newNode.previous = last;
            last.next = newNode;
            last = newNode;
        }
        count++;
        return newNode;
    }

    public DoubleLinkedListNode<T> addAfter(DoubleLinkedListNode<T> after, T value) {
        // A node from another list, or one already removed, fails this check and throws.
        if (after.list != this)
            throw new IllegalStateException();
        DoubleLinkedListNode<T> newNode = new DoubleLinkedListNode<T>(this, value);
        // A null next means after is the tail, so the new node becomes last; otherwise the old
        // successor's back link is rewired to the new node.
        if (after.next == null) {
            newNode.next = null;
            last = newNode;
        } else {
            newNode.next = after.next;
            after.next.previous = newNode;
        }
        newNode.previous = after;
        after.next = newNode;
        count++;
        return newNode;
    }

    public DoubleLinkedListNode<T> addBefore(DoubleLinkedListNode<T> before, T value) {
        if (before.list != this)
            throw new IllegalStateException();
        DoubleLinkedListNode<T> newNode = new DoubleLinkedListNode<T>(this, value);
        // Mirror of addAfter: a null previous means before is the head, so first moves to the new
        // node.
        if (before.previous == null) {
            newNode.previous = null;
            first = newNode;
        } else {
            newNode.previous = before.previous;
            before.previous.next = newNode;
        }
        newNode.next = before;
        before.previous = newNode;
        count++;
        return newNode;
    }

    public void remove(DoubleLinkedListNode<T> node) {
        // Removing a node that is already detached is a no-op, so repeated removes keep count
        // correct.
        if (node.list == null)
            return;
        if (node.list != this)
            throw new IllegalStateException();
        // Head and tail are handled separately: unlinking the first node advances first, unlinking
        // the last moves last back, and unlinking a lone node empties both.
        if (node.previous == null) {
            first = node.next;
        } else {
            node.previous.next = node.next;
        }
        if (node.next == null) {
            last = node.previous;
        } else {
            node.next.previous = node.previous;
        }
        node.list = null;
        count--;
    }

    @Override
    public Iterator<T> iterator() {
        // The iterator follows live next links with no change counter, so structural changes made
        // during a loop are not detected. Removal through the iterator is unsupported; callers use
        // the list's remove with the node instead.
        return new Iterator<T>() {
            DoubleLinkedListNode<T> nextNode = first;

            @Override
            public boolean hasNext() {
                return nextNode != null;
            }

            @Override
            public T next() {
                T res = nextNode.value;
                nextNode = nextNode.next;
                return res;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }
}
