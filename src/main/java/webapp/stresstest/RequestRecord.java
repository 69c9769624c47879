package webapp.stresstest;

import lansaren.tradingserver.util.DoubleLinkedListNode;

/**
 * Times one request from its creation. While it is open it stays in the application's
 * requestList, where the report thread times it out after requestTimeout ms.
 * Only the first of report(), reportError(), reportTimeout() and cancel() counts;
 * each unlinks the record. Time spent paused is left out of the latency.
 */
public class RequestRecord {

	private final StressTestApplication application;

	private final RequestStatistic statistic;

	/**
	 * When the request was sent (ms), moved on by the time spent paused.
	 * The report thread reads it without a lock.
	 */
	volatile long sentAtTime;

	private DoubleLinkedListNode<RequestRecord> node;

	private long pausedAt;

	private boolean paused;

	private boolean finished;

	public RequestRecord(StressTestApplication application, RequestStatistic statistic) {
		this.application = application;
		this.statistic = statistic;
		sentAtTime = System.currentTimeMillis();
		synchronized (application.requestListLock) {
			node = application.requestList.addLast(this);
		}
	}

	public void report() {
		long latency = finish(false);
		if (latency >= 0)
			statistic.addSuccess(latency);
	}

	public void reportError() {
		if (finish(false) >= 0)
			statistic.addError();
	}

	/**
	 * Called by the report thread on the head of requestList; a paused record is not there.
	 */
	public void reportTimeout() {
		if (finish(true) >= 0)
			statistic.addTimeout();
	}

	/**
	 * Neither a success nor an error (another record already reported the error).
	 */
	public void cancel() {
		if (finish(false) >= 0)
			statistic.addCancel();
	}

	/**
	 * Stops the clock and takes the record out of requestList, so that it cannot time out.
	 */
	public void pause() {
		synchronized (application.requestListLock) {
			if (finished || paused)
				return;
			paused = true;
			pausedAt = System.currentTimeMillis();
			application.requestList.remove(node);
		}
	}

	public void resume() {
		synchronized (application.requestListLock) {
			if (finished || !paused)
				return;
			paused = false;
			sentAtTime += System.currentTimeMillis() - pausedAt;
			node = application.requestList.addLast(this);
		}
	}

	/**
	 * Ends the record once: unlinks it and returns its latency, or -1 if it had already ended
	 * (or, for a timeout, is paused).
	 */
	private long finish(boolean timeout) {
		synchronized (application.requestListLock) {
			if (finished || (timeout && paused))
				return -1;
			finished = true;
			application.requestList.remove(node);
			return (paused ? pausedAt : System.currentTimeMillis()) - sentAtTime;
		}
	}
}
