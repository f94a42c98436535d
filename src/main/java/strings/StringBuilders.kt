package strings

/** The toString helper of the search rows (SearchItem, SuggestionItem): appends a value and a closing text. */
object StringBuilders {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: Any?): String =
        scheduling.DelayedActions.appendAndBuild(builder, value, suffix)
}
