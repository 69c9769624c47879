package lansaren.tradingserver.protocol.external;

public enum TradingAccessLevel {
	/**
	 * (OptionValue) No trading access.
	 */
	NONE(0),
	/**
	 * (OptionValue) Trading access without advanced capabilities.
	 */
	BASIC(1),
	/**
	 * (OptionValue) Unlimited access to advanced trading features.
	 */
	FULL(2);
	private final int value;

	TradingAccessLevel(int value) {
		this.value = value;
	}

	public int getNumber() {
		return value;
	}

	public static TradingAccessLevel valueOf(int value) {
		switch (value) {
			case 0:
				return NONE;
			case 1:
				return BASIC;
			case 2:
				return FULL;
		}
		return null;
	}
}
