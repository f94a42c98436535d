/*
 * Pairs a delivery address with its slot, annotated for both Gson (exposed fields, JSON keys
 * address and slot) and kotlinx.serialization.
 */
package es.bridavia.tienda.repository.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.delivery.Slot
import es.bridavia.tienda.model.profile.Address
import kotlinx.serialization.Serializable

@Serializable
data class Delivery(
    @Expose
    @SerializedName("address")
    val address: Address,
    @Expose
    @SerializedName("slot")
    val slot: Slot,
)
