/*
 * Converts UpdateOrderErrors to and from a structure with one required element, errors, a list
 * whose serializer comes from the lazy array UpdateOrderErrors.childSerializers. The static block
 * creates the single instance and its descriptor. Decoding reads the list and a presence flag and
 * passes both to the constructor. Encoding is delegated to UpdateOrderErrors.writeSelf inside
 * beginStructure and endStructure.
 */
package es.bridavia.tienda.repository.edit;

import errors.CoroutineErrors;
import java.util.List;
import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class UpdateOrderErrorsSerializer implements GeneratedSerializer {
    public static final UpdateOrderErrorsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UpdateOrderErrorsSerializer updateOrderErrorsSerializer = new UpdateOrderErrorsSerializer();
        INSTANCE = updateOrderErrorsSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.repository.edit.UpdateOrderErrors", updateOrderErrorsSerializer, 1);
        // false makes errors a required element of the descriptor.
        pluginGeneratedSerialDescriptor.addElement("errors", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // GeneratedSerializer
    public KSerializer[] childSerializers() {
        // getValue on the Lazy resolves the list serializer on the first call and reuses it
        // afterwards, so childSerializers and deserialize share one instance.
        return new KSerializer[]{(KSerializer) UpdateOrderErrors.childSerializers[0].getValue()};
    }

    @Override // KSerializer
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        // Read once before the loop, so each errors element uses the same lazy entry at index 0.
        Lazy[] lazySerializers = UpdateOrderErrors.childSerializers;
        List list = null;
        boolean reading = true;
        int seen = 0;
        // -1 marks the end of the structure
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    // Any index but 0 goes to CoroutineErrors.unknownField, and the method returns
                    // null.
                    CoroutineErrors.unknownField(index);
                    return null;
                }
                list = (List) composite.decodeSerializableElement(desc, 0, (DeserializationStrategy) lazySerializers[0].getValue(), list);
                seen = 1;
            } else {
                reading = false;
            }
        }
        composite.endStructure(desc);
        // For input with no errors key, seen is 0 and list is null, and both go to the constructor
        // as they are.
        return new UpdateOrderErrors(seen, list);
    }

    @Override // KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // KSerializer
    public void serialize(Encoder encoder, Object value) {
        UpdateOrderErrors errors = (UpdateOrderErrors) value;
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        UpdateOrderErrors.writeSelf(errors, composite, desc);
        composite.endStructure(desc);
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
