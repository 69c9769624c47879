package webapp.stresstest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.openqa.selenium.JavascriptExecutor;

/**
 * The stress test against the stand-in pages (stubs/webapp), as main starts it. Chrome needs a display
 * and a user other than root: the README runs the tests under xvfb-run as such a user.
 */
class StressTestApplicationTest {

	private StressTestApplication app;

	@AfterEach
	void endTheProgram() {
		// a program stuck in a step fails the test instead of hanging the build
		assertTimeoutPreemptively(Duration.ofSeconds(60), () -> end(app));
	}

	@Test
	void usersLogInGetPricesAndOpenAndCloseDeals() throws Exception {
		// limit orders and reports every 10 minutes, so they do not fire within the test; deals
		// every 6 s
		app = new StressTestApplication(Configuration.fromPropertiesFile(configuration(
				"dealsCount", "1", "limitOrdersPeriod", "600000", "dealsPeriod", "6000", "reportPeriod", "600000",
				"requestTimeout", "10000", "openOrderWait", "200", "dealDialogWait", "100")));
		long deadline = System.currentTimeMillis() + 120_000;
		boolean pricesSeen = false;
		// two deal rounds: the second closes the deals of the first
		while (count(app.statsDealExecution) < 4 && System.currentTimeMillis() < deadline) {
			Thread.sleep(500);
			synchronized (app.locker) {
				for (User user : users(app))
					pricesSeen |= user.isWebAppLogged() && user.context.getBidRecords().size() == 5;
			}
		}
		// the program never ends by itself, so a thread that ended means it failed
		assertTrue(app.loginThread.isAlive() && app.reportThread.isAlive(), "the program's threads ended");
		synchronized (app.locker) {
			long rows = 0, open = 0;
			for (User user : users(app)) {
				// the page's list of deals: a closed deal leaves a falsy entry, so length counts
				// every deal opened and the filter only those still open
				String deals = "JSON.parse(sessionStorage.getItem('OpenDeals') || '[]')";
				JavascriptExecutor js = (JavascriptExecutor) user.context.getDriver();
				rows += (Long) js.executeScript("return " + deals + ".length;");
				long userOpen = (Long) js.executeScript("return " + deals + ".filter(function (d) { return d; }).length;");
				// the page and the program's account must agree on the open deals
				assertEquals(user.getAccount().deals.size(), userOpen, "open deals of " + user.getOrigUsername());
				open += userOpen;
			}
			assertTrue(open >= 1 && rows > open, "deals opened and closed: " + rows + " opened, " + open + " open");
		}
		assertTrue(pricesSeen, "no prices");
		for (RequestStatistic statistic : new RequestStatistic[] {app.statsWebAppLogin, app.statsWebAppHistory, app.statsDealExecution,
				app.statsDealExecutionToList, app.statsCloseDealExecution, app.statsCloseDealExecutionToList}) {
			synchronized (statistic) {
				// every kind of request ran at least twice, with no failure of any kind
				assertTrue(statistic.successes >= 2, "successes: " + statistic.successes);
				assertEquals(0, statistic.errors + statistic.timeouts + statistic.cancels);
			}
		}
		synchronized (app.statsWebAppLogout) {
			// logouts need not have happened; only their failures are checked
			assertEquals(0, app.statsWebAppLogout.errors + app.statsWebAppLogout.timeouts);
		}
	}

	@Test
	void aRefusedLoginIsCountedAsAnErrorWithinSeconds() throws Exception {
		app = new StressTestApplication(Configuration.fromPropertiesFile(configuration(
				"dtsUseFile", "false", "numberOfUsers", "1", "userPassword", "wrong", "maxUsersOnline", "1", "reportPeriod", "600000")));
		long deadline = System.currentTimeMillis() + 60_000;
		while (errors(app.statsWebAppLogin) == 0 && System.currentTimeMillis() < deadline)
			Thread.sleep(500);
		assertEquals(1, errors(app.statsWebAppLogin), "the stand-in login page refuses the password \"wrong\"");
	}

