/*
 * Maps the two time-in-force values, IOC and GTD, to integer codes 1 and 2 and back.
 */
package lansaren.tradingserver.protocol.common;

public enum TimeInForceCode {
    IOC(1),
    GTD(2);
    
    private final int value;

    TimeInForceCode (int value) {
        this.value = value;
    }

    public int getNumber ( ) {
        return value;
    }

    /**
     * Unknown codes, such as 0, return null rather than throwing.
     */
    public static TimeInForceCode valueOf (int value) {
        switch (value) {
            case 1:
                return IOC;
            case 2:
                return GTD;
            default:
                return null;
        }
    }
}
