/*
 * Shows one shopping list's detail screen as a single RecyclerView whose rows (header, sections,
 * sort selector, order lines, footer and suggestion states) are each handed to the delegate
 * registered for their class in a MultiTypeAdapter. onAttachReady builds the presenter from the
 * list id argument and a cart manager picked by cartId. setupViews then wires the adapter,
 * dividers, swipe-to-delete and fragment result listeners, and row callbacks flow back into the
 * presenter. A null cartId means buying, and a set one means editing an existing order, which
 * changes the product rows' event mode and whether swiping is attached. A sort choice coming back
 * from the options sheet is tracked, saved per list in the sorting preferences and then
 * re-rendered.
 */
package es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail

import adapter.AddNewElementAdapterDelegate
import adapter.MultiItemAdapter
import adapter.SimpleItemBinder
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bundles.bundleOf
import cart.CartManagerProvider
import databinding.FragmentShoppinglistDetailBinding
import ui.decoration.GroupDividerDecoration
import ui.decoration.SingleViewType
import ui.decoration.ViewTypePair
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import detail.FooterItem
import app.swipe.action.OrderSection
import app.swipe.action.ProductBinder
import app.swipe.action.ShoppingListDetailEvents
import app.swipe.action.ShoppingListDetailHeader
import app.swipe.action.ShoppingListDetailHeaderDelegate
import app.swipe.action.SortingMethodSelector
import di.PresenterFactory
import dialogs.ConfirmationDialog
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventCartMode
import es.bridavia.tienda.common.extensions.setFragmentResultListener
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.model.cart.SortingMethod
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailPresenter
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailView
import es.bridavia.tienda.modules.main.shoppinglist.SuggestedProductsState
import es.bridavia.tienda.modules.main.shoppinglist.ViewStateTypes
import analytics.events.ShoppingListProductEvent
import events.SortingMethodEvent
import app.imageview.ImageLoader
import listadapter.MultiTypeAdapter
import pricing.ProductPriceFormatter
import app.sorting.SortingOptionsSheet
import suggestions.SuggestionsAdapter
import swipe.SwipeCallback
import app.swipe.action.HiltFragment
import app.adapter.ItemDelegate
import app.swipe.action.ShoppingListDetailLambda
import es.bridavia.tienda.model.product.Product

