/*
 * Key object pairing a ClassId with a list of type parameters; equals and hashCode both cover the
 * two fields, so requests with equal ids and equal lists match as map keys.
 */
package app.request

import kotlin.reflect.jvm.internal.impl.name.ClassId

class ClassRequest(
    val classId: ClassId,
    val typeParameters: List<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassRequest) return false
        return classId == other.classId && typeParameters == other.typeParameters
    }

    override fun hashCode(): Int {
        // Combines the two field hashes as 31 * a + b; the list's hash depends on element order,
        // so reordered parameters give a different key.
        return 31 * classId.hashCode() + typeParameters.hashCode()
    }

    override fun toString(): String {
        return "ClassRequest(classId=$classId, typeParametersCount=$typeParameters)"
    }
}
