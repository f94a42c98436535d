package es.bridavia.tienda.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class SuggestedAddress(
    @SerializedName("street")
    @Expose
    val street: String? = null,
    @SerializedName("number")
    @Expose
    val number: String? = null,
    val detail: String? = null,
    @SerializedName("postal_code")
    @Expose
    val postalCode: String? = null,
    @SerializedName("town")
    @Expose
    val town: String? = null,
    val country: String? = null,
    @SerializedName("comments")
    @Expose
    val comments: String? = null,
    @SerializedName("latitude")
    @Expose
    val latitude: Double? = null,
    @SerializedName("longitude")
    @Expose
    val longitude: Double? = null,
    val isDefault: Boolean = true,
    val enteredManually: Boolean = false,
) : Serializable {

    fun formatTownAndPostalCode(): String {
        // A null part becomes empty but keeps the default ", " separator: "Madrid", "28001" gives
        // "Madrid, 28001"; a null postal code gives "Madrid, ".
        return listOf(town, postalCode).joinToString { it.orEmpty() }
    }

    /** enteredManually under the name the Java callers read it by. */
    fun isEnteredManually(): Boolean = enteredManually

    /**
     * An empty address typed by the user (the address search's "enter it by hand"): the Java
     * callers pass the mask of the fields left at their defaults, all but enteredManually.
     */
    constructor(mask: Int) : this(enteredManually = true)

    companion object {
        /**
         * The form's copy, as the Java callers make it: the six texts are street, number, detail,
         * postal code, town and comments; a set bit of mask keeps the field (bits 0-4 the first
         * five, bit 6 the comments), a clear one takes the text given. Bit 10 clear marks the
         * address as entered by hand (the user edited it).
         */
        @JvmStatic
        fun copyWith(
            address: SuggestedAddress, street: String?, number: String?, detail: String?,
            postalCode: String?, town: String?, comments: String?, mask: Int,
        ): SuggestedAddress = address.copy(
            street = if ((mask and 1) != 0) address.street else street,
            number = if ((mask and 2) != 0) address.number else number,
            detail = if ((mask and 4) != 0) address.detail else detail,
            postalCode = if ((mask and 8) != 0) address.postalCode else postalCode,
            town = if ((mask and 16) != 0) address.town else town,
            comments = if ((mask and 64) != 0) address.comments else comments,
            enteredManually = if ((mask and 1024) != 0) address.enteredManually else true,
        )

        /** copyWith under the name the compiler gives the copy with defaults. */
        @JvmStatic
        fun `copy$default`(
            address: SuggestedAddress, street: String?, number: String?, detail: String?,
            postalCode: String?, town: String?, comments: String?, mask: Int,
        ): SuggestedAddress = copyWith(address, street, number, detail, postalCode, town, comments, mask)

        /** copyWith under the name AddressFormPresenter2 calls it by. */
        @JvmStatic
        fun copy(
            address: SuggestedAddress, street: String?, number: String?, detail: String?,
            postalCode: String?, town: String?, comments: String?, mask: Int,
        ): SuggestedAddress = copyWith(address, street, number, detail, postalCode, town, comments, mask)
    }
}
