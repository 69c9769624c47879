/*
 * Callback taking one value and returning nothing, usable as a lambda target.
 */
package lansaren.tradingserver.api.core;

public interface Action<T> {
    public void call(T val);
}
