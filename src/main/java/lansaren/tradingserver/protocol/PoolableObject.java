package lansaren.tradingserver.protocol;

/**
 * Base of the objects that an {@link ObjectPool} hands out: {@code _slot >= 0} while checked out, {@code < 0} in the pool.
 */
public abstract class PoolableObject {
    protected int _slot;
}
