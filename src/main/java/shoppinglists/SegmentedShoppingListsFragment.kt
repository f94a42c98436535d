/*
 * Builds a screen with a toolbar search bar and two tabs that swap two child fragments inside one
 * container. onCreateView checks for the three required views and builds a ToolbarBinding; if any
 * view is absent it reports the problem and returns null. onViewCreated wires a fragment result
 * listener, the search bar click and the tab listener, then opens tab 0 on a fresh start.
 * selectTab adds each tab fragment the first time and afterwards only shows or hides it, so both
 * keep their state. The binding is valid only between onCreateView and onDestroyView.
 */
package shoppinglists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.commit
import clicks.ClickGuard
import com.google.android.material.tabs.TabLayout
import callbacks.TaggedDelegate
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.widgets.input.SearchView
import es.bridavia.tienda.features.onboarding.view.nearbyshops.NearbyShopsBaseFragment
import es.bridavia.tienda.modules.main.fragment.shoppinglist.GarvaNixTabFragment
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsTabFragment
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListsPresenter
import app.listeners.ClickDispatcher
import app.text2.ErrorReporter2
import app.ui.binding.ToolbarBinding

class SegmentedShoppingListsFragment : NearbyShopsBaseFragment(1) {

    companion object {
        /**
         * This is the position of the first tab added in onViewCreated; selectTab matches the
         * second tab by the literal 1.
         */
        private const val TAB_MY_REGULARS = 0
    }

    /**
     * It must be assigned before doubleTapBlocker is read, because reading an unassigned lateinit
     * property throws.
     */
    lateinit var clickGuard: ClickGuard

    /** The click guard, under the name ClickDispatcher (kind 1, the search bar) reads it by. */
    val doubleTapBlocker: ClickGuard get() = clickGuard

    private var _binding: ToolbarBinding? = null

    /**
     * Reading this throws NullPointerException before onCreateView succeeds or after onDestroyView
     * has run.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_segmented_shopping_list, container, false)
        // This is updated before each lookup, so when a lookup comes back null the report names
        // the view that was not found.
        var missingId = R.id.layoutToolbar
        val toolbarView = android.support.v4.media.session.a_2.l<View>(R.id.layoutToolbar, view)
        if (toolbarView != null) {
            val toolbarBinding = ToolbarBinding.bind(toolbarView)
            missingId = R.id.tabContainer
            val tabContainer =
                android.support.v4.media.session.a_2.l(R.id.tabContainer, view) as FrameLayout?
            if (tabContainer != null) {
                missingId = R.id.tabLayout
                val tabLayout =
                    android.support.v4.media.session.a_2.l(R.id.tabLayout, view) as TabLayout?
                if (tabLayout != null) {
                    // The layout's root must be a LinearLayout, otherwise this cast throws.
                    val root = view as LinearLayout
                    _binding = ToolbarBinding(root, toolbarBinding, tabContainer, tabLayout)
                    return root
                }
            }
        }
        // On this path the inflated view is discarded and no binding is set, so any later read of
        // binding throws.
        ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        (binding.tabLayout as TabLayout).clearOnTabSelectedListeners()
        super.onDestroyView()
        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Refresh the first visible shopping lists tab when this fragment is shown again
            val tabFragment = childFragmentManager.fragments
                .filterIsInstance<ShoppingListsTabFragment>()
                .firstOrNull { !it.isHidden }
            // This is null when the shopping lists tab was never added or is currently hidden, for
            // example while tab 0 is showing, so nothing is resubscribed.
            if (tabFragment != null) {
                (tabFragment.presenter as ShoppingListsPresenter).subscribeLifecycleTopics()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the listener to viewLifecycleOwner removes it together with the view, so results
        // are delivered only while the view exists.
        childFragmentManager.setFragmentResultListener(
            "shopping_lists_request_key",
            viewLifecycleOwner,
            TaggedDelegate(this, 25)
        )

        ((binding.content as ToolbarBinding).content as SearchView)
            .setOnClickListener(ClickDispatcher(this, 1))

        (binding.tabLayout as TabLayout).apply {
            // Tab order sets the positions used by selectTab: 0 shows GarvaNixTabFragment, 1
            // shows ShoppingListsTabFragment.
            addTab(newTab().setText(R.string.recommended_products_title))
            addTab(newTab().setText(R.string.shoppinglists))
            // Adding the first tab already selects it, and because the listener is attached only
            // afterwards that selection never reaches it, so tab 0 is opened explicitly below.
            addOnTabSelectedListener(TabSelectionListener(this@SegmentedShoppingListsFragment))
        }
        // After recreation the child fragments come back from saved state, so the first tab is
        // opened only on a fresh start.
        if (savedInstanceState == null) {
            selectTab(TAB_MY_REGULARS)
        }
    }

    /**
     * Everything happens in one transaction: the chosen tab's fragment is added on first use and
     * shown afterwards, and the other tab's fragment is hidden if it exists. For example, position
     * 1 on a fresh screen adds ShoppingListsTabFragment and hides the GarvaNixTabFragment added at
     * start. Any other position commits an empty transaction.
     */
    fun selectTab(position: Int) {
        childFragmentManager.commit {
            when (position) {
                TAB_MY_REGULARS -> {
                    val garvaNixTab =
                        childFragmentManager.findFragmentByTag(GarvaNixTabFragment::class.java.name)
                    // The tag lookup is null only before this tab has been added for the first
                    // time.
                    if (garvaNixTab == null) {
                        val fragment = GarvaNixTabFragment()
                        add(
                            (binding.tabContainer as FrameLayout).id,
                            fragment,
                            GarvaNixTabFragment::class.java.name
                        )
                    } else {
                        show(garvaNixTab)
                    }

                    val shoppingListsTab =
                        childFragmentManager.findFragmentByTag(ShoppingListsTabFragment::class.java.name)
                    // This is null until tab 1 has been opened once, so the first call has nothing
                    // to hide.
                    shoppingListsTab?.let { hide(it) }
                }
                1 -> {
                    val shoppingListsTab =
                        childFragmentManager.findFragmentByTag(ShoppingListsTabFragment::class.java.name)
                    if (shoppingListsTab == null) {
                        val fragment = ShoppingListsTabFragment()
                        add(
                            (binding.tabContainer as FrameLayout).id,
                            fragment,
                            ShoppingListsTabFragment::class.java.name
                        )
                    } else {
                        show(shoppingListsTab)
                    }

                    val garvaNixTab =
                        childFragmentManager.findFragmentByTag(GarvaNixTabFragment::class.java.name)
                    // GarvaNixTabFragment is normally present from the fresh-start selection, but
                    // the null check covers a screen restored without it.
                    garvaNixTab?.let { hide(it) }
                }
            }
        }
    }
}
