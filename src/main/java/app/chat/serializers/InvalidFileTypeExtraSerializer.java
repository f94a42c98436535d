package app.chat.serializers;

import java.util.List;

import kotlin.Lazy;

/**
 * Serializer for InvalidFileTypeExtra with one list field, "allowed_extensions"; the element
 * serializer comes from the model's lazy childSerializers, so reading, writing and
 * childSerializers() share one.
 */
public final class InvalidFileTypeExtraSerializer implements nl.e0 {
    private static final ll.e_2 descriptor;
    public static final InvalidFileTypeExtraSerializer INSTANCE = new InvalidFileTypeExtraSerializer();

    static {
        nl.h1_2 pluginGeneratedSerialDescriptor = new nl.h1_2("es.bridavia.tienda.model.chat.InvalidFileTypeExtra", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.j("allowed_extensions", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public jl.d_2[] childSerializers() {
        return new jl.d_2[]{(jl.d_2) InvalidFileTypeExtra.childSerializers[0].getValue()};
    }

    @Override
    public Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDescriptor = descriptor;
        ml.a_2 compositeDecoder = decoder.c(serialDescriptor);
        Lazy[] childSerializers = InvalidFileTypeExtra.childSerializers;
        boolean decoding = true;
        int seenFields = 0;
        List list = null;
        while (decoding) {
            // Index -1 ends the loop; any index other than 0 goes to throwUnknownField.
            int index = compositeDecoder.x(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                list = (List) compositeDecoder.k(serialDescriptor, 0, (jl.c_2) childSerializers[0].getValue(), list);
                // Bit 0 marks the field as read; if it never arrives the model constructor gets 0
                // and a null list.
                seenFields = 1;
            } else {
                bm.SerialErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.b(serialDescriptor);
        return new InvalidFileTypeExtra(seenFields, list);
    }

    @Override
    public ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ml.d_2 encoder, Object value) {
        InvalidFileTypeExtra invalidFileTypeExtra = (InvalidFileTypeExtra) value;
        ll.e_2 serialDescriptor = descriptor;
        ml.b_2 compositeEncoder = encoder.c(serialDescriptor);
        // Written here directly from allowedExtensions, under the serial name
        // "allowed_extensions".
        compositeEncoder.m(serialDescriptor, 0, (jl.k_2) InvalidFileTypeExtra.childSerializers[0].getValue(), invalidFileTypeExtra.allowedExtensions);
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public jl.d_2[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
