package webapp.stresstest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RequestRecordTest {

	/**
	 * kept so the quiet handler this test sets is undone after it
	 */
	private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

	private StressTestApplication app;

	@AfterEach
	void endTheProgram() throws Exception {
		StressTestApplicationTest.end(app);
		Thread.setDefaultUncaughtExceptionHandler(handler);
	}

	/**
	 * The report loop times out the record that is too old, not the paused one, and goes on;
	 * a record's first end is the one that counts.
	 */
	@Test
	void timesOutInTheReportLoopButNotWhilePaused() throws Exception {
		// with no user, the login thread ends at once
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { });
		app = new StressTestApplication(Configuration.fromPropertiesFile(StressTestApplicationTest.configuration(
				"dtsUseFile", "false", "numberOfUsers", "0", "requestTimeout", "300", "reportPeriod", "600000")));
		RequestStatistic statistic = app.statsWebAppLogin;
		RequestRecord late = new RequestRecord(app, statistic);
		RequestRecord paused = new RequestRecord(app, statistic);
		paused.pause();
		// both records are now past the 300 ms timeout, but only the running one may be timed out
		Thread.sleep(1000);
		late.pause();
		late.resume();
		// late was already ended by the timeout, so this report does not count as a success
		late.report();
		synchronized (app.requestListLock) {
			// the timed-out record has left the request list
			assertNull(app.requestList.getFirst());
		}
		paused.resume();
		// resume moved sentAtTime forward by the paused second
		assertTrue(System.currentTimeMillis() - paused.sentAtTime < 300, "the paused time is left out");
		paused.report();
		// a second end of the same record is ignored: errors stay at 0
		paused.reportError();
		synchronized (statistic) {
			assertEquals(1, statistic.timeouts);
			assertEquals(1, statistic.successes);
			assertEquals(0, statistic.errors);
		}
		assertTrue(app.reportThread.isAlive());
	}
}
