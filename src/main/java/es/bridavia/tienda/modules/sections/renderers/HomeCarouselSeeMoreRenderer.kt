/*
 * Renders the trailing carousel card. Each bind hands e_2.c0 the secondary text view and a lambda
 * that calls onSeeMoreClick.
 */
package es.bridavia.tienda.modules.sections.renderers

import com.bumptech.glide.e_2
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemCarouselSeeMoreBinding
import app.cart.model.PlainRenderable

class HomeCarouselSeeMoreRenderer(val onSeeMoreClick: () -> Unit) : BaseRenderer<PlainRenderable, ItemCarouselSeeMoreBinding>() {

    override fun bind() {
        e_2.c0(binding.secondaryText) { onSeeMoreClick() }
    }

    override val bindingInflater = ItemCarouselSeeMoreBinding::inflate
}
