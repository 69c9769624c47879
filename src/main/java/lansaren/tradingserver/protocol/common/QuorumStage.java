/*
 * Maps fourteen quorum stages to integer codes 1 to 14, numbered in declaration order, and decodes
 * them back; getNumber gives a constant's code.
 */
package lansaren.tradingserver.protocol.common;

public enum QuorumStage {
    ATTEMPT(1),
    REQUEST(2),
    ACCEPTED(3),
    REJECTED(4),
    PERFORM(5),
    SUCCEED(6),
    FAILED(7),
    APPLY(8),
    APPLIED(9),
    CONFIRM(10),
    CANCEL(11),
    CONFIRMED(12),
    CANCELED(13),
    COMPLETED(14);
    
    /**
     * The code is one more than the constant's ordinal for every stage here, so the two must not
     * be used interchangeably.
     */
    private final int value;

    QuorumStage (int value) {
        this.value = value;
    }

    public int getNumber ( ) {
        return value;
    }

    /**
     * Each code from 1 to 14 returns the constant declared in that position, so code 5 gives
     * PERFORM; 0, negative values and anything above 14 return null.
     */
    public static QuorumStage valueOf (int value) {
        switch (value) {
            case 1:
                return ATTEMPT;
            case 2:
                return REQUEST;
            case 3:
                return ACCEPTED;
            case 4:
                return REJECTED;
            case 5:
                return PERFORM;
            case 6:
                return SUCCEED;
            case 7:
                return FAILED;
            case 8:
                return APPLY;
            case 9:
                return APPLIED;
            case 10:
                return CONFIRM;
            case 11:
                return CANCEL;
            case 12:
                return CONFIRMED;
            case 13:
                return CANCELED;
            case 14:
                return COMPLETED;
            default:
                return null;
        }
    }
}
