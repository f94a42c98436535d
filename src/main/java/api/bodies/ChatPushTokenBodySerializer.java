/*
 * Reads and writes a ChatPushTokenBody as a structure of two required strings, user_id at index 0
 * and client_token at index 1. deserialize loops over decoded element indices, storing each string
 * and setting one mask bit per field. It then passes the mask and both values to the
 * ChatPushTokenBody constructor. serialize wraps ChatPushTokenBody.write in beginStructure and
 * endStructure.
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

public final class ChatPushTokenBodySerializer implements GeneratedSerializer {
   public static final ChatPushTokenBodySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      ChatPushTokenBodySerializer instance = new ChatPushTokenBodySerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.api.bodies.ChatPushTokenBody", (GeneratedSerializer)instance, 2);
      // The order of these calls fixes the indices that the if-chain in deserialize tests and the
      // order of childSerializers.
      serialDescriptor.addElement("user_id", false);
      serialDescriptor.addElement("client_token", false);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, stringSerializer};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(desc);
      String clientToken = null;
      // each bit marks a field that was present in the input
      int mask = 0;
      boolean reading = true;
      String userId = null;

      // Fields can arrive in any order; each pass asks the decoder for the next index until it
      // returns -1.
      while(reading) {
         int index = input.decodeElementIndex(desc);
         if(index == -1) {
            reading = false;
         } else if(index != 0) {
            if(index != 1) {
               // Unknown indices are passed to CoroutineErrors.onUnknownIndex, and deserialize
               // returns null if that call comes back.
               CoroutineErrors.onUnknownIndex(index);
               return null;
            } else {
               // Bit values are 1 << index: user_id sets 1 and client_token sets 2, so a body with
               // only user_id gives mask 1 and one with both gives 3.
               clientToken = input.decodeStringElement(desc, 1);
               mask |= 2;
            }
         } else {
            userId = input.decodeStringElement(desc, 0);
            mask |= 1;
         }
      }

      input.endStructure(desc);
      return new ChatPushTokenBody(mask, userId, clientToken);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      ChatPushTokenBody.write((ChatPushTokenBody)value, output, desc);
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
