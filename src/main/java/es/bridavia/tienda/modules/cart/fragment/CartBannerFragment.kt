/*
 * Shows a cart banner whose tap asks the host screen to open the shopping cart, provided that host
 * implements CategoryDetailView. refreshCart re-enables the presenter and redraws the banner from
 * the cart manager's current cart.
 */
package es.bridavia.tienda.modules.cart.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.databinding.FragmentCartBannerBinding
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.modules.cart.CartBannerPresenter
import es.bridavia.tienda.modules.cart.CartBannerView
import app.cart.callbacks.CategoryDetailView
import app.cart.callbacks.HiltCartBannerBase

class CartBannerFragment : HiltCartBannerBase<CartBannerPresenter, CartBannerView, FragmentCartBannerBinding>(), CartBannerView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCartBannerBinding =
        FragmentCartBannerBinding::inflate

    @JvmField internal var callbacks: CategoryDetailView? = null

    override fun setupViews() {
        binding.root.setOnClickListener {
            callbacks?.showShoppingCart()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement the interface leaves callbacks null, so taps then do
        // nothing.
        if (context is CategoryDetailView) {
            callbacks = context
        }
    }

    override fun refreshCart() {
        presenter.disabled = false
        val cartManager = presenter.cartManager as CartManagerImpl
        // An empty cart leaves the banner as it was rather than redrawing it.
        if (!cartManager.cart.isEmpty) {
            presenter.showBanner(cartManager.cart, true)
        }
    }
}
