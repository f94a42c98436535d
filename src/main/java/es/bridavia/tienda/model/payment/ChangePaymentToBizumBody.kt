/*
 * Serializable request body that carries a phone number split into country code and national
 * number, plus ok and ko return URLs that fall back to fixed defaults when omitted; Gson
 * annotations give each field its snake_case JSON key.
 */
package es.bridavia.tienda.model.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChangePaymentToBizumBody(
    @Expose
    @SerializedName("phone_country_code")
    private val countryCode: String,

    @Expose
    @SerializedName("phone_national_number")
    private val nationalNumber: String,

    @Expose
    @SerializedName("ok_url")
    private val okUrl: String = "https://store.example/payment_ok.html",

    @Expose
    @SerializedName("ko_url")
    private val koUrl: String = "https://store.example/payment_ko.html",

    ) : Serializable
