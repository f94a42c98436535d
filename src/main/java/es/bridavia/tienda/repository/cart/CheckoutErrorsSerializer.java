/*
 * Reads and writes CheckoutErrors through kotlinx.serialization as a structure with one required
 * element, "errors". That element's list serializer comes lazily from CheckoutErrors.serializers.
 * The static block builds the single instance together with the descriptor, and every method
 * reuses that descriptor. Decoding loops over element indexes until the decoder reports the end,
 * noting which elements arrived. Encoding opens a structure and leaves the field writing to
 * CheckoutErrors.write.
 */
package es.bridavia.tienda.repository.cart;

import bm.i;

import java.util.List;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class CheckoutErrorsSerializer implements GeneratedSerializer {
    public static final CheckoutErrorsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CheckoutErrorsSerializer checkoutErrorsSerializer = new CheckoutErrorsSerializer();
        INSTANCE = checkoutErrorsSerializer;
        // The element count of 1 matches the single addElement call, and false marks "errors" as
        // not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.repository.cart.CheckoutErrors", checkoutErrorsSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("errors", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // nl.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Uses slot 0 of CheckoutErrors.serializers, the same lazy serializer deserialize reads
        // with, so the described element and the decoded element share one strategy.
        return new KSerializer[]{(KSerializer) CheckoutErrors.serializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = CheckoutErrors.serializers;
        boolean decoding = true;
        List list = null;
        // bit mask of the fields that were present
        int seen = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop once the input has no more
            // elements.
            if (index == -1) {
                decoding = false;
            } else {
                // Any index other than 0 is handed to i.e, and the method then returns null
                // without calling endStructure.
                if (index != 0) {
                    i.e(index);
                    return null;
                }
                // Passes the list read so far as the previous value; it stays null until the first
                // "errors" element is read.
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazyArr[0].getValue(), list);
                seen |= 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // With no "errors" element, seen is 0 and list is null; after one, seen is 1, and
        // CheckoutErrors receives both values.
        return new CheckoutErrors(seen, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CheckoutErrors checkoutErrors = (CheckoutErrors) obj;
        // Calling getClass throws NullPointerException for a null value before any structure is
        // opened.
        checkoutErrors.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        CheckoutErrors.write(checkoutErrors, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override // nl.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
