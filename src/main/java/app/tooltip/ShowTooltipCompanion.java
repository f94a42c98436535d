/*
 * Returns the shared ShowTooltipSerializer singleton as this type's serializer.
 */
package app.tooltip;

import kotlinx.serialization.KSerializer;

public final class ShowTooltipCompanion {

   public final KSerializer serializer() {
      return ShowTooltipSerializer.INSTANCE;
   }
}
