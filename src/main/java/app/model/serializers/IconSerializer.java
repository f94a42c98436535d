/*
 * Converts Icon objects to and from kotlinx.serialization structures that have two string
 * elements, url and content_description, both marked as not optional. The static block builds a
 * static instance and its descriptor, and the provider class returns that instance. The order in
 * which the descriptor adds elements fixes the indices that childSerializers, deserialize and
 * Icon.writeSelf must agree on. Decoding takes elements in whatever order the format yields them,
 * sets a mask bit for each, and passes the mask and values to Icon's mask-taking constructor.
 * Encoding hands the element writes to Icon.writeSelf.
 */
package app.model.serializers;

import es.bridavia.tienda.model.profile.Icon;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import errors.CoroutineErrors;

public final class IconSerializer implements GeneratedSerializer {
    public static final IconSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 is url and index 1 is content_description; both use the same string serializer,
        // and the array must keep the descriptor's order.
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        String url = null;
        boolean decoding = true;
        // One bit per decoded element, handed to the generated constructor
        int seenFields = 0;
        String contentDescription = null;
        while (decoding) {
            int index = composite.decodeElementIndex(desc);
            // -1 is the library's end-of-structure signal; the format may deliver elements in any
            // order, so the loop runs until that value appears.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                url = composite.decodeStringElement(desc, 0);
                seenFields |= 1;
            } else if (index == 1) {
                contentDescription = composite.decodeStringElement(desc, 1);
                seenFields |= 2;
            } else {
                // Any other index is reported, and the method returns null without calling
                // endStructure.
                CoroutineErrors.reportUnknownField(index);
                return null;
            }
        }
        composite.endStructure(desc);
        // Example: input that holds only url leaves seenFields at 1 and contentDescription null,
        // and the constructor receives exactly that mask and value.
        return new Icon(seenFields, url, contentDescription);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Icon self = (Icon) obj;
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        Icon.writeSelf(self, composite, desc);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        IconSerializer iconSerializer = new IconSerializer();
        instance = iconSerializer;
        // The descriptor takes this serializer and the count 2; the addElement order below defines
        // indices 0 and 1, and false marks each element as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.profile.Icon", iconSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("url", false);
        pluginGeneratedSerialDescriptor.addElement("content_description", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
