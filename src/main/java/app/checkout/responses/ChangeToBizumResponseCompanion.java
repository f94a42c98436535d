/*
 * Returns the single shared ChangeToBizumResponseSerializer instance rather than building a new
 * one.
 */
package app.checkout.responses;

import kotlinx.serialization.KSerializer;

public final class ChangeToBizumResponseCompanion {
    public final KSerializer serializer() {
        return ChangeToBizumResponseSerializer.INSTANCE;
    }
}
