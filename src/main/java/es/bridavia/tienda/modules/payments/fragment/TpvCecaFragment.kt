/*
 * Hosts the CECA TPV SDK flow on an empty view and turns its outcome into a TpvResult for the host
 * activity. onAttachReady takes the AuthenticationContext argument and creates a repository for it
 * with the PaymentSourceFactory held in the injected TaggedHolder. It then builds a
 * TpvCecaPresenter with the SDK provider from the TpvCecaComponent. tpvCallback forwards SDK
 * events to the presenter. The TpvCecaView methods showSuccess, showFailure and showCancel each
 * end the screen through finishWithResult, and a back press ends it with Cancel directly.
 */
package es.bridavia.tienda.modules.payments.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.di.TpvCecaComponent
import es.bridavia.tienda.databinding.FragmentCecaSdkEmptyViewBinding
import es.bridavia.tienda.model.payment.AuthenticationContext
import es.bridavia.tienda.modules.payments.TpvCecaPresenter
import es.bridavia.tienda.modules.payments.TpvCecaView
import es.bridavia.tienda.modules.payments.activity.TpvResult
import app.fragments.hilt.TpvCecaBaseFragment
import app.holder.TaggedHolder
import javax.inject.Inject
import app.payment.checkout.PaymentSourceFactory

class TpvCecaFragment : TpvCecaBaseFragment<TpvCecaPresenter, TpvCecaView, FragmentCecaSdkEmptyViewBinding>(), TpvCecaView {

    companion object {
        private const val ARG_AUTHENTICATION_CONTEXT = "ARG_AUTHENTICATION_CONTEXT"
        const val NO_FLAGS = 0
    }

    @Inject
    lateinit var factory: TaggedHolder

    /**
     * Ends with Cancel straight away, without going through the presenter.
     */
    @JvmField val backPressedListener: () -> Unit = {
        finishWithResult(TpvResult.Cancel)
    }

    /**
     * What the CECA SDK reports back (TpvManager's callback): a validated PUCE, a tokenised card
     * or a payment is a success, a cancelled card form a cancel, and a failed start or an error a
     * failure; the presenter tracks each and the screen ends with it.
     */
    @JvmField val tpvCallback: es.welnoria.security.tpv.core.presenter.core.TpvCallback =
        object : es.welnoria.security.tpv.core.presenter.core.TpvCallback {
            // Ignored, like onCardValidationCompleted and onTicketDigitalSuccess. Only success,
            // cancel, init-failure and error events reach the presenter.
            override fun onInitSuccess() {}

            override fun onInitFailed(tpvError: es.welnoria.security.tpv.core.model.ln.entities.TpvError?) {
                presenter.onFailure()
            }

            override fun onCardValidationCompleted() {}

            override fun onCardValidationCanceled() {
                presenter.onCancel()
            }

            override fun onCardTokenizationSuccess() {
                presenter.onSuccess()
            }

            override fun onPUCEValidationSuccess(puce: String?) {
                presenter.onSuccess()
            }

            override fun onPaymentSuccess() {
                presenter.onSuccess()
            }

            override fun onTicketDigitalSuccess() {}

            override fun onError(
                requestCode: Int,
                message: String?,
                errorResponse: es.welnoria.security.tpv.core.model.ln.entities.ErrorResponse?,
                token: String?,
            ) {
                // Any error, whatever its request code or response, is reported as a plain
                // failure.
                presenter.onFailure()
            }
        }

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentCecaSdkEmptyViewBinding =
        FragmentCecaSdkEmptyViewBinding::inflate

    override fun showSuccess() {
        finishWithResult(TpvResult.Success)
    }

    override fun showFailure() {
        finishWithResult(TpvResult.Failure)
    }

    override fun onAttachReady() {
        val bundle = requireArguments()
        val input = if (Build.VERSION.SDK_INT >= 33) {
            // Both branches give null for a missing argument, and the early return then leaves
            // presenter unassigned.
            bundle.getSerializable(ARG_AUTHENTICATION_CONTEXT, AuthenticationContext::class.java)
        } else {
            bundle.getSerializable(ARG_AUTHENTICATION_CONTEXT) as? AuthenticationContext
        }
            ?: return

        // TaggedHolder is read as a pair: second must be a PaymentSourceFactory and first a
        // TpvCecaComponent, or these casts throw ClassCastException.
        val repository = (factory.second as PaymentSourceFactory).create(input)
        val singletonComponent = (factory.first as TpvCecaComponent).component.singletonComponent
        presenter = TpvCecaPresenter(
            input,
            repository,
            singletonComponent.tpvProvider.get(),
            singletonComponent.presenterDependenciesProvider.get()
        )
    }

    override fun configureView() {
        // The callback is enabled from the start, so system back is handled here and ends with an
        // explicit TpvResult.Cancel. Because it is tied to viewLifecycleOwner, it is removed when
        // the view is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressedListener()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    override fun showCancel() {
        finishWithResult(TpvResult.Cancel)
    }

    fun finishWithResult(result: TpvResult) {
        // Success, Failure and Cancel all go back under RESULT_OK, and the caller reads the
        // outcome from the TpvResult in "extra.EXTRA_TPV_RESULT".
        Intent().apply {
            putExtra("extra.EXTRA_TPV_RESULT", result)
            requireActivity().setResult(Activity.RESULT_OK, this)
            requireActivity().finish()
        }
    }
}
