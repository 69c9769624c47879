/*
 * Drives a load test in which a login thread keeps changing which users are signed in to the web
 * application, while a report thread expires timed-out requests, prints and resets per-request
 * statistics, and periodically opens trading deals for the logged-in users. Users start in
 * notLoggedUsers, move to loggedUsers on login and move back on logout. Once the threads run, both
 * lists are changed only inside synchronized(locker), which sendDeals also holds, so a deal round
 * and a login change never overlap. Each user's deal list is also guarded by that user's userLock.
 * The constructor builds every user before it starts the two threads.
 */
package webapp.stresstest;

import lansaren.tradingserver.api.core.OrderSide;
import lansaren.tradingserver.util.DoubleLinkedList;
import lansaren.tradingserver.util.DoubleLinkedListNode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stress-testing framework for the web application.
 *
 */
public class StressTestApplication {

	private static final Logger log = LoggerFactory.getLogger(StressTestApplication.class);

	/**
	 * The application is supplied with Configuration object prior to the
	 * application start.
	 */
	Configuration configuration;

	/**
	 * There is one statistic per request kind; reportRoutine prints each one under its own label
	 * and clears it every report period.
	 */
	public final RequestStatistic statsWebAppLogin = new RequestStatistic(this);
	public final RequestStatistic statsWebAppLogout = new RequestStatistic(this);
	public final RequestStatistic statsWebAppHistory = new RequestStatistic(this);
	public final RequestStatistic statsDealExecution = new RequestStatistic(this);
	public final RequestStatistic statsCloseDealExecution = new RequestStatistic(this);
	public final RequestStatistic statsDealExecutionToList = new RequestStatistic(this);
	public final RequestStatistic statsCloseDealExecutionToList = new RequestStatistic(this);

	/**
	 * Login thread. Is responsible for log in and out events to maintain necessary 
	 * number of clients in the application.
	 */
	final Thread loginThread;

	/**
	 * Reporting thread. Is responsible for period reporting of TP and 
	 * timeout detection.
	 */
	final Thread reportThread;

	/**
	 * Random number generator.
	 */
	final Random random;

	/**
	 * This should usually be acquired by the loginThread and reportThread
	 * in case testing should pause while reporting (or some other pause is required).
	 * Use with causation. It can add significant delays to 
	 * the work of the application.
	 */
	final Object locker = new Object();

	/**
	 * Users waiting to log in, kept in no fixed order because loginRoutine removes an entry by
	 * swapping it with the last one.
	 */
	private final List<User> notLoggedUsers = new ArrayList<>();

	/**
	 * Users picked for login, including those whose login call failed; each user's loggedListIndex
	 * mirrors its slot here and is -1 while the user is in notLoggedUsers.
	 */
	private final List<User> loggedUsers = new ArrayList<>();

	/**
	 * Counts successful logins minus successful logouts, so the report can show it beside
	 * loggedUsers.size(), which also counts failed logins.
	 */
	AtomicInteger loggedUsersCount = new AtomicInteger(0);

	final Object requestListLock = new Object();

	/**
	 * reportRoutine reads only the head of this list and expires it once its sentAtTime is older
	 * than the request timeout.
	 */
	final DoubleLinkedList<RequestRecord> requestList = new DoubleLinkedList<>();

	/**
	 * Sizes the order from the symbol's "defaultQuantity" entry in the user's security settings,
	 * so that settings value must be a Map holding a Long under that key.
	 */
	private void fillInLimitOrder(LimitOrder limitOrder, User user, String symbol, OrderSide side, long limitPrice) {
		Map securitySettings  = (Map)user.context.getSecuritySettings().get(symbol);
		limitOrder.setSubmissionReason("Filthy Lucre");
		limitOrder.setSecurity(symbol);
		limitOrder.setQuantity((Long)securitySettings.get("defaultQuantity"));
		limitOrder.setOrderSide(side);
		limitOrder.setLimitPrice(limitPrice);
	}

									
	/**
	 * Sized from "minimumQuantity" instead, and no price is set.
	 */
	private void fillInDeal(Deal deal, User user, String symbol, OrderSide side)  {
		Map securitySettings  = (Map)user.context.getSecuritySettings().get(symbol);
		deal.setSubmissionReason("Filthy Lucre");
		deal.setSecurity(symbol);
		deal.setQuantity((Long)securitySettings.get("minimumQuantity"));
		deal.setOrderSide(side);
	}

