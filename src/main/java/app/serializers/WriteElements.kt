package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Writes values as the elements 0, 1, ... of desc, each with the serializer's own serializer for
 * that element: the write step of the models that the app's Java serializers read and write.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
fun KSerializer<*>.writeElements(output: CompositeEncoder, desc: SerialDescriptor, vararg values: Any?) {
    val serializers = (this as GeneratedSerializer<*>).childSerializers()
    values.forEachIndexed { index, value ->
        output.encodeSerializableElement(desc, index, serializers[index] as KSerializer<Any?>, value)
    }
}

/** Throws the missing-field error unless every element whose bit is in required was read. */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
fun KSerializer<*>.requireElements(seen: Int, required: Int) {
    if (seen and required != required) throwMissingFieldException(seen, required, descriptor)
}
