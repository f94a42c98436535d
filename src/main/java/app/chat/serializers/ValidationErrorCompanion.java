package app.chat.serializers;

import kotlinx.serialization.KSerializer;

/** The companion of ValidationError (its Companion field): hands out the errors' serializer. */
public final class ValidationErrorCompanion {
    public static final ValidationErrorCompanion INSTANCE = new ValidationErrorCompanion();

    private ValidationErrorCompanion() {
    }

    public KSerializer<ValidationError> serializer() {
        return ValidationError.serializer();
    }
}
