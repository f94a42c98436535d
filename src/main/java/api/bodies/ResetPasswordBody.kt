/*
 * Request body pairing a required password string with a required token. Decoding goes through the
 * bitmask constructor, which is checked against the mask 3 for elements 0 and 1. Encoding goes
 * through the static write, which passes the password first and then the token.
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
data class ResetPasswordBody(
  @Expose
  @SerializedName("password")
  private val password: String,
  @Expose
  @SerializedName("token")
  private val token: String
) {
  override fun equals(other: Any?) = when {
    this === other -> true
    other !is ResetPasswordBody -> false
    this.password != other.password -> false
    this.token != other.token -> false
    else -> true
  }

  /**
   * Hashes the password first and then the token, with multiplier 31, in the same order that
   * equals compares them.
   */
  override fun hashCode(): Int {
    var result = this.password.hashCode()
    result = 31 * result + this.token.hashCode()
    return result
  }

  override fun toString() = "ResetPasswordBody(password=${this.password}, token=${this.token})"

  /** For ResetPasswordBodySerializer: seen has bit i set for each element i read; every key is required. */
  constructor(seen: Int, password: String?, token: String?) : this(
    password.also { ResetPasswordBodySerializer.INSTANCE.requireElements(seen, 3) }!!,
    token!!,
  )

  /**
   * In the bitmask constructor, the also block calls requireElements before either !! runs. A
   * missing key therefore reaches the serializer's check before any null dereference happens.
   */
  companion object {
    @JvmStatic
    fun write(self: ResetPasswordBody, output: CompositeEncoder, desc: SerialDescriptor) =
      ResetPasswordBodySerializer.INSTANCE.writeElements(output, desc, self.password, self.token)
  }
}
