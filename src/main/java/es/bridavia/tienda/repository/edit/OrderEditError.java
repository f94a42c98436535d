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

    /** The serializer of an edit error: polymorphic, as the plugin gives an interface. */
    static kotlinx.serialization.KSerializer<OrderEditError> serializer() {
        return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.JvmClassMappingKt.getKotlinClass(OrderEditError.class));
    }
}
