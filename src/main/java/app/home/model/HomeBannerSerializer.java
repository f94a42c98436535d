/*
 * Reads and writes HomeBanner as a five-element structure: an int id, nullable title and image_url
 * strings, and required api_path and campaign_id strings. The static block fixes the element names
 * and order in the descriptor, and childSerializers, the decode branches and the HomeBanner
 * constructor call all use the same indices 0 to 4. Decoding accepts elements in any order,
 * records each one in a bit mask and passes the mask plus the values to the constructor. Encoding
 * is delegated to HomeBanner.writeSelf between beginStructure and endStructure.
 */
package app.home.model;

import errors.CoroutineErrors;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class HomeBannerSerializer implements GeneratedSerializer {

    public static final HomeBannerSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Title and image URL are wrapped as nullable so an explicit null can pass through;
        // api_path and campaign_id at indices 3 and 4 use the plain string serializer.
        KSerializer nullableTitleSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableImageUrlSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        return new KSerializer[]{IntSerializer.INSTANCE, nullableTitleSerializer, nullableImageUrlSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = HomeBannerSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String title = null;
        String imageUrl = null;
        String apiPath = null;
        String campaignId = null;
        // A primitive with no null, so it is passed as 0 when id never appears, and mask bit 1
        // stays clear in that case.
        int id = 0;
        // bit mask of the elements that were present
        int seenFields = 0;
        boolean reading = true;

        while (reading) {
            // next element index, -1 once the structure is done
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    campaignId = composite.decodeStringElement(descriptor, 4);
                                    // Element i sets bit 1 << i, so index 4 sets 16; with all five
                                    // elements present the mask is 1+2+4+8+16 = 31, and a missing
                                    // title gives 29.
                                    seenFields |= 16;
                                } else {
                                    // Indices outside 0 to 4 go to CoroutineErrors.onUnknownField,
                                    // and the method then returns null without calling
                                    // endStructure.
                                    CoroutineErrors.onUnknownField(index);
                                    return null;
                                }
                            } else {
                                apiPath = composite.decodeStringElement(descriptor, 3);
                                seenFields |= 8;
                            }
                        } else {
                            // The current value is passed as the previous value, so a repeated key
                            // hands the decoder what was already read; a null in the input leaves
                            // imageUrl null but still sets bit 4.
                            imageUrl = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, imageUrl);
                            seenFields |= 4;
                        }
                    } else {
                        title = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, title);
                        seenFields |= 2;
                    }
                } else {
                    id = composite.decodeIntElement(descriptor, 0);
                    seenFields |= 1;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(descriptor);
        // The constructor takes the mask first, then the elements in element order. Keep
        // this call in step with the HomeBanner constructor.
        return new HomeBanner(seenFields, id, title, imageUrl, apiPath, campaignId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        HomeBanner banner = (HomeBanner) value;
        // Dereferencing banner makes a null argument throw NullPointerException before any output
        // is started.
        banner.getClass();
        SerialDescriptor descriptor = HomeBannerSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // writeSelf receives the open composite encoder and this descriptor, so it must write
        // elements by these indices; endStructure runs only after it returns.
        HomeBanner.writeSelf(banner, composite, descriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        HomeBannerSerializer serializer = new HomeBannerSerializer();
        INSTANCE = serializer;
        // The descriptor's serial name is the fully qualified name given here, and 5 must equal
        // the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.home.HomeBanner", serializer, 5);
        // Each element is registered as not optional, and the order of these calls sets indices 0
        // to 4; the serialized names are snake_case while the Java locals are camelCase.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("image_url", false);
        pluginGeneratedSerialDescriptor.addElement("api_path", false);
        pluginGeneratedSerialDescriptor.addElement("campaign_id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
