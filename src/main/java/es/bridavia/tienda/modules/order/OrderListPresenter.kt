/*
 * Drives a paginated order list screen. start tracks a screen view and loads the page held in
 * page, which starts at 1. Pages arrive through ErrorHandlingFlow kind 0, whose OrderListCollector
 * writes page and orders on this presenter and then calls showOrders, so that collector and this
 * class share that state. showOrders rebuilds the adapter from every accumulated order, putting a
 * month header before each new month and a trailing separator while another page remains. Errors
 * go to the dependencies' error handler through catchErrors.
 */
package es.bridavia.tienda.modules.order

import android.view.View
import app.dialogs.ResultConsumer
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.common.view.fragment.BaseFragment
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.modules.order.fragment.OrderListFragment
import es.bridavia.tienda.modules.order.fragment.OrderListRendererBuilder
import es.bridavia.tienda.repository.order.OrderListRepository
import app.order.renderable.DeliveryRenderable
import app.order.renderable.OrderStatusTextRenderable
import app.order.renderable.DividerRenderable
import app.ui.binding.ToolbarListBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.reflect.KFunction0
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Months
import java.util.Date
import listitem.OrderItemMapper
import listitem.OrderItem
import listitem.OrderSeparatorItem
import listitem.DateRange
import listitem.OrderListItem
import android.content.ContextWrapper
import app.price.PriceSpanFormatter
import analytics.events2.ScreenViewEvent
import analytics2.AnalyticsEvent

class OrderListPresenter : BasePresenter<OrderView> {
    private val orderListRepository: OrderListRepository
    /**
     * Holds the next page to request; null means no further page exists.
     */
    var page: Int?
    val orders: ArrayList<Order>
    private val orderItemMapper: OrderItemMapper
    val onReloadButtonListener: KFunction0<Unit>
    /**
     * Set from the flow's start until its completion, which also runs on error or cancellation, so
     * a request made while one runs is ignored.
     */
    var loading: Boolean

    constructor(orderListRepository: OrderListRepository, presenterDependencies: PresenterDependencies) : super(presenterDependencies) {
        this.orderListRepository = orderListRepository
        this.loading = false
        this.orderItemMapper = OrderItemMapper()
        this.onReloadButtonListener = this::reloadContent
        this.orders = ArrayList()
        this.page = 1
    }

    override fun getOnReloadButtonListener(): () -> Unit = onReloadButtonListener

    override fun start() {
        dependencies.analytics.track(ScreenViewEvent(6))
        view?.showLoadingView()
        loadOrderList()
    }

    /** The reload button's action: shows the loading view and asks again for the page that failed. */
    fun reloadContent() {
        view?.showLoadingView()
        loadOrderList()
    }

    fun loadOrderList() {
        // With page null every page has already been loaded, so nothing is requested.
        val currentPage = page ?: return
        if (loading) return

        // This event is tracked only for pages after the first.
        if (currentPage > 1) {
            dependencies.analytics.track(AnalyticsEvent(27))
        }

        // Prevents a second page request while one is running
        val orderListFlow = orderListRepository.getOrderList(currentPage)
            .onStart { loading = true }
            .onCompletion { loading = false }
        // Kind 0 feeds each received page through OrderListCollector with this presenter as
        // receiver, and the collection runs in the presenter's scope.
        ErrorHandlingFlow(orderListFlow, this, 0)
            .catchErrors(dependencies.errorHandler, ResultConsumer(this, 21))
            .launchIn(scope)
    }

    /** A tap on an order row opens its detail. */
    fun onOrderClicked(item: OrderStatusTextRenderable) {
        OrderListRendererBuilder(this).invoke(item.source.order.id)
    }

    /** The detail screen handed back a changed order: its row shows the new state. */
    fun onOrderUpdated(order: Order) {
        // Only an order already in the list is replaced; an unknown id is ignored and nothing is
        // redrawn.
        val index = orders.indexOfFirst { it.id == order.id }
        if (index >= 0) {
            orders[index] = order
            showOrders(orders)
        }
    }

    fun showOrders(orders: List<Order>) {
        // An empty list only shows the empty view; the adapter keeps whatever items it held.
        when (orders.isEmpty()) {
            true -> {
                (view as OrderListFragment?)?.let {
                    (it.binding as ToolbarListBinding).emptyView.visibility = View.VISIBLE
                }
            }
            false -> {
                // A null page means the last page is loaded, so no trailing separator is added.
                val shouldFilter = page == null
                val itemsWithSeparators = ArrayList<OrderListItem>()
                var previousDate: Date? = null

                // A month header precedes the first order of each month
                orders.forEach { order ->
                    val currentOrderDate = order.slot.start
                    // Dates share a month when zero whole months separate their first days in the
                    // Madrid zone. For example, 15 March and 2 March both become 1 March, so no
                    // header is added. A null previous date, as on the first order, or a null slot
                    // start always adds a header.
                    val isDifferentMonth = !(previousDate != null && currentOrderDate != null && run {
                        val zone = DateTimeZone.forID("Europe/Madrid")
                        val itemDate = DateTime(previousDate).withZone(zone).withTimeAtStartOfDay()
                        val currentDate = DateTime(currentOrderDate).withZone(zone).withTimeAtStartOfDay()
                        val startOfMonth = itemDate.withDayOfMonth(1)
                        val endOfMonth = currentDate.withDayOfMonth(1)
                        Months.monthsBetween(startOfMonth, endOfMonth).months == 0
                    })

                    if (isDifferentMonth) {
                        // The header carries the order's slot start and the current time.
                        // previousDate moves only when a header is added, so later orders compare
                        // against the month's first order.
                        itemsWithSeparators.add(DateRange(currentOrderDate, Date()))
                        previousDate = currentOrderDate
                    }
                    itemsWithSeparators.add(OrderItem(order))
                }

                // Appended while another page can still be loaded
                val items: List<OrderListItem> = if (!shouldFilter) {
                    itemsWithSeparators + OrderSeparatorItem
                } else {
                    itemsWithSeparators
                }

                // Update adapter
                (view as OrderListFragment?)?.let { fragment ->
                    val list = items.mapNotNull { item ->
                        val context = fragment.getContext() ?: return@mapNotNull null
                        // A formatter is built for each item, and items are dropped when the
                        // fragment has no context.
                        val priceFormatter = PriceSpanFormatter(context.resources)
                        when (item) {
                            is OrderItem -> {
                                OrderStatusTextRenderable(item, fragment.dateFormatter, priceFormatter, context as ContextWrapper)
                            }
                            is OrderSeparatorItem -> {
                                DividerRenderable()
                            }
                            is DateRange -> {
                                DeliveryRenderable(item, fragment.dateFormatter, context as ContextWrapper)
                            }
                        }
                    }

                    // The whole list replaces the adapter contents on every call, so each new page
                    // redraws all accumulated orders.
                    val adapter = fragment.adapter.value
                    adapter.clearItems()
                    adapter.addItems(list)
                    adapter.notifyDataSetChanged()
                }

                (view as OrderListFragment?)?.let {
                    (it.binding as ToolbarListBinding).emptyView.visibility = View.GONE
                }
            }
        }

        // Both branches reach this point, so the loading and reload views are hidden and the list
        // shown even when there are no orders.
        view?.hideReloadView()
        view?.hideLoadingView()
        (view as OrderListFragment?)?.let {
            (it.binding as ToolbarListBinding).ordersList.visibility = View.VISIBLE
        }
    }
}
