/*
 * Hosts the main screen: a four-tab bottom navigation bar whose content fragments replace each
 * other in one main container, a toolbar search bar, and a cart banner fragment in its own
 * container. onCreate checks that the required views exist and builds the binding before
 * super.onCreate. It then restores the selected tab and the help flag, copies a campaign query
 * parameter into the extras, and hands control to MainPresenter. Tab taps go through the
 * navigation listener to the presenter, and the presenter calls back into selectTab and the
 * show*Content methods. A pending shopping list id is consumed once in onStart, and each onResume
 * asks the update manager for update info.
 */
package es.bridavia.tienda.modules.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.transition.TransitionManager
import app.injection2.InjectedActivityBase
import app.ui.binding.ItemBinding
import app.ui.binding.ToolbarBinding
import app.cart.callbacks.CategoryDetailView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.config.RemoteConfigManager
import app.config.SegmentedListsConfig
import errors.Failures
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.findFragmentByTag
import es.bridavia.tienda.common.extensions.getBooleanArgument
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.common.view.widgets.input.SearchView
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.manager.remote.SegmentedListsExperiment.SegmentedListsValue
import es.bridavia.tienda.modules.cart.activity.ShoppingCartActivity
import es.bridavia.tienda.modules.cart.fragment.CartBannerFragment
import es.bridavia.tienda.modules.profile.fragment.ProfileFragment
import android.content.Context
import es.bridavia.tienda.modules.main.MainPresenter
import es.bridavia.tienda.modules.main.fragment.CategoryListFragment
import es.bridavia.tienda.modules.main.fragment.HomeFragment
import es.bridavia.tienda.modules.main.fragment.shoppinglist.SegmentedShoppingListsHostFragment
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsFragment
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsHostFragment
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsTabFragment
import es.bridavia.tienda.repository.remoteconfig.GrowthBookExperimentManager
import com.sdk.growthbook.model.GBString
import io.sentry.util.k_2
import javax.inject.Inject
import shoppinglists.SegmentedShoppingListsFragment
import scheduling.DelayedActions
import main.update.AppUpdateHandler

/**
 * Implements CategoryDetailView, so openCart can be reached through that interface as well as from
 * this class.
 */
class MainActivity : InjectedActivityBase(9), CategoryDetailView {

    /**
     * Assigned in onCreate only after every required view was found; later members read it and
     * cast its fields, so it must not be used before onCreate gets past the checks.
     */
    private lateinit var binding: ItemBinding

    @Inject lateinit var presenter: MainPresenter
    @Inject lateinit var configManager: RemoteConfigManager
    @Inject lateinit var experimentManager: GrowthBookExperimentManager

    /**
     * Keys are tab indexes and values are menu item ids, inserted in index order, so
     * values.indexOf(itemId) recovers the index, e.g. R.id.tab_shoppinglists gives 2; an id not in
     * the map gives -1.
     */
    internal val tabIndexByItemId = mapOf(
        TAB_HOME_INDEX to R.id.tab_home,
        TAB_CATEGORIES_INDEX to R.id.tab_categories,
        TAB_SHOPPING_LISTS_INDEX to R.id.tab_shoppinglists,
        TAB_PROFILE_INDEX to R.id.tab_profile
    )

