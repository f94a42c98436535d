@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package serialcore

import kotlin.reflect.KClass
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// kotlinx-serialization's contextual and sealed serializers under the names the app's merged
// serializer factories use.

/** Looks the serializer of [serializableClass] up in the format's module, else uses the fallback. */
fun <T : Any> ContextSerializer(
    serializableClass: KClass<T>,
    fallbackSerializer: KSerializer<*>?,
    typeArgumentsSerializers: Array<KSerializer<*>>,
): KSerializer<T> = ContextualSerializer(serializableClass, fallbackSerializer as KSerializer<T>?, typeArgumentsSerializers)

/** Subclasses and their serializers pair by index. */
fun <T : Any> SealedSerializer(
    serialName: String,
    baseClass: KClass<T>,
    subclasses: Array<KClass<out T>>,
    subclassSerializers: Array<KSerializer<*>>,
    classAnnotations: Array<Annotation>,
): KSerializer<T> = SealedClassSerializer(
    serialName,
    baseClass,
    subclasses,
    subclassSerializers as Array<KSerializer<out T>>,
    classAnnotations,
)
