/*
 * Returns the shared AddressBodySerializer singleton as the serializer for AddressBody values.
 */
package app.address;

import kotlinx.serialization.KSerializer;

public final class AddressBodyCompanion {

   public final KSerializer serializer() {
      return AddressBodySerializer.INSTANCE;
   }
}
