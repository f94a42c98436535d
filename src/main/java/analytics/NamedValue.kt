package analytics

/**
 * A named value with a [name] and a [value] of type [Any].
 */
abstract class NamedValue {

    /** Subclasses give the name and the value as the functions name() and value(). */
    abstract fun name(): String

    abstract fun value(): Any?

    val name : String get() = name()

    val value : Any? get() = value()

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
