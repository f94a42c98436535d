package api.bodies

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
  /**
   * Both password and token must match. hashCode is 31 * password hash + token hash, and the sum
   * wraps on Int overflow.
   */
  override fun equals(other: Any?) = when {
    this === other -> true
    other !is ResetPasswordBody -> false
    this.password != other.password -> false
    this.token != other.token -> false
    else -> true
  }

  override fun hashCode(): Int {
    var result = this.password.hashCode()
    result = 31 * result + this.token.hashCode()
    return result
  }

  override fun toString() = "ResetPasswordBody(password=${this.password}, token=${this.token})"
}
