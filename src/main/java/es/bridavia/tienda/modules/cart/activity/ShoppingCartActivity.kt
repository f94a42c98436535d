/*
 * Hosts the shopping cart screen as one ShoppingCartFragment in the content area, and records an
 * analytics event through that fragment's presenter dependencies each time the options menu opens.
 */
package es.bridavia.tienda.modules.cart.activity

import app.base.HiltBaseActivity
import android.view.Menu
import androidx.fragment.app.commit
import analytics2.AnalyticsEvent
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.common.extensions.findFragmentByTag
import es.bridavia.tienda.modules.cart.ShoppingCartPresenter
import es.bridavia.tienda.modules.cart.fragment.ShoppingCartFragment

@AndroidEntryPoint
class ShoppingCartActivity : HiltBaseActivity(29) {
    override fun initViews() {
        val tag = ShoppingCartFragment::class.java.canonicalName!!
        val viewId = android.R.id.content

        // On recreation the fragment manager restores the tagged fragment itself, so adding only
        // when the tag is absent avoids stacking a second copy.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.commit {
                add(viewId, ShoppingCartFragment(), tag)
            }
        }
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // Tracking is skipped when no fragment is found, and the superclass result is returned
        // unchanged.
        val isOpened = super.onMenuOpened(featureId, menu)
        (findFragmentByTag(ShoppingCartFragment::class.java.canonicalName!!) as ShoppingCartFragment?)?.also { fragment ->
            (fragment.presenter as ShoppingCartPresenter).dependencies.analytics.track(AnalyticsEvent(12))
        }
        return isOpened
    }
}
