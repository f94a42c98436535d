/*
 * Converts ResultError.ErrorDetail to and from a structured serialized form with three nullable
 * fields: detail, code and authentication_uuid. The static block builds one shared instance and
 * its descriptor. deserialize reads elements by index until the decoder reports the end, and
 * records in a bit mask which fields appeared. serialize leaves the field writing to ErrorDetail's
 * own write method. ErrorDetailSerializerProvider returns this same instance.
 */
package es.bridavia.tienda.common.result;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ErrorDetailSerializer implements GeneratedSerializer {
    public static final ErrorDetailSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        ErrorDetailSerializer errorDetailSerializer = new ErrorDetailSerializer();
        instance = errorDetailSerializer;
        // The serial name and the order of the addElement calls fix the wire format. The indices
        // 0, 1 and 2 used in deserialize must match this order. The false argument marks each
        // element as not optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.result.ResultError.ErrorDetail", errorDetailSerializer, 3);
        pluginDescriptor.addElement("detail", false);
        pluginDescriptor.addElement("code", false);
        pluginDescriptor.addElement("authentication_uuid", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the descriptor's elements. Every field accepts null, and code is
        // handled by ErrorCodeSerializer.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(ErrorCodeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serializerDescriptor = ErrorDetailSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serializerDescriptor);
        String detail = null;
        boolean hasNext = true;
        // Bit mask of the elements read: 1 for detail, 2 for code, 4 for authentication_uuid. For
        // example, input holding only detail and code gives 3, and input holding all three gives
        // 7.
        int seenFields = 0;
        ErrorCode code = null;
        String authenticationUuid = null;
        while (hasNext) {
            // -1 marks the end of the structure. Indices 0, 1 and 2 select a field, and any other
            // index reaches the innermost branch.
            int index = beginStructure.decodeElementIndex(serializerDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // An index outside the three known elements is passed to bm.i.e, and
                            // deserialize returns null.
                            bm.i.e(index);
                            return null;
                        }
                        // The current value is passed as the previous value, so a key that repeats
                        // in the input is decoded again over it.
                        authenticationUuid = (String) beginStructure.decodeNullableSerializableElement(serializerDescriptor, 2, StringSerializer.INSTANCE, authenticationUuid);
                        seenFields |= 4;
                    } else {
                        code = (ErrorCode) beginStructure.decodeNullableSerializableElement(serializerDescriptor, 1, ErrorCodeSerializer.INSTANCE, code);
                        seenFields |= 2;
                    }
                } else {
                    detail = (String) beginStructure.decodeNullableSerializableElement(serializerDescriptor, 0, StringSerializer.INSTANCE, detail);
                    seenFields |= 1;
                }
            } else {
                hasNext = false;
            }
        }
        beginStructure.endStructure(serializerDescriptor);
        // Fields missing from the input stay null and are passed to the constructor together with
        // the seen-field mask.
        return new ResultError.ErrorDetail(seenFields, detail, code, authenticationUuid);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ResultError.ErrorDetail value = (ResultError.ErrorDetail) obj;
        SerialDescriptor serializerDescriptor = ErrorDetailSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serializerDescriptor);
        // ErrorDetail's generated write method encodes the fields into the open composite encoder,
        // and endStructure must come after it.
        ResultError.ErrorDetail.write$Self$app_productionRelease(value, beginStructure, serializerDescriptor);
        beginStructure.endStructure(serializerDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // ErrorDetail takes no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
