/*
 * Sizes each child it measures in a linear RecyclerView to a fixed fraction of the window width.
 * Both measuring hooks build an exact width spec from childWidth, which divides the current window
 * width by widthDivisor. They build an exact height spec from the child's own layout height. The
 * window width is read again from WindowManager on every measurement, with a separate path below
 * Android R.
 */
package es.bridavia.android.extensions.common.recyclerview.layoutmanager

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.view.WindowMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomWidthLinearLayoutManager(
    private val context: Context,
    private val widthDivisor: Float,
    orientation: Int = RecyclerView.HORIZONTAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Recomputed on each read and truncated by toInt, e.g. a 1080 px window with widthDivisor 2.5f
     * gives 432.0, so 432.
     */
    private val childWidth: Int
        get() = (screenWidth / widthDivisor).toInt()

    @Suppress("DEPRECATION")
    private val screenWidth: Int
        get() {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // Below API 30 the width comes from the default display's size, and from API 30 on
            // from the current window metrics bounds; the deprecation suppression covers the older
            // branch.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val display = windowManager.defaultDisplay
                val size = Point()
                display.getSize(size)
                size.x
            } else {
                val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
                windowMetrics.bounds.width()
            }
        }

    /**
     * Ignores the space already used and forces the child to exactly childWidth, keeping the
     * height it asked for in its layout params.
     */
    override fun measureChild(child: View, widthUsed: Int, heightUsed: Int) {
        val lp = child.layoutParams as RecyclerView.LayoutParams
        val newLP = RecyclerView.LayoutParams(childWidth, lp.height)
        val childWidthSpec = View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY)
        val childHeightSpec = View.MeasureSpec.makeMeasureSpec(newLP.height, View.MeasureSpec.EXACTLY)
        child.measure(childWidthSpec, childHeightSpec)
    }

    /**
     * Uses the same exact width and height specs as measureChild, so both measuring paths give
     * children identical sizes.
     */
    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val lp = child.layoutParams as RecyclerView.LayoutParams
        val newLP = RecyclerView.LayoutParams(childWidth, lp.height)
        val childWidthSpec = View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY)
        val childHeightSpec = View.MeasureSpec.makeMeasureSpec(newLP.height, View.MeasureSpec.EXACTLY)
        child.measure(childWidthSpec, childHeightSpec)
    }
}
