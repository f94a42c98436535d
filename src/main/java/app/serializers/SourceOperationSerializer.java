/*
 * Stores a SourceOperation as a single string primitive. serialize writes value.toSignedString(),
 * and deserialize turns a string back into a value with SourceOperationFactory.parse. A value only
 * survives a round trip if parse accepts what toSignedString produces.
 */
package app.serializers;

import bm.i;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import es.bridavia.tienda.model.orderline.SourceOperation;
import es.bridavia.tienda.model.orderline.SourceOperationFactory;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SourceOperationSerializer implements KSerializer<SourceOperation> {
    public static final SourceOperationSerializer INSTANCE = new SourceOperationSerializer();
    /**
     * Declaring a STRING primitive descriptor named "SourceOperation" means the value is encoded
     * as a bare string, not as an object.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("SourceOperation", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final SourceOperation deserialize(Decoder decoder) {
        String value = decoder.decodeString();
        SourceOperation parse = SourceOperationFactory.parse(value);
        // When parse returns null, the raw input is added to the message passed to i.m, and null
        // is returned.
        if (parse != null) {
            return parse;
        }
        i.m("Invalid SourceOperation value: ".concat(value));
        return null;
    }

    @Override
    public final void serialize(Encoder encoder, SourceOperation value) {
        // A null value throws NullPointerException here, before anything is encoded.
        value.getClass();
        encoder.encodeString(value.toSignedString());
    }
}
