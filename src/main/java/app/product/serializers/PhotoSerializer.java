/*
 * Reads and writes Photo as three required, non-null strings: thumbnail, regular and zoom, at
 * indices 0 to 2 of the descriptor built in the static block. deserialize gathers them with a
 * seen-bit mask, and serialize delegates element output to Photo.write inside one structure.
 */
package app.product.serializers;

import es.bridavia.tienda.model.product.Photo;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class PhotoSerializer implements GeneratedSerializer {

    /**
     * Created before the descriptor, which is given this instance.
     */
    public static final PhotoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Plain StringSerializer, not nullable, which matches the decodeStringElement calls in
        // deserialize.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = PhotoSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String thumbnail = null;
        // Bit n is set once element n has been read.
        int seenMask = 0;
        String regular = null;
        String zoom = null;

        boolean reading = true;

        // Reads until index -1. With only thumbnail and zoom present, seenMask is 1|4 = 5 and
        // regular stays null.
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    thumbnail = input.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    regular = input.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    zoom = input.decodeStringElement(descriptor, 2);
                    seenMask |= 4;
                    break;
                default:
                    // Other indices return null after the index is passed to bm.i.e.
                    bm.i.e(index);
                    return null;
            }
        }

        input.endStructure(descriptor);
        // Here the mask is the third constructor argument, between regular and zoom, not the first
        // as in the other models; keep this order when editing the call.
        return new Photo(thumbnail, regular, seenMask, zoom);


    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Photo photo = (Photo) value;

        // Fails on a null value before the output is opened.
        photo.getClass();

        SerialDescriptor descriptor = PhotoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Photo.write(photo, output, descriptor);

        output.endStructure(descriptor);

    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        PhotoSerializer serializer = new PhotoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.product.Photo", serializer, 3);
        desc.addElement("thumbnail", false);
        desc.addElement("regular", false);
        desc.addElement("zoom", false);
        descriptor = desc;
    }
}