	/**
	 * Uses "defaultQuantity" like a limit order and sets the take-profit, stop-loss and limit
	 * prices exactly as passed in.
	 */
	private void fillInBracketOrder(BracketOrder bracketOrder, User user, String symbol, OrderSide side, long takeProfit, long stopLoss, long limitPrice) {
		Map securitySettings  = (Map)user.context.getSecuritySettings().get(symbol);
		bracketOrder.setSubmissionReason("Filthy Lucre");
        bracketOrder.setOrderSide(side);
		bracketOrder.setSecurity(symbol);
		bracketOrder.setQuantity((Long)securitySettings.get("defaultQuantity"));
		bracketOrder.setTakeProfitPrice(takeProfit);
		bracketOrder.setStopLossPrice(stopLoss);
		bracketOrder.setLimitPrice(limitPrice);
	}

	/**
	 * Runs one deal round under locker. The first user's prices choose a symbol, and every logged
	 * user's deals are closed. If all users then have a nonzero ask and bid for that symbol, each
	 * user still logged in with no deals opens getDealsCount() new deals on distinct symbols. It
	 * reads loggedUsers.get(0), so reportRoutine calls it only when loggedUsers is non-empty.
	 */
	public void sendDeals( ) {
		synchronized (locker) {
			String [] symbols = null;
			// The first logged user's security settings and ask prices decide the symbol for the
			// whole round.
			User zeroUser = loggedUsers.get(0);
			if (zeroUser.context.getSecuritySettings().size() < 1) {
				log.error("User:"+zeroUser.getOrigUsername()+" SecurityList is empty");
				return;
			}

			Set symbolsSet = zeroUser.context.getAskRecords().keySet();
			if (symbolsSet.size() < 1) {
				log.error("User:"+zeroUser.getOrigUsername()+" No prices");
				return;
			}
			symbols = (String[])symbolsSet.toArray(new String[symbolsSet.size()]);
			String symbol = "";
			long startTime = System.currentTimeMillis();
			// Draws random symbols that have ask prices until one also has security settings; the
			// request timeout bounds the search if none qualifies.
			while (!zeroUser.context.getSecuritySettings().containsKey(symbol) && System.currentTimeMillis() - startTime < configuration.getRequestTimeout()) {
				symbol = symbols[random.nextInt(symbols.length)];
			}
			// Deals are closed and forgotten for every user before the price check, so a round
			// that returns below still leaves users with no deals.
			for (User user : loggedUsers) {
				synchronized (user.userLock) {
					User.Account account = user.getAccount();
					user.context.closeAllDeals();
					account.deals.clear();
				}
			}
			for (User user : loggedUsers) {
				Long askRecord = user.context.getAskRecords().get(symbol);
				Long bidRecord = user.context.getBidRecords().get(symbol);
				// A missing or zero price for any one user aborts the whole round, not just that
				// user's part of it.
				if (askRecord == null || bidRecord == null || askRecord == 0 || bidRecord == 0) {
					log.info("Can not open deal for security: " + symbol);
					return;
				}
			}
			for (User user : loggedUsers) {
				User.Account account = user.getAccount();
				// user may have logged out, so we must check it here
				if (user.isWebAppLogged()) {
					synchronized (user.userLock) {
						if (account.deals.size() == 0) {
							for (int i = 0; i < configuration.getDealsCount(); i++) {
								// pick a security the user has no deal for yet
								do {
									// Retries until the symbol has no deal yet for this user and
									// has security settings; with a deals count of 3, the three
									// deals land on three different symbols.
									symbol = symbols[random.nextInt(symbols.length)];
									boolean found = false;
									for (Deal d : account.deals) {
										if (d.getSecurity().equals(symbol)) {
											found = true;
										}
									}
									if (!found && user.context.getSecuritySettings().containsKey(symbol)) {
										break;
									}
								} while (true);
								Deal deal = new Deal();
								fillInDeal(deal, user, symbol, random.nextBoolean() ? OrderSide.BUY : OrderSide.SELL);
								// A deal is recorded only when sendDeal reports success, so a user
								// can end the round with fewer than getDealsCount() deals.
								if (user.context.sendDeal(deal)) {
									deal.setTime(System.currentTimeMillis());
									account.deals.add(deal);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Runs forever, one step per login-rate sleep. While loggedUsers.size() differs from
	 * getMaxUsersOnline() and someone is waiting, it logs in a random waiting user; otherwise it
	 * tries to log out one of the first getMaxUsersTrading() logged users.
	 */
	public void loginRoutine() {

		log.info("Login thread started.");

		while (true) {

			// Login period loop for logging in the users.
			synchronized (locker) {

				if (loggedUsers.size() != configuration.getMaxUsersOnline() && notLoggedUsers.size() != 0) {
					int userToLoginIndex = random.nextInt(notLoggedUsers.size());
					User userToLogin = notLoggedUsers.get(userToLoginIndex);
					// replace
					notLoggedUsers.set(userToLoginIndex, notLoggedUsers.get(notLoggedUsers.size() - 1));
					notLoggedUsers.remove(notLoggedUsers.size() - 1);
					// add to the end
					userToLogin.loggedListIndex = loggedUsers.size();
					loggedUsers.add(userToLogin);
					// login() runs while locker is held, so sendDeals waits until it finishes.
					userToLogin.login();

				} else {
					// WebApp user logout
					int userToLogoutIndex = random.nextInt(Math.min(configuration.getMaxUsersTrading(), loggedUsers.size()));
					User userToLogout = loggedUsers.get(userToLogoutIndex);
					if (userToLogout.isWebAppLogged()) {
						synchronized (userToLogout.userLock) {
							// The last logged user fills the vacated slot. The swap and logout
							// happen only if that user holds exactly getDealsCount() deals;
							// otherwise this step changes nothing.
							User replacementUser = loggedUsers.get(loggedUsers.size() - 1);
							if (replacementUser.getAccount().deals.size() == configuration.getDealsCount()) {
								replacementUser.loggedListIndex = userToLogoutIndex;
								loggedUsers.set(userToLogoutIndex, replacementUser);
								loggedUsers.remove(loggedUsers.size() - 1);
								// add to the end
								userToLogout.loggedListIndex = -1;
								notLoggedUsers.add(userToLogout);
								userToLogout.logout();
							}
						}
					}
				} // else
			}

			try {
				Thread.sleep(this.configuration.getLoginRate());
			} catch (InterruptedException e) {
				log.error(e.toString());
			}
		}
	}

	/**
	 * Polls every 10 ms. It expires timed-out requests, prints and clears the statistics once per
	 * report period, and starts a deal round once per deals period while anyone is logged in.
	 */
	public void reportRoutine() {

		log.info("Report/timeouts thread started.");

		long minute = 0;

		long previousReportTime = System.currentTimeMillis();
		// Starting half a period back makes the first round due after half a period; with a deals
		// period of 60000 ms, the first sendDeals runs about 30 s after start.
		long previousLimitTime = System.currentTimeMillis() - this.configuration.getLimitOrdersPeriod() / 2;
		long previousDealTime = System.currentTimeMillis() - this.configuration.getDealsPeriod() / 2;

		while (true) {

			long currentTime = System.currentTimeMillis();
			DoubleLinkedListNode<RequestRecord> firstNode = requestList.getFirst();
			RequestRecord currentRecord = null;
			if (firstNode != null) {
				currentRecord = firstNode.getValue();
			}

			// Re-reads the list head after each reportTimeout call, so the loop moves on only when
			// that call changes the head. It stops at the first record still within the timeout,
			// or when the list is empty.
			while (firstNode != null && (currentTime - currentRecord.sentAtTime) > this.configuration.getRequestTimeout()) {

				currentRecord.reportTimeout();

				firstNode = requestList.getFirst();
				if (firstNode != null) {
					currentRecord = firstNode.getValue();
				}
			}

			if (currentTime - previousReportTime > this.configuration.getReportPeriod()) {

				// currentTime is refreshed so that the deal-period check below uses the time after
				// printing.
				currentTime = previousReportTime = System.currentTimeMillis();

				// The counter numbers the reports; it equals elapsed minutes only when the report
				// period is one minute.
				log.info("==================================== " + (++minute) + " ============================================");

				log.info("Total number of users logged in: " + Integer.toString(loggedUsers.size()) + "(" + Integer.toString(loggedUsersCount.get()) + ")");
				statsWebAppLogin.print("Login");
				statsWebAppLogout.print("Logout");
				statsWebAppHistory.print("HistPrices");
				statsDealExecution.print("Deal Execution");
				statsCloseDealExecution.print("Deal Termination");
				statsDealExecutionToList.print("Moving Deal Execution to the List");
				statsCloseDealExecutionToList.print("Moving Deal Termination from the List");

				// Clearing right after printing makes each report cover a single period.
				statsWebAppLogin.clear();
				statsWebAppLogout.clear();
				statsWebAppHistory.clear();
				statsDealExecution.clear();
				statsCloseDealExecution.clear();
				statsDealExecutionToList.clear();
				statsCloseDealExecutionToList.clear();
			}

			if (currentTime - previousDealTime > this.configuration.getDealsPeriod() && loggedUsers.size() > 0) {
				sendDeals();
				// The time is taken after sendDeals returns, so the next round comes a full period
				// after this one ends.
				previousDealTime = System.currentTimeMillis();
			}

			// sleeping...
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				log.error(e.toString());
			}
		}
	}

	/**
	 * Creates brokers × bizUnits × groups × users accounts, all with the configured password; with
	 * 2, 3, 1 and 5 that gives 30 users, named like "PerformanceUser 1-2-0-4".
	 */
	private void buildUserState(Configuration configuration) {
		// Fill in the user or simple client array
		for (int i=0; i<configuration.getNumberOfBrokers(); i++) {
			for (int j=0; j<configuration.getNumberOfBizUnits(); j++) {
				for (int k=0; k<configuration.getNumberOfUserGroups(); k++) {
					for (int l=0; l<configuration.getNumberOfUsers(); l++) {

						String userName = "PerformanceUser " + Integer.toString(i) + "-" + Integer.toString(j) + "-" + Integer.toString(k) + "-" + Integer.toString(l);

						User user = new User(this, userName, configuration.userPassword);
						notLoggedUsers.add(user);
					}
				}
			}
		}
	}
	
	/**
	 * Reads lines of the form "name:password", splitting on ':', and stops once notLoggedUsers
	 * holds limit users. An IOException is logged, and the users read so far are kept.
	 */
	private void readUsers(String userFile, int limit) {
		File file = new File(userFile);
		BufferedReader reader;
		try {
			reader = new BufferedReader(new FileReader(file));
			String line = reader.readLine();
			while (line != null) {
				String [] credentials = line.split(":");
				User user = new User(this, credentials[0], credentials[1]);
				notLoggedUsers.add(user);
				line = reader.readLine();
				if (notLoggedUsers.size() >= limit) {
					break;
				}
			}
			reader.close();
		} catch (IOException e) {
			log.error(e.toString());
		}
	}

	/**
	 * Builds all users first, then seeds the generator from the configuration so that the same
	 * seed gives the same random sequence. It starts the report thread before the login thread,
	 * and both threads loop forever.
	 */
	public StressTestApplication(Configuration configuration) throws IOException, InterruptedException {

		this.configuration = configuration;

		// create WebApp users
		if (configuration.isDtsUseFile()) {
			readUsers(configuration.getUsersFilePath(), configuration.getUsersFileLimit());
		} else {
			buildUserState(configuration);
		}

		this.random = new Random(configuration.getRandomSeed());

		this.loginThread = new Thread(new Runnable() {
			@Override
			public void run() {
				loginRoutine();
			}
		});

		this.reportThread = new Thread(new Runnable() {
			@Override
			public void run() {
				reportRoutine();
			}
		});

		reportThread.start();
		loginThread.start();

		log.info("Testing application initialization complete.");

	}

	/**
	 * Expects exactly one argument, the properties file; the test keeps running on its own threads
	 * after main returns.
	 */
	public static void main(String[] arguments) {

		if (arguments.length != 1) {
			System.out.println("Usage: WebAppStressTest config-file-name.properties");
		} else {
			try {
				Configuration configuration = Configuration.fromPropertiesFile(arguments[0]);
				new StressTestApplication(configuration);

			} catch (IOException | InterruptedException e) {
				log.error(e.toString());
			}
		}
	}
}
