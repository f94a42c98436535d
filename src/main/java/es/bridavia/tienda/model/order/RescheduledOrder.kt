/*
 * Wraps the adjustment amount of a rescheduled order as the string read from adjustment_amount by
 * Gson or kotlinx.serialization. Equality, hash and toString all derive from that one string, and
 * no numeric parsing happens here.
 */
package es.bridavia.tienda.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@kotlinx.serialization.Serializable
class RescheduledOrder(
    @Expose
    @SerializedName("adjustment_amount")
    val adjustmentAmount: String
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RescheduledOrder) return false

        if (adjustmentAmount != other.adjustmentAmount) return false

        return true
    }

    override fun hashCode(): Int {
        return adjustmentAmount.hashCode()
    }

    override fun toString(): String {
        return "RescheduledOrder(adjustmentAmount=$adjustmentAmount)"
    }
}
