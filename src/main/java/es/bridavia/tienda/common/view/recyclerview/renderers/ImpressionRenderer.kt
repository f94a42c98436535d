/*
 * Reports an item impression through onImpression once the row has stayed at least half visible.
 * Each onEvent call measures how much of the view shows, then schedules or cancels a one-second
 * delayed report on a main-looper handler. isReady allows one pending or fired report per visible
 * stretch, until the row drops under half or is recycled.
 */
package es.bridavia.tienda.common.view.recyclerview.renderers

import androidx.viewbinding.ViewBinding
import analytics2.EventListener
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import kotlin.math.min

abstract class ImpressionRenderer<T, VB : ViewBinding?>(
    @JvmField internal val onImpression: (impressionItem: Any) -> Unit
) : BaseRenderer<T, VB>(), EventListener {

  private val handler: Handler = Handler(Looper.getMainLooper())
  private var pendingCheck: Runnable? = null
  private var isReady = true

  final override fun onRecycle() {
    pendingCheck?.let { handler.removeCallbacks(it) }
    pendingCheck = null
    isReady = true
  }

  /** Reports the impression once the view has stayed at least half visible for a second. */
  final override fun onEvent() {
    val currentView = view!!
    val visibleBounds = Rect()
    var percentVisible = 0
    if (currentView.getGlobalVisibleRect(visibleBounds)) {
      val heightVisible = visibleBounds.height()
      val heightPercent = if (currentView.height > 0) heightVisible * 100 / currentView.height else 0
      val widthVisible = visibleBounds.width()
      val widthPercent = if (currentView.width > 0) widthVisible * 100 / currentView.width else 0
      // The smaller of the two shares is what counts. A view 200 px tall showing only 90 px gives
      // 45, even when its full width shows, so any pending report is cancelled.
      percentVisible = min(heightPercent, widthPercent)
    }
    if (percentVisible >= 50 && isReady) {
      pendingCheck = Runnable { onImpression(item as Any) }.apply { handler.postDelayed(this, 1000) }
      isReady = false
    } else if (percentVisible < 50) {
      pendingCheck?.let { handler.removeCallbacks(it) }
      pendingCheck = null
      isReady = true
    }
  }
}
