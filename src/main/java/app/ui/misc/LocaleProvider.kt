/*
 * Works out the app's Locale from a stored "lang" preference. When the stored value is unknown, it
 * falls back to a string resource and writes that value back, so the next read finds it.
 */
package app.ui.misc

import android.content.Context
import es.bridavia.tienda.R
import es.bridavia.tienda.model.language.LanguageLocale
import prefs.PreferencesProvider
import java.util.Locale

class LocaleProvider(private val context : Context) {

    private val preferencesProvider = PreferencesProvider(context, 1)

    val supportedLanguages = listOf(
        LanguageLocale.SPANISH.locale(),
        LanguageLocale.ENGLISH.locale(),
        LanguageLocale.CATALAN.locale(),
    )

    val mainLanguages = listOf(
        LanguageLocale.SPANISH.locale(),
        LanguageLocale.ENGLISH.locale(),
    )

    fun getDeviceLocale(): Locale = resolveLocale()

    /** The app's locale, as the slot rows format their days with it. */
    val locale: Locale get() = resolveLocale()

    /**
     * Every call rereads the preference. getDeviceLocale and locale both route here.
     */
    fun resolveLocale() : Locale {
        val languageLocale = when (preferencesProvider.preferences.getString("lang", null)) {
            LanguageLocale.SPANISH.locale() -> LanguageLocale.SPANISH
            LanguageLocale.CATALAN.locale() -> LanguageLocale.CATALAN
            LanguageLocale.ENGLISH.locale() -> LanguageLocale.ENGLISH
            LanguageLocale.BASQUE.locale() -> LanguageLocale.BASQUE
            else -> null
        }

        // Only a recognised stored value replaces the JVM default Locale. On the fallback path the
        // default stays unchanged.
        languageLocale?.let {
            Locale.setDefault(Locale(it.locale()))
        }

        // Any value outside the four matched cases, null included, takes R.string.locale. That
        // value is then persisted below through an asynchronous apply().
        val locale = languageLocale?.locale() ?: context.getString(R.string.locale)

        if (languageLocale == null) {
            preferencesProvider.preferences.edit().putString("lang", locale).apply()
        }

        return Locale(locale)
    }
}
