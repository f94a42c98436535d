@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package serialinternal

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer

// kotlinx-serialization's published internals under the names the app's merged serializer
// factories use (the plugin's generated code calls the same ones).

/** The serializer of an object: written as an empty structure, read back as the one instance. */
fun <T : Any> SingletonSerializer(
    serialName: String,
    objectInstance: T,
    classAnnotations: Array<Annotation>,
): KSerializer<T> = ObjectSerializer(serialName, objectInstance, classAnnotations)

/** The list serializer of kind 0 (ArrayList, the only kind the app builds). */
fun <E> ElementListSerializer(elementSerializer: KSerializer<E>, kind: Int): KSerializer<List<E>> {
    require(kind == 0) { "Unknown list serializer kind $kind" }
    return ArrayListSerializer(elementSerializer)
}

/** An enum serializer whose entries are written under [names] (null: the constant's own name). */
fun <T : Enum<T>> enumSerializerOf(
    serialName: String,
    values: Array<T>,
    names: Array<String?>,
    entryAnnotations: Array<Array<Annotation>?>,
): KSerializer<T> = createMarkedEnumSerializer(serialName, values, names, entryAnnotations)
