/*
 * Holds a required user id and client token as one request body. Besides the primary constructor,
 * a bitmask constructor and the static write function let ChatPushTokenBodySerializer build and
 * emit it: decoding passes the seen-element bits plus nullable values, and encoding passes both
 * fields to writeElements in declaration order.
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
data class ChatPushTokenBody(
  @Expose
  @SerializedName("user_id")
  private val userId: String,
  @Expose
  @SerializedName("client_token")
  private val clientToken: String
) {
  override fun equals(other: Any?) = when {
    this === other -> true
    other !is ChatPushTokenBody -> false
    this.userId != other.userId -> false
    this.clientToken != other.clientToken -> false
    else -> true
  }

  /**
   * Folds the hashes as 31 * hash(userId) + hash(clientToken), so swapping the two strings
   * normally changes the result.
   */
  override fun hashCode(): Int {
    var result = this.userId.hashCode()
    result = 31 * result + this.clientToken.hashCode()
    return result
  }

  override fun toString() = "ChatPushTokenBody(userId=${this.userId}, clientToken=${this.clientToken})"

  /** For ChatPushTokenBodySerializer: seen has bit i set for each element i read; every key is required. */
  constructor(seen: Int, userId: String?, clientToken: String?) : this(
    userId.also { ChatPushTokenBodySerializer.INSTANCE.requireElements(seen, 3) }!!,
    clientToken!!,
  )

  /**
   * The mask 3 passed by the bitmask constructor has bits 0 and 1 set, so both elements must be
   * read. write must therefore keep userId as element 0 and clientToken as element 1.
   */
  companion object {
    @JvmStatic
    fun write(self: ChatPushTokenBody, output: CompositeEncoder, desc: SerialDescriptor) =
      ChatPushTokenBodySerializer.INSTANCE.writeElements(output, desc, self.userId, self.clientToken)
  }
}
