/*
 * Returns the shared ChatSetupSerializer singleton as the serializer for ChatSetup.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;

public final class ChatSetupCompanion {
    public final KSerializer serializer() {
        return ChatSetupSerializer.INSTANCE;
    }
}
