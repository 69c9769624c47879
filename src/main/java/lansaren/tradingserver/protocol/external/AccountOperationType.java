/*
 * Maps each account operation kind to a fixed wire number and back again.
 */
package lansaren.tradingserver.protocol.external;

public enum AccountOperationType {
    ORDER(1),
    DEAL(2),
    TRANSACTION(3);

    public int getNumber() {
        return value;
    }

    /**
     * Unknown numbers yield null rather than an exception, so a null result is the only sign of an
     * unrecognised value.
     */
    public static AccountOperationType valueOf(int value) {
        switch (value) {
            case 1: return ORDER;
            case 2: return DEAL;
            case 3: return TRANSACTION;

            default: return null;
        }
    }

    private final int value;

    private AccountOperationType(int value) {
        this.value = value;
    }

}
