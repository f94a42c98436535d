/*
 * Serializes and deserializes User with kotlinx.serialization as seven named elements: five
 * strings and two booleans, the booleans marked optional. Decoding accepts elements in whatever
 * order the decoder reports them and records which ones were seen in a bit mask, which goes to the
 * User constructor. Encoding leaves the field writing to User.writeSelf, placed between
 * beginStructure and endStructure. One shared instance serves all callers.
 */
package app.user.serialization;

import bm.i;

import es.bridavia.tienda.model.user.User;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;


public final class UserSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so it already exists when the descriptor below is given it
     * as its serializer.
     */
    public static final UserSerializer instance = new UserSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor
                ("es.bridavia.tienda.model.user.User", instance, 7);
        // This element order fixes indices 0 to 6 for deserialize and childSerializers, so all
        // three must stay aligned.
        d.addElement("uuid", false);
        d.addElement("name", false);
        d.addElement("last_name", false);
        d.addElement("email", false);
        d.addElement("current_postal_code", false);
        d.addElement("has_requested_account_deletion", true);
        d.addElement("has_active_billing", true);
        descriptor = d;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer s = StringSerializer.INSTANCE;
        // One serializer per element in descriptor order: indices 0 to 4 are strings and 5 and 6
        // are booleans.
        return new KSerializer[] {
            s, s, s, s, s,
            BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder dec = decoder.beginStructure(desc);

        boolean more = true;
        // one bit per element index that was read
        int bitMap = 0;
        // Elements that never arrive keep these defaults. The bit mask passed to User is the only
        // record of which ones were present.
        boolean hasRequested = false, hasBilling = false;
        String uuid = null, name = null, lastName = null, email = null, postal = null;

        while (more) {
            int index = dec.decodeElementIndex(desc);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
                case -1: more = false; break;
                // For example, input holding only uuid, name and has_active_billing sets bits 1, 2
                // and 64, giving a mask of 67.
                case 0: uuid      = dec.decodeStringElement(desc, 0); bitMap |= 1; break;
                case 1: name      = dec.decodeStringElement(desc, 1); bitMap |= 2; break;
                case 2: lastName  = dec.decodeStringElement(desc, 2); bitMap |= 4; break;
                case 3: email     = dec.decodeStringElement(desc, 3); bitMap |= 8; break;
                case 4: postal    = dec.decodeStringElement(desc, 4); bitMap |= 16; break;
                case 5: hasRequested = dec.decodeBooleanElement(desc, 5); bitMap |= 32; break;
                case 6: hasBilling = dec.decodeBooleanElement(desc, 6); bitMap |= 64; break;
                // Any index outside 0 to 6 is passed to i.e, and deserialize then returns null.
                default: i.e(index); return null;
            }
        }
        // Reached only after DECODE_DONE, once every reported element has been read.
        dec.endStructure(desc);
        return new User(bitMap, uuid, name, lastName, email, postal, hasRequested, hasBilling);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        User u = (User) value;
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder enc = encoder.beginStructure(desc);
        // Field encoding lives in User.writeSelf. This method only opens and closes the structure
        // around it.
        User.writeSelf(u, enc, desc);
        enc.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Returns an empty array, since this serializer takes no type-argument serializers.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
