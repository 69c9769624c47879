package webapp.stresstest;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * Settings of a stress test run, read from a .properties file. Each key is the name of
 * a field here, which is its getter's name without "get" or "is"; every key is required.
 * Times are in milliseconds.
 */
public class Configuration {

	private String webappUrl;

	private String webappLoginTitle;

	private String webappMainTitle;

	private long requestTimeout;

	private int dealsCount;

	private int maxUsersOnline;

	private int maxUsersTrading;

	private long loginRate;

	private long limitOrdersPeriod;

	private long dealsPeriod;

	private long reportPeriod;

	private int numberOfBrokers;

	private int numberOfBizUnits;

	private int numberOfUserGroups;

	private int numberOfUsers;

	/**
	 * Password of every generated user.
	 */
	String userPassword;

	private boolean dtsUseFile;

	private String usersFilePath;

	private int usersFileLimit;

	private long randomSeed;

	private long openOrderWait;

	private long dealDialogWait;

	/**
	 * Reads a key for every field; a missing or malformed value throws IllegalArgumentException.
	 */
	public static Configuration fromPropertiesFile(String path) throws IOException {
		Properties properties = new Properties();
		// Read as UTF-8 through a Reader, so non-ASCII values need no escapes.
		try (Reader reader = new FileReader(path, StandardCharsets.UTF_8)) {
			properties.load(reader);
		}
		Configuration configuration = new Configuration();
		try {
			// Every declared field, including the package-private userPassword, needs a key.
			// Adding any field to this class adds a required key.
			for (Field field : Configuration.class.getDeclaredFields()) {
				// Values are trimmed, so trailing spaces in the file are ignored.
				String value = value(properties, field.getName());
				Class<?> type = field.getType();
				// A bad int or long throws NumberFormatException, which is an
				// IllegalArgumentException. Boolean.valueOf gives false for anything but "true",
				// in any case.
				field.set(configuration, type == int.class ? Integer.valueOf(value) : type == long.class ? Long.valueOf(value)
						: type == boolean.class ? Boolean.valueOf(value) : value);
			}
		} catch (IllegalAccessException e) {
			// Only this class's own fields are set, so private access is allowed here.
			throw new IllegalStateException(e);
		}
		// Done after the loop because webappUrl is first read as plain text like every other key.
		configuration.webappUrl = toUrl(configuration.webappUrl);
		return configuration;
	}

	private static String value(Properties properties, String key) {
		String value = properties.getProperty(key);
		if (value == null)
			throw new IllegalArgumentException("No key " + key);
		return value.trim();
	}

	/**
	 * A value without a URL scheme is the path of the login page, relative to the working directory.
	 */
	private static String toUrl(String value) {
		return value.matches("[A-Za-z][A-Za-z0-9+.-]+:.*") ? value : Paths.get(value).toAbsolutePath().toUri().toString();
	}

	public String getWebappUrl() {
		return webappUrl;
	}

	public String getWebappLoginTitle() {
		return webappLoginTitle;
	}

	public String getWebappMainTitle() {
		return webappMainTitle;
	}

	public long getRequestTimeout() {
		return requestTimeout;
	}

	public int getDealsCount() {
		return dealsCount;
	}

	public int getMaxUsersOnline() {
		return maxUsersOnline;
	}

	public int getMaxUsersTrading() {
		return maxUsersTrading;
	}

	public long getLoginRate() {
		return loginRate;
	}

	public long getLimitOrdersPeriod() {
		return limitOrdersPeriod;
	}

	public long getDealsPeriod() {
		return dealsPeriod;
	}

	public long getReportPeriod() {
		return reportPeriod;
	}

	public int getNumberOfBrokers() {
		return numberOfBrokers;
	}

	public int getNumberOfBizUnits() {
		return numberOfBizUnits;
	}

	public int getNumberOfUserGroups() {
		return numberOfUserGroups;
	}

	public int getNumberOfUsers() {
		return numberOfUsers;
	}

	public boolean isDtsUseFile() {
		return dtsUseFile;
	}

	public String getUsersFilePath() {
		return usersFilePath;
	}

	public int getUsersFileLimit() {
		return usersFileLimit;
	}

	public long getRandomSeed() {
		return randomSeed;
	}

	/**
	 * Key openOrderWait.
	 */
	public long getOpenOrderWait() {
		return openOrderWait;
	}

	public long getDealDialogWait() {
		return dealDialogWait;
	}
}
