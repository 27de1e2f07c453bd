/*
 * Converts between dates and ages by calendar years only, ignoring month and day; yearsAgoDate
 * keeps today's month, day and time.
 */
package app.scale.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static int getAge(Date date) {
        return new Date().getYear() - date.getYear();
    }

    public static Date yearsAgoDate(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - years);
        return calendar.getTime();
    }
}
