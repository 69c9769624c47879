/*
 * Fixes the wire number of each account transaction kind, from 1 to 10, and maps numbers back to
 * constants.
 */
package lansaren.tradingserver.protocol.external;

public enum AccountTransactionTypeCode {
    PROFIT_LOSS(1),
    DEPOSIT(2),
    CREDIT(3),
    DEBIT(4),
    BALANCE_CORRECTION(5),
    WITHDRAWAL(6),
    WITHDRAWAL_COMMISSION(7),
    TRADING_COMMISSION(8),
    ROLLOVER_COMMISSION(9),
    DEPOSIT_COMMISSION(10);

    private final int value;

    AccountTransactionTypeCode(int value) {
        this.value = value;
    }

    public int getNumber() { return value; }
    
    /**
     * Reverse lookup for decoding; any number outside 1 to 10 yields null rather than an
     * exception, so callers must check for it.
     */
    public static AccountTransactionTypeCode valueOf(int value) {
        switch  (value) {
            case 1: return PROFIT_LOSS;
            case 2: return DEPOSIT;
            case 3: return CREDIT;
            case 4: return DEBIT;
            case 5: return BALANCE_CORRECTION;
            case 6: return WITHDRAWAL;
            case 7: return WITHDRAWAL_COMMISSION;
            case 8: return TRADING_COMMISSION;
            case 9: return ROLLOVER_COMMISSION;
            case 10: return DEPOSIT_COMMISSION;

            default: return null;
        }
    }

}
