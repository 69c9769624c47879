/*
 * Five stream kinds numbered 1 to 5; getNumber gives the wire value and valueOf maps it back,
 * returning null for any other number so a reader can reject it.
 */
package lansaren.tradingserver.protocol.external;

public enum BroadStreamingTypeCode {
    DEALS(1),
    ORDERS(2),
    ACCOUNT_TRANSACTIONS(3),
    NORMALIZED_PRICES(4),
    USER_PRICES(5)
    ;
    
    private final int value;
    
    private BroadStreamingTypeCode(int value) {
        this.value = value;
    }
    
    public int getNumber() {
        return value;
    }
    
    public static BroadStreamingTypeCode valueOf(int value) {
        switch(value) {
            case 1: return DEALS;
            case 2: return ORDERS;
            case 3: return ACCOUNT_TRANSACTIONS;
            case 4: return NORMALIZED_PRICES;
            case 5: return USER_PRICES;
            default: return null;
        }
    }
}
