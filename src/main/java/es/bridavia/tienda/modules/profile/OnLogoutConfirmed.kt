package es.bridavia.tienda.modules.profile

import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.modules.profile.fragment.ProfileFragment
import kotlinx.coroutines.launch

internal fun ProfilePresenter.onLogoutConfirmed() {
    scope.launch {
        // Logout runs before the cart is replaced and the menu refreshed, all in the presenter
        // scope.
        userManager.logout()
        // Replace the cart with an empty one once the user is logged out
        val manager = cartManager as CartManagerImpl
        // The new cart keeps the current order lines, with an empty second list and both trailing
        // fields null.
        manager.cartStore.setCart(Cart(manager.orderLines(), ArrayList(), null, null))
        refreshMenu()
        (view as ProfileView?)?.let {
            (it as ProfileFragment).binding!!.recyclerView.scrollToPosition(0)
        }
    }
}
