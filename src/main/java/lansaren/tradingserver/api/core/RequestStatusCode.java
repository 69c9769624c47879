/*
 * Lists request outcomes, each tied to a fixed integer code, and keeps a table built once when the
 * class loads so fromCode can map a code back to its constant by array index.
 */
package lansaren.tradingserver.api.core;

public enum  RequestStatusCode {
    Success(1),
    InvalidCredentials(2),
    AccessDenied(3),
    UnknownBrokerId(4),
    UnknownBusinessUnitId(5),
    UnknownUserGroupId(6),
    UnknownUserId(7),
    UnknownAccount(8),
    UnknownSecurity(9),
    UnknownDealId(10),
    UnknownOrderId(11),
    UnknownQuoteId(12),
    OrderPriceNotComply(13),
    NotTradingTime(14),
    InvalidRequest(15),
    ServerFailure(16),
    DatabaseFailure(17),
    UnknownUserTypeId(18),
    ItemNotFound(19),
    InsufficientBalance(20),
    InvalidRequestParameters(21),
    InvalidOrderQuantity(22),
    InvalidOrderPrice(23),
    CloseDealIntervalIsTooSmall(24),
    ParameterCannotBeChanged(25),
    SecuritySuspended(26),
    ConversionIsNotPossible(27),
    NotEnoughPriceData(28),
    DuplicatedOrderId(29),
    DuplicatedDealId(30),
    VersionMismatch(31),
    CriticalMarketSituation(32),
    AlreadyExists(33),
    DuplicatedUsername(34),
    RequestTimeout(35),
    InvalidDestination(36),
    NotAMaster(37),
    ConstraintViolation(38),
    NotConfigured(39),
    ServerIsBusy(40),
    ClusterNodesAreUnreachable(41),
    ConnectionLost(42),
    UnknownDealer(43),
    LoggedOut(44),
    CacheNotEnabled(45),
    CacheInvalidated(46);

    private final int code;
    /**
     * Indexed by code; slots with no constant stay null, including slot 0 because the codes start
     * at 1.
     */
    private static final RequestStatusCode[] indexes;

    static {
        // The first pass finds the largest code, 46 here, so the table has 47 slots and each code
        // is its own index.
        int maxCode = -1;

        for (RequestStatusCode statusCode : values())
            maxCode = Math.max(maxCode, statusCode.code);

        indexes = new RequestStatusCode[maxCode + 1];

        for (RequestStatusCode statusCode : values()) {

            // Two constants sharing a code make class initialization fail instead of one silently
            // overwriting the other.
            if (indexes[statusCode.code] != null)
                throw new IllegalStateException("Duplicate code.");

            indexes[statusCode.code] = statusCode;
        }
    }

    RequestStatusCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Codes outside the table throw, and in-range codes with no constant return null: fromCode(42)
     * gives ConnectionLost, fromCode(0) gives null, fromCode(47) throws.
     */
    public static RequestStatusCode fromCode(int code) {
        if (code < 0 || code >= indexes.length)
            throw new IndexOutOfBoundsException("There is no enum value associated with given code.");

        return indexes[code];
    }
}
