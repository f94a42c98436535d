package es.bridavia.tienda.model.product

import com.google.gson.annotations.SerializedName

/**
 * A product's status when it is not plainly on sale; ProductStatusSerializer reads it.
 */
enum class ProductStatus {
    @SerializedName("temporarily_unavailable") TEMPORARILY_UNAVAILABLE,
}
