/*
 * Shows delivery days as a horizontal list and sends each tap to one of two callbacks, one for
 * selectable days and one for unavailable days. The init block inflates the layout, builds the
 * binding, and attaches spacing, a horizontal layout manager and the adapter. setDays fills the
 * adapter. scrollToFirstEnabledDay then measures the first laid-out child to work out how far to
 * scroll.
 */
package es.bridavia.tienda.modules.delivery

import adapters.DeliveryAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarDayRenderable
import databinding.DeliveryCalendarViewBinding
import es.bridavia.tienda.R
import items.CalendarItem
import org.joda.time.LocalDate

class DeliveryCalendarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet, 0, 0) {

    var onDayClick: (LocalDate) -> Unit = {}
    var onUnavailableDayClick: (LocalDate) -> Unit = {}

    @JvmField val binding: DeliveryCalendarViewBinding

    /**
     * Created on first use in init. Its click handler goes through onDayClicked, so selection and
     * both callbacks are handled in one place.
     */
    private val adapter: DeliveryAdapter by lazy {
        DeliveryAdapter { day -> onDayClicked(this, day) }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.delivery_calendar_view, this, false)
        addView(view)
        // A null lookup throws with the resource name, so the binding is never built without its
        // list.
        val rvCalendar = android.support.v4.media.session.a_2.l(R.id.rvCalendar, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rvCalendar)
            )
        binding = DeliveryCalendarViewBinding(0, view as LinearLayout, rvCalendar)

        with(rvCalendar) {
            addItemDecoration(DeliverySpacingDecoration(this@DeliveryCalendarView.context))
            layoutManager = LinearLayoutManager(this@DeliveryCalendarView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@DeliveryCalendarView.adapter
        }
    }

    fun setDays(days: ArrayList<CalendarItem>) {
        adapter.setupData(days)
    }

    fun scrollToFirstEnabledDay() {
        val position = adapter.items.run {
            // Falls back to position 0 when no item is enabled or the list is empty.
            indices.firstOrNull {
                get(it).isEnabled()
            }
        } ?: 0

        with(binding.rvCalendar as RecyclerView) {
            val layoutManager = layoutManager as LinearLayoutManager
            // Acts only when the target lies beyond the last fully visible item.
            if (position > layoutManager.findLastCompletelyVisibleItemPosition()) {
                // Without a laid-out child or the spacing decoration the offset cannot be
                // measured, so it stays 0.
                val scrollWidth = if (childCount == 0 || itemDecorationCount == 0) {
                    0
                } else {
                    val itemWidth = getChildAt(0).width
                    val spacing = ((getItemDecorationAt(0) as DeliverySpacingDecoration)
                        .spacing.value as Number).toInt()
                    // Counts items up to and including the target. For example, position 5 with
                    // 100 px items, 10 px spacing and a 400 px wide list gives 6*100 + 6*10 + 10 -
                    // 400 = 270.
                    val missingVisiblesItems = position + 1
                    (missingVisiblesItems * itemWidth) + (missingVisiblesItems * spacing) + spacing - width
                }
                // Posts four tasks with alternating offsets, 800 ms apart.
                repeat(4) {
                    // Tasks 0 and 2 get the positive offset and tasks 1 and 3 get the negative
                    // offset. They fire at 0, 800, 1600 and 2400 ms.
                    val newScroll = if (it % 2 == 0) scrollWidth else scrollWidth * -1
                    postOnAnimationDelayed(CalendarScrollTask(this@DeliveryCalendarView, newScroll), it.toLong() * 800)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** A day tapped (the calendar rows' click handler). */
        @JvmStatic
        fun handleDayClick(view: DeliveryCalendarView, day: CalendarDayRenderable) = onDayClicked(view, day)

        @JvmStatic
        fun onDayClicked(view: DeliveryCalendarView, day: CalendarDayRenderable) {
            // The adapter's selection changes before either callback runs, even for a day that
            // cannot be selected.
            view.adapter.selectItem(day)
            with(day) {
                when (isSelectable) {
                    true -> view.onDayClick(date)
                    false -> view.onUnavailableDayClick(date)
                }
            }
        }
    }
}
