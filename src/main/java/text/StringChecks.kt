package text

/** Checks of texts the screens show. */
object StringChecks {
    /** A text with at least one character. */
    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()
}
