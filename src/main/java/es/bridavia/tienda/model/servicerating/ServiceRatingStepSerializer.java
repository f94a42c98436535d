/*
 * Converts a whole service rating step to and from kotlinx.serialization formats. A step has nine
 * fields, from an integer id through lists of choices and previous answers. The static descriptor
 * fixes each field's serial name and index, and childSerializers, the decode switch and the
 * lazySerializers lookups all use those same positions. Decoding gathers the fields in any order
 * into locals and a bit mask, then builds the step in one constructor call. Encoding delegates
 * field output to ServiceRatingStep.write. The layout travels as an integer id through
 * LAYOUT_SERIALIZER, and the two list fields take their serializers from
 * ServiceRatingStep.lazySerializers.
 */
package es.bridavia.tienda.model.servicerating;

import errors.CoroutineErrors;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ServiceRatingStepSerializer implements GeneratedSerializer {
    public static final ServiceRatingStepSerializer INSTANCE = new ServiceRatingStepSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.servicerating.ServiceRatingStep", INSTANCE, 9);
        // Serial names use snake_case, such as feedback_text and order_id, so input keys must
        // match these strings and not the Java local names. Every field is added as non-optional.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("subtitle", false);
        pluginGeneratedSerialDescriptor.addElement("feedback_text", false);
        pluginGeneratedSerialDescriptor.addElement("show_chat", false);
        pluginGeneratedSerialDescriptor.addElement("order_id", false);
        pluginGeneratedSerialDescriptor.addElement("layout", false);
        pluginGeneratedSerialDescriptor.addElement("choices", false);
        pluginGeneratedSerialDescriptor.addElement("previous_answers", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = ServiceRatingStep.lazySerializers;
        // Entries 2 and 3 wrap StringSerializer as nullable, so subtitle and feedback_text accept
        // null. Entries 7 and 8 come from lazySerializers at the same indices as their descriptor
        // elements, and reading getValue here forces those lazy values.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, ServiceRatingStepLayoutSerializer.LAYOUT_SERIALIZER, (KSerializer) lazySerializers[7].getValue(), (KSerializer) lazySerializers[8].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Only slots 7 and 8 of this array are read below, for the choices and previous_answers
        // lists.
        Lazy[] lazySerializers = ServiceRatingStep.lazySerializers;
        ServiceRatingStep.Layout layout = null;
        List previousAnswers = null;
        String title = null;
        String subtitle = null;
        List choices = null;
        boolean showChat = false;
        String feedbackText = null;
        boolean decoding = true;
        int id = 0;
        // Bit set of the fields that were read
        int mask = 0;
        int orderId = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    id = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                    // Each field sets its own power of two, from 1 for id up to 256 for
                    // previous_answers. A step with every field read yields 511; one with only id
                    // and title yields 3.
                    mask |= 1;
                    break;
                case 1:
                    title = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    // On this nullable decode, an explicit null keeps subtitle null but still sets
                    // bit 4. A null that was sent and a field that was absent therefore differ
                    // only in the mask.
                    subtitle = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, subtitle);
                    mask |= 4;
                    break;
                case 3:
                    feedbackText = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, feedbackText);
                    mask |= 8;
                    break;
                case 4:
                    showChat = compositeDecoder.decodeBooleanElement(serialDescriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    orderId = compositeDecoder.decodeIntElement(serialDescriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    // The current layout is passed as the previous value. LAYOUT_SERIALIZER turns
                    // the stored integer into a Layout through Layout.fromId.
                    layout = (ServiceRatingStep.Layout) compositeDecoder.decodeSerializableElement(serialDescriptor, 6, ServiceRatingStepLayoutSerializer.LAYOUT_SERIALIZER, layout);
                    mask |= 64;
                    break;
                case 7:
                    // Both list fields are decoded with the serializer at the matching
                    // lazySerializers index, 7 for choices and 8 for previous answers.
                    choices = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 7, (DeserializationStrategy) lazySerializers[7].getValue(), choices);
                    mask |= 128;
                    break;
                case 8:
                    previousAnswers = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 8, (DeserializationStrategy) lazySerializers[8].getValue(), previousAnswers);
                    mask |= 256;
                    break;
                default:
                    // Indices past 8 go to CoroutineErrors.throwUnknownField, and null is returned
                    // after it.
                    CoroutineErrors.throwUnknownField(index);
                    return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Fields that were never read keep their starting values: null, 0 or false. The mask tells
        // the constructor which of them actually arrived.
        return new ServiceRatingStep(mask, id, title, subtitle, feedbackText, showChat, orderId, layout, choices, previousAnswers);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ServiceRatingStep value = (ServiceRatingStep) obj;
        // Fails with NullPointerException on a null argument before any output begins.
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        ServiceRatingStep.write(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // ServiceRatingStep takes no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
