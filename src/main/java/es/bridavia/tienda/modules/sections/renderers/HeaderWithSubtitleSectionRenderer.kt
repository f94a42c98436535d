/*
 * Renders a plain section header from a TwoTextRenderable, mapping primary to the title and
 * secondary to the subtitle, with no click handling.
 */
package es.bridavia.tienda.modules.sections.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.e_2
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import app.ui.binding.ViewgroupSectionTitleWithSubtitleBinding
import app.cart.model.TwoTextRenderable

class HeaderWithSubtitleSectionRenderer : BaseRenderer<TwoTextRenderable, ViewgroupSectionTitleWithSubtitleBinding>() {
  override fun bind() {
    with(binding) {
      tvTitle.text = item.primary
      tvSubtitle.text = item.secondary
      // A secondary of null or "" passes false to o0; any other value passes true.
      e_2.o0(tvSubtitle, !item.secondary.isNullOrEmpty())
    }
  }

  override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ViewgroupSectionTitleWithSubtitleBinding
    get() = ViewgroupSectionTitleWithSubtitleBinding::inflate
}
