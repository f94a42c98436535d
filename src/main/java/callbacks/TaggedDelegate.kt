/*
 * Routes callbacks from seven listener interfaces to actions on target. Callbacks that switch on
 * kind use it to choose both the type target is cast to and the action taken. onCameraMoveStarted,
 * onMenuItemClick, onNavigationItemSelected and refresh ignore kind and test their own arguments
 * instead. target and kind are fixed at construction, and target must be the type that the called
 * callback casts it to. The navigation handler drives the main screen: it swaps tab fragments into
 * the main container, sets the lift-on-scroll target and the cart banner, and records the tab in
 * the presenter.
 */
package callbacks

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import bundles.BundleBuilder
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sdk.growthbook.network.SwitchedFunction0
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.findFragmentByTag
import es.bridavia.tienda.modules.cart.CartBannerPresenter
import es.bridavia.tienda.modules.cart.fragment.CartBannerFragment
import es.bridavia.tienda.modules.main.activity.MainActivity
import es.bridavia.tienda.modules.main.fragment.CategoryListFragment
import es.bridavia.tienda.modules.main.fragment.HomeFragment
import es.bridavia.tienda.modules.main.fragment.GarvaNixFragment
import es.bridavia.tienda.modules.main.garvanix.GarvaNixPresenter
import es.bridavia.tienda.modules.main.garvanix.GarvaNixView
import es.bridavia.tienda.modules.profile.ProfilePresenter
import es.bridavia.tienda.modules.profile.fragment.ProfileFragment
import es.bridavia.tienda.modules.shoppinglist.fragment.searchproducts.SearchProductsToAddShoppingListFragment
import es.bridavia.tienda.repository.places.AutocompleteSuccessHandler
import java.io.File
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import producers.FragmentProducer
import main.update.AppUpdateHandler

