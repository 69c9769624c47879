/*
 * Callback taking two values of independent types and returning nothing.
 */
package lansaren.tradingserver.api.core;

public interface ActionPair<T, K> {
    public void call(T val1, K val2);
}
