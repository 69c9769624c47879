/*
 * Pairs each log permission level with a fixed integer code, user 1 and administrator 2, and
 * converts codes back to levels.
 */
package lansaren.tradingserver.protocol.external;

public enum LogPermissionsType {
	PERMISSIONS_USER (1),
	PERMISSIONS_ADMINISTRATOR (2),;
	
	private final int value;
	
	private
	LogPermissionsType (int value) {
		this.value = value;
	}
	
	public int
	getNumber () {
		return (value);
	}
	
	public static LogPermissionsType
	valueOf (int value) {
		switch (value) {
		case 1:
			return PERMISSIONS_USER;
		case 2:
			return PERMISSIONS_ADMINISTRATOR;
		default:
			// Unknown codes return null rather than throwing, so callers must check the result.
			return null;
		}
	}
	
}
