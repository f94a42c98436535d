/*
 * Shows a section's rows in a grid, wires the list view and turns card taps into cart changes.
 * onAttachReady must run before anything reads presenter, since it builds
 * SectionGenericListPresenter around the cart picked by the order id argument. setItems stores the
 * rows on the presenter and numbers them in its positions map. It then swaps the adapter's
 * collection and, when the fragment is resumed, tells the visible renderers of their impression
 * after the next draw. The card tap callbacks reach onLineAdded, onLineRemoved, onLineDeleted or
 * onLineClicked through propertiesOf, and those report to analyticsCallback before the cart or
 * presenter acts.
 */
package es.bridavia.tienda.modules.sections.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d0_2
import com.bumptech.glide.h_2
import com.karumi.dividers.Direction
import com.pedrogomez.renderers.ListAdapteeCollection
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventLayout
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.databinding.FragmentSectionGenericListBinding
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.order.OrderLineEventListener
import es.bridavia.tienda.modules.section.SectionGenericListPresenter
import es.bridavia.tienda.modules.section.SectionScreen
import es.bridavia.tienda.modules.section.renderable.ProductRenderable
import analytics.events.CartProductEvent
import analytics.impressions.ImpressionTracked
import analytics.impressions.onImpression
import app.sections.SectionListCallbacks
import app.adapters.PositionRendererHolder
import app.cart.model.CarouselItem
import app.cart.model.Renderable
import app.cart.model.VideoItem
import es.bridavia.tienda.common.view.widgets.QuantityState
import es.bridavia.tienda.modules.sections.renderers.ClickAction
import app.contracts.NavigationContract
import app.di.PresenterFactory
import app.dispatch2.SwitchFunction
import app.formatting.OrderLineAccessibilityFormatter
import android.content.ContextWrapper
import app.holder.TaggedHolder
import app.productgrid.ProductGridAdapter
import rendering.RendererRegistry
import app.sections.HiltSectionListFragmentBase
import app.sections.SectionAccessibilityDelegate
import app.swipe.ScrollStopListener
import ui.DividerDecoration
import ui.DividerDrawable
import ui.DividerItemProvider
import ui.DividerMap
import ui.decoration.SpacingItemDecoration
import java.util.EnumMap
import javax.inject.Inject

class SectionGenericListFragment : HiltSectionListFragmentBase<SectionGenericListPresenter, SectionScreen, FragmentSectionGenericListBinding>(), SectionScreen, OrderLineEventListener {

