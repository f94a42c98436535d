/*
 * Converts an OrderTokenAuthCardParamsBody to and from three required strings, ok_url, ko_url and
 * flow, at indices 0, 1 and 2. deserialize follows the decoder's element indices through an
 * if-chain, filling one local and one mask bit per field, then builds the body from the mask and
 * values. serialize lets OrderTokenAuthCardParamsBody.write emit the fields inside beginStructure
 * and endStructure.
 */
package api.bodies;

import errors.CoroutineErrors;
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

public final class OrderTokenAuthCardParamsBodySerializer implements GeneratedSerializer {
   public static final OrderTokenAuthCardParamsBodySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      OrderTokenAuthCardParamsBodySerializer instance = new OrderTokenAuthCardParamsBodySerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.api.bodies.OrderTokenAuthCardParamsBody", (GeneratedSerializer)instance, 3);
      // Required elements, numbered 0 to 2 by the order of these calls; childSerializers and
      // deserialize use the same numbering.
      serialDescriptor.addElement("ok_url", false);
      serialDescriptor.addElement("ko_url", false);
      serialDescriptor.addElement("flow", false);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Three string serializers, one per element.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(desc);
      // each bit marks a field that was present in the input
      int mask = 0;
      boolean reading = true;
      String okUrl = null;
      String koUrl = null;
      String flow = null;

      // The decoder supplies element indices in input order until it returns -1.
      while(reading) {
         int index = input.decodeElementIndex(desc);
         if(index == -1) {
            reading = false;
         } else if(index != 0) {
            if(index != 1) {
               if(index != 2) {
                  // Indices above 2 go to CoroutineErrors.onUnknownIndex, and deserialize returns
                  // null if that call returns.
                  CoroutineErrors.onUnknownIndex(index);
                  return null;
               } else {
                  // flow sets bit 4 (1 << 2); a body with ok_url and flow but no ko_url gives mask
                  // 1 | 4 = 5.
                  flow = input.decodeStringElement(desc, 2);
                  mask |= 4;
               }
            } else {
               koUrl = input.decodeStringElement(desc, 1);
               mask |= 2;
            }
         } else {
            okUrl = input.decodeStringElement(desc, 0);
            mask |= 1;
         }
      }

      input.endStructure(desc);
      // This constructor takes the mask first, as the other
      // bodies do.
      return new OrderTokenAuthCardParamsBody(mask, okUrl, koUrl, flow);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      // write emits the three fields; this method only frames them.
      OrderTokenAuthCardParamsBody.write((OrderTokenAuthCardParamsBody)value, output, desc);
      output.endStructure(desc);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
