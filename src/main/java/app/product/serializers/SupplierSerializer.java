/*
 * Turns a supplier to and from any kotlinx.serialization format as a two-element structure: a
 * required name string and a nullable address string. Decoding reads indices until -1 and sets bit
 * 1 for name and bit 2 for address in a mask. It then passes the mask and both values to the
 * model's constructor. Encoding brackets the model's write$Self between beginStructure and
 * endStructure.
 */
package app.product.serializers;

import errors.CoroutineErrors;

import es.bridavia.tienda.model.product.Supplier;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;


public final class SupplierSerializer implements GeneratedSerializer {
    /**
     * Initialized before the static block, so the descriptor receives a non-null instance.
     */
    public static final SupplierSerializer INSTANCE = new SupplierSerializer();
    private static final SerialDescriptor descriptor;

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 0 is a plain string and index 1 the same serializer made nullable, matching the
        // decode calls.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String name = null;
        String address = null;
        boolean decoding = true;
        // bit mask of the elements that were read
        int readMask = 0;
        // Runs until the decoder reports -1; elements may come in either order or be missing.
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                name = beginStructure.decodeStringElement(serialDescriptor, 0);
                readMask |= 1;
            } else if (decodeElementIndex != 1) {
                CoroutineErrors.unknownField(decodeElementIndex);
                return null;
            } else {
                // An explicit null address is stored as null and still sets bit 2.
                address = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, address);
                readMask |= 2;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The mask is 1 with only name present, 2 with only address, and 3 with both; a missing
        // value stays null.
        return new Supplier(readMask, name, address);
    }

    public void serialize(Encoder encoder, Object obj) {
        Supplier self = (Supplier) obj;
        // getClass throws NullPointerException on a null supplier before the structure is opened.
        self.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        Supplier.write$Self(self, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // Two elements, both added as not optional, in the index order used above.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.product.Supplier", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("address", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
