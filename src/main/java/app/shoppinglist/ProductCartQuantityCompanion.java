/*
 * Returns the shared ProductCartQuantitySerializer INSTANCE to callers asking for a serializer.
 */
package app.shoppinglist;

import kotlinx.serialization.KSerializer;

public final class ProductCartQuantityCompanion {
   public final KSerializer serializer() {
      return ProductCartQuantitySerializer.INSTANCE;
   }
}
