package ui.decoration

private typealias SpacingValues = Spacing

/**
 * Spacing by name, as the Kotlin callers build it: top above each row and end (marginEnd) after
 * it; what is not named is 0.
 */
// The empty trailing vararg keeps the Java constructor the choice of three positional ints
// (Spacing(top, end, mask)); without it such calls are ambiguous.
fun Spacing(top: Int = 0, end: Int = 0, marginEnd: Int = end, vararg none: Unit): Spacing = SpacingValues(top, marginEnd, 0)
