package ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import es.bridavia.tienda.R

/**
 * Leaves room around each row: `spacing` above and after it, `lastSpacing` (when given) for the last
 * row instead.
 */
class SpacingItemDecoration(
    val spacing: Spacing,
    val lastSpacing: Spacing? = null,
) : RecyclerView.ItemDecoration() {

    /** The sectioned lists' spacing: a small margin above each row. */
    constructor(context: Context) : this(
        Spacing(context.resources.getDimensionPixelSize(R.dimen.margin_small), 0, 0)
    )

    /** The form with the defaults mask of the callers that name only some of the values. */
    constructor(spacing: Spacing, lastSpacing: Spacing?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) :
        this(spacing, lastSpacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val isLast = position == state.itemCount - 1
        val used = if (isLast && lastSpacing != null) lastSpacing else spacing
        outRect.top = used.top
        if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) outRect.left = used.end else outRect.right = used.end
    }
}
