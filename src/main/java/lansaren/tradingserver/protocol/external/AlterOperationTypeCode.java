/*
 * Gives the two alteration kinds fixed wire numbers, 1 and 2; valueOf maps them back and returns
 * null for anything else.
 */
package lansaren.tradingserver.protocol.external;

public enum AlterOperationTypeCode {
    CREATE(1),
    CHANGE(2);

    private final int value;

    AlterOperationTypeCode(int value) {
        this.value = value;
    }

    public int getNumber() { return value; }
    
    public static AlterOperationTypeCode valueOf(int value) {
        switch  (value) {
            case 1: return CREATE;
            case 2: return CHANGE;

            default: return null;
        }
    }

}
