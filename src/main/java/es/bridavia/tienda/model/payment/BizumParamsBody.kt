/*
 * Holds a phone number split into country code and national number, plus two URLs, serialized by
 * Gson under the snake_case keys shown.
 */
package es.bridavia.tienda.model.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class BizumParamsBody(
    @SerializedName("phone_country_code")
    @Expose
    val countryCode: String,
    @SerializedName("phone_national_number")
    @Expose
    val nationalNumber: String,
    @SerializedName("ok_url")
    @Expose
    val okUrl: String,
    @SerializedName("ko_url")
    @Expose
    val koUrl: String,
) : Serializable
