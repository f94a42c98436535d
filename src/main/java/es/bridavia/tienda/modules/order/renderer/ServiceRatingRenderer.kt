/*
 * Renders the service-rating card for an EmptyRenderable and calls onRateProducts when the rating
 * area is tapped. The inflater lambda tests clServiceRating, ivLeftIcon and ivRightIcon through
 * a_2.l in that order. When all three are present, it keeps the CardView root and clServiceRating
 * in a CardContainerBinding. bind() sets nothing, and onDetach attaches the listener to the stored
 * clServiceRating.
 */
package es.bridavia.tienda.modules.order.renderer

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CardContainerBinding
import app.text2.ErrorReporter2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import app.order.renderable.EmptyRenderable

class ServiceRatingRenderer(val onRateProducts: () -> Unit) : BaseRenderer<EmptyRenderable, CardContainerBinding>() {

  /** onRateProducts under the name the click glue (ActionClickListener kind 10) reads. */
  @JvmField
  val onRateClick: () -> Unit = onRateProducts

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> CardContainerBinding?
        get() {
            return { inflater: LayoutInflater, container: ViewGroup, attachToParent: Boolean ->
                val view: View =
                    inflater.inflate(R.layout.item_service_rating, container, false)

                // Adding happens before the tests, so the container keeps the view even if no
                // binding is built.
                if (attachToParent) {
                    container.addView(view)
                }
                // Id of the required child looked up last; reported when it is missing
                var missingId = R.id.clServiceRating
                var result: CardContainerBinding? = null
                val clServiceRating = a_2.l(R.id.clServiceRating, view) as ConstraintLayout?
                if (clServiceRating != null) {
                    missingId = R.id.ivLeftIcon
                    if ((a_2.l(R.id.ivLeftIcon, view) as AppCompatImageView?) != null) {
                        missingId = R.id.ivRightIcon
                        if ((a_2.l(R.id.ivRightIcon, view) as AppCompatTextView?) != null) {
                            result = CardContainerBinding(
                                view as CardView,
                                clServiceRating
                            )
                        }
                    }
                }
                // If clServiceRating is present but ivLeftIcon is not, missingId is ivLeftIcon
                // when this runs, so the report names that id and the lambda yields null.
                if (result == null) {
                    ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                result
            }
        }

    override fun bind() = Unit

    override fun onDetach(view: View) {
        // The same lambda is also held in onRateClick, so a tap here and a call through that field
        // run the same code.
        binding.clServiceRating.setOnClickListener {
            onRateProducts()
        }
    }
}
