/*
 * A kotlinx.serialization serializer for UserSession with ten elements, all declared optional. Any
 * subset may be present, and the UserSession constructor receives seenMask to tell which ones
 * arrived. The two sorting methods and the shopping-list map use serializers held lazily in
 * UserSession.serializers at indices 4, 5 and 6, the same as their element indices. Auth and user
 * reuse AuthSerializer and UserSerializer wrapped as nullable. serialize leaves element writing to
 * UserSession.writeSelf.
 */
package app.session.model;

import errors.CoroutineErrors;
import app.user.serialization.UserSerializer;

import es.bridavia.tienda.model.cart.SortingMethod;
import es.bridavia.tienda.model.user.User;

import java.util.Map;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class UserSessionSerializer implements GeneratedSerializer {
    public static final UserSessionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UserSessionSerializer userSessionSerializer = new UserSessionSerializer();
        INSTANCE = userSessionSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.session.UserSession", userSessionSerializer, 10);
        // The true flag marks each element optional, so the decoder accepts input that omits it.
        pluginGeneratedSerialDescriptor.addElement("auth", true);
        pluginGeneratedSerialDescriptor.addElement("user", true);
        pluginGeneratedSerialDescriptor.addElement("postalCode", true);
        pluginGeneratedSerialDescriptor.addElement("warehouse", true);
        pluginGeneratedSerialDescriptor.addElement("localCartSorting", true);
        pluginGeneratedSerialDescriptor.addElement("garvaNixSorting", true);
        pluginGeneratedSerialDescriptor.addElement("shoppingListSortingMethods", true);
        pluginGeneratedSerialDescriptor.addElement("userDidSeePaymentAuthInfo", true);
        pluginGeneratedSerialDescriptor.addElement("userDidSeePayWithBizum", true);
        pluginGeneratedSerialDescriptor.addElement("anonymousChatUserId", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        Lazy[] lazySerializers = UserSession.serializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order must follow element indices 0 to 9. auth, user and anonymousChatUserId accept
        // null, while postalCode and warehouse are plain non-null strings.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(AuthSerializer.INSTANCE), BuiltinSerializersKt.getNullable(UserSerializer.instance), stringSerializer, stringSerializer, (KSerializer) lazySerializers[4].getValue(), (KSerializer) lazySerializers[5].getValue(), (KSerializer) lazySerializers[6].getValue(), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Reading the array does not create the lazy serializers; each one is created only when
        // getValue() is first called on it.
        Lazy[] lazySerializers = UserSession.serializers;
        boolean decoding = true;
        // The booleans start false and the references start null. UserSession gets these
        // placeholders for absent elements, along with a mask that shows they were absent.
        boolean didSeePayWithBizum = false;
        boolean didSeePaymentAuthInfo = false;
        // Bit n is 1 << n for element index n. For example, input with only postalCode (index 2)
        // and userDidSeePaymentAuthInfo (index 7) gives 4 + 128 = 132.
        int seenMask = 0;
        AuthCredentials authCredentials = null;
        User user = null;
        String postalCode = null;
        String warehouse = null;
        SortingMethod localCartSorting = null;
        SortingMethod garvaNixSorting = null;
        Map shoppingListSortingMethods = null;
        String anonymousChatUserId = null;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // An explicit null still sets bit 1, so present-but-null differs from absent
                    // in the mask.
                    authCredentials = (AuthCredentials) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, AuthSerializer.INSTANCE, authCredentials);
                    seenMask |= 1;
                    break;
                case 1:
                    user = (User) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, UserSerializer.instance, user);
                    seenMask |= 2;
                    break;
                case 2:
                    // postalCode is read as a non-null string, unlike the nullable auth, user and
                    // anonymousChatUserId elements.
                    postalCode = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    warehouse = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    // getValue() creates the lazy serializer on first use; index 4 serves both the
                    // descriptor element and the lazy array slot.
                    localCartSorting = (SortingMethod) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, (DeserializationStrategy) lazySerializers[4].getValue(), localCartSorting);
                    seenMask |= 16;
                    break;
                case 5:
                    garvaNixSorting = (SortingMethod) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, (DeserializationStrategy) lazySerializers[5].getValue(), garvaNixSorting);
                    seenMask |= 32;
                    break;
                case 6:
                    // The map is read with the lazy serializer at slot 6, with the earlier value
                    // passed as the previous value.
                    shoppingListSortingMethods = (Map) compositeDecoder.decodeSerializableElement(serialDescriptor, 6, (DeserializationStrategy) lazySerializers[6].getValue(), shoppingListSortingMethods);
                    seenMask |= 64;
                    break;
                case 7:
                    didSeePaymentAuthInfo = compositeDecoder.decodeBooleanElement(serialDescriptor, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    didSeePayWithBizum = compositeDecoder.decodeBooleanElement(serialDescriptor, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    // The nullable read lets anonymousChatUserId arrive as null while still
                    // setting bit 512.
                    anonymousChatUserId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, anonymousChatUserId);
                    seenMask |= 512;
                    break;
                default:
                    // Any index outside 0 to 9 goes to CoroutineErrors.unknownField, and the
                    // method returns null.
                    CoroutineErrors.unknownField(index);
                    return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor takes the mask first, then the ten values in element order.
        return new UserSession(seenMask, authCredentials, user, postalCode, warehouse, localCartSorting, garvaNixSorting, shoppingListSortingMethods, didSeePaymentAuthInfo, didSeePayWithBizum, anonymousChatUserId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UserSession userSession = (UserSession) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        UserSession.writeSelf(userSession, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
