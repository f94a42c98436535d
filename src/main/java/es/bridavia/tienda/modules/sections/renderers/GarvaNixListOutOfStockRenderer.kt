/*
 * Renders a row for a regular product that is out of stock. bind() hands the product's thumbnail,
 * a cream colour, a placeholder drawable and the image view to a helper built from the context,
 * then sets the name, an out-of-stock subtitle and the state of the two buttons. setUpView() wires
 * click handlers onto the whole row and the more button. The fragment property reads and writes
 * sectionFragment. Both methods use binding, item and context with !!, so they must run only after
 * the base renderer has supplied them.
 */
package es.bridavia.tienda.modules.sections.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callbacks.RendererCallback
import com.bumptech.glide.e_2
import defaults.DefaultItemCallback
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemProductListUnavailableBinding
import es.bridavia.tienda.modules.section.renderable.MyRegularProductOutOfStockRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import app.imageview.ImageLoader
import io.ktor.client.plugins.api.c_2
import listeners.RendererClickListener

public class GarvaNixListOutOfStockRenderer(imageLoader: ImageLoader) :
    BaseRenderer<MyRegularProductOutOfStockRenderable?, ItemProductListUnavailableBinding?>() {
    public var sectionFragment: SectionGenericListFragment? = null

    /** sectionFragment under the name the my-regulars home screen sets it by. */
    var fragment: SectionGenericListFragment?
        get() = sectionFragment
        set(value) {
            sectionFragment = value
        }
    @JvmField
    var clickHandler: (es.bridavia.tienda.model.orderline.OrderLine) -> Unit =
        DefaultItemCallback(11)
    public override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemProductListUnavailableBinding?
        get() = ItemProductListUnavailableBinding::inflate

    public override fun bind() {
        val imageRequest = c_2(context!!)
        imageRequest.W(item!!.orderLine.product.thumbnail)
        imageRequest.X(R.color.white_cream_light)
        imageRequest.R(R.drawable.img_placeholder)
        imageRequest.V(binding!!.productImage)
        binding!!.productName.text = item!!.orderLine.product.displayName
        binding!!.subtitle.text = getText(R.string.product_out_of_stock)

        // The more button is passed the negation of showsMoreButton(), so both states are set on
        // every bind.
        e_2.E(binding!!.moreButton, !item!!.showsMoreButton())
        // 8 is View.GONE; the similar button is hidden on every bind, whatever the item, so a
        // recycled view never shows it.
        binding!!.similarButton.visibility = 8
    }

    public override fun setUpView(view: View) {
        e_2.c0(view, RendererCallback(this, 18))
        binding!!.moreButton.setOnClickListener(RendererClickListener(this, 17))
    }
}
