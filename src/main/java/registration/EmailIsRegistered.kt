/*
 * Carries whether an email already has an account, read by Gson from "account_exists" and also
 * handled by kotlinx.serialization. The serializer-side constructor and writeSelf both hand the
 * single element, accountExists, to helpers on EmailIsRegisteredSerializer.serializer. Adding a
 * field therefore means updating both calls and the element count of 1.
 */
package registration

import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class EmailIsRegistered(@Expose @SerializedName(value = "account_exists") val accountExists: Boolean) {
    /** For EmailIsRegisteredSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, accountExists: Boolean) : this(
        accountExists.also { EmailIsRegisteredSerializer.serializer.requireElements(seen, 1) },
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: EmailIsRegistered, output: CompositeEncoder, desc: SerialDescriptor) =
            EmailIsRegisteredSerializer.serializer.writeElements(output, desc, self.accountExists)
    }
}
