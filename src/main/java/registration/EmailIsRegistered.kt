package registration

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson maps the JSON key account_exists to this field; Expose keeps it when Gson filters by
 * Expose.
 */
@Serializable
data class EmailIsRegistered(@Expose @SerializedName(value = "account_exists") val accountExists: Boolean)
