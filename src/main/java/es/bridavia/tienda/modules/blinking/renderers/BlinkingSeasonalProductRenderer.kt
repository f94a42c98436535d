/*
 * Binds one seasonal product row. It shows the thumbnail and the name, plus a line built from the
 * blinking_seasonal_product_cell string with the product's unavailableFrom date formatted by the
 * injected DateFormatter.
 */
package es.bridavia.tienda.modules.blinking.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ItemBlinkingSeasonalProductBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import formatting.DateFormatter
import app.imageview.ImageLoader
import io.ktor.client.plugins.api.c_2
import renderable.BlinkingSeasonalProductRenderable

class BlinkingSeasonalProductRenderer(
    imageLoader: ImageLoader,
    private val dateFormatter: DateFormatter
) : BaseRenderer<BlinkingSeasonalProductRenderable, ItemBlinkingSeasonalProductBinding>() {

    override fun bind(): Unit = with(binding) {
        val request = c_2(context)
        request.W(item.product.thumbnail)
        request.X(R.color.white_cream_light)
        request.R(R.drawable.img_placeholder)
        request.V(ivProduct)

        tvName.text = item.product.name

        // When unavailableFrom is null, the format argument is null, and how that shows depends on
        // the string resource's placeholder.
        tvAvailableDays.text = context.getString(
            R.string.blinking_seasonal_product_cell,
            item.product.unavailableFrom?.let { dateFormatter.format("d/MMM", it) }
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemBlinkingSeasonalProductBinding
        get() = ItemBlinkingSeasonalProductBinding::inflate
}
