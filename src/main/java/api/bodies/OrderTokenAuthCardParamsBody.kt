/*
 * Card form of the order-token authorization body, holding only the two return URLs and a flow
 * string, with no phone fields. Its one-argument constructor supplies the same fixed gateway URLs
 * as OrderTokenAuthBizumParamsBody, so callers pass only flow.
 */
package api.bodies

import android.annotation.SuppressLint
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class OrderTokenAuthCardParamsBody(
  @Expose
  @SerializedName("ok_url")
  private val okUrl: String,
  @Expose
  @SerializedName("ko_url")
  private val koUrl: String,
  @Expose
  @SerializedName("flow")
  private val flow: String
) {
  // Uses the payment gateway's fixed success and failure return URLs
  constructor(flow: String) : this(
    "https://pgw.welnoria.es/ok",
    "https://pgw.welnoria.es/nok",
    flow
  )

  /**
   * Bodies built with the one-argument constructor share both URLs, so they can differ only by
   * flow.
   */
  override fun equals(other: Any?) = when {
    this === other -> true
    other !is OrderTokenAuthCardParamsBody -> false
    this.okUrl != other.okUrl -> false
    this.koUrl != other.koUrl -> false
    this.flow != other.flow -> false
    else -> true
  }

  /**
   * Computes 31 * (31 * hash(okUrl) + hash(koUrl)) + hash(flow), and any Int overflow wraps
   * silently.
   */
  override fun hashCode(): Int {
    var result = this.okUrl.hashCode()
    result = 31 * result + this.koUrl.hashCode()
    result = 31 * result + this.flow.hashCode()
    return result
  }

  override fun toString() =
    "OrderTokenAuthCardParamsBody(okUrl=${this.okUrl}, koUrl=${this.koUrl}, flow=${this.flow})"
}
