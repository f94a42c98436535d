/*
 * Returns the shared CategorySerializer instance created in that class's static initializer.
 */
package model.category.serializer;

import kotlinx.serialization.KSerializer;

public final class CategorySerializers {
   public final KSerializer serializer() {
      return CategorySerializer.INSTANCE;
   }
}
