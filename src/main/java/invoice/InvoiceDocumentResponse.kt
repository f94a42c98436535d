package invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/** Represents the response from requesting the invoice's document number. */
@Serializable
class InvoiceDocumentResponse(
    /** The personal ID of the user. */
    @Expose
    @SerializedName("personal_id")
    val personalId: String,
) {

    /**
     * Equality depends only on personalId, so two responses with the same ID are interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceDocumentResponse) return false

        if (personalId != other.personalId) return false

        return true
    }

    /**
     * Uses the ID's own hash, which stays consistent with equals.
     */
    override fun hashCode(): Int {
        return personalId.hashCode()
    }

    override fun toString(): String = "GetInvoiceDocumentResponse(personalId=$personalId)"

}
