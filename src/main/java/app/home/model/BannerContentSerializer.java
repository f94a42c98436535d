/*
 * Converts BannerContent to and from any kotlinx.serialization format as a structure of two
 * elements, items first and title second. One shared instance and its descriptor are built once in
 * the static initializer. childSerializers, deserialize and serialize all address elements by
 * their position in that descriptor, so index 0 is always the list and index 1 the nullable title.
 * The list serializer comes from slot 0 of the lazily resolved BannerContent.childSerializers
 * array, which all three methods read.
 */
package app.home.model;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class BannerContentSerializer implements GeneratedSerializer {
    public static final BannerContentSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor because the descriptor keeps a reference
        // to the serializer that owns it.
        BannerContentSerializer bannerContentSerializer = new BannerContentSerializer();
        INSTANCE = bannerContentSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.home.BannerContent", bannerContentSerializer, 2);
        // The false flag marks the element as not optional in the descriptor; title below is
        // declared the same way.
        generatedDescriptor.addElement("items", false);
        generatedDescriptor.addElement("title", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Positions in this array follow element indices, and the title serializer is wrapped with
        // getNullable so a null title is accepted.
        return new KSerializer[]{(KSerializer) BannerContent.childSerializers[0].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = BannerContent.childSerializers;
        int decoding = 1;
        // Bit i records that element i arrived: items sets 1 and title sets 2, so input holding
        // only title yields 2 and input holding both yields 3.
        int seenMask = 0;
        String title = null;
        List items = null;
        // Elements are taken in whatever order the input supplies them until decodeElementIndex
        // returns -1, the library's signal that the structure is finished.
        while (decoding != 0) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = 0;
            } else if (index == 0) {
                // The value read so far is passed in as the previous value, so a repeated items
                // element is decoded with the earlier list at hand.
                items = (List) composite.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), items);
                seenMask |= 1;
            } else {
                if (index != 1) {
                    // unknown element index
                    bm.i.e(index);
                    return null;
                }
                title = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, title);
                seenMask |= 2;
            }
        }
        // The structure opened by beginStructure is closed before the object is built, keeping
        // begin and end calls paired.
        composite.endStructure(serialDescriptor);
        // The mask comes first, then the elements in element order. Each field
        // stays null if its element never arrived.
        return new BannerContent(seenMask, items, title);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BannerContent value = (BannerContent) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Both elements are written every time, in descriptor order; a null title goes through the
        // nullable encoding call rather than being skipped.
        composite.encodeSerializableElement(serialDescriptor, 0, (SerializationStrategy) BannerContent.childSerializers[0].getValue(), value.items);
        composite.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.title);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
