/*
 * Invoking it asks the presenter's current view, if any, to refresh the cart badge.
 */
package es.bridavia.tienda.common.base

internal class RefreshCartBadgeAction(private val receiver: BasePresenter<out BaseView>) : kotlin.jvm.functions.Function0<kotlin.Unit> {
   override operator fun invoke() {
      receiver.view?.refreshCartBadge()
   }
}
