/*
 * An order change item; it adds no members to OrderBase.
 */
package lansaren.tradingserver.api.management;

public interface OrderChange extends OrderBase {
}
