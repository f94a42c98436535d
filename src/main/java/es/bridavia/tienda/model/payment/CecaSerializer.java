/*
 * Serializes PaymentProvider.Ceca as a structure named ceca with one element, params, whose
 * serializer the caller supplies as typeSerial0. Each instance builds its own descriptor, tagged
 * with the provider discriminator annotation. deserialize reads params through typeSerial0 and
 * wraps it in a Ceca, and serialize writes getParams() back through the same serializer.
 */
package es.bridavia.tienda.model.payment;

import errors.CoroutineErrors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CecaSerializer implements GeneratedSerializer {
    private final SerialDescriptor descriptor;
    public final KSerializer typeSerial0;

    public CecaSerializer(KSerializer typeSerial0) {
        // The descriptor is built per instance, and its type parameter comes from
        // typeParametersSerializers, which reports this instance's typeSerial0.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ceca", this, 1);
        pluginDescriptor.addElement("params", false);
        // Adds a JsonClassDiscriminator instance with the key provider to the descriptor's class
        // annotations, where a Json format can read it.
        pluginDescriptor.pushClassAnnotation(new JsonProviderDiscriminator());
        this.descriptor = pluginDescriptor;
        this.typeSerial0 = typeSerial0;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The single child is whatever serializer the factory passed in, so childSerializers
        // agrees with what deserialize reads.
        return new KSerializer[]{this.typeSerial0};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Object params = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 means the decoder has no more elements.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // Any params already read are passed as the previous value for a repeated key.
                params = composite.decodeSerializableElement(serialDescriptor, 0, this.typeSerial0, params);
                seen = 1;
            } else {
                // Ceca has only element 0, so any other index goes to
                // CoroutineErrors.onUnknownIndex, and the method returns null.
                CoroutineErrors.onUnknownIndex(index);
                return null;
            }
        }
        composite.endStructure(serialDescriptor);
        // typeSerial0 must yield a PaymentProviderParams, or this cast throws ClassCastException;
        // the constructor refuses null params.
        return new PaymentProvider.Ceca((PaymentProviderParams) params);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PaymentProvider.Ceca value = (PaymentProvider.Ceca) obj;
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Writing also uses typeSerial0, so reading and writing both depend on the serializer
        // given to the constructor.
        composite.encodeSerializableElement(serialDescriptor, 0, this.typeSerial0, value.getParams());
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The descriptor's type-parameter descriptors come from this array.
        return (KSerializer[]) new KSerializer[]{this.typeSerial0};
    }
}
