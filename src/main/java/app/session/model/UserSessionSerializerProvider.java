/*
 * Returns the single UserSessionSerializer instance as UserSession's KSerializer.
 */
package app.session.model;

import kotlinx.serialization.KSerializer;

public final class UserSessionSerializerProvider {
    public final KSerializer<UserSession> serializer() {
        return UserSessionSerializer.INSTANCE;
    }
}
