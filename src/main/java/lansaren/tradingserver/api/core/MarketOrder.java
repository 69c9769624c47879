/*
 * Market order: an Order of type MARKET that also carries an optional quote id, converted between
 * java.util.UUID and the protocol UUID's two 64-bit halves when reading or writing an
 * OrderMessage, and included in copies and equality.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.external.OrderMessage;

import java.util.Objects;
import java.util.UUID;

/**
 * Class representing market order.
 */
public final class MarketOrder extends Order {

    protected MarketOrder() {
        orderType = Order.OrderType.MARKET;
    }

    @Override
    protected void clear() {
        super.clear();

        quoteId = null;
    }

    @Override
    protected void fromMessage(OrderMessage message) {
        if (message == null) {
            return;
        }

        super.fromMessage(message);

        // Set to null when the message has no quote id, so an earlier value is not kept.
        quoteId = message.hasQuoteId() ? new java.util.UUID(message.getQuoteId().getMSB(), message.getQuoteId().getLSB()) : null;
    }

    @Override
    protected OrderMessage toMessage(OrderMessage destination) {
        destination = super.toMessage(destination);

        // With no quote id, the field is left unset on the destination message.
        if (getQuoteId() != null) {
            lansaren.tradingserver.protocol.common.UUID id = destination.useQuoteId();
            id.setLSB(getQuoteId().getLeastSignificantBits());
            id.setMSB(getQuoteId().getMostSignificantBits());
        }

        return destination;
    }

    public void copyTo(MarketOrder dest) {
        super.copyTo(dest);

        // A new UUID is built so the copy does not share the source's id object.
        dest.quoteId = quoteId == null ? null : new UUID(quoteId.getMostSignificantBits(), quoteId.getLeastSignificantBits());
    }

    @Override
    public MarketOrder copy() {
        MarketOrder order = new MarketOrder();
        copyTo(order);
        return order;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MarketOrder)) {
            return false;
        }
        MarketOrder order = (MarketOrder) obj;

        // Quote ids compare by value, null matching null; the remaining fields are checked by
        // Order.equals.
        if (!Objects.equals(quoteId, order.quoteId)) {
            return false;
        }

        return super.equals(obj);
    }
}
