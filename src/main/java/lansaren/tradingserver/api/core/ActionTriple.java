/*
 * Callback taking three values of independent types and returning nothing.
 */
package lansaren.tradingserver.api.core;

public interface ActionTriple<T1, T2, T3> {
    public void call(T1 val1, T2 val2, T3 val3);
}
