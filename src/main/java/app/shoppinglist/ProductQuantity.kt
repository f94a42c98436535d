/*
 * Pairs a product with an optional recommended quantity and its source fields, mapped to JSON both
 * by Gson and by kotlinx serialization; instances are never changed in place.
 */
package app.shoppinglist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.product.Product
import kotlinx.serialization.Serializable

@Serializable
data class ProductQuantity(
    @SerializedName("product") @Expose val product: Product,
    @SerializedName("recommended_quantity") @Expose val recommendedQuantity: Double?,
    @SerializedName("source") @Expose val source: String,
    @SerializedName("source_code") @Expose val sourceCode: String
) {

    /**
     * Builds a new instance that differs only in quantity, so holders of the old one keep their
     * value; passing null clears the quantity.
     */
    fun withRecommendedQuantity(recommendedQuantity: Double?): ProductQuantity {
        return ProductQuantity(product, recommendedQuantity, source, sourceCode)
    }

}
