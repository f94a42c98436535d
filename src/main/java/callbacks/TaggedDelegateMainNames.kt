package callbacks

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.cart.fragment.CartBannerFragment
import es.bridavia.tienda.modules.main.MainPresenter
import es.bridavia.tienda.modules.main.activity.MainActivity

// The main screen's members in the form TaggedDelegate's bottom-navigation handler calls them.

internal fun MainActivity.getPresenter(): MainPresenter = presenter

internal fun CartBannerFragment.getPresenter(): Any? = presenter

/** The main screen's views: secondView is the top part, the app bar (first) and the cart banner (third). */
internal class MainScreenViews(val secondView: MainTopViews)

internal class MainTopViews(val firstView: AppBarLayout, val thirdView: View)

internal val MainActivity.binding: MainScreenViews
    get() = MainScreenViews(
        MainTopViews(findViewById<AppBarLayout>(R.id.layoutToolbar)!!, findViewById<View>(R.id.cartBannerContainer)!!)
    )
