package invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/** Represents the response when requesting the invoice's document number. */
@Serializable
data class RequestInvoiceDocumentResponse(

    /** Whether the modal should be shown. */
    @Expose
    @SerializedName("show_modal")
    val showModal: Boolean,

    )
