/*
 * Cart screen presenter that turns row and header actions into cart manager calls, analytics
 * events and view updates. Each action that changes the cart stops early when
 * showNoConnectionIfOffline returns true; otherwise it tracks an event and then calls the manager.
 * The manager is the subclass-supplied cartManager() cast to CartManagerImpl. The cart listener is
 * attached in subscribeLifecycleTopics and removed in detach. The sorting method starts from the
 * stored session, and every change to it re-sorts and redisplays the lines.
 */
package es.bridavia.tienda.modules.cart

import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.manager.cart.CartDependencies
import es.bridavia.tienda.manager.cart.`CartManager$CartResultException`
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.cart.SortingMethod
import es.bridavia.tienda.model.orderline.OrderLine
import analytics.events.CartProductEvent
import events.RemoveProductEvent
import analytics.events.SortingMethodEvent
import app.cart.CartNotification
import session.SessionManager
import cart2.CartLineSorter
import kotlin.properties.Delegates

abstract class CartPresenter(
    cartDependencies: CartDependencies,
    val settings: SessionManager,
    dependencies: PresenterDependencies
) : BasePresenter<CartView>(dependencies) {

    abstract override fun cartManager(): CartDependencies

    /** The cart, as a property (the result listeners read presenter.cartManager). */
    val cartManager: CartDependencies get() = cartManager()

    abstract fun setView(notification: CartNotification?)

    /**
     * One listener instance is kept so that the object detached is the same one that was attached.
     */
    val cartListener = CartListener(this, 0)

    /**
     * Being final, subclasses cannot override this and drop the listener removal.
     */
    final override fun detach() {
        super.detach()
        (cartManager() as CartManagerImpl).detachCartListener(cartListener)
    }

    override fun subscribeLifecycleTopics() {
        super.subscribeLifecycleTopics()
        (cartManager() as CartManagerImpl).attachCartListener(cartListener)
    }

    /**
     * Every assignment, even of an equal value, runs reloadSortedLines; the initial value read
     * from the session does not.
     */
    private var sortingMethod by Delegates.observable(settings.store.loadSession().sortingMethod) { _, _, _ -> reloadSortedLines() }

    fun sortLines(cartLines: List<OrderLine>) {
        val sortedLines = CartLineSorter.sortCartLines(
            cartLines,
            sortingMethod,
            com.bumptech.glide.i.o((cartManager() as CartManagerImpl).cartContext)
        )
        view?.showOrderLines(sortedLines)
    }

    fun decreaseLine(orderLine: OrderLine, cartEventProperties: EventProperties) {
        if (showNoConnectionIfOffline()) return
        dependencies.tracker.track(CartProductEvent(cartEventProperties, orderLine, (cartManager() as CartManagerImpl).cart.id))

        // decreaseProduct returns a total. The view is told only when it is above zero, so a
        // result of 0 leaves the view untouched here.
        val total = (cartManager() as CartManagerImpl).decreaseProduct(orderLine, cartEventProperties.source)

        if (total > 0) {
            view?.updateTotal(total, orderLine)
        }
    }

    fun addLine(orderLine: OrderLine, cartEventProperties: EventProperties) {
        if (showNoConnectionIfOffline()) return

        // This event uses a different constructor from the other cart events: it receives the
        // manager itself rather than the cart id.
        dependencies.tracker.track(CartProductEvent(orderLine, cartEventProperties, cartManager()))

        // A CartResultException from addProduct goes to handleCartResult instead of propagating,
        // and the view's line total changes only on success.
        try {
            val linesTotal = (cartManager() as CartManagerImpl).addProduct(orderLine, cartEventProperties.source)
            view?.updateLineTotal(linesTotal, orderLine)
        } catch (exception: `CartManager$CartResultException`) {
            handleCartResult(exception)
        }
    }

    fun openProductDetail(cartLine: OrderLine) {
        // When the manager reports no quantity for the line, the event properties get 0.
        view?.addLine(
            cartLine,
            (cartManager() as CartManagerImpl).cartContext,
            (cartManager() as CartManagerImpl).indexOfLine(cartLine),
            ProductEventProperties((cartManager() as CartManagerImpl).getQuantity(cartLine) ?: 0)
        )
    }

    /**
     * updateLine and deleteLine both remove the line and show loading; they differ only in the
     * event they track.
     */
    fun updateLine(cartLine: OrderLine, cartEventProperties: EventProperties) {
        if (showNoConnectionIfOffline()) return
        dependencies.tracker.track(CartProductEvent(cartEventProperties, cartLine, (cartManager() as CartManagerImpl).cart.id))
        (cartManager() as CartManagerImpl).removeLine(cartLine)
        view?.showLoading()
    }

    fun deleteLine(cartLine: OrderLine, cartEventProperties: EventProperties) {
        if (showNoConnectionIfOffline()) return
        dependencies.tracker.track(RemoveProductEvent(cartEventProperties, cartLine, (cartManager() as CartManagerImpl).cart.id))
        (cartManager() as CartManagerImpl).removeLine(cartLine)
        view?.showLoading()
    }

    @JvmName("changeSortingMethod")
    fun setSortingMethod(method: SortingMethod) {
        dependencies.tracker.track(SortingMethodEvent(method, (cartManager() as CartManagerImpl).cart.id))
        // This assignment fires the observable delegate, which reloads and redisplays the sorted
        // lines.
        this.sortingMethod = method
    }

    fun reloadSortedLines() {
        sortLines((cartManager() as CartManagerImpl).cart.orderLineList)
    }

    // What the cart list's rows and header ask of the presenter.

    fun onOrderLineClicked(cartLine: OrderLine) = openProductDetail(cartLine)

    fun onIncreaseQuantityClicked(orderLine: OrderLine, cartEventProperties: EventProperties) =
        addLine(orderLine, cartEventProperties)

    fun onDecreaseQuantityClicked(orderLine: OrderLine, cartEventProperties: EventProperties) =
        decreaseLine(orderLine, cartEventProperties)

    fun onRemoveOrderLineClicked(cartLine: OrderLine, cartEventProperties: EventProperties) =
        deleteLine(cartLine, cartEventProperties)

    /**
     * A swipe and a remove click take the same deleteLine path, including the offline check and
     * the tracked event.
     */
    fun onRemoveOrderLineSwiped(cartLine: OrderLine, cartEventProperties: EventProperties) =
        deleteLine(cartLine, cartEventProperties)

    /** An unpublished line: its similar products are offered instead. */
    fun onViewSimilarProductListClicked(cartLine: OrderLine) {
        view?.removeLine(cartLine)
    }

    /** The notice about unpublished products: the list scrolls to them. */
    fun onUnpublishedInfoClicked() {
        view?.trackCartShown()
    }

    fun onSortingClicked() {
        view?.showSortingMethodPickerDialog(sortingMethod)
    }

    fun onSortingMethodSelected(method: SortingMethod) = setSortingMethod(method)
}
