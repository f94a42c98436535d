/*
 * Shows the shopping lists tab, driven by the presenter through the ShoppingListsView calls.
 * showShoppingLists, showLoadingView and showReloadView switch between an empty-state stub, a
 * loading view, a reload view and the RecyclerView. Non-empty data is wrapped with a header item
 * before and an add item after, then given to ShoppingListsAdapter. Every scroll and every
 * committed list calls updateLoadMoreFlag, which tells the adapter whether to hide its create
 * button. Opening a list, directly or after highlightList's delay, is sent to the parent fragment
 * manager as a fragment result.
 */
package es.bridavia.tienda.modules.main.fragment.shoppinglist

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.CompositeAnalyticsTracker
import com.bumptech.glide.e_2
import app.contracts.AddShoppingListContract
import app.ui.binding.FragmentShoppingListsTabBinding
import ui.decoration.Spacing
import ui.decoration.SpacingItemDecoration
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventCartMode
import es.bridavia.tienda.analytics.common.EventScreenSource
import es.bridavia.tienda.analytics.events.click.AddShoppingListButtonClickEvent.EventFlow
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListsPresenter
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListsView
import es.bridavia.tienda.analytics.events.click.AddShoppingListButtonClickEvent
import app.imageview.ImageLoader
import javax.inject.Inject
import shoppinglists.AddShoppingListItem
import shoppinglists.InjectableShoppingListsTabFragment
import shoppinglists.ShoppingListHeaderItem
import shoppinglists.ShoppingListsCallbacks
import bundles.BundleBuilder

