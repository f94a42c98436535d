package es.bridavia.tienda.common.view.recyclerview.renderers

import android.content.Context
import android.view.View

 abstract class PositionRenderer<T> : Cloneable {

  /** The row's root view; the adapter sets it when it creates the renderer. */
  @JvmField var rootView: View? = null

  /** The item being shown; the adapter sets it before each render. */
  @JvmField var content: Any? = null

  var view: View
    get() = rootView!!
    set(value) { rootView = value }

  @Suppress("UNCHECKED_CAST")
  open var item: T
    get() = content as T
    set(value) { content = value }

  open var position: Int = 0

  /**
   * The row's context; only there once the view is assigned.
   */
  protected val context: Context
    get() = rootView!!.context

  /**
   * Shallow copy: view and item are shared with the clone.
   */
  @Throws(CloneNotSupportedException::class)
  override fun clone(): Any = super.clone()

  abstract fun onAttach(view: View)

  abstract fun bind()

  abstract fun onDetach(view: View)

  /** Called once when the row's view is created, before hookListeners. */
  open fun setUpView(view: View) = onAttach(view)

  /** Called once when the row's view is created, to set its listeners. */
  open fun hookListeners(view: View) = onDetach(view)

  /** Shows content in the row's view. */
  open fun render() = bind()
}