    companion object {
        /**
         * A value of -1 under this key keeps the list's own bottom padding (see setupViews).
         */
        private const val ARG_BOTTOM_PADDING = "arg.BOTTOM_PADDING"
        private const val ARG_ORDER_ID = "arg.ORDER_ID"
        /**
         * Order ids of zero or below are read as no order, so 0 becomes null and 42 stays 42 when
         * onAttachReady and onLineClicked read the argument.
         */
        const val NO_ORDER_ID = 0

        // Tells the renderers of the currently visible grid items that they are being shown.
        @JvmStatic
        fun refreshVisibleItems(fragment: SectionGenericListFragment, recyclerView: RecyclerView) {
            val layoutManager = recyclerView.layoutManager
            // Any layout manager other than a GridLayoutManager makes this method do nothing.
            val gridLayoutManager = if (layoutManager is GridLayoutManager) layoutManager else null

            if (gridLayoutManager != null) {
                // When nothing is laid out both ends are -1, and the single pass over -1 finds no
                // view.
                val firstItem = gridLayoutManager.findFirstVisibleItemPosition()
                val lastItem = gridLayoutManager.findLastVisibleItemPosition()

                for (i in firstItem..lastItem) {
                    val view = gridLayoutManager.findViewByPosition(i)
                    if (view != null) {
                        val holder = recyclerView.getChildViewHolder(view)
                        // Holders of any other type are skipped.
                        val rendererHolder = holder as? PositionRendererHolder

                        if (rendererHolder != null) {
                            val renderer = rendererHolder.renderer

                            // Only renderers that implement ImpressionTracked are told.
                            if (renderer is ImpressionTracked) {
                                renderer.onImpression()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The attached renderers that also implement SectionListCallbacks; orEmpty turns a null list
     * into an empty one.
     */
    val pendingItems get() = attachedRenderers.orEmpty().filterIsInstance<SectionListCallbacks>()

    /**
     * Built on first use, which setupViews reaches through the divider provider; messageSender
     * must be set by then or the !! throws.
     */
    val adapter: ProductGridAdapter by lazy {
        ProductGridAdapter(gridLayoutManager, null, messageSender!!)
    }
    private val gridLayoutManager: GridLayoutManager by lazy {
        // One vertical, non-reversed grid whose column count comes from the section_grid_columns
        // resource; the adapter and the list share this instance.
        GridLayoutManager(context, resources.getInteger(R.integer.section_grid_columns), 1, false)
    }
    /**
     * Built on first announcement, and requireContext throws if the fragment is not attached at
     * that moment.
     */
    private val accessibilityText by lazy { OrderLineAccessibilityFormatter(requireContext()) }
    @JvmField val loginLauncher = h_2.J(this, NavigationContract())

    @Inject
    lateinit var factory: PresenterFactory

    @Inject
    lateinit var cartManagerProvider: TaggedHolder

    /**
     * The single storage behind rendererRegistry, so setting either name changes both.
     */
    @JvmField
    var messageSender: RendererRegistry? = null

    /** The renderers of each kind of row, under the other name the screens give it. */
    var rendererRegistry: RendererRegistry?
        get() = messageSender
        set(value) {
            messageSender = value
        }

    /** Renderers that show rows of their own (carousels, videos) and hear of cart changes. */
    val attachedRenderers: MutableList<Any>? = mutableListOf()

    /**
     * Called with the product id and the event source on each line event before the cart is
     * touched; when null, the events go on without it.
     */
    var analyticsCallback: SwitchFunction? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSectionGenericListBinding = FragmentSectionGenericListBinding::inflate

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onAttachReady() {
        // getInt gives 0 for a missing argument, so a screen with no order id selects the cart for
        // null.
        val orderId = requireArguments().getInt(ARG_ORDER_ID).takeIf { it > NO_ORDER_ID }
        val cartManager = cartManagerProvider.selectCart(orderId)
        // Each dependency is fetched once here with get() and kept by the presenter.
        val component = factory.holder.dataSource

        presenter = SectionGenericListPresenter(
            cartManager,
            component.algoliaTracker.get(),
            component.errorReporter.get(),
            component.presenterDependencies.get()
        )
    }

    override fun setupViews() {
        context?.let {
            val itemDivider = ContextCompat.getDrawable(it, R.drawable.divider_edge_to_edge)

            val dividers = EnumMap<Direction, DividerDrawable>(Direction::class.java)
            for (direction in Direction.values()) {
                // The same drawable, with 0 as the second argument, is used for every direction.
                dividers[direction] = DividerDrawable(itemDivider, 0)
            }
            val divider = DividerDecoration(
                DividerItemProvider(adapter, DividerMap(dividers))
            )

            binding.secondaryList.apply {
                // With no animator, item changes and full rebinds show at once.
                itemAnimator = null
                addItemDecoration(divider)
                // This cast throws unless the context is a ContextWrapper.
                addItemDecoration(SpacingItemDecoration(it as ContextWrapper))

                // The same lazily built manager the adapter received, so both see one column
                // count.
                layoutManager = gridLayoutManager
                adapter = this@SectionGenericListFragment.adapter

                addOnScrollListener(d0_2(this, 1))

                val stopListener = ScrollStopListener()
                stopListener.pointerId = -1

                // Registered both for touches and for scrolls, so the listener hears both kinds of
                // event.
                addOnItemTouchListener(stopListener)
                addOnScrollListener(stopListener)

                val args = arguments
                // Example: an argument of -1 keeps the current paddingBottom, 48 sets 48 px, and
                // an absent argument or null arguments give 0, which replaces the layout's
                // padding.
                val bottomPadding = if (args != null && args.getInt(ARG_BOTTOM_PADDING) == -1) {
                    paddingBottom
                } else {
                    arguments?.getInt(ARG_BOTTOM_PADDING) ?: 0
                }
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    bottomPadding
                )

                // The fragment becomes the list's context-menu host.
                registerForContextMenu(this)

                setAccessibilityDelegateCompat(SectionAccessibilityDelegate(this))

                addOnScrollListener(d0_2(this@SectionGenericListFragment, 7))
            }
        }

        h_2.N(this, "LoginSuggestionDialog",
            { loginLauncher.launch(NavigationContract()) },
            { }
        )
    }

    /**
     * The presenter makes the cart change for an added unit.
     */
    override fun onLineAdded(line: OrderLine, properties: EventProperties) {
        analyticsCallback?.invoke(line.product.id, properties.productEventProperties.source)
        presenter.increaseQuantity(line, properties)
    }

    override fun onLineRemoved(line: OrderLine, properties: EventProperties) {
        analyticsCallback?.invoke(line.product.id, properties.productEventProperties.source)
        val sectionPresenter = presenter
        val cartManager = sectionPresenter.cartManager
        // While the presenter is locked, only the analytics callback above has happened.
        if (!sectionPresenter.isLocked()) {
            // Needs the cart manager to be a CartManagerImpl; any other kind throws
            // ClassCastException.
            val cartManagerImpl = cartManager as CartManagerImpl
            // Tracked before the change, with the current cart's id.
            sectionPresenter.analytics.tracker.track(CartProductEvent(properties, line, cartManagerImpl.currentCart.id))
            val quantity = cartManagerImpl.decreaseLine(line, properties.source)
            // Only a quantity above zero is announced: a decrease from 3 returning 2 announces it,
            // while a return of 0 stays silent.
            if (quantity > 0.0) {
                val screen = sectionPresenter.view
                if (screen != null) {
                    // The presenter's view is assumed to be this fragment class; it is null while
                    // detached, and then nothing is announced.
                    val fragment = screen as SectionGenericListFragment
                    val text = fragment.accessibilityText.quantityDecreasedDescription(quantity, line)
                    fragment.binding.root.announceForAccessibility(text)
                }
            }
        }
    }

    /**
     * Like onLineRemoved, but the whole line is removed and the announcement names the removal,
     * with no quantity check.
     */
    fun onLineDeleted(line: OrderLine, properties: EventProperties) {
        analyticsCallback?.invoke(line.product.id, properties.productEventProperties.source)
        val sectionPresenter = presenter
        val cartManager = sectionPresenter.cartManager
        if (!sectionPresenter.isLocked()) {
            val cartManagerImpl = cartManager as CartManagerImpl
            sectionPresenter.analytics.tracker.track(CartProductEvent(properties, line, cartManagerImpl.currentCart.id))
            cartManagerImpl.removeLine(line)
            val screen = sectionPresenter.view
            if (screen != null) {
                val fragment = screen as SectionGenericListFragment
                val text = fragment.accessibilityText.productRemovedDescription()
                fragment.binding.root.announceForAccessibility(text)
            }
        }
    }

    override fun onLineClicked(line: OrderLine, properties: EventProperties) {
        analyticsCallback?.invoke(line.product.id, properties.productEventProperties.source)
        // Same order-id reading as onAttachReady, so 0 or an absent argument gives null.
        val orderId = requireArguments().getInt(ARG_ORDER_ID).takeIf { it > NO_ORDER_ID }
        presenter.onItemClicked(line, properties, orderId)
    }

    /** setItems under the name the my-regulars home screen calls it by. */
    fun submitItems(items: List<Any>) = setItems(items)

    fun setItems(items: List<Any>) {
        val sectionPresenter = presenter
        // Stored before numbering, and stored even if no view is attached.
        sectionPresenter.items = items
        val positions = sectionPresenter.positions
        // Cleared so entries from the previous list do not remain.
        positions.clear()

        // Products are numbered within each run of the same layout; other items keep their index in the list.
        var index = 0
        var layoutIndex = 0
        var layout: EventLayout? = null
        for (item in items) {
            // Example: [header, A, A, B, banner, A] where A and B are product layouts gives header
            // 0, products 0 and 1, B 0, banner 4 and the last product 0, because any non-product
            // ends the run.
            if (item !is ProductRenderable) {
                positions[item] = index
                index++
                layoutIndex = 0
                layout = null
                continue
            }
            val itemLayout = item.eventProperties.layout
            // Compared by identity, so two equal but distinct layout objects start separate runs.
            if (itemLayout !== layout) {
                layoutIndex = 0
                layout = itemLayout
            } else {
                layoutIndex++
            }
            // The product keeps its number too, besides the presenter's map.
            item.positionInLayout = layoutIndex
            positions[item] = layoutIndex
            index++
        }

        // With no attached view the adapter keeps its old rows, but the cart lines below are still
        // updated.
        val screen = sectionPresenter.view
        if (screen != null) {
            val fragment = screen as SectionGenericListFragment
            fragment.adapter.collection = ListAdapteeCollection(items)
            // The whole list is rebound, with no per-item diff.
            fragment.adapter.notifyDataSetChanged()
            if (fragment.isResumed) {
                val recyclerView = fragment.binding.secondaryList
                // Waiting for the next draw lets the new rows be laid out before visible positions
                // are read, and the listener removes itself after one run.
                OneShotPreDrawListener.add(recyclerView) { refreshVisibleItems(fragment, recyclerView) }
            }
        }

        val cartManager = sectionPresenter.cartManager as CartManagerImpl
        // Runs after the adapter swap, on the same new items.
        @Suppress("UNCHECKED_CAST")
        sectionPresenter.updateCartLines(cartManager.withMatchingLines(h_2.y(items) as ArrayList<OrderLine>))
    }

    /** A line's quantity set by its controller to none: the line goes (as onLineDeleted). */
    override fun onLineQuantityChanged(line: OrderLine, properties: EventProperties) = onLineDeleted(line, properties)

    /** The formatter of the announcements, as the presenter reads it. */
    val orderLineAccessibilityFormatter: OrderLineAccessibilityFormatter get() = accessibilityText

    /** The event properties of the row that shows the line's product (a carousel's or video's card too). */
    private fun propertiesOf(line: OrderLine): EventProperties? =
        presenter.products.asSequence().flatMap { row ->
            when (row) {
                is ProductRenderable -> sequenceOf(row)
                is CarouselItem -> row.items.asSequence()
                is VideoItem -> row.items.asSequence()
                else -> emptySequence()
            }
        }.firstOrNull { it.orderLine.product.id == line.product.id }?.eventProperties

    /** A card's quantity controller tapped: the line goes to the matching cart change. */
    fun onQuantityAction(orderLine: OrderLine, action: ClickAction) {
        // A line whose product id matches no row or card is ignored.
        val properties = propertiesOf(orderLine) ?: return
        when (action) {
            ClickAction.QUANTITY_INCREASE -> onLineAdded(orderLine, properties)
            ClickAction.QUANTITY_DECREASE -> onLineRemoved(orderLine, properties)
            // QUANTITY_CLICK goes through onLineQuantityChanged, which removes the whole line
            // rather than one unit.
            ClickAction.QUANTITY_CLICK -> onLineQuantityChanged(orderLine, properties)
        }
    }

    /** A card tapped: its product's detail opens (see onLineClicked). */
    fun openProductDetail(orderLine: OrderLine) {
        // A product found in no row opens nothing.
        val properties = propertiesOf(orderLine) ?: return
        onLineClicked(orderLine, properties)
    }

    /** A card's "+" tap (see onQuantityAction). */
    fun onIncreaseQuantityClicked(orderLine: OrderLine) = onQuantityAction(orderLine, ClickAction.QUANTITY_INCREASE)

    /** A card's "-" tap. */
    fun onDecreaseQuantityClicked(orderLine: OrderLine) = onQuantityAction(orderLine, ClickAction.QUANTITY_DECREASE)

    /** A card's remove tap. */
    fun onRemoveQuantityClicked(orderLine: OrderLine) = onQuantityAction(orderLine, ClickAction.QUANTITY_CLICK)

    /** The video carousel cards' "+" tap. */
    fun onAddCartClick(orderLine: OrderLine, state: QuantityState) = onIncreaseQuantityClicked(orderLine)

    /** The video carousel cards' "-" and remove taps: the last unit's goes as a removal. */
    fun onRemoveCartClick(orderLine: OrderLine, state: QuantityState) =
        if (state == QuantityState.ONE) onRemoveQuantityClicked(orderLine) else onDecreaseQuantityClicked(orderLine)

    /** The video carousel cards' tap. */
    fun onProductCardClicked(orderLine: OrderLine) = openProductDetail(orderLine)

    /** The trending cards' quantity controller: "+", "-" and remove (see onQuantityAction). */
    fun onAddProduct(orderLine: OrderLine) = onIncreaseQuantityClicked(orderLine)

    /**
     * Takes one unit off through onDecreaseQuantityClicked.
     */
    fun onDecreaseProduct(orderLine: OrderLine) = onDecreaseQuantityClicked(orderLine)

    /**
     * Removes the whole line through onRemoveQuantityClicked.
     */
    fun onRemoveProduct(orderLine: OrderLine) = onRemoveQuantityClicked(orderLine)
}
