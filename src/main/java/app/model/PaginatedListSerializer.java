/*
 * Reads and writes a paginated list with kotlinx.serialization as a two-element structure: a
 * nullable int next_page and a results list. Each instance is built for one item serializer,
 * typeSerializer. That serializer feeds both the results list serializer and
 * typeParametersSerializers, so the descriptor is held per instance rather than shared statically.
 * deserialize takes elements in whatever order the decoder reports them and builds PaginatedList
 * from the values plus a mask of the elements seen. serialize opens the structure, lets
 * PaginatedList.write$Self write the fields, then closes it.
 */
package app.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import errors.CoroutineErrors;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class PaginatedListSerializer implements GeneratedSerializer {
    private final SerialDescriptor descriptor;
    /**
     * Serializer for each item in results; it is wrapped in a new ArrayListSerializer wherever the
     * list is described or decoded.
     */
    public final KSerializer typeSerializer;

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the descriptor's element indices: 0 is next_page, with IntSerializer made
        // nullable, and 1 is results.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), new ArrayListSerializer(this.typeSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Integer next = null;
        boolean decoding = true;
        int seenFields = 0;
        List results = null;
        while (decoding) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any other value is an element
            // index from the descriptor.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    // The current next is passed as the previous value; an explicit null or an
                    // absent next_page leaves next null.
                    next = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, next);
                    // Bit 0 marks next_page as read and bit 1 marks results, so reading both gives
                    // 3 and reading only results gives 2.
                    seenFields |= 1;
                } else {
                    if (index != 1) {
                        // Any index other than 0 or 1 is handed to this helper, and the method
                        // returns null if the call returns.
                        CoroutineErrors.throwUnknownIndex(index);

                        return null;
                    }

                    results = (List) compositeDecoder.decodeSerializableElement(descriptor, 1, new ArrayListSerializer(this.typeSerializer), results);

                    seenFields |= 2;
                }
            } else {
                decoding = false;
            }
        }

        // Runs only after DECODE_DONE, closing the structure opened by beginStructure.
        compositeDecoder.endStructure(descriptor);

        return new PaginatedList<>(seenFields, next, results);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PaginatedList paginatedList = (PaginatedList) value;
        // getClass() throws NullPointerException for a null value before any structure is opened.
        paginatedList.getClass();
        SerialDescriptor descriptor = this.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        PaginatedList.write$Self(paginatedList, compositeEncoder, descriptor, this.typeSerializer);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[]{this.typeSerializer};
    }

    public PaginatedListSerializer(KSerializer typeSerializer) {
        // Insertion order fixes the indices used by deserialize; false marks each element as not
        // optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.PaginatedList", this, 2);
        pluginGeneratedSerialDescriptor.addElement("next_page", false);
        pluginGeneratedSerialDescriptor.addElement("results", false);
        this.descriptor = pluginGeneratedSerialDescriptor;
        this.typeSerializer = typeSerializer;
    }
}
