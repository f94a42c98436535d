/*
 * Hides the loading dialog and opens a product from a link, with MainActivity stacked under the
 * product detail screen.
 */
package es.bridavia.tienda.modules.startup

import android.content.Intent
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.main.activity.MainActivity
import es.bridavia.tienda.modules.product.ProductDetailPresenter
import es.bridavia.tienda.modules.products.activity.ProductDetailActivity
import es.bridavia.tienda.modules.startup.fragment.StartupFragment

internal suspend fun StartupPresenter.getProduct2(product: Product, campaign: String) {
    (view as? BaseMvpFragment<*, *, *>)?.hideLoadingDialog()

    // The product is wrapped in a new OrderLine for the main cart and tagged with the campaign and
    // the Link event source, with no order id.
    val config = ProductDetailPresenter.Config(
        OrderLine(product = product),
        CartUsed.MAIN_CART,
        true,
        productEventProperties = ProductEventProperties(0, campaign = campaign),
        eventSource = EventSource.Link,
        orderId = null
    )
    (view as? StartupFragment)?.activity?.let { activity ->
        MainActivity.newIntent(activity).apply {
            // CLEAR_TOP and no animation apply only to the MainActivity intent, not to the detail
            // intent.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        }.let {
            activity.startActivities(
                arrayOf(
                    it,
                    ProductDetailActivity.newIntent(activity, config)
                )
            )
            // Finishing removes the startup screen, so backing out of the product detail returns
            // to MainActivity.
            activity.finish()
        }
    }
}
