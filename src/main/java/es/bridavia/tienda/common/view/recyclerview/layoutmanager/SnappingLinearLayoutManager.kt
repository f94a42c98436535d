/*
 * A vertical, non-reversed LinearLayoutManager whose smooth scrolls use a SnappingScroller built
 * from this manager and the context, aimed at the requested position.
 */
package es.bridavia.tienda.common.view.recyclerview.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recyclerview.SnappingScroller

class SnappingLinearLayoutManager(private val context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, recyclerState: RecyclerView.State, position: Int) {
        val smoothScroller = SnappingScroller(this, context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
