/*
 * Reads and writes AddressBody values with kotlinx.serialization. A static descriptor lists nine
 * required elements, seven strings followed by two doubles, and childSerializers returns their
 * serializers in that same order. deserialize loops over element indices, stores each decoded
 * value, and sets one bit per field in a mask that it passes to the AddressBody constructor.
 * serialize opens a structure and lets AddressBody.write emit the fields. The single INSTANCE is
 * shared through the companion's serializer method.
 */
package app.address;

import errors.CoroutineErrors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class AddressBodySerializer implements GeneratedSerializer {
   /**
    * Created once in the static block, which also hands it to the descriptor, so the descriptor
    * and the serializer refer to the same object.
    */
   public static final AddressBodySerializer INSTANCE;

   private static final SerialDescriptor descriptor;

   static {
      AddressBodySerializer serializer = new AddressBodySerializer();
      INSTANCE = serializer;
      // The last argument is the element count, nine, and it must match the addElement calls
      // below. Their order fixes the indices 0 to 8 that deserialize switches on and the order
      // used by childSerializers.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.address.AddressBody", serializer, 9);
      // The false argument marks each element as non-optional in the descriptor.
      pluginDescriptor.addElement("flow_id", false);
      pluginDescriptor.addElement("street", false);
      pluginDescriptor.addElement("number", false);
      pluginDescriptor.addElement("postal_code", false);
      pluginDescriptor.addElement("town", false);
      pluginDescriptor.addElement("detail", false);
      pluginDescriptor.addElement("comments", false);
      pluginDescriptor.addElement("latitude", false);
      pluginDescriptor.addElement("longitude", false);
      descriptor = pluginDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
      // Positions 0 to 6 are string serializers and 7 and 8 are double serializers, lining up with
      // flow_id through comments and then latitude and longitude.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, doubleSerializer, doubleSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = AddressBodySerializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      // Bit i is set when element i is decoded; for example, reading only flow_id and latitude
      // gives 1 | 128 = 129, and reading all nine gives 511.
      int presenceMask = 0;
      boolean reading = true;
      String flowId = null;
      String street = null;
      String number = null;
      String postalCode = null;
      String town = null;
      String detail = null;
      String comments = null;
      // Fields that are never read stay null or 0.0; the mask is what tells the constructor which
      // ones were actually decoded.
      double latitude = 0.0;
      double longitude = 0.0;

      while(reading) {
         // A value of -1 means there are no more elements. Indices may arrive in any order, and a
         // repeated index overwrites the earlier value while setting the same bit again.
         int index = compositeDecoder.decodeElementIndex(descriptor);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            flowId = compositeDecoder.decodeStringElement(descriptor, 0);
            presenceMask |= 1;
            break;
         case 1:
            street = compositeDecoder.decodeStringElement(descriptor, 1);
            presenceMask |= 2;
            break;
         case 2:
            number = compositeDecoder.decodeStringElement(descriptor, 2);
            presenceMask |= 4;
            break;
         case 3:
            postalCode = compositeDecoder.decodeStringElement(descriptor, 3);
            presenceMask |= 8;
            break;
         case 4:
            town = compositeDecoder.decodeStringElement(descriptor, 4);
            presenceMask |= 16;
            break;
         case 5:
            detail = compositeDecoder.decodeStringElement(descriptor, 5);
            presenceMask |= 32;
            break;
         case 6:
            comments = compositeDecoder.decodeStringElement(descriptor, 6);
            presenceMask |= 64;
            break;
         case 7:
            latitude = compositeDecoder.decodeDoubleElement(descriptor, 7);
            presenceMask |= 128;
            break;
         case 8:
            longitude = compositeDecoder.decodeDoubleElement(descriptor, 8);
            presenceMask |= 256;
            break;
         default:
            // An index outside 0 to 8 is passed to CoroutineErrors.unknownElement; if that call
            // returns, the method gives null without calling endStructure.
            CoroutineErrors.unknownElement(index);
            return null;
         }
      }

      // The structure is ended before the object is built, once the decoder has reported -1.
      compositeDecoder.endStructure(descriptor);
      return new AddressBody(presenceMask, flowId, street, number, postalCode, town, detail, comments, latitude, longitude);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      AddressBody addressBody = (AddressBody) value;
      SerialDescriptor descriptor = AddressBodySerializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      // AddressBody.write receives the open encoder and the same descriptor and writes the fields;
      // the structure is closed only after it returns.
      AddressBody.write(addressBody, compositeEncoder, descriptor);
      compositeEncoder.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // AddressBody takes no type parameters, so the shared empty array is returned.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
