/*
 * Maps a ChatSetupBody to and from a structure of five optional, nullable elements: user_id,
 * anonymous_id and client_token as strings, order_id as an int, and events as a list of
 * ChatInitialEvent. The static block fixes element indices 0 to 4 by addElement order.
 * deserialize, childSerializers and the static eventsSerializer all follow that order. deserialize
 * keeps each field null until the decoder supplies it, then builds the body from the five values.
 * serialize lets ChatSetupBody.write emit the fields between beginStructure and endStructure.
 */
package api.bodies;

import errors.CoroutineErrors;
import java.util.List;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ChatSetupBodySerializer implements GeneratedSerializer {
    public static final ChatSetupBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    /** The events list's serializer, which childSerializers and deserialize share. */
    private static final KSerializer eventsSerializer = BuiltinSerializersKt.ListSerializer(ChatInitialEvent.Companion.serializer());

    static {
        ChatSetupBodySerializer obj = new ChatSetupBodySerializer();
        INSTANCE = obj;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.api.bodies.ChatSetupBody", obj, 5);
        // true marks each element optional, so the input may omit any of them and decoding still
        // reaches the end of the structure.
        pluginGeneratedSerialDescriptor.addElement("user_id", true);
        pluginGeneratedSerialDescriptor.addElement("anonymous_id", true);
        pluginGeneratedSerialDescriptor.addElement("order_id", true);
        pluginGeneratedSerialDescriptor.addElement("events", true);
        pluginGeneratedSerialDescriptor.addElement("client_token", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Every slot is wrapped nullable, including the events list, and the order must match
        // addElement.
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(eventsSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer)
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        // each bit marks a field that was present in the input
        int mask = 0;
        String userId = null;
        String anonymousId = null;
        Integer orderId = null;
        List events = null;
        String clientToken = null;
        boolean reading = true;

        while (reading) {
            // decodeElementIndex returns -1 once the structure has no more elements, which ends
            // the loop.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    // decodeNullableSerializableElement accepts an explicit null, so a user_id of
                    // null leaves userId null but still sets bit 1; the current value is passed in
                    // as the previous value.
                    userId = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, userId);
                    mask |= 1;
                    break;
                }
                case 1: {
                    anonymousId = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, anonymousId);
                    mask |= 2;
                    break;
                }
                case 2: {
                    orderId = (Integer) input.decodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, orderId);
                    // Bits follow 1 << index, so order_id sets 4; for example, input with only
                    // order_id and events gives mask 4 | 8 = 12.
                    mask |= 4;
                    break;
                }
                case 3: {
                    // Reuses the static list serializer rather than building a new ListSerializer
                    // on every call.
                    events = (List) input.decodeNullableSerializableElement(desc, 3, (DeserializationStrategy) eventsSerializer, events);
                    mask |= 8;
                    break;
                }
                case 4: {
                    clientToken = (String) input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, clientToken);
                    mask |= 16;
                    break;
                }
                default: {
                    // An index the descriptor does not define is reported through
                    // CoroutineErrors.onUnknownIndex, and deserialize returns null if that call
                    // returns.
                    CoroutineErrors.onUnknownIndex(index);
                    return null;
                }
            }
        }

        input.endStructure(desc);
        // A field absent from the input stays null, the constructor's default.
        return new ChatSetupBody(userId, anonymousId, orderId, events, clientToken);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        // ChatSetupBody.write emits the fields; this method only opens and closes the structure
        // around it.
        ChatSetupBody.write((ChatSetupBody) obj, output, desc);
        output.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // No type-parameter serializers, because this serializer is not generic.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
