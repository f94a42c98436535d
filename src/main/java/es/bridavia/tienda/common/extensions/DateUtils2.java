/*
 * Calendar helpers that read dates in the Europe/Madrid zone. The static block builds two Calendar
 * instances once, and the synchronized methods share them. Each of those methods sets a time and
 * reads fields back, so the class lock stops concurrent callers from overwriting each other's
 * state. daysBetween uses Joda-Time local dates instead, and hoursBetween is plain millisecond
 * arithmetic with no zone.
 */
package es.bridavia.tienda.common.extensions;



import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;

public abstract class DateUtils2 {

    public static final Calendar madridCalendar;
    /**
     * A second instance lets isSameDay hold both dates at once.
     */
    public static final Calendar secondMadridCalendar;

    static
    {
        TimeZone timeZone = TimeZone.getTimeZone("Europe/Madrid");
        timeZone.getClass();
        Locale locale = new Locale("es", "ES");
        madridCalendar = Calendar.getInstance(timeZone, locale);
        secondMadridCalendar = Calendar.getInstance(timeZone, locale);
    }

    // Monday = 1 ... Sunday = 7
    public static final synchronized int dayOfWeek(Date date)
    {
        date.getClass();
        DateUtils2.madridCalendar.setTime(date);
        int dayOfWeek = DateUtils2.madridCalendar.get(7);
        // Calendar numbers Sunday 1 and Saturday 7, so Sunday 1 becomes 7 and Monday 2 becomes 1.
        if (dayOfWeek == 1)
            return 7;
        return (dayOfWeek - 1);
    }

    // Field 5 is DAY_OF_MONTH, taken in Madrid's time zone.
    public static final synchronized int dayOfMonth(Date date)
    {
        DateUtils2.madridCalendar.setTime(date);
        return DateUtils2.madridCalendar.get(5);
    }

    public static final int daysBetween(Date fromDate, Date toDate)
    {
        toDate.getClass();
        // Both instants become Madrid calendar dates before counting, so 23:30 to 00:30 the next
        // day gives 1. An earlier toDate gives a negative count.
        return Days.daysBetween(new DateTime(fromDate).withZone(DateTimeZone.forID("Europe/Madrid")).toLocalDate(), new DateTime(toDate).withZone(DateTimeZone.forID("Europe/Madrid")).toLocalDate()).getDays();
    }

    public static final int hoursBetween(Date fromDate, Date toDate)
    {
        fromDate.getClass();
        toDate.getClass();
        // Integer division truncates toward zero: 90 minutes gives 1, and minus 90 minutes gives
        // -1.
        return (int) ((toDate.getTime() - fromDate.getTime()) / 3600000L);
    }

    public static final synchronized boolean isSameDay(Date firstDate, Date secondDate)
    {
        firstDate.getClass();
        secondDate.getClass();
        DateUtils2.madridCalendar.setTime(firstDate);
        DateUtils2.secondMadridCalendar.setTime(secondDate);
        // Fields 6 and 1 are DAY_OF_YEAR and YEAR, and both must match.
        return (DateUtils2.madridCalendar.get(6) == DateUtils2.secondMadridCalendar.get(6) && DateUtils2.madridCalendar.get(1) == DateUtils2.secondMadridCalendar.get(1));

    }

    public static final synchronized Date startOfDay(Date date)
    {
        date.getClass();
        DateUtils2.madridCalendar.setTime(date);
        // Fields 11 to 14 are hour of day, minute, second and millisecond, so the result is Madrid
        // midnight of that date.
        DateUtils2.madridCalendar.set(11, 0);
        DateUtils2.madridCalendar.set(12, 0);
        DateUtils2.madridCalendar.set(13, 0);
        DateUtils2.madridCalendar.set(14, 0);
        return DateUtils2.madridCalendar.getTime();
    }

    /** madridCalendar under the name the analytics events read it by. */
    public static final Calendar calendar = madridCalendar;
}
