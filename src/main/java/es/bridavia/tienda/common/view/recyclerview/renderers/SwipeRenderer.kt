package es.bridavia.tienda.common.view.recyclerview.renderers

import androidx.viewbinding.ViewBinding
import android.view.View

abstract class SwipeRenderer<T : Any, VB : ViewBinding?> : BaseRenderer<T, VB>() {
  /**
   * Each subclass supplies the view that the swipe handling works on.
   */
  abstract fun getForegroundView(): View

  /** The view that the swipe handling moves: the row's foreground. */
  fun getSwipeView(): View = getForegroundView()
}
