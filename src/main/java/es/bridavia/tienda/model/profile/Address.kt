package es.bridavia.tienda.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class Address(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("address")
    val street: String,
    @Expose
    @SerializedName("address_detail")
    val detail: String?,
    @Expose
    @SerializedName("postal_code")
    val postalCode: String,
    @Expose
    @SerializedName("town")
    val town: String?,
    @Expose
    @SerializedName("comments")
    val comment: String?,
    @Expose
    @SerializedName("latitude")
    val latitude: Double,
    @Expose
    @SerializedName("longitude")
    val longitude: Double,
    @Expose
    @SerializedName("permanent_address")
    val isDefault: Boolean,
    @Expose
    @SerializedName("entered_manually")
    val enteredManually: Boolean?,
) : Serializable {
    // Addresses are identified by their id alone.
    override fun equals(other: Any?): Boolean {
        // An edited copy with the same id still equals the original, so equality cannot detect
        // changed fields.
        return other != null && other is Address && id == other.id
    }

    override fun hashCode(): Int {
        // Uses the id so that addresses equal by id share a hash code.
        return id
    }

    // Joins the present address parts with ", ".
    fun formattedAddress(): String {
        // Only nulls are dropped; empty strings stay. For example, ("C/ Mayor 1", null, "46001",
        // "Valencia") gives "C/ Mayor 1, 46001, Valencia".
        return listOfNotNull(street, detail, postalCode, town).joinToString()
    }

    /** The address's name and who receives the orders there, as the order confirmation shows them. */
    @Expose
    @SerializedName("address_name")
    val addressName: String? = null

    @Expose
    @SerializedName("first_name")
    val firstName: String? = null

    @Expose
    @SerializedName("last_name")
    val lastName: String? = null

    @Expose
    @SerializedName("phone")
    val phone: String? = null

    /** The street and its comments, under the names the address picker's rows read them by. */
    val number: String get() = street
    val comments: String? get() = comment

    /** The address as one line, under the name the analytics events read it by. */
    val fullAddress: String get() = formattedAddress()
}
