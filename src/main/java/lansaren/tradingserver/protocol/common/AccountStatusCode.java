/*
 * Maps account statuses to the integer codes given in their constructors, 1 for ACTIVE and 2 for
 * SUSPENDED, and back.
 */
package lansaren.tradingserver.protocol.common;

public enum AccountStatusCode {
    ACTIVE(1),
    SUSPENDED(2);
    
    private final int value;

    AccountStatusCode (int value) {
        this.value = value;
    }

    public int getNumber ( ) {
        return value;
    }

    /**
     * Returns null for any other code, such as 0 or 3.
     */
    public static AccountStatusCode valueOf (int value) {
        switch (value) {
            case 1:
                return ACTIVE;
            case 2:
                return SUSPENDED;
            default:
                return null;
        }
    }
}
