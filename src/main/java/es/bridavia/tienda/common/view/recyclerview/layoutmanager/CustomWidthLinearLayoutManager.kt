/*
 * A horizontal list whose item width is the window width divided by parentColumnsNumber, computed
 * once when the manager is built. Both measuring entry points route children the same way. An
 * AppCompatTextView gets its layout width set to itemWidth / 1.4 and is measured by the base
 * class. Any other view is measured by measureItem at exactly itemWidth, whatever the used space
 * or margins are.
 */
package es.bridavia.tienda.common.view.recyclerview.layoutmanager

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomWidthLinearLayoutManager(
        context: Context,
        parentColumnsNumber: Float
) : LinearLayoutManager(context, /* orientation */ LinearLayoutManager.HORIZONTAL, /* reverseLayout */ false) {

    /**
     * Fixed at construction, so a later window resize or rotation does not change it.
     */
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

        // For example, 1080 px / 2.5 columns = 432 px, with the fraction truncated.
        itemWidth = (currentWidth / parentColumnsNumber).toInt()
    }

    /**
     * Non-text items get exactly itemWidth; a fixed layout height is an exact size, and
     * wrap_content or match_parent is measured against the list's height.
     */
    private fun measureItem(child: View) {
        val currentHeight = (child.layoutParams as RecyclerView.LayoutParams).height
        // These params are built only to carry the child's height into getChildMeasureSpec. The
        // child's own params are not replaced.
        val childLayoutParams = RecyclerView.LayoutParams(itemWidth, currentHeight)

        child.measure(
            View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
            getChildMeasureSpec(height, heightMode, paddingTop + paddingBottom, childLayoutParams.height, canScrollVertically())
        )
    }

    /**
     * Text views go through the base measurement with a layout width of itemWidth / 1.4, e.g.
     * 432 / 1.4 = 308 px. Every other view gets measureItem's fixed size.
     */
    override fun measureChild(child: View, widthUsed: Int, heightUsed: Int) {
        when (child) {
            is AppCompatTextView -> {
                // Writes into the child's own layout params, so the reduced width stays on the
                // view after this measure.
                child.layoutParams.width = (itemWidth / 1.4).toInt()
                super.measureChild(child, widthUsed, heightUsed)
            }
            // This is the else branch. It ignores widthUsed and heightUsed.
            !is AppCompatTextView -> measureItem(child)
        }
    }

    /**
     * Only the text-view branch takes margins and used space into account. Other views go to
     * measureItem as in measureChild.
     */
    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        when (child) {
            is AppCompatTextView -> {
                child.layoutParams.width = (itemWidth / 1.4).toInt()
                super.measureChildWithMargins(child, widthUsed, heightUsed)
            }
            !is AppCompatTextView -> measureItem(child)
        }
    }
}
