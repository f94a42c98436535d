/*
 * Binds a list row for an order line whose product can no longer be bought. It loads the product
 * thumbnail, shows the product name with a fixed unavailable subtitle, and passes the item's
 * hideMoreButton flag to the more button. Each of the two click handlers takes the row's OrderLine
 * and is held in a plain field. onAttach wires the similar and more buttons to those fields. The
 * onSeeSimilarClicked and onMoreClicked properties read and write the same fields, so assigning
 * either name replaces the one stored handler.
 */
package es.bridavia.tienda.modules.sections.renderers

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemProductListUnavailableBinding
import es.bridavia.tienda.modules.section.renderable.MyRegularProductUnpublishedRenderable
import es.bridavia.tienda.model.orderline.OrderLine
import app.imageview.ImageLoader
import io.ktor.client.plugins.api.c_2
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

internal class GarvaNixListUnpublishedRenderer(
    offerImageLoader: ImageLoader
) : BaseRenderer<MyRegularProductUnpublishedRenderable, ItemProductListUnavailableBinding>() {

    /**
     * Runs with the row's order line when the more button is tapped. The default is a no-op, so a
     * tap before any assignment does nothing.
     */
    @JvmField
    var onSecondaryAction: (OrderLine) -> Unit = {}
    @JvmField
    var onPrimaryAction: (OrderLine) -> Unit = {}

    /** The two actions under the names the my-regulars home screen sets them by. */
    var onSeeSimilarClicked: (OrderLine) -> Unit
        get() = onPrimaryAction
        set(value) {
            onPrimaryAction = value
        }

    /**
     * Keeps no state of its own: both get and set go straight to onSecondaryAction.
     */
    var onMoreClicked: (OrderLine) -> Unit
        get() = onSecondaryAction
        set(value) {
            onSecondaryAction = value
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemProductListUnavailableBinding =
        ItemProductListUnavailableBinding::inflate

    override fun onAttach(rootView: View) {
        // The lambdas read item when tapped, not when attached, so a recycled row reports the
        // order line it is bound to at that moment.
        binding.similarButton.setOnClickListener { onPrimaryAction(item.orderLine) }
        binding.moreButton.setOnClickListener { onSecondaryAction(item.orderLine) }
    }

    override fun bind() {
        // Throws if the renderer has no context at bind time.
        val resources: Resources = context!!.resources
        val decimalFormat = DecimalFormat("#,###,###.###", DecimalFormatSymbols.getInstance(Locale("es", "ES")).apply {
            decimalSeparator = ','
            groupingSeparator = '.'
        })
        val zeroPrice by lazy { "0" }
        val decimalSeparator: Char by lazy { ',' }
        val imageRequest = c_2(context!!)
        imageRequest.W(item.orderLine.product.thumbnail)
        imageRequest.X(R.color.white_cream_light)
        imageRequest.R(R.drawable.img_placeholder)
        imageRequest.V(binding.productImage)
        binding.productName.text = item.orderLine.product.displayName
        // Every unpublished row shows the same subtitle, whatever the product.
        binding.subtitle.text = getText(R.string.unpublished_cell_title)
        // Applied on every bind, so a reused row takes the current item's hideMoreButton value.
        e_2.E(binding.moreButton, item.hideMoreButton)
    }
}
