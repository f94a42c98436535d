/*
 * Serializes and deserializes a RegisterBody as five required string elements: email, name,
 * last_name, current_postal_code and password. The static block registers them at indices 0 to 4.
 * deserialize reads them in any order through a switch, marks each in a bit mask, and passes the
 * mask and values to the RegisterBody constructor. serialize frames RegisterBody.write with
 * beginStructure and endStructure.
 */
package api.bodies;

import errors.CoroutineErrors;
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

public final class RegisterBodySerializer implements GeneratedSerializer {
    public static final RegisterBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RegisterBodySerializer obj = new RegisterBodySerializer();
        INSTANCE = obj;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.api.bodies.RegisterBody", obj, 5);
        // false marks every element required; moving a call here renumbers the switch cases and
        // childSerializers entries that depend on it.
        pluginGeneratedSerialDescriptor.addElement("email", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("last_name", false);
        pluginGeneratedSerialDescriptor.addElement("current_postal_code", false);
        pluginGeneratedSerialDescriptor.addElement("password", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One StringSerializer per element, matching addElement order.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        // each bit marks a field that was present in the input
        int mask = 0;
        String email = null;
        String name = null;
        String lastName = null;
        String postalCode = null;
        String password = null;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop; any other value is the index of the next element present in the
            // input.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    email = input.decodeStringElement(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    name = input.decodeStringElement(desc, 1);
                    mask |= 2;
                    break;
                case 2:
                    lastName = input.decodeStringElement(desc, 2);
                    mask |= 4;
                    break;
                case 3:
                    // current_postal_code is stored in postalCode and marked with bit 8 (1 << 3).
                    postalCode = input.decodeStringElement(desc, 3);
                    mask |= 8;
                    break;
                case 4:
                    // password is bit 16; input with all five fields gives mask 31, and input
                    // missing last_name gives 31 - 4 = 27.
                    password = input.decodeStringElement(desc, 4);
                    mask |= 16;
                    break;
                default:
                    // An index above 4 is reported through CoroutineErrors.onUnknownIndex, and
                    // deserialize returns null if that call returns.
                    CoroutineErrors.onUnknownIndex(index);
                    return null;
            }
        }
        input.endStructure(desc);
        return new RegisterBody(mask, email, name, lastName, postalCode, password);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        // RegisterBody.write emits the five fields between the structure's start and end.
        RegisterBody.write((RegisterBody) obj, output, desc);
        output.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
