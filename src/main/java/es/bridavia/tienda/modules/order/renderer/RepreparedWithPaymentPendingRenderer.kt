/*
 * Renders the pending-payment card for a RepreparedPendingPaymentRenderable and passes taps on its
 * edit area to onEditClick. The inflater lambda tests six ids through a_2.l in a nested chain,
 * moving missingId forward before each test. Only when every result is non-null does it build a
 * binding from the CardView root, clEditPaymentMethod and tvTitle. Otherwise it reports the last
 * id tried and returns null. bind() writes the formatted title into binding.tvTitle, and onDetach
 * sets the click listener on binding.clEditPaymentMethod.
 */
package es.bridavia.tienda.modules.order.renderer

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ItemRepreparedWithPaymentPendingBinding
import app.text2.ErrorReporter2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import app.order.renderable.RepreparedPendingPaymentRenderable

class RepreparedWithPaymentPendingRenderer(@JvmField val onEditClick: () -> Unit) :
    BaseRenderer<RepreparedPendingPaymentRenderable, ItemRepreparedWithPaymentPendingBinding>() {

    override fun bind() {
        // The title string's placeholder is filled with the rescheduled order's adjustmentAmount;
        // if rescheduledOrder() returns null, or the amount is null, an empty string is passed
        // instead.
        binding.tvTitle.text =
            getText(R.string.pending_payment_card_title).format(item.data.detail.rescheduledOrder()?.adjustmentAmount ?: "")
    }

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemRepreparedWithPaymentPendingBinding?
        get() {
            return { inflater: LayoutInflater, container: ViewGroup, attachToParent: Boolean ->

                val view =
                    inflater.inflate(R.layout.item_reprepared_with_payment_pending, container, false)

                if (attachToParent) {
                    container.addView(view)
                }
                // Id of the required child looked up last; reported when it is missing
                var missingId = R.id.clEditPaymentMethod
                var result: ItemRepreparedWithPaymentPendingBinding? = null
                val clEditPaymentMethod = a_2.l(R.id.clEditPaymentMethod, view) as ConstraintLayout?
                if (clEditPaymentMethod != null) {
                    missingId = R.id.clIncidence
                    if ((a_2.l(R.id.clIncidence, view) as ConstraintLayout?) != null) {
                        missingId = R.id.ivHome
                        if ((a_2.l(R.id.ivHome, view) as ImageView?) != null) {
                            // The root is cast to CardView only after three tests have passed; a
                            // root of another type throws here rather than reaching the report
                            // below.
                            val rootView = view as CardView
                            missingId = R.id.tvDetail
                            if ((a_2.l(R.id.tvDetail, view) as TextView?) != null) {
                                missingId = R.id.tvEditPaymentMethod
                                if ((a_2.l(R.id.tvEditPaymentMethod, view) as TextView?) != null) {
                                    missingId = R.id.tvTitle
                                    val tvTitle = a_2.l(R.id.tvTitle, view) as TextView?
                                    if (tvTitle != null) {
                                        result = ItemRepreparedWithPaymentPendingBinding(
                                            rootView, clEditPaymentMethod, tvTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: with clEditPaymentMethod, clIncidence and ivHome present but tvDetail
                // absent, missingId is still tvDetail, so the message names that resource and the
                // lambda yields null.
                if (result == null) {
                    ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                result
            }
        }

    override fun onDetach(view: View) {
        // binding.clEditPaymentMethod is the ConstraintLayout stored by the inflater lambda, so a
        // click on it calls onEditClick with no arguments.
        binding.clEditPaymentMethod.setOnClickListener {
            onEditClick()
        }
    }
}
