/*
 * Renders a list header row. bindingInflater builds an ItemHeaderListBinding from
 * item_header_list, and bind copies the CarouselDividerRenderable's text and content description
 * into its text view.
 */
package es.bridavia.tienda.common.view.recyclerview.renderers

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import app.cart.model.CarouselDividerRenderable
import app.text2.ErrorReporter2
import app.ui.binding.ItemHeaderListBinding
import es.bridavia.tienda.R

class ListHeaderRenderer : BaseRenderer<CarouselDividerRenderable, ItemHeaderListBinding>() {

  override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemHeaderListBinding
    get() = { inflater, parent, attachToParent ->
      val view = inflater.inflate(R.layout.item_header_list, parent, false)
      if (attachToParent) {
        parent.addView(view)
      }
      val title =
          a_2.l(R.id.tvHeaderTitle, view) as AppCompatTextView?
              ?: run {
                // If a_2.l gives null for tvHeaderTitle, the ID is reported through ErrorReporter2
                // and the inflater then throws, so no binding is made without its title.
                ErrorReporter2.throwNullPointer(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.tvHeaderTitle))
                throw NullPointerException()
              }
      ItemHeaderListBinding(view as RelativeLayout, title)
    }

  /**
   * This overrides bind directly, so BaseRenderer's onBind hook never runs for this row.
   */
  override fun bind() {
    val headerRenderable = item
    binding!!.messageText.setText(headerRenderable.text)
    // With no description given, any earlier one is cleared.
    binding!!.messageText.contentDescription = headerRenderable.contentDescription
  }
}
