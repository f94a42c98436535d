package text

/** String helpers under the name the phone form calls them by. */
object Strings {
    /** Every occurrence of oldValue in text replaced by newValue. */
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
