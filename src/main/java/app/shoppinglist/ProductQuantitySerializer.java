/*
 * Reads and writes ProductQuantity as four required elements: a Product at index 0 through
 * ProductSerializer, a nullable Double recommended quantity at 1, and two strings, source and
 * source code, at 2 and 3. deserialize fetches indices until the end marker, stores each value and
 * sets bit 1, 2, 4 or 8. It then builds the object from the mask and the values in element order.
 * serialize hands field writing to the model's writeSelf between beginStructure and endStructure.
 */
package app.shoppinglist;

import app.product.serializers.ProductSerializer;

import decoding.DecodingErrors;

import es.bridavia.tienda.model.product.Product;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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

public final class ProductQuantitySerializer implements GeneratedSerializer {
   public static final ProductQuantitySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // The quantity may be null, so its child serializer is the nullable wrapper of
      // DoubleSerializer, not the plain one.
      KSerializer nullableQuantity = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
      KSerializer[] serializers = new KSerializer[]{ProductSerializer.INSTANCE, nullableQuantity, null, null};
      // One chained assignment gives slots 2 and 3 StringSerializer, filling the nulls left by the
      // array literal.
      serializers[3] = serializers[2] = StringSerializer.INSTANCE;
      return serializers;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder decoder1 = decoder.beginStructure(serialDescriptor);
      Product product = null;
      String source = null;
      String sourceCode = null;
      // A boxed Double, so an explicit null from the input can be kept. Null also remains when the
      // element is absent, which only bit 2 tells apart.
      Double recommendedQuantity = null;
      boolean reading = true;
      // one bit per field read from the input
      int seenFields = 0;

      while(reading) {
         int index = decoder1.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  String decoded;
                  if (index != 2) {
                     if (index != 3) {
                        DecodingErrors.unexpectedIndex(index);
                        return null;
                     }

                     decoded = decoder1.decodeStringElement(serialDescriptor, 3);
                     seenFields |= 8;
                     sourceCode = decoded;
                  } else {
                     decoded = decoder1.decodeStringElement(serialDescriptor, 2);
                     seenFields |= 4;
                     source = decoded;
                  }
               } else {
                  // Uses the nullable decode path with the plain DoubleSerializer, matching the
                  // nullable child serializer, and passes the current value as the previous one.
                  recommendedQuantity = (Double)decoder1.decodeNullableSerializableElement(serialDescriptor, 1, DoubleSerializer.INSTANCE, recommendedQuantity);
                  seenFields |= 2;
               }
            } else {
               // The Product is decoded as a nested structure by ProductSerializer.
               product = (Product)decoder1.decodeSerializableElement(serialDescriptor, 0, ProductSerializer.INSTANCE, product);
               seenFields |= 1;
            }
         } else {
            reading = false;
         }
      }

      decoder1.endStructure(serialDescriptor);
      // Example: input with only product and source gives seenFields = 1 | 4 = 5, with
      // recommendedQuantity and sourceCode left null.
      return new ProductQuantity(seenFields, product, recommendedQuantity, source, sourceCode);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ProductQuantity quantity = (ProductQuantity)value;
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      ProductQuantity.writeSelf(quantity, output, serialDescriptor);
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
      ProductQuantitySerializer serializer = new ProductQuantitySerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.shoppinglist.ProductQuantity", serializer, 4);
      serialDescriptor.addElement("product", false);
      // The element is required even though its type is nullable: the key must appear, but its
      // value may be null.
      serialDescriptor.addElement("recommended_quantity", false);
      serialDescriptor.addElement("source", false);
      serialDescriptor.addElement("source_code", false);
      descriptor = serialDescriptor;
   }
}
