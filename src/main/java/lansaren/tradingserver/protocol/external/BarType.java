/*
 * Maps the ten bar periods, from one minute up to a month, to fixed integer codes 1–10 and back.
 * getNumber gives a constant's code, and the int form of valueOf reverses it. Any number outside
 * 1–10 yields null rather than an exception, so callers decoding input must check the result for
 * null.
 */
package lansaren.tradingserver.protocol.external;

public enum BarType {
    MINUTE(1),
    MINUTE5(2),
    MINUTE15(3),
    MINUTE30(4),
    HOUR(5),
    HOUR4(6),
    HOUR8(7),
    DAY(8),
    WEEK(9),
    MONTH(10);
    private final int value;

    BarType(int value) {
        this.value = value;
    }

    public int getNumber() {
        return this.value;
    }

    public static BarType valueOf(int value) {
        switch (value) {
            case 1:
                return BarType.MINUTE;
            case 2:
                return BarType.MINUTE5;
            case 3:
                return BarType.MINUTE15;
            case 4:
                return BarType.MINUTE30;
            case 5:
                return BarType.HOUR;
            case 6:
                return BarType.HOUR4;
            case 7:
                return BarType.HOUR8;
            case 8:
                return BarType.DAY;
            case 9:
                return BarType.WEEK;
            case 10:
                return BarType.MONTH;
            default:
                return null;
        }
    }
}
