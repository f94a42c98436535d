package es.bridavia.tienda.model.language

/**
 * The app's languages. code is the ISO 639-1 code stored under "lang" and used for the Locale.
 */
enum class LanguageLocale(val code: String) {
    // In the order of the app's switch on the ordinal (LanguageLocaleSwitchMap and
    // LanguagePresenter: 0 English, 1 Basque, 3 Spanish; Catalan is its default branch).
    ENGLISH("en"),
    BASQUE("eu"),
    CATALAN("ca"),
    SPANISH("es");

    /** The stored value of this language; the same as code. */
    val value: String
        get() = code

    fun locale(): String = code
}
