/*
 * Maps trade-out methods to integer codes 0 to 2 and back, with 0 as an explicit undefined method.
 */
package lansaren.tradingserver.protocol.common;

public enum TradeOutMethodCode {
    UNDEFINED_TRADE_OUT_METHOD(0),
    LIQUIDATE_UNPROFITABLE(1),
    LIQUIDATE_ALL(2);
    
    private final int value;

    TradeOutMethodCode (int value) {
        this.value = value;
    }

    public int getNumber ( ) {
        return value;
    }

    /**
     * Code 0 returns the undefined constant rather than null; null comes only from codes outside 0
     * to 2.
     */
    public static TradeOutMethodCode valueOf (int value) {
        switch (value) {
            case 0:
                return UNDEFINED_TRADE_OUT_METHOD;
            case 1:
                return LIQUIDATE_UNPROFITABLE;
            case 2:
                return LIQUIDATE_ALL;
            default:
                return null;
        }
    }
}
