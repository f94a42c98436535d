/*
 * Returns the shared SuggestionsResultSerializer INSTANCE from serializer().
 */
package app.shoppinglist;

import kotlinx.serialization.KSerializer;

public final class SuggestionsLoadingCompanion {
   public final KSerializer serializer() {
      return SuggestionsResultSerializer.INSTANCE;
   }
}
