/*
 * Two work modes, LIVE as 1 and HISTORICAL as 2; valueOf returns null for any other number, which
 * readers turn into an error.
 */
package lansaren.tradingserver.protocol.external;

public enum BroadStreamingWorkModeCode {
    LIVE(1),
    HISTORICAL(2)
    ;
    
    private final int value;
    
    private BroadStreamingWorkModeCode(int value) {
        this.value = value;
    }
    
    public int getNumber() {
        return value;
    }
    
    public static BroadStreamingWorkModeCode valueOf(int value) {
        switch(value) {
            case 1: return LIVE;
            case 2: return HISTORICAL;
            default: return null;
        }
    }
}
