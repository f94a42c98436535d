/*
 * RecyclerView delegate for OrderLine rows: getItemViewType picks a layout, onCreateViewHolder
 * builds the matching holder, and both bind paths cast the holder to ShoppingListItemViewHolder.
 * For diffing, rows are keyed by product id, and getChangePayload lets a change that touches only
 * the quantity take the partial bind path.
 */
package app.swipe.action

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemDelegate
import app.config.RemoteConfigManager
import app.imageview.ImageLoader
import app.shoppinglist.actions.AnimatedQuantityPayload
import app.shoppinglist.actions.QuantityPayload
import app.shoppinglist.actions.ShoppingListItemViewHolder
import app.ui.binding.ProductListItemBinding
import app.ui.binding.UnavailableProductItemBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventCartMode
import es.bridavia.tienda.analytics.common.EventLayout
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment

/**
 * The lines of a shopping list detail: a product that can be bought gets the quantity row
 * (item_product_list), one that is unpublished or temporarily unavailable the unavailable row
 * (item_product_list_unavailable). isPurchase: the list is open to buy (not inside an order's
 * edition), which lets rows light up when their quantity changes.
 */
class ProductBinder(
    private val imageLoader: ImageLoader,
    private val fragment: ShoppingListDetailFragment,
    private val isPurchase: Boolean,
    private val remoteConfigManager: RemoteConfigManager,
    private val cartMode: EventCartMode,
) : ItemDelegate<OrderLine>(OrderLine::class.java) {

    /**
     * The layout ids double as view type ids, so onCreateViewHolder compares the value from
     * getItemViewType directly against a layout.
     */
    override fun getViewTypes(): List<Int> = listOf(R.layout.item_product_list, R.layout.item_product_list_unavailable)

    override fun getItemViewType(item: Any): Int {
        val product = (item as OrderLine).product
        // The quantity row needs both conditions. A published product that is temporarily
        // unavailable, or an unpublished one, gets the unavailable row.
        return if (product.isPublished() && !product.isTemporarilyUnavailable()) {
            R.layout.item_product_list
        } else {
            R.layout.item_product_list_unavailable
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // Any view type other than item_product_list builds the unavailable holder. Both holders
        // receive the same fragment, loader, purchase flag and config.
        return if (viewType == R.layout.item_product_list) {
            ShoppingListQuantityViewHolder(
                ProductListItemBinding.inflate(inflater, viewGroup, false), fragment, imageLoader, isPurchase, remoteConfigManager,
            )
        } else {
            UnavailableProductViewHolder(
                UnavailableProductItemBinding.inflate(inflater, viewGroup, false), fragment, imageLoader, isPurchase, remoteConfigManager,
            )
        }
    }

    override fun onBindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        val orderLine = item as OrderLine
        // The position is read at bind time and goes into the analytics properties as the
        // product's position in the list.
        val position = holder.bindingAdapterPosition
        (holder as ShoppingListItemViewHolder).bind(
            orderLine,
            EventProperties(EventLayout.LIST, EventSource.ShoppingList, cartMode, ProductEventProperties(position)),
        )
    }

    /**
     * Builds the same event properties as onBindViewHolder and leaves it to onLineBound to decide,
     * from the payloads, what to rebind.
     */
    override fun bindWithPayloads(model: Any, holder: RecyclerView.ViewHolder, payloads: java.util.ArrayList<*>) {
        val position = holder.bindingAdapterPosition
        (holder as ShoppingListItemViewHolder).onLineBound(
            model as OrderLine,
            payloads,
            EventProperties(EventLayout.LIST, EventSource.ShoppingList, cartMode, ProductEventProperties(position)),
        )
    }

    /** Only the quantity changed: the row rebinds its quantity controls, animated when the line gains its first unit or loses its last. */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        val old = oldItem as OrderLine
        val new = newItem as OrderLine
        // Giving the old line the new quantity makes the two equal only if nothing else changed.
        // For example, 2 to 3 units at the same price compares equal and returns a payload. A
        // changed price gives null, which means a full rebind.
        if (old.copy(quantity = new.quantity) != new) return null
        return if (old.hasQuantity() != new.hasQuantity()) AnimatedQuantityPayload else QuantityPayload
    }

    /**
     * Two lines for the same product count as one row, so a quantity change shows as a change
     * rather than a removal and an insertion.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as OrderLine).product.id == (newItem as OrderLine).product.id

    /**
     * Relies on OrderLine's equals, which for a data class, as copy implies, compares every
     * constructor property, quantity included.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
