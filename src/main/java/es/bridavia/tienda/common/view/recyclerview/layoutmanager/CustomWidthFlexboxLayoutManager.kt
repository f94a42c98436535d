/*
 * A Flexbox layout manager, built with direction 0 (ROW) and wrap 0 (NOWRAP), that gives every
 * child an exact width of the window width divided by widthDivider.
 */
package es.bridavia.tienda.common.view.recyclerview.layoutmanager

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.WindowManager
import com.google.android.flexbox.FlexboxLayoutManager

class CustomWidthFlexboxLayoutManager(
        private val context: Context,
        private val widthDivider: Float
) : FlexboxLayoutManager(context, 0, 0) {

    /**
     * Ignores widthSpec, padding and childDimension, and reads the window width again on each
     * measure. For example, 1080 px / 2.5 gives exactly 432 px.
     */
    override fun getChildWidthMeasureSpec(widthSpec: Int, padding: Int, childDimension: Int): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // Before API 30 this uses Display.getSize. From R on it uses the current WindowMetrics
        // bounds.
        val currentWidth =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val size = Point()
                windowManager.getDefaultDisplay().getSize(size)
                size.x
            } else {
                windowManager.currentWindowMetrics.bounds.width()
            }

        // Int divided by Float gives a Float, and toInt truncates it.
        val calculatedWidth = (currentWidth / widthDivider).toInt()
        return View.MeasureSpec.makeMeasureSpec(calculatedWidth, View.MeasureSpec.EXACTLY)
    }
}
