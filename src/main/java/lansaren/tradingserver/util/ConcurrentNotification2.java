/*
 * Two-value event broadcaster: sender and handler pairs live in a copy-on-write list, and invoke
 * passes both values unchanged to every handler along with its own sender.
 */
package lansaren.tradingserver.util;

import lansaren.tradingserver.api.core.ActionTriple;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ConcurrentNotification2<S, T1, T2> {

    private final CopyOnWriteArrayList<Pair<S, ActionTriple<S, T1, T2>>> handlers = new CopyOnWriteArrayList<Pair<S, ActionTriple<S, T1, T2>>>();

    public boolean subscribe(S sender, ActionTriple<S, T1, T2> handler) {
        return handlers.add(new Pair<S, ActionTriple<S, T1, T2>>(sender, handler));
    }

    public boolean unsubscribe(S sender, ActionTriple<S, T1, T2> handler) {
        return handlers.remove(new Pair<S, ActionTriple<S, T1, T2>>(sender, handler));
    }

    /**
     * Handlers run in subscription order on the caller's thread, and any Throwable is swallowed so
     * one failing handler cannot stop delivery to the rest.
     */
    public void invoke(T1 value1, T2 value2) {
        for (Pair<S, ActionTriple<S, T1, T2>> handler : handlers) {
            try {
                handler.getItem2().call(handler.getItem1(), value1, value2);
            } catch (Throwable ignored) { /* ignore */ }
        }
    }
}