class ShoppingListDetailFragment :
    HiltFragment<ShoppingListDetailPresenter, ShoppingListDetailView, FragmentShoppinglistDetailBinding>(),
    ShoppingListDetailView,
    ShoppingListDetailEvents {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentShoppinglistDetailBinding =
        FragmentShoppinglistDetailBinding::inflate
    /**
     * getInt yields 0 when "arg.ORDER_ID" is absent, and takeIf turns 0 or any negative id into
     * null. For example, arguments without an order id give 0, then null, so the screen runs in
     * purchase mode.
     */
    val cartId by lazy {
        arguments?.getInt("arg.ORDER_ID")?.takeIf { it > 0 }
    }

    /** The edited order's cart (null when buying), as the similar-products action hands it on (SwitchedFunction0 24). */
    val selectedPosition: Int? get() = cartId
    lateinit var factory: PresenterFactory
    lateinit var cartManagerProvider: CartManagerProvider
    lateinit var imageLoader: ImageLoader
    lateinit var suggestionsAdapter: SuggestionsAdapter
    lateinit var detailAdapter: MultiTypeAdapter
    /**
     * Becomes true inside the first pre-draw pass scheduled by setupSuggestionsLayout, after which
     * that method returns at once. Nothing here sets it back to false, so the suggestions row is
     * laid out again at most once per fragment instance.
     */
    @JvmField var pendingScroll = false

    /**
     * Runs the base reload handling first, then hides both the spinner and the list so only the
     * reload view remains.
     */
    override fun showReloadView() {
        super<HiltFragment>.showReloadView()
        binding!!.loadingView.isVisible = false
        binding!!.rvShoppingListDetail.isVisible = false
    }

    /**
     * The inverse state: spinner shown, list and reload view hidden.
     */
    override fun showLoadingView() {
        binding!!.loadingView.isVisible = true
        binding!!.rvShoppingListDetail.isVisible = false
        hideReloadView()
    }

    companion object {
        const val NO_FLAGS = 0

        /** Lays the suggestions row out again once it is on screen (BottomSuggestionsRunnable). */
        @JvmStatic
        fun configureSuggestionsList(recyclerView: RecyclerView, fragment: ShoppingListDetailFragment) =
            fragment.setupSuggestionsLayout(recyclerView)
    }

    override fun showDeleteShoppingListDialog() {
        val context = requireContext()
        val fragmentManager = childFragmentManager
        // Avoid stacking a second confirmation dialog
        if (fragmentManager.findFragmentByTag("ba.i") == null) {
            val dialog = ConfirmationDialog()
            dialog.arguments = com.android.volley.toolbox.f_2.f(
                R.drawable.img_default_alert,
                null,
                context.getString(R.string.delete_shoppinglist_title),
                context.getString(R.string.delete_shoppinglist_description),
                context.getString(R.string.delete_shoppinglist),
                context.getString(R.string.go_back),
                false,
                true,
                133
            )
            // Uses the same tag that the lookup above checks, which is what lets that check find
            // an already shown dialog.
            dialog.showSafely(fragmentManager, "ba.i")
        }
    }

    /**
     * Walks adapter row, then attached item view, then nested rvSuggestions, and returns quietly
     * if any step is missing. findViewByPosition only returns views that are currently laid out,
     * so if suggestions sit at index 7 while rows 0–5 are on screen nothing happens, and a later
     * scroll that brings row 7 into view succeeds.
     */
    private fun setupSuggestionsLayout(recyclerView: RecyclerView) {
        if (pendingScroll) return
        val recyclerViewLayoutManager = recyclerView.layoutManager as?
            LinearLayoutManager ?: return
        val index = detailAdapter.currentList.indexOfFirst { it is SuggestedProductsState }
        if (index < 0) return
        val recyclerViewSuggestions = recyclerViewLayoutManager.findViewByPosition(index)?.findViewById<RecyclerView>(R.id.rvSuggestions) ?: return
        recyclerViewSuggestions.doOnPreDraw {
            pendingScroll = true
            it.requestLayout()
        }
    }

    /**
     * requireArguments throws when there are no arguments, and requireNotNull throws when the list
     * id is missing. setupViews reads presenter, including bound references such as
     * presenter::deleteShoppingList, so presenter has to be assigned here before that runs.
     */
    override fun onAttachReady() {
        val shoppingListId = requireNotNull(requireArguments().getString("arg.SHOPPING_LIST_ID"))
        val cartManager = cartManagerProvider.getCartManager(cartId)
        val component = factory.component.appComponent
        presenter =
            ShoppingListDetailPresenter(
                shoppingListId,
                cartManager,
                component.shoppingListRepositoryProvider.get(),
                component.sortingPreferencesProvider.get(),
                component.algoliaTracker.get(),
                component.baseDependenciesProvider.get()
            )
    }

    override fun setupViews() {
        setupToolbarBack(binding!!.toolbar, null)
        // A tapped suggestion is cast to Product and added to the list through the presenter.
        suggestionsAdapter = SuggestionsAdapter(
            imageLoader, ProductPriceFormatter(requireContext().resources)
        ) { presenter.addSuggestedProduct(it as Product) }
        val divider = R.drawable.divider_default
        val headerBinder = ShoppingListDetailHeaderDelegate(
            ShoppingListDetailLambda(this, 1),
            ShoppingListDetailLambda(this, 2),
            presenter::deleteShoppingList,
            presenter::trackMoreOptionsClicked
        )
        // Both the purchase flag and the analytics cart mode derive from cartId, so they always
        // agree: null gives true and PURCHASE, a set id gives false and EDIT.
        val productBinder = ProductBinder(
            imageLoader, this, cartId == null, baseRemoteConfigManager,
            if (cartId == null) EventCartMode.PURCHASE else EventCartMode.EDIT
        )
        val sectionBinder = SimpleItemBinder(OrderSection::class.java, 8)
        val suggestionsBinder = MultiItemAdapter(suggestionsAdapter) { presenter.reload() }
        val sortMethodBinder = AddNewElementAdapterDelegate { selector: SortingMethodSelector -> showSortingMethodPickerDialog(selector.sortingMethod) }
        val footerBinder = SimpleItemBinder(FooterItem::class.java, 9)

        // Each row class maps to one delegate, and every class in ViewStateTypes.stateTypes shares
        // suggestionsBinder, whose retry action calls presenter.reload.
        detailAdapter =
            MultiTypeAdapter(
                buildMap<Class<*>, ItemDelegate<*>> {
                    put(ShoppingListDetailHeader::class.java, headerBinder)
                    put(OrderSection::class.java, sectionBinder)
                    put(SortingMethodSelector::class.java, sortMethodBinder)
                    put(OrderLine::class.java, productBinder)
                    put(FooterItem::class.java, footerBinder)
                    for (stateType in ViewStateTypes.stateTypes) {
                        put(stateType as Class<*>, suggestionsBinder)
                    }
                }
            )

        with(binding!!.rvShoppingListDetail) {
            adapter = detailAdapter
            setHasFixedSize(true)
            // Both maps use the same default divider. The second map also covers section titles
            // and the header-then-product pairs, for both available and unavailable product
            // layouts.
            addItemDecoration(
                GroupDividerDecoration(
                    mapOf(
                        SingleViewType(R.layout.item_product_list) to divider,
                        SingleViewType(R.layout.item_product_list_unavailable) to divider
                    ),
                    mapOf(
                        SingleViewType(R.layout.item_product_list) to divider,
                        SingleViewType(R.layout.item_product_list_unavailable) to divider,
                        SingleViewType(R.layout.viewgroup_section_title) to divider,
                        ViewTypePair(
                            R.layout.viewgroup_shoppinglist_detail_header,
                            R.layout.item_product_list
                        ) to divider,
                        ViewTypePair(
                            R.layout.viewgroup_shoppinglist_detail_header,
                            R.layout.item_product_list_unavailable
                        ) to divider
                    )
                )
            )
            // Each scroll retries the suggestions relayout, since the row may only become attached
            // once the user scrolls to it.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    setupSuggestionsLayout(recyclerView)
                }
            })
            // Swiping lines away is only available outside cart edit mode
            if (cartId == null) {
                // The value from the swipe callback is cast to Int and passed to deleteProduct.
                // Because the helper is attached only in purchase mode, order edits cannot be
                // swiped.
                ItemTouchHelper(SwipeCallback { presenter.deleteProduct(it as Int) }).attachToRecyclerView(this)
            }
        }
        // A result posted under "edit_quantity" is passed whole to the presenter, which reads the
        // bundle itself.
        setFragmentResultListener("edit_quantity") { bundle ->
            presenter.onEditQuantityResult(bundle)
        }

        // Registers the fragment, a request key and two callbacks that confirm or cancel the list
        // deletion through the presenter.
        com.bumptech.glide.h_2.N(
            this,
            "ConfirmDeleteShoppingListDialog",
            { presenter.confirmDeleteShoppingList() },
            { presenter.cancelDeleteShoppingList() }
        )

        // The sorting sheet's choice arrives here under "sort_method_picker" and is applied by
        // restoreSortMethod.
        setFragmentResultListener("sort_method_picker") { bundle ->
            restoreSortMethod(bundle)
        }
    }

    /** Writes what screen readers announce when a line's quantity changes (OrderLinePresenter). */
    val suggestionsBinderLazy: Lazy<app.formatting.OrderLineAccessibilityFormatter> =
        lazy { app.formatting.OrderLineAccessibilityFormatter(requireContext()) }

    /** The remote configuration, under the name the line rows are built with. */
    val baseRemoteConfigManager get() = remoteConfig

    /** The list was deleted: back to where it was opened from. */
    override fun onShoppingListDeleted() = pop()

    fun pop() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Returns without tracking while the presenter has no shopping list loaded. The position comes
     * from the presenter's lookup by product id, not from the row's adapter index.
     */
    fun trackLineEvent(item: OrderLine) {
        val presenter = presenter
        val shoppingList = presenter.shoppingList ?: return
        val productId = item.product.id
        val position = presenter.getProductPosition(productId)
        presenter.analytics.tracker.track(
            ShoppingListProductEvent(
                shoppingList.id, position, 2, shoppingList.name, productId, item.product.displayName
            )
        )
    }

    /**
     * The sheet offers exactly two options, by date and by category, with the current method
     * passed so it can be shown as selected.
     */
    private fun showSortingMethodPickerDialog(sortingMethod: SortingMethod) {
        val sheet = SortingOptionsSheet()
        sheet.arguments = bundleOf(
            "arg.CURRENT_VALUE" to sortingMethod,
            "arg.FIRST_OPTION" to SortingMethod.BY_DATE,
            "arg.SECOND_OPTION" to SortingMethod.BY_CATEGORY
        )
        sheet.show(childFragmentManager, "ia.e")
    }

    private fun restoreSortMethod(bundle: Bundle) {
        // From TIRAMISU on, the typed getSerializable is used and requireNotNull throws if the key
        // is missing. Older versions use the untyped call with a cast, which also fails on a
        // missing or wrongly typed value.
        val sortMethod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requireNotNull(bundle.getSerializable("sort_method_selected", SortingMethod::class.java))
        else
            bundle.getSerializable("sort_method_selected") as SortingMethod
        val presenter = presenter
        presenter.analytics.tracker.track(SortingMethodEvent(sortMethod))
        // Persist the chosen sorting method for this shopping list
        val store = presenter.sortingPreferences.store
        val preferences = store.current()
        // Copies into a new map instead of changing the stored preferences' map, and keeps
        // insertion order. For example, {A: BY_DATE} with BY_CATEGORY chosen for A becomes {A:
        // BY_CATEGORY}, while choosing for a new list B appends B at the end.
        val sortingMethods = LinkedHashMap(preferences.shoppingListSortingMethods)
        sortingMethods[presenter.shoppingListId] = sortMethod
        store.persistSession(preferences.copy(shoppingListSortingMethods = sortingMethods))
        // The presenter's method is updated only after the preference is persisted, and
        // renderShoppingList then redraws the rows in the new order.
        presenter.sortingMethod = sortMethod
        presenter.renderShoppingList()
    }
}
