/*
 * Exposes one category's last closed window over JMX: update time, sample count, percentile bin
 * edges and maximum, in microseconds.
 */
package lansaren.tradingserver.communication;

public interface MessageProcessingStatisticsMBean {
    long getLastUpdateTime();

    int getMessageCount();

    double getMedianTime();

    double getPercentile90Time();

    double getPercentile99Time();

    double getMaximumTime();
}
