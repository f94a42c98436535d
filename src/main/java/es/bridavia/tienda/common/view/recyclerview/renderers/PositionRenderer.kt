package es.bridavia.tienda.common.view.recyclerview.renderers

import android.content.Context
import android.view.View

 abstract class PositionRenderer<T : Any> : Cloneable {

  lateinit var view: View

  open lateinit var item: T

  open var position: Int = 0

  /**
   * Returns null while view is unassigned, rather than letting the lateinit access throw.
   */
  protected val context: Context?
    get() = if (!::view.isInitialized) null else view.context

  /**
   * Shallow copy: view and item are shared with the clone.
   */
  override fun clone(): Any = super.clone()

  abstract fun onAttach(view: View)

  abstract fun bind()

  abstract fun onDetach(view: View)
}
