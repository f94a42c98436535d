/*
 * Inflates the divider layout for a FooterItem. bind is empty because the divider shows no item
 * data.
 */
package es.bridavia.tienda.modules.results.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ViewDividerBinding
import es.bridavia.tienda.modules.listing.items.FooterItem

/** The divider after the last row. */
class FooterRenderer : BaseRenderer<FooterItem, ViewDividerBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewDividerBinding =
        ViewDividerBinding::inflate

    override fun bind() {}
}
