/*
 * Supplies four different results to a product detail fragment through one no-argument function,
 * selected by mode: an accessibility formatter, closing the hosting activity, a cross-selling
 * renderer builder, or opening the add-to-shopping-list sheet. Because the return type is Any,
 * each caller has to know which mode it created and cast the result. The activity-closing and
 * sheet-opening branches return Unit.
 */
package app.productdetail

import android.os.Bundle
import androidx.fragment.app.Fragment
import analytics.events.SingleValueEvent
import app.formatting.OrderLineAccessibilityFormatter
import rendering.RendererRegistry
import app.product.CrossSellingRendererBuilder
import es.bridavia.tienda.modules.product.ProductDetailPresenter
import es.bridavia.tienda.modules.product.ProductView
import es.bridavia.tienda.modules.products.fragment.ProductDetailFragment
import es.bridavia.tienda.modules.products.renderers.CrossSellingRenderer
import es.bridavia.tienda.modules.shoppinglist.fragment.AddProductToShoppingListBottomSheetFragment

class ProductDetailFunction(private val fragment: ProductDetailFragment, private val mode: Int) : () -> Any {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                return OrderLineAccessibilityFormatter(fragment.requireContext())
            }

            1 -> {
                // Does nothing when the fragment is not attached to an activity.
                fragment.activity?.finish()
                return Unit
            }

            2 -> {
                val renderer = CrossSellingRenderer(
                    fragment.imageLoader,
                    com.mikepenz.aboutlibraries.ui.a_2(1)
                )
                // The fragment itself receives the renderer's order line events.
                renderer.orderLineEventListener = fragment
                return CrossSellingRendererBuilder(RendererRegistry(renderer))
            }

            else -> {
                // Tracks the tap and opens the "add to shopping list" sheet unless it is already shown
                val presenter = fragment.presenter as ProductDetailPresenter
                val analyticsTracker = presenter.dependencies.analyticsTracker
                val product = presenter.product
                // The tap is tracked even when no view is attached or the sheet is already
                // showing.
                analyticsTracker.track(SingleValueEvent(product.id, 0))
                val view = presenter.view as ProductView?
                if (view != null) {
                    val productId = product.id
                    val viewFragment: Fragment = view as ProductDetailFragment
                    // Looking up the tag first keeps repeated taps from stacking several sheets;
                    // the lookup tag and the show tag must stay identical for this to work.
                    if (viewFragment.childFragmentManager
                            .findFragmentByTag("es.bridavia.tienda.modules.shoppinglist.fragment.AddProductToShoppingListBottomSheetFragment")
                        == null
                    ) {
                        val bottomSheet = AddProductToShoppingListBottomSheetFragment()
                        val bundle = Bundle()
                        // The sheet receives the product id under the key product_id.
                        bundle.putString("product_id", productId)
                        bottomSheet.arguments = bundle
                        bottomSheet.show(
                            viewFragment.childFragmentManager,
                            "es.bridavia.tienda.modules.shoppinglist.fragment.AddProductToShoppingListBottomSheetFragment"
                        )
                    }
                }
                return Unit
            }
        }
    }
}
