/*
 * Converts AccuracyResponse values to and from the kotlinx.serialization element stream. The
 * static block builds one shared instance and a five-element descriptor, and the descriptor's
 * element order fixes the indices used everywhere else. childSerializers lists one serializer per
 * index, and deserialize switches on the index the decoder reports and records each element it
 * reads in a bit mask. serialize wraps the model's own writeSelf between beginStructure and
 * endStructure.
 */
package app.model.serializers;

import errors.CoroutineErrors;

import es.bridavia.tienda.model.profile.Accuracy;
import es.bridavia.tienda.repository.geocoding.MapBounds;
import es.bridavia.tienda.repository.geocoding.MapCoordinates;

import geocoding.serialization.MapBoundsSerializer;
import geocoding.serialization.MapCoordinatesSerializer;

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

public final class AccuracyResponseSerializer implements GeneratedSerializer {
    
    /**
     * The single shared serializer, assigned first in the static block because the descriptor is
     * constructed with a reference to it.
     */
    public final static AccuracyResponseSerializer instance;
    private final static SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Element 0 takes its serializer from the model's lazy array, so that serializer is built
        // on first use. Array order must match descriptor order, and only element 4 is wrapped to
        // accept null.
        final Lazy[] childSerializers = AccuracyResponse.childSerializers;
        return new KSerializer[]{(KSerializer) childSerializers[0].getValue(), StringSerializer.INSTANCE, MapBoundsSerializer.instance, MapCoordinatesSerializer.instance, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = AccuracyResponseSerializer.descriptor;
        final CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        final Lazy[] childSerializers = AccuracyResponse.childSerializers;
        // Bit n is set once element n has been read.
        int mask = 0;
        Accuracy accuracy = null;
        String flow = null;
        MapBounds bounds = null;
        MapCoordinates location = null;
        String suggestedPostalCode = null;
        int decoding = 1;
        while (decoding != 0) {
            final int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = 0;
                    continue;
                case 0:
                    // The value read so far is passed back as the previous value, so a repeated
                    // key gives the decoder the earlier result.
                    accuracy = (Accuracy) compositeDecoder.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) childSerializers[0].getValue(), accuracy);
                    mask |= 1;
                    continue;
                case 1:
                    flow = compositeDecoder.decodeStringElement(descriptor, 1);
                    mask |= 2;
                    continue;
                case 2:
                    bounds = (MapBounds) compositeDecoder.decodeSerializableElement(descriptor, 2, MapBoundsSerializer.instance, bounds);
                    mask |= 4;
                    continue;
                case 3:
                    location = (MapCoordinates) compositeDecoder.decodeSerializableElement(descriptor, 3, MapCoordinatesSerializer.instance, location);
                    mask |= 8;
                    continue;
                case 4:
                    // Element 4 may be an explicit null. If the key is absent, the value stays
                    // null and bit 16 stays clear, so an input with only the first four keys ends
                    // with mask 15.
                    suggestedPostalCode = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, suggestedPostalCode);
                    mask |= 16;
                    continue;
                default:
                    // Indices outside 0..4 go to CoroutineErrors.throwUnknownField and no object
                    // is built. null is returned only if that call comes back.
                    CoroutineErrors.throwUnknownField(index);
                    return null;
            }
        }
        compositeDecoder.endStructure(descriptor);
        // The mask goes to the constructor with the values, so a null or default value can be told
        // apart from an element that was never read.
        return new AccuracyResponse(mask, accuracy, flow, bounds, location, suggestedPostalCode);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return AccuracyResponseSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final AccuracyResponse accuracyResponse = (AccuracyResponse) value;
        final SerialDescriptor descriptor = AccuracyResponseSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        // The model's static writeSelf writes the fields and is given the same descriptor that
        // deserialize reads with.
        AccuracyResponse.writeSelf(accuracyResponse, composite, descriptor);
        composite.endStructure(descriptor);
    }

    static {
        instance = new AccuracyResponseSerializer();
        final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.profile.AccuracyResponse", instance, 5);
        pluginDescriptor.addElement("accuracy", false);
        pluginDescriptor.addElement("flow", false);
        pluginDescriptor.addElement("bounds", false);
        pluginDescriptor.addElement("location", false);
        // Only this element is marked optional (second argument true). The names are the input
        // keys, and the call order sets indices 0 to 4.
        pluginDescriptor.addElement("suggested_postal_code", true);
        descriptor = pluginDescriptor;
    }
}
