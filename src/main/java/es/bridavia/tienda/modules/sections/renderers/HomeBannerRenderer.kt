/*
 * Fills one banner card from a keyed item and reports taps through onClick with the item's value.
 * The header comes from the key, and the title and image URL come from the value.
 */
package es.bridavia.tienda.modules.sections.renderers

import android.view.View
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemHomeBannerBinding
import io.ktor.client.plugins.api.c_2
import app.cart.model.KeyedRenderable

class HomeBannerRenderer : BaseRenderer<KeyedRenderable, ItemHomeBannerBinding>() {

    @JvmField
    var onClick: (Any) -> Unit = {}

    override fun bind() {
        with(item) {

            // A null key leaves the header untouched, so a recycled view keeps its earlier text.
            if (key != null) {
                binding.tvHeader.text = key
            }

            binding.tvTitle.text = value.title

            value.imageUrl?.let {
                val imageRequest = c_2(context!!)
                imageRequest.W(it)
                imageRequest.V(binding.ivSectionImage)
            }
        }
    }

    override fun onDetach(view: View) {
        view.setOnClickListener {
            onClick(item.value)
        }
    }

    override val bindingInflater = ItemHomeBannerBinding::inflate
}
