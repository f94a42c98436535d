/*
 * The home screen payload: a list of sections that Gson reads from the "sections" JSON key.
 */
package app.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Home(
        @Expose
        @SerializedName(value = "sections")
        val sections: List<HomeSection>
)
