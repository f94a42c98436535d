/*
 * Renders the slot "days left" alert card. The inflater lambda inflates the card and checks that
 * the container, icon and message views exist. It then builds a binding from the root card and the
 * message text. If a view is missing, it reports the first missing id through Failures.fail and
 * yields null.
 */
package es.bridavia.tienda.modules.slots.renderer

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ItemSlotDaysAlertBinding
import errors.Failures
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import slotitems.SlotDaysLeftAlertItem

class SlotDaysLeftAlertRenderer : BaseRenderer<SlotDaysLeftAlertItem, ItemSlotDaysAlertBinding>() {

    override val bindingInflater = { inflater: LayoutInflater, parent: ViewGroup, attach: Boolean ->
        val view = inflater.inflate(R.layout.item_slot_days_alert, parent, false)
        if (attach) {
            parent.addView(view)
        }
        val llDaysLeft = a_2.l(R.id.clDaysAlert, view) as ConstraintLayout?
        val ivMessage = a_2.l(R.id.ivMessage, view) as ImageView?
        val tvMessage = a_2.l(R.id.tvMessage, view) as TextView?
        if (llDaysLeft != null && ivMessage != null && tvMessage != null) {
            // Only the message view goes into the binding; the container and icon are checked for
            // presence but not kept.
            ItemSlotDaysAlertBinding(view as CardView, tvMessage)
        } else {
            // Ids are checked in the order clDaysAlert, ivMessage, tvMessage, so only the first
            // absent one appears in the failure message.
            val missingId = when {
                llDaysLeft == null -> R.id.clDaysAlert
                ivMessage == null -> R.id.ivMessage
                else -> R.id.tvMessage
            }
            Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            null
        }
    }

    override fun bind() {
        with(binding) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.G(item)
            // Binding this item always ends in an exception.
            throw NullPointerException()
        }
    }
}
