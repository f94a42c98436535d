/*
 * Encodes and decodes ShowTooltip with kotlinx.serialization as an object with one boolean
 * element, show_tooltip. deserialize reads element indices until it gets -1, keeps the value and
 * sets bit 1 in a mask, then passes both to the ShowTooltip constructor. serialize hands the field
 * writing to ShowTooltip.writeSelf between beginStructure and endStructure.
 */
package app.tooltip;

import errors.CoroutineErrors;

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

public final class ShowTooltipSerializer implements GeneratedSerializer {
   public static final ShowTooltipSerializer INSTANCE;

   private static final SerialDescriptor descriptor;

   static {
      ShowTooltipSerializer serializer = new ShowTooltipSerializer();
      INSTANCE = serializer;
      // The count of 1 matches the single addElement call, so 0 is the only valid element index in
      // deserialize.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.tooltip.ShowTooltip", serializer, 1);
      pluginDescriptor.addElement("show_tooltip", false);
      descriptor = pluginDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{BooleanSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ShowTooltipSerializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      boolean reading = true;
      int presenceMask = 0;
      // Stays false with a mask of 0 when the input lacks show_tooltip; decoding the element sets
      // the mask to 1.
      boolean showTooltip = false;

      while(reading) {
         int index = compositeDecoder.decodeElementIndex(descriptor);
         if (index != -1) {
            // Any index other than 0 or -1 goes to unknownElement, and the method then returns
            // null without ending the structure.
            if (index != 0) {
               CoroutineErrors.unknownElement(index);
               return null;
            }

            showTooltip = compositeDecoder.decodeBooleanElement(descriptor, 0);
            presenceMask |= 1;
         } else {
            reading = false;
         }
      }

      // The structure is ended only after the decoder reports -1, before the value is built.
      compositeDecoder.endStructure(descriptor);
      return new ShowTooltip(presenceMask, showTooltip);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ShowTooltip showTooltip = (ShowTooltip) value;
      SerialDescriptor descriptor = ShowTooltipSerializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      // writeSelf writes the field into the open encoder, which is closed on the next line.
      ShowTooltip.writeSelf(showTooltip, compositeEncoder, descriptor);
      compositeEncoder.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // ShowTooltip has no type parameters, so the shared empty array is returned.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
