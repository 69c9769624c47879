/*
 * Holds one deal and is refilled in place by fromMessage, which copies the sequence number,
 * converts the account id, and sets the close order id to null when the message has none, so a
 * reused instance never keeps an earlier deal's close order.
 */
package lansaren.tradingserver.api.management;

import lansaren.tradingserver.api.core.TypeConverter;
import lansaren.tradingserver.protocol.external.DealMessage;

import java.util.UUID;

public class DealImpl extends BaseInterfaceClass<DealMessage> implements Deal {
    private long sequenceNumber;
    private UUID accountId;
    private UUID closeOrderId;

    @Override
    public void fromMessage(DealMessage message) {
        sequenceNumber = message.getSequenceNumber();
        accountId = TypeConverter.UUIDFromMessageToClassRef(message.getAccountId());
        closeOrderId = message.hasCloseOrderId() ? TypeConverter.UUIDFromMessageToClassRef(message.getCloseOrderId()) : null;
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
    public UUID getCloseOrderId() {
        return closeOrderId;
    }
}
