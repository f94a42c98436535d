/*
 * Reads and writes a MapBounds as a two-element structure holding northeast and then southwest,
 * and the shared MapCoordinatesSerializer instance handles each element. The static initializer
 * creates the single instance first and then builds the descriptor around it. deserialize and
 * serialize both open and close a composite on that descriptor. Decoding loops over element
 * indices, records which elements arrived in a bit mask and passes the mask to the MapBounds
 * constructor. Encoding leaves the element writes to MapBounds.writeSelf.
 */
package geocoding.serialization;

import errors.CoroutineErrors;

import es.bridavia.tienda.repository.geocoding.MapBounds;
import es.bridavia.tienda.repository.geocoding.MapCoordinates;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;


/** Serializer for MapBounds. */
public final class MapBoundsSerializer implements GeneratedSerializer<MapBounds> {
    public static final MapBoundsSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        MapBoundsSerializer serializer = new MapBoundsSerializer();
        instance = serializer;
        // The descriptor receives the serializer itself and an element count of 2, which must
        // match the two addElement calls that follow.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.repository.geocoding.MapBounds", serializer, 2);
        // Registration order fixes the indices: northeast is 0 and southwest is 1, which the cases
        // in deserialize and the order in childSerializers rely on. The false flag marks neither
        // element as optional.
        generatedDescriptor.addElement("northeast", false);
        generatedDescriptor.addElement("southwest", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Holds one child serializer per element index, in the same order as the descriptor.
        return new KSerializer[]{MapCoordinatesSerializer.instance, MapCoordinatesSerializer.instance};
    }

    @Override
    public final MapBounds deserialize(Decoder decoder) {
        // Bit mask of the elements that were read
        int mask = 0;
        // Both start as null, and the current value is passed back into decodeSerializableElement
        // as the previous value if an element repeats.
        Object southwest = null;
        Object northeast = null;
        boolean reading = true;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);

        while (reading) {
            // An index of -1 means the input has no more elements and ends the loop.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    northeast = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, MapCoordinatesSerializer.instance, northeast);
                    // Bit value 1 marks northeast and 2 marks southwest. If both arrive the mask
                    // is 3. If only northeast arrives it is 1 and southwest stays null when handed
                    // to the constructor.
                    mask |= 1;
                    break;
                case 1:
                    southwest = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, MapCoordinatesSerializer.instance, southwest);
                    mask |= 2;
                    break;
                default:
                    // Any other index goes to CoroutineErrors.fail, and null is returned only if
                    // that call comes back.
                    CoroutineErrors.fail(index);
                    return null;
            }
        }

        // The structure is closed only after the loop has seen -1.
        compositeDecoder.endStructure(serialDescriptor);
        return new MapBounds(mask, (MapCoordinates) northeast, (MapCoordinates) southwest);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, MapBounds value) {
        // Dereferencing value makes a null argument throw NullPointerException before the encoder
        // is touched.
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        MapBounds.writeSelf(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // MapBounds has no type parameters, so an empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
