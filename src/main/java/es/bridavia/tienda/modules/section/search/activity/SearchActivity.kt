/*
 * Hosts product search: it reads the query, campaign and analytics source from the launching
 * intent and shows the search list fragment in the main container. It adds the cart banner below
 * the list unless one is already there. Taps on the cart open the shopping cart screen, with
 * repeat taps ignored for 700 ms.
 */
package es.bridavia.tienda.modules.section.search.activity

import android.content.Intent
import android.os.Build
import app.cart.callbacks.CategoryDetailView
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventCartMode
import es.bridavia.tienda.analytics.common.EventLayout
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.modules.cart.activity.ShoppingCartActivity
import es.bridavia.tienda.modules.cart.fragment.CartBannerFragment
import app.injection2.InjectedActivityBase
import scheduling.DelayedActions
import screen.dispatch.ScreenLauncher

class SearchActivity : InjectedActivityBase(27), CategoryDetailView {

    override fun openCart() {
        val guard = clickGuard()
        if (guard.locked) {
            return
        }
        // Ignores further taps until the guard is released after the delay
        guard.locked = true
        startActivity(Intent(this, ShoppingCartActivity::class.java))
        // The guard stays locked for 700 ms, queued on its own pending jobs; any openCart in that
        // window returns at the locked check, so the cart is started at most once per window.
        DelayedActions.unlockAfter(guard, guard.pendingJobs as PendingJobs, 700L)
    }

    override fun initViews() {
        setContentView(R.layout.activity_search_products)
        val searchQuery = intent.getStringExtra("query")
        val campaign = intent.getStringExtra("campaign")
        // From API 33 the typed overload is used; older versions fall back to the untyped call
        // with a safe cast, so a value of another type also ends up as null.
        val source = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("extra.EVENT_SOURCE", EventSource::class.java)
        } else {
            intent.getSerializableExtra("extra.EVENT_SOURCE") as? EventSource
        }
        // A missing source is reported, and the list fragment is then not shown at all, because
        // the event properties cannot be built without it.
        if (source == null) {
            onMissingExtra("extra.EVENT_SOURCE")
        }
        if (source != null) {
            val eventProperties = EventProperties(
                EventLayout.LIST,
                source,
                EventCartMode.PURCHASE,
                ProductEventProperties(0)
            )
            showFragmentOnce(
                "es.bridavia.tienda.modules.section.search.fragment.SearchProductListFragment",
                R.id.mainContainer,
                ScreenLauncher(searchQuery, eventProperties, campaign)
            )
        }
        // The tag check keeps a recreated activity, whose fragment manager already restored the
        // banner, from adding a second one.
        if (supportFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.cart.fragment.CartBannerFragment") != null) {
            return
        }
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.cartBannerContainer,
            CartBannerFragment(),
            "es.bridavia.tienda.modules.cart.fragment.CartBannerFragment"
        )
        transaction.commit()
    }


    companion object {
        /** The intent flags the screen is opened with (none). */
        @JvmField val flags: Int = 0
    }
}
