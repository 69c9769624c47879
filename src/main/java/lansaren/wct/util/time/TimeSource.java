package lansaren.wct.util.time;

/** A clock in epoch milliseconds. */
public interface TimeSource {
    long currentTime();
}
