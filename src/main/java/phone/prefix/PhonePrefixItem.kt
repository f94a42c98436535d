/*
 * Holds a phone country's flag and calling code plus two display texts derived from them by
 * default.
 */
package phone.prefix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * A phone country's flag and calling code, with the texts shown for them.
 */
@Serializable
class PhonePrefixItem(
    @Expose
    @SerializedName("flag")
    private val flag: String,
    @Expose
    @SerializedName("phoneCountryCode")
    private val phoneCountryCode: String,
    val displayName: String = "+ $phoneCountryCode $flag",
    val prefix: String = "+$phoneCountryCode",
) {

    /**
     * Equality and hashCode use only flag and phoneCountryCode, so items differing just in
     * displayName or prefix count as equal; for code 34 and flag ES the defaults are "+ 34 ES" and
     * "+34".
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhonePrefixItem) return false

        if (flag != other.flag) return false
        if (phoneCountryCode != other.phoneCountryCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = flag.hashCode()
        result = 31 * result + phoneCountryCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhonePrefixItem(flag=$flag, phoneCountryCode=$phoneCountryCode)"
    }
}
