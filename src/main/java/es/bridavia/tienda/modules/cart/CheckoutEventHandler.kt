/*
 * Turns each cart feed event into a reaction on the shopping cart screen. A successful checkout
 * opens the checkout flow, an exceeded size area is tracked and reported, and message or error
 * events become dialogs. Every branch reaches the view through the presenter and skips its UI work
 * when there is no view. Events of any other type are ignored.
 */
package es.bridavia.tienda.modules.cart

import android.content.Intent
import android.content.ContextWrapper
import app.checkout.responses.CartErrorEvent
import cartfeed.CartFeed
import app.checkout.responses.CartMessageEvent
import app.checkout.responses.CheckoutSuccess
import app.checkout.responses.MaxSizeAreaExceeded
import com.bumptech.glide.h_2
import es.bridavia.tienda.common.view.fragment.BaseFragment
import es.bridavia.tienda.modules.cart.fragment.ShoppingCartFragment
import es.bridavia.tienda.modules.checkout.activity.CheckoutActivity
import events.ShoppingListDetail
import analytics.events2.ScreenViewEvent

internal class CheckoutEventHandler(private val presenter: ShoppingCartPresenter) {
    suspend operator fun invoke(event: CartFeed) {
        when (event) {
            is CheckoutSuccess ->
                presenter.run {
                    val checkout = event.checkout
                    // When the address must be confirmed, the checkout goes through the fragment's
                    // checkoutLauncher; otherwise CheckoutActivity is started directly.
                    if (checkout.requiresAddressConfirmation) {
                        (view as ShoppingCartFragment?)?.let { fragment ->
                            fragment.checkoutLauncher.launch(checkout, null)
                        }
                    } else {
                        (view as ShoppingCartFragment?)?.context?.let { context ->
                            val intent = Intent(context as ContextWrapper, CheckoutActivity::class.java)
                            // The checkout and an auto-confirm flag, always false on this path,
                            // travel as intent extras under these two keys.
                            intent.putExtra("checkout", checkout)
                            intent.putExtra("checkout_autoconfirm", false)
                            context.startActivity(intent)
                        }
                    }
                }
            is MaxSizeAreaExceeded ->
                presenter.run {
                    val areasExceeded = event.areasExceeded
                    // Tracking comes before the view lookup, so it happens even when there is no
                    // view.
                    dependencies.analytics.track(ShoppingListDetail(areasExceeded))
                    (view as ShoppingCartFragment?)?.let { fragment ->
                        h_2.R(fragment.childFragmentManager, areasExceeded)
                    }
                }
            is CartMessageEvent -> presenter.run {
                // A null message is replaced by an empty string before the dialog is shown.
                showMessageDialog(event.message ?: "")
            }
            is CartErrorEvent -> presenter.run {
                // The error is tracked before the dialog, so it is tracked even without a view.
                dependencies.analytics.track(ScreenViewEvent(24))
                (view as BaseFragment<*, *, *>?)?.showDialog(event.message)
            }
        }
    }
}
