/*
 * Hosts a category detail screen. Its CategoryDetailPresenter.Config arrives in the "extra.CONFIG"
 * intent extra that newIntent writes. initViews reads that extra back and fills two containers:
 * mainContainer gets the fragment that h_2.G builds from the config, and cartBannerContainer gets
 * a CartBannerFragment. openCart starts ShoppingCartActivity behind doubleTapBlocker.
 */
package es.bridavia.tienda.modules.categories.activity

import android.content.Intent
import android.os.Build
import androidx.fragment.app.commit
import app.cart.callbacks.CategoryDetailView
import com.bumptech.glide.h_2
import scheduling.DelayedActions
import es.bridavia.tienda.R
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.modules.cart.activity.ShoppingCartActivity
import es.bridavia.tienda.modules.cart.fragment.CartBannerFragment
import es.bridavia.tienda.modules.section.category.CategoryDetailPresenter
import app.injection2.InjectedActivityBase
import java.io.Serializable

class CategoryDetailActivity : InjectedActivityBase(1), CategoryDetailView {

    companion object {
        @JvmStatic
        fun newIntent(context: android.content.Context, config: CategoryDetailPresenter.Config): android.content.Intent =
            android.content.Intent(context, CategoryDetailActivity::class.java).putExtra("extra.CONFIG", config)

        private const val TAG_CATEGORY_DETAIL_FRAGMENT =
            "es.bridavia.tienda.modules.categories.fragment.CategoryDetailFragment"

        private const val TAG_CART_BANNER_FRAGMENT =
            "es.bridavia.tienda.modules.cart.fragment.CartBannerFragment"
    }

    override fun initViews() {
        setContentView(R.layout.activity_category_detail)

        // The typed overload exists only from API 33. On older versions the untyped read plus a
        // safe cast turns a value of another type into null.
        val serializableExtra: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("extra.CONFIG", CategoryDetailPresenter.Config::class.java)
        } else {
            intent.getSerializableExtra("extra.CONFIG") as? CategoryDetailPresenter.Config
        }
        if (serializableExtra == null) {
            onMissingExtra("extra.CONFIG")
        }
        // Execution continues after onMissingExtra, so config can still be null here. In that case
        // only the detail fragment is skipped, and the banner is still added.
        val config: CategoryDetailPresenter.Config? =
            serializableExtra as CategoryDetailPresenter.Config?

        if (config != null && supportFragmentManager.findFragmentByTag(TAG_CATEGORY_DETAIL_FRAGMENT) == null) {
            supportFragmentManager.commit {
                replace(
                    R.id.mainContainer,
                    h_2.G(config, true, -1),
                    TAG_CATEGORY_DETAIL_FRAGMENT
                )
            }
        }

        // The tag lookup finds a fragment the manager restored after recreation, and the add is
        // then skipped so no duplicate is stacked.
        if (supportFragmentManager.findFragmentByTag(TAG_CART_BANNER_FRAGMENT) == null) {
            supportFragmentManager.commit {
                replace(
                    R.id.cartBannerContainer,
                    CartBannerFragment(),
                    TAG_CART_BANNER_FRAGMENT
                )
            }
        }
    }

    override fun openCart() {
        val blocker = doubleTapBlocker
        // Ignore taps while a previous one is still being handled
        if (blocker.locked) {
            return
        }
        // locked is set before startActivity, and nothing in this method clears it. That is left
        // to DelayedActions.resetAfter, which gets the blocker, its pending jobs and 700L.
        blocker.locked = true
        startActivity(Intent(this@CategoryDetailActivity, ShoppingCartActivity::class.java))
        DelayedActions.resetAfter(blocker, blocker.pendingJobs as PendingJobs, 700L)
    }
}
