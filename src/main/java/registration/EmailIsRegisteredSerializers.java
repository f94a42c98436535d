/*
 * Returns the shared static serializer; no new instance is created per call.
 */
package registration;

import kotlinx.serialization.KSerializer;

public final class EmailIsRegisteredSerializers {
   public final KSerializer serializer() {
      return EmailIsRegisteredSerializer.serializer;
   }
}
