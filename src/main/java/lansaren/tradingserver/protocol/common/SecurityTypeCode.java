/*
 * Maps security types to integer codes 0 to 5 and back, with code 0 given to UNKNOWN.
 */
package lansaren.tradingserver.protocol.common;

public enum SecurityTypeCode {
    UNKNOWN(0),
    CURRENCY(1),
    EQUITY(2),
    FUTURES(3),
    ETF(4),
    CFD(5);
    
    private final int value;

    SecurityTypeCode (int value) {
        this.value = value;
    }

    public int getNumber ( ) {
        return value;
    }

    /**
     * Code 0 yields UNKNOWN while a code outside 0 to 5, such as 6, yields null, so callers have
     * two different outcomes to handle.
     */
    public static SecurityTypeCode valueOf (int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return CURRENCY;
            case 2:
                return EQUITY;
            case 3:
                return FUTURES;
            case 4:
                return ETF;
            case 5:
                return CFD;
            default:
                return null;
        }
    }
}
