/*
 * The order type of the streams; it adds no members to OrderBase.
 */
package lansaren.tradingserver.api.management;

public interface Order extends OrderBase {
}
