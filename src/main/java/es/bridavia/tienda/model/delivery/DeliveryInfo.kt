/*
 * Holds a slot size with an optional slot and address, compared and hashed by value over those
 * three fields.
 */
package es.bridavia.tienda.model.delivery

import es.bridavia.tienda.model.profile.Address
import java.io.Serializable

class DeliveryInfo(
    val slotSize: Int,
    val slot: Slot?,
    val address: Address?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryInfo) return false

        // The slot comparison uses Slot.equals, which looks only at start and end, so slots that
        // differ in id or price still match.
        if (address != other.address) return false
        if (slot != other.slot) return false
        if (slotSize != other.slotSize) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address?.hashCode() ?: 0
        result = 31 * result + (slot?.hashCode() ?: 0)
        result = 31 * result + slotSize
        return result
    }

    override fun toString(): String {
        return "DeliveryInfo(address=$address, slot=$slot, slotSize=$slotSize)"
    }
}
