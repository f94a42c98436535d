/*
 * Subscribes an email to a mailing list with free string params; mailing_list defaults to
 * "new_postal_code" unless given.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SubscribeToNewsletterBody(
    @Expose @SerializedName("email") val email: String,
    @Expose @SerializedName("params") val params: Map<String,String>,
    @Expose @SerializedName("mailing_list") val mailingList: String = "new_postal_code"
)
