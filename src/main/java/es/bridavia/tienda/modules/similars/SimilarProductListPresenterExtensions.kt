/*
 * Extension functions on SimilarProductListPresenter drive the similar-products screen through
 * loading, completion and product emissions. Each step goes through v with safe calls, and casts
 * it to SimilarProductListFragment to reach the binding, so the step is skipped when v is null.
 * handleSimilarProducts either shows the empty view or builds renderables. Each product is paired
 * with a copy of its cart order line, or with a new OrderLine if the cart has none, tagged with
 * its index, and placed after a header renderable. onReloadButtonListener returns a reference to
 * getSimilarProductList for the reload button.
 */
package es.bridavia.tienda.modules.similars

import android.view.View
import app.ui.binding.SimilarProductListBinding
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.analytics.common.withProductEventProperties
import es.bridavia.tienda.common.view.fragment.ItemAttachListener
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.section.renderable.SimilarProductListRenderable
import es.bridavia.tienda.modules.similars.fragment.SimilarProductListFragment
import header.OrderLineRenderable

/**
 * Render the loading state.
 */
internal suspend fun SimilarProductListPresenter.onLoadingStarted() {
    this.v?.showLoadingView()
    // If confirmationButtonHidden is true, hideLoading is called; otherwise the confirmation
    // button is made visible.
    when (confirmationButtonHidden) {
        true -> this.v?.hideLoading()
        false -> (this.v as SimilarProductListFragment?)?.let { fragment ->
            (fragment.binding as SimilarProductListBinding).confirmationButton.visibility = View.VISIBLE
        }
    }
}

/**
 * Hide loading state when the loading flow completes.
 */
internal suspend fun SimilarProductListPresenter.hideLoadingOnCompletion() {
    // Runs when the loading flow completes.
    this.v?.hideLoadingView()
}

/**
 * Show the list of products when the flow of products emits the list of products.
 */
internal suspend fun SimilarProductListPresenter.handleSimilarProducts(products: List<Product>) {
    // On an empty list the empty view is shown and the list is hidden, and the products field
    // keeps its previous value.
    if (products.isEmpty()) {
        (this.v as SimilarProductListFragment?)?.let { fragment ->
            (fragment.binding as SimilarProductListBinding).emptyView.visibility = View.VISIBLE
        }
        this.v?.hideLoading()
        (this.v as SimilarProductListFragment?)?.let { fragment ->
            (fragment.binding as SimilarProductListBinding).similarProductsList.visibility = View.GONE
        }
    } else {
        // Stored only when the list is not empty.
        this.products = products

        // Throws ClassCastException if cartManager is some other implementation.
        val orderLines = (cartManager as es.bridavia.tienda.manager.cart.CartManagerImpl).cart.orderLineList

        // Built from orderLine and always placed first in the adapter list.
        val addToCart = OrderLineRenderable(orderLine)
        // Example: for products [A, B] with B in the cart, this gives [new OrderLine(A), copy of
        // B's line] with indices 0 and 1, and the final list is [header, A, B], so each product
        // index is one less than its adapter position.
        val productListRenderables = products
            .map { product ->
                orderLines
                    .find { it.product.id == product.id }
                    ?.copy()
                    ?: OrderLine(product = product)
            }
            .mapIndexed { index, orderLine ->
                SimilarProductListRenderable(
                    orderLine,
                    eventProperties.withProductEventProperties(ProductEventProperties(index)),
                )
            }
            .let { listOf(addToCart) + it }

        (this.v as SimilarProductListFragment?)?.let { fragment ->
            fragment.adapter.setItems(productListRenderables)
            // The attach listener is added only after the new items are set.
            val recyclerView = (fragment.binding as SimilarProductListBinding).similarProductsList
            recyclerView.addOnChildAttachStateChangeListener(ItemAttachListener(recyclerView, 0, true, false))
        }
        (this.v as SimilarProductListFragment?)?.let { fragment ->
            (fragment.binding as SimilarProductListBinding).emptyView.visibility = View.GONE
            (fragment.binding as SimilarProductListBinding).similarProductsList.visibility = View.VISIBLE
        }
    }
}

/**
 * @return The action to be executed when the reload button is clicked.
 */
fun SimilarProductListPresenter.onReloadButtonListener() = this::getSimilarProductList
