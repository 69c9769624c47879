/*
 * Maps the six order statuses to integer codes 1 through 6 in declaration order, with getNumber
 * for encoding and valueOf(int) for decoding.
 */
package lansaren.tradingserver.protocol.common;

public enum OrderStatusCode {
    CREATED(1),
    SUBMITTED(2),
    EXECUTED(3),
    CANCELED(4),
    REJECTED(5),
    EXPIRED(6);
    
    private final int value;

    OrderStatusCode (int value) {
        this.value = value;
    }

    public int getNumber ( ) {
        return value;
    }

    /**
     * Returns null for codes outside 1 to 6, so callers must check the result before using it.
     */
    public static OrderStatusCode valueOf (int value) {
        switch (value) {
            case 1:
                return CREATED;
            case 2:
                return SUBMITTED;
            case 3:
                return EXECUTED;
            case 4:
                return CANCELED;
            case 5:
                return REJECTED;
            case 6:
                return EXPIRED;
            default:
                return null;
        }
    }
}
