package formatting

import app.ui.misc.LocaleProvider
import app.ui.misc.ZonedDateTime
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Formats dates with a pattern in the app's language ("H:mm", "d MMMM", "EE, d MMM").
 */
class DateFormatter(@JvmField val localeProvider: LocaleProvider) {

    fun format(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, localeProvider.resolveLocale()).format(date)

    fun format(pattern: String, date: Date): String = format(date, pattern)

    /** The moment in its own time zone (a delivery slot's), with the pattern in the app's language. */
    fun format(dateTime: ZonedDateTime, pattern: String): String =
        SimpleDateFormat(pattern, localeProvider.resolveLocale())
            .apply { timeZone = dateTime.timeZone.toTimeZone() }
            .format(dateTime.dateTime.toDate())

    /** The date with the pattern, pattern first; no date gives an empty text. */
    fun formatDate(pattern: String, date: Date?): String = date?.let { format(it, pattern) } ?: ""
}
