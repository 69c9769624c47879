package webapp.stresstest;

/**
 * A deal opened at the market price, as the web application lists it in OpenDeals.
 */
public class Deal extends Order {

	/**
	 * Open price as the deal dialog showed it.
	 */
	private String price;

	/**
	 * Id of the deal's row (cell 12), dealId (cell 0) and the row's index (tabId).
	 */
	private String id;

	private String dealId;

	private int tabId;

	private long time;

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDealId() {
		return dealId;
	}

	public void setDealId(String dealId) {
		this.dealId = dealId;
	}

	public int getTabId() {
		return tabId;
	}

	public void setTabId(int tabId) {
		this.tabId = tabId;
	}

	/**
	 * When the deal was opened (ms).
	 */
	public void setTime(long time) {
		this.time = time;
	}
}
