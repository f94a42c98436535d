/*
 * Shows shopping lists in a RecyclerView and switches among list, loading, empty-stub and reload
 * states as the presenter calls the ShoppingListsView methods. Navigation is not done here:
 * openShoppingList and onRetry post a bundle with an action_key under shopping_lists_request_key
 * on the parent fragment manager for a host to act on. setupViews must run before
 * showShoppingLists or updateLoadMoreState, because it creates shoppingListsAdapter. scrollToTop
 * and onDestroyView share handler and scrollRunnable, so at most one delayed navigation is pending
 * and none is left once the view is destroyed.
 */
package es.bridavia.tienda.modules.main.fragment.shoppinglist

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.d0_2

import analytics.CompositeAnalyticsTracker

import bundles.BundleBuilder

import com.bumptech.glide.e_2
import com.bumptech.glide.h_2
import com.google.android.material.appbar.AppBarLayout

import app.config.RemoteConfigManager

import app.contracts.AddShoppingListContract
import app.contracts.NavigationContract

import databinding.FragmentShoppinglistsBinding

import ui.decoration.Spacing
import ui.decoration.SpacingItemDecoration

import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventCartMode
import es.bridavia.tienda.analytics.common.EventScreenSource
import es.bridavia.tienda.analytics.events.click.AddShoppingListButtonClickEvent.EventFlow
import es.bridavia.tienda.common.view.widgets.input.SearchView
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListsPresenter
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListsView

import events.AddShoppingListEvent

import app.imageview.ImageLoader


import javax.inject.Inject

import results.ShoppingListResultHandler

import shoppinglists.ActionDispatcher
import shoppinglists.AddShoppingListItem
import shoppinglists.InjectableShoppingListsFragment
import shoppinglists.GarvaNixItem
import shoppinglists.ShoppingListHeaderItem
import shoppinglists.ShoppingListsCallbacks
import shoppinglists.ShoppingListsClickListener
import shoppinglists.ShoppingListsInflateListener
import shoppinglists.ShoppingListsPostRunnable