// Dispatches each callback on the kind tag set at construction.
class TaggedDelegate(
    val target: Any?,
    val kind: Int,
) : androidx.fragment.app.FragmentResultListener,
    listeners.RefreshListener,
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener,
    androidx.appcompat.widget.Toolbar.OnMenuItemClickListener,
    com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback,
    com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener {
    /**
     * The argument must be a FunctionReferenceImpl. Kind 27 matches no named branch, so callbacks
     * that switch on kind take their else branch; only onCameraMoveStarted calls target as a
     * Function0.
     */
    constructor(function: Function0<*>) : this(function as FunctionReferenceImpl, 27)

    /**
     * The arguments come in a different order from the primary constructor, and the middle
     * argument is dropped.
     */
    constructor(kind: Int, ignored: Any?, target: Any?) : this(target, kind)

    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        when (kind) {
            // Kind 1 hands the bundle to a lambda. Every other kind re-posts the result under the
            // same key to the parent fragment manager, so the parent's listener for that key
            // receives it.
            1 ->
                @Suppress("UNCHECKED_CAST")
                (target as Function1<Bundle, Unit>).invoke(bundle)
            else ->
                (target as Fragment).parentFragmentManager.setFragmentResult(requestKey, bundle)
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            3, 4 -> (target as AutocompleteSuccessHandler).invoke(result)
            // Kind 5 and every kind other than 3 and 4 behave the same: they cast the result to
            // AppUpdateInfo and pass it to the handler.
            5 -> (target as AppUpdateHandler).invoke(result as com.google.android.play.core.appupdate.AppUpdateInfo)
            else -> (target as AppUpdateHandler).invoke(result as com.google.android.play.core.appupdate.AppUpdateInfo)
        }
    }

    override fun onClick(
        dialog: MaterialDialog,
        which: DialogAction,
    ) {
        when (kind) {
            // dialog and which are never read, so any button wired to this callback acts the same
            // way. Kind 2 runs the function, and every other kind confirms logout through the
            // profile presenter.
            2 -> (target as SwitchedFunction0).invoke()
            else -> ((target as ProfileFragment).presenter as ProfilePresenter).confirmLogout()
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        // 1 is the Maps SDK's REASON_GESTURE, so only camera moves started by the user run target;
        // moves started by the API or the app are ignored.
        if (reason == 1) {
            @Suppress("UNCHECKED_CAST")
            (target as Function0<Unit>).invoke()
        }
    }

    /**
     * Returning false for any other item leaves it unconsumed, so the toolbar's other menu
     * handling still applies.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean =
        if (item.itemId == R.id.action_search) {
            val presenter = (target as GarvaNixFragment).presenter as GarvaNixPresenter
            (presenter.view as GarvaNixView?)?.showContent()
            true
        } else {
            false
        }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val act = target as MainActivity
        // The tab index is the item's position among the map's values, in iteration order. An id
        // that is not in the map gives -1 and falls to the home branch, as does position 0.
        val index = act.tabIndexByItemId.values.indexOf(item.itemId)
        val presenter = act.getPresenter()
        when (index) {
            1 -> {
                // The presenter's tooltip index follows the selected tab; the else branch stores
                // 0, even for -1.
                presenter.startTooltipIndex = 1
                presenter.activity?.run {
                    // The fragment is replaced only when none with this tag exists, so reselecting
                    // the tab keeps the current instance and its state.
                    if (supportFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.main.fragment.CategoryListFragment") == null) {
                        val fm = supportFragmentManager
                        fm.beginTransaction().apply {
                            replace(
                                R.id.mainContainer,
                                CategoryListFragment().apply {
                                    arguments = BundleBuilder.bundleOf(
                                        Pair("order_id", null),
                                    )
                                },
                                "es.bridavia.tienda.modules.main.fragment.CategoryListFragment",
                            )
                        }.commit()
                    }
                    // The categories and home tabs point lift-on-scroll at rvSectionItems and show
                    // the cart banner area, which the profile tab hides.
                    binding.secondView
                        .firstView
                        .setLiftOnScrollTargetViewId(R.id.rvSectionItems)
                    binding.secondView.thirdView.visibility = View.VISIBLE
                    (
                        findFragmentByTag(
                            "es.bridavia.tienda.modules.cart.fragment.CartBannerFragment",
                        ) as CartBannerFragment?
                    )?.refreshCart()
                }
            }
            2 -> {
                presenter.startTooltipIndex = 2
                presenter.activity?.run {
                    // The shopping-lists tab leaves the lift target, the banner area and the cart
                    // fragment untouched.
                    showShoppingListsContent()
                }
            }
            3 -> {
                presenter.startTooltipIndex = 3
                presenter.activity?.run {
                    showFragment(
                        "es.bridavia.tienda.modules.profile.fragment.ProfileFragment",
                        R.id.mainContainer,
                        FragmentProducer(this, 20),
                    )
                    binding.secondView.thirdView.visibility = View.GONE
                    (
                        findFragmentByTag(
                            "es.bridavia.tienda.modules.cart.fragment.CartBannerFragment",
                        ) as CartBannerFragment?
                    )?.also { frag ->
                        val cartPresenter = frag.getPresenter() as CartBannerPresenter
                        // hidden is set before refresh, so the refresh runs with the banner
                        // already marked hidden.
                        cartPresenter.hidden = true
                        cartPresenter.refresh()
                    }
                }
            }
            else -> {
                presenter.startTooltipIndex = 0
                presenter.activity?.run {
                    // The campaign extra reaches HomeFragment only when the fragment is newly
                    // created and the string is non-empty; an existing home instance never sees
                    // it.
                    val startCampaign = intent?.getStringExtra("extra.CAMPAIGN")
                    if (supportFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.main.fragment.HomeFragment") == null) {
                        val fm = supportFragmentManager
                        fm.beginTransaction().apply {
                            replace(
                                R.id.mainContainer,
                                HomeFragment().apply {
                                    if (!startCampaign.isNullOrEmpty()) {
                                        arguments = Bundle().apply { putString("arg.CAMPAIGN", startCampaign) }
                                    }
                                },
                                "es.bridavia.tienda.modules.main.fragment.HomeFragment",
                            )
                        }.commit()
                    }
                    binding.secondView
                        .firstView
                        .setLiftOnScrollTargetViewId(R.id.rvSectionItems)
                    binding.secondView.thirdView.visibility = View.VISIBLE
                    (
                        findFragmentByTag(
                            "es.bridavia.tienda.modules.cart.fragment.CartBannerFragment",
                        ) as CartBannerFragment?
                    )?.refreshCart()
                }
            }
        }
        // Returning true for every item, including unmapped ids, makes the bar always show the
        // tapped item as selected.
        return true
    }

    /**
     * Ignores kind and treats a refresh as a back press on the search fragment.
     */
    override fun refresh() {
        (target as SearchProductsToAddShoppingListFragment).onBackPressed()
    }
}
