/*
 * Counts the whole days from now until the coming Saturday at 23:59.
 */
package ru.sollenix.drabetia.utils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class HelperForTimer {

    public static int getUntilSaturday() {
        Calendar c = getCalendarNextSaturday(Calendar.SATURDAY);
        Calendar now = Calendar.getInstance();
        long millis = c.getTimeInMillis() - now.getTimeInMillis();

        // toDays truncates, so Wednesday at 10:00 gives 3 days 13 h 59 min, which becomes 3, and
        // Saturday itself gives 0.
        return (int) TimeUnit.MILLISECONDS.toDays(millis);
    }

    // Next occurrence of the given day of week at 23:59
    private static Calendar getCalendarNextSaturday(int day) {
        Calendar cal = null;
        int add = 0;
        cal = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so Wednesday (4) gives diff 3, a
        // negative diff wraps into the next week and zero keeps today.
        int diff = day - cal.get(Calendar.DAY_OF_WEEK);
        if (diff < 0) {
            add = 7 + diff;
        } else if (diff > 0) {
            add = diff;
        }
        cal.add(Calendar.DATE, add);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal;
    }

}
