/*
 * Renders a tappable section header with title and subtitle, passes e_2.o0 a flag for whether the
 * subtitle has text, and reports taps on the view given to onDetach to the onItemClick callback
 * supplied at construction.
 */
package es.bridavia.tienda.modules.sections.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.e_2
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import app.ui.binding.ViewgroupSectionTitleWithSubtitleAndChevronBinding
import app.cart.model.HeaderWithSubtitleClickableItem

class HeaderWithSubtitleSectionClickableRenderer(@JvmField val onItemClick: (String, String) -> Unit) :
  BaseRenderer<HeaderWithSubtitleClickableItem, ViewgroupSectionTitleWithSubtitleAndChevronBinding>() {

  override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ViewgroupSectionTitleWithSubtitleAndChevronBinding
    get() = ViewgroupSectionTitleWithSubtitleAndChevronBinding::inflate

  override fun bind() {
    binding.tvTitle.text = item.title
    binding.tvSubtitle.text = item.subtitle
    // The flag is true only for a non-null, non-empty subtitle: null or "" gives false.
    e_2.o0(binding.tvSubtitle, !item.subtitle.isNullOrEmpty())
  }

  override fun onDetach(view: View) {
    // The listener reads item when tapped: the title and the api path of the section it opens.
    view.setOnClickListener { onItemClick(item.title, item.target) }
  }
}
