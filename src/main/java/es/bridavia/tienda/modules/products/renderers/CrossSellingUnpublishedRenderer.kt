/*
 * Renders a card for a cross-selling product that is no longer published. It shows the product
 * image, the name and a fixed unpublished subtitle. Its only action, the view-alternatives button,
 * forwards the bound renderable to callback. Because callback starts as a listener that does
 * nothing, a screen must replace it before the button has any effect.
 */
package es.bridavia.tienda.modules.products.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.e_2
import app.ui.binding.ItemProductCardVerticalUnavailableBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.modules.product.renderable.CrossSellingUnpublishedRenderable
import app.formatting.OrderLineFormatter
import io.ktor.client.plugins.api.c_2
import es.bridavia.tienda.modules.sections.renderers.productName

open class CrossSellingUnpublishedRenderer : BaseRenderer<CrossSellingUnpublishedRenderable, ItemProductCardVerticalUnavailableBinding>(){

    /** Where the "view alternatives" tap goes; nothing happens until a screen sets it. */
    var callback: AlternativesListener = AlternativesListener { }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemProductCardVerticalUnavailableBinding
        get() = ItemProductCardVerticalUnavailableBinding::inflate

    override fun bind() {
        OrderLineFormatter(context, item.orderLine)

        val imageRequest = c_2(context)
        imageRequest.W(item.orderLine.product.imageUrl())
        imageRequest.X(R.color.white_cream_light)
        imageRequest.R(R.drawable.img_placeholder)
        imageRequest.V(binding.ivProduct)

        binding.tvProductName.text = item.orderLine.product.productName()
        // The subtitle comes from a string resource, not from the order line, so every unpublished
        // card shows the same text.
        binding.tvSubtitle.text = getString(R.string.unpublished_cell_title)
        // item is read when the button is tapped, so the listener receives the renderable bound at
        // that moment.
        binding.btViewAlternatives.setOnClickListener { callback.onAlternativesButtonClicked(item) }
    }

    override fun setUpView(view: View) {
        e_2.c0(binding.btViewAlternatives) { callback.onAlternativesButtonClicked(item) }
    }

}

/** What a cross-selling unpublished card's "view alternatives" tap goes to. */
fun interface AlternativesListener {
    /**
     * Receives the whole renderable rather than only its order line.
     */
    fun onAlternativesButtonClicked(item: CrossSellingUnpublishedRenderable)
}
