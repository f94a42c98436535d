/*
 * Reads and writes UpdateShoppingListProductQuantity as a structure with one required double
 * element, quantity. deserialize loops until the decoder signals the end, keeps the last quantity
 * read and sets bit 1 of a mask. It then builds the object from the mask and the value. serialize
 * calls the model's writeSelf inside beginStructure and endStructure, and the static block makes
 * the shared INSTANCE and a one-element descriptor.
 */
package app.shoppinglist;

import decoding.DecodingErrors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class UpdateShoppingListProductQuantitySerializer implements GeneratedSerializer {
   public static final UpdateShoppingListProductQuantitySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{DoubleSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder decoder1 = decoder.beginStructure(serialDescriptor);
      // Remains 0.0 when the input has no quantity element, and the mask of 0 records that it was
      // missing.
      double quantity = 0.0;
      boolean reading = true;
      // one bit per field read from the input
      int seenFields = 0;

      while(reading) {
         int index = decoder1.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            // Only index 0 exists, so any other index goes to DecodingErrors.unexpectedIndex and
            // null is returned if that call returns.
            if (index != 0) {
               DecodingErrors.unexpectedIndex(index);
               return null;
            }

            // A repeated quantity element overwrites the earlier value, and setting the mask bit
            // again changes nothing.
            quantity = decoder1.decodeDoubleElement(serialDescriptor, 0);
            seenFields |= 1;
         } else {
            reading = false;
         }
      }

      decoder1.endStructure(serialDescriptor);
      return new UpdateShoppingListProductQuantity(seenFields, quantity);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      UpdateShoppingListProductQuantity update = (UpdateShoppingListProductQuantity)value;
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      UpdateShoppingListProductQuantity.writeSelf(update, output, serialDescriptor);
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
      UpdateShoppingListProductQuantitySerializer serializer = new UpdateShoppingListProductQuantitySerializer();
      INSTANCE = serializer;
      // The instance is created before the descriptor because the descriptor takes it as an
      // argument; 1 is the element count.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.shoppinglist.UpdateShoppingListProductQuantity", serializer, 1);
      serialDescriptor.addElement("quantity", false);
      descriptor = serialDescriptor;
   }
}
