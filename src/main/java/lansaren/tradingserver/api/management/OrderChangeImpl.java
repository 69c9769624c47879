/*
 * Holds one order change and is refilled in place by fromMessage, which copies the sequence
 * number, converts the account id through TypeConverter, and maps the protocol status to the API
 * OrderStatus.
 */
package lansaren.tradingserver.api.management;

import lansaren.tradingserver.api.core.Order.OrderStatus;
import lansaren.tradingserver.api.core.TypeConverter;
import lansaren.tradingserver.protocol.external.OrderChangeMessage;

import java.util.UUID;

public class OrderChangeImpl extends BaseInterfaceClass<OrderChangeMessage> implements OrderChange {
    private long sequenceNumber;
    private UUID accountId;
    private OrderStatus orderStatus;

    @Override
    public void fromMessage(OrderChangeMessage message) {
        sequenceNumber = message.getSequenceNumber();
        accountId = TypeConverter.UUIDFromMessageToClassRef(message.getAccountId());
        // Goes through getNumber and fromCode, so the protocol enum and the API enum are linked
        // only by their numeric codes, not by their names or ordinals.
        orderStatus = OrderStatus.fromCode(message.getOrderStatus().getNumber());
    }

    @Override
    public long getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public UUID getAccountId() {
        return accountId;
    }

    @Override
    public OrderStatus getOrderStatus() {
        return orderStatus;
    }
}
