/*
 * Wraps ItemProductLimitHeaderBinding.inflate as a three-argument function, forwarding inflater,
 * parent and attach flag unchanged for the header renderer.
 */
package es.bridavia.tienda.modules.cart.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.databinding.ItemProductLimitHeaderBinding

object ProductLimitHeaderBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemProductLimitHeaderBinding> {
  override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemProductLimitHeaderBinding = ItemProductLimitHeaderBinding.inflate(p1, p2, p3)
}
