/*
 * Converts AddShoppingListWithProductsBody to and from a kotlinx.serialization structure with two
 * required elements: a string name at index 0 and a products list at index 1. deserialize reads
 * elements by index until the decoder reports the end and records in a bit mask which ones
 * arrived. It then passes the mask and the values to the body's constructor. serialize wraps the
 * body's own writeSelf in beginStructure and endStructure. The element order in the descriptor, in
 * childSerializers and in the index branches must agree.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class AddShoppingListWithProductsBodySerializer implements GeneratedSerializer {
   public static final AddShoppingListWithProductsBodySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // The order follows the descriptor indices, and the list serializer comes from slot 1 of the
      // body's lazy child table, the same slot deserialize reads.
      return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer)AddShoppingListWithProductsBody.$childSerializers[1].getValue()};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder decoder1 = decoder.beginStructure(serialDescriptor);
      Lazy[] lazySerializers = AddShoppingListWithProductsBody.$childSerializers;
      String name = null;
      List products = null;
      boolean reading = true;
      // one bit per field read from the input
      int seenFields = 0;

      // Loops until decodeElementIndex returns -1, the end marker. Elements may arrive in any
      // order, and a repeated name overwrites the earlier value.
      while(reading) {
         int index = decoder1.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // Any index other than 0 or 1 is unknown to this descriptor, so null is returned
                  // if the error call comes back.
                  DecodingErrors.unexpectedIndex(index);
                  return null;
               }

               products = (List)decoder1.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy)lazySerializers[1].getValue(), products);
               seenFields |= 2;
            } else {
               name = decoder1.decodeStringElement(serialDescriptor, 0);
               seenFields |= 1;
            }
         } else {
            reading = false;
         }
      }

      decoder1.endStructure(serialDescriptor);
      // Example: input with only name gives seenFields = 1 and products = null, and input with
      // both elements gives seenFields = 3.
      return new AddShoppingListWithProductsBody(seenFields, name, products);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      AddShoppingListWithProductsBody body = (AddShoppingListWithProductsBody)value;
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      AddShoppingListWithProductsBody.writeSelf(body, output, serialDescriptor);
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
      AddShoppingListWithProductsBodySerializer serializer = new AddShoppingListWithProductsBodySerializer();
      INSTANCE = serializer;
      // The serializer is created first because the descriptor takes a reference to it. The 2 is
      // the element count, and addElement with false marks each element as required.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.shoppinglist.AddShoppingListWithProductsBody", serializer, 2);
      serialDescriptor.addElement("name", false);
      serialDescriptor.addElement("products", false);
      descriptor = serialDescriptor;
   }
}