	@Test
	void printsItsUsageWithoutAnArgument() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// autoflush, so the usage line is in printed once main returns
		System.setOut(new PrintStream(printed, true));
		try {
			StressTestApplication.main(new String[0]);
		} finally {
			// restored in finally, so later tests still print to the console
			System.setOut(out);
		}
		assertEquals("Usage: WebAppStressTest config-file-name.properties", printed.toString().trim());
	}

	/**
	 * The sample configuration with some keys changed (or removed, with a null value), written to a file.
	 */
	static String configuration(String... keysAndValues) throws Exception {
		Properties properties = new Properties();
		try (Reader reader = new FileReader("stubs/webapp/stresstest.properties")) {
			properties.load(reader);
		}
		// keysAndValues holds key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
		// on the last key
		for (int i = 0; i < keysAndValues.length; i += 2) {
			if (keysAndValues[i + 1] == null)
				properties.remove(keysAndValues[i]);
			else
				properties.setProperty(keysAndValues[i], keysAndValues[i + 1]);
		}
		// a new temporary file per call, deleted when the JVM exits
		Path file = Files.createTempFile("stresstest", ".properties");
		file.toFile().deleteOnExit();
		try (Writer writer = new FileWriter(file.toFile())) {
			properties.store(writer, null);
		}
		return file.toString();
	}

	/**
	 * read under the statistic's monitor, the lock the test holds around these fields everywhere
	 */
	private static long count(RequestStatistic statistic) {
		synchronized (statistic) {
			return statistic.successes;
		}
	}

	private static long errors(RequestStatistic statistic) {
		synchronized (statistic) {
			return statistic.errors;
		}
	}

	@SuppressWarnings("unchecked")
	private static List<User> users(StressTestApplication app) throws ReflectiveOperationException {
		List<User> users = new ArrayList<>();
		for (String name : new String[] {"loggedUsers", "notLoggedUsers"}) {
			Field field = StressTestApplication.class.getDeclaredField(name);
			field.setAccessible(true);
			users.addAll((List<User>) field.get(app));
		}
		return users;
	}

	/**
	 * The program never stops by itself. Under its locker, each logged-in user stops listening
	 * to prices (logout) and every browser quits; without a configuration, the login and report
	 * loops then end at their next turn (a NullPointerException, kept quiet). No chromedriver
	 * or chromium of this JVM may be left (if the program failed to start, they are ended here).
	 */
	static void end(StressTestApplication app) throws Exception {
		List<Thread> threads = new ArrayList<>();
		if (app != null) {
			threads.addAll(List.of(app.loginThread, app.reportThread));
			// the NullPointerException with which each loop ends is expected, so it is kept quiet
			threads.forEach(thread -> thread.setUncaughtExceptionHandler((t, e) -> { }));
			synchronized (app.locker) {
				for (User user : users(app)) {
					if (user.isWebAppLogged())
						user.context.logout();
					// every browser quits, logged in or not
					user.context.getDriver().quit();
					// a user whose price thread never started has none to wait for
					if (user.context.priceThread != null)
						threads.add(user.context.priceThread);
				}
				// the loops find no configuration at their next turn and end
				app.configuration = null;
			}
		}
		for (Thread thread : threads)
			thread.join(10_000);
		long deadline = System.currentTimeMillis() + 10_000;
		List<ProcessHandle> left;
		do {
			// "chrom" matches chromedriver as well as chrome and chromium
			left = ProcessHandle.current().descendants().filter(p -> p.info().command().orElse("").contains("chrom"))
					.collect(Collectors.toList());
		} while (!left.isEmpty() && System.currentTimeMillis() < deadline && sleep(200));
		// those still running are ended here, so the next test starts without them, and the
		// assertion then names them
		left.forEach(ProcessHandle::destroyForcibly);
		assertEquals(List.of(), left, "left running");
		assertEquals(List.of(), threads.stream().filter(Thread::isAlive).collect(Collectors.toList()), "still running");
	}

	/**
	 * always returns true, so it can sit inside the loop condition
	 */
	private static boolean sleep(long millis) throws InterruptedException {
		Thread.sleep(millis);
		return true;
	}
}
