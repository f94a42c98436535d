/*
 * Reads and writes a MapCoordinates as a two-element structure of doubles, latitude then
 * longitude. The static initializer creates the single instance and a descriptor naming both
 * elements in index order. deserialize collects the doubles as they arrive, tracks which were
 * present in a bit mask and passes the mask to the MapCoordinates constructor. serialize opens a
 * composite on the same descriptor and lets MapCoordinates.writeSelf write the fields.
 */
package geocoding.serialization;

import errors.CoroutineErrors;

import es.bridavia.tienda.repository.geocoding.MapCoordinates;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;


/** Serializer for MapCoordinates. */
public final class MapCoordinatesSerializer implements GeneratedSerializer<MapCoordinates> {
    public static final MapCoordinatesSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        MapCoordinatesSerializer serializer = new MapCoordinatesSerializer();
        instance = serializer;
        // The element count of 2 must agree with the two addElement calls below.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.repository.geocoding.MapCoordinates", serializer, 2);
        // Latitude becomes index 0 and longitude index 1; deserialize and childSerializers depend
        // on this order.
        generatedDescriptor.addElement("latitude", false);
        generatedDescriptor.addElement("longitude", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Both elements use the double serializer, listed in element-index order.
        return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
    }

    @Override
    public final MapCoordinates deserialize(Decoder decoder) {
        // Bit mask of the elements that were read
        int mask = 0;
        boolean reading = true;
        // A missing element leaves 0.0 here, and the mask bit tells the constructor it was never
        // read.
        double latitude = 0.0D;
        double longitude = 0.0D;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);

        while (reading) {
            // An index of -1 means no more elements.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    latitude = compositeDecoder.decodeDoubleElement(serialDescriptor, 0);
                    // Value 1 flags latitude and value 2 flags longitude, so input with only
                    // longitude gives mask 2 and latitude 0.0.
                    mask |= 1;
                    break;
                case 1:
                    longitude = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                default:
                    // Unknown indices are reported to CoroutineErrors.fail, and null is returned
                    // only if that call returns normally.
                    CoroutineErrors.fail(index);
                    return null;
            }
        }

        // The structure is closed once the loop ends on -1, before the object is built.
        compositeDecoder.endStructure(serialDescriptor);
        return new MapCoordinates(mask, latitude, longitude);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, MapCoordinates value) {
        // A null value throws NullPointerException here, before anything is written.
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        MapCoordinates.writeSelf(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // MapCoordinates has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
