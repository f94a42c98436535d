/*
 * Holds the provider parameters for a payment request: the return URL after success (ok_url), the
 * one after failure (ko_url), and a checkout_auto_confirm string that may be null; the secondary
 * constructor lets callers pass only the last.
 */
package api.bodies

import android.annotation.SuppressLint
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Serializable
data class ProviderParamsBody(
    @Expose @SerializedName("ok_url") val okUrl: String,
    @Expose @SerializedName("ko_url") val koUrl: String,
    @Expose @SerializedName("checkout_auto_confirm") val checkoutAutoConfirm: String?,
) {
    // Uses the payment gateway's fixed success and failure return URLs
    constructor(checkoutAutoConfirm: String?) : this(
        "https://pgw.welnoria.es/ok",
        "https://pgw.welnoria.es/nok",
        checkoutAutoConfirm,
    )
}
