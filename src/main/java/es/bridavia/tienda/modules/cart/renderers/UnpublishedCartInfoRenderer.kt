/*
 * Renders a header row for a section item and takes its click action through the constructor. In
 * onDetach the row's root view gets a listener that calls that action.
 */
package es.bridavia.tienda.modules.cart.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.LinearHeaderBinding
import app.cart.item.SectionRenderable
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer

class UnpublishedCartInfoRenderer(private val onClick: () -> Unit) :
    BaseRenderer<SectionRenderable, LinearHeaderBinding>() {

    override fun bind() {
        binding.apply {
            context.resources
            item.javaClass
            // Binding always fails for this item
            throw ClassCastException()
        }
    }

    override fun onDetach(view: View) {
        // setOnClickListener replaces any listener already on this view, so each tap calls onClick
        // once.
        view.setOnClickListener {
            onClick()
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> LinearHeaderBinding =
        LinearHeaderBinding::inflate
}
