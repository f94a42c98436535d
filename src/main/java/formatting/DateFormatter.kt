package formatting

import app.ui.misc.LocaleProvider
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Formats dates with a pattern in the app's language ("H:mm", "d MMMM", "EE, d MMM").
 */
class DateFormatter(val localeProvider: LocaleProvider) {

    fun format(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, localeProvider.resolveLocale()).format(date)

    fun format(pattern: String, date: Date): String = format(date, pattern)
}
