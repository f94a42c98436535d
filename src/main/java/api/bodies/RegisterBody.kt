/*
 * Registration payload of email, name, last name, postal code and password under snake_case Gson
 * keys. A seen-mask constructor and a static write let RegisterBodySerializer read and emit it
 * element by element, in declaration order.
 */
package api.bodies

import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The constructor hands requireElements mask 31, binary 11111, one bit for each element 0 to 4,
 * email through password; a seen of 15, for example, lacks bit 4, the password.
 */
@Serializable
data class RegisterBody(
    @Expose @SerializedName("email")                private val email:                      String,
    @Expose @SerializedName("name")                 private val name:                       String,
    @Expose @SerializedName("last_name")            private val lastName:                   String,
    @Expose @SerializedName("current_postal_code")  private val postalCode:                 String,
    @Expose @SerializedName("password")             private val password:                   String
) {
    /** For RegisterBodySerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, email: String?, name: String?, lastName: String?, postalCode: String?, password: String?) : this(
        email.also { RegisterBodySerializer.INSTANCE.requireElements(seen, 31) }!!,
        name!!,
        lastName!!,
        postalCode!!,
        password!!,
    )

    companion object {
        // Passes the five properties in declaration order, so the i-th value matches descriptor
        // element i.
        @JvmStatic
        fun write(self: RegisterBody, output: CompositeEncoder, desc: SerialDescriptor) =
            RegisterBodySerializer.INSTANCE.writeElements(output, desc, self.email, self.name, self.lastName, self.postalCode, self.password)
    }
}
