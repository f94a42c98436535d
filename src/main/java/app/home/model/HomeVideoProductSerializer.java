/*
 * Converts HomeVideoProduct to and from a ten-element structure of strings, a list and a boolean.
 * The descriptor fixes the element order, and childSerializers, deserialize and the model's
 * writeSelf all rely on that order. The items list serializer comes from slot 5 of the lazy
 * HomeVideoProduct.childSerializers array, so the array slot and the element index are the same
 * number. Decoding fills one local per element plus a bit mask and passes them to the constructor
 * in descriptor order.
 */
package app.home.model;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class HomeVideoProductSerializer implements GeneratedSerializer {
    public static final HomeVideoProductSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        HomeVideoProductSerializer homeVideoProductSerializer = new HomeVideoProductSerializer();
        INSTANCE = homeVideoProductSerializer;
        // The count of 10 must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.home.HomeVideoProduct", homeVideoProductSerializer, 10);
        // All ten elements are declared non-optional.
        generatedDescriptor.addElement("uuid", false);
        generatedDescriptor.addElement("title", false);
        generatedDescriptor.addElement("subtitle", false);
        generatedDescriptor.addElement("source", false);
        generatedDescriptor.addElement("source_code", false);
        generatedDescriptor.addElement("items", false);
        generatedDescriptor.addElement("api_path", false);
        generatedDescriptor.addElement("api_path_text", false);
        generatedDescriptor.addElement("mobile_video_url", false);
        generatedDescriptor.addElement("show_more", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = HomeVideoProduct.childSerializers;
        // The nullable slots are uuid, subtitle and api_path_text at indices 0, 2 and 7. Title,
        // source, source_code, api_path and mobile_video_url are plain strings, index 5 is the
        // list and index 9 the boolean.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) lazySerializers[5].getValue(), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = HomeVideoProduct.childSerializers;
        String uuid = null;
        String title = null;
        String subtitle = null;
        String source = null;
        String sourceCode = null;
        List items = null;
        String apiPath = null;
        String apiPathText = null;
        String mobileVideoUrl = null;
        // Element i sets bit 1 << i, so all ten elements give 1023, and input with only title and
        // show_more gives 2 | 512 = 514.
        int seenMask = 0;
        // If show_more never arrives, the constructor receives false together with a mask whose
        // bit 512 is clear.
        boolean showMore = false;
        int decoding = 1;
        while (decoding != 0) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = 0;
                    break;
                case 0:
                    // Nullable strings go through decodeNullableSerializableElement with the
                    // earlier value passed in; the required strings use decodeStringElement.
                    uuid = (String) composite.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, uuid);
                    seenMask |= 1;
                    break;
                case 1:
                    title = composite.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    subtitle = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, subtitle);
                    seenMask |= 4;
                    break;
                case 3:
                    source = composite.decodeStringElement(serialDescriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    sourceCode = composite.decodeStringElement(serialDescriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    // Slot 5 of the lazy array is the items serializer, resolved here on first
                    // use.
                    items = (List) composite.decodeSerializableElement(serialDescriptor, 5, (DeserializationStrategy) lazySerializers[5].getValue(), items);
                    seenMask |= 32;
                    break;
                case 6:
                    apiPath = composite.decodeStringElement(serialDescriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    apiPathText = (String) composite.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, apiPathText);
                    seenMask |= 128;
                    break;
                case 8:
                    mobileVideoUrl = composite.decodeStringElement(serialDescriptor, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    // The boolean is read as a primitive, so a repeated show_more simply
                    // overwrites the earlier one.
                    showMore = composite.decodeBooleanElement(serialDescriptor, 9);
                    seenMask |= 512;
                    break;
                default:
                    // unknown element index
                    bm.i.e(index);
                    return null;
            }
        }
        composite.endStructure(serialDescriptor);
        // Arguments follow the mask in descriptor order, index 0 through 9.
        return new HomeVideoProduct(seenMask, uuid, title, subtitle, source, sourceCode, items, apiPath, apiPathText, mobileVideoUrl, showMore);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        HomeVideoProduct value = (HomeVideoProduct) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Element writing is delegated to the model, which receives this descriptor for its
        // indices.
        HomeVideoProduct.writeSelf(value, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
