/*
 * Reads and writes ShoppingListDetail as four required elements: string id, string name, int
 * products_quantity, and an items list whose serializer comes lazily from slot 3 of the model's
 * child table. deserialize walks element indices until the end marker and fills locals and a bit
 * mask. It then calls the constructor, whose argument order differs from the element order.
 * serialize puts the model's writeSelf between beginStructure and endStructure, and the static
 * block creates the shared INSTANCE and its descriptor.
 */
package app.shoppinglist;

import decoding.DecodingErrors;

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

public final class ShoppingListDetailSerializer implements GeneratedSerializer {
   public static final ShoppingListDetailSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Only slot 3 needs the lazy table; the other three are fixed primitives, and the array
      // order must follow the descriptor.
      Lazy[] lazySerializers = ShoppingListDetail.$childSerializers;
      KSerializer[] serializers = new KSerializer[4];
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      serializers[0] = stringSerializer;
      serializers[1] = stringSerializer;
      serializers[2] = IntSerializer.INSTANCE;
      serializers[3] = (KSerializer)lazySerializers[3].getValue();
      return serializers;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder decoder1 = decoder.beginStructure(serialDescriptor);
      Lazy[] lazySerializers = ShoppingListDetail.$childSerializers;
      List items = null;
      String name = null;
      String id = null;
      boolean reading = true;
      // Stays 0 if products_quantity is absent, and only bit 4 of the mask tells that apart from a
      // real 0.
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
               productsQuantity = decoder1.decodeIntElement(serialDescriptor, 2);
               seenFields |= 4;
            } else {
               // Past index 3 the element is unknown, so DecodingErrors.unexpectedIndex gets it
               // and null is returned if that call returns.
               if (index != 3) {
                  DecodingErrors.unexpectedIndex(index);
                  return null;
               }

               // Uses the same lazy serializer as slot 3 of childSerializers, so both views of the
               // items element agree.
               items = (List)decoder1.decodeSerializableElement(serialDescriptor, 3, (DeserializationStrategy)lazySerializers[3].getValue(), items);
               seenFields |= 8;
            }
         } else {
            reading = false;
         }
      }

      decoder1.endStructure(serialDescriptor);
      // productsQuantity is passed before id although it is element 2. Example: id, name and items
      // present give seenFields = 1 | 2 | 8 = 11, with productsQuantity 0.
      return new ShoppingListDetail(seenFields, productsQuantity, id, name, items);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ShoppingListDetail detail = (ShoppingListDetail)value;
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      ShoppingListDetail.writeSelf(detail, output, serialDescriptor);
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
      ShoppingListDetailSerializer serializer = new ShoppingListDetailSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.shoppinglist.ShoppingListDetail", serializer, 4);
      // Element indices 0 to 3 follow this addElement order, which both the branches in
      // deserialize and the childSerializers slots depend on.
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("name", false);
      serialDescriptor.addElement("products_quantity", false);
      serialDescriptor.addElement("items", false);
      descriptor = serialDescriptor;
   }
}
