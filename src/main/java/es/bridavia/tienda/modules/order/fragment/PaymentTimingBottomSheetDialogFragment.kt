/*
 * Shows a bottom sheet whose single button closes it, and reports every dismissal to the parent
 * fragment manager as a fragment result.
 */
package es.bridavia.tienda.modules.order.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ConstraintButtonBinding
import app.order.callbacks.InjectedPaymentFragmentBase
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.payments.ChangePaymentMethodEmptyPresenter
import es.bridavia.tienda.modules.payments.PaymentDialogView

class PaymentTimingBottomSheetDialogFragment : InjectedPaymentFragmentBase<
    ChangePaymentMethodEmptyPresenter,
    PaymentDialogView,
    ConstraintButtonBinding>(),
    PaymentDialogView {

    override fun getTheme() = R.style.RoundedBottomSheetDialogTheme

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ConstraintButtonBinding
        get() = { inflater, parent, attach -> PaymentTimingBindingInflater(inflater, parent, attach) as ConstraintButtonBinding }

    /**
     * binding!! throws if this runs before the binding is inflated. Outside taps are turned off,
     * so they do not close the sheet, but the button still does.
     */
    override fun setupViews() {
        binding!!.button.setOnClickListener { dismiss() }
        dialog?.setCanceledOnTouchOutside(false)
    }

    // Tells the parent fragment that this sheet was dismissed
    override fun onDismiss(di: DialogInterface) {
        // The bundle is empty, so listeners registered for this key learn only that the sheet
        // closed, once per dismissal.
        super.onDismiss(di)
        val bundle = Bundle()
        parentFragmentManager.setFragmentResult("payment_timing_dismissed", bundle)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
