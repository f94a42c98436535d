package es.bridavia.tienda.modules.results.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemProductListBinding
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.listing.items.RecommendationItem
import es.bridavia.tienda.modules.shared.RecommendationListener

/** The row of a recommended product that can be bought; its actions go to listener and onMoreButtonClicked. */
abstract class RecommendationRenderer : BaseRenderer<RecommendationItem, ItemProductListBinding>() {

    var listener: RecommendationListener? = null

    var onMoreButtonClicked: (OrderLine) -> Unit = {}

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemProductListBinding =
        ItemProductListBinding::inflate
}
