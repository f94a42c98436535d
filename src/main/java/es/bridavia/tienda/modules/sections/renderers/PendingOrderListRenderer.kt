/*
 * Renders the pending-orders section as one row that holds an inner RecyclerView. On each bind it
 * picks a layout manager from the number of orders, attaches a single shared PendingOrderAdapter,
 * then hands the adapter the current list. The adapter is built once per renderer from the
 * HomeActionHandler and is reused across binds.
 */
package es.bridavia.tienda.modules.sections.renderers

import app.product.PendingOrderAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.layoutmanager.CustomWidthFlexboxLayoutManager
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemPendingOrderListBinding
import app.home.HomeActionHandler
import io.sentry.util.k_2
import app.cart.model.ItemsRenderable
import app.order.renderable.OrderMiniRenderable
import androidx.core.content.res.ResourcesCompat

internal class PendingOrderListRenderer(
    val callback: HomeActionHandler
) : BaseRenderer<ItemsRenderable<OrderMiniRenderable>, ItemPendingOrderListBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemPendingOrderListBinding =
        ItemPendingOrderListBinding::inflate

    /**
     * Lazy, so one adapter instance and one callback serve every bind of this renderer instead of
     * a new adapter each time.
     */
    private val adapter: Lazy<PendingOrderAdapter> = lazy {
        PendingOrderAdapter(callback)
    }

    override fun bind() {
        context?.let { context ->
            val span = ResourcesCompat.getFloat(context.resources, R.dimen.number_of_pending_orders_shown)
            // With one order a plain horizontal LinearLayoutManager is used; with zero, two or
            // more, the flexbox manager is used, with number_of_pending_orders_shown as its span.
            // For example, three orders give the flexbox path.
            val shouldDynamicallyResize = item.getItems().size == 1
            val gridLayoutManager = if (shouldDynamicallyResize) {
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
                    recycleChildrenOnDetach = true
                }
            } else if (!shouldDynamicallyResize) {
                CustomWidthFlexboxLayoutManager(context, span).apply {
                    // Both managers recycle children when detached, so views go back to the pool
                    // when the row leaves the screen.
                    isMeasurementCacheEnabled = false
                    recycleChildrenOnDetach = true
                }
            } else {
                k_2.b()
                return
            }
            binding.recyclerView.apply {
                layoutManager = gridLayoutManager
                adapter = this@PendingOrderListRenderer.adapter.value
                setHasFixedSize(true)
            }
        }

        // Runs outside the context block, so the adapter receives the items even when no context
        // was available for the layout setup.
        val items: MutableList<OrderMiniRenderable> = item.getItems()
        adapter.value.setItems(items)

    }
}
