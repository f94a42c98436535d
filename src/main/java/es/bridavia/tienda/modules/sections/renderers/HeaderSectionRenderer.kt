package es.bridavia.tienda.modules.sections.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ViewgroupSectionTitleBinding
import app.cart.model.CarouselDividerRenderable

class HeaderSectionRenderer : BaseRenderer<CarouselDividerRenderable, ViewgroupSectionTitleBinding>() {
  override fun bind() {
    with(binding) {
      label.text = item.title
      // A null subtitle clears contentDescription; otherwise the subtitle, not the
      // title, becomes the label's spoken description.
      label.contentDescription = item.subtitle
    }
  }

  override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ViewgroupSectionTitleBinding
    get() = ViewgroupSectionTitleBinding::inflate
}
