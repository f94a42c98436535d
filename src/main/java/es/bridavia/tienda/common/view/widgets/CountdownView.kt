/*
 * Shows a countdown as hours, minutes and seconds text views, each with its label. The constructor
 * binds the six views and sets their text sizes from styled attributes. startCountdown cancels any
 * running timer, shows the starting time, pins the digit widths and starts a CountdownTicker that
 * calls updateTime. showTime splits milliseconds into the three fields.
 */
package es.bridavia.tienda.common.view.widgets

import android.content.Context
import android.os.CountDownTimer
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import app.di.StyleableAttrs
import app.quantity.animation.CountdownTicker
import app.text2.ErrorReporter2
import app.ui.binding.ToolbarBinding
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import java.util.Date

class CountdownView : LinearLayout {

  @JvmField
  val binding: ToolbarBinding
  var timer: CountDownTimer? = null

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_VALUE) {
    LayoutInflater.from(context).inflate(R.layout.view_countdown, this)

    // Reports the missing ID and then throws, so the view is never left half-bound.
    fun missingView(id: Int): Nothing {
      ErrorReporter2.throwNullPointer(
          "Missing required view with ID: " + resources.getResourceName(id))
      throw NullPointerException()
    }

    val hoursView = a_2.l(R.id.tvHours, this) as TextView? ?: missingView(R.id.tvHours)
    val hoursLabel =
        a_2.l(R.id.tvHoursLabel, this) as TextView? ?: missingView(R.id.tvHoursLabel)
    val minutesView = a_2.l(R.id.tvMinutes, this) as TextView? ?: missingView(R.id.tvMinutes)
    val minutesLabel =
        a_2.l(R.id.tvMinutesLabel, this) as TextView? ?: missingView(R.id.tvMinutesLabel)
    val secondsView = a_2.l(R.id.tvSeconds, this) as TextView? ?: missingView(R.id.tvSeconds)
    val secondsLabel =
        a_2.l(R.id.tvSecondsLabel, this) as TextView? ?: missingView(R.id.tvSecondsLabel)
    binding =
        ToolbarBinding(
            this, hoursView, hoursLabel, minutesView, minutesLabel, secondsView, secondsLabel)
    orientation = HORIZONTAL
    isBaselineAligned = true

    // Load the attrs
    val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.countdownView, 0, 0)
    // Index 1 of the countdownView attributes sets the digit size and index 0 sets the label size.
    // The dimens are the fallback when an attribute is absent. getDimension returns pixels, hence
    // COMPLEX_UNIT_PX below.
    val timeTextSize =
        typedArray.getDimension(
            1, context.getResources().getDimension(R.dimen.countdown_time_default_textSize))
    val labelTextSize =
        typedArray.getDimension(
            0, context.getResources().getDimension(R.dimen.countdown_label_default_textSize))

    hoursView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize)
    minutesView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize)
    secondsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize)
    hoursLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
    minutesLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
    secondsLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
    // Recycled only once both sizes are read, since the TypedArray must not be used afterwards.
    typedArray.recycle()
  }

  private fun setFixedTextViewSize(textView: TextView) {
    // Pins the measured width so the digits do not shift the layout while counting down.
    textView.doOnPreDraw { textView.setWidth(textView.width) }
  }

  fun startCountdown(endDate: Date, onFinish: () -> Unit) {
    val now = Date()
    // This is negative when endDate has already passed, and showTime is then given 0 so the fields
    // read zero.
    val milliseconds = (endDate.time - now.time)

    // Cancelling first keeps two timers from writing to the same fields when startCountdown is
    // called again.
    timer?.cancel()
    showTime(if (milliseconds >= 0) milliseconds else 0)

    setFixedTextViewSize(binding.firstView as TextView)
    setFixedTextViewSize(binding.secondView as TextView)
    setFixedTextViewSize(binding.thirdView as TextView)

    timer =
        CountdownTicker(
                milliseconds,
                this,
                onFinish,
            )
            .start()
  }

  fun showTime(time: Long) {
    // For 3,723,000 ms, hours is 1, the remaining 123,000 ms gives minutes 2 and seconds 3. Hours
    // are not wrapped at 24.
    val hours = (time / (3600 * 1000))
    val minutes = ((time % (3600 * 1000)) / (60 * 1000))
    val seconds = ((time % (3600 * 1000)) % (60 * 1000) / 1000)

    (binding.firstView as TextView).text = e_2.y(hours)
    (binding.secondView as TextView).text = e_2.y(minutes)
    (binding.thirdView as TextView).text = e_2.y(seconds)
  }

  /** Shows the time left; the ticker calls it each second. */
  fun updateTime(time: Long) = showTime(time)

  companion object {

    // Passed as defStyleAttr to LinearLayout, so no theme attribute supplies default styling.
    const val DEFAULT_VALUE = 0
  }
}
