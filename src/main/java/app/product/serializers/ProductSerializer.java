/*
 * Turns a product to and from any kotlinx.serialization format as a structure of eighteen
 * elements, laid out by the descriptor built in the static block. Decoding reads element indices
 * until -1, decodes each into a local and sets bit n of a mask for index n. It then calls the
 * model's constructor with the mask followed by the values in index order. Nested values are
 * delegated to the price instructions, badges, details, nutrition and status serializers. Slots 2,
 * 7, 12, 15 and 16 come from the model's lazy serializer array. Encoding brackets the model's
 * write$Self between beginStructure and endStructure.
 */
package app.product.serializers;

import errors.CoroutineErrors;

import es.bridavia.tienda.model.product.Badges;
import es.bridavia.tienda.model.product.Details;
import es.bridavia.tienda.model.product.NutritionInfo;
import es.bridavia.tienda.model.product.PriceInstructions;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.model.product.ProductStatus;

import java.util.Date;
import java.util.List;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;


public final class ProductSerializer implements GeneratedSerializer<Product> {
    /**
     * Assigned before the static block runs, so the descriptor is built with a non-null instance.
     */
    public static final ProductSerializer INSTANCE = new ProductSerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public Product deserialize(Decoder decoder) {
        final SerialDescriptor serialDescriptor = descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Lazy slots used below are 2, 7, 12, 15 and 16; each is built on its first getValue call
        // and is shared with childSerializers.
        final Lazy[] kSerializers = Product.lazySerializers;
        boolean decodeSequentially = false;
        // bit mask of the elements that were read
        int i = 0;
        // Locals start at null, 0 or false. Any element absent from the input reaches the
        // constructor with that value and a clear mask bit.
        String id = null;
        String thumbnail = null;
        List photos = null;
        String display_name = null;
        PriceInstructions price_instructions = null;
        Badges badges = null;
        Details details = null;
        List extra_info = null;
        String packaging = null;
        NutritionInfo nutrition_information = null;
        String share_url = null;
        List categories = null;
        ProductStatus product_status = null;
        List unavailable_weekdays = null;
        Date unavailable_from = null;
        int limit = 0;
        boolean published = false;
        Boolean is_new_arrival = null;

        loop:
        while (true) {
            if (decodeSequentially) {
                break;
            }
            // Elements can arrive in any order and may be missing; -1 signals the end of the
            // structure.
            final int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    decodeSequentially = true;
                    break loop;
                case 0:
                    // id, thumbnail and display_name are plain strings with no null path.
                    id = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    thumbnail = beginStructure.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    // Nullable list element whose serializer is lazy slot 2; an explicit null
                    // stores null and still sets bit 2.
                    photos = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, (DeserializationStrategy) kSerializers[2].getValue(), photos);
                    i |= 4;
                    break;
                case 3:
                    display_name = beginStructure.decodeStringElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    // Nested price instructions are decoded with the serializer singleton from
                    // this package and cannot be null.
                    price_instructions = (PriceInstructions) beginStructure.decodeSerializableElement(serialDescriptor, 4, PriceInstructionsSerializer.INSTANCE, price_instructions);
                    i |= 16;
                    break;
                case 5:
                    badges = (Badges) beginStructure.decodeSerializableElement(serialDescriptor, 5, BadgesSerializer.INSTANCE, badges);
                    i |= 32;
                    break;
                case 6:
                    details = (Details) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, DetailsSerializer.INSTANCE, details);
                    i |= 64;
                    break;
                case 7:
                    extra_info = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, (DeserializationStrategy) kSerializers[7].getValue(), extra_info);
                    i |= 128;
                    break;
                case 8:
                    packaging = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, packaging);
                    i |= 256;
                    break;
                case 9:
                    // limit is a primitive int at index 9 and stays 0 when absent.
                    limit = beginStructure.decodeIntElement(serialDescriptor, 9);
                    i |= 512;
                    break;
                case 10:
                    nutrition_information = (NutritionInfo) beginStructure.decodeNullableSerializableElement(serialDescriptor, 10, NutritionInfoSerializer.INSTANCE, nutrition_information);
                    i |= 1024;
                    break;
                case 11:
                    share_url = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, share_url);
                    i |= 2048;
                    break;
                case 12:
                    // categories, index 12, is non-nullable but is the one element the descriptor
                    // marks optional, so its bit 0x1000 may stay clear.
                    categories = (List) beginStructure.decodeSerializableElement(serialDescriptor, 12, (DeserializationStrategy) kSerializers[12].getValue(), categories);
                    i |= 0x1000;
                    break;
                case 13:
                    // published is a primitive boolean that stays false when absent.
                    published = beginStructure.decodeBooleanElement(serialDescriptor, 13);
                    i |= 0x2000;
                    break;
                case 14:
                    // Element 14 is encoded under the name "status", not the local's name.
                    product_status = (ProductStatus) beginStructure.decodeNullableSerializableElement(serialDescriptor, 14, ProductStatusSerializer.instance, product_status);
                    i |= 0x4000;
                    break;
                case 15:
                    unavailable_weekdays = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 15, (DeserializationStrategy) kSerializers[15].getValue(), unavailable_weekdays);
                    i |= 0x8000;
                    break;
                case 16:
                    unavailable_from = (Date) beginStructure.decodeNullableSerializableElement(serialDescriptor, 16, (DeserializationStrategy) kSerializers[16].getValue(), unavailable_from);
                    // Bits from 0x10000 (1 << 16) upward cover indices 16 and 17. When every
                    // element is read the mask is 0x3FFFF.
                    i |= 0x10000;
                    break;
                case 17:
                    // Unlike published, is_new_arrival is a boxed Boolean, so absent input leaves
                    // null rather than false.
                    is_new_arrival = (Boolean) beginStructure.decodeNullableSerializableElement(serialDescriptor, 17, BooleanSerializer.INSTANCE, is_new_arrival);
                    i |= 0x20000;
                    break;
                default:
                    // An index outside -1 to 17 goes to the shared error helper. If the helper
                    // returns, null is returned and the structure stays open.
                    CoroutineErrors.unknownField(decodeElementIndex);
                    return null;
            }
        }
        // Reached only after -1, closing the structure opened at the start.
        beginStructure.endStructure(serialDescriptor);

        // Arguments follow element index order, with limit at 9 between packaging and
        // nutrition_information. For example, input with only id, display_name and
        // price_instructions passes mask 1 | 8 | 16 = 25.
        return new Product(i, id, thumbnail, photos, display_name, price_instructions, badges, details, extra_info, packaging, limit, nutrition_information, share_url, categories, published, product_status, unavailable_weekdays, unavailable_from, is_new_arrival);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        final Lazy[] kSerializers = Product.lazySerializers;
        // Entry n must serve element n of the descriptor; the getNullable wrappers line up with
        // the nullable decode calls above.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable((KSerializer) kSerializers[2].getValue()),
                StringSerializer.INSTANCE,
                PriceInstructionsSerializer.INSTANCE,
                BadgesSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(DetailsSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable((KSerializer) kSerializers[7].getValue()),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                IntSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(NutritionInfoSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                (KSerializer) kSerializers[12].getValue(),
                BooleanSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(ProductStatusSerializer.instance),
                BuiltinSerializersKt.getNullable((KSerializer) kSerializers[15].getValue()),
                BuiltinSerializersKt.getNullable((KSerializer) kSerializers[16].getValue()),
                BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)
        };
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // No type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Product value) {
        Product product = (Product) value;
        // getClass throws NullPointerException on a null product before any output starts.
        product.getClass();

        final SerialDescriptor serialDescriptor = descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // The model writes its own fields between the begin and end calls on this encoder.
        Product.write$Self(product, beginStructure, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }

    static {
        // 18 is the element count, matching indices 0 to 17.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.product.Product", INSTANCE, 18);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("thumbnail", false);
        generatedDescriptor.addElement("photos", false);
        generatedDescriptor.addElement("display_name", false);
        generatedDescriptor.addElement("price_instructions", false);
        generatedDescriptor.addElement("badges", false);
        generatedDescriptor.addElement("details", false);
        generatedDescriptor.addElement("extra_info", false);
        generatedDescriptor.addElement("packaging", false);
        generatedDescriptor.addElement("limit", false);
        generatedDescriptor.addElement("nutrition_information", false);
        generatedDescriptor.addElement("share_url", false);
        // true marks categories as optional; every other element is added with false.
        generatedDescriptor.addElement("categories", true);
        generatedDescriptor.addElement("published", false);
        // The serial name "status" differs from the product_status local that holds this value.
        generatedDescriptor.addElement("status", false);
        generatedDescriptor.addElement("unavailable_weekdays", false);
        generatedDescriptor.addElement("unavailable_from", false);
        generatedDescriptor.addElement("is_new_arrival", false);
        descriptor = generatedDescriptor;
    }
}
