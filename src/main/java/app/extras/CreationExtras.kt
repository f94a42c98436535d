package app.extras

/**
 * Base class for a map of extras keyed by [Key]. Two instances are equal when they hold the same
 * extras.
 */
abstract class CreationExtras internal constructor() {

    @JvmField
    internal val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Returns the value stored for the given [key].
     */
    abstract operator fun get(key: Key<*>): Any?

    final override fun equals(other: Any?): Boolean {
        if (other !is CreationExtras) {
            return false
        }
        // Only the map is compared, so instances of different subclasses holding the same entries
        // are equal, and hash alike.
        return extras == other.extras
    }

    final override fun hashCode(): Int {
        return extras.hashCode()
    }

    final override fun toString(): String = "CreationExtras(extras=$extras)"
}
