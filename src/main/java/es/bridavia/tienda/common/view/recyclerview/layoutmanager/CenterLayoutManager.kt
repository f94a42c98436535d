/*
 * Keeps LinearLayoutManager's layout with the given orientation and reverse flag. It replaces only
 * smooth scrolling, which goes through a CenterSmoothScroller aimed at the requested position.
 */
package es.bridavia.tienda.common.view.recyclerview.layoutmanager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import scroll.CenterSmoothScroller

class CenterLayoutManager(orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, recyclerState: RecyclerView.State, position: Int) {
        val smoothScroller = CenterSmoothScroller(recyclerView.context, 1)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
