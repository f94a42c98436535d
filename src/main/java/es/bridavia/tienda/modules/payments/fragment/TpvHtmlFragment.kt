/*
 * Hosts a TPV web payment flow and turns its outcome into an activity result. On attach it reads
 * the AuthenticationContext argument, builds a repository from it and assembles TpvHtmlPresenter
 * with app-level services. The view callbacks showSuccess, showFailure and showCancel and the back
 * button all end in handleTpvResult, which sets RESULT_OK with the outcome in an extra and
 * finishes the activity. startAndBindService starts and binds TpvWebViewService, and onStop undoes
 * the binding, with isBound and the service's isRunning flag tracking that pairing.
 */
package es.bridavia.tienda.modules.payments.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import app.fragments.hilt.TpvHtmlBaseFragment as BasePresenterFragment
import connections.FragmentServiceConnection
import databinding.FragmentTpvBinding
import di.TpvHtmlComponent
import es.bridavia.tienda.common.base.PresenterEnvironment
import es.bridavia.tienda.model.payment.AuthenticationContext
import es.bridavia.tienda.modules.payments.TpvHtmlPresenter
import es.bridavia.tienda.modules.payments.TpvHtmlView
import es.bridavia.tienda.modules.payments.activity.TpvResult
import es.bridavia.tienda.modules.payments.services.TpvWebViewService
import app.payment.checkout.PaymentSourceFactory
import app.reporting.ErrorReporter2 as ErrorReporter
import tpvhtml.TpvHtmlPresenterFactory
import webview.TpvWebViewListener

class TpvHtmlFragment :
    BasePresenterFragment<TpvHtmlPresenter, TpvHtmlView, FragmentTpvBinding>(),
    TpvHtmlView,
    TpvWebViewListener {
    /**
     * Must be assigned before onAttachReady runs, because its paymentSourceFactory and component
     * are cast and used there; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var factory: TpvHtmlPresenterFactory

    @JvmField
    var contextToken: String? = null

    var service: TpvWebViewService? = null

    /**
     * The same connection instance is passed to bindService and unbindService, which is what lets
     * the unbind match the bind.
     */
    val connection = FragmentServiceConnection(this, 1)

    private var isBound = false

    /**
     * The inflater returns null after raising a failure for a missing view; the !! turns that null
     * into a NullPointerException, so the base never holds a null binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTpvBinding =
        { inflater, parent, attach -> TpvHtmlFragmentBindingInflater(inflater, parent, attach)!! }

    override fun onAttachReady() {
        val bundle = requireArguments()
        // The typed getSerializable overload exists from API 33. Older versions use the untyped
        // call plus a safe cast, so a value of another type becomes null there.
        val serializable =
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(ARG_AUTHENTICATION_CONTEXT, AuthenticationContext::class.java)
            } else {
                bundle.getSerializable(ARG_AUTHENTICATION_CONTEXT) as? AuthenticationContext
            }
        // With no usable context argument the method returns early and no presenter is created
        // here.
        val authenticationContext = serializable ?: return

        // Both casts assume factory's fields hold these concrete types; any other type throws
        // ClassCastException.
        val repository = (factory.paymentSourceFactory as PaymentSourceFactory).create(authenticationContext)
        val appComponent = (factory.component as TpvHtmlComponent).parent.appComponent
        presenter =
            TpvHtmlPresenter(
                authenticationContext,
                repository,
                appComponent.errorReporterProvider.get() as ErrorReporter,
                appComponent.presenterEnvironmentProvider.get() as PresenterEnvironment,
            )
    }

    override fun setupViews() {
        // The callback is registered against viewLifecycleOwner, so it is removed when the view is
        // destroyed; until then, back reports Cancel instead of navigating back.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleTpvResult(TpvResult.Cancel)
                }
            },
        )
    }

    override fun showSuccess() {
        handleTpvResult(TpvResult.Success)
    }

    override fun showFailure() {
        handleTpvResult(TpvResult.Failure)
    }

    override fun showCancel() {
        handleTpvResult(TpvResult.Cancel)
    }

    override fun onStop() {
        val context = requireContext()
        // unbindService throws IllegalArgumentException for a connection that is not bound, so it
        // is called only while this fragment's isBound flag is set.
        if (isBound) {
            Intent(context, TpvWebViewService::class.java)
            context.unbindService(connection)
            isBound = false
            // isRunning is cleared together with isBound, so the class-level flag follows whether
            // this fragment holds the binding.
            TpvWebViewService.isRunning = false
        }

        super.onStop()
    }

    /**
     * The result code is RESULT_OK for every outcome, so only EXTRA_TPV_RESULT tells success,
     * failure and cancel apart. A null tpvResult is stored as a null extra.
     */
    fun handleTpvResult(tpvResult: TpvResult?) {
        com.bumptech.glide.e_2.g0(requireContext())
        val intent =
            Intent().apply {
                putExtra(EXTRA_TPV_RESULT, tpvResult)
            }

        requireActivity().run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    fun startAndBindService() {
        val context = requireContext()
        // ContextCompat uses startForegroundService from API 26 and plain startService below that.
        ContextCompat.startForegroundService(context, Intent(context, TpvWebViewService::class.java))
        val bindContext = requireContext()
        bindContext.bindService(
            Intent(bindContext, TpvWebViewService::class.java),
            connection,
            Context.BIND_AUTO_CREATE,
        )
        // isBound is what lets onStop know it must unbind.
        isBound = true
        // Both flags are set right after the bind request, without waiting for the connection
        // callback.
        TpvWebViewService.isRunning = true
    }

    companion object {
        private const val ARG_AUTHENTICATION_CONTEXT = "ARG_AUTHENTICATION_CONTEXT"

        private const val EXTRA_TPV_RESULT = "extra.EXTRA_TPV_RESULT"
    }
}
