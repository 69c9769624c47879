/*
 * A node of a doubly linked list: it holds a value, its neighbours and its owning list. The fields
 * are package-private so that the list can relink them.
 */
package lansaren.tradingserver.util;

public class DoubleLinkedListNode<T> {
    DoubleLinkedList<T> list;
    DoubleLinkedListNode<T> previous;
    DoubleLinkedListNode<T> next;
    T value;

    DoubleLinkedListNode(DoubleLinkedList<T> list, T value) {
        this.list = list;
        this.value = value;
    }

    /**
     * The node does not unlink itself; it asks the list it was created for to remove it.
     */
    public void remove() {
        list.remove(this);
    }

    public T getValue() {
        return value;
    }

    public DoubleLinkedListNode<T> getPrevious() {
        return previous;
    }

    public DoubleLinkedListNode<T> getNext() {
        return next;
    }

}
