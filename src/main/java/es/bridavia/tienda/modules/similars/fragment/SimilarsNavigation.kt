package es.bridavia.tienda.modules.similars.fragment

import androidx.fragment.app.Fragment
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.product.ProductDetailPresenter
import es.bridavia.tienda.modules.products.activity.ProductDetailActivity

/** Opens the screens a similar products list leads to. */
class SimilarsNavigator(private val host: Fragment) {

    /** Runs [block] with this navigator (nothing else to wait for: the host is attached). */
    fun navigate(block: (SimilarsNavigator) -> Unit) = block(this)

    /**
     * Opens the product's detail for the list's cart (the presenter's cart use, and the edited
     * order when the list works on an edition cart), with its cross-selling. Nothing happens when
     * the fragment has no context.
     */
    fun openProductDetail(fragment: Fragment, orderLine: OrderLine, eventProperties: EventProperties) {
        val context = fragment.context ?: return
        val similars = fragment as SimilarProductListFragment
        val config = ProductDetailPresenter.Config(
            orderLine,
            similars.presenter.cartUsed,
            true,
            eventProperties.productEventProperties,
            eventProperties.source,
            similars.cartManagerKey
        )
        context.startActivity(ProductDetailActivity.newIntent(context, config))
    }
}

/** The fragment's navigator (it needs the fragment attached to open anything). */
fun SimilarProductListFragment.requireNavigator(): SimilarsNavigator = SimilarsNavigator(this)
