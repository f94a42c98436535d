/*
 * Hands out the shared EarlierCutoffSerializer singleton, so every caller uses the one serializer
 * for EarlierCutoff.
 */
package app.order.serializers;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class EarlierCutoffCompanion {
    public final @NotNull KSerializer<EarlierCutoff> serializer() {
        return EarlierCutoffSerializer.instance;
    }
}
