/*
 * Converts ResultError to and from a serialized structure that holds a single nullable list named
 * errors. The list's serializer comes from the first entry of ResultError.childSerializers, a
 * lazily resolved array that both childSerializers and deserialize read. The static block creates
 * the shared instance and descriptor once. Decoding loops over element indices until the end
 * marker and records the field it saw in a bit mask. Encoding passes the open encoder to
 * ResultError's write accessor.
 */
package es.bridavia.tienda.common.result;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ResultErrorSerializer implements GeneratedSerializer {
    public static final ResultErrorSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        ResultErrorSerializer resultErrorSerializer = new ResultErrorSerializer();
        instance = resultErrorSerializer;
        // One element, errors, at index 0. Its name is the key used in the serialized form.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.result.ResultError", resultErrorSerializer, 1);
        pluginDescriptor.addElement("errors", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reading the first lazy entry resolves the list serializer here, and getNullable lets
        // errors be null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) ResultError.childSerializers[0].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serializerDescriptor = ResultErrorSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serializerDescriptor);
        Lazy[] lazyArray = ResultError.childSerializers;
        List errors = null;
        boolean execute = true;
        // Bit 1 is set once errors has been read. It is 1 when the input contains errors and 0
        // when the key is absent.
        int seenFields = 0;
        while (execute) {
            int index = beginStructure.decodeElementIndex(serializerDescriptor);
            if (index != -1) {
                if (index != 0) {
                    // The one-element descriptor accepts only index 0. Any other index goes to
                    // bm.i.e, and null is returned.
                    bm.i.e(index);
                    return null;
                }
                // The same lazily resolved list serializer reported by childSerializers is used
                // for decoding.
                errors = (List) beginStructure.decodeNullableSerializableElement(serializerDescriptor, 0, (DeserializationStrategy) lazyArray[0].getValue(), errors);
                seenFields |= 1;
            } else {
                execute = false;
            }
        }
        beginStructure.endStructure(serializerDescriptor);
        // If the input had no errors key, errors stays null and the mask is 0.
        return new ResultError(seenFields, errors);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ResultError value = (ResultError) obj;
        SerialDescriptor serializerDescriptor = ResultErrorSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serializerDescriptor);
        // ResultError's accessor writes the fields, and the structure is closed only after it
        // returns.
        ResultError.access$write$Self(value, beginStructure, serializerDescriptor);
        beginStructure.endStructure(serializerDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
