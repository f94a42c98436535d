/*
 * Reads and writes ProductCartQuantity as two required elements: a string code at index 0,
 * serialized under the name merca_code, and a double quantity at index 1. deserialize loops over
 * element indices, keeps a bit mask of the ones found and builds the object from the mask and the
 * values. serialize wraps the model's writeSelf in beginStructure and endStructure. The static
 * block builds the shared INSTANCE and the descriptor.
 */
package app.shoppinglist;

import decoding.DecodingErrors;

import es.bridavia.tienda.model.shoppinglist.ProductCartQuantity;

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
import kotlinx.serialization.internal.StringSerializer;

public final class ProductCartQuantitySerializer implements GeneratedSerializer {
   public static final ProductCartQuantitySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // String first, then double, in descriptor order; both are fixed primitive serializers, so
      // no lazy table is needed.
      return new KSerializer[]{StringSerializer.INSTANCE, DoubleSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder decoder1 = decoder.beginStructure(serialDescriptor);
      String productCode = null;
      // Stays 0.0 if the quantity element never arrives, and bit 2 of the mask stays clear.
      double quantity = 0.0;
      boolean reading = true;
      // one bit per field read from the input
      int seenFields = 0;

      while(reading) {
         int index = decoder1.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            if (index == 0) {
               productCode = decoder1.decodeStringElement(serialDescriptor, 0);
               seenFields |= 1;
            } else {
               // Indices other than 0 and 1 go to DecodingErrors.unexpectedIndex, and the method
               // returns null if that call returns.
               if (index != 1) {
                  DecodingErrors.unexpectedIndex(index);
                  return null;
               }

               quantity = decoder1.decodeDoubleElement(serialDescriptor, 1);
               seenFields |= 2;
            }
         } else {
            reading = false;
         }
      }

      decoder1.endStructure(serialDescriptor);
      // Example: reading merca_code and then quantity sets seenFields to 1 | 2 = 3.
      return new ProductCartQuantity(seenFields, productCode, quantity);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ProductCartQuantity quantity = (ProductCartQuantity)value;
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      ProductCartQuantity.writeSelf(quantity, output, serialDescriptor);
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
      ProductCartQuantitySerializer serializer = new ProductCartQuantitySerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.shoppinglist.ProductCartQuantity", serializer, 2);
      // The serial name merca_code differs from the local productCode, so input keys must use
      // merca_code; false marks the element as required.
      serialDescriptor.addElement("merca_code", false);
      serialDescriptor.addElement("quantity", false);
      descriptor = serialDescriptor;
   }
}
