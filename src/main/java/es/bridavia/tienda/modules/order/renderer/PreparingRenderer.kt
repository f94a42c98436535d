/*
 * Inflates the item_preparing card for a PlaceholderRenderable and checks it before building a
 * CardBinding. The bindingInflater lambda inflates without attaching and adds the view to the
 * container only when asked. It then passes three ids with the view to a_2.l in a fixed order,
 * setting missingId before each null test. Only when all three results are non-null is a binding
 * built around the CardView root. bind() does nothing.
 */
package es.bridavia.tienda.modules.order.renderer

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.binding.CardBinding
import app.text2.ErrorReporter2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import app.order.renderable.PlaceholderRenderable

class PreparingRenderer : BaseRenderer<PlaceholderRenderable, CardBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> CardBinding?
        get() {
            return { inflater: LayoutInflater, container: ViewGroup, attachToParent: Boolean ->

                val view: View =
                    inflater.inflate(R.layout.item_preparing, container, false)

                // The view is added here, before any check runs, so it stays in the container even
                // when the lambda later returns null.
                if (attachToParent) {
                    container.addView(view)
                }
                // Id of the required child looked up last; reported when it is missing
                var missingId = R.id.ivHome
                var result: CardBinding? = null
                if ((a_2.l(R.id.ivHome, view) as ImageView?) != null) {
                    val rootView = view as CardView
                    missingId = R.id.tvConfirmedDetail
                    if ((a_2.l(R.id.tvConfirmedDetail, view) as TextView?) != null) {
                        missingId = R.id.tvDeliveringTitle
                        if ((a_2.l(R.id.tvDeliveringTitle, view) as TextView?) != null) {
                            // Only the root is kept; the two text views are tested for null but
                            // not stored in the binding.
                            result = CardBinding(
                                rootView
                            )
                        }
                    }
                }
                if (result == null) {
                    ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                result
            }
        }

    override fun bind() = Unit
}
