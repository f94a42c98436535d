package app.text2

/** The text before the first delimiter, or the whole text when it has none ("4.8.9" -> "4"). */
fun String.beforeDelimiter(delimiter: String): String = substringBefore(delimiter)
