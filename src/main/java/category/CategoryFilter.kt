package category

/** The search's category filters. */
object CategoryFilter {
    /** No category: the whole catalogue is searched. */
    val DEFAULT: Category = CategoryEmpty
}
