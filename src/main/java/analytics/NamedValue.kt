package analytics

/**
 * A named value with a [name] and a [value] of type [Any].
 */
abstract class NamedValue {

    abstract val name : String

    abstract val value : Any?

    final override fun equals(other: Any?): Boolean =
        if (other == null || other !is NamedValue) false
        else name == other.name && value == other.value

    /**
     * A null value adds 0 to the hash.
     */
    final override fun hashCode(): Int =
        name.hashCode() + value.hashCode()

    final override fun toString(): String = "${javaClass.simpleName} -> name: $name, value: $value"
}
