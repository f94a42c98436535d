package analytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.LocalDate;

/** The English name of a day, lower case, as the analytics events send it ("monday"). */
public final class Weekdays {
    private Weekdays() {
    }

    public static String of(Date date) {
        return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date).toLowerCase(Locale.ENGLISH);
    }

    public static String of(LocalDate date) {
        return of(date.toDate());
    }
}
