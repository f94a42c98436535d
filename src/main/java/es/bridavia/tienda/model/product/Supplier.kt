package es.bridavia.tienda.model.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only the address may be absent; the name is required.
 */
@kotlinx.serialization.Serializable
data class Supplier(
    @SerializedName("name") @Expose val name: String,
    @SerializedName("address") @Expose val address: String?
) : Serializable
