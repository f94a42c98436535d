/*
 * Exposes ItemCartOrderLineBinding.inflate as a function value, forwarding inflater, parent and
 * attach flag unchanged for the renderer.
 */
package es.bridavia.tienda.modules.cart.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemCartOrderLineBinding

object CartOrderLineBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemCartOrderLineBinding> {
  override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemCartOrderLineBinding = ItemCartOrderLineBinding.inflate(p1, p2, p3)
}
