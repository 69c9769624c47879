/*
 * A value pair used as a composite map key: equals compares both items with Objects.equals, so
 * null items are allowed, and hashCode combines them with Objects.hash, so equal pairs hash alike.
 */
package lansaren.tradingserver.util;

import java.util.Objects;

/** An immutable pair, equal to any pair of equal items. */
public class Pair<T1, T2> {
    private final T1 item1;
    private final T2 item2;

    public Pair(T1 item1, T2 item2) {
        this.item1 = item1;
        this.item2 = item2;
    }

    public T1 getItem1() {
        return item1;
    }

    public T2 getItem2() {
        return item2;
    }

    @Override
    public boolean equals(Object that) {
        // instanceof ignores the type parameters, so any two Pairs whose items are equal compare
        // equal.
        if (!(that instanceof Pair)) {
            return false;
        }
        Pair<?, ?> other = (Pair<?, ?>) that;
        return Objects.equals(item1, other.item1) && Objects.equals(item2, other.item2);
    }

    @Override
    public int hashCode() {
        return Objects.hash(item1, item2);
    }
}
