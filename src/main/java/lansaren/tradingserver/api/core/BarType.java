/*
 * Lists the supported bar periods, each with a stream name, a period value and the smaller bar
 * type it is built from. The basedOn links form a chain from Minute up through Minute5, Minute15,
 * Minute30, Hour, Hour4 and Hour8 to Day, and both Week and Month point at Day. toProtocol maps
 * each constant onto the matching constant of the external protocol enum.
 */
package lansaren.tradingserver.api.core;

public enum BarType {

    /**
     * Period values scale with the names: Hour's 3600000 is 60 times Minute's 60000, and Day's
     * 86400000 is 3 times Hour8's 28800000; Minute is the base of the chain, so its basedOn is
     * null.
     */
    Minute("one_minutes", 60000, null),
    Minute5("five_minutes", 300000, Minute),
    Minute15("fifteen_minutes", 900000, Minute5),
    Minute30("thirty_minutes", 1800000, Minute15),
    Hour("one_hour", 3600000, Minute30),
    Hour4("four_hours", 14400000, Hour),
    Hour8("eight_hours", 28800000, Hour4),
    Day("days", 86400000, Hour8),
    /**
     * Week and Month carry a period of 0, so any code dividing by or stepping through getPeriod
     * must treat them separately.
     */
    Week("weeks", 0, Day),
    Month("months", 0, Day);

    private final String    streamName;
    private final long      period;
    private final BarType   basedOn;

    BarType(String streamName, long period, BarType basedOn) {
        this.streamName = streamName;
        this.period = period;
        this.basedOn = basedOn;
    }

    public String getStreamName() {
        return streamName;
    }

    public long getPeriod() {
        return period;
    }

    public BarType getBasedOn() {
        return basedOn;
    }

    /**
     * Every constant has its own case, so the null from default is reached only if a constant is
     * added here without a case.
     */
    lansaren.tradingserver.protocol.external.BarType toProtocol() {
        switch (this) {
            case Day:
                return lansaren.tradingserver.protocol.external.BarType.DAY;
            case Hour:
                return lansaren.tradingserver.protocol.external.BarType.HOUR;
            case Hour4:
                return lansaren.tradingserver.protocol.external.BarType.HOUR4;
            case Hour8:
                return lansaren.tradingserver.protocol.external.BarType.HOUR8;
            case Minute:
                return lansaren.tradingserver.protocol.external.BarType.MINUTE;
            case Minute15:
                return lansaren.tradingserver.protocol.external.BarType.MINUTE15;
            case Minute30:
                return lansaren.tradingserver.protocol.external.BarType.MINUTE30;
            case Minute5:
                return lansaren.tradingserver.protocol.external.BarType.MINUTE5;
            case Month:
                return lansaren.tradingserver.protocol.external.BarType.MONTH;
            case Week:
                return lansaren.tradingserver.protocol.external.BarType.WEEK;
            default:
                return null;
        }
    }
}
