/*
 * The deal type of the streams; it adds no members to DealBase.
 */
package lansaren.tradingserver.api.management;

public interface Deal extends DealBase {
}
