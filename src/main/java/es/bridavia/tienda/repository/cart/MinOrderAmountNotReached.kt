package es.bridavia.tienda.repository.cart

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MinOrderAmountNotReached(
    @SerializedName("detail")
    val detail: String
): CartError