class ShoppingListsTabFragment :
    InjectableShoppingListsTabFragment<ShoppingListsPresenter, ShoppingListsView, FragmentShoppingListsTabBinding>(),
    ShoppingListsView,
    ShoppingListsCallbacks {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentShoppingListsTabBinding =
        FragmentShoppingListsTabBinding::inflate

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Registered as a property initializer, because result launchers must be registered before the
     * fragment starts. Whatever result comes back, the lists are reloaded from the presenter.
     */
    private val resultLauncher = registerForActivityResult(
        AddShoppingListContract(0)
    ) { _ ->
        presenter.loadShoppingLists()
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var analytics: CompositeAnalyticsTracker

    private lateinit var shoppingListsAdapter: ShoppingListsAdapter

    /**
     * Created on the main looper by the first highlightList call and reused afterwards. It stays
     * null until then.
     */
    private var scrollHandler: Handler? = null
    /**
     * The delayed openShoppingList task that may still be queued, kept so that it can be
     * cancelled.
     */
    private var pendingScrollTask: Runnable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the queued task so that openShoppingList cannot run after the view is gone.
        pendingScrollTask?.let { scrollHandler?.removeCallbacks(it) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            // Subscriptions are renewed each time the tab becomes visible again, and not when it
            // is hidden.
            presenter.subscribeLifecycleTopics()
        }
    }

    override fun onLoaded() {
        val source = EventScreenSource.SHOPPING_LISTS
        val flow = EventFlow.NORMAL
        analytics.track(AddShoppingListButtonClickEvent(source))
        // The add-list screen answers through resultLauncher, which then reloads the lists.
        resultLauncher.launch(source, null)
    }

    override fun showMessage(message: String) {
        presenter.view?.openShoppingList(message)
    }

    override fun onRetry() {}

    override fun setupViews() {
        // vsEmpty is a ViewStub, so its title and button can only be set here, once it is inflated
        // the first time it is made visible.
        binding.vsEmpty.setOnInflateListener { viewStub, view ->
            val tvEmptyState: TextView = view.findViewById<TextView>(R.id.title)!!
            tvEmptyState.text = viewStub.context.getString(R.string.empty_shopping_lists_message_title)
            val tvButton: TextView = view.findViewById<TextView>(R.id.button)!!
            tvButton.setText(R.string.create_new_shopping_list)
            tvButton.setOnClickListener {
                onLoaded()
            }
        }

        shoppingListsAdapter = ShoppingListsAdapter(
            imageLoader,
            this,
            analytics,
            EventCartMode.PURCHASE
        )

        binding.rvShoppingLists.apply {
            adapter = shoppingListsAdapter
            setHasFixedSize(true)
            addItemDecoration(
                SpacingItemDecoration(Spacing(resources.getDimensionPixelSize(R.dimen.margin_normal), 0, 13), null, 30)
            )

            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Each scroll event checks again whether the last item is on screen.
                        updateLoadMoreFlag()
                    }
                }
            )
        }
    }

    override fun showLoading() {}

    override fun showLoadingView() {
        hideReloadView()
        binding.vsEmpty.isVisible = false
        // The list is hidden behind the loading view only when e_2.K returns false for it.
        // Otherwise it stays shown while loading.
        if (!e_2.K(binding.rvShoppingLists)) {
            binding.loadingView.isVisible = true
            binding.rvShoppingLists.isGone = true
        }
    }

    override fun showReloadView() {
        super<InjectableShoppingListsTabFragment>.showReloadView()
        binding.vsEmpty.isGone = true
        binding.loadingView.isGone = true
        binding.rvShoppingLists.isGone = true
    }

    override fun showShoppingLists(shoppingLists: MutableList<Any>) {
        // An empty result shows the empty-state stub rather than a header and an add item with
        // nothing between them.
        if (shoppingLists.isEmpty()) {
            binding.vsEmpty.isVisible = true
            binding.rvShoppingLists.isGone = true
            binding.loadingView.isGone = true
            hideReloadView()
        } else {
            binding.rvShoppingLists.isVisible = true
            binding.vsEmpty.isGone = true
            binding.loadingView.isGone = true
            hideReloadView()
            // Example: two lists become four items, namely the header, both lists and then the add
            // item, so updateLoadMoreFlag sees a last index of 3.
            val listToBeShown = mutableListOf<Any>()
            listToBeShown.add(ShoppingListHeaderItem)
            listToBeShown.addAll(shoppingLists)
            listToBeShown.add(AddShoppingListItem)
            // The flag is updated in the commit callback, so itemCount already reflects the new
            // list.
            shoppingListsAdapter.submitList(listToBeShown) {
                updateLoadMoreFlag()
            }
        }
    }

    override fun openShoppingList(shoppingListId: String) {
        val bundle = Bundle()
        // The action key and the list id travel together in one bundle, sent under the request key
        // to the parent fragment manager.
        bundle.putString("action_key", "customer_shopping_list_navigation")
        bundle.putAll(BundleBuilder.build("shopping_list_id" to shoppingListId))
        parentFragmentManager.setFragmentResult("shopping_lists_request_key", bundle)
    }

    fun highlightList(shoppingListId: String) {
        // Scrolls to the top at once. Opening the list waits for the delay computed below.
        binding.rvShoppingLists.scrollToPosition(DEFAULT_POSITION)

        val handler = scrollHandler ?: Handler(Looper.getMainLooper()).also { scrollHandler = it }

        val task = Runnable { openShoppingList(shoppingListId) }
        // Only the latest task is kept here. An earlier one is removed first, so onDestroyView
        // needs to remove only that one.
        pendingScrollTask?.let { handler.removeCallbacks(it) }
        pendingScrollTask = task

        val itemAnimator = binding.rvShoppingLists.itemAnimator

        // Wait until the running item animations are over before running the task
        val delay = if (itemAnimator != null) {
            // Example: add 120, move 250 and change 250 ms add up to 620 ms, so the task runs
            // after 920 ms.
            val animationDuration = itemAnimator.addDuration + itemAnimator.moveDuration + itemAnimator.changeDuration
            animationDuration + 300L
        } else {
            // Without an item animator, a fixed delay of 850 ms is used.
            850L
        }

        handler.postDelayed(task, delay)
    }

    fun updateLoadMoreFlag() {
        // Returns early when the fragment has no view, since binding is read below.
        if (view == null) {
            return
        }

        // When e_2.K returns false for the list, the create button is hidden without looking at
        // the scroll position.
        if (!e_2.K(binding.rvShoppingLists)) {
            shoppingListsAdapter.setHideCreateButton(true)
            return
        }

        val layoutManager = binding.rvShoppingLists.layoutManager ?: return

        val lastItemIndex = shoppingListsAdapter.itemCount - 1
        if (lastItemIndex < 0) {
            shoppingListsAdapter.setHideCreateButton(true)
            return
        }

        // Only a LinearLayoutManager is checked. Any other manager gives NO_POSITION (-1), which
        // never reaches the last index, so the button is not hidden.
        val lastVisible = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> RecyclerView.NO_POSITION
        }

        // Example: 10 items give a last index of 9. Once item 9 is visible, reachedBottom is true
        // and the adapter is told to hide its create button.
        val reachedBottom = lastVisible >= lastItemIndex
        shoppingListsAdapter.setHideCreateButton(reachedBottom)
    }
}
