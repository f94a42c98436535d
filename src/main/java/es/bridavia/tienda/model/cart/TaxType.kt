/*
 * Maps the tax codes iva, ipsi and igic to constants, under the same lowercase names for
 * kotlinx.serialization and Gson.
 */
package es.bridavia.tienda.model.cart

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TaxType {
    @SerialName("iva") @SerializedName("iva") IVA,
    @SerialName("ipsi") @SerializedName("ipsi") IPSI,
    @SerialName("igic") @SerializedName("igic") IGIC,
}
