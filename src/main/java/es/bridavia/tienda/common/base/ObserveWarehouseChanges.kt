/*
 * Shows a warehouse-changed dialog and tracks an analytics event whenever a cart emission holds
 * more unpublished products than the one before. Invoking it subscribes to the cart manager's cart
 * flow in the presenter's scope. It keeps a running count of unpublished lines between emissions
 * and copies each emitted cart into the manager's cart.
 */
package es.bridavia.tienda.common.base

import analytics.events.AnalyticsEvent
import es.bridavia.tienda.analytics.events.view.WarehouseChangedReason
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.modules.order.ErrorHandlingFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn

internal class ObserveWarehouseChanges(private val receiver: BasePresenter<out BaseView>) : kotlin.jvm.functions.Function0<kotlin.Unit> {
   override operator fun invoke() {
      observeWarehouseChanges()
   }

   public open fun observeWarehouseChanges() {
      // On the cart screen no subscription is made at all.
      if (receiver.isCartScreen()) return

      // This baseline is refreshed after each emission, so each emission is compared to the previous one:
      // baseline 1, new cart 3 gives a diff of 2 and shows the dialog.
      var unpublishedProducts = (receiver.cartManager() as CartManagerImpl).cart.orderLineList.count { !it.product.isPublished() }

      ErrorHandlingFlow((receiver.cartManager() as CartManagerImpl).cartFlow(), { cart: Cart ->
                  val unpublishedProductsCounter = cart.orderLineList.count { !it.product.isPublished() }
                  // The check reads the manager's stored cart, which is updated only at the end of
                  // this handler.
                  if (!(receiver.cartManager() as CartManagerImpl).cart.isEmpty) {
                      val diff = unpublishedProductsCounter - unpublishedProducts
                      if (diff > 0) {
                          val extraParams: Int = 20
                          receiver.dependencies.amplitudeTracker.track(AnalyticsEvent(WarehouseChangedReason.UNPUBLISHED_PRODUCTS, extraParams))
                          receiver.view?.showWarehouseChangedDialog()
                      }
                  }

                  // The baseline moves on even when the dialog is skipped for an empty cart.
                  unpublishedProducts = unpublishedProductsCounter
                  (receiver.cartManager() as CartManagerImpl).cart.updateFrom(cart)
              }, 6)
              .catch { _ -> }
              .launchIn(receiver.scope)
   }
}
