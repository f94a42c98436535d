/*
 * Returns the shared ChatSetupBodySerializer instance as this body's serializer.
 */
package api.bodies;

import kotlinx.serialization.KSerializer;

public final class ChatSetupBodyCompanion {

	public final KSerializer serializer() {
		return ChatSetupBodySerializer.INSTANCE;
	}
}
