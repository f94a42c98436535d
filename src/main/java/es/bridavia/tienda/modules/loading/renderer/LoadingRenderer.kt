/*
 * Renders the list's loading row by inflating its layout; the row has no data of its own to bind.
 */
package es.bridavia.tienda.modules.loading.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.core.item.LoadingItem
import es.bridavia.tienda.databinding.ViewLoadingHeaderBinding

/** The row shown while the list loads. */
class LoadingRenderer : BaseRenderer<LoadingItem, ViewLoadingHeaderBinding>() {

    /**
     * The base renderer inflates each row through this reference.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewLoadingHeaderBinding =
        ViewLoadingHeaderBinding::inflate

    /**
     * Nothing to bind: the layout alone shows the loading state.
     */
    override fun bind() {}
}
