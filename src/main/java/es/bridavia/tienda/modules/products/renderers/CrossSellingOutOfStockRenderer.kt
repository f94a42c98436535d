/*
 * Renders a vertical product card for a cross-selling order line whose product is out of stock.
 * Tapping the card opens the single-product screen for that product's id. Binding loads the
 * product image through the injected loader, fills in the name and the out-of-stock text, and
 * makes the cole view visible.
 */
package es.bridavia.tienda.modules.products.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemProductCardVerticalUnavailableBinding
import es.bridavia.tienda.modules.velritia.fragment.VelriTiaFragment
import es.bridavia.tienda.modules.product.renderable.CrossSellingOutOfStockRenderable
import imageengine.ImageLoaderEngine
import app.imageview.ImageLoader
import imagerequest.load
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import viewext.setClickAction
import viewext.show

class CrossSellingOutOfStockRenderer(
    val imageLoader: ImageLoader
) : BaseRenderer<CrossSellingOutOfStockRenderable, ItemProductCardVerticalUnavailableBinding>() {

    var velriTiaFragment : VelriTiaFragment? = null

    override fun setupRootView(rootView: View) {
        // The lambda reads render when tapped, not when set up, so a recycled card opens whichever
        // product is bound at that moment.
        rootView.setClickAction(onClick = { SingleProductActivity.start(
            context = context,
            productId = render.orderLine.product.id,
        )})

    }

    override fun bindData() {
        with(context.resources) {
            val decimalFormat = DecimalFormat(
                "#,###,###.###",
                DecimalFormatSymbols.getInstance(Locale("es", "ES"))
                    .apply {
                        decimalSeparator = ','
                        groupingSeparator = '.'
                    })

            val disabledAlreadyDisplayed by lazy {
                getDimensionPixelSize(R.dimen.tiny_one)
            }
            val disabledOpacity by lazy {
                getFloat(R.dimen.disabled_opacity)
            }

            // The constructor takes any ImageLoader, but this cast throws ClassCastException
            // during binding unless the loader is an ImageLoaderEngine.
            val imageRequest = (imageLoader as ImageLoaderEngine).load(context)
            imageRequest.f0(render.orderLine.product.imageUrl)
            imageRequest.g0(R.color.white_cream_light)
            imageRequest.Y(R.drawable.img_placeholder)
            imageRequest.e0(binding.productImage)
            binding.productName.text = render.orderLine.product.name
            // Qualifying with the renderer calls its own getString; unqualified, the with receiver
            // would resolve it to Resources.getString instead.
            binding.outOfStockText.text = this@CrossSellingOutOfStockRenderer.getString(R.string.product_out_of_stock)
            binding.cole.show()
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemProductCardVerticalUnavailableBinding get() {
        // Returns the generated binding's inflate function reference each time the property is
        // read.
        return ItemProductCardVerticalUnavailableBinding::inflate
    }
}
