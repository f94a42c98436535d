/*
 * Shows the product list of one home section, chosen by the API path and optional campaign in the
 * launching intent, together with a cart banner. initViews sets the layout and shows the section
 * fragment built by SectionFragmentFactory from those extras. It then adds a CartBannerFragment
 * unless one already exists under its tag. openCart opens ShoppingCartActivity behind a click
 * guard, and Hilt wiring uses a lazily created ActivityComponentManager that is told of onCreate
 * and onDestroy.
 */
package es.bridavia.tienda.modules.home.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.cart.callbacks.CategoryDetailView
import com.bumptech.glide.f_2
import dagger.hilt.internal.GeneratedComponentManager
import es.bridavia.tienda.R
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.modules.cart.activity.ShoppingCartActivity
import es.bridavia.tienda.modules.cart.fragment.CartBannerFragment
import es.bridavia.tienda.modules.pdf.SectionFragmentFactory
import app.activity.injection.ActivityInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import scheduling.DelayedActions
import app.base.onCreate
import app.base.onDestroy

class HomeSectionDetailActivity : BaseActivity(), CategoryDetailView, GeneratedComponentManager<Any> {
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null
    @JvmField
    val componentLock = Any()
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 15))
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun openCart() {
        val guard = clickGuard()
        // While the guard is locked, further taps are ignored, so quick repeated taps start only
        // one cart screen.
        if (guard.locked) {
            return
        }
        guard.locked = true
        startActivity(Intent(this, ShoppingCartActivity::class.java))
        // Unlocks the guard 700 ms later through its pending jobs, so the cart can be opened again
        // after that.
        DelayedActions.unblockAfter(guard, guard.pendingJobs as PendingJobs, 700L)
    }

    override fun initViews() {
        setContentView(R.layout.activity_home_product_list)
        val stringExtra = intent.getStringExtra("extra.API_PATH")
        // A missing path extra becomes an empty string, while a missing campaign stays null and is
        // passed on as null.
        val apiPath = stringExtra ?: ""
        val campaign = intent.getStringExtra("extra.CAMPAIGN")
        showFragment(
            "es.bridavia.tienda.modules.home.fragment.HomeSectionDetailFragment",
            R.id.mainContainer,
            SectionFragmentFactory(apiPath, campaign, 1)
        )
        // After recreation the banner is restored under this tag, and adding it again would stack
        // a duplicate; the section list above is shown either way.
        if (supportFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.cart.fragment.CartBannerFragment") != null) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.cartBannerContainer,
            CartBannerFragment(),
            "es.bridavia.tienda.modules.cart.fragment.CartBannerFragment"
        )
        transaction.commit()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = f_2.W(this, super.defaultViewModelProviderFactory)

    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager().onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager().onDestroy()
    }

    companion object {
        @JvmField
        val stable: Int = 0
    }
}
