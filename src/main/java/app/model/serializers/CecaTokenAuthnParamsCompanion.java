/*
 * Returns the single token authentication parameters serializer instance held in its static field.
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class CecaTokenAuthnParamsCompanion {
    public final KSerializer serializer() {
        return CecaTokenAuthnParamsSerializer.instance;
    }
}
