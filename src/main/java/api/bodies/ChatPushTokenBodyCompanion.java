/*
 * Returns the shared ChatPushTokenBodySerializer instance as this body's serializer.
 */
package api.bodies;

import kotlinx.serialization.KSerializer;

public final class ChatPushTokenBodyCompanion {

	public final KSerializer serializer() {
      return ChatPushTokenBodySerializer.INSTANCE;
   }
}
