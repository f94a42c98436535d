/*
 * Loads the products similar to one order line and keeps the replace button in step with the cart.
 * getSimilarProductList collects a flow from the repository, stores each emitted list and hands it
 * to the view, while the base presenter shows loading, hides it and handles errors. A lazy
 * snapshot of the cart is compared with the live cart each time the cart manager notifies the
 * listener, which attach registers and detach removes. On close, the live cart's lines that the
 * snapshot lacks are tracked together with the shown products, and then the activity finishes.
 */
package es.bridavia.tienda.modules.similars

import com.amplitude.android.utilities.f_2
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.manager.cart.CartManager
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.similars.fragment.SimilarProductListFragment
import es.bridavia.tienda.repository.similars.SimilarsRepository
import es.bridavia.tienda.repository.similars.getSimilarProducts
import events.SimilarProductsEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SimilarProductListPresenter(
    @JvmField
    val orderLine: OrderLine,
    @JvmField
    val cartUsed: CartUsed,
    val eventProperties: EventProperties,
    val confirmationButtonHidden: Boolean,
    @JvmField val cartManager: CartManager,
    val similarsRepository: SimilarsRepository,
    dependencies: PresenterDependencies
) : BasePresenter<SimilarProductListView>(dependencies) {

    /**
     * Wraps the fixed event properties in a function for callers that take a provider rather than
     * a value.
     */
    val eventPropertiesProvider = { eventProperties }

    /**
     * The base reload button reruns the same load, so each press starts a new collection in scope.
     */
    override fun getOnReloadButtonListener(): () -> Unit = this::getSimilarProductList

    // Copy of the cart taken when the screen is opened, compared later against the live cart
    val cart = lazy { (cartManager as CartManagerImpl).cart.deepCopy() }
    /**
     * Keeps the last list the flow emitted so the close event can report what was shown; it stays
     * empty if loading failed or nothing was emitted.
     */
    var similarProducts: List<*> = emptyList<Any>()
    /**
     * Every cart change notification re-evaluates the replace button; the observable and the
     * argument are ignored.
     */
    val cartEditListener = java.util.Observer { _, _ -> updateReplaceButton() }

    override fun loadData() {
        getSimilarProductList()
    }

    override fun attach() {
        super.attach()
        (cartManager as CartManagerImpl).addCartListener(cartEditListener)
    }

    /**
     * Removes the same listener instance that attach added; otherwise the cart manager would keep
     * calling a presenter whose view is gone.
     */
    override fun detach() {
        super.detach()
        (cartManager as CartManagerImpl).removeCartListener(cartEditListener)
    }

    /**
     * List minus drops every live line that equals a snapshot line, so only new or changed lines
     * remain; live [A, B2] minus snapshot [A, B1] gives [B2], which maps to B2's product. Reading
     * cart.value creates the snapshot if it has not been read yet.
     */
    fun getChangedProductsInCart() =
        ((cartManager as CartManagerImpl).cart.lines - cart.value.lines).map { it.product }

    /**
     * The request carries the product id, the snapshot's lines passed through f_2.y, and the live
     * warehouse; this is one of the reads that can create the snapshot.
     */
    fun getSimilarProductList() {
        similarsRepository.getSimilarProducts(
            orderLine.product.id,
            f_2.y(cart.value.lines),
            (cartManager as CartManagerImpl).warehouse
        )
            .onStart { onLoadingStarted() }
            .onCompletion { hideLoadingOnCompletion() }
            .onEach { similarProducts = it; handleSimilarProducts(it) }
            .catchErrors(dependencies.errorHandler) { error ->
                handleError(error)
            }
            .launchIn(scope)
    }

    fun onCloseClick() {
        // Only the SimilarMyProducts source reports changed products, and every other source
        // tracks an empty list.
        val changedProducts = if (eventProperties.source == EventSource.SimilarMyProducts) {
            getChangedProductsInCart()
        } else {
            emptyList()
        }
        trackChangedProducts(changedProducts)
        (view as SimilarProductListFragment?)?.activity?.finish()
    }

    fun trackChangedProducts(changedProducts: List<*>) {
        dependencies.tracker.track(
            SimilarProductsEvent(
                orderLine,
                (cartManager as CartManagerImpl).cart.id,
                similarProducts,
                changedProducts,
                eventProperties.source
            )
        )
    }

    fun updateReplaceButton() {
        // Uses structural equality: a snapshot [A] against a live [A] disables replace, and once
        // the live cart gains B the two differ and replace is enabled.
        val cartUsedIsCart = cart.value == (cartManager as CartManagerImpl).cart
        if (cartUsedIsCart) {
            (view as SimilarProductListFragment?)?.let { it.binding.btnReplaceProduct.isEnabled = false }
        } else {
            (view as SimilarProductListFragment?)?.let { it.binding.btnReplaceProduct.isEnabled = true }
        }
    }

    /** The similar products shown (handleSimilarProducts keeps the last non-empty list). */
    var products: List<es.bridavia.tienda.model.product.Product> = emptyList()

    // The close and replace buttons' actions under the names the buttons' click listener calls.

    fun close() = onCloseClick()

    fun trackClose(changedProducts: List<*>) = trackChangedProducts(changedProducts)

    fun getProductsNotInCart() = getChangedProductsInCart()
}
