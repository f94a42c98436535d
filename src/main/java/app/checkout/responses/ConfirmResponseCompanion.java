/*
 * Returns the shared ConfirmResponseSerializer singleton for confirm responses.
 */
package app.checkout.responses;

import kotlinx.serialization.KSerializer;

public final class ConfirmResponseCompanion {
    public final KSerializer serializer() {
        return ConfirmResponseSerializer.INSTANCE;
    }
}
