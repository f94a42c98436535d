/*
 * Inflates the Bizum tutorial dialog layout and wraps it in its generated binding, so it can be
 * used as a binding inflater function.
 */
package es.bridavia.tienda.modules.payments.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.R
import es.bridavia.tienda.databinding.DialogFragmentBizumTutorialBinding

internal object BizumTutorialBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentBizumTutorialBinding {
  override fun invoke(
      inflater: LayoutInflater,
      parent: ViewGroup?,
      attachToParent: Boolean
  ): DialogFragmentBizumTutorialBinding {
    // The view is inflated unattached, so the layout root is what gets bound.
    val view = inflater.inflate(R.layout.dialog_fragment_bizum_tutorial, parent, false)
    if (attachToParent) {
      // Throws if attaching is requested with a null parent.
      parent!!.addView(view)
    }
    return DialogFragmentBizumTutorialBinding.bind(view)
  }
}
