/*
 * Opens a deferred-deeplink product on the detail screen and closes onboarding. The config wraps
 * the product in a new order line on the main cart and carries the link's campaign parameter and a
 * Link event source. Nothing happens if the fragment has no activity.
 */
package es.bridavia.tienda.modules.onboarding

import android.content.Intent
import com.android.volley.toolbox.f_2
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment
import es.bridavia.tienda.modules.product.ProductDetailPresenter
import es.bridavia.tienda.modules.products.activity.ProductDetailActivity

internal fun OnboardingPresenter.handleNavigationOpenProduct(product: Product) {
    val config = ProductDetailPresenter.Config(
        OrderLine(product = product),
        CartUsed.MAIN_CART,
        true,
        ProductEventProperties(0, campaign = deeplinkParams?.get("campaign")),
        EventSource.Link,
        null,
    )
    (view as OnboardingFragment?)?.activity?.apply {
        val mainIntent = f_2.p(this)
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        // startActivities stacks the intents in order, so the detail screen is on top and back
        // returns to the main intent. finish then removes onboarding.
        startActivities(arrayOf(mainIntent, ProductDetailActivity.newIntent(this, config)))
        finish()
    }
}
