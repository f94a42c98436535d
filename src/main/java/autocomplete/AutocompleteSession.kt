package autocomplete

/**
 * One Places autocomplete prediction as the address search lists it: the place's types and id, and
 * its two lines of text.
 */
data class AutocompleteSession(
    val types: List<String>,
    val placeId: String,
    val primaryText: String,
    val secondaryText: String,
)
