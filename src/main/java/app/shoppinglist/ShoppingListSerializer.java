/*
 * Reads and writes ShoppingList as four required elements: string id, string name, a
 * thumbnail_images list whose serializer comes lazily from slot 2 of the model's child table, and
 * an int products_quantity. deserialize reads element indices until the end marker, keeping values
 * in locals and a bit mask of what arrived. It then passes them to a constructor that takes the
 * count first. serialize puts the model's writeSelf between beginStructure and endStructure, and
 * the static block makes the shared INSTANCE and descriptor.
 */
package app.shoppinglist;

import decoding.DecodingErrors;

import es.bridavia.tienda.model.shoppinglist.ShoppingList;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ShoppingListSerializer implements GeneratedSerializer {
   public static final ShoppingListSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] lazySerializers = ShoppingList.$childSerializers;
      KSerializer[] serializers = new KSerializer[4];
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      serializers[0] = stringSerializer;
      serializers[1] = stringSerializer;
      // The list at slot 2 uses the lazy serializer from the model's table, and slot 3 is the
      // plain int count, matching descriptor order.
      serializers[2] = (KSerializer)lazySerializers[2].getValue();
      serializers[3] = IntSerializer.INSTANCE;
      return serializers;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder decoder1 = decoder.beginStructure(serialDescriptor);
      Lazy[] lazySerializers = ShoppingList.$childSerializers;
      List thumbnailImages = null;
      String name = null;
      String id = null;
      boolean reading = true;
      // Left 0 when products_quantity is absent; bit 8 of the mask records whether it was read.
      int productsQuantity = 0;
      // one bit per field read from the input
      int seenFields = 0;

      while(reading) {
         int index = decoder1.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            if (index == 0) {
               id = decoder1.decodeStringElement(serialDescriptor, 0);
               seenFields |= 1;
            } else if (index == 1) {
               name = decoder1.decodeStringElement(serialDescriptor, 1);
               seenFields |= 2;
            } else if (index == 2) {
               // Takes the same lazy slot 2 serializer as childSerializers and passes the current
               // list as the previous value.
               thumbnailImages = (List)decoder1.decodeSerializableElement(serialDescriptor, 2, (DeserializationStrategy)lazySerializers[2].getValue(), thumbnailImages);
               seenFields |= 4;
            } else {
               // Any index above 3 goes to DecodingErrors.unexpectedIndex, and null is returned if
               // that call returns.
               if (index != 3) {
                  DecodingErrors.unexpectedIndex(index);
                  return null;
               }

               productsQuantity = decoder1.decodeIntElement(serialDescriptor, 3);
               seenFields |= 8;
            }
         } else {
            reading = false;
         }
      }

      decoder1.endStructure(serialDescriptor);
      // productsQuantity comes first though it is element 3. Example: all four elements present
      // give seenFields = 15, and only id gives 1, with name and thumbnailImages null.
      return new ShoppingList(seenFields, productsQuantity, id, name, thumbnailImages);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ShoppingList list = (ShoppingList)value;
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      ShoppingList.writeSelf(list, output, serialDescriptor);
      output.endStructure(serialDescriptor);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      ShoppingListSerializer serializer = new ShoppingListSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.shoppinglist.ShoppingList", serializer, 4);
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("name", false);
      // Moving any addElement call shifts the indices, and childSerializers and deserialize must
      // be changed to match.
      serialDescriptor.addElement("thumbnail_images", false);
      serialDescriptor.addElement("products_quantity", false);
      descriptor = serialDescriptor;
   }
}
