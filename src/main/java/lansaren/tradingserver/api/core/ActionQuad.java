/*
 * Callback taking four values of independent types and returning nothing.
 */
package lansaren.tradingserver.api.core;

public interface ActionQuad<T1, T2, T3, T4> {
    public void call(T1 val1, T2 val2, T3 val3, T4 val4);
}
