/*
 * Same broadcast scheme as the parameterless variant, but with one payload value: each handler
 * receives its registered sender and the value passed to invoke. Subscribing the same pair twice
 * stores it twice, since the list's add accepts duplicates. Unsubscribe removes a single entry,
 * matched by Pair equality.
 */
package lansaren.tradingserver.util;

import lansaren.tradingserver.api.core.ActionPair;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ConcurrentNotification1<S, T1> {

    private final CopyOnWriteArrayList<Pair<S, ActionPair<S, T1>>> handlers = new CopyOnWriteArrayList<Pair<S, ActionPair<S, T1>>>();

    public boolean subscribe(S sender, ActionPair<S, T1> handler) {
        return handlers.add(new Pair<S, ActionPair<S, T1>>(sender, handler));
    }

    public boolean unsubscribe(S sender, ActionPair<S, T1> handler) {
        return handlers.remove(new Pair<S, ActionPair<S, T1>>(sender, handler));
    }

    public void invoke(T1 value1) {
        for (Pair<S, ActionPair<S, T1>> handler : handlers) {
            try {
                handler.getItem2().call(handler.getItem1(), value1);
            } catch (Throwable ignored) { /* ignore */ }
        }
    }
}
