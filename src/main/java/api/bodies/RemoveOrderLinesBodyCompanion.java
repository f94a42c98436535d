/*
 * Returns the shared RemoveOrderLinesBodySerializer instance as this body's serializer.
 */
package api.bodies;

import kotlinx.serialization.KSerializer;

public final class RemoveOrderLinesBodyCompanion {

	public final KSerializer serializer() {
		return RemoveOrderLinesBodySerializer.INSTANCE;
	}
}
