/*
 * Maps the four order types to integer codes 1 to 4 and back.
 */
package lansaren.tradingserver.protocol.common;

public enum OrderTypeCode {
    MARKET_ORDER(1),
    LIMIT_ORDER(2),
    STOP_ORDER(3),
    BRACKET_ORDER(4);
    
    private final int value;

    OrderTypeCode (int value) {
        this.value = value;
    }

    public int getNumber ( ) {
        return value;
    }

    /**
     * Code 1 maps to MARKET_ORDER although its ordinal is 0, so codes and ordinals differ by one;
     * codes such as 0 or 5 return null.
     */
    public static OrderTypeCode valueOf (int value) {
        switch (value) {
            case 1:
                return MARKET_ORDER;
            case 2:
                return LIMIT_ORDER;
            case 3:
                return STOP_ORDER;
            case 4:
                return BRACKET_ORDER;
            default:
                return null;
        }
    }
}
