/*
 * Inflates the change-payment-method layout and binds it, in the shape of the fragment's binding
 * inflater function.
 */
package es.bridavia.tienda.modules.payments.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.R
import es.bridavia.tienda.databinding.FragmentChangePaymentMethodBinding

internal object ChangePaymentMethodBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangePaymentMethodBinding {
  override fun invoke(
      inflater: LayoutInflater,
      parent: ViewGroup?,
      attachToParent: Boolean
  ): FragmentChangePaymentMethodBinding {
    // The view is inflated without attaching, so bind receives the layout root itself.
    val view = inflater.inflate(R.layout.fragment_change_payment_method, parent, false)
    if (attachToParent) {
      // If attaching is requested with a null parent, this throws.
      parent!!.addView(view)
    }
    return FragmentChangePaymentMethodBinding.bind(view)
  }
}
