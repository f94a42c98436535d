/*
 * Shows a heading with the number of search results, taking the count from the bound
 * CountRenderable and picking the matching plural form of the label.
 */
package es.bridavia.tienda.modules.sections.renderers

import app.cart.model.CountRenderable
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setAccessibilityHeading
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemSearchResultsQuantityHeaderBinding
import android.view.LayoutInflater
import android.view.ViewGroup

class SearchResultsQuantityHeaderRenderer : BaseRenderer<CountRenderable, ItemSearchResultsQuantityHeaderBinding>() {
    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemSearchResultsQuantityHeaderBinding> =
        ItemSearchResultsQuantityHeaderBinding::inflate

    override fun bind() {
        val count = item.count
        // The count goes in twice: once to choose the plural category and once as the format
        // argument, so counts of 1 and 5 can pick different strings while both print the number.
        val label = context.resources.getQuantityString(R.plurals.search_bar_amount_results, count, count)
        binding.tvQuantity.text = label
        binding.tvQuantity.setAccessibilityHeading(2, true)
    }
}
