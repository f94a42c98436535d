/*
 * Converts Home to and from a structure with a single sections element holding a list. The list
 * serializer is not named here. Both childSerializers and deserialize resolve it from slot 0 of
 * the lazy Home.childSerializers array. Decoding gathers the list and a presence mask for the Home
 * constructor. Encoding hands element writing to Home.writeSelf inside beginStructure and
 * endStructure.
 */
package app.home.model;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class HomeSerializer implements GeneratedSerializer {
    public static final HomeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        HomeSerializer homeSerializer = new HomeSerializer();
        INSTANCE = homeSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.home.Home", homeSerializer, 1);
        // Sections is the only element and is not marked optional.
        generatedDescriptor.addElement("sections", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Calling getValue forces the lazy slot, so the list serializer is built the first time
        // child serializers are requested.
        return new KSerializer[]{(KSerializer) Home.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // The lazy array is read once before the loop and reused for each sections element that
        // arrives.
        Lazy[] lazySerializers = Home.childSerializers;
        int decoding = 1;
        int seenMask = 0;
        List sections = null;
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
                // The earlier list is passed as the previous value when sections repeats in the
                // input.
                sections = (List) composite.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), sections);
                // The mask becomes 1 when sections is read; a Home decoded from input without
                // sections gets mask 0 and a null list.
                seenMask = 1;
            }
        }
        composite.endStructure(serialDescriptor);
        return new Home(seenMask, sections);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Home value = (Home) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // The model writes its own element against this descriptor, so its index must stay 0 to
        // match the read side.
        Home.writeSelf(value, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
