package es.bridavia.tienda.repository.edit;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonClassDiscriminator;

/**
 * Subtypes are chosen by the JSON "code" key, whose value must equal a subtype's serial name.
 */
@Serializable
@JsonClassDiscriminator(discriminator = "code")
public interface OrderEditError {
    public static final UpdateOrderErrorCompanion Companion = UpdateOrderErrorCompanion.$$INSTANCE;
}
