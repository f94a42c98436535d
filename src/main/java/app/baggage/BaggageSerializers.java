/*
 * Hands out the shared DraftRepositoryDependencies instance as a kotlinx KSerializer.
 */
package app.baggage;

import kotlinx.serialization.KSerializer;

public final class BaggageSerializers {
    public final KSerializer serializer() {
        return DraftRepositoryDependencies.INSTANCE;
    }
}
