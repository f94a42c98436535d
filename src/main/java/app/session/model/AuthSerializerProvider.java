package app.session.model;

import kotlinx.serialization.KSerializer;

public final class AuthSerializerProvider {
    /**
     * Always returns the shared singleton, with no new serializer per call.
     */
    public final KSerializer<AuthCredentials> serializer() {
        return AuthSerializer.INSTANCE;
    }
}
