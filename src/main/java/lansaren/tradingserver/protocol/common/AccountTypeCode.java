/*
 * Maps account types to the integer codes 1 to 3 and back; getNumber encodes a constant and
 * valueOf(int) decodes a code.
 */
package lansaren.tradingserver.protocol.common;

public enum AccountTypeCode {
    TRADING(1),
    PAMM(2),
    INVESTMENT(3);
    
    private final int value;

    AccountTypeCode (int value) {
        this.value = value;
    }

    public int getNumber ( ) {
        return value;
    }

    /**
     * Overloads the built-in valueOf(String); an unknown code such as 4 yields null rather than an
     * exception.
     */
    public static AccountTypeCode valueOf (int value) {
        switch (value) {
            case 1:
                return TRADING;
            case 2:
                return PAMM;
            case 3:
                return INVESTMENT;
            default:
                return null;
        }
    }
}
