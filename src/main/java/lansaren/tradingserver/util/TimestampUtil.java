/*
 * Converts between epoch milliseconds and java.sql Timestamp or Date, passing null through as
 * null, and appends a UTC date and time as text to a MutableString.
 */
package lansaren.tradingserver.util;

import lansaren.tradingserver.protocol.MutableString;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.TimeZone;

public class TimestampUtil {
    public static Long timestampToJavaTimeNullable(Timestamp timestamp) {
        if (timestamp == null)
            return null;

        return timestamp.getTime();
    }

    public static Timestamp javaTimeToTimestampNullable(Long javaTime) {
        if (javaTime == null)
            return null;

        return new Timestamp(javaTime);
    }

    public static Long dateToJavaTimeNullable(Date date) {
        if (date == null)
            return null;

        return date.getTime();
    }

    public static Date javaTimeToDateNullable(Long javaTime) {
        if (javaTime == null)
            return null;

        return new Date(javaTime);
    }

    /**
     * A null time appends the literal text null instead of a date.
     */
    public static MutableString appendDate(MutableString s, Long javaTime) {
        if (javaTime == null)
            return s.append("null");
        else
            return appendDate(s, javaTime.longValue());
    }

    /**
     * Each thread gets its own UTC Calendar, because appendDate sets the calendar's time before
     * reading its fields.
     */
    final static ThreadLocal<Calendar> calendar = new ThreadLocal<Calendar>() {
        @Override
        protected Calendar initialValue() {
            return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        }
    };

    public static MutableString appendDate(MutableString s, long javaTime) {
        Calendar c = calendar.get();
        c.setTimeInMillis(javaTime);
        // Fields are appended without zero padding, and the zero-based month is shifted by one: 0
        // ms gives 1970-1-1 0:0:0.0.
        s.append(c.get(Calendar.YEAR)).append('-').append(c.get(Calendar.MONTH) + 1).append('-').append(c.get(Calendar.DAY_OF_MONTH)).append(' ');
        s.append(c.get(Calendar.HOUR_OF_DAY)).append(':').append(c.get(Calendar.MINUTE)).append(':').append(c.get(Calendar.SECOND)).append('.').append(c.get(Calendar.MILLISECOND));
        return s;
    }
}