    /** Runs the store's update flow that AppUpdateHandler starts. */
    val updateFlowLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    /**
     * Read in onCreate and saved in onSaveInstanceState; showProfileContent passes it to the next
     * ProfileFragment it builds and then resets it to false, so the help request is used once.
     */
    @JvmField
    var showHelp = false
    /**
     * Set from the intent only on a fresh start and cleared after the first onStart, so a
     * recreated activity does not highlight the same list again.
     */
    private var shoppingListId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated with no parent; it is only attached later, by setContentView in initViews.
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Updated before each lookup so that, if a lookup fails, the error below names the view
        // that was missing.
        var missingId = R.id.bottomNavigationView
        val bottomNavigationView =
            android.support.v4.media.session.a_2.l(R.id.bottomNavigationView, rootView) as BottomNavigationView?
        if (bottomNavigationView != null) {
            missingId = R.id.cartBannerContainer
            if (android.support.v4.media.session.a_2.l(R.id.cartBannerContainer, rootView) as FrameLayout? != null) {
                missingId = R.id.layoutToolbar
                val toolbarView: View? = android.support.v4.media.session.a_2.l(R.id.layoutToolbar, rootView)
                if (toolbarView != null) {
                    val layoutToolbar = ToolbarBinding.bind(toolbarView)
                    if (android.support.v4.media.session.a_2.l(R.id.mainContainer, rootView) as FragmentContainerView? != null) {
                        // mainContainer is only checked here, not stored; later code reaches it
                        // through R.id.mainContainer.
                        binding = ItemBinding(rootView as ConstraintLayout, bottomNavigationView, layoutToolbar, 0)
                        // Runs after binding is assigned, so anything the base class does during
                        // creation sees the binding already set.
                        super.onCreate(savedInstanceState)

                        showHelp = getBooleanArgument(EXTRA_SHOW_HELP, savedInstanceState)

                        // Copies a non-empty campaign parameter from the launch URI into
                        // EXTRA_CAMPAIGN, which is where showHomeContent reads it; an absent or
                        // empty parameter adds nothing.
                        intent?.data?.getQueryParameter("campaign")?.let { campaign ->
                            if (campaign.isNotEmpty()) {
                                intent.putExtra(EXTRA_CAMPAIGN, campaign)
                            }
                        }

                        val isDefaultStart = getBooleanArgument(EXTRA_DEFAULT_START)

                        // A restored state takes precedence over the intent. onSaveInstanceState
                        // always writes this key, and an intent without it opens Home (index 0).
                        val selectedTabIndex = savedInstanceState?.getInt(EXTRA_SELECTED_TAB_INDEX)
                            ?: intent.getIntExtra(EXTRA_SELECTED_TAB_INDEX, TAB_HOME_INDEX)

                        // The view is attached first, because the next two lines go through the
                        // presenter and its activity reference.
                        presenter.attachView(this, isDefaultStart)
                        presenter.startTooltipIndex = selectedTabIndex
                        // selectTab sets selectedItemId, which runs the item-selected listener and
                        // through it the presenter's tab handling; if the presenter holds no
                        // activity, nothing is selected here.
                        presenter.activity?.selectTab(selectedTabIndex)

                        // On recreation the id is dropped so that it is handled only once, after
                        // the first launch.
                        shoppingListId = if (savedInstanceState == null) {
                            intent.getStringExtra(EXTRA_SHOPPING_LIST_ID)
                        } else {
                            null
                        }
                        return
                    }
                    missingId = R.id.mainContainer
                }
            }
        }
        // Reached only when one of the required lookups returned null; missingId holds the id of
        // that view.
        Failures.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun initViews() {
        setContentView(binding.root as ConstraintLayout)

        // After recreation the fragment manager may already hold a restored banner; checking the
        // tag stops a second one from being added.
        if (supportFragmentManager.findFragmentByTag(CART_BANNER_FRAGMENT_TAG) == null) {
            supportFragmentManager.commit {
                replace(R.id.cartBannerContainer, CartBannerFragment(), CART_BANNER_FRAGMENT_TAG)
            }
        }

        with(binding.bottomNavigationView as BottomNavigationView) {
            // Clears the menu before inflating, so the items come only from the shopping-lists
            // menu resource.
            menu.clear()
            inflateMenu(R.menu.menu_main_bottom_navigation_shoppinglists)

            // Profile returns false, so the listener does not mark it checked and the presenter
            // handles it. Other items pass their tab index to the presenter and return true, which
            // marks them checked.
            setOnItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.tab_profile -> {
                        this@MainActivity.presenter.onProfileTabSelected()
                        false
                    }

                    else -> {
                        this@MainActivity.presenter.updateSelectedTabIndex(tabIndexByItemId.values.indexOf(item.itemId))
                        this@MainActivity.presenter.onTabSelected(this@MainActivity)
                        true
                    }
                }
            }
            // Ends any running transitions on the bar's first child right after the menu is
            // rebuilt.
            TransitionManager.endTransitions(getChildAt(0) as ViewGroup)
        }
        ((binding.layoutToolbar as ToolbarBinding).searchBar as SearchView).setOnClickListener { presenter.onSearchBarClicked() }

        // Replaces default back handling: back always finishes this activity, whichever tab is
        // shown.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the index of the checked item; if that id is not in the map, -1 is stored, and
        // selectTab later maps it to Home.
        outState.putInt(
            EXTRA_SELECTED_TAB_INDEX,
            tabIndexByItemId.values.indexOf((binding.bottomNavigationView as BottomNavigationView).selectedItemId)
        )
        outState.putBoolean(EXTRA_SHOW_HELP, showHelp)
    }

    override fun onDestroy() {
        // Clears the presenter's reference so that later calls through presenter.activity?. do
        // nothing instead of reaching a destroyed activity.
        presenter.activity = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Two layouts are handled: with the plain host, the list is scrolled into view; with the
        // segmented host, the personal-lists tab is selected first and then the list is
        // highlighted.
        shoppingListId?.let { listId ->
            val shoppingListsHostFragment =
                findFragmentByTag(SHOPPING_LISTS_HOST_FRAGMENT_TAG) as ShoppingListsHostFragment?
            if (shoppingListsHostFragment != null) {
                (shoppingListsHostFragment.childFragmentManager.findFragmentByTag(SHOPPING_LISTS_FRAGMENT_TAG) as? ShoppingListsFragment)
                    ?.scrollToTop(listId)
            } else {
                val segmentedShoppingListsHostFragment =
                    findFragmentByTag(SEGMENTED_SHOPPING_LISTS_HOST_FRAGMENT_TAG) as SegmentedShoppingListsHostFragment?

                (segmentedShoppingListsHostFragment?.childFragmentManager?.findFragmentByTag(
                    SEGMENTED_SHOPPING_LISTS_FRAGMENT_TAG
                ) as? SegmentedShoppingListsFragment)?.let { segmentedFragment ->
                    (segmentedFragment.binding!!.headerView as TabLayout).getTabAt(TAB_PERSONAL_LISTS_INDEX)?.select()
                    // Selecting the tab can queue a child fragment transaction; running it now
                    // lets the next lookup find the tab fragment.
                    segmentedFragment.childFragmentManager.executePendingTransactions()
                    (segmentedFragment.childFragmentManager.findFragmentByTag(SHOPPING_LISTS_TAB_FRAGMENT_TAG) as? ShoppingListsTabFragment)
                        ?.highlightList(listId)
                }
            }
            // Cleared even when neither host was found, so the id is used on this start only.
            shoppingListId = null
        }
    }

    override fun onResume() {
        super.onResume()
        // A new manager is created on every resume, and its success listener is scoped to this
        // activity, so the result is only handed to AppUpdateHandler while the activity is
        // running.
        with(AppUpdateManagerFactory.create(this)) {
            val appUpdateHandler = AppUpdateHandler(this, this@MainActivity)
            appUpdateInfo.addOnSuccessListener(this@MainActivity) { appUpdateHandler(it) }
        }
    }

    /**
     * An index not in the map, such as -1 or 4, selects Home.
     */
    fun selectTab(index: Int) {
        (binding.bottomNavigationView as BottomNavigationView).selectedItemId =
            tabIndexByItemId[index] ?: R.id.tab_home
    }

    override fun openCart() {
        // The blocker is shared state: while it is locked, further calls return before starting
        // another cart screen.
        val blocker = doubleTapBlocker
        // Ignore taps while a previous one is still being handled
        if (blocker.locked) return
        blocker.locked = true
        startActivity(Intent(this, ShoppingCartActivity::class.java))
        // Hands the blocker and its pending jobs to DelayedActions with a 700 ms delay, so a quick
        // second tap hits the locked check above.
        DelayedActions.schedule(blocker, blocker.pendingJobs as PendingJobs, 700L)
    }

    /** Marks the tab's item as selected without running the selection listener. */
    fun checkTab(index: Int) {
        (binding.bottomNavigationView as BottomNavigationView).menu
            .findItem(tabIndexByItemId[index] ?: R.id.tab_home)?.isChecked = true
    }

    /**
     * Puts the tab's fragment into the main container unless one with its tag is already there,
     * then shows or hides the cart banner.
     */
    private fun showTabContent(tag: String, showCartBanner: Boolean, fragmentFactory: () -> androidx.fragment.app.Fragment) {
        // A fragment already present under this tag is kept. Reselecting the current tab therefore
        // does not rebuild it, while a tab whose fragment was replaced gets a new one.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.commit {
                replace(R.id.mainContainer, fragmentFactory(), tag)
            }
        }
        // The container is hidden or shown on every call, even when the fragment was kept, so the
        // banner follows the current tab.
        findViewById<View>(R.id.cartBannerContainer)?.visibility = if (showCartBanner) View.VISIBLE else View.GONE
        val cartBanner = findFragmentByTag(CART_BANNER_FRAGMENT_TAG) as CartBannerFragment?
        if (showCartBanner) {
            cartBanner?.refreshCart()
        }
    }

    fun showHomeContent() {
        // The campaign goes to the home fragment only when it is first created; an empty value
        // adds no argument.
        val startCampaign = intent?.getStringExtra(EXTRA_CAMPAIGN)
        // The factory runs only when a new HomeFragment is needed, so a campaign added later does
        // not reach a home fragment that already exists.
        showTabContent(HOME_FRAGMENT_TAG, true) {
            HomeFragment().apply {
                if (!startCampaign.isNullOrEmpty()) {
                    arguments = Bundle().apply { putString("arg.CAMPAIGN", startCampaign) }
                }
            }
        }
    }

    fun showCategoriesContent() {
        // The order_id argument is always written with a null value.
        showTabContent(CATEGORY_LIST_FRAGMENT_TAG, true) { CategoryListFragment().apply { arguments = Bundle().apply { putString("order_id", null) } } }
    }

    fun showProfileContent() {
        // The help request is handed to the first profile fragment built after it was set.
        showTabContent(PROFILE_FRAGMENT_TAG, false) {
            val fragment = ProfileFragment()
            fragment.arguments = Bundle().apply { putBoolean("show_help", showHelp) }
            // Reset inside the factory, so it is cleared only when a profile fragment is actually
            // built.
            showHelp = false
            fragment
        }
    }

    fun showShoppingListsContent() {
        // Resolve the segmented lists variant from the experiment, falling back to its default
        var segmentedListsValue = SegmentedListsConfig.defaultValue
        // With the remote flag off, or no GrowthBook instance, the default variant is used.
        if (remoteConfigManager.isBooleanEnabled(BooleanRemoteConfig.SegmentedShoppingList)) {
            val growthBook = experimentManager.growthBook
            if (growthBook != null) {
                val featureValue = growthBook.feature(SegmentedListsConfig.key).gbValue
                // A feature value that is not a GBString gives a null key, which matches no
                // variant, so the default stays.
                val variantKey = (featureValue as? GBString)?.value
                SegmentedListsConfig.values
                    .firstOrNull { (it as SegmentedListsValue).key == variantKey }
                    ?.let { segmentedListsValue = it }
            }
        }

        // Unlike showTabContent, this hides the toolbar header and refreshes the banner but never
        // changes the banner container's visibility.
        when (segmentedListsValue as SegmentedListsValue) {
            SegmentedListsValue.NO_SEGMENTED ->
                if (supportFragmentManager.findFragmentByTag(SHOPPING_LISTS_HOST_FRAGMENT_TAG) == null) {
                    supportFragmentManager.commit {
                        replace(R.id.mainContainer, ShoppingListsHostFragment(), SHOPPING_LISTS_HOST_FRAGMENT_TAG)
                    }
                }

            SegmentedListsValue.FILTER ->
                if (supportFragmentManager.findFragmentByTag(SEGMENTED_SHOPPING_LISTS_HOST_FRAGMENT_TAG) == null) {
                    supportFragmentManager.commit {
                        replace(
                            R.id.mainContainer,
                            SegmentedShoppingListsHostFragment(),
                            SEGMENTED_SHOPPING_LISTS_HOST_FRAGMENT_TAG
                        )
                    }
                }

            else -> {
                // Any other variant leaves the main container as it was and returns before the
                // toolbar and banner updates below.
                k_2.b()
                return
            }
        }

        ((binding.layoutToolbar as ToolbarBinding).headerView as Toolbar).visibility = View.GONE
        (findFragmentByTag(CART_BANNER_FRAGMENT_TAG) as CartBannerFragment?)?.refreshCart()
    }

    companion object {
        /** Opens the main screen on the tab (Home when none is given). */
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, selectedTabIndex: Int = TAB_HOME_INDEX): Intent =
            Intent(context, MainActivity::class.java).putExtra(EXTRA_SELECTED_TAB_INDEX, selectedTabIndex)

        /** The main screen on its home tab. */
        @JvmStatic
        fun createIntent(context: Context): Intent = newIntent(context)

        const val TAB_HOME_INDEX: Int = 0
        private const val TAB_CATEGORIES_INDEX = 1
        private const val TAB_SHOPPING_LISTS_INDEX = 2
        private const val TAB_PROFILE_INDEX = 3
        /**
         * An index in the segmented lists TabLayout, numbered separately from the bottom
         * navigation tabs above.
         */
        private const val TAB_PERSONAL_LISTS_INDEX = 1
        const val EXTRA_SHOW_HELP = "extra.SHOW_HELP"
        private const val EXTRA_CAMPAIGN = "extra.CAMPAIGN"
        private const val EXTRA_DEFAULT_START = "extra.DEFAULT_START"
        private const val EXTRA_SELECTED_TAB_INDEX = "extra.SELECTED_TAB_INDEX"
        private const val EXTRA_SHOPPING_LIST_ID = "extra.SHOPPING_LIST_ID"
        /**
         * Tags are fully qualified class names; fragments are found by them both here and in the
         * show*Content methods.
         */
        private const val CART_BANNER_FRAGMENT_TAG =
            "es.bridavia.tienda.modules.cart.fragment.CartBannerFragment"
        private const val HOME_FRAGMENT_TAG = "es.bridavia.tienda.modules.main.fragment.HomeFragment"
        private const val CATEGORY_LIST_FRAGMENT_TAG = "es.bridavia.tienda.modules.main.fragment.CategoryListFragment"
        private const val PROFILE_FRAGMENT_TAG = "es.bridavia.tienda.modules.profile.fragment.ProfileFragment"
        private const val SHOPPING_LISTS_HOST_FRAGMENT_TAG =
            "es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsHostFragment"
        private const val SEGMENTED_SHOPPING_LISTS_HOST_FRAGMENT_TAG =
            "es.bridavia.tienda.modules.main.fragment.shoppinglist.SegmentedShoppingListsHostFragment"
        private const val SHOPPING_LISTS_FRAGMENT_TAG =
            "es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsFragment"
        private const val SHOPPING_LISTS_TAB_FRAGMENT_TAG =
            "es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsTabFragment"
        private const val SEGMENTED_SHOPPING_LISTS_FRAGMENT_TAG = "je.k"
    }
}
