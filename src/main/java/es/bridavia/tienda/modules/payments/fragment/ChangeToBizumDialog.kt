/*
 * Shows a bottom sheet with Bizum payment instructions: it fills two instruction texts from string
 * resources and closes when the accept button is pressed. The rounded theme and the binding
 * inflater are handed to the base class, and setupViews reads binding, so it relies on that
 * binding already being inflated.
 */
package es.bridavia.tienda.modules.payments.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragments.hilt.PaymentsBaseFragment as BasePresenterBottomSheetDialogFragment
import com.amplitude.android.utilities.f_2
import databinding.BizumTutorialBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.payments.ChangePaymentMethodEmptyPresenter as BizumTutorialPresenter
import es.bridavia.tienda.common.base.MessageView as BizumTutorialView

class ChangeToBizumDialog: BasePresenterBottomSheetDialogFragment<BizumTutorialPresenter, BizumTutorialView, BizumTutorialBinding>(), BizumTutorialView {
    override fun getTheme() = R.style.RoundedBottomSheetDialogTheme

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BizumTutorialBinding =
        BizumTutorialBinding::inflate

    override fun setupViews() {
        // Each instruction string goes through f_2.t before it is set as text, and the second line
        // does the same.
        binding.appInstructionsTv.text = f_2.t(getString(R.string.pay_with_bizum_app_instructions))
        binding.phoneNumberInstructionsTv.text = f_2.t(getString(R.string.pay_with_bizum_phone_instructions))
        // Accept only dismisses the sheet; no result or callback is sent anywhere.
        binding.btnAccept.setOnClickListener {
            dismiss()
        }
    }
}
