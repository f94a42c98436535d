/*
 * Serializes PaymentProvider.Redsys as a structure named redsys with one element, params, handled
 * by RedsysPaymentMethodParamsSerializer. The constructor takes a serializer, typeSerial0, but
 * only typeParametersSerializers returns it. childSerializers, deserialize and serialize all use
 * the fixed params serializer instead. Each instance builds its own descriptor, marked with the
 * provider discriminator annotation.
 */
package es.bridavia.tienda.model.payment;

import errors.CoroutineErrors;

import es.bridavia.tienda.model.profile.RedsysPaymentMethodParams;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.model.serializers.RedsysPaymentMethodParamsSerializer;

public final class RedsysSerializer implements GeneratedSerializer {
    private final SerialDescriptor descriptor;
    public final KSerializer typeSerial0;

    public RedsysSerializer(KSerializer typeSerial0) {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("redsys", this, 1);
        pluginDescriptor.addElement("params", false);
        // Adds a JsonClassDiscriminator instance with the key provider to this descriptor's class
        // annotations.
        pluginDescriptor.pushClassAnnotation(new JsonProviderDiscriminator());
        this.descriptor = pluginDescriptor;
        this.typeSerial0 = typeSerial0;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The child list names the fixed params serializer rather than typeSerial0, matching what
        // deserialize reads.
        return new KSerializer[]{RedsysPaymentMethodParamsSerializer.instance};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // Stays null when the input has no params element, and that null is passed to the Redsys
        // constructor.
        RedsysPaymentMethodParams redsysPaymentMethodParams = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 means the decoder has no more elements.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // Any params already read are passed as the previous value for a repeated key.
                redsysPaymentMethodParams = (RedsysPaymentMethodParams) composite.decodeSerializableElement(serialDescriptor, 0, RedsysPaymentMethodParamsSerializer.instance, redsysPaymentMethodParams);
                seen = 1;
            } else {
                // Redsys has only element 0, so any other index goes to
                // CoroutineErrors.onUnknownIndex, and the method returns null.
                CoroutineErrors.onUnknownIndex(index);
                return null;
            }
        }
        composite.endStructure(serialDescriptor);
        return new PaymentProvider.Redsys(redsysPaymentMethodParams);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PaymentProvider.Redsys value = (PaymentProvider.Redsys) obj;
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Encoding uses the same fixed params serializer as decoding, whatever typeSerial0 is;
        // typeParametersSerializers still returns typeSerial0.
        composite.encodeSerializableElement(serialDescriptor, 0, RedsysPaymentMethodParamsSerializer.instance, value.getParams());
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The descriptor's type-parameter descriptors come from this array, so they reflect the
        // serializer given to the constructor.
        return (KSerializer[]) new KSerializer[]{this.typeSerial0};
    }
}
