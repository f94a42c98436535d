/*
 * Renders one delivery time-slot card from a SlotRenderable. The inflater checks four child views
 * and builds the binding, or reports the first missing id. bind() styles the card and fills its
 * texts from the item's start slot, and taps go to slotListener. The view's enabled and selected
 * flags drive the drawable state, elevation, title font and the boolean passed for the status text
 * and chevron. That is why bind() sets these flags first. The slot container's height is scaled by
 * the slot's length in hours.
 */
package es.bridavia.tienda.modules.slots.renderer

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.e_2
import databinding.ItemSlotBinding
import errors.Failures
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.DateUtils2
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import ui.slot.SlotRenderable

/**
 * slotListener receives the renderer's current item on each click; its return value is ignored.
 */
class SlotRenderer(
    val slotListener: (Any?) -> Any?,
) : BaseRenderer<SlotRenderable, ItemSlotBinding>() {

    override val bindingInflater = { inflater: LayoutInflater, parent: ViewGroup, attach: Boolean ->
        val view = inflater.inflate(R.layout.item_slot, parent, false)
        if (attach) {
            parent.addView(view)
        }
        val itemLeft = a_2.l(R.id.clSlot, view) as ConstraintLayout?
        val icCheck = a_2.l(R.id.ivChevron, view) as ImageView?
        val tvLeft = a_2.l(R.id.tvLeft, view) as TextView?
        val tvRight = a_2.l(R.id.tvRight, view) as TextView?
        if (itemLeft != null && icCheck != null && tvLeft != null && tvRight != null) {
            ItemSlotBinding(view as CardView, itemLeft, icCheck, tvLeft, tvRight)
        } else {
            val missingId = when {
                itemLeft == null -> R.id.clSlot
                icCheck == null -> R.id.ivChevron
                tvLeft == null -> R.id.tvLeft
                else -> R.id.tvRight
            }
            Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            null
        }
    }

    override fun onDetach(view: View) {
        // The lambda reads item when the click happens, not when the listener is set, so it
        // reports whichever item is bound at that moment.
        view.setOnClickListener { slotListener(item) }
    }

    override fun bind() {
        with(item) {
            view.isEnabled = closed
            view.isSelected = selected
            // Refreshing makes state-list backgrounds and colours pick up the new enabled and
            // selected flags at once.
            view.refreshDrawableState()
            // Elevation is 2dp converted to pixels, so at density 3.0 it is 6px; a disabled card
            // gets no elevation.
            view.elevation = if (view.isEnabled) this@SlotRenderer.context.resources.displayMetrics.density * 2f else 0f
            val textColorRes = ContextCompat.getColorStateList(this@SlotRenderer.context, R.color.color_slot_selector_left_text)
            // Both ends are printed as "HH:mm", e.g. 09:00 and 10:00, and then placed into the
            // slot_hour_interval string.
            val startTime = dateFormatter.format(data.startSlot.startDateTime, "HH:mm")
            val endTime = dateFormatter.format(data.startSlot.endDateTime, "HH:mm")
            binding.tvLeft.text = String.format(context.getString(R.string.slot_hour_interval), startTime, endTime)
            val textStyle = if (view.isEnabled) R.style.Font_HeadlineM18 else R.style.Font_HeadlineR18
            with(binding) {
                this.tvLeft.setTextAppearance(textStyle)
                this.tvLeft.setTextColor(textColorRes)
                // isOpen is checked before isAvailable, so a slot that is both closed and
                // unavailable shows slot_unavailable_text. An open, available slot shows an empty
                // string.
                this.tvRight.text = when {
                    !data.startSlot.isOpen() -> context.getString(R.string.slot_unavailable_text)
                    !data.startSlot.isAvailable() -> context.getString(R.string.slot_at_service_text)
                    else -> ""
                }
                e_2.E(this.tvRight, view.isEnabled)
                e_2.o0(this.ivChevron, view.isEnabled)
                // measure(0, 0) passes UNSPECIFIED specs, giving the container's natural content
                // height, which is then used as the height per hour.
                this.clSlot.measure(0, 0)
                val layoutParams = this.clSlot.layoutParams
                val measuredHeight = this.clSlot.measuredHeight
                // If the measured height is 60px and hoursBetween returns 2 for the slot, the
                // container height becomes 120px.
                layoutParams.height = DateUtils2.hoursBetween(data.startSlot.startTime, data.startSlot.endTime) * measuredHeight
            }
        }
    }
}
