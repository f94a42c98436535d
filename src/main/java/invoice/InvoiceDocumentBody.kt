package invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/** Represents the body to send the invoice's document number. */
@Serializable
data class InvoiceDocumentBody(
    /** Document number to be used for billing. */
    @Expose
    @SerializedName("personal_id")
    val documentNumber: String,

    )
