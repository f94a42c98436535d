package api.bodies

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
}
