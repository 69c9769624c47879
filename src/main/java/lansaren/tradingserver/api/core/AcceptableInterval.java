/*
 * Holds public minimum and maximum long bounds of a value range.
 */
package lansaren.tradingserver.api.core;

public class AcceptableInterval {
    public long MinAcceptableValue;
    public long MaxAcceptableValue;
}
