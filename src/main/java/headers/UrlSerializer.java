/*
 * kotlinx.serialization serializer that writes a ktor Url as its string form and reads one from a
 * decoded string. The shared INSTANCE and its descriptor are set once in the static block.
 */
package headers;

import io.ktor.http.Url;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.helpers.i;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import serialization.descriptors.SerialKinds;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import serialization.internal.PrimitiveDescriptor;

public final class UrlSerializer implements KSerializer {
    public static final UrlSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;


    static {
        final UrlSerializer urlSerializer = new UrlSerializer();
        INSTANCE = urlSerializer;

        // The descriptor is named after the Url class and has a string kind, matching encodeString
        // and decodeString below.
        descriptor = com.bumptech.glide.h_2.a("io.ktor.http.Url", SerialKinds.STRING);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return i.a(decoder.decodeString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Url url = (Url) value;
        // A null value fails here before anything is encoded.
        Intrinsics.checkNotNullParameter(url, "value");

        String urlS = url.toString();

        encoder.encodeString(urlS);
    }
}
