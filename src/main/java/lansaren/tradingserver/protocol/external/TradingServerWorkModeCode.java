/*
 * Trading work mode with wire numbers 1 (allow) and 2 (halt), mapped both ways by getNumber and
 * valueOf.
 */
package lansaren.tradingserver.protocol.external;

public enum TradingServerWorkModeCode {
	/**
	 * (OptionValue) Trading is allowed.
	 */
	ALLOW_TRADING(1),
	/**
	 * (OptionValue) Trading is halted.
	 */
	HALT_TRADING(2);
	private final int value;

	TradingServerWorkModeCode(int value) {
		this.value = value;
	}

	public int getNumber() {
		return value;
	}

	/**
	 * Any other number, such as 0, returns null.
	 */
	public static TradingServerWorkModeCode valueOf(int value) {
		switch (value) {
			case 1:
				return ALLOW_TRADING;
			case 2:
				return HALT_TRADING;
		}
		return null;
	}
}
