/*
 * Three-value event broadcaster following the same pattern as the smaller variants: a
 * copy-on-write list of sender and handler pairs, with invoke fanning the three values out to each
 * handler.
 */
package lansaren.tradingserver.util;

import lansaren.tradingserver.api.core.ActionQuad;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ConcurrentNotification3<S, T1, T2, T3> {

    private final CopyOnWriteArrayList<Pair<S, ActionQuad<S, T1, T2, T3>>> handlers = new CopyOnWriteArrayList<Pair<S, ActionQuad<S, T1, T2, T3>>>();

    public boolean subscribe(S sender, ActionQuad<S, T1, T2, T3> handler) {
        return handlers.add(new Pair<S, ActionQuad<S, T1, T2, T3>>(sender, handler));
    }

    public boolean unsubscribe(S sender, ActionQuad<S, T1, T2, T3> handler) {
        return handlers.remove(new Pair<S, ActionQuad<S, T1, T2, T3>>(sender, handler));
    }

    /**
     * The for-each reads a snapshot taken when the loop starts, so a handler unsubscribed by
     * another handler during delivery is still called in this round but not in later ones.
     */
    public void invoke(T1 value1, T2 value2, T3 value3) {
        for (Pair<S, ActionQuad<S, T1, T2, T3>> handler : handlers) {
            try {
                handler.getItem2().call(handler.getItem1(), value1, value2, value3);
            } catch (Throwable ignored) { /* ignore */ }
        }
    }
}
