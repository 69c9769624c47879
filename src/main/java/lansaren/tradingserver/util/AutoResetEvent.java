package lansaren.tradingserver.util;

/** A signal that releases one waiter per set(); a set() with no waiter releases the next waitOne(). */
public class AutoResetEvent {
    private boolean signaled;

    public AutoResetEvent(boolean initialState) {
        signaled = initialState;
    }

    public synchronized void set() {
        signaled = true;
        notify();
    }

    public synchronized void waitOne() throws InterruptedException {
        while (!signaled) {
            wait();
        }
        signaled = false;
    }
}
