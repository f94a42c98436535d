package text

/** Small text helpers. */
object Text2 {
    /** The first character of a non-empty text. */
    @JvmStatic
    fun firstChar(text: String): Char = text.first()
}
