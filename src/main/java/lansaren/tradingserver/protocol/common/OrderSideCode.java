/*
 * Maps order sides to integer codes, BUY to 1 and SELL to 2, and back.
 */
package lansaren.tradingserver.protocol.common;

public enum OrderSideCode {
    BUY(1),
    SELL(2);
    
    private final int value;

    OrderSideCode (int value) {
        this.value = value;
    }

    public int getNumber ( ) {
        return value;
    }

    /**
     * Any code other than 1 or 2 decodes to null.
     */
    public static OrderSideCode valueOf (int value) {
        switch (value) {
            case 1:
                return BUY;
            case 2:
                return SELL;
            default:
                return null;
        }
    }
}
