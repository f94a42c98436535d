/*
 * Base presenter for shopping-list detail rows: it changes line quantities in the cart, opens
 * product detail and sends analytics along the way. onViewCreated subscribes to the first-product
 * bus topic and registers the cart listener, and detach undoes both before calling super.detach.
 * updateQuantity sends a cart event, may push an Algolia click, then changes the cart and
 * announces the new quantity. onProductClicked finds the product's position in the shopping list,
 * sends click analytics and starts the product detail activity. Several steps cast this, view and
 * cartManager to concrete shopping-list and cart types.
 */
package es.bridavia.tienda.modules.order

import bindings.ShoppingListDetailBinding
import analytics2.AnalyticsEvent
import es.bridavia.tienda.analytics.AlgoliaEventFactory
import es.bridavia.tienda.analytics.AlgoliaTracker
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.bus.Topic
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.manager.cart.CartDependencies
import es.bridavia.tienda.manager.cart.CartManager.CartResultException
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.edit.ModuleUpdateObserver
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailPresenter
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailView
import es.bridavia.tienda.modules.product.ProductDetailPresenter
import es.bridavia.tienda.modules.products.activity.ProductDetailActivity
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment
import kotlinx.coroutines.launch
import prizeanalytics.ClickEvent
import analytics.events.AlgoliaSearchClickEvent
import analytics.events.CartProductEvent

abstract class OrderLinePresenter(
  val cartManager: CartDependencies,
  val analyticsTracker: AlgoliaTracker,
  dependencies: PresenterDependencies
) : BasePresenter<ShoppingListDetailView>(dependencies) {

  /**
   * Kept as a field so that detach removes the same instance that onViewCreated added.
   */
  private val cartListener = ModuleUpdateObserver(this, 2)

  override fun cartManager() = cartManager

  /**
   * Registers the bus subscription and the cart listener, and detach must undo both, or the
   * presenter keeps getting updates after it leaves.
   */
  override fun onViewCreated() {
    dependencies.bus.subscribe(this, Topic.CART_FIRST_PRODUCT_ADDED, ::increaseFirstProduct)
    cartManager.addListener(cartListener)
  }

  /**
   * Runs on each CART_FIRST_PRODUCT_ADDED message and only sends an analytics event.
   */
  private fun increaseFirstProduct() {
    dependencies.analytics.sendEvent(AnalyticsEvent(2))
  }

  override fun detach() {
    dependencies.bus.unsubscribe(this, Topic.CART_FIRST_PRODUCT_ADDED)
    cartManager.removeListener(cartListener)
    super.detach()
  }

  /**
   * Runs after the base subscriptions, so the cart manager hears of the attached view last.
   */
  override fun subscribeLifecycleTopics() {
    super.subscribeLifecycleTopics()
    cartManager.onViewAttached()
  }

  /**
   * Does nothing when showNoConnectionIfOffline returns true. shouldIncrease picks addProduct or
   * decreaseLine, and the quantity they return feeds the accessibility announcement.
   */
  fun updateQuantity(eventProperties: EventProperties, orderLine: OrderLine, shouldIncrease: Boolean) {
    if (!showNoConnectionIfOffline()) {
      dependencies.analytics.sendEvent(
        CartProductEvent(orderLine, eventProperties, cartManager))
      val pushEvent = orderLine.product.algoliaHitOrNull()
      // The Algolia click is pushed only for products with a hit whose line quantity, read before
      // the cart call, is 0.0. Search sources pass 2 and other sources pass 1, and the keyboard is
      // hidden only in this case.
      if (pushEvent != null && orderLine.quantity == 0.0) {
        val event = AlgoliaSearchClickEvent(pushEvent)
        if (eventProperties.source == EventSource.Search){
          scope.launch { analyticsTracker.pushEvent(AlgoliaEventFactory(event, 2)) }
        }else {
          scope.launch { analyticsTracker.pushEvent(AlgoliaEventFactory(event, 1)) }
        }
        (view as BaseMvpFragment<*, *, *>?)?.hideKeyboard()
      }
      try {
        val quantity = when (shouldIncrease) {
          true -> cartManager.addProduct(orderLine, eventProperties.source)
          false -> cartManager.decreaseLine(orderLine, eventProperties.source)
        }

        (view as ShoppingListDetailFragment?)?.let { view ->
          val message = view.suggestionsBinderLazy.value.quantityIncreasedDescription(quantity, orderLine)
          (view.binding as ShoppingListDetailBinding).root.announceForAccessibility(message)
        }
      }
      catch(exception: CartResultException){
        // A rejected cart change skips the announcement and goes to handleCartResult instead.
        handleCartResult(exception)
      }
    }
  }

  fun onProductClicked(
    orderLine: OrderLine,
    eventProperties: EventProperties,
    orderLinePosition: Int?,
  ) {
    // This presenter must be a ShoppingListDetailPresenter, or the cast throws. A null shopping
    // list gives an empty list, so the position is null.
    val presenter = this as ShoppingListDetailPresenter
    val shoppingList = presenter.shoppingList
    val products = if (shoppingList == null) emptyList() else with(presenter) { shoppingList.items.toOrderLines() }
    val productPosition: Int? = getProductPosition(products, orderLine)

    // Prize products only send ClickEvent, with no Algolia push and no detail screen.
    if (orderLine.product.isPrizeProduct()) {
      dependencies.analytics.sendEvent(ClickEvent(orderLine, eventProperties))
      return
    }

    val pushEvent = orderLine.product.algoliaHitOrNull()
    if (pushEvent != null) {
      val event = AlgoliaSearchClickEvent(pushEvent)

      scope.launch { analyticsTracker.pushEvent(AlgoliaEventFactory(event, 0)) }
    }

    // The position falls back to the incoming one when the product is not in the list. The cart
    // manager must be a CartManagerImpl, and orderLinePosition is passed on as orderId.
    val config = ProductDetailPresenter.Config(
        orderLine,
      (cartManager as es.bridavia.tienda.manager.cart.CartManagerImpl).cartUsed,
        showCrossSelling = true,
      productEventProperties = eventProperties.productEventProperties.copy(
          position = productPosition ?: eventProperties.productEventProperties.position
      ),
      eventSource = eventProperties.source,
      orderId = orderLinePosition)

    (view as ShoppingListDetailFragment?)?.let { view ->
      view.context?.let { it.startActivity(ProductDetailActivity.newIntent(it, config)) }
    }
  }

  /** onProductClicked under the name the detail rows' click glue calls, with the edited order's id. */
  fun openProductDetail(orderLine: OrderLine, eventProperties: EventProperties, cartId: Int?) =
    onProductClicked(orderLine, eventProperties, cartId)

  /**
   * Returns the index of the first line with the same product id, or null if there is none; for
   * ids [7, 9, 9] and id 9 it returns 1.
   */
  private fun getProductPosition(products: List<OrderLine>, orderLine: OrderLine): Int? =
    products.indexOfFirst { it.product.id == orderLine.product.id }.takeIf { it >= 0 }

}
