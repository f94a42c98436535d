/*
 * Request body holding a cart's id, nullable version and lines; Gson writes them under id, version
 * and lines.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.cart.Cart
import kotlinx.serialization.Serializable
import bundles.BundleBuilder

@Serializable
data class CartBody(
    @Expose @SerializedName("id")       private var id:           String,
    @Expose @SerializedName("version")  private var version:      Int?,
    @Expose @SerializedName("lines")    private val productList:  List<MiniOrderLine>
) {
    /**
     * Copies id and version from the cart and converts each order line, keeping order, with
     * BundleBuilder.toMiniOrderLine.
     */
    constructor(cart: Cart): this(
        cart.id,
        cart.version,
        cart.orderLineList.map { BundleBuilder.toMiniOrderLine(it) }
    )
}
