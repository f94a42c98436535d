/*
 * Renders one service rating choice row: bind puts the item's label on screen, and the listener
 * set on the row in onDetach passes the current item to onChoiceSelected.
 */
package es.bridavia.tienda.modules.servicerating.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemServiceRatingChoiceBinding
import rating.ServiceRatingChoiceItem

class ServiceRatingChoiceRenderer(
    private val onChoiceSelected: (ServiceRatingChoiceItem) -> Unit
) : BaseRenderer<ServiceRatingChoiceItem, ItemServiceRatingChoiceBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemServiceRatingChoiceBinding? =
        ItemServiceRatingChoiceBinding::inflate

    override fun bind() {
        binding.tvLabel.text = item.label
    }

    override fun onDetach(view: View) {
        // The lambda reads item when the click happens, not when the listener is set.
        view.setOnClickListener { onChoiceSelected(item) }
    }
}
