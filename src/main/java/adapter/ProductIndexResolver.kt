package adapter

/** An adapter that tells where an item sits among its rows. */
interface ProductIndexResolver {
    /** The item's position, or -1 when it isn't shown. */
    fun indexOf(item: Any): Int
}
