/*
 * Fixed semantic version numbers, exposed as constants, getters and a combined dotted string.
 */
package lansaren.tradingserver;

public class Version {
    public static final int MAJOR = 1;
    public static final int MINOR = 5;
    public static final int PATCH = 4;

    /**
     * Joins the numbers with dots, so 1, 5 and 4 give "1.5.4".
     */
    public static final String VERSION = MAJOR + "." + MINOR + "." + PATCH;

    public static int getMajor() {
        return MAJOR;
    }

    public static int getMinor() {
        return MINOR;
    }

    public static int getPatch() {
        return PATCH;
    }
}
