/*
 * Shows the current recommendation type's title, and on a tap passes the following type to
 * onTypeSelected.
 */
package es.bridavia.tienda.modules.results.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SortingItemBinding
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.modules.listing.items.RecommendationTypeItem
import es.bridavia.tienda.modules.main.recommendations.RecommendationType

/** Names the recommendations shown; a tap selects the other kind. */
class RecommendationTypeRenderer : BaseRenderer<RecommendationTypeItem, SortingItemBinding>() {

    var onTypeSelected: (RecommendationType) -> Unit = {}

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SortingItemBinding =
        SortingItemBinding::inflate

    override fun onAttach(view: View) {
        view.setOnClickListener {
            val types = RecommendationType.entries
            // The index wraps around at the end. With two types, ordinal 0 gives 1 and ordinal 1
            // gives (1+1)%2 = 0. With three, the last type gives the first.
            onTypeSelected(types[(item.type.ordinal + 1) % types.size])
        }
    }

    override fun bind() {
        binding.sortOptionText.setText(item.type.title)
    }
}
