/*
 * Extends Order with stop-loss and take-profit levels, each kept both as a price and as an amount,
 * and keeps them in step with the external OrderMessage. The four fields are boxed Long so that
 * null marks an unset level. fromMessage reads them only when the message reports them present,
 * and toMessage writes only non-null ones, so an unset level stays absent in both directions.
 * clear, copyTo and equals each handle the base Order state through super and then the four extra
 * fields.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.external.OrderMessage;

import java.util.Objects;

public final class BracketOrder extends Order {

    protected Long stopLossPrice;
    protected Long stopLossAmount;
    protected Long takeProfitPrice;
    protected Long takeProfitAmount;

    /**
     * Protected, so instances come from this package or subclasses, and the inherited orderType is
     * fixed to BRACKET.
     */
    protected BracketOrder() {
        this.orderType = OrderType.BRACKET;
    }

    public Long getStopLossPrice() {
        return stopLossPrice;
    }

    public Long getStopLossAmount() {
        return stopLossAmount;
    }

    public Long getTakeProfitPrice() {
        return takeProfitPrice;
    }

    public Long getTakeProfitAmount() {
        return takeProfitAmount;
    }

    public void setStopLossPrice(Long stopLossPrice) {
        this.stopLossPrice = stopLossPrice;
    }

    public void setStopLossAmount(Long stopLossAmount) {
        this.stopLossAmount = stopLossAmount;
    }

    public void setTakeProfitPrice(Long takeProfitPrice) {
        this.takeProfitPrice = takeProfitPrice;
    }

    public void setTakeProfitAmount(Long takeProfitAmount) {
        this.takeProfitAmount = takeProfitAmount;
    }

    @Override
    protected void fromMessage(OrderMessage source) {
        // A null source leaves the whole order unchanged, including the base fields, because super
        // is not reached.
        if (source == null) {
            return;
        }

        super.fromMessage(source);

        // The has-checks turn an absent message field into null instead of whatever the getter
        // returns when the field is unset.
        stopLossAmount = source.hasStopLossAmount() ? source.getStopLossAmount() : null;
        stopLossPrice = source.hasStopLossPrice() ? source.getStopLossPrice() : null;
        takeProfitAmount = source.hasTakeProfitAmount() ? source.getTakeProfitAmount() : null;
        takeProfitPrice = source.hasTakeProfitPrice() ? source.getTakeProfitPrice() : null;
    }

    @Override
    protected OrderMessage toMessage(OrderMessage destination) {
        // The base class may hand back a different destination object, so the returned one is used
        // for the extra fields and as the result.
        destination = super.toMessage(destination);

        // Null levels are skipped, so a field left unset on the message stays absent rather than
        // being written with some value.
        if (getStopLossPrice() != null)
            destination.setStopLossPrice(getStopLossPrice());
        if (getStopLossAmount() != null)
            destination.setStopLossAmount(getStopLossAmount());
        if (getTakeProfitPrice() != null)
            destination.setTakeProfitPrice(getTakeProfitPrice());
        if (getTakeProfitAmount() != null)
            destination.setTakeProfitAmount(getTakeProfitAmount());

        return destination;
    }

    @Override
    protected void clear() {
        super.clear();

        stopLossPrice = null;
        stopLossAmount = null;
        takeProfitPrice = null;
        takeProfitAmount = null;
    }

    /**
     * Copies the base state first, then the four levels; sharing the Long references is harmless
     * because Long is immutable.
     */
    public void copyTo(BracketOrder dest) {
        super.copyTo(dest);
        dest.stopLossPrice = stopLossPrice;
        dest.stopLossAmount = stopLossAmount;
        dest.takeProfitPrice = takeProfitPrice;
        dest.takeProfitAmount = takeProfitAmount;
    }

    @Override
    public BracketOrder copy() {
        // A fresh BracketOrder already has orderType set to BRACKET before copyTo fills the rest.
        BracketOrder result = new BracketOrder();
        copyTo(result);

        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Rejects null and any object that is not a BracketOrder before the cast.
        if (!(other instanceof BracketOrder)) {
            return false;
        }

        final BracketOrder obj = (BracketOrder) other;

        if (!Objects.equals(stopLossPrice, obj.stopLossPrice)) {
            return false;
        } else if (!Objects.equals(stopLossAmount, obj.stopLossAmount)) {
            return false;
        } else if (!Objects.equals(takeProfitPrice, obj.takeProfitPrice)) {
            return false;
        } else if (!Objects.equals(takeProfitAmount, obj.takeProfitAmount)) {
            return false;
        }

        // Base Order fields are compared only after all four levels match.
        return super.equals(other);
    }

}
