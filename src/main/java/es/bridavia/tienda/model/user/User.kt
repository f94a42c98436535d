package es.bridavia.tienda.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson accepts last_name or lastName, and current_postal_code or postalCode. kotlinx ignores these
 * names, and both flags are false when absent.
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
): Serializable
