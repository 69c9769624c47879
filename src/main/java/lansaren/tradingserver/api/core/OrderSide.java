/*
 * Trade direction with an integer code, plus a reverse lookup from code to constant, built once
 * into a static array indexed by code.
 */
package lansaren.tradingserver.api.core;

/**
 * Defines OrderSide enumeration.
 */
public enum OrderSide {
    BUY(1),
    SELL(2);

    private final int code;

    OrderSide(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static OrderSide fromCode(int code) {
        // A code inside the array's range but unused, such as 0, returns null rather than
        // throwing.
        if (code < 0 || code >= indexes.length)
            throw new IndexOutOfBoundsException("There is no enum value associated with given code.");
        return indexes[code];
    }

    private static final OrderSide[] indexes;

    static {
        int maxCode = -1;
        for (OrderSide side : OrderSide.values()) {
            maxCode = Math.max(maxCode, side.code);
        }
        // Sized to the largest code, so BUY=1 and SELL=2 give length 3 with slot 0 left empty.
        indexes = new OrderSide[maxCode + 1];
        for (OrderSide side : OrderSide.values()) {
            if (indexes[side.code] != null) {
                throw new IllegalStateException("Duplicate code.");
            }
            indexes[side.code] = side;
        }
    }

}
