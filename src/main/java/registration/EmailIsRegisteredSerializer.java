/*
 * kotlinx.serialization serializer for a record with one boolean field keyed "account_exists". A
 * static descriptor lists that single element. deserialize reads elements by index into a local
 * and builds the record together with a mask of the fields seen. serialize delegates the field
 * writing to the record's writeSelf between beginStructure and endStructure. One shared instance
 * is exposed as a static field.
 */
package registration;

import bm.i;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class EmailIsRegisteredSerializer implements GeneratedSerializer {
   public static final EmailIsRegisteredSerializer serializer = new EmailIsRegisteredSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // serializer is initialized before this block runs, so the descriptor gets a non-null
      // reference; the element count of 1 matches the single addElement.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.login.EmailIsRegistered", serializer, 1);
      // The false argument marks account_exists as not optional.
      serialDescriptor.addElement("account_exists", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // One entry per element, in descriptor order: index 0 is the boolean.
      return new KSerializer[]{BooleanSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = EmailIsRegisteredSerializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      boolean reading = true;
      // Mask of decoded elements: it stays 0 if account_exists never arrives and becomes 1 once
      // index 0 is read; the record constructor receives it unchanged.
      int seenFields = 0;
      boolean accountExists = false;

      while(reading) {
         int index = compositeDecoder.decodeElementIndex(descriptor);
         // -1 is CompositeDecoder.DECODE_DONE and ends the loop; 0 is the only known element.
         if (index != -1) {
            if (index == 0) {
               accountExists = compositeDecoder.decodeBooleanElement(descriptor, 0);
               seenFields = 1;
            } else {
               // Unknown element index
               i.e(index);
               return null;
            }
         } else {
            reading = false;
         }
      }

      compositeDecoder.endStructure(descriptor);
      // If the key was absent, accountExists is still false and the mask is 0.
      return new EmailIsRegistered(seenFields, accountExists);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      EmailIsRegistered emailIsRegistered = (EmailIsRegistered) value;
      SerialDescriptor descriptor = EmailIsRegisteredSerializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      EmailIsRegistered.writeSelf(emailIsRegistered, compositeEncoder, descriptor);
      compositeEncoder.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // The record has no type parameters, so the shared empty array is returned.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
