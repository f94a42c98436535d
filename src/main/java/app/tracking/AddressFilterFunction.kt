package app.tracking

/**
 * Puts a header row before a list's rows (kind 1: the search's trending products under the
 * screen's title). [header] is the row put first.
 */
class AddressFilterFunction(val header: Any?, val kind: Int) : (List<*>) -> List<Any?> {
    override fun invoke(items: List<*>): List<Any?> = listOf(header) + items
}
