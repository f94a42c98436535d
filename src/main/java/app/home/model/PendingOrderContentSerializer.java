/*
 * Converts PendingOrderContent to and from a structure with one element, items, a list. Its
 * serializer comes from slot 0 of the lazy PendingOrderContent.childSerializers array, and
 * childSerializers, deserialize and serialize all read that slot. The shared instance and
 * descriptor are set up once in the static initializer. Decoding gathers the list and a presence
 * mask for the constructor. Encoding writes the model's items field directly, without a writeSelf
 * helper.
 */
package app.home.model;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class PendingOrderContentSerializer implements GeneratedSerializer {
    public static final PendingOrderContentSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PendingOrderContentSerializer pendingOrderContentSerializer = new PendingOrderContentSerializer();
        INSTANCE = pendingOrderContentSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.home.PendingOrderContent", pendingOrderContentSerializer, 1);
        // Items is the only element and is not marked optional.
        generatedDescriptor.addElement("items", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Forcing the lazy slot here builds the list serializer if no earlier call has done so.
        return new KSerializer[]{(KSerializer) PendingOrderContent.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // The lazy array is fetched once and reused inside the loop.
        Lazy[] lazySerializers = PendingOrderContent.childSerializers;
        int decoding = 1;
        int seenMask = 0;
        List items = null;
        while (decoding != 0) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = 0;
            } else {
                if (index != 0) {
                    // unknown element index
                    bm.i.e(index);
                    return null;
                }
                // When items repeats in the input, the list decoded so far is supplied as the
                // previous value.
                items = (List) composite.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), items);
                // The mask is 1 after items is read; input lacking items yields mask 0 and a null
                // list.
                seenMask = 1;
            }
        }
        composite.endStructure(serialDescriptor);
        return new PendingOrderContent(seenMask, items);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PendingOrderContent value = (PendingOrderContent) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // The same lazy slot supplies the writing serializer, so reading and writing use one list
        // serializer.
        composite.encodeSerializableElement(serialDescriptor, 0, (SerializationStrategy) PendingOrderContent.childSerializers[0].getValue(), value.items);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
