/*
 * Returns the single RegisterResponseSerializer instance as RegisterResponse's KSerializer.
 */
package app.session.model;

import kotlinx.serialization.KSerializer;

public final class RegisterResponseSerializerProvider {
    public final KSerializer<RegisterResponse> serializer() {
        return RegisterResponseSerializer.INSTANCE;
    }
}
