/*
 * Shows a payment-authentication information screen with close and continue buttons, then ends its
 * hosting activity with only a result code. The base fragment inflates the binding through
 * bindingInflater. configureView pairs each button with the matching presenter handler, and
 * finishWithResult sets the code with no data Intent before finishing.
 */
package es.bridavia.tienda.modules.payments.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.e_2
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.databinding.FragmentPaymentAuthenticationInfoBinding
import es.bridavia.tienda.modules.payments.AddPaymentMethodPresenter2 as AddPaymentMethodPresenter
import es.bridavia.tienda.modules.payments.RestResponseEvent
import app.fragments.hilt.PaymentAuthenticationInfoBaseFragment

@AndroidEntryPoint
class PaymentAuthenticationInfoFragment : PaymentAuthenticationInfoBaseFragment<AddPaymentMethodPresenter, RestResponseEvent, FragmentPaymentAuthenticationInfoBinding>(), RestResponseEvent {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentAuthenticationInfoBinding = FragmentPaymentAuthenticationInfoBinding::inflate

    /**
     * The presenter must already be set here, because each bound method reference captures the
     * presenter instance at the moment it is created.
     */
    override fun configureView() {
        e_2.b0(binding.btnClose, presenter::onCloseButtonClicked)
        e_2.b0(binding.btnContinue, presenter::onContinueButtonClicked)
    }

    /** Ends the information screen: RESULT_OK to go on with the authentication, RESULT_CANCELED to leave it. */
    fun finishWithResult(continued: Boolean) {
        // activity is null once the fragment is detached, and then both calls are skipped without
        // error.
        activity?.setResult(if (continued) android.app.Activity.RESULT_OK else android.app.Activity.RESULT_CANCELED)
        activity?.finish()
    }

    companion object {

        const val DEFAULT_ID = 0
    }
}
