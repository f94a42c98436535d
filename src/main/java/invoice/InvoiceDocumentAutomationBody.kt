package invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/** Represents the body to turn the invoice document automation on or off. */
@Serializable
class InvoiceDocumentAutomationBody(
    /** Whether the automation should be active. */
    @Expose
    @SerializedName("is_active")
    val isActive: Boolean,

    /** The user's document number. */
    @Expose
    @SerializedName("personal_id")
    val documentNumber: String,

) {

    /**
     * Both the flag and the document number must match. Turning the same number on or off gives
     * two unequal bodies.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceDocumentAutomationBody) return false

        if (isActive != other.isActive) return false
        if (documentNumber != other.documentNumber) return false

        return true
    }

    /**
     * Uses the same two fields as equals, in the same order, to keep hashes consistent with
     * equality.
     */
    override fun hashCode(): Int {
        var result = isActive.hashCode()
        result = 31 * result + documentNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "InvoiceDocumentAutomationBody(isActive=$isActive, documentNumber=$documentNumber)"
    }

}
