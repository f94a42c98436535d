package es.bridavia.tienda.repository.cart;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonClassDiscriminator;

/**
 * Subtypes are told apart by a "code" field whose value is each subtype's serial name.
 */
@Serializable
@JsonClassDiscriminator(discriminator = "code")
public interface CartError {
    CheckoutErrorCompanion Companion = CheckoutErrorCompanion.INSTANCE;

    /** The serializer of a cart error, told apart by its "code". */
    static kotlinx.serialization.KSerializer<CartError> serializer() {
        return CheckoutErrorCompanion.INSTANCE.serializer();
    }
}
