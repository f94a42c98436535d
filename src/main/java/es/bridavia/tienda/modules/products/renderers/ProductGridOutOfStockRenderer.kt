/*
 * Binds a grid cell for a product that cannot be bought. bind passes the product thumbnail to a
 * c_2 request, writes the display name and the out-of-stock text, and hides the alternatives
 * button. A SectionGenericListFragment can be set from outside and is cleared in onDetach.
 */
package es.bridavia.tienda.modules.products.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.e_2
import app.ui.binding.ItemProductGridUnavailableBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.modules.product.renderable.ProductGridOutOfStockRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import io.ktor.client.plugins.api.c_2

open class ProductGridOutOfStockRenderer : BaseRenderer<ProductGridOutOfStockRenderable, ItemProductGridUnavailableBinding>() {

    /**
     * Public and nullable. bind never reads it, and it is set back to null only inside the block
     * handed to e_2.c0 in onDetach.
     */
    @JvmField
    var sectionFragment: SectionGenericListFragment? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemProductGridUnavailableBinding =
        ItemProductGridUnavailableBinding::inflate

    override fun bind() {
        val imageRequest = c_2(context)
        imageRequest.W(item.product.thumbnail)
        imageRequest.X(es.bridavia.tienda.R.color.white_cream_light)
        imageRequest.R(es.bridavia.tienda.R.drawable.img_placeholder)
        imageRequest.V(binding.ivProduct)
        binding.tvProductName.text = item.product.displayName
        binding.tvSubtitle.text = getText(R.string.product_out_of_stock)

        // This is set on every bind rather than left to the layout, so the alternatives button
        // stays hidden whatever state the view arrives in.
        binding.btViewAlternatives.visibility = View.GONE
    }

    override fun onDetach(viewDetached: View) {
        e_2.c0(viewDetached) {
            sectionFragment = null
        }
    }
}
