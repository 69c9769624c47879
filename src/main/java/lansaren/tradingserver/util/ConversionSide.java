/*
 * Picks which quote price a conversion uses; each constant has a fixed numeric code.
 */
package lansaren.tradingserver.util;

public enum ConversionSide {
    BUY(1), SELL(2), MIDPRICE(3);

    private final int value;

    ConversionSide(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }
}
