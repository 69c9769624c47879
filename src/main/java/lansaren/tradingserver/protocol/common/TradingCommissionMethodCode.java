/*
 * Maps trading commission methods to integer codes 0 to 2 and back, where code 0 is the named
 * undefined method.
 */
package lansaren.tradingserver.protocol.common;

public enum TradingCommissionMethodCode {
    UNDEFINED_TRADING_COMMISSION_METHOD(0),
    COMMISSION_IN_ABC(1),
    COMMISSION_IN_TERM_TICKS(2);
    
    private final int value;

    TradingCommissionMethodCode (int value) {
        this.value = value;
    }

    public int getNumber ( ) {
        return value;
    }

    /**
     * Decodes 0, 1 and 2 to their constants and returns null for anything else, such as 3 or -1.
     */
    public static TradingCommissionMethodCode valueOf (int value) {
        switch (value) {
            case 0:
                return UNDEFINED_TRADING_COMMISSION_METHOD;
            case 1:
                return COMMISSION_IN_ABC;
            case 2:
                return COMMISSION_IN_TERM_TICKS;
            default:
                return null;
        }
    }
}
