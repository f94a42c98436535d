package es.bridavia.tienda.common.view.recyclerview.renderers

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.formatting.OrderLineAccessibilityFormatter

abstract class BaseRenderer<T, VB : ViewBinding?> : PositionRenderer<T>() {

  /** The row's views; the adapter sets it right after inflating them with bindingInflater. */
  @Suppress("UNCHECKED_CAST")
  @JvmField var binding: VB = null as VB

  private var formatterOrNull: OrderLineAccessibilityFormatter? = null

  /** Formats the row's prices and their spoken descriptions; made for the row's context on first use. */
  var textFormatter: OrderLineAccessibilityFormatter
    get() = formatterOrNull ?: OrderLineAccessibilityFormatter(context).also { formatterOrNull = it }
    set(value) {
      formatterOrNull = value
    }

  /** The price formatter under the name some rows read it by. */
  val formatter: OrderLineAccessibilityFormatter get() = textFormatter

  var items: List<Any> = emptyList()

  /** The payloads of the last partial bind ("PRODUCT_UPDATE_PAYLOAD" when only quantities changed). */
  val payloads: List<Any> get() = items

  /**
   * Starts at -1 instead of the parent's 0, so a renderer that has not been placed yet is told
   * apart from one at the first position.
   */
  init {
    position = -1
  }

  abstract val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB?

  open fun onStart() {}

  open fun onRecycle() {}

  open fun onStop() {}

  override fun onAttach(view: View) = onViewCreated(view)

  /** Sets the row's views up, once, when they are made (onAttach). */
  open fun onViewCreated(rootView: View) {}

  /** Shows item in the row's views (bind). */
  open fun onBind() {}

  override fun bind() = onBind()

  override fun onDetach(view: View) {}

  /**
   * Throws if called before view is assigned, since context is null until then.
   */
  protected fun getText(@StringRes textRes: Int): String = context!!.getString(textRes)

  /** The text, formatted with args when given, as the row's renderers ask for it. */
  protected fun getString(@StringRes textRes: Int, vararg args: Any?): String = context.getString(textRes, *args)

  @ColorInt protected fun getColor(@ColorRes colorRes: Int): Int =
      ContextCompat.getColor(context!!, colorRes)
}
