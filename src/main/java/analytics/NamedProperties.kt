package analytics

/**
 * A named value that may be missing some or all properties.
 */
abstract class NamedProperties {

    abstract val name: String

    open val properties : Map<String, Any?>? = null

    open val isResolved : Boolean
        get() = (this is ResolvedNamedProperties)

    /**
     * The subclass is not compared, so resolved and unresolved instances with the same name and
     * properties are equal.
     */
    final override fun equals(other: Any?): Boolean =
        if (other == null || other !is NamedProperties) false
        else name == other.name && properties == other.properties

    /**
     * A null properties map adds 0 to the hash.
     */
    final override fun hashCode(): Int = name.hashCode() + properties.hashCode()

    final override fun toString(): String = "${javaClass.simpleName} -> name: $name, properties: $properties"
}
