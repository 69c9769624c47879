/*
 * Represents one test user. It keeps the plain name and password for logging in through its own
 * WebContext, exposes SHA-256 hex forms of both, and holds an Account with the user's orders and
 * deals. login and logout time their calls through RequestRecords that feed the application's
 * statistics, and they keep loggedUsersCount in step with successful calls.
 */
package webapp.stresstest;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;

public class User {

	/**
	 * The plain credentials are what login sends; the public username and password fields hold
	 * their hashes.
	 */
	private final String origUsername, origPassword;
	public WebContext context = null;
	public StressTestApplication application;

	public final CharSequence username;
	public final CharSequence password;
	public int loggedListIndex = -1;
	/**
	 * Guards account.deals; StressTestApplication holds this lock while closing, opening or
	 * counting a user's deals.
	 */
	public final Object userLock = new Object();

	private Account account = null;

	public Account getAccount() {
		return account;
	}

	public User(StressTestApplication application, String username, String password) {

		this.application = application;

		origUsername = username;
		origPassword = password;

		this.username = getHashed(username);
		this.password = getHashed(password);

		this.account = new Account();

		context = new WebContext(application);
		context.setBrowser("*chrome");
	}

	/**
	 * Returns the SHA-256 digest of the UTF-8 bytes as 64 lowercase hex digits, zero-padded by
	 * %064x; if an exception occurs, it returns the input unchanged.
	 */
	private String getHashed(String input) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			md.update(input.getBytes("UTF-8"));
			byte[] digest = md.digest();
			return String.format("%064x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			e.printStackTrace();
			return input;
		}
	}

	public void login() {

		RequestRecord webappLoginRequest = new RequestRecord(application, application.statsWebAppLogin);
		if (context.login(origUsername, origPassword))
		{				
			webappLoginRequest.report();
			// The counter is raised only on success, and price history is waited for only after a
			// successful login.
			application.loggedUsersCount.incrementAndGet();
			RequestRecord webappHistoryRequest = new RequestRecord(application, application.statsWebAppHistory);
			if (context.waitForHistory()) {				
				webappHistoryRequest.report();
			} else {
				webappHistoryRequest.reportError();
			}

		} else {
			webappLoginRequest.reportError();
		}
	}

	public boolean isWebAppLogged() {
		return context.isLogged();
	}

	public void logout() {
		RequestRecord webappLogoutRequest = new RequestRecord(application, application.statsWebAppLogout);
		if (context.logout()) {
			webappLogoutRequest.report();
			application.loggedUsersCount.decrementAndGet();

		} else {
			webappLogoutRequest.reportError();
		}

	}

	/**
	 * Per-user trading state; of these fields, StressTestApplication uses only deals.
	 */
	public static class Account {

		public long askOnLimitEvent;
		public Long bidOnLimitEvent;
		public long limitBuyPrice;
		public LimitOrder limitBuy;
		public LimitOrder limitSell;
		public long limitSellPrice;
		public BracketOrder bracketBuy;
		public BracketOrder bracketSell;
		public LinkedList<Deal> deals = new LinkedList<>();
	}

	public String getOrigUsername() {
		return origUsername;
	}

}
