/*
 * Reads the saved "lang" code from the session preferences and maps it to one of four
 * LanguageLocale constants.
 */
package es.bridavia.tienda.repository.profile

import app.session.UserSessionStore
import es.bridavia.tienda.model.language.LanguageLocale

class LanguageLocaleReader(val preferences: UserSessionStore) {

    fun getSavedLocale(): LanguageLocale? {
        // A missing key gives null, which matches no branch, so it falls to else and returns null,
        // as does any unknown code.
        val savedLanguage = preferences.preferences.getString("lang", null)
        return when (savedLanguage) {
            LanguageLocale.SPANISH.value -> LanguageLocale.SPANISH
            LanguageLocale.CATALAN.value -> LanguageLocale.CATALAN
            LanguageLocale.ENGLISH.value -> LanguageLocale.ENGLISH
            LanguageLocale.BASQUE.value -> LanguageLocale.BASQUE
            else -> null
        }
    }
}
