/*
 * Dispatches the shopping cart fragment's callbacks by an integer mode fixed at construction,
 * casting the untyped argument to what that mode expects: order lines, tooltip close types,
 * fragment-result bundles or a checkout. Most modes end in the fragment's ShoppingCartPresenter,
 * as a presenter call, an analytics event through its dependencies, or an activity started from
 * its view's context. A wrong argument type for the mode throws ClassCastException.
 */
package app.cart.callbacks

import analytics.cart.CartEvent
import analytics.tooltip.CartToListTooltipCloseEvent
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import scheduling.DelayedActions
import app.ui.binding.FragmentShoppingCartBinding
import es.bridavia.tienda.analytics.events.view.CartToListTooltipCloseType
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.common.view.fragment.BaseFragment
import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.cart.ShoppingCartPresenter
import es.bridavia.tienda.modules.cart.ShoppingCartView
import es.bridavia.tienda.modules.cart.fragment.ShoppingCartFragment
import es.bridavia.tienda.modules.checkout.activity.CheckoutActivity
import es.bridavia.tienda.modules.main.activity.MainActivity

/**
 * Handles the shopping cart's callbacks; the mode selects which one.
 */
class ShoppingCartCallback(
    val fragment: ShoppingCartFragment,
    val mode: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val orderLine = p1 as OrderLine
                // Same throttle as the review screen: the first click sets isBlocking and later
                // clicks wait until DelayedActions clears it.
                with(fragment.clickThrottle) {
                    if (!isBlocking) {
                        isBlocking = true
                        (fragment.presenter as ShoppingCartPresenter).onOrderLineClick(orderLine)

                        DelayedActions.unblockAfter(this, pendingJobs as PendingJobs, 700L)
                    }
                }
            }
            1 -> {
                val closeType = p1 as CartToListTooltipCloseType
                fragment.analytics.track(CartToListTooltipCloseEvent(closeType))
            }
            // Fragment-result bundles are handed to the fragment's companion handler unchanged.
            2 -> ShoppingCartFragment.handleFragmentResult(fragment, p1 as Bundle)
            3 -> {
                // The Bundle is only type-checked here and in modes 4 and 6; its contents are not
                // read.
                p1 as Bundle
                val presenter = fragment.presenter as ShoppingCartPresenter
                // The event is tracked before onDialogConfirmed runs.
                presenter.dependencies.analytics.track(CartEvent(8))
                presenter.onDialogConfirmed()
            }
            4 -> {
                p1 as Bundle
                (fragment.presenter as ShoppingCartPresenter).dependencies.analytics.track(CartEvent(7))
            }
            5 -> {
                val bundle = p1 as Bundle
                // requireNotNull throws IllegalArgumentException when the bundle lacks
                // postal_code_result.
                val postalCode = requireNotNull(bundle.getString("postal_code_result"))
                val presenter = fragment.presenter as ShoppingCartPresenter
                val binding = fragment.binding as FragmentShoppingCartBinding
                // Both the code currently typed in the input and the returned code reach the
                // presenter.
                presenter.onPostalCodeResult(binding.postalCodeInput.text.toString(), postalCode)
            }
            6 -> {
                p1 as Bundle
                // If the presenter has no view or the view has no context, nothing is started.
                val view = (fragment.presenter as ShoppingCartPresenter).view as ShoppingCartView?
                if (view != null) {
                    val context = (view as BaseFragment<*, *, *>).context
                    if (context != null) {
                        val intent = MainActivity.createIntent(context)
                        // Clearing the task leaves MainActivity as the only activity in a new
                        // task.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        context.startActivity(intent)
                    }
                }
            }
            else -> {
                // Every mode not matched above, including negative ones, expects a Checkout here.
                val checkout = p1 as Checkout
                val view = (fragment.presenter as ShoppingCartPresenter).view as ShoppingCartView?
                if (view != null) {
                    val context = (view as ShoppingCartFragment).context
                    if (context != null) {
                        // The checkout opens with autoconfirm off.
                        val intent = Intent(context, CheckoutActivity::class.java)
                        intent.putExtra("checkout", checkout)
                        intent.putExtra("checkout_autoconfirm", false)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }
}
