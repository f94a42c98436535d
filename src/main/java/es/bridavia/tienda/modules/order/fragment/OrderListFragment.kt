/*
 * Shows the user's orders as a paged list. The layout comes from OrderListBindingInflater, and
 * setupViews wires the RecyclerView with a vertical linear layout, the lazily built adapter and a
 * pagination scroll listener. Opening an order goes through clickEvents with an (orderId, action)
 * pair, and the Order it returns is passed to presenter.onOrderUpdated. Launches are wrapped in
 * clickGuard so quick repeated taps do not open the detail more than once.
 */
package es.bridavia.tienda.modules.order.fragment

import app.adapters.RendererAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ToolbarListBinding
import com.bumptech.glide.h_2
import app.contracts.OrderDetailResultContract
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.model.order.OrderMini
import es.bridavia.tienda.modules.cart.`ReviewOrderLinesPresenter$Source` as Source
import es.bridavia.tienda.modules.order.OrderListPresenter
import es.bridavia.tienda.modules.order.OrderView
import formatting.DateFormatter
import app.order.callbacks.InjectedOrderListFragmentBase
import pagination.PaginationScrollListener

class OrderListFragment :
    InjectedOrderListFragmentBase<OrderListPresenter, OrderView, ToolbarListBinding>(),
    OrderView {

    @Suppress("unused")
    lateinit var dateFormatter: DateFormatter

    companion object {
        const val NO_VALUE = 0
    }

    override fun setupViews() {
        setupToolbarBack(binding.toolbar.thirdView as Toolbar, R.string.title_my_purchases)
        binding.recyclerView.apply {
            // The RecyclerView's own size does not depend on how many orders the adapter holds, so
            // item changes skip a full relayout.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = rvAdapter
            // The listener gets this fragment and the same layout manager it reads scroll
            // positions from.
            addOnScrollListener(PaginationScrollListener(this@OrderListFragment, layoutManager))
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ToolbarListBinding? =
        OrderListBindingInflater

    /**
     * Built on first access, which is normally setupViews; the cast throws if the factory returns
     * another adapter type.
     */
    private val rvAdapter: RendererAdapter by lazy {
        OrderRvAdapterFactory(this, 2).invoke() as RendererAdapter
    }

    /** The list's adapter, as the presenter reads it. */
    val adapter: Lazy<RendererAdapter> get() = lazyOf(rvAdapter)

    /**
     * The lambda is where the updated Order from the detail screen re-enters the presenter.
     */
    val clickEvents = h_2.J(this, OrderDetailResultContract(Source.ORDER_LIST, { order: Order -> presenter.onOrderUpdated(order) }))

    private fun onActionSelected(orderId: Int, action: OrderMini.Action) {
        // Nothing happens when the presenter has no view attached.
        presenter.view?.run {
            clickGuard.onAvoidDoubleClick {
                clickEvents.launch(Pair(orderId, action))
            }
        }
    }
}
