package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.bridavia.tienda.modules.order.fragment.OrderListFragment

/**
 * Asks the order history for its next page once the list is scrolled down to its last row. The
 * presenter ignores the request while a page is loading or after the last one.
 */
class PaginationScrollListener(
    private val fragment: OrderListFragment,
    private val layoutManager: RecyclerView.LayoutManager?,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = layoutManager as? LinearLayoutManager ?: return
        if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - 1) {
            fragment.presenter.loadOrderList()
        }
    }
}
