/*
 * Converts a ResetPasswordBody to and from two required strings, password at index 0 and token at
 * index 1. deserialize walks the decoded indices, fills one local and one mask bit per field, and
 * passes the mask and both values to the constructor. serialize wraps ResetPasswordBody.write in
 * beginStructure and endStructure.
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

public final class ResetPasswordBodySerializer implements GeneratedSerializer {
   public static final ResetPasswordBodySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      ResetPasswordBodySerializer instance = new ResetPasswordBodySerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.api.bodies.ResetPasswordBody", (GeneratedSerializer)instance, 2);
      // The order of these calls fixes the indices: password is 0 and token is 1, matching
      // childSerializers and the if-chain.
      serialDescriptor.addElement("password", false);
      serialDescriptor.addElement("token", false);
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
      String token = null;
      // each bit marks a field that was present in the input
      int mask = 0;
      boolean reading = true;
      String password = null;

      // Indices arrive in input order, so token may be read before password; -1 ends the loop.
      while(reading) {
         int index = input.decodeElementIndex(desc);
         if(index == -1) {
            reading = false;
         } else if(index != 0) {
            if(index != 1) {
               // Indices above 1 go to CoroutineErrors.onUnknownIndex, and deserialize returns
               // null if that call returns.
               CoroutineErrors.onUnknownIndex(index);
               return null;
            } else {
               // token sets bit 2 and password sets bit 1, so a body with both gives mask 3 and
               // one with only token gives 2.
               token = input.decodeStringElement(desc, 1);
               mask |= 2;
            }
         } else {
            password = input.decodeStringElement(desc, 0);
            mask |= 1;
         }
      }

      input.endStructure(desc);
      return new ResetPasswordBody(mask, password, token);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      // write emits both fields; this method only opens and closes the structure.
      ResetPasswordBody.write((ResetPasswordBody)value, output, desc);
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
