/*
 * Converts an EventsRequest that holds one required list of events, under the serial name
 * InsightsEvents. All three places that need the list's serializer (childSerializers, deserialize
 * and serialize) take it from slot 0 of EventsRequest.lazySerializers, so that slot alone controls
 * how the list is encoded.
 */
package app.insights;

import java.util.List;
import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class InsightsEventsSerializer implements GeneratedSerializer {
    public static final InsightsEventsSerializer instance = new InsightsEventsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // There is one element, marked required, so the descriptor index of events is always 0.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.algolia.client.model.insights.InsightsEvents", instance, 1);
        pluginDescriptor.addElement("events", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) EventsRequest.lazySerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = InsightsEventsSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] lazySerializers = EventsRequest.lazySerializers;
        List events = null;
        int keepReading = 1;
        int bitMask = 0;
        while (keepReading != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    events = (List) input.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), events);
                    // A plain assignment is enough with a single element. The bit mask ends as 1
                    // if events was read and 0 if it was not.
                    bitMask = 1;
                    continue;
                }
                // Rejects an element index the descriptor does not know
                bm.i.e(index);
                return null;
            }
            keepReading = 0;
        }
        input.endStructure(descriptor);
        // Input without events reaches the constructor with bit mask 0 and a null list.
        return new EventsRequest(bitMask, events);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EventsRequest request = (EventsRequest) value;
        // Calling getClass() throws NullPointerException for a null request before beginStructure
        // is called.
        request.getClass();
        SerialDescriptor descriptor = InsightsEventsSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Because events is required, it is always written, even when the list is empty.
        output.encodeSerializableElement(descriptor, 0, (SerializationStrategy) EventsRequest.lazySerializers[0].getValue(), request.events);
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
