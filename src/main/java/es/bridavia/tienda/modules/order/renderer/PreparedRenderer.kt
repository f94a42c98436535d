/*
 * Shows a prepared order's status card by inflating ItemPreparedBinding, with nothing filled in
 * from the OrderNoteRenderable item.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import app.order.renderable.OrderNoteRenderable
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemPreparedBinding

/** A prepared order's status card; its texts come with the layout. */
class PreparedRenderer : BaseRenderer<OrderNoteRenderable, ItemPreparedBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemPreparedBinding
        get() = ItemPreparedBinding::inflate

    /**
     * Nothing per item to set; the card keeps the content it was inflated with.
     */
    override fun bind() = Unit
}
