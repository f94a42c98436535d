/*
 * Runs the MIT payment authentication screen. On attach it insists that a CheckoutMITInput was
 * passed in the arguments, then builds a PaymentAuthenticationMITPresenter2 from the injected
 * factory's presenter dependencies. configureView then hands the cancel and continue buttons to
 * that presenter. finishWithResult sends a PaymentAuthenticationMITResult back to the host
 * activity with RESULT_OK and closes it.
 */
package es.bridavia.tienda.modules.payments.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.e_2
import app.di.PaymentAuthenticationMITFactory
import app.ui.binding.PaymentAuthenticationMitBinding as FragmentPaymentAuthenticationMitBinding
import es.bridavia.tienda.modules.payments.CheckoutMITInput
import es.bridavia.tienda.modules.payments.PaymentAuthenticationMITResult
import es.bridavia.tienda.modules.payments.PaymentAuthenticationMITPresenter2
import es.bridavia.tienda.modules.payments.PaymentAuthenticationMITView2
import app.fragments.hilt.PaymentAuthenticationMitNewBaseFragment
import java.util.Objects
import javax.inject.Inject

class PaymentAuthenticationMITFragmentNew : PaymentAuthenticationMitNewBaseFragment<PaymentAuthenticationMITPresenter2, PaymentAuthenticationMITView2, FragmentPaymentAuthenticationMitBinding>(), PaymentAuthenticationMITView2 {

    companion object {
        private const val ARG_INPUT = "arg.INPUT"
        const val NO_FLAGS = 0
    }

    @Inject
    lateinit var factory: PaymentAuthenticationMITFactory

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentPaymentAuthenticationMitBinding =
        FragmentPaymentAuthenticationMitBinding::inflate

    override fun onAttachReady() {
        val bundle = requireArguments()
        // The input is only validated here; the presenter is built without it.
        val input = if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and later a missing input fails in requireNotNull with
            // IllegalArgumentException. On older versions the cast of a null value fails instead,
            // so both paths stop when the argument is missing.
            requireNotNull(bundle.getSerializable(ARG_INPUT, CheckoutMITInput::class.java))
        } else {
            bundle.getSerializable(ARG_INPUT) as CheckoutMITInput
        }

        presenter = PaymentAuthenticationMITPresenter2(
            Objects.requireNonNull(factory.component.singletonComponent.presenterDependenciesProvider.get())
        )
    }

    override fun configureView() {
        // The bound references read presenter at this point, so onAttachReady must have assigned
        // it before this runs.
        e_2.b0(binding.cancelButton, presenter::onCancelButtonClicked)

        e_2.b0(binding.continueButton, presenter::onContinueButtonClicked)
    }

    fun finishWithResult(result: PaymentAuthenticationMITResult) {
        val returnIntent = Intent()

        returnIntent.putExtra(
            "extra.PAYMENT_AUTHENTICATION_MIT_NEW_RESULT",
            result
        )

        // With no attached activity both calls are skipped and the result is dropped.
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }
}
