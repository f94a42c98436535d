/*
 * Converts ServiceRating objects to and from kotlinx.serialization formats as a four-element
 * structure, in index order: first_step_id (int), token (string), answer_id (nullable int) and
 * text (nullable string). The static block builds the single INSTANCE and its descriptor, and
 * childSerializers supplies the per-index element serializers. deserialize reads elements in
 * whatever order the decoder yields them, while serialize hands the field writes to ServiceRating
 * itself.
 */
package app.model.rating;

import errors.CoroutineErrors;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ServiceRatingSerializer implements GeneratedSerializer {
    public static final ServiceRatingSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ServiceRatingSerializer serviceRatingSerializer = new ServiceRatingSerializer();
        INSTANCE = serviceRatingSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.servicerating.ServiceRating", serviceRatingSerializer, 4);
        // The false argument marks each element as required rather than optional in the
        // descriptor.
        pluginGeneratedSerialDescriptor.addElement("first_step_id", false);
        pluginGeneratedSerialDescriptor.addElement("token", false);
        pluginGeneratedSerialDescriptor.addElement("answer_id", false);
        pluginGeneratedSerialDescriptor.addElement("text", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // This order must match the element indices 0 to 3 registered above; only the last two
        // accept null.
        return new KSerializer[]{intSerializer, stringSerializer, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoderC = decoder.beginStructure(descriptor2);
        String string = null;
        Integer num = null;
        String strS = null;
        int iN = 0;
        int i = 0;
        boolean z = true;
        // decodeElementIndex returns -1 once the structure is exhausted, which ends the loop;
        // every other index reads its field and sets one bit in i.
        while (z) {
            int iX = compositeDecoderC.decodeElementIndex(descriptor2);
            if (iX == -1) {
                z = false;
            } else if (iX == 0) {
                iN = compositeDecoderC.decodeIntElement(descriptor2, 0);
                i |= 1;
            } else if (iX == 1) {
                strS = compositeDecoderC.decodeStringElement(descriptor2, 1);
                i |= 2;
            } else if (iX == 2) {
                // The value decoded so far is passed back as the previous value for this nullable
                // element, and likewise for text below.
                num = (Integer) compositeDecoderC.decodeNullableSerializableElement(descriptor2, 2, IntSerializer.INSTANCE, num);
                i |= 4;
            } else {
                // An index beyond 3 is reported, and decoding returns null without calling
                // endStructure.
                if (iX != 3) {
                    CoroutineErrors.reportUnknownField(iX);
                    return null;
                }
                string = (String) compositeDecoderC.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, string);
                i |= 8;
            }
        }
        compositeDecoderC.endStructure(descriptor2);
        // i records which fields were read: bit 1 for index 0, 2 for index 1, 4 for index 2 and 8
        // for index 3. Input holding only first_step_id and token gives i = 3, leaving answer_id
        // and text null.
        return new ServiceRating(i, iN, strS, num, string);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ServiceRating serviceRating = (ServiceRating) obj;
        serviceRating.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoderC = encoder.beginStructure(descriptor2);
        // The field writes happen inside ServiceRating, between the structure's begin and end
        // calls.
        ServiceRating.write$Self$domain_release(serviceRating, compositeEncoderC, descriptor2);
        compositeEncoderC.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type-parameter serializers are supplied; the array is the shared empty one.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
