/*
 * Converts a MinOrderAmountNotReached error to and from a structure with a single optional,
 * nullable string element, detail. A static block builds the one instance and a descriptor named
 * by the error code, with a class annotation attached. Decoding gathers detail and a presence flag
 * for the constructor. Encoding delegates the elements to MinOrderAmountNotReached.writeSelf
 * between opening and closing the structure.
 */
package es.bridavia.tienda.repository.edit;

import errors.CoroutineErrors;
import es.bridavia.tienda.repository.cart.JsonClassDiscriminatorImpl;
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

public final class MinPurchaseNotReachedErrorSerializer implements GeneratedSerializer {
    public static final MinPurchaseNotReachedErrorSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MinPurchaseNotReachedErrorSerializer minPurchaseNotReachedErrorSerializer = new MinPurchaseNotReachedErrorSerializer();
        INSTANCE = minPurchaseNotReachedErrorSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("min_purchase_amount_in_cart_not_reached_error", minPurchaseNotReachedErrorSerializer, 1);
        // true marks detail as optional, so input without it still decodes.
        pluginGeneratedSerialDescriptor.addElement("detail", true);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new JsonClassDiscriminatorImpl(1));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // GeneratedSerializer
    public KSerializer[] childSerializers() {
        // getNullable wraps the string serializer, so detail may be an explicit JSON null as well
        // as a string.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override // KSerializer
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        String str = null;
        boolean reading = true;
        // For an object with detail set to null, seen becomes 1 and str stays null; for an empty
        // object, seen stays 0 and str is null, so the two cases reach the constructor apart.
        int seen = 0;
        // -1 marks the end of the structure
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    // An index other than 0 goes to CoroutineErrors.unknownField, and the method
                    // returns null.
                    CoroutineErrors.unknownField(index);
                    return null;
                }
                // The nullable decode call accepts a null value where a plain serializable decode
                // would need a string.
                str = (String) composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, str);
                seen = 1;
            } else {
                reading = false;
            }
        }
        composite.endStructure(desc);
        return new MinOrderAmountNotReached(seen, str);
    }

    @Override // KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // KSerializer
    public void serialize(Encoder encoder, Object value) {
        MinOrderAmountNotReached error = (MinOrderAmountNotReached) value;
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        MinOrderAmountNotReached.writeSelf(error, composite, desc);
        composite.endStructure(desc);
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
