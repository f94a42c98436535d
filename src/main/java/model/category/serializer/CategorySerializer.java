/*
 * Reads and writes Category objects with kotlinx.serialization as a structure of twelve elements,
 * with id and name required and the rest optional. The static initializer builds the single
 * INSTANCE and the descriptor that names each element, and childSerializers lists one serializer
 * per element in the same index order. deserialize loops over decodeElementIndex, storing each
 * value and setting one bit per element seen, then passes the bit mask with all the values to the
 * Category constructor. serialize opens a structure and delegates the element writes to
 * Category.writeSelf.
 */
package model.category.serializer;

import errors.SerializationErrors;

import es.bridavia.tienda.model.category.Category;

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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class CategorySerializer implements GeneratedSerializer {
   public static final CategorySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      // Index i here must match element i in the descriptor; nullable wrappers mark the elements
      // that may decode to null.
      KSerializer[] children = new KSerializer[12];
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      children[0] = (KSerializer)intSerializer;
      children[1] = (KSerializer)stringSerializer;
      children[2] = (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)stringSerializer);
      children[3] = (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)stringSerializer);
      // The two list elements take their serializers from Category.serializers at the same index,
      // 4 and 8, resolved lazily.
      children[4] = (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)Category.serializers[4].getValue());
      children[5] = (KSerializer)intSerializer;
      children[6] = (KSerializer)intSerializer;
      children[7] = (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)stringSerializer);
      children[8] = (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)Category.serializers[8].getValue());
      children[9] = (KSerializer)BooleanSerializer.INSTANCE;
      children[10] = (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)stringSerializer);
      children[11] = (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)stringSerializer);
      return children;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // These are lazy holders; only indices 4 and 8 are read below, and only when those elements
      // appear in the input.
      Lazy[] serializers = Category.serializers;
      List products = null;
      String image = null;
      String subtitle = null;
      String name = null;
      String iconUrl = null;
      String iconPressedUrl = null;
      List categories = null;
      String bannerUrl = null;
      boolean reading = true;
      // Bit mask of the fields present in the input, one bit per element index.
      int seenFields = 0;
      // Defaults for absent elements are 0 for ints, false for isExtended, and null for strings
      // and lists; the Category constructor receives these together with the mask.
      int id = 0;
      int order = 0;
      int level = 0;
      boolean isExtended = false;
      while (reading) {
         // decodeElementIndex yields -1 once the input holds no more elements, which ends the
         // loop.
         int index = composite.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               id = composite.decodeIntElement(descriptor, 0);
               // Each bit value is 1 shifted by the element index, so element 6 sets 64. Input
               // holding only id, name and level gives 1 | 2 | 64 = 67.
               seenFields |= 1;
               break;
            case 1:
               name = composite.decodeStringElement(descriptor, 1);
               seenFields |= 2;
               break;
            case 2:
               // The value read so far is passed along as the previous value. Primitive elements
               // such as id are simply overwritten when a key repeats.
               iconUrl = (String)composite.decodeNullableSerializableElement(
                  descriptor, 2, (DeserializationStrategy)StringSerializer.INSTANCE, iconUrl
               );
               seenFields |= 4;
               break;
            case 3:
               iconPressedUrl = (String)composite.decodeNullableSerializableElement(
                  descriptor, 3, (DeserializationStrategy)StringSerializer.INSTANCE, iconPressedUrl
               );
               seenFields |= 8;
               break;
            case 4:
               categories = (List)composite.decodeNullableSerializableElement(
                  descriptor, 4, (DeserializationStrategy)serializers[4].getValue(), categories
               );
               seenFields |= 16;
               break;
            case 5:
               order = composite.decodeIntElement(descriptor, 5);
               seenFields |= 32;
               break;
            case 6:
               level = composite.decodeIntElement(descriptor, 6);
               seenFields |= 64;
               break;
            case 7:
               bannerUrl = (String)composite.decodeNullableSerializableElement(
                  descriptor, 7, (DeserializationStrategy)StringSerializer.INSTANCE, bannerUrl
               );
               seenFields |= 128;
               break;
            case 8:
               products = (List)composite.decodeNullableSerializableElement(
                  descriptor, 8, (DeserializationStrategy)serializers[8].getValue(), products
               );
               seenFields |= 256;
               break;
            case 9:
               isExtended = composite.decodeBooleanElement(descriptor, 9);
               seenFields |= 512;
               break;
            case 10:
               image = (String)composite.decodeNullableSerializableElement(
                  descriptor, 10, (DeserializationStrategy)StringSerializer.INSTANCE, image
               );
               seenFields |= 1024;
               break;
            case 11:
               subtitle = (String)composite.decodeNullableSerializableElement(
                  descriptor, 11, (DeserializationStrategy)StringSerializer.INSTANCE, subtitle
               );
               seenFields |= 2048;
               break;
            default:
               // An index outside 0 to 11 goes to SerializationErrors.onUnknownField, and null is
               // returned without building a Category.
               SerializationErrors.onUnknownField(index);
               return null;
         }
      }
      composite.endStructure(descriptor);
      // The arguments follow the element indices in order, with the seen-field mask placed first.
      return new Category(seenFields, id, name, iconUrl, iconPressedUrl, categories, order, level, bannerUrl, products, isExtended, image, subtitle);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      Category category = (Category)value;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // writeSelf receives the encoder between beginStructure and endStructure, so every element
      // it writes lands inside this one structure.
      Category.writeSelf(category, composite, descriptor);
      composite.endStructure(descriptor);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      CategorySerializer serializer = new CategorySerializer();
      INSTANCE = serializer;
      // The serial name and the count of 12 must agree with the twelve addElement calls and with
      // childSerializers.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.category.Category", (GeneratedSerializer)serializer, 12);
      // The boolean is isOptional. Only id and name are false, so those two are the required
      // elements. Names use snake_case, such as icon_url for iconUrl.
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("name", false);
      serialDescriptor.addElement("icon_url", true);
      serialDescriptor.addElement("icon_pressed_url", true);
      serialDescriptor.addElement("categories", true);
      serialDescriptor.addElement("order", true);
      serialDescriptor.addElement("level", true);
      serialDescriptor.addElement("banner_url", true);
      serialDescriptor.addElement("products", true);
      serialDescriptor.addElement("is_extended", true);
      serialDescriptor.addElement("image", true);
      serialDescriptor.addElement("subtitle", true);
      descriptor = (SerialDescriptor)serialDescriptor;
   }
}
