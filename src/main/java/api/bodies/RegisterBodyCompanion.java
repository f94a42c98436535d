/*
 * Returns the shared RegisterBodySerializer instance as this body's serializer.
 */
package api.bodies;

import kotlinx.serialization.KSerializer;

public final class RegisterBodyCompanion {

	public final KSerializer serializer() {
		return RegisterBodySerializer.INSTANCE;
	}
}
