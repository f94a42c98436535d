/*
 * Renders a search result for an out-of-stock product: thumbnail, name and the out-of-stock text,
 * with the more and similar buttons hidden. A row tap opens the product detail through
 * listFragment, which sectionFragment reads and writes.
 */
package es.bridavia.tienda.modules.sections.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemProductListUnavailableBinding
import es.bridavia.tienda.modules.section.renderable.SearchProductOutOfStockRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import io.ktor.client.plugins.api.c_2

class SearchProductOutOfStockRenderer : BaseRenderer<SearchProductOutOfStockRenderable, ItemProductListUnavailableBinding>() {

    var listFragment: SectionGenericListFragment? = null

    /** The list, under the name the search screen sets it by. */
    var sectionFragment: SectionGenericListFragment?
        get() = listFragment
        set(value) {
            listFragment = value
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemProductListUnavailableBinding
        get() = ItemProductListUnavailableBinding::inflate

    override fun bind() {
        // The non-null assertions here and on binding throw if the renderer is bound without a
        // context or a view.
        val imageRequest = c_2(context!!)
        imageRequest.W(item.orderLine.product.thumbnail)
        imageRequest.X(R.color.white_cream_light)
        imageRequest.R(R.drawable.img_placeholder)
        with(binding!!) {
            imageRequest.V(productImage)
            productName.text = item.orderLine.product.displayName
            subtitle.text = getText(R.string.product_out_of_stock)
            // GONE hides both buttons and also frees the space they take in the row layout.
            moreButton.visibility = View.GONE
            similarButton.visibility = View.GONE
        }
    }

    override fun onDetach(view: View) {
        e_2.c0(view) { onClick() }
    }

    /** A tap on the row: the product's detail opens (nothing while listFragment is null). */
    fun onClick() {
        // The item is read at tap time, so the detail opened is that of the row's current line.
        listFragment?.openProductDetail(item.orderLine)
    }
}
