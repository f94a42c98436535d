/*
 * Pairs a Product with the image URL shown for it. Gson reads the two from "mobile_image_url" and
 * "product", and label just returns imageUrl.
 */
package app.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.product.Product
import kotlinx.serialization.Serializable

@Serializable
data class HighlightedProduct(
    @Expose
    @SerializedName("mobile_image_url")
    val imageUrl: String,
    @Expose
    @SerializedName("product")
    val product: Product
) {
    /** The image shown with the product. */
    val label: String get() = imageUrl
}
