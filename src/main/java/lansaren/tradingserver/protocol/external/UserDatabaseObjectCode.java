/*
 * Maps each kind of user-database object to a fixed wire number and back, with getNumber for
 * encoding and valueOf(int) for decoding.
 */
package lansaren.tradingserver.protocol.external;

public enum UserDatabaseObjectCode {
    UNDEFINED(0),
    BROKER (1),
    BUSINESS_UNIT(2),
    USER_GROUP(3),
    USER(4),
    USER_TYPE(5),
    USER_ACCOUNT(6),
    SECURITY(7),
    TRADING_SETTINGS(8),
    SECURITY_TRADING_SETTINGS(9),
    CLIENT_PERMISSIONS(10),
    ACCOUNT_TRANSACTION(11),
    TRADING_SESSION(12),
    SECURITY_EXPIRATION(13),
    DEALER(14);

    /**
     * Each number is given explicitly for its constant rather than taken from ordinal(), so
     * reordering the constants keeps their numbers.
     */
    private final int value;

    private UserDatabaseObjectCode(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    /**
     * Overloads the built-in valueOf(String) with a lookup by number. Unlike that method, an
     * unknown number such as 15 or -1 returns null instead of throwing, so callers must check the
     * result.
     */
    public static UserDatabaseObjectCode valueOf(int value) {
        switch (value) {
            case 0: return UNDEFINED;
            case 1: return BROKER;
            case 2: return BUSINESS_UNIT;
            case 3: return USER_GROUP;
            case 4: return USER;
            case 5: return USER_TYPE;
            case 6: return USER_ACCOUNT;
            case 7: return SECURITY;
            case 8: return TRADING_SETTINGS;
            case 9: return SECURITY_TRADING_SETTINGS;
            case 10: return CLIENT_PERMISSIONS;
            case 11: return ACCOUNT_TRANSACTION;
            case 12: return TRADING_SESSION;
            case 13: return SECURITY_EXPIRATION;
            case 14: return DEALER;
        }

        return null;
    }
}
