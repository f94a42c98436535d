/*
 * A banner entry on the home screen. Gson reads each field from the snake_case key in its
 * @SerializedName, and only title and imageUrl may be null.
 */
package app.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class HomeBanner(
    @Expose
    @SerializedName(value = "id")
    val id: Int,
    @Expose
    @SerializedName(value = "title")
    val title: String?,
    @Expose
    @SerializedName(value = "image_url")
    val imageUrl: String?,
    @Expose
    @SerializedName(value = "api_path")
    val apiPath: String,
    @Expose
    @SerializedName(value = "campaign_id")
    val campaignId: String
)
