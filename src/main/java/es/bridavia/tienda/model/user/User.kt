/*
 * Describes a user by uuid, name, last name, email and postal code, plus two account flags that
 * default to false. Gson reads the annotated snake_case keys and also accepts the alternates
 * lastName and postalCode. The secondary constructor and writeSelf serve UserSerializer for
 * kotlinx reading and writing.
 */
package es.bridavia.tienda.model.user

import app.serializers.requireElements
import app.serializers.writeElements
import app.user.serialization.UserSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * In the secondary constructor, also runs requireElements on seen before any !! is evaluated, with
 * mask 31, binary 11111, bits 0 to 4. Numbering elements in the order writeSelf passes them, those
 * bits are uuid through postalCode, and both flags fall outside the mask.
 */
@kotlinx.serialization.Serializable
data class User(
    @Expose
    @SerializedName("uuid")
    val uuid: String,

    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName(value = "last_name", alternate = ["lastName"])
    val lastName: String,

    @Expose
    @SerializedName("email")
    val email: String,

    @Expose
    @SerializedName(value = "current_postal_code", alternate = ["postalCode"])
    val postalCode: String,

    @Expose
    @SerializedName("has_requested_account_deletion")
    val hasRequestedAccountDeletion: Boolean = false,

    @Expose
    @SerializedName("has_active_billing")
    val hasActiveBilling: Boolean = false
): Serializable {
    /** For app.user.serialization.UserSerializer: seen has bit i set for each element i read; the flags default to false. */
    constructor(
        seen: Int,
        uuid: String?,
        name: String?,
        lastName: String?,
        email: String?,
        postalCode: String?,
        hasRequestedAccountDeletion: Boolean,
        hasActiveBilling: Boolean,
    ) : this(
        uuid.also { UserSerializer.instance.requireElements(seen, 31) }!!,
        name!!,
        lastName!!,
        email!!,
        postalCode!!,
        hasRequestedAccountDeletion,
        hasActiveBilling,
    )

    /**
     * JvmStatic also exposes writeSelf as a static method on User.
     */
    companion object {
        // Passes all seven properties in declaration order, the same order the secondary
        // constructor takes them, so change both together.
        @JvmStatic
        fun writeSelf(self: User, output: CompositeEncoder, desc: SerialDescriptor) =
            UserSerializer.instance.writeElements(
                output, desc, self.uuid, self.name, self.lastName, self.email, self.postalCode,
                self.hasRequestedAccountDeletion, self.hasActiveBilling,
            )
    }
}
