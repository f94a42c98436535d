/*
 * Request body for chat setup in which all five fields are optional and default to null, so
 * callers set only the identifiers they have, for example an anonymous id with no user id.
 * Equality checks the fields one by one, and hashing folds them with the multiplier 31.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * When Gson writes this body with its default settings, null properties are left out of the JSON,
 * so unset identifiers are not sent as explicit nulls.
 */
@Serializable
data class ChatSetupBody(
  @Expose
  @SerializedName("user_id")
  private val userId: String? = null,
  @Expose
  @SerializedName("anonymous_id")
  private val anonymousUserId: String? = null,
  @Expose
  @SerializedName("order_id")
  private val orderId: Int? = null,
  @Expose
  @SerializedName("events")
  private val events: List<ChatInitialEvent>? = null,
  @Expose
  @SerializedName("client_token")
  private val clientToken: String? = null
) {
  override fun equals(other: Any?) = when {
    this === other -> true
    other !is ChatSetupBody -> false
    this.userId != other.userId -> false
    this.anonymousUserId != other.anonymousUserId -> false
    this.orderId != other.orderId -> false
    // Uses List equality, so the same events in a different order make two bodies unequal.
    this.events != other.events -> false
    this.clientToken != other.clientToken -> false
    else -> true
  }

  override fun hashCode(): Int {
    // A null field adds 0, so a body built with no arguments hashes to 0 after all five folds.
    var result = this.userId?.hashCode() ?: 0
    result = 31 * result + (this.anonymousUserId?.hashCode() ?: 0)
    result = 31 * result + (this.orderId?.hashCode() ?: 0)
    result = 31 * result + (this.events?.hashCode() ?: 0)
    result = 31 * result + (this.clientToken?.hashCode() ?: 0)
    return result
  }

  override fun toString() = "ChatSetupBody(" +
    "userId=${this.userId}, " +
    "anonymousUserId=${this.anonymousUserId}, " +
    "orderId=${this.orderId}, " +
    "events=${this.events}, " +
    "clientToken=${this.clientToken})"
}
