/*
 * Maps the two protection interval behaviours to integer codes 1 and 2, and decodes those codes
 * back to constants.
 */
package lansaren.tradingserver.protocol.common;

public enum ProtectionIntervalType {
    EXECUTE_IF_NOT_OUTDATED(1),
    EXECUTE_ON_WORST_PRICE(2);
    
    private final int value;

    ProtectionIntervalType (int value) {
        this.value = value;
    }

    public int getNumber ( ) {
        return value;
    }

    /**
     * Returns null for any unlisted code, including 0 and negative values.
     */
    public static ProtectionIntervalType valueOf (int value) {
        switch (value) {
            case 1:
                return EXECUTE_IF_NOT_OUTDATED;
            case 2:
                return EXECUTE_ON_WORST_PRICE;
            default:
                return null;
        }
    }
}
