package es.bridavia.tienda.modules.payments.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.g1_2
import com.bumptech.glide.h_2
import app.contracts.AddPaymentContracts
import app.contracts.PaymentAuthenticationResultContract
import app.contracts.PaymentFlowContract
import dagger.hilt.android.AndroidEntryPoint
import di.PaymentStrategyProviderFactory
import di.PresenterComponentFactory
import es.bridavia.tienda.databinding.FragmentScaEmptyViewBinding
import es.bridavia.tienda.model.payment.PaymentAuthenticationFragmentResult
import es.bridavia.tienda.modules.payments.PaymentAuthenticationMITResult
import es.bridavia.tienda.modules.payments.PaymentAuthenticationPresenter
import es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint
import es.bridavia.tienda.modules.payments.PaymentAuthenticationStrategy
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationChallengeResult
import app.analytics2.AppSource
import es.bridavia.tienda.modules.payments.PaymentView
import extensions.hasFineLocationPermission
import extensions.lastKnownLocation
import app.fragments.hilt.PaymentAuthenticationBaseFragment
import javax.inject.Inject

@AndroidEntryPoint
class PaymentAuthenticationFragment : PaymentAuthenticationBaseFragment<PaymentAuthenticationPresenter, PaymentView, FragmentScaEmptyViewBinding>(), PaymentView {

    @Inject
    lateinit var presenterFactory: PresenterComponentFactory

    @Inject
    lateinit var strategyProviderFactory: PaymentStrategyProviderFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentScaEmptyViewBinding = FragmentScaEmptyViewBinding::inflate

    private val viewModelDelegate = h_2.J(this, PaymentAuthenticationResultContract(0) { result ->
        when (result) {
            is PaymentAuthenticationMITResult.Continue -> presenter.onAuthenticationSuccess()
            is PaymentAuthenticationMITResult.Cancel -> presenter.onAuthenticationError()
        }
    })

    /** The MIT terms screen's launcher, under the name the authentication strategies use. */
    @JvmField
    val mitTermsLauncher = viewModelDelegate

    /**
     * Registered as a property so registration happens before the fragment is created, as the
     * Activity Result API requires. The bank challenge's outcome moves the flow on, fails it or gives it up.
     */
    private val resultLauncher = registerForActivityResult(PaymentFlowContract(3)) { result ->
        when (result) {
            PaymentAuthenticationChallengeResult.Success -> presenter.onContinueButtonClicked()
            PaymentAuthenticationChallengeResult.Failure -> (presenter.strategy as PaymentAuthenticationStrategy).onChallengeFailed(AppSource.APP)
            PaymentAuthenticationChallengeResult.Cancel -> presenter.onAuthenticationError()
        }
    }

    /**
     * Runs the authentication again for a start point (PaymentFlowContract kind 4), as the VelriTia
     * strategy does when its start point requires it; the outcome it returns ends this screen too.
     */
    @JvmField
    val startPointLauncher = registerForActivityResult(PaymentFlowContract(4)) { result ->
        if (result is PaymentAuthenticationFragmentResult) finishWithResult(result)
    }

    /** The bank challenge's launcher (PaymentFlowContract kind 3), under the name the provider handlers use. */
    val challengeLauncher get() = resultLauncher

    private val bindingDelegate = h_2.J(this, AddPaymentContracts(0) {
        presenter.onMethodAdded()
    })

    /** The add-payment-method launcher (AddPaymentContracts kind 0), under the name the provider handlers use. */
    val addPaymentMethodLauncher get() = bindingDelegate

    /**
     * Only a successful result moves the flow on; any other outcome leaves the screen as it is.
     */
    private val startSCATimTidResult = registerForActivityResult(g1_2(6)) { activityResult ->
        if (activityResult.isSuccess)
            presenter.onContinueButtonClicked()
    }

    override fun onAttachReady() {
        // API 33 adds the typed overload; earlier versions cast, which throws if the stored value
        // is of another type.
        val startPoint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("arg.START_POINT", PaymentAuthenticationStartPoint::class.java)
        } else {
            requireArguments().getSerializable("arg.START_POINT") as PaymentAuthenticationStartPoint
        }

        // A missing start point argument fails here, before any strategy or presenter is built.
        requireNotNull(startPoint)

        val context = requireContext()
        val hasFineLocationPermission = context.hasFineLocationPermission

        // Coordinates stay null when no location is known
        val location = context.lastKnownLocation

        val strategy = strategyProviderFactory.createPayment(startPoint, hasFineLocationPermission, location?.latitude, location?.longitude).build()
        // Presenter dependencies are taken straight from the singleton component's provider
        presenter = PaymentAuthenticationPresenter(strategy, presenterFactory.component.singletonComponent.presenterDependenciesProvider.get())
    }

    override fun configureView() = Unit

    /**
     * RESULT_OK is sent for both success and error results, so callers must read the extra to
     * learn the outcome. With no attached activity nothing is returned.
     */
    fun finishWithResult(result: PaymentAuthenticationFragmentResult) {
        val data = Intent()
        data.putExtra("extra.PAYMENT_AUTHENTICATION_RESULT", result)
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    companion object {

        const val DEFAULT_ID = 0
    }
}
