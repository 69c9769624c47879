package webapp.stresstest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Counts one kind of request over a report period: successes with their latency,
 * errors, timeouts and cancels. RequestRecord adds to it from any thread.
 */
public class RequestStatistic {

	private static final Logger log = LoggerFactory.getLogger(RequestStatistic.class);

	private final StressTestApplication application;

	long successes;

	long errors;

	long timeouts;

	long cancels;

	private long latencySum;

	private long latencyMin;

	private long latencyMax;

	public RequestStatistic(StressTestApplication application) {
		this.application = application;
	}

	synchronized void addSuccess(long latency) {
		latencyMin = successes == 0 ? latency : Math.min(latencyMin, latency);
		latencyMax = Math.max(latencyMax, latency);
		latencySum += latency;
		successes++;
	}

	synchronized void addError() {
		errors++;
	}

	synchronized void addTimeout() {
		timeouts++;
	}

	synchronized void addCancel() {
		cancels++;
	}

	/**
	 * Logs one line: the counts since the last clear(), the successes per second
	 * of a report period, and their latency in ms.
	 */
	public synchronized void print(String name) {
		log.info(String.format("%s: %d ok (%.2f/s), latency(ms) avg %d min %d max %d; %d errors, %d timeouts, %d cancelled",
				name, successes, successes * 1000.0 / application.configuration.getReportPeriod(),
				successes == 0 ? 0 : latencySum / successes, latencyMin, latencyMax, errors, timeouts, cancels));
	}

	public synchronized void clear() {
		successes = errors = timeouts = cancels = 0;
		latencySum = latencyMin = latencyMax = 0;
	}
}
