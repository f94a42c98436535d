/*
 * Combines the presenter's stored methods in presenter.d with the fetched ones, wraps each in a
 * view model, gives them to the picker fragment's list and expands its bottom sheet.
 */
package es.bridavia.tienda.modules.payments

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import es.bridavia.tienda.model.profile.PaymentMethod
import es.bridavia.tienda.modules.payments.fragment.PaymentMethodPickerFragment

internal fun updatePaymentMethodList(
    presenter: b0_2,
    fetchedPaymentMethods: List<PaymentMethod>
) {
    val paymentMethods = qh.e_2.k0(
        qh.e_2.C0(qh.b_2.S(presenter.d) as Collection<PaymentMethod>, fetchedPaymentMethods)
    ) as Iterable<PaymentMethod>

    // View models are built even when no view is attached; only display work is skipped.
    val viewModels = paymentMethods.map { ie.a_2(it) }

    (presenter.b as c0_2?)?.let { view ->
        val sortedViewModels = qh.e_2.D0(viewModels, j9.a_2())
        val fragment = view as PaymentMethodPickerFragment
        (fragment.y.value as u7.c_2).e(sortedViewModels)

        // Expand the bottom sheet once the list is shown
        val bottomSheet = fragment.dialog
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // The null check covers only a missing dialog or sheet view; BottomSheetBehavior.from
        // still throws if the sheet lacks that behavior.
        val behavior = if (bottomSheet != null) BottomSheetBehavior.from(bottomSheet) else null
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
