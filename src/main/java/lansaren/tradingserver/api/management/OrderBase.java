/*
 * Streamed order items: a sequence-controlled message that also carries an order status.
 */
package lansaren.tradingserver.api.management;

import lansaren.tradingserver.api.core.Order.OrderStatus;

public interface OrderBase extends SequenceControlledMessage {
    OrderStatus getOrderStatus();
}
