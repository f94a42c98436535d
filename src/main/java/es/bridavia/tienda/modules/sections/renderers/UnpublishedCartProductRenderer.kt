/*
 * Renders a cart order line whose product is unpublished as a swipeable row showing the product
 * thumbnail, the display name, and a second line with the unpublished notice in orange. bind reads
 * the order line from the bound item and fills those views. getForegroundView hands rlForeground
 * to SwipeRenderer, and onDetach attaches the click listener to the view-similar-products button.
 * onItemClick is kept as a public field so callers can read it.
 */
package es.bridavia.tienda.modules.sections.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cart.model.UnpublishedCartProductRenderable
import app.section.actions.ActionClickListener
import app.imageview.ImageLoader
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.SwipeRenderer
import es.bridavia.tienda.databinding.ItemCartOrderLineUnavailableBinding
import es.bridavia.tienda.model.orderline.OrderLine
import io.ktor.client.plugins.api.c_2
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class UnpublishedCartProductRenderer(
    imageLoader: ImageLoader,
    @JvmField val onItemClick: ((OrderLine) -> Unit)
) : SwipeRenderer<UnpublishedCartProductRenderable, ItemCartOrderLineUnavailableBinding>() {

    override fun bind() {
        val context = context
        // Everything shown comes from this order line's product, so a row reflects the item bound
        // at the time of the last bind.
        val orderLine = item.orderLine
        val mResources = context.resources

        val otherSymbols = DecimalFormatSymbols.getInstance(Locale("es", "ES"))
        otherSymbols.decimalSeparator = ','
        otherSymbols.groupingSeparator = '.'
        DecimalFormat("#,###,###.###", otherSymbols)

        lazy { }
        lazy { }

        val iconView = binding.ivProduct
        val imageRequest = c_2(context)
        imageRequest.W(item.orderLine.product.thumbnail)
        imageRequest.X(R.color.white_cream_light)
        imageRequest.R(R.drawable.img_placeholder)
        imageRequest.V(iconView)

        // product name
        binding.tvProductName.text = item.orderLine.product.displayName

        // Second row product details
        binding.tvProductDetails.setText(R.string.unpublished_cell_title)
        // The colour is set in code on every bind, so a recycled view always shows the notice in
        // orange whatever colour it last had.
        binding.tvProductDetails.setTextColor(getColor(R.color.orange_100))
    }

    override fun onDetach(view: View) {
        // The listener goes on the view-similar-products button rather than the whole row, tied to
        // this renderer and the fixed code 23.
        binding.btnViewSimilarProductList.setOnClickListener(ActionClickListener(this, 23))
    }

    /**
     * Returns the foreground layout of the current binding. It is only valid after the binding has
     * been inflated.
     */
    override fun getForegroundView(): View {
        return binding.rlForeground
    }

    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemCartOrderLineUnavailableBinding> =
        ItemCartOrderLineUnavailableBinding::inflate
}
