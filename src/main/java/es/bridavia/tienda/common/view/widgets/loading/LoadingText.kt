/*
 * A text view that, while isLoading is set, draws a spinner instead of its text and narrows its
 * width to fit the spinner. There are no start or stop methods here: callers set isLoading and
 * drive spinnerDrawable themselves. A change of width only shows after a new measure pass. The
 * color setters give the spinner the text color, but every drawable-state change resets it to the
 * fixed smoked_40 color.
 */
package es.bridavia.tienda.common.view.widgets.loading

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.dpToPx
import spinner.SpinnerDrawable

class LoadingText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, 0) {

    // Still null while the super constructor calls the overridden color and state hooks
    val spinnerDrawable: SpinnerDrawable? = SpinnerDrawable(6)
    /**
     * Read by onDraw and onMeasure; changing it does not by itself redraw or re-measure the view.
     */
    var isLoading = false

    init {
        spinnerDrawable?.setColor(resolveTextColor(drawableState))
    }

    private fun resolveTextColor(state: IntArray): Int {
        val textColor = textColors
        return if (textColor != null) textColor.getColorForState(state, Color.WHITE)
        else {
            spinnerDrawable?.color ?: Color.WHITE
        }
    }

    public override fun drawableStateChanged() {
        super.drawableStateChanged()
        spinnerDrawable?.setColor(resources.getColor(R.color.smoked_40))
    }

    override fun onDraw(canvas: Canvas) {
        if (isLoading) {
            spinnerDrawable?.draw(canvas)
            // Requests another frame after each draw, so the spinner keeps being redrawn while
            // loading.
            invalidate()
        } else {
            super.onDraw(canvas)
        }
    }

    override fun setTextColor(colors: ColorStateList) {
        super.setTextColor(colors)
        spinnerDrawable?.setColor(resolveTextColor(drawableState))
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        spinnerDrawable?.setColor(color)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // While loading, the width only fits the spinner
        val desiredWidth = if (isLoading) {
            // Padding plus 40dp: with 8px of padding on each side at density 2, that is 16 + 80 =
            // 96px under an unspecified spec.
            val width = paddingStart + paddingEnd + 40.dpToPx().toInt()
            val newWidth = resolveSizeAndState(width, widthMeasureSpec, 1)
            val offset = 4.dpToPx().toInt()
            // The spinner starts 4dp inside the start padding. In that example it spans 16 to 88
            // horizontally and the full measured height.
            spinnerDrawable?.setBounds(paddingStart + offset, paddingTop, (newWidth - paddingEnd), measuredHeight)
            newWidth
        } else {
            // When not loading, an exact spec gives its size, an at-most spec caps the width that
            // super measured, and any other mode keeps that width.
            val specMode = MeasureSpec.getMode(widthMeasureSpec)
            val specSize = MeasureSpec.getSize(widthMeasureSpec)

            when (specMode) {
                MeasureSpec.EXACTLY -> specSize
                MeasureSpec.AT_MOST -> Math.min(measuredWidth, specSize)
                else -> measuredWidth
            }
        }

        // The height is always the one super measured.
        setMeasuredDimension(desiredWidth, measuredHeight)
    }
}
