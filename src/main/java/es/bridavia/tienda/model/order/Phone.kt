/*
 * Holds a phone number split into a country code and a national number, mapped for Gson through
 * the serialized names and also marked for kotlinx.serialization and Java serialization. Two
 * phones are equal only when both strings match, and the hash combines them in that same order.
 */
package es.bridavia.tienda.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@kotlinx.serialization.Serializable
class Phone(
    @Expose
    @SerializedName("phone_country_code")
    val countryCode: String,
    @Expose
    @SerializedName("phone_national_number")
    val nationalNumber: String
) : Serializable {

    override fun toString(): String {
        return "Phone(countryCode=$countryCode, nationalNumber=$nationalNumber)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Phone) return false

        if (countryCode != other.countryCode) return false
        if (nationalNumber != other.nationalNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = countryCode.hashCode()
        result = 31 * result + nationalNumber.hashCode()
        return result
    }
}
