package app.chat.serializers;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonClassDiscriminator;

/**
 * Polymorphic JSON picks the subtype from the "code" property rather than the default "type".
 */
@Serializable
@JsonClassDiscriminator(discriminator = "code")
public interface ValidationError {
    public static final ValidationErrorCompanion Companion = ValidationErrorCompanion.INSTANCE;

    /** The serializer of a chat validation error: polymorphic, as the plugin gives an interface. */
    static kotlinx.serialization.KSerializer<ValidationError> serializer() {
        return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ValidationError.class));
    }
}
