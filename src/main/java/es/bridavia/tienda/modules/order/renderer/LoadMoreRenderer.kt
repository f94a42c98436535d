/*
 * Renders a static load-more row for divider items. It only supplies the binding's inflate method,
 * binds no data and sets no click listener.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemLoadMoreBinding
import app.order.renderable.DividerRenderable

class LoadMoreRenderer: BaseRenderer<DividerRenderable, ItemLoadMoreBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemLoadMoreBinding =
        ItemLoadMoreBinding::inflate

    override fun bind() {
        // unused
    }

}
