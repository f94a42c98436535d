/*
 * Renders an autocomplete suggestion from the item's sessionInfo, with code as the primary text
 * and message as the secondary text. Clicks report both the item and the row position.
 */
package es.bridavia.tienda.modules.address.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import fullwidth.AutocompletedAddressItem
import app.ui.binding.ItemAutocompletedAddressBinding

class AutocompletedAddressRenderer(
    private val onSuggestionClick: (AutocompletedAddressItem, Int) -> Unit
) : BaseRenderer<AutocompletedAddressItem, ItemAutocompletedAddressBinding>() {

    override fun bind() {
        with(binding) {
            tvPrimaryText.text = item.sessionInfo.code
            tvSecondaryText.text = item.sessionInfo.message
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemAutocompletedAddressBinding
        get() = ItemAutocompletedAddressBinding::inflate

    override fun onDetach(view: View) {
        view.setOnClickListener {
            // Both item and position are read at click time, so the callback gets the values
            // current when the row is tapped.
            onSuggestionClick(item, position)
        }
    }
}
