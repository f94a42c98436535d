/*
 * Converts a RemoveCheckoutLinesBody to and from a structure whose single element, product_ids, is
 * decoded with a list-of-strings serializer. deserialize builds that list serializer on each call,
 * loops over decoded indices until -1, and passes the decoded list to the RemoveCheckoutLinesBody
 * constructor. serialize wraps RemoveCheckoutLinesBody.write in beginStructure and endStructure.
 */
package api.bodies;

import errors.CoroutineErrors;
import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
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

/**
 * Serializer for RemoveCheckoutLinesBody with one required element, product_ids, a list of
 * strings.
 */
public final class RemoveCheckoutLinesBodySerializer implements GeneratedSerializer {
   public static final RemoveCheckoutLinesBodySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      RemoveCheckoutLinesBodySerializer instance = new RemoveCheckoutLinesBodySerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.api.bodies.RemoveCheckoutLinesBody", (GeneratedSerializer)instance, 1);
      // false makes product_ids required; it is index 0, the only index deserialize accepts.
      serialDescriptor.addElement("product_ids", false);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      // The same list serializer that deserialize uses.
      return new KSerializer[]{BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(desc);
      // A fresh ListSerializer over StringSerializer is built per call; it describes the same
      // shape as the childSerializers entry.
      KSerializer productIdsSerializer = BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
      // Held as Object because decodeSerializableElement returns Object; it is cast to List only
      // when the body is built.
      Object productIds = null;
      // each bit marks a field that was present in the input
      int mask = 0;
      boolean reading = true;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         // -1 ends the loop; index 0 is product_ids and any other index is unknown.
         if(index != -1) {
            if(index != 0) {
               // Unknown indices go to CoroutineErrors.onUnknownIndex, and deserialize returns
               // null if that call returns.
               CoroutineErrors.onUnknownIndex(index);
               return null;
            } else {
               // The current value is passed in as the previous value; if product_ids never
               // appears, productIds stays null.
               productIds = input.decodeSerializableElement(desc, 0, (DeserializationStrategy)productIdsSerializer, productIds);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // product_ids is required: the constructor refuses a null list.
      return new RemoveCheckoutLinesBody((List)productIds);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      // write emits product_ids; this method only opens and closes the structure.
      RemoveCheckoutLinesBody.write((RemoveCheckoutLinesBody)value, output, desc);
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
