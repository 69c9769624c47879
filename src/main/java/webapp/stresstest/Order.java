package webapp.stresstest;

import lansaren.tradingserver.api.core.OrderSide;

/**
 * What the orders and deals of the web application have: the security, the quantity
 * (in millionths of a lot), the side, and the limit, stop-loss and take-profit prices
 * (in millionths; 0 where there is none).
 */
public abstract class Order {

	private String security;

	private Long quantity;

	private OrderSide orderSide;

	private String submissionReason;

	private long limitPrice;

	private long stopLossPrice;

	private long takeProfitPrice;

	public String getSecurity() {
		return security;
	}

	public void setSecurity(String security) {
		this.security = security;
	}

	public Long getQuantity() {
		return quantity;
	}

	public void setQuantity(Long quantity) {
		this.quantity = quantity;
	}

	public OrderSide getOrderSide() {
		return orderSide;
	}

	public void setOrderSide(OrderSide orderSide) {
		this.orderSide = orderSide;
	}

	public void setSubmissionReason(String submissionReason) {
		this.submissionReason = submissionReason;
	}

	public long getLimitPrice() {
		return limitPrice;
	}

	public void setLimitPrice(long limitPrice) {
		this.limitPrice = limitPrice;
	}

	public long getStopLossPrice() {
		return stopLossPrice;
	}

	public void setStopLossPrice(long stopLossPrice) {
		this.stopLossPrice = stopLossPrice;
	}

	public long getTakeProfitPrice() {
		return takeProfitPrice;
	}

	public void setTakeProfitPrice(long takeProfitPrice) {
		this.takeProfitPrice = takeProfitPrice;
	}
}
