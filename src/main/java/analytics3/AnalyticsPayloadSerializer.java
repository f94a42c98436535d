/*
 * Converts AnalyticsPayload to and from any kotlinx.serialization format as a structure with one
 * required element, events. The serializer for the events list comes lazily from
 * AnalyticsPayload.childSerializers. The descriptor is built once in the static block and shared
 * by every call. deserialize reads element indices until the decoder reports the end, then builds
 * the payload from the list and a bit mask of which elements arrived. serialize writes the list
 * back at the same index.
 */
package analytics3;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class AnalyticsPayloadSerializer implements GeneratedSerializer {

    public static final AnalyticsPayloadSerializer INSTANCE = new AnalyticsPayloadSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Element order here fixes the indices used below: events is index 0, and the false flag
        // marks it as not optional.
        PluginGeneratedSerialDescriptor pluginDescriptor =
            new PluginGeneratedSerialDescriptor("es.bridavia.tienda.analytics.moanalytics.payload.AnalyticsPayload", INSTANCE, 1);

        pluginDescriptor.addElement("events", false);

        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] {
            (KSerializer) AnalyticsPayload.childSerializers[0].getValue()
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = AnalyticsPayloadSerializer.descriptor;

        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

        Lazy[] childSerializers = AnalyticsPayload.childSerializers;

        int reading = 1;
        // bit mask of the elements that were read
        int readMask = 0;
        // Starts null, and the value read so far is handed back to the decoder if events appears
        // more than once.
        List eventList = null;

        while (reading != 0) {
            int type = compositeDecoder.decodeElementIndex(descriptor);

            // -1 is the decoder's end-of-structure signal, so the loop stops and endStructure
            // runs.
            if (type == -1) {
                reading = 0;
                continue;
            }

            if (type == 0) {
                eventList = (List) compositeDecoder.decodeSerializableElement(descriptor,
                        0, (DeserializationStrategy) childSerializers[0].getValue(), eventList);

                // Plain assignment is enough because there is only one element; input without
                // events reaches the constructor with mask 0 and a null list.
                readMask = 1;
            } else {
                bm.i.e(type);
                return null;
            }
        }

        compositeDecoder.endStructure(descriptor);

        return new AnalyticsPayload(readMask, eventList);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object pojo) {
        AnalyticsPayload payload = (AnalyticsPayload) pojo;

        // Throws NullPointerException when pojo is null, before any output is started.
        payload.getClass();

        SerialDescriptor descriptor = AnalyticsPayloadSerializer.descriptor;

        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        compositeEncoder.encodeSerializableElement(descriptor, 0,
                (SerializationStrategy) AnalyticsPayload.childSerializers[0].getValue(), payload.eventList);

        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
