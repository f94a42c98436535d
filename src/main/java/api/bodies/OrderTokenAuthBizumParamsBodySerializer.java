/*
 * Reads and writes an OrderTokenAuthBizumParamsBody as five required strings: ok_url, ko_url,
 * phone_country_code, phone_national_number and flow, at indices 0 to 4. deserialize runs a nested
 * if-chain over each decoded index, stores the string in a local and sets the matching mask bit.
 * It then hands the mask and values to the body's constructor. serialize frames
 * OrderTokenAuthBizumParamsBody.write with beginStructure and endStructure.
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

public final class OrderTokenAuthBizumParamsBodySerializer implements GeneratedSerializer {
   public static final OrderTokenAuthBizumParamsBodySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      OrderTokenAuthBizumParamsBodySerializer instance = new OrderTokenAuthBizumParamsBodySerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.api.bodies.OrderTokenAuthBizumParamsBody", (GeneratedSerializer)instance, 5);
      // false makes each element required; the order of these calls sets the indices that
      // deserialize tests.
      serialDescriptor.addElement("ok_url", false);
      serialDescriptor.addElement("ko_url", false);
      serialDescriptor.addElement("phone_country_code", false);
      serialDescriptor.addElement("phone_national_number", false);
      serialDescriptor.addElement("flow", false);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Five entries, one per element, in addElement order.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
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
      String phoneCountryCode = null;
      String phoneNationalNumber = null;
      String flow = null;

      // Loops until decodeElementIndex returns -1; elements may come in any order, and a repeated
      // one overwrites the earlier value.
      while(reading) {
         int index = input.decodeElementIndex(desc);
         // Index 0 is tested last: a nonzero index passes through the inner tests, and index 0
         // lands in the outer else.
         if(index == -1) {
            reading = false;
         } else if(index != 0) {
            if(index != 1) {
               if(index != 2) {
                  if(index != 3) {
                     if(index != 4) {
                        // Any index above 4 is reported through CoroutineErrors.onUnknownIndex,
                        // and null is returned if that call comes back.
                        CoroutineErrors.onUnknownIndex(index);
                        return null;
                     } else {
                        // flow is index 4, so it sets bit 16 (1 << 4); with every field present
                        // the mask is 1 + 2 + 4 + 8 + 16 = 31.
                        flow = input.decodeStringElement(desc, 4);
                        mask |= 16;
                     }
                  } else {
                     phoneNationalNumber = input.decodeStringElement(desc, 3);
                     mask |= 8;
                  }
               } else {
                  phoneCountryCode = input.decodeStringElement(desc, 2);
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
      return new OrderTokenAuthBizumParamsBody(mask, okUrl, koUrl, phoneCountryCode, phoneNationalNumber, flow);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      OrderTokenAuthBizumParamsBody.write((OrderTokenAuthBizumParamsBody)value, output, desc);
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
