/*
 * Pairs AuthCredentials with a User record for Gson and kotlinx.serialization.
 * RegisterResponseSerializer builds it through the seen-mask constructor, where mask 3 requires
 * both bits 0 and 1, and writes auth and then user through writeSelf.
 */
package app.session.model

import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.user.User
import kotlinx.serialization.Serializable

/**
 * Gson stores the user property under the JSON key customer, so the JSON name and the Kotlin name
 * differ here.
 */
@Serializable
data class RegisterResponse(
    @SerializedName("auth")
    @Expose
    val auth: AuthCredentials,
    @SerializedName("customer")
    @Expose
    val user: User
) {
    /** For RegisterResponseSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, auth: AuthCredentials?, user: User?) : this(
        auth.also { RegisterResponseSerializer.INSTANCE.requireElements(seen, 3) }!!,
        user!!,
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: RegisterResponse, output: CompositeEncoder, desc: SerialDescriptor) =
            RegisterResponseSerializer.INSTANCE.writeElements(output, desc, self.auth, self.user)
    }
}
