/*
 * Binds one calendar day item onto its row layout. The item's fields set the enabled and selected
 * state of the day selector, its day number, its elevation, the day name and the today label. They
 * also build one spoken description for the whole row. The binding is created through the inflater
 * reference. A second constructor wraps a plain day callback into the view model that the primary
 * constructor takes.
 */
package es.bridavia.tienda.modules.calendar.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import calendar.CalendarDayRenderable
import app.ui.binding.ItemCalendarDayBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import app.section.actions.ActionClickListener
import timeslot.ConfirmTimeSlotContract

class CalendarDayRenderer(@JvmField val viewModel: ConfirmTimeSlotContract.ViewModel) :
    BaseRenderer<CalendarDayRenderable, ItemCalendarDayBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemCalendarDayBinding =
        ItemCalendarDayBinding::inflate

    /** The calendar view's form: any day callback (ResultConsumer kind 10) becomes the view model. */
    constructor(onDayClick: Function1<CalendarDayRenderable, Unit>) : this(ConfirmTimeSlotContract.ViewModel { onDayClick(it) })

    override fun bind() {
        with(binding) {
            with(item) {
                daySelectorView.isEnabled = isSelectable
                daySelectorView.isSelected = isSelected
                daySelectorView.setDayNumber(dayNumber)
                // A day is raised only when it can be picked and is not already picked, so
                // selected days and disabled days both sit flat.
                daySelectorView.setElevated(isSelectable && !isSelected)
                dayNameTextView.text = dayName
                dayNameTextView.isEnabled = isSelectable
                com.bumptech.glide.e.G(todayTextView, !isToday)

                // The description is the full day name and the day number, plus the today string
                // when the day is today, joined with ", ". A today item therefore gives three
                // parts and any other day gives two.
                rootView.contentDescription = arrayListOf(
                    fullDayName,
                    dayNumber,
                ).apply {
                    if (isToday) {
                        add(rootView.context.getString(R.string.today))
                    }
                }.joinToString(separator = ", ")

                rootView.isEnabled = isSelectable
                // The root is the only node exposed to accessibility; the child views are marked
                // NO so a screen reader announces just the combined description set above.
                rootView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                dayNameTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                daySelectorView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                todayTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }
    }

    override fun onDetach(view: View) {
        view.setOnClickListener(ActionClickListener(this, 1))
    }
}
