package app.home.model

import es.bridavia.tienda.model.product.Product
import kotlinx.serialization.Serializable

@Serializable
data class Banner(
    val content: BannerContent
) : HomeLayout {
    /**
     * Wraps title and items in a BannerContent; title may be null.
     */
    constructor(title: String?, items: ArrayList<Product>) : this(BannerContent(title, items))
}
