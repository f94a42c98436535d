/*
 * Wraps ItemProductLimitBinding.inflate as a three-argument function for ProductLimitRenderer,
 * passing every argument straight through.
 */
package es.bridavia.tienda.modules.cart.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemProductLimitBinding

object ProductLimitBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemProductLimitBinding> {
  override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemProductLimitBinding = ItemProductLimitBinding.inflate(p1, p2, p3)
}
