package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarDayRenderable
import es.bridavia.tienda.modules.calendar.renderer.CalendarDayRenderer
import items.CalendarItem
import timeslot.ConfirmTimeSlotContract

/**
 * The days of the delivery calendar, each drawn by a CalendarDayRenderer; a tapped day is handed
 * to onDayClick.
 */
class DeliveryAdapter(private val onDayClick: (CalendarDayRenderable) -> Unit) :
    RecyclerView.Adapter<DeliveryAdapter.DayViewHolder>() {

    class DayViewHolder(val renderer: CalendarDayRenderer) : RecyclerView.ViewHolder(renderer.view)

    /** The days shown, in calendar order. */
    val items: List<CalendarItem> get() = days

    private val days = ArrayList<CalendarItem>()

    /** Shows these days instead of the ones shown. */
    fun setupData(newDays: List<CalendarItem>) {
        days.clear()
        days.addAll(newDays)
        notifyDataSetChanged()
    }

    /** Marks the day as the selected one, and no other. */
    fun selectItem(day: CalendarDayRenderable) {
        days.forEach { it.isSelected = it.date == day.date }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val renderer = CalendarDayRenderer(ConfirmTimeSlotContract.ViewModel { day -> onDayClick(day) })
        val binding = renderer.bindingInflater(LayoutInflater.from(parent.context), parent, false)
        renderer.binding = binding
        renderer.view = binding.root
        renderer.setUpView(binding.root)
        renderer.hookListeners(binding.root)
        return DayViewHolder(renderer)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.renderer.content = days[position]
        holder.renderer.position = position
        holder.renderer.render()
        // A day that can't be chosen as it is stays tappable: the tap tells why (the calendar's
        // onUnavailableDayClick), though the renderer draws it disabled.
        holder.itemView.isEnabled = true
    }
}
