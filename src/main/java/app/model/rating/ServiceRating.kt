/*
 * Carries one rating payload, mapped to snake_case JSON keys for Gson and also marked for kotlinx
 * serialization; answer id and text may be null.
 */
package app.model.rating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ServiceRating(
        @SerializedName("first_step_id") @Expose val firstStepId: Int,
        @SerializedName("token") @Expose val token: String,
        @SerializedName("answer_id") @Expose val answerId: Int?,
        @SerializedName("text") @Expose val text: String?
)
