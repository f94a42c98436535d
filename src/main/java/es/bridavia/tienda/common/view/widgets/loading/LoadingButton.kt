/*
 * A button that, while isLoading is set, draws only a spinner over its background and drops click
 * and long-click events. It registers itself with the superclass as its own click and long-click
 * listener. It keeps the caller's listeners and forwards events to them only when not loading. The
 * spinner's color follows the text color for the current drawable state and is refreshed whenever
 * the text color or state changes. Callers switch states through startLoading and stopLoading,
 * which also start or stop the spinner and trigger a redraw.
 */
package es.bridavia.tienda.common.view.widgets.loading

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import spinner.SpinnerDrawable

class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs, 0),
    View.OnClickListener, View.OnLongClickListener {

    /**
     * The caller's listeners, stored by the overridden setters and called from onClick and
     * onLongClick.
     */
    private var clickListener: View.OnClickListener? = null
    private var longClickListener: View.OnLongClickListener? = null
    // Still null while the super constructor calls the overridden color and state hooks
    private val spinnerDrawable: SpinnerDrawable? = SpinnerDrawable(6)
    /**
     * A plain property: assigning it directly neither starts the spinner nor redraws the view.
     */
    var isLoading = false

    init {
        // The overridden setters below only store listeners, so the button itself must be the
        // listener the superclass holds. Without these two calls no event reaches onClick or
        // onLongClick.
        super.setOnClickListener(this)
        super.setOnLongClickListener(this)

        spinnerDrawable?.setColor(resolveTextColor(drawableState))
    }

    /**
     * Picks the text color for the given state, falling back to white. With no text colors it
     * keeps the spinner's current color, or white. Example: in the pressed state, a list that maps
     * pressed to grey gives grey.
     */
    private fun resolveTextColor(state: IntArray): Int {
        val textColor = textColors
        return if (textColor != null) textColor.getColorForState(state, Color.WHITE)
        else {
            spinnerDrawable?.color ?: Color.WHITE
        }
    }


    override fun setTextColor(colors: ColorStateList) {
        super.setTextColor(colors)
        spinnerDrawable?.setColor(resolveTextColor(drawableState))
    }

    /**
     * A single color has no per-state values, so it is passed to the spinner as is.
     */
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        spinnerDrawable?.setColor(color)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    override fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        longClickListener = listener
    }

    /**
     * Called on press, focus or enable changes, so the spinner color tracks the text color for the
     * new state.
     */
    public override fun drawableStateChanged() {
        super.drawableStateChanged()
        spinnerDrawable?.setColor(resolveTextColor(drawableState))
    }

    override fun onClick(v: View) {
        if (isLoading) {
            return
        }

        clickListener?.onClick(this)
    }

    /**
     * Returning false while loading leaves the long press unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
        return if (isLoading) {
            false
        } else {
            longClickListener?.onLongClick(this) ?: false
        }
    }

    /**
     * Re-resolves the size that super measured against both specs. The spinner then gets bounds
     * from the top-left padding to the resolved width and height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val d = spinnerDrawable

        val w = measuredWidth
        val width = resolveSizeAndState(w, widthMeasureSpec, 1)
        val height =
            resolveSizeAndState(measuredHeight, heightMeasureSpec, 0)

        setMeasuredDimension(width, height)
        d?.setBounds(paddingLeft, paddingTop, width, height)
    }

    fun stopLoading() {
        spinnerDrawable?.stop()
        isLoading = false

        invalidate()
    }

    fun startLoading() {
        // The flag is set before invalidate, so the next onDraw draws the spinner.
        isLoading = true
        spinnerDrawable?.start()

        invalidate()
    }

    // The names the screens use for the same two states.
    fun showLoading() = startLoading()

    fun hideLoading() = stopLoading()

    fun showProgress() = startLoading()

    fun hideProgress() = stopLoading()

    /**
     * View.draw has already drawn the background by this point. The invalidate requests another
     * frame each time, so the spinner keeps being redrawn until loading stops.
     */
    override fun onDraw(canvas: Canvas) {
        if (isLoading) {
            spinnerDrawable?.draw(canvas)
            invalidate()
        } else {
            super.onDraw(canvas)
        }
    }
}
