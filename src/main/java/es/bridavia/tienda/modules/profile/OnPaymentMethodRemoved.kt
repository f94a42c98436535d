/*
 * Runs after a payment method is removed. When a view is attached, it announces the removal for
 * accessibility and moves focus to the toolbar title. It then reloads the list.
 */
package es.bridavia.tienda.modules.profile

import androidx.appcompat.widget.Toolbar
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.focusTitle
import es.bridavia.tienda.modules.profile.fragment.PaymentMethodListFragment

internal fun PaymentMethodListPresenter.onPaymentMethodRemoved() {
    (view as PaymentMethodListView?)?.let {
        val fragment = it as PaymentMethodListFragment
        fragment.binding!!.root.announceForAccessibility(
            fragment.getString(R.string.accesibility_erased_payment_method)
        )
        (fragment.binding!!.toolbarLayout.toolbar as Toolbar).focusTitle(3, false)
    }
    // This runs even without an attached view, so the list is always fetched again.
    fetchPaymentMethodList()
}
