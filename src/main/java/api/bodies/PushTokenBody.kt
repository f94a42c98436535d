/*
 * Holds one push token under the Gson key token; a seen-mask constructor and a static write route
 * reading and writing through PushTokenBodySerializer. The constructor's mask 1 covers element 0,
 * the token, and the check runs inside also, before the !! is applied.
 */
package api.bodies

import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PushTokenBody(
    @Expose @SerializedName("token")    private val token:  String
) {
    /** For PushTokenBodySerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, token: String?) : this(
        token.also { PushTokenBodySerializer.INSTANCE.requireElements(seen, 1) }!!,
    )

    companion object {
        // write passes self.token with the encoder and descriptor to writeElements; JvmName sets
        // its JVM name to writeSelf$api_liveRelease instead of write.
        @JvmStatic
        @JvmName("writeSelf\$api_liveRelease")
        fun write(self: PushTokenBody, output: CompositeEncoder, desc: SerialDescriptor) =
            PushTokenBodySerializer.INSTANCE.writeElements(output, desc, self.token)
    }
}
