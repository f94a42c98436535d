package es.bridavia.tienda.modules.profile

import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.modules.profile.fragment.ProfileFragment
import kotlinx.coroutines.launch

internal fun ProfilePresenter.handleLogoutResponse() {
    scope.launch {
        // Logout runs before the cart is replaced and the menu refreshed, all in the presenter
        // scope.
        userManager.closeSession()
        // Replace the cart with an empty one once the user is logged out
        val manager = cartManager as CartManagerImpl
        // The new cart has no lines and keeps the ongoing order, if any.
        manager.resetCart()
        refreshMenu()
        (view as ProfileView?)?.let {
            (it as ProfileFragment).binding!!.recyclerView.scrollToPosition(0)
        }
    }
}

/** The logout's response handling, under the name the compiler gave its coroutine (ProfileResultHandler kind 0 launches it). */
class `ProfilePresenter$onLogoutConfirmed$handleResponse$1`(
    private val presenter: ProfilePresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.handleLogoutResponse()
}
