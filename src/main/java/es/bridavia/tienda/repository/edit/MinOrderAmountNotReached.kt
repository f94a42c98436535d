/*
 * Order-edit error whose optional detail text, under Gson key detail, stays null when absent.
 */
package es.bridavia.tienda.repository.edit

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MinOrderAmountNotReached(
    @SerializedName("detail")
    val detail: String? = null
) : OrderEditError
