package es.bridavia.tienda.common.view.recyclerview.renderers

import a0.d_2
import androidx.viewbinding.ViewBinding as a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.formatting.OrderLineAccessibilityFormatter

abstract class BaseRenderer<T : Any, VB : a_2?> : PositionRenderer<T>() {

  var binding: VB? = null

  lateinit var textFormatter: OrderLineAccessibilityFormatter

  var items: List<Any> = emptyList()

  /**
   * Starts at -1 instead of the parent's 0, so a renderer that has not been placed yet is told
   * apart from one at the first position.
   */
  init {
    position = -1
  }

  abstract val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB

  open fun onStart() {}

  open fun onRecycle() {}

  open fun onStop() {}

  override fun onAttach(view: View) {}

  override fun onDetach(view: View) {}

  /**
   * Throws if called before view is assigned, since context is null until then.
   */
  protected fun getText(@StringRes textRes: Int): String = context!!.getString(textRes)

  @ColorInt protected fun getColor(@ColorRes colorRes: Int): Int =
      d_2.getColor(context, colorRes)
}
