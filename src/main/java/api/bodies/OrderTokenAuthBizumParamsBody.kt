/*
 * Request body with the parameters for an order-token authorization that includes a phone number:
 * success and failure return URLs, the phone number split into country code and national number,
 * and a flow string. The secondary constructor fills both URLs with fixed gateway addresses, so
 * callers usually supply only the phone parts and flow.
 */
package api.bodies

import android.annotation.SuppressLint
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Turns off Android lint's UnsafeOptInUsageError check for this class.
 */
@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class OrderTokenAuthBizumParamsBody(
  @Expose
  @SerializedName("ok_url")
  private val okUrl: String,
  @Expose
  @SerializedName("ko_url")
  private val koUrl: String,
  @Expose
  @SerializedName("phone_country_code")
  private val phoneCountryCode: String,
  @Expose
  @SerializedName("phone_national_number")
  private val phoneNumber: String,
  @Expose
  @SerializedName("flow")
  private val flow: String
) {
  // Uses the payment gateway's fixed success and failure return URLs
  constructor(phoneCountryCode: String, phoneNumber: String, flow: String) : this(
    "https://pgw.welnoria.es/ok",
    "https://pgw.welnoria.es/nok",
    phoneCountryCode,
    phoneNumber,
    flow
  )

  /**
   * The URLs take part in the comparison as well, so a body from the short constructor equals one
   * from the full constructor only when the explicit URLs match the fixed ones.
   */
  override fun equals(other: Any?) = when {
    this === other -> true
    other !is OrderTokenAuthBizumParamsBody -> false
    this.okUrl != other.okUrl -> false
    this.koUrl != other.koUrl -> false
    this.phoneCountryCode != other.phoneCountryCode -> false
    this.phoneNumber != other.phoneNumber -> false
    this.flow != other.flow -> false
    else -> true
  }

  /**
   * Folds the five hashes in the same order that equals checks the fields, using the multiplier
   * 31.
   */
  override fun hashCode(): Int {
    var result = this.okUrl.hashCode()
    result = 31 * result + this.koUrl.hashCode()
    result = 31 * result + this.phoneCountryCode.hashCode()
    result = 31 * result + this.phoneNumber.hashCode()
    result = 31 * result + this.flow.hashCode()
    return result
  }

  override fun toString() = "OrderTokenAuthBizumParamsBody(" +
    "okUrl=${this.okUrl}, " +
    "koUrl=${this.koUrl}, " +
    "phoneCountryCode=${this.phoneCountryCode}, " +
    "phoneNumber=${this.phoneNumber}, " +
    "flow=${this.flow})"
}
