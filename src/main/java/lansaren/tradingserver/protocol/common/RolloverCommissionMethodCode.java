/*
 * Maps rollover commission methods to integer codes 0 to 2 and back, where 0 is a named undefined
 * method rather than a missing value.
 */
package lansaren.tradingserver.protocol.common;

public enum RolloverCommissionMethodCode {
    UNDEFINED_ROLLOVER_COMMISSION_METHOD(0),
    RATE_PER_QUANTITY(1),
    RATE_PER_TICKS(2);
    
    private final int value;

    RolloverCommissionMethodCode (int value) {
        this.value = value;
    }

    public int getNumber ( ) {
        return value;
    }

    /**
     * Code 0 decodes to the undefined constant, not null; only codes outside 0 to 2 return null.
     */
    public static RolloverCommissionMethodCode valueOf (int value) {
        switch (value) {
            case 0:
                return UNDEFINED_ROLLOVER_COMMISSION_METHOD;
            case 1:
                return RATE_PER_QUANTITY;
            case 2:
                return RATE_PER_TICKS;
            default:
                return null;
        }
    }
}
