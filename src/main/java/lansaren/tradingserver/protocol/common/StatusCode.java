/*
 * Lists the status codes the protocol can report, each bound to a fixed integer from SUCCESS at 1
 * to CACHE_INVALIDATED at 46. getNumber encodes a constant and valueOf(int) decodes an integer, so
 * the constructor codes and the switch cases must stay in step. The codes run without gaps, each
 * one more than the constant's ordinal.
 */
package lansaren.tradingserver.protocol.common;

public enum StatusCode {
    /**
     * Code 1 is the one success value; the other 45 constants, codes 2 to 46, name other outcomes.
     */
    SUCCESS(1),
    INVALID_CREDENTIALS(2),
    ACCESS_DENIED(3),
    /**
     * Codes 4 to 12 are a run of UNKNOWN_ constants, one per kind of entity; UNKNOWN_USER_TYPE at
     * 18 and UNKNOWN_DEALER at 43 sit outside that run.
     */
    UNKNOWN_BROKER(4),
    UNKNOWN_BUSINESS_UNIT(5),
    UNKNOWN_USER_GROUP(6),
    UNKNOWN_USER(7),
    UNKNOWN_ACCOUNT(8),
    UNKNOWN_SECURITY(9),
    UNKNOWN_DEAL(10),
    UNKNOWN_ORDER(11),
    UNKNOWN_QUOTE(12),
    /**
     * ORDER_PRICE_NOT_COMPLY is separate from INVALID_ORDER_PRICE at 23, so a decoder must treat
     * codes 13 and 23 as distinct results.
     */
    ORDER_PRICE_NOT_COMPLY(13),
    NOT_TRADING_TIME(14),
    INVALID_REQUEST(15),
    SERVER_FAILURE(16),
    DATABASE_FAILURE(17),
    UNKNOWN_USER_TYPE(18),
    ITEM_NOT_FOUND(19),
    INSUFFICIENT_BALANCE(20),
    INVALID_REQUEST_PARAMETERS(21),
    INVALID_ORDER_QUANTITY(22),
    INVALID_ORDER_PRICE(23),
    CLOSE_DEAL_INTERVAL_IS_TOO_SMALL(24),
    PARAMETER_CAN_NOT_BE_CHANGED(25),
    SECURITY_SUSPENDED(26),
    CONVERSION_IS_NOT_POSSIBLE(27),
    NOT_ENOUGH_PRICE_DATA(28),
    /**
     * Duplicate order and deal identifiers have their own codes, 29 and 30, apart from
     * ALREADY_EXISTS at 33 and DUPLICATED_USERNAME at 34.
     */
    DUPLICATED_ORDER_ID(29),
    DUPLICATED_DEAL_ID(30),
    VERSION_MISMATCH(31),
    CRITICAL_MARKET_SITUATION(32),
    ALREADY_EXISTS(33),
    DUPLICATED_USERNAME(34),
    REQUEST_TIMEOUT(35),
    INVALID_DESTINATION(36),
    NOT_A_MASTER(37),
    CONSTRAINT_VIOLATION(38),
    NOT_CONFIGURED(39),
    BUSY(40),
    CLUSTER_NODES_ARE_UNREACHABLE(41),
    CONNECTION_LOST(42),
    UNKNOWN_DEALER(43),
    LOGGED_OUT(44),
    CACHE_NOT_ENABLED(45),
    /**
     * Highest code; a new constant needs both a constructor code and a matching case in valueOf,
     * or decoding its code returns null.
     */
    CACHE_INVALIDATED(46);
    
    private final int value;

    StatusCode (int value) {
        this.value = value;
    }

    /**
     * Returns the code given in the constructor, not the ordinal, which is one lower for every
     * constant here.
     */
    public int getNumber ( ) {
        return value;
    }

    /**
     * Switches over all 46 codes, so valueOf(20) gives INSUFFICIENT_BALANCE while 0, negatives and
     * anything above 46 give null.
     */
    public static StatusCode valueOf (int value) {
        switch (value) {
            case 1:
                return SUCCESS;
            case 2:
                return INVALID_CREDENTIALS;
            case 3:
                return ACCESS_DENIED;
            case 4:
                return UNKNOWN_BROKER;
            case 5:
                return UNKNOWN_BUSINESS_UNIT;
            case 6:
                return UNKNOWN_USER_GROUP;
            case 7:
                return UNKNOWN_USER;
            case 8:
                return UNKNOWN_ACCOUNT;
            case 9:
                return UNKNOWN_SECURITY;
            case 10:
                return UNKNOWN_DEAL;
            case 11:
                return UNKNOWN_ORDER;
            case 12:
                return UNKNOWN_QUOTE;
            case 13:
                return ORDER_PRICE_NOT_COMPLY;
            case 14:
                return NOT_TRADING_TIME;
            case 15:
                return INVALID_REQUEST;
            case 16:
                return SERVER_FAILURE;
            case 17:
                return DATABASE_FAILURE;
            case 18:
                return UNKNOWN_USER_TYPE;
            case 19:
                return ITEM_NOT_FOUND;
            case 20:
                return INSUFFICIENT_BALANCE;
            case 21:
                return INVALID_REQUEST_PARAMETERS;
            case 22:
                return INVALID_ORDER_QUANTITY;
            case 23:
                return INVALID_ORDER_PRICE;
            case 24:
                return CLOSE_DEAL_INTERVAL_IS_TOO_SMALL;
            case 25:
                return PARAMETER_CAN_NOT_BE_CHANGED;
            case 26:
                return SECURITY_SUSPENDED;
            case 27:
                return CONVERSION_IS_NOT_POSSIBLE;
            case 28:
                return NOT_ENOUGH_PRICE_DATA;
            case 29:
                return DUPLICATED_ORDER_ID;
            case 30:
                return DUPLICATED_DEAL_ID;
            case 31:
                return VERSION_MISMATCH;
            case 32:
                return CRITICAL_MARKET_SITUATION;
            case 33:
                return ALREADY_EXISTS;
            case 34:
                return DUPLICATED_USERNAME;
            case 35:
                return REQUEST_TIMEOUT;
            case 36:
                return INVALID_DESTINATION;
            case 37:
                return NOT_A_MASTER;
            case 38:
                return CONSTRAINT_VIOLATION;
            case 39:
                return NOT_CONFIGURED;
            case 40:
                return BUSY;
            case 41:
                return CLUSTER_NODES_ARE_UNREACHABLE;
            case 42:
                return CONNECTION_LOST;
            case 43:
                return UNKNOWN_DEALER;
            case 44:
                return LOGGED_OUT;
            case 45:
                return CACHE_NOT_ENABLED;
            case 46:
                return CACHE_INVALIDATED;
            default:
                return null;
        }
    }
}
