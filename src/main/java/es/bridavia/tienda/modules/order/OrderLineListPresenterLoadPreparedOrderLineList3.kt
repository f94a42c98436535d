/*
 * Shows the prepared lines: the list view is made visible, then the adapter's contents are
 * replaced with one renderable per prepared line. Each step is skipped while the presenter has no
 * view.
 */
package es.bridavia.tienda.modules.order

import android.view.View
import app.order.renderable.PreparedOrderLineRenderable
import com.pedrogomez.renderers.ListAdapteeCollection
import es.bridavia.tienda.model.orderline.PreparedOrderLine
import es.bridavia.tienda.modules.order.fragment.OrderLineListFragment

internal suspend fun OrderLineListPresenter.loadPreparedOrderLineList3(
    preparedOrderLineList: List<PreparedOrderLine>
) {
    val view = view
    if (view != null)
        (view as OrderLineListFragment).binding.orderLineListView.visibility = View.VISIBLE
    val view1 = view
    if (view1 != null) {
        val adapter = (view1 as OrderLineListFragment).adapter
        // An empty list leaves the list visible but with no rows.
        adapter.value.adaptee = ListAdapteeCollection(preparedOrderLineList.map { preparedOrderLine ->
            PreparedOrderLineRenderable(preparedOrderLine)
        })
        adapter.value.notifyDataSetChanged()
    }
}
