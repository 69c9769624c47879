/*
 * Sorts internal messages into eleven categories and keeps, per category, a log-scale latency
 * histogram whose percentiles are published through JMX every five minutes. In InternalQueue,
 * record and update run only on the thread that owns the instance: record first lets update close
 * an expired window, then bins the new sample in microseconds. update turns the bins into median,
 * 90th and 99th percentile bin edges, clears them and writes the snapshot under guard, where the
 * JMX getters read it. Samples under one microsecond are dropped, and values past the last bin are
 * counted in it.
 */
package lansaren.tradingserver.communication;

import lansaren.tradingserver.protocol.common.QuorumStage;
import lansaren.tradingserver.protocol.external.AlterUserDatabaseRequest;
import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.QueryAccountOperationsRequest;
import lansaren.tradingserver.protocol.external.QuerySecurityTradingSettingsRequest;
import lansaren.tradingserver.protocol.external.UserDatabaseObjectCode;
import lansaren.tradingserver.protocol.internal.InternalMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;

import java.lang.management.ManagementFactory;

import javax.management.InstanceAlreadyExistsException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

public class MessageProcessingStatistics
    implements MessageProcessingStatisticsMBean
{
    private static final GFLog log = GFLogFactory.getLog(MessageProcessingStatistics.class);

    /**
     * Category numbers equal the declaration positions 0 to 10, which InternalQueue uses to index
     * its statistics array.
     */
    public static enum MessageType {
        PRICES(0, "Prices"),
        ORDER(1, "Order"),
        ACCOUNT_OPERATION(2, "AccountOperation"),
        SUBSCRIPTION(3, "SecuritySubscriptionRequest"),
        ACCOUNT_TRANSACTION(4, "AccountTransaction"),
        USER_VERIFICATION(5, "UserVerification"),
        DATABASE_MODIFICATION(6, "DatabaseModification"),
        SMALL_QUERY(7, "SmallQuery"),
        LARGE_QUERY(8, "LargeQuery"),
        QUORUM_CONFIRMATION(9, "QuorumConfirmation"),
        OTHER(10, "Other");

        private final int value;
        private final String name;

        private MessageType (int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getNumber() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns null for any number outside 0 to 10.
         */
        public static MessageType valueOf(int value) {
            switch (value) {
            case 0:
                return PRICES;
            case 1:
                return ORDER;
            case 2:
                return ACCOUNT_OPERATION;
            case 3:
                return SUBSCRIPTION;
            case 4:
                return ACCOUNT_TRANSACTION;
            case 5:
                return USER_VERIFICATION;
            case 6:
                return DATABASE_MODIFICATION;
            case 7:
                return SMALL_QUERY;
            case 8:
                return LARGE_QUERY;
            case 9:
                return QUORUM_CONFIRMATION;
            case 10:
                return OTHER;
            default:
                return null;
            }
        }

        /**
         * Every path that does not return a specific category falls through to OTHER, so the
         * result is never null; for example, an ALTER_USER_DATABASE request for anything but
         * ACCOUNT_TRANSACTION, or a message missing its expected body, counts as OTHER.
         */
        public static MessageType typeFor(InternalMessage message) {
            switch(message.getKind()) {
            case QUOTE:
            case PRICE_SNAPSHOT:
                return MessageType.PRICES;
            case ACCOUNT_OPERATION:
                return MessageType.ACCOUNT_OPERATION;
            case CLIENT_TO_SERVER:
                if (!message.hasClientToServer())
                    break;
                ClientToServerMessage cts = message.getClientToServer();
                switch (cts.getMessageType()) {
                case NEW_ORDER:
                case MODIFY_ORDER:
                case CANCEL_ORDER:
                    return MessageType.ORDER;
                case USER_VERIFICATION_REQUEST:
                case DEALER_VERIFICATION_REQUEST:
                    return MessageType.USER_VERIFICATION;
                case ALTER_USER_DATABASE:
                    if (!cts.hasAlterUserDatabase())
                        break;
                    AlterUserDatabaseRequest request = cts.getAlterUserDatabase();
                    if (request.getObjectType() == UserDatabaseObjectCode.ACCOUNT_TRANSACTION)
                        return MessageType.ACCOUNT_TRANSACTION;
                    break;
                case SECURITY_SUBSCRIPTION_REQUEST:
                case STATISTICS_SUBSCRIPTION_REQUEST:
                case BROAD_STREAMING_SUBSCRIBE_REQUEST:
                case BROAD_STREAMING_UNSUBSCRIBE_REQUEST:
                case BROAD_STREAMING_NEXT_PACKAGE_REQUEST:
                    return MessageType.SUBSCRIPTION;
                case ACCOUNT_OPERATIONS_REQUEST:
                    if (!cts.hasQueryAccountOperations())
                        break;
                    QueryAccountOperationsRequest aoRequest = cts.getQueryAccountOperations();
                    // A request naming one account is a small query; without an account id it
                    // counts as large, and the security-settings request below follows the same
                    // rule.
                    return aoRequest.hasAccountId() ? MessageType.SMALL_QUERY : MessageType.LARGE_QUERY;
                case QUERY_USER_DATABASE_INSTANCE:
                case USER_ACCOUNTS_REQUEST:
                case USER_SETTINGS_REQUEST:
                case QUERY_USER_DATABASE_INSTANCE_BY_STRING:
                    return MessageType.SMALL_QUERY;
                case QUERY_USER_DATABASE_COLLECTION:
                case QUERY_ACCOUNT_LOG_REQUEST:
                case QUERY_TRADING_SESSION_COLLECTION:
                case QUERY_SECURITY_METADATA_COLLECTION:
                    return MessageType.LARGE_QUERY;
                case QUERY_SECURITY_TRADING_SETTINGS_REQUEST:
                    if (!cts.hasQuerySecurityTradingSettings())
                        break;
                    QuerySecurityTradingSettingsRequest qsRequest = cts.getQuerySecurityTradingSettings();
                    return qsRequest.hasSecurityId() ? MessageType.SMALL_QUERY : MessageType.LARGE_QUERY;
                }
                break;
            case SERVICE_MESSAGE:
                ServiceMessage service = message.getService();
                // Only the PERFORM stage of a quorum-wrapped user-database change counts as a
                // database modification; every CONFIRM message counts as quorum confirmation, and
                // all other stages fall to OTHER.
                if (service.getStage() == QuorumStage.PERFORM)
                {
                    if (service.hasQuorumRequest()) {
                        cts = service.getQuorumRequest();
                        if (cts.getMessageType() == ClientToServerMessage.Type.ALTER_USER_DATABASE)
                            return MessageType.DATABASE_MODIFICATION;
                    }
                }
                else if (service.getStage() == QuorumStage.CONFIRM)
                    return MessageType.QUORUM_CONFIRMATION;
                break;
            default:
                break;
            }
            return MessageType.OTHER;
        }
    }

    /**
     * 256 bins of ratio 1.1 reach from one microsecond up to 1.1^256, about 3.9e10 microseconds or
     * roughly eleven hours.
     */
    private static final int NUMBER_OF_BINS = 256;
    /**
     * Window length in milliseconds, five minutes, compared with currentTimeMillis.
     */
    private static final long UPDATE_INTERVAL = 5L * 60 * 1000;
    private static final double BASE = 1.1;
    private static final double LOG_BASE = Math.log(BASE);

    /**
     * Current-window counts; bin i holds values from 1.1^i up to 1.1^(i+1) microseconds.
     */
    private int[] bins = new int[NUMBER_OF_BINS];
    private int currentCount;
    private double currentMaximum;

    /**
     * Long.MIN_VALUE plus the interval does not overflow and is below any clock reading, so the
     * first update call always closes a window, publishing an empty one and setting currentMaximum
     * to negative infinity.
     */
    private volatile long lastUpdateTime = Long.MIN_VALUE;

    private final Object guard = new Object();
    /**
     * Snapshot of the last closed window, written together under guard; each getter locks on its
     * own, so two getters called in turn may see different windows.
     */
    private volatile int lastCount;
    private volatile double lastMedian;
    private volatile double lastPercentile90;
    private volatile double lastPercentile99;
    private volatile double lastMaximum;

    MessageProcessingStatistics(String jmxPrefix, String name)  {
        try {
            MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
            ObjectName objectName = new ObjectName(
                    jmxPrefix + ":type=Service,name=" + Thread.currentThread().getName() + ",message=" + name);
            objectName.getCanonicalKeyPropertyListString();
            mbs.registerMBean(this, objectName);
        } catch(MalformedObjectNameException | InstanceAlreadyExistsException | NotCompliantMBeanException | MBeanRegistrationException exception) {
            log.error().append("An exception during MBean registration: ").append(exception).commit();
        }
        catch (Throwable throwable) {
            log.error().append("Unexpected exception: ").append(throwable).commit();
        }
    }

    /**
     * With 10 samples, 6 in bin 48 and 4 in bin 60, the median rank 5 lands in bin 48, giving
     * 1.1^49 ≈ 106.7; the ranks 9 and 10 pass bin 48 with 3 and 4 left and land in bin 60, giving
     * 1.1^61 ≈ 334.9 microseconds.
     */
    void update() {
        long currentTime = System.currentTimeMillis();
        if (currentTime > lastUpdateTime + UPDATE_INTERVAL) {
            // Ranks are one-based: (n+1)/2 and the ceilings of 0.9n and 0.99n, so a single sample
            // gives rank 1 for all three.
            int medianIndex = (currentCount + 1) / 2;
            int percentile90Index = (int)Math.ceil(currentCount * 0.9);
            int percentile99Index = (int)Math.ceil(currentCount * 0.99);
            double currentMedian = Double.NaN;
            double currentPercentile90 = Double.NaN;
            double currentPercentile99 = Double.NaN;
            // Once a percentile is found, later bins take the else branch and only shrink its
            // leftover rank, which is never read again; each bin is cleared in the same pass.
            for (int i = 0; i < bins.length; i++) {
                if (medianIndex <= bins[i] && Double.isNaN(currentMedian))
                    currentMedian = Math.pow(BASE, i + 1);
                else
                    medianIndex -= bins[i];
                if (percentile90Index <= bins[i] && Double.isNaN(currentPercentile90))
                    currentPercentile90 = Math.pow(BASE, i + 1);
                else
                    percentile90Index -= bins[i];
                if (percentile99Index <= bins[i] && Double.isNaN(currentPercentile99))
                    currentPercentile99 = Math.pow(BASE, i + 1);
                else
                    percentile99Index -= bins[i];
                bins[i] = 0;
            }
            synchronized (guard) {
                lastCount = currentCount;
                lastUpdateTime = currentTime;
                // With no samples every rank is 0 and would match bin 0, giving 1.1, so an empty
                // window is published as NaN instead.
                if (lastCount != 0) {
                    lastMedian = currentMedian;
                    lastPercentile90 = currentPercentile90;
                    lastPercentile99 = currentPercentile99;
                    lastMaximum = currentMaximum;
                }
                else {
                    lastMedian = Double.NaN;
                    lastPercentile90 = Double.NaN;
                    lastPercentile99 = Double.NaN;
                    lastMaximum = Double.NaN;
                }
            }
            // Negative infinity makes the first sample of the new window its maximum.
            currentCount = 0;
            currentMaximum = Double.NEGATIVE_INFINITY;
        }
    }

    /**
     * Closes an expired window before adding, so a sample lands in the window current at its
     * arrival. For example, 250000 ns becomes 250.0 microseconds, and ln(250)/ln(1.1) ≈ 57.9 puts
     * it in bin 57.
     */
    void record(long measurement) {
        update();
        double value = measurement / 1000.0;
        // Anything under one microsecond, including a negative elapsed time, is neither counted
        // nor kept as maximum, which also keeps the logarithm non-negative.
        if (value < 1.0)
            return;
        if (value > currentMaximum)
            currentMaximum = value;
        currentCount++;
        // Values of 1.1^255 microseconds and above share the last bin, while the maximum still
        // keeps their exact value.
        int index = Math.min(bins.length - 1, (int)(Math.log(value) / LOG_BASE));
        if (index >= 0)
            bins[index]++;
    }

    @Override
    public long getLastUpdateTime() {
        // Read without guard, so it may be seen just before or after the matching snapshot values
        // change.
        return lastUpdateTime;
    }

    @Override
    public int getMessageCount() {
        synchronized (guard) {
            return lastCount;
        }
    }

    @Override
    public double getMedianTime() {
        synchronized (guard) {
            return lastMedian;
        }
    }

    @Override
    public double getPercentile90Time() {
        synchronized (guard) {
            return lastPercentile90;
        }
    }

    @Override
    public double getPercentile99Time() {
        synchronized (guard) {
            return lastPercentile99;
        }
    }

    @Override
    public double getMaximumTime() {
        synchronized (guard) {
            return lastMaximum;
        }
    }

}
