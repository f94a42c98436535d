/*
 * Renders a static row for header items. It only supplies the generated binding's inflate method:
 * it takes no callbacks, overrides no detach hook and fills no data in bind.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemIncidenceBySystemBinding
import app.order.renderable.HeaderRenderable

class IncidenceBySystemRenderer : BaseRenderer<HeaderRenderable, ItemIncidenceBySystemBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemIncidenceBySystemBinding =
        ItemIncidenceBySystemBinding::inflate

    override fun bind() {
        // Unused
    }
}
