/*
 * Holds an order summary's figures: products, slot, optional slot bonus, total and tax base, plus
 * an optional tax type. Gson maps these from snake_case keys via @SerializedName.
 */
package es.bridavia.tienda.model.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Summary(
    @Expose
    @SerializedName("products")
    val products: Double,

    @Expose
    @SerializedName("slot")
    val slot: Double,

    @Expose
    @SerializedName("slot_bonus")
    val slotBonus: Double?,

    @Expose
    @SerializedName("total")
    val total: Double,

    @Expose
    @SerializedName("tax_base")
    val taxBase: Double,

    @Expose
    @SerializedName("tax_type")
    val taxType: TaxType?,
) : java.io.Serializable
