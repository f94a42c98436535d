/*
 * Reads and writes a Delivery as a structure of two required elements, address at index 0 and slot
 * at index 1, through nested Address and Slot serializers. The static block builds the one
 * instance and the descriptor that both directions share. Decoding loops over element indexes in
 * whatever order the input gives them. Writing is left to Delivery.writeSelf between
 * beginStructure and endStructure.
 */
package es.bridavia.tienda.repository.checkout;

import errors.CoroutineErrors;
import es.bridavia.tienda.model.delivery.Slot;
import es.bridavia.tienda.model.profile.Address;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import serialization.SlotSerializer;
import app.model.serializers.AddressSerializer;

public final class DeliverySerializer implements GeneratedSerializer {
    public static final DeliverySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DeliverySerializer deliverySerializer = new DeliverySerializer();
        INSTANCE = deliverySerializer;
        // The serial name is the full class name and the element count is 2, which must match the
        // addElement calls below; false marks each element as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.repository.checkout.Delivery", deliverySerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("address", false);
        pluginGeneratedSerialDescriptor.addElement("slot", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // GeneratedSerializer
    public KSerializer[] childSerializers() {
        // The order matches the descriptor indexes: AddressSerializer for index 0, SlotSerializer
        // for index 1.
        return new KSerializer[]{AddressSerializer.INSTANCE, SlotSerializer.INSTANCE};
    }

    @Override // KSerializer
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        Address address = null;
        boolean reading = true;
        // bit mask of the elements that were read
        int seen = 0;
        Slot slot = null;
        // -1 marks the end of the structure
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // An index other than 0 or 1 goes to CoroutineErrors.unknownField, and the
                        // method then returns null without ending the structure.
                        CoroutineErrors.unknownField(index);
                        return null;
                    }
                    slot = (Slot) composite.decodeSerializableElement(desc, 1, SlotSerializer.INSTANCE, slot);
                    seen |= 2;
                } else {
                    address = (Address) composite.decodeSerializableElement(desc, 0, AddressSerializer.INSTANCE, address);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        // For input with slot before address, the loop sets slot first, then address, then gets
        // -1; seen ends as 3, but only address and slot reach the constructor.
        composite.endStructure(desc);
        // The constructor takes address, then slot, and refuses a null one.
        return new Delivery(address, slot);
    }

    @Override // KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // KSerializer
    public void serialize(Encoder encoder, Object value) {
        Delivery delivery = (Delivery) value;
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        Delivery.writeSelf(delivery, composite, desc);
        composite.endStructure(desc);
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
