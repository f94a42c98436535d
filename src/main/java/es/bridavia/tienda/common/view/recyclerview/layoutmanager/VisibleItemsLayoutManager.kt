/*
 * A horizontal list that sizes items to the full display width from system metrics, not the
 * window, divided by visibleCount.
 */
package es.bridavia.tienda.common.view.recyclerview.layoutmanager

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VisibleItemsLayoutManager(context: Context?, private val visibleCount: Float) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
    private val itemWidth = (Resources.getSystem().displayMetrics.widthPixels / visibleCount).toInt()

    /**
     * RecyclerView calls this on each child's params. The override sets the width as a side effect
     * and accepts the params, for example 1080 / 3 = 360 px. A count of 1, or a width that
     * truncates to 0, falls back to the base check.
     */
    override fun checkLayoutParams(layoutParams: RecyclerView.LayoutParams) = when (visibleCount != 1f && itemWidth > 0) {
        true -> {
            layoutParams.width = itemWidth
            true
        }
        false -> super.checkLayoutParams(layoutParams)
    }
}
