package invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/** Represents the response describing the invoice automation state. */
@Serializable
class InvoiceAutomationResponse(

    /** Whether the invoice automation is active. */
    @Expose
    @SerializedName("is_active")
    val isActive: Boolean,

    /** The personal ID of the user. */
    @Expose
    @SerializedName("personal_id")
    val personalId: String,

    /** The URL where the user can provide billing data. */
    @Expose
    @SerializedName("billing_data_url")
    val billingDataUrl: String,

    /** The URL of the user's bills. */
    @Expose
    @SerializedName("my_bills_url")
    val myBillsUrl: String,

    ) {

    /**
     * All four fields must match, including both URLs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceAutomationResponse) return false

        if (isActive != other.isActive) return false
        if (personalId != other.personalId) return false
        if (billingDataUrl != other.billingDataUrl) return false
        if (myBillsUrl != other.myBillsUrl) return false

        return true
    }

    /**
     * Folds each field in with multiplier 31, in the same field order as equals. Boolean hashes
     * are 1231 for true and 1237 for false, so the isActive flag changes every hash.
     */
    override fun hashCode(): Int {
        var result = isActive.hashCode()
        result = 31 * result + personalId.hashCode()
        result = 31 * result + billingDataUrl.hashCode()
        result = 31 * result + myBillsUrl.hashCode()
        return result
    }

    override fun toString(): String =
        "GetInvoiceAutomationResponse(isActive=$isActive, personalId=$personalId, " +
                "billingDataUrl=$billingDataUrl, myInvoicesUrl=$myBillsUrl)"

}
