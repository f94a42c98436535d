package nl;

import kotlin.time.Instant;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A kotlin.time.Instant as its ISO-8601 text, such as "2024-05-01T10:15:30Z" (the serializer for
 * Instant that the serialization library brings from version 1.9 on; the build uses 1.8).
 */
public final class j0_2 implements KSerializer<Instant> {
    public static final j0_2 a = new j0_2();

    private static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlin.time.Instant", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Instant value) {
        encoder.encodeString(value.toString());
    }

    @Override
    public Instant deserialize(Decoder decoder) {
        return Instant.Companion.parse(decoder.decodeString());
    }
}
