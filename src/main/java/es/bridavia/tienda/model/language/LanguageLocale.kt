package es.bridavia.tienda.model.language

/**
 * The app's languages. code is the ISO 639-1 code stored under "lang" and used for the Locale.
 */
enum class LanguageLocale(val code: String) {
    SPANISH("es"),
    CATALAN("ca"),
    ENGLISH("en"),
    BASQUE("eu");

    /** The stored value of this language; the same as code. */
    val value: String
        get() = code

    fun locale(): String = code
}
