/*
 * Reads and writes HomeNotification as a four-element structure: title, type, event_key and
 * api_path. The three text elements may be null, and type goes through the serializer in
 * HomeNotification's lazy array. The static descriptor fixes the element indexes 0 to 3, and
 * childSerializers and the decoding branches follow that order. Decoding collects values in any
 * order and keeps a bit mask of which ones arrived. Encoding passes the work to
 * HomeNotification.write between opening and closing the structure.
 */
package es.bridavia.tienda.model.home;

import errors.CoroutineErrors;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class HomeNotificationSerializer implements GeneratedSerializer<HomeNotification> {
    public static final HomeNotificationSerializer INSTANCE = new HomeNotificationSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The keys event_key and api_path are what is read and written, not the variable names
        // eventKey and apiPath. Changing a name here changes the expected input keys.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.home.HomeNotification", INSTANCE, 4);
        pluginDescriptor.addElement("title", false);
        pluginDescriptor.addElement("type", false);
        pluginDescriptor.addElement("event_key", false);
        pluginDescriptor.addElement("api_path", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = HomeNotification.childSerializers;
        // The nullable wrappers let title, event_key and api_path hold null. Only slot 1 of the
        // lazy array is used, for type.
        KSerializer nullableTitle = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new KSerializer[]{nullableTitle, (KSerializer) serializers[1].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final HomeNotification deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] serializers = HomeNotification.childSerializers;
        String title = null;
        HomeNotification.Type type = null;
        String eventKey = null;
        String apiPath = null;
        // Bits 1, 2, 4 and 8 stand for title, type, event_key and api_path. A notification with
        // all four present gives 15, and one without api_path gives 7.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 means the decoder has no more elements to report.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The nullable read accepts an explicit null as well as a string, so bit 1 is set
                // even when the title read is null.
                title = (String) composite.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, title);
                seen |= 1;
            } else if (index == 1) {
                // type is the only non-nullable element, so its serializer comes from the lazy
                // array rather than a nullable wrapper.
                type = (HomeNotification.Type) composite.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy) serializers[1].getValue(), type);
                seen |= 2;
            } else if (index == 2) {
                eventKey = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, eventKey);
                seen |= 4;
            } else {
                // Index 3 is the last element. Anything higher goes to
                // CoroutineErrors.onUnknownIndex, and the method returns null.
                if (index != 3) {
                    CoroutineErrors.onUnknownIndex(index);
                    return null;
                }
                apiPath = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, apiPath);
                seen |= 8;
            }
        }
        composite.endStructure(serialDescriptor);
        // The mask travels with the values. A null title with bit 1 set came from the input, while
        // a null title with bit 1 clear means the key never appeared.
        return new HomeNotification(seen, title, type, eventKey, apiPath);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, HomeNotification obj) {
        HomeNotification value = (HomeNotification) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // HomeNotification.write emits the elements; this method only brackets that call with the
        // structure's begin and end.
        HomeNotification.write(value, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
