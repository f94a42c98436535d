/*
 * Shows the MIT terms screen for a payment authentication start point and hands the user's answer
 * back to the hosting activity. onAttachReady reads the start point from the fragment arguments
 * and builds the presenter from it. configureView relies on that having run, because it binds the
 * cancel and continue buttons to that presenter. finishWithResult packs the result into an Intent
 * and finishes the activity.
 */
package es.bridavia.tienda.modules.payments.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.e_2
import dagger.hilt.android.AndroidEntryPoint
import di.PaymentAuthenticationMITPresenterFactory
import app.ui.binding.PaymentAuthenticationMitBinding as FragmentPaymentAuthenticationMitBinding
import es.bridavia.tienda.modules.payments.PaymentAuthenticationMITPresenter
import es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint
import es.bridavia.tienda.modules.payments.PaymentAuthenticationMITView
import app.fragments.hilt.PaymentAuthenticationMitBaseFragment
import javax.inject.Inject

@AndroidEntryPoint
class PaymentAuthenticationMITFragment : PaymentAuthenticationMitBaseFragment<PaymentAuthenticationMITPresenter, PaymentAuthenticationMITView, FragmentPaymentAuthenticationMitBinding>(), PaymentAuthenticationMITView {

    @Inject
    lateinit var factory: PaymentAuthenticationMITPresenterFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentAuthenticationMitBinding = FragmentPaymentAuthenticationMitBinding::inflate

    override fun onAttachReady() {
        // Android 13 (TIRAMISU) adds the typed getSerializable overload and deprecates the untyped
        // one, so older versions fall back to a cast.
        val startPoint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("arg.START_POINT", PaymentAuthenticationStartPoint::class.java)
        } else {
            requireArguments().getSerializable("arg.START_POINT") as PaymentAuthenticationStartPoint
        }

        // A missing argument fails here with IllegalArgumentException rather than later inside the
        // presenter. On older versions the cast above already throws on null.
        requireNotNull(startPoint)

        // Presenter dependencies are taken straight from the singleton component's provider
        presenter = PaymentAuthenticationMITPresenter(startPoint, factory.component.singletonComponent.presenterDependenciesProvider.get())
    }

    override fun configureView() {
        e_2.b0(binding.cancelButton, presenter::onCancelButtonClicked)
        e_2.b0(binding.continueButton, presenter::onContinueButtonClicked)
    }

    fun finishWithResult(result: es.bridavia.tienda.modules.payments.PaymentAuthenticationMITResult) {
        val data = Intent()
        // The code is always RESULT_OK, and the outcome itself (continue or cancel) travels in
        // this extra.
        data.putExtra("extra.PAYMENT_AUTHENTICATION_MIT_RESULT", result)
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
