/*
 * Gives the program its adjusted wall-clock time: currentTimeMillis adds a settable millisecond
 * offset to the installed TimeSource, which by default reads System.currentTimeMillis and can be
 * replaced with setTimeSource.
 */
package lansaren.tradingserver.util;

import lansaren.wct.util.time.TimeSource;

public class TimeKeeper {
    private static TimeSource provider;

    static {
        provider = new TimeSource() {
            @Override
            public long currentTime() {
                return System.currentTimeMillis();
            }
        };
    }

    public static void setTimeSource(TimeSource timeSource) {
        provider = timeSource;
    }

    private static long timeOffset = 0; //milliseconds

    public static long getTimeOffset() {
        return timeOffset;
    }

    public static void setTimeOffset(long value) {
        timeOffset = value;
    }

    /**
     * Example: a source reading 1000 with an offset of -200 returns 800.
     */
    public static long currentTimeMillis() {
        return provider.currentTime() + timeOffset;
    }
}
