/*
 * Gson-mapped response holding an authentication UUID, Redsys method parameters and a provider
 * name, read from snake_case JSON keys.
 */
package es.bridavia.tienda.model.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.profile.RedsysPaymentMethodParams
import java.io.Serializable

/**
 * Java serialization of this object also needs params to be Serializable, or writing it fails at
 * runtime.
 */
data class ChangePaymentToBizumResponse(
    @SerializedName("authentication_uuid")
    @Expose
    val authenticationUuid: String,
    @SerializedName("params")
    @Expose
    val params: RedsysPaymentMethodParams,
    @SerializedName("provider")
    @Expose
    val provider: String
) : Serializable
