/*
 * Represents an array type whose element is any reflective Type, for example List<String>[].
 * Equality and hashing depend only on that component type.
 */
package typeimpl

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(
    private val componentType: Type
) : GenericArrayType {
    override fun getGenericComponentType() = componentType

    override fun getTypeName() = "${componentType.typeName}[]"

    override fun toString() = typeName

    override fun equals(other: Any?) =
        other is GenericArrayType && componentType == other.genericComponentType

    override fun hashCode() = componentType.hashCode()
}
