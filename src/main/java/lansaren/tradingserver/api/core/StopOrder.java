/*
 * An order of type STOP that adds a stop price to Order. Every overridden operation calls the
 * Order version first and then reads, writes, resets or compares the stop price.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.external.OrderMessage;

public final class StopOrder extends Order {

    protected  long stopPrice;

    /**
     * The Order constructor runs first, then this sets the type to STOP.
     */
    protected StopOrder() {
        orderType = OrderType.STOP;
    }

    public long getStopPrice() {
        return stopPrice;
    }

    public void setStopPrice(long stopPrice) {
        this.stopPrice = stopPrice;
    }

    @Override
    protected void fromMessage(OrderMessage message) {
        // A null message returns before super.fromMessage, so no field is changed at all.
        if (message == null)
            return;

        super.fromMessage(message);
        stopPrice = message.getStopPrice();
    }

    @Override
    protected OrderMessage toMessage(OrderMessage destination) {
        // The returned message is used instead of the argument, in case Order's version swaps or
        // creates the destination.
        destination = super.toMessage(destination);
        destination.setStopPrice(getStopPrice());
        return destination;
    }

    @Override
    protected void clear() {
        super.clear();
        // Resets the stop price to 0 after Order's fields are cleared.
        stopPrice = 0;
    }

    public void copyTo(StopOrder dest) {
        super.copyTo(dest);
        dest.stopPrice = stopPrice;
    }

    @Override
    public StopOrder copy() {
        StopOrder order = new StopOrder();
        copyTo(order);
        return order;
    }

    @Override
    public boolean equals(Object obj) {
        // A plain Order is never equal to a StopOrder here, and only after the stop prices match
        // does Order's field comparison run.
        if (!(obj instanceof StopOrder))
            return false;

        StopOrder order = (StopOrder) obj;

        if (this.stopPrice != order.stopPrice)
            return false;

        return super.equals(obj);
    }
}
