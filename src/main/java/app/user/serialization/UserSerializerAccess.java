/*
 * Hands out the shared UserSerializer instance instead of creating a new one.
 */
package app.user.serialization;

import kotlinx.serialization.KSerializer;

public final class UserSerializerAccess {
    public final KSerializer serializer() {
        return UserSerializer.instance;
    }
}
