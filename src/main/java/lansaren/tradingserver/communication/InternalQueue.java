/*
 * Times how long each consuming thread spends on a message between successive receive calls and
 * files the time under the message's category. Each thread gets its own BenchmarkData through a
 * ThreadLocal, so its statistics objects are written only by that thread and are registered for
 * JMX under that thread's name. receive closes the timing of the previously taken message, lets
 * every other category roll its reporting window, then takes the next message and starts a new
 * timing. report logs the calling thread's last published windows plus the inherited traffic
 * counters, which the queue exposes as its own MBean.
 */
package lansaren.tradingserver.communication;

import lansaren.tradingserver.communication.MessageProcessingStatistics.MessageType;
import lansaren.tradingserver.protocol.internal.InternalMessage;

import java.io.IOException;
import java.lang.management.ManagementFactory;

import javax.management.InstanceAlreadyExistsException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

public class InternalQueue extends AbstractQueue
        implements InternalQueueMBean {

    private static final GFLog log = GFLogFactory.getLog(InternalQueue.class);
    /**
     * One slot per category; the numbers run 0 to 10 with no gaps, so valueOf returns a constant
     * for every index below this count.
     */
    private static final int EVENT_TYPE_COUNT = MessageType.values().length;

    /**
     * Filled lazily on a thread's first get, so the statistics MBeans carry the name of the thread
     * that first receives or reports.
     */
    private ThreadLocal<BenchmarkData> benchmark;
    private final String name;

    private static class BenchmarkData {

        private MessageProcessingStatistics[] statistics;
        /**
         * Category of the message handed out by the last successful receive, or -1 when there is
         * nothing to time.
         */
        private int typeIndex = -1;
        private long startTime = 0L;

        public BenchmarkData(String jmxPrefix) {
            statistics = new MessageProcessingStatistics[EVENT_TYPE_COUNT];
            for (int i = 0; i < EVENT_TYPE_COUNT; i++) {
                statistics[i] = new MessageProcessingStatistics(jmxPrefix, MessageType.valueOf(i).getName());
            }
        }
    }

    protected InternalQueue(int pageSize, int pageCount, String queueName, String jmxPrefix) {
        super(pageSize, pageCount, jmxPrefix);
        benchmark = new ThreadLocal<BenchmarkData>() {
            @Override
            protected BenchmarkData initialValue() {
                return new BenchmarkData(jmxPrefix);
            }
        };
        name = queueName;
        try {
            MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
            ObjectName objectName = new ObjectName(jmxPrefix + ":type=Queue,name=" + name);
            // A registration failure is only logged; the queue still works but is not visible over
            // JMX, for example when another queue already uses the same prefix and name.
            mbs.registerMBean(this, objectName);
        } catch (MalformedObjectNameException | InstanceAlreadyExistsException | NotCompliantMBeanException | MBeanRegistrationException exception) {
            log.error().append("An exception during MBean registration: ").append(exception).commit();
        } catch (Throwable throwable) {
            log.error().append("Unexpected exception: ").append(throwable).commit();
        }
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean isLossy() {
        return false;
    }

    @Override
    public boolean receive(InternalMessage message, long timeout)
            throws IOException, InterruptedException {
        BenchmarkData benchmarkData = benchmark.get();
        // The previous message's category gets the elapsed nanoseconds, while every other category
        // only gets a chance to close an expired window, so idle categories still publish an empty
        // window.
        for (int i = 0; i < EVENT_TYPE_COUNT; i++) {
            if (i == benchmarkData.typeIndex)
                benchmarkData.statistics[i].record(System.nanoTime() - benchmarkData.startTime);
            else
                benchmarkData.statistics[i].update();
        }
        boolean success = super.receive(message, timeout);
        // On failure the index is cleared so the next call does not charge the waiting time to the
        // old message.
        if (success) {
            benchmarkData.typeIndex = MessageType.typeFor(message).getNumber();
            benchmarkData.startTime = System.nanoTime();
        } else {
            benchmarkData.typeIndex = -1;
        }
        return success;
    }

    public void report(GFLog log) {
        // Uses the calling thread's statistics only; on a thread that never received, get creates
        // and registers a fresh, empty set.
        BenchmarkData benchmarkData = benchmark.get();
        String threadName = Thread.currentThread().getName();
        for (int i = 0; i < EVENT_TYPE_COUNT; i++) {
            MessageProcessingStatistics statistics = benchmarkData.statistics[i];
            // These are the last closed window's figures, not the one being filled; categories
            // with no samples in it are skipped.
            if (statistics.getMessageCount() > 0)
                log.info()
                        .append(threadName).append(" ").append(MessageType.valueOf(i)).append(": [")
                        .append("num = ").append(statistics.getMessageCount()).append(", ")
                        .append("50% = ").append(statistics.getMedianTime(), 1).append(", ")
                        .append("90% = ").append(statistics.getPercentile90Time(), 1).append(", ")
                        .append("99% = ").append(statistics.getPercentile99Time(), 1).append(", ")
                        .append("max = ").append(statistics.getMaximumTime(), 1).append("]")
                        .commit();
        }
        log.info()
                .append("Queue ").append(name).append(" # of Messages Sent/Received/Discarded/Pending: ")
                .append(getMessagesSent()).append("/")
                .append(getMessagesReceived()).append("/")
                .append(getMessagesDiscarded()).append("/")
                .append(getMessagesPending())
                .commit();
    }
}
