package app.base

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.injection.SearchIntents
import es.bridavia.tienda.features.product.result.model.ResultRequest

/** Opens a host's next screens through the launchers it registered, so their results come back to it. */
class Navigator {
    fun openForResult(launcher: ActivityResultLauncher<ResultRequest>, request: ResultRequest) = launcher.launch(request)

    /** The product search (started from a search field: bit 2, the search source). */
    fun openSearch(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
        launcher.launch(SearchIntents.createIntent(activity, 2))

    /** The login screen, through the fragment's login launcher (its result comes back to the fragment). */
    fun navigateToLogin(entryPoint: es.bridavia.tienda.manager.session.LoginEntryPoint, launcher: ActivityResultLauncher<es.bridavia.tienda.manager.session.LoginEntryPoint>) =
        launcher.launch(entryPoint)

    /** What can be done with a recommended line: the products similar to it, for the cart it would go in. */
    fun showOrderLineActions(fragment: androidx.fragment.app.Fragment, orderLine: es.bridavia.tienda.model.orderline.OrderLine, cart: es.bridavia.tienda.model.cart.Cart) {
        val context = fragment.context ?: return
        val cartUsed = if (cart.hasOngoingOrder()) es.bridavia.tienda.model.cart.CartUsed.DRAFT_CART else es.bridavia.tienda.model.cart.CartUsed.MAIN_CART
        context.startActivity(
            com.bumptech.glide.h_2.o(context, orderLine, cartUsed, es.bridavia.tienda.analytics.common.EventSource.SimilarMyProducts, true, cart.ongoingOrderId)
        )
    }

    /** A review's lines go on as a cart request: the products to add to them are looked for in the search. */
    fun navigateTo(activity: Activity, @Suppress("UNUSED_PARAMETER") params: es.bridavia.tienda.feature.request.CartRequest.Params) =
        activity.startActivity(SearchIntents.createIntent(activity, 2))
}
