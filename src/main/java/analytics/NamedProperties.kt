package analytics

/**
 * A named value that may be missing some or all properties.
 */
abstract class NamedProperties {

    /**
     * Subclasses give the name either as this property or as one of the functions name(),
     * name2() or eventName(); each of the four falls back on the next, so any one override
     * answers all of them.
     */
    open val name: String get() = name()

    open fun name(): String = name2()

    open fun name2(): String = eventName()

    open fun eventName(): String = name

    /** Given either as this property or as properties(); null when a subclass gives neither. */
    open val properties : Map<String, Any?>? get() = properties()

    open fun properties(): Map<String, Any?>? =
        if (javaClass.getMethod("getProperties").declaringClass == NamedProperties::class.java) null else properties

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
