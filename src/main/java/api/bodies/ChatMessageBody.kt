/*
 * Wraps one required message string as a chat request body, with hand-written equality, hashing
 * and toString that match what the data class would generate for its single field.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ChatMessageBody(
  @Expose
  @SerializedName("message")
  private val message: String
) {
  override fun equals(other: Any?) = when {
    this === other -> true
    other !is ChatMessageBody -> false
    this.message != other.message -> false
    else -> true
  }

  override fun hashCode() = this.message.hashCode()

  override fun toString() = "ChatMessageBody(message=${this.message})"
}
