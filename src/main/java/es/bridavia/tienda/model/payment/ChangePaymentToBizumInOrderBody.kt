/*
 * Request body that moves an existing order's payment to Bizum by phone number.
 */
package es.bridavia.tienda.model.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Both return addresses default to fixed shop pages for success and failure, and Gson sends them
 * even when they are left at those defaults.
 */
@Serializable
data class ChangePaymentToBizumInOrderBody(
    @Expose
    @SerializedName("phone_country_code")
    val countryCode: String,

    @Expose
    @SerializedName("phone_national_number")
    val nationalNumber: String,

    @Expose
    @SerializedName("ok_url")
    val okUrl: String = "https://shop.example/payment_ok.html",

    @Expose
    @SerializedName("ko_url")
    val koUrl: String = "https://shop.example/payment_ko.html"
): java.io.Serializable
