/*
 * Enumerates logged event kinds, each tied to a fixed integer code from 10 to 34 that getNumber
 * returns and valueOf maps back to the constant.
 */
package lansaren.tradingserver.protocol.external;

public enum LogEventType {
    ORDER (10),
    ORDER_CHANGE (11),
    DEAL (12),
    DEAL_CHANGE (13),
    ACCOUNT_TRANSACTION (14),
    CREATE_BROKER (15),
    CHANGE_BROKER (16),
    CREATE_BUSINESS_UNIT (17),
    CHANGE_BUSINESS_UNIT (18),
    CREATE_USER_GROUP (19),
    CHANGE_USER_GROUP (20),
    CREATE_USER (21),
    CHANGE_USER (22),
    CREATE_SECURITY_METADATA (23),
    CHANGE_SECURITY_METADATA (24),
    CREATE_ACCOUNT (25),
    CHANGE_ACCOUNT (26),
    CREATE_CLIENT_PERMISSIONS (27),
    CHANGE_CLIENT_PERMISSIONS (28),
    CREATE_TRADING_SETTINGS (29),
    CHANGE_TRADING_SETTINGS (30),
    CREATE_SECURITY_TRADING_SETTINGS (31),
    CHANGE_SECURITY_TRADING_SETTINGS (32),
    CREATE_DEALER (33),
    CHANGE_DEALER (34),;
	
    /**
     * Integer code for the constant, independent of its ordinal.
     */
    private final int value;
	
	private
	LogEventType (int value) {
		this.value = value;
	}
	
	public int
	getNumber () {
		return (value);
	}
	
	public static LogEventType
	valueOf (int value) {
		// Inverse of getNumber; any code outside 10 to 34 yields null rather than an exception, so
		// callers must check the result. This overloads the enum's built-in valueOf(String), which
		// looks up by constant name instead.
		switch (value) {
		case 10:
			return ORDER;
		case 11:
			return ORDER_CHANGE;
		case 12:
			return DEAL;
		case 13:
			return DEAL_CHANGE;
		case 14:
			return ACCOUNT_TRANSACTION;
		case 15:
			return CREATE_BROKER;
		case 16:
			return CHANGE_BROKER;
		case 17:
			return CREATE_BUSINESS_UNIT;
		case 18:
			return CHANGE_BUSINESS_UNIT;
		case 19:
			return CREATE_USER_GROUP;
		case 20:
			return CHANGE_USER_GROUP;
		case 21:
			return CREATE_USER;
		case 22:
			return CHANGE_USER;
		case 23:
			return CREATE_SECURITY_METADATA;
		case 24:
			return CHANGE_SECURITY_METADATA;
		case 25:
			return CREATE_ACCOUNT;
		case 26:
			return CHANGE_ACCOUNT;
		case 27:
			return CREATE_CLIENT_PERMISSIONS;
		case 28:
			return CHANGE_CLIENT_PERMISSIONS;
		case 29:
			return CREATE_TRADING_SETTINGS;
		case 30:
			return CHANGE_TRADING_SETTINGS;
		case 31:
			return CREATE_SECURITY_TRADING_SETTINGS;
		case 32:
			return CHANGE_SECURITY_TRADING_SETTINGS;
		case 33:
			return CREATE_DEALER;
		case 34:
			return CHANGE_DEALER;
		default:
			return null;
		}
	}
	
}
