/*
 * Adds a limit price to the base order and carries it through message conversion, clearing,
 * copying and equality alongside the inherited fields. Each override hands the inherited fields to
 * the superclass first, then deals with limitPrice.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.external.OrderMessage;

public final class LimitOrder extends Order
{		   
	protected long limitPrice;

	protected LimitOrder()	{orderType = OrderType.LIMIT; }
	
	public long getLimitPrice()	{ return (limitPrice); }
	public void setLimitPrice(long limitPrice) { this.limitPrice = limitPrice; }

	@Override
	protected void fromMessage(OrderMessage message) {
		// A null message leaves every field unchanged, inherited ones included, because the return
		// comes before the superclass call.
		if (message == null)
			return;
		super.fromMessage(message);
		limitPrice = message.getLimitPrice();
	}

	@Override 
	protected OrderMessage toMessage(OrderMessage destination) {
		destination = super.toMessage(destination);
		destination.setLimitPrice(getLimitPrice());
		return destination;
	}

	@Override
	protected void clear()
	{
		super.clear();
		limitPrice = 0L;
	}
	
	public void copyTo (LimitOrder dest) {
		super.copyTo(dest);
		dest.limitPrice = limitPrice;
	}
	
	public Order copy () {
		LimitOrder order = new LimitOrder();
		copyTo(order);
		return order;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof LimitOrder == false) return (false);
		LimitOrder order = (LimitOrder) obj;
		// The price is compared first, and the inherited fields are then checked by the
		// superclass.
		if (limitPrice != order.limitPrice) return (false);
		return (super.equals(obj));
	}

}
