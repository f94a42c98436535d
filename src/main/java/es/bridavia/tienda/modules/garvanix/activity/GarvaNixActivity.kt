/*
 * Screen that puts a GarvaNixFragment and a cart banner into its layout, registers a view model
 * and an interactor that share that model, and opens the shopping cart on request. Opening the
 * cart uses the presenter's isNavigating flag as a short lock, so rapid repeat calls start only
 * one activity.
 */
package es.bridavia.tienda.modules.garvanix.activity

import android.content.Intent

import B0.GarvaNixPresenter

import es.bridavia.tienda.R
import es.bridavia.tienda.common.result.ResultSource
import es.bridavia.tienda.common.result.ResultUtil
import es.bridavia.tienda.modules.cart.activity.ShoppingCartActivity
import es.bridavia.tienda.modules.cart.fragment.CartBannerFragment
import es.bridavia.tienda.modules.main.fragment.GarvaNixFragment

import F5.GarvaNixInteractor

import k6.GarvaNixParams
import k6.GarvaNixViewModel

import app.base.ComponentHostActivity

import u3.ProviderFactory

import z5.GarvaNixActivityView

class GarvaNixActivity : ComponentHostActivity(), GarvaNixActivityView {

    override fun openShoppingCart() {
        val presenter: GarvaNixPresenter = presenter()
        // Ignore repeated taps while the cart is being opened
        if (!presenter.isNavigating) {
            presenter.isNavigating = true
            startActivity(Intent(this, ShoppingCartActivity::class.java))
            // The lock is released 700 ms later through the presenter's result source, so any call
            // within that window is dropped.
            ResultUtil.delayed(presenter.resultSource as ResultSource, 700L) {
                presenter.isNavigating = false
            }
        }
    }

    override fun setupFragments() {
        // The layout must be set first, since both fragments go into container views it defines.
        setContentView(R.layout.layout_activity_regulars)
        addInitialFragment(
            R.id.navigationHostFragment,
            GarvaNixFragment(),
            GarvaNixFragment::class.java.name
        )
        addInitialFragment(
            R.id.containerBannerCartInfo,
            CartBannerFragment(),
            CartBannerFragment::class.java.name
        )
    }

    override fun setupPresenter() {
        val viewModel = GarvaNixViewModel(
            params = GarvaNixParams(""),
            dependencies = dependencies(),
        )
        bind(GarvaNixViewModel::class.java, viewModel)
        // The interactor gets the same view model instance bound above, with a limit of five
        // retries.
        bind(
            GarvaNixInteractor::class.java,
            GarvaNixInteractor(viewModel, ProviderFactory(19), INTERACTOR_MAX_RETRIES),
        )
    }

    companion object {
        private const val INTERACTOR_MAX_RETRIES = 5
        const val DEFAULT_INDEX = 0
    }
}
