/*
 * Runs after a payment method is made the default. When a view is attached, it announces the
 * change for accessibility, sets a blank activity title and focuses the list's first row. It then
 * refetches the methods.
 */
package es.bridavia.tienda.modules.profile

import androidx.core.view.get
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.requestAccessibilityFocus
import es.bridavia.tienda.model.profile.PaymentMethod
import es.bridavia.tienda.modules.profile.fragment.PaymentMethodListFragment

internal fun PaymentMethodListPresenter.onPaymentMethodSetAsDefault(paymentMethod: PaymentMethod) {
    (view as PaymentMethodListView?)?.let {
        val fragment = it as PaymentMethodListFragment
        fragment.binding!!.root.announceForAccessibility(
            fragment.getString(R.string.accesibility_set_as_default)
        )
        fragment.activity?.title = " "
        // ViewGroup.get throws IndexOutOfBoundsException when the recycler view has no child at
        // index 0. The row focused here is the one shown before the refetch below replaces the
        // list.
        fragment.binding!!.recyclerView[0].requestAccessibilityFocus(false, false)
    }
    // This is called whether or not a view is attached.
    fetchPaymentMethodList()
}