class ShoppingListsFragment : InjectableShoppingListsFragment<ShoppingListsPresenter, ShoppingListsView, FragmentShoppinglistsBinding>(),
    ShoppingListsView, ShoppingListsCallbacks {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var preferences: RemoteConfigManager

    @Inject
    lateinit var analytics: CompositeAnalyticsTracker

    lateinit var shoppingListsAdapter: ShoppingListsAdapter

    val viewModel = h_2.J(this, NavigationContract(ActionDispatcher(this, 1), 5))

    /**
     * This is a field initializer because AndroidX requires activity result launchers to be
     * registered before the fragment is created; results go to ShoppingListResultHandler.
     */
    val addShoppingListLauncher = registerForActivityResult(
        AddShoppingListContract(0),
        ShoppingListResultHandler(this, 2)
    )

    var handler: Handler? = null
    /**
     * Holds the delayed task from scrollToTop so that a later call or onDestroyView can cancel it.
     */
    var scrollRunnable: Runnable? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentShoppinglistsBinding? =
        ShoppingListsBindingInflater

    /**
     * After the base implementation runs, the empty stub, loading view and list are all hidden.
     */
    override fun showReloadView() {
        super<InjectableShoppingListsFragment>.showReloadView()

        binding.emptyStub.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
        binding.list.visibility = View.GONE
    }

    override fun showLoadingView() {
        binding.emptyStub.visibility = View.GONE
        hideReloadView()

        // When e_2.K(binding.list) is true, the list keeps its current visibility and the loading
        // view is not shown.
        if (!e_2.K(binding.list)) {
            binding.loadingView.visibility = View.VISIBLE
            binding.list.visibility = View.GONE
        }
    }

    override fun onRetry() {
        val fragmentManager = parentFragmentManager
        val bundle = Bundle()
        bundle.putString("action_key", "my_regulars_navigation")
        bundle.putAll(Bundle(0))
        fragmentManager.setFragmentResult("shopping_lists_request_key", bundle)
    }

    /**
     * Forwards the message to the presenter's view as a shopping list id; nothing happens if that
     * view is null.
     */
    override fun showMessage(message: String) {
        presenter.view?.openShoppingList(message)
    }

    /**
     * Shows the empty stub and hides the loading view, the list and the reload view.
     */
    override fun showLoading() {
        binding.emptyStub.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
        binding.list.visibility = View.GONE
        hideReloadView()
    }

    override fun setupViews() {
        shoppingListsAdapter = ShoppingListsAdapter(imageLoader, this, analytics, EventCartMode.PURCHASE)
        binding.list.run {
            adapter = shoppingListsAdapter
            setHasFixedSize(true)

            val spacingDimension = resources.getDimensionPixelSize(R.dimen.margin_normal)
            addItemDecoration(
                SpacingItemDecoration(
                    Spacing(spacingDimension, 0, 13),
                    null,
                    30
                )
            )

            addOnScrollListener(d0_2(this@ShoppingListsFragment, 4))
        }
        (binding.bar.secondView as SearchView).setOnClickListener(ShoppingListsClickListener(this, 0))
        (binding.bar.firstView as AppBarLayout).setLiftOnScrollTargetView(binding.list)
        binding.emptyStub.setOnInflateListener(ShoppingListsInflateListener(this, 0))
    }

    override fun showShoppingLists(shoppingLists: List<Any>) {
        binding.run {
            list.visibility = View.VISIBLE
            emptyStub.visibility = View.GONE
            loadingView.visibility = View.GONE

            hideReloadView()
            // Fixed items frame the lists: the header and GarvaNixItem come first and
            // AddShoppingListItem last, so 3 lists give 6 adapter items.
            val result = arrayListOf<Any>(ShoppingListHeaderItem, GarvaNixItem).apply {
                addAll(shoppingLists)
                add(AddShoppingListItem)
            }
            shoppingListsAdapter.submitList(result, ShoppingListsPostRunnable(this@ShoppingListsFragment, 0))
        }
    }

    override fun openShoppingList(shoppingListId: String) {
        val fragmentManager = parentFragmentManager
        val bundle = Bundle()
        bundle.putString("action_key", "customer_shopping_list_navigation")
        bundle.putAll(BundleBuilder.bundleOf(Pair("shopping_list_id", shoppingListId)))
        fragmentManager.setFragmentResult("shopping_lists_request_key", bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scrollRunnable?.let { handler?.removeCallbacks(it) }
    }

    /**
     * Records AddShoppingListEvent before launching addShoppingListLauncher with SHOPPING_LISTS as
     * its input.
     */
    override fun onLoaded() {
        val eventScreenSource = EventScreenSource.SHOPPING_LISTS
        val eventFlow = EventFlow.NORMAL
        analytics.track(AddShoppingListEvent(eventScreenSource))
        addShoppingListLauncher.launch(eventScreenSource, null)
    }

    fun scrollToTop(message: String) {
        binding.list.scrollToPosition(0)

        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }

        // Cancelling first means repeated calls restart the delay and only the latest message is
        // opened.
        scrollRunnable?.let { handler?.removeCallbacks(it) }
        scrollRunnable = Runnable { openShoppingList(message) }.also {
            // Waits until the list animations are done before running
            val animator = binding.list.itemAnimator
            // The delay covers the add, move and change animations plus FINAL_STEP, for example
            // 120 + 250 + 250 + 300 = 920 ms; with no item animator it is SHORT_SCROLL, 850 ms.
            val duration = when {
                animator != null -> {
                    animator.addDuration + animator.moveDuration + animator.changeDuration + Constants.FINAL_STEP
                }
                else -> Constants.SHORT_SCROLL
            }
            handler?.postDelayed(it, duration)
        }
    }

    /**
     * Hides the adapter's create button once the last adapter item is visible, or whenever the
     * list check fails or the adapter is empty; it returns early with no view.
     */
    fun updateLoadMoreState() {
        view ?: return

        binding.list.run {
            if (!e_2.K(this)) {
                shoppingListsAdapter.setHideCreateButton(true)
                return
            }

            val rvLayoutManager = layoutManager ?: return

            // itemCount is the last adapter position, so an empty adapter gives -1 and hides the
            // button.
            val itemCount = shoppingListsAdapter.itemCount - 1
            if (itemCount < 0) {
                shoppingListsAdapter.setHideCreateButton(true)
                return
            }

            val linearLayoutManager = rvLayoutManager as? LinearLayoutManager
            // A non-linear layout manager yields -1, which is below any non-negative last
            // position, so the button stays shown. For example, with 6 items the last position is
            // 5, and the button hides once position 5 is visible.
            val lastVisible = linearLayoutManager?.findLastVisibleItemPosition() ?: -1
            val shouldHide = lastVisible >= itemCount

            shoppingListsAdapter.setHideCreateButton(shouldHide)
        }
    }

    /**
     * Delays in milliseconds used by scrollToTop's postDelayed.
     */
    private object Constants {
        const val SHORT_SCROLL = 850L
        const val FINAL_STEP = 300L
    }
}
