/*
 * Represents a reflective wildcard with at most one upper and one lower bound. UNBOUNDED is the
 * plain "?".
 */
package typeimpl

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class WildcardTypeImpl(
    private val upperBound: Type? = null,
    private val lowerBound: Type? = null
) : WildcardType {

    companion object {
        val UNBOUNDED = WildcardTypeImpl()
    }

    /**
     * A missing upper bound reports Object, so WildcardTypeImpl(Any::class.java) equals UNBOUNDED
     * and also prints "?".
     */
    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)
    override fun getLowerBounds(): Array<Type> = if (lowerBound == null) emptyArray() else arrayOf(lowerBound)

    override fun getTypeName(): String = when {
        lowerBound != null -> "? super ${lowerBound.typeName}"
        upperBound != null && upperBound != Any::class.java -> "? extends ${upperBound.typeName}"
        else -> "?"
    }

    override fun toString() = typeName

    /**
     * Compares the bound arrays, so this can equal any WildcardType with matching bounds. hashCode
     * combines the same arrays to stay consistent.
     */
    override fun equals(other: Any?) =
        other is WildcardType &&
                upperBounds.contentEquals(other.upperBounds) &&
                lowerBounds.contentEquals(other.lowerBounds)

    // See java.util.Arrays.hashCode(Object[])
    override fun hashCode() = upperBounds.contentHashCode() xor lowerBounds.contentHashCode()
}
