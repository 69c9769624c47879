/*
 * Gives the three streaming result kinds (message, end of request, failure) fixed codes 1–3.
 * valueOf(int) maps codes back and returns null for any other number, so a caller decoding a
 * result must treat null as an unknown code.
 */
package lansaren.tradingserver.protocol.external;

public enum BroadStreamingResultCode {
    MESSAGE(1),
    REQUEST_END(2),
    REQUEST_FAILURE(3);
    private final int value;

    BroadStreamingResultCode(int value) {
        this.value = value;
    }

    public int getNumber() {
        return this.value;
    }

    public static BroadStreamingResultCode valueOf(int value) {
        switch (value) {
            case 1:
                return BroadStreamingResultCode.MESSAGE;
            case 2:
                return BroadStreamingResultCode.REQUEST_END;
            case 3:
                return BroadStreamingResultCode.REQUEST_FAILURE;
            default:
                return null;
        }
    }
}
