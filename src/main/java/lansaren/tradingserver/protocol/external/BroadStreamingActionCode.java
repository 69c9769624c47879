/*
 * Gives the subscribe and unsubscribe actions fixed codes 1 and 2 for encoding. valueOf(int) maps
 * them back and returns null for any other number, which callers must handle.
 */
package lansaren.tradingserver.protocol.external;

public enum BroadStreamingActionCode {
    SUBSCRIBE(1),
    UNSUBSCRIBE(2);
    private final int value;

    BroadStreamingActionCode(int value) {
        this.value = value;
    }

    public int getNumber() {
        return this.value;
    }

    public static BroadStreamingActionCode valueOf(int value) {
        switch (value) {
            case 1:
                return BroadStreamingActionCode.SUBSCRIBE;
            case 2:
                return BroadStreamingActionCode.UNSUBSCRIBE;
            default:
                return null;
        }
    }
}
