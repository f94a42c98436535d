package app.product.serializers;

import es.bridavia.tienda.model.product.Photo;

import nl.e0;
import nl.f1_2;
import nl.h1_2;
import nl.u1_2;

/**
 * Serializes Photo with three string elements at indexes 0 to 2: thumbnail, regular and zoom.
 */
public final class PhotoSerializer implements e0 {

    public static final PhotoSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    @Override
    public jl.d_2[] childSerializers() {
        u1_2 stringSerializer = u1_2.a;
        return new jl.d_2[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(ml.c_2 decoder) {
        ll.e_2 descriptor = PhotoSerializer.descriptor;
        ml.a_2 input = decoder.c(descriptor);
        String thumbnail = null;
        // Bit n is set once element n has been read.
        int seenMask = 0;
        String regular = null;
        String zoom = null;

        boolean reading = true;

        while (reading) {
            int index = input.x(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Each value is read directly with input.u. An absent element stays null.
                    thumbnail = input.u(descriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    regular = input.u(descriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    zoom = input.u(descriptor, 2);
                    seenMask |= 4;
                    break;
                default:
                    bm.i.e(index);
                    return null;
            }
        }

        input.b(descriptor);
        // Here the mask is the third constructor argument, between regular and zoom, not the first
        // as in the other models; keep this order. All three present gives 7.
        return new Photo(thumbnail, regular, seenMask, zoom);


    }

    @Override
    public ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ml.d_2 encoder, Object value) {
        Photo photo = (Photo) value;

        photo.getClass();

        ll.e_2 descriptor = PhotoSerializer.descriptor;
        ml.b_2 output = encoder.c(descriptor);
        // Writing the fields is left to Photo.write, and output.b closes the structure afterwards.
        Photo.write(photo, output, descriptor);

        output.b(descriptor);

    }

    @Override
    public jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }

    static {
        PhotoSerializer serializer = new PhotoSerializer();
        INSTANCE = serializer;
        h1_2 desc = new h1_2("es.bridavia.tienda.model.product.Photo", serializer, 3);
        desc.j("thumbnail", false);
        desc.j("regular", false);
        desc.j("zoom", false);
        descriptor = desc;
    }
}
