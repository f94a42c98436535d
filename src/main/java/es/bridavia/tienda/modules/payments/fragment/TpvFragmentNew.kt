/*
 * Acts as the view for TpvPresenterNew, building it from the AuthenticationContext in the fragment
 * arguments. Back presses and dialog retry or cancel choices are forwarded to the presenter. On
 * success it starts and binds TpvWebViewService and marks it running, which changes how the
 * presenter authenticates next time. Finishing unbinds and returns the TpvResult to the calling
 * activity.
 */
package es.bridavia.tienda.modules.payments.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import base.BasePresenterFragment

import di.TpvPresenterFactory

import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentTpvBinding
import es.bridavia.tienda.model.payment.AuthenticationContext
import es.bridavia.tienda.modules.payments.TpvPresenterNew
import es.bridavia.tienda.modules.payments.activity.TpvResult
import es.bridavia.tienda.modules.payments.services.TpvWebViewService
import es.bridavia.tienda.modules.payments.TpvView

import javax.inject.Inject

import listeners.PaymentDialogListener

import services.unbind
import services.unbindConnection

class TpvFragmentNew : BasePresenterFragment<TpvPresenterNew, TpvView, FragmentTpvBinding>(), TpvView, PaymentDialogListener {

    @Inject lateinit var factory: TpvPresenterFactory

    /**
     * Holds the bound service between onServiceConnected and onServiceDisconnected, and is null
     * otherwise.
     */
    private var webViewService: TpvWebViewService? = null

    private var authenticationUuid: String? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTpvBinding = FragmentTpvBinding::inflate

    override fun initPresenter() {
        val arguments = requireArguments()
        // The typed getSerializable exists from API 33. Older versions use the untyped call with a
        // safe cast, so a wrong type gives null.
        val authenticationContext = (if (Build.VERSION.SDK_INT >= 33) {
            arguments.getSerializable(ARG_AUTHENTICATION_UUID, AuthenticationContext::class.java)
        } else {
            arguments.getSerializable(ARG_AUTHENTICATION_UUID) as? AuthenticationContext
        }) ?: return
        val singletonComponent = factory.component.singletonComponent
        presenter = TpvPresenterNew(
            authenticationContext,
            singletonComponent.paymentsRepositoryProvider.get(),
            singletonComponent.cardRepositoryProvider.get(),
            singletonComponent.analyticsProvider.get(),
        )
    }

    override fun registerBackHandler() {
        // Because the callback is tied to this fragment's lifecycle, it is active only while the
        // fragment is started. Each back press becomes a payment cancel.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.cancelPayment()
            }
        })
    }

    override fun onStop() {
        // Unbinding does not stop a service that was started with startForegroundService.
        requireContext().unbindConnection(serviceConnection)
        super.onStop()
    }

    override fun onPaymentRetry() {
        presenter.retryPayment()
    }

    override fun onPaymentCancel() {
        presenter.cancelPayment()
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            // Assumes the binder comes from TpvWebViewService, whose binder exposes the service
            // instance.
            val binder: TpvWebViewService.TpvWebViewServiceBinder = iBinder as TpvWebViewService.TpvWebViewServiceBinder
            webViewService = binder.service
        }

        override fun onServiceDisconnected(name: ComponentName) {
            webViewService = null
        }
    }

    override fun finishWithResult(result: TpvResult) {
        requireContext().unbind()

        val resultIntent = Intent()
        resultIntent.putExtra("extra.EXTRA_TPV_RESULT", result)
        // The activity result is RESULT_OK even for a cancel or an error. The real outcome code
        // travels inside the TpvResult extra.
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    override fun setupToolbar() {
        setupToolbarBack(binding.toolbarLayout.toolbar as Toolbar, null)
    }

    override fun startAndBindService() {
        val context = requireContext()
        // The service is started first so that it keeps running after unbinding, then bound with
        // BIND_AUTO_CREATE.
        ContextCompat.startForegroundService(context, Intent(context, TpvWebViewService::class.java))
        val bindContext = requireContext()
        bindContext.bindService(Intent(bindContext, TpvWebViewService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)

        // Makes the presenter's next authenticate() call use checkAuthentication.
        TpvWebViewService.isRunning = true
    }

    companion object {

        private const val ARG_AUTHENTICATION_UUID: String = "ARG_AUTHENTICATION_UUID"

        const val REQUEST_CODE: Int = 0
    }
}
