package lansaren.tradingserver.protocol;

import org.gflogger.GFLogEntry;

public class GFLogEntryHelper {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /** Appends the value as 16 upper-case hex digits, as "%016X" does. */
    public static GFLogEntry appendHex(GFLogEntry entry, long value) {
        for (int shift = 60; shift >= 0; shift -= 4) {
            entry.append(DIGITS[(int) (value >>> shift) & 0xF]);
        }
        return entry;
    }
}
