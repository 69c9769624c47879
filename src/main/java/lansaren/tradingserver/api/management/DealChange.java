/*
 * A deal change item; it adds no members to DealBase.
 */
package lansaren.tradingserver.api.management;

public interface DealChange extends DealBase {
}
