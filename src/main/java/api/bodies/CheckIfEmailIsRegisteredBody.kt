/*
 * Holds one required email string as a request body. As with ChatPushTokenBody, a bitmask
 * constructor and a static write let CheckIfEmailIsRegisteredBodySerializer decode and encode it.
 * Because there is a single element, the required mask is 1, which is bit 0 only.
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
data class CheckIfEmailIsRegisteredBody(
  @Expose
  @SerializedName("email")
  private val email: String
) {
  override fun equals(other: Any?) = when {
    this === other -> true
    other !is CheckIfEmailIsRegisteredBody -> false
    this.email != other.email -> false
    else -> true
  }

  override fun hashCode() = this.email.hashCode()

  override fun toString() = "CheckIfEmailIsRegisteredBody(email=${this.email})"

  /** For CheckIfEmailIsRegisteredBodySerializer: seen has bit i set for each element i read; every key is required. */
  constructor(seen: Int, email: String?) : this(
    email.also { CheckIfEmailIsRegisteredBodySerializer.INSTANCE.requireElements(seen, 1) }!!,
  )

  /**
   * write passes only email, as element 0, which matches the single bit the bitmask constructor
   * checks when decoding.
   */
  companion object {
    @JvmStatic
    fun write(self: CheckIfEmailIsRegisteredBody, output: CompositeEncoder, desc: SerialDescriptor) =
      CheckIfEmailIsRegisteredBodySerializer.INSTANCE.writeElements(output, desc, self.email)
  }
}
