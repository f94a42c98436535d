/*
 * Holds a customer id with access and refresh tokens for both Gson and kotlinx.serialization.
 * AuthSerializer reads through the secondary constructor, passing a mask of the elements it has
 * seen, and writes through writeSelf; both use the three properties in declaration order.
 */
package app.session.model

import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson writes the snake_case keys and also accepts the camelCase ones on read. In the secondary
 * constructor, mask 7 covers bits 0 to 2, one per property. requireElements runs before any !!
 * check because it is chained onto the first argument.
 */
@Serializable
data class AuthCredentials(
    @SerializedName("customer_id", alternate = ["customerUuid"])
    @Expose
    val customerId: String,
    @SerializedName("access_token", alternate = ["accessToken"])
    @Expose
    val accessToken: String,
    @SerializedName("refresh_token", alternate = ["refreshToken"])
    @Expose
    val refreshToken: String
) {

    override fun toString(): String =
        "Auth(customerId=$customerId, accessToken=$accessToken, refreshToken=$refreshToken)"

    /** For AuthSerializer (which hands seen third): bit i is set for each element i read; every key is required. */
    constructor(customerId: String?, accessToken: String?, seen: Int, refreshToken: String?) : this(
        customerId.also { AuthSerializer.INSTANCE.requireElements(seen, 7) }!!,
        accessToken!!,
        refreshToken!!,
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: AuthCredentials, output: CompositeEncoder, desc: SerialDescriptor) =
            AuthSerializer.INSTANCE.writeElements(output, desc, self.customerId, self.accessToken, self.refreshToken)
    }
}
