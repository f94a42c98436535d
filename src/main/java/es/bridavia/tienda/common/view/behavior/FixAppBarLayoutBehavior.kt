package es.bridavia.tienda.common.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

/**
 * AppBarLayout behavior that stops the target's non-touch (fling) nested scroll once the
 * app bar has already reached its edge in the direction of that scroll.
 */
class FixAppBarLayoutBehavior @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : AppBarLayout.Behavior(context, attrs) {

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ): Unit = super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        .also {
            // Runs after the parent has consumed its share, so the offset already reflects this
            // step.
            stopNestedFlingAtEdge(dy, child, target, type)
        }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ): Unit = super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        .also {
            // Uses the scroll the target could not consume. For example, with a range of 300 and
            // an offset of -300, a fling with dy > 0 is stopped.
            stopNestedFlingAtEdge(dyUnconsumed, child, target, type)
        }

    /**
     * A negative dy scrolls toward expanded and a positive dy toward collapsed. Targets that are
     * not NestedScrollingChild2 are left alone.
     */
    fun stopNestedFlingAtEdge(dy: Int, abl: AppBarLayout, target: View, type: Int) {
        // Touch scrolls are never stopped here; only flings are.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            val currentOffset = topAndBottomOffset
            val totalScrollRange = abl.totalScrollRange
            // 0 (expanded)
            // -totalScrollRange (collapsed)
            if (dy < 0 && currentOffset == 0 || dy > 0 && currentOffset == -totalScrollRange) {
                // the appBarLayout is already at its top/bottom and the fling goes against
                // the current coordinator scroll
                (target as? NestedScrollingChild2)?.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
            }
        }
    }

}
