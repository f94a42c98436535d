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

public final class InsightsEventsSerializer implements GeneratedSerializer {
    public static final InsightsEventsSerializer instance = new InsightsEventsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.algolia.client.model.insights.InsightsEvents", instance, 1);
        pluginDescriptor.j("events", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The only child serializer is the events list serializer from slot 0 of EventsRequest's
        // lazy array.
        return new KSerializer[]{(KSerializer) EventsRequest.lazySerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = InsightsEventsSerializer.descriptor;
        CompositeDecoder input = decoder.c(descriptor);
        Lazy[] lazySerializers = EventsRequest.lazySerializers;
        List events = null;
        int keepReading = 1;
        // Only one element exists, so the mask ends as either 0 (events absent) or 1.
        int bitMask = 0;
        while (keepReading != 0) {
            int index = input.x(descriptor);
            if (index != -1) {
                if (index == 0) {
                    events = (List) input.k(descriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), events);
                    // Plain assignment is enough here because 1 is the only bit.
                    bitMask = 1;
                    continue;
                }
                // Rejects an element index the descriptor does not know
                bm.i.e(index);
                return null;
            }
            keepReading = 0;
        }
        input.b(descriptor);
        return new EventsRequest(bitMask, events);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EventsRequest request = (EventsRequest) value;
        // Throws NullPointerException on a null request before the encoder is opened.
        request.getClass();
        SerialDescriptor descriptor = InsightsEventsSerializer.descriptor;
        CompositeEncoder output = encoder.c(descriptor);
        // events is always written, with no null or default check.
        output.m(descriptor, 0, (SerializationStrategy) EventsRequest.lazySerializers[0].getValue(), request.events);
        output.b(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
