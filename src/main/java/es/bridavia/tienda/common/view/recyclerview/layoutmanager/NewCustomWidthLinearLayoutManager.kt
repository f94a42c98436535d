/*
 * A horizontal list that measures every child at exactly the window width divided by
 * parentColumnsNumber. The width is computed once at construction. Heights are left to the
 * children.
 */
package es.bridavia.tienda.common.view.recyclerview.layoutmanager

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager

class NewCustomWidthLinearLayoutManager(
        context: Context,
        parentColumnsNumber: Float
) : LinearLayoutManager(context, /* orientation */ LinearLayoutManager.HORIZONTAL, /* reverseLayout */ false) {

    private val itemWidth: Int

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val currentWidth =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val size = Point()
                windowManager.getDefaultDisplay().getSize(size)
                size.x
            } else {
                windowManager.currentWindowMetrics.bounds.width()
            }

        // For example, 1080 px / 3 = 360 px per item, truncated to an Int.
        itemWidth = (currentWidth / parentColumnsNumber).toInt()
    }

    override fun measureChild(child: View, widthUsed: Int, heightUsed: Int) {
        val width = View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY)
        // A height spec of 0 is UNSPECIFIED with size 0, so the child picks its own height. Used
        // space and margins are ignored.
        child.measure(width, 0)
    }

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val width = View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY)
        child.measure(width, 0)
    }
}
