/*
 * Two interval kinds, one by price and one by amount.
 */
package lansaren.tradingserver.api.core;

public enum IntervalType
{
    PriceInterval,

    AmountInterval
}
