/*
 * Displays a day number in a single text view inflated from view_day_selector_new, and can raise
 * that text view with an elevation taken from resources.
 */
package es.bridavia.tienda.common.view.widgets

import android.content.Context
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.text2.ErrorReporter2
import app.ui.binding.StateTextBinding
import es.bridavia.tienda.R

class DaySelectorView : LinearLayout {

  private val binding: StateTextBinding

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    val view = LayoutInflater.from(context).inflate(R.layout.view_day_selector_new, this, false)
    addView(view)
    val dayNumberView = a_2.l(R.id.tvDayNumber, view) as TextView?
    if (dayNumberView == null) {
      // When a_2.l gives null for tvDayNumber, the ID is reported and construction fails with
      // NullPointerException.
      ErrorReporter2.throwNullPointer(
          "Missing required view with ID: " + view.resources.getResourceName(R.id.tvDayNumber))
      throw NullPointerException()
    }
    binding = StateTextBinding(view as ConstraintLayout, dayNumberView, 2)
  }

  fun setDayNumber(dayNumber: String) {
    binding.textView.text = dayNumber
  }

  fun setElevated(elevated: Boolean) {
    // Elevation is set on the text view, not on this LinearLayout. Passing false resets it to 0,
    // so a previously elevated day lies flat again.
    binding.textView.elevation =
        when (elevated) {
          true -> context.getResources().getDimension(R.dimen.default_released_elevation)
          false -> 0f
        }
  }
}
