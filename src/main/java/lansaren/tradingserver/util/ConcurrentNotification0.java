/*
 * Broadcasts a parameterless event: each sender and handler pair is stored in a copy-on-write
 * list, and invoke calls every handler with the sender it was registered with.
 */
package lansaren.tradingserver.util;

import lansaren.tradingserver.api.core.Action;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ConcurrentNotification0<S> {

    private final CopyOnWriteArrayList<Pair<S, Action<S>>> handlers = new CopyOnWriteArrayList<Pair<S, Action<S>>>();

    public boolean subscribe(S sender, Action<S> handler) {
        return handlers.add(new Pair<S, Action<S>>(sender, handler));
    }

    public boolean unsubscribe(S sender, Action<S> handler) {
        return handlers.remove(new Pair<S, Action<S>>(sender, handler));
    }

    /**
     * Loops over a snapshot of the list, so concurrent subscribe or unsubscribe calls do not
     * disturb the delivery in progress, and any Throwable from one handler is discarded so the
     * rest still run.
     */
    public void invoke() {
        for (Pair<S, Action<S>> handler : handlers) {
            try {
                handler.getItem2().call(handler.getItem1());
            } catch (Throwable ignored) { /* ignore */ }
        }
    }
}
