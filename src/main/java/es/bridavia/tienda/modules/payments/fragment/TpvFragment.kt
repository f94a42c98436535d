/*
 * Hosts the payment terminal screen: it reads an AuthenticationContext from its arguments, builds
 * a TpvPresenter from it, and forwards error and retry actions to that presenter.
 * startWebViewService starts TpvWebViewService and binds to it through serviceConnection, and
 * onStop unbinds that same connection. finishWithResult stops the service and returns a TpvResult
 * to the host activity.
 */
package es.bridavia.tienda.modules.payments.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.g0_2
import androidx.appcompat.widget.Toolbar
import base.BaseMviFragment
import compat.ServiceStarter
import connection.TpvServiceConnection
import databinding.FragmentTpvBinding
import di.TpvViewModelFactory
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.model.payment.AuthenticationContext
import es.bridavia.tienda.modules.payments.TpvPresenter
import es.bridavia.tienda.modules.payments.activity.TpvResult
import es.bridavia.tienda.modules.payments.services.TpvWebViewService
import es.bridavia.tienda.modules.profile.ProfileView
import javax.inject.Inject
import listeners.BackPressListener
import navigation.TpvNavigation
import results.ActivityResultHandler

class TpvFragment :
    BaseMviFragment<TpvPresenter, ProfileView, FragmentTpvBinding>(),
    ProfileView,
    BackPressListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTpvBinding =
        FragmentTpvBinding::inflate
    
    @Inject
    lateinit var factory: TpvViewModelFactory
    var webViewService: TpvWebViewService? = null
    private var tpvUrl: String? = null
    /**
     * This one instance is passed to bindService and later to the unbind call in onStop, so each
     * unbind matches the earlier bind.
     */
    private val serviceConnection = TpvServiceConnection(this, 1)
    private val activityResultHandler = ActivityResultHandler(this, 8)

    override fun onErrorAction() {
        presenter.onErrorAction()
    }

    override fun retryLoad() {
        presenter.retryLoad()
    }

    override fun initViewModel() {
        // requireArguments throws if the fragment was created without an arguments bundle.
        val bundle = requireArguments()
        // If the key is missing or holds another type, the method returns early and no presenter
        // is assigned here.
        val authenticationContext: AuthenticationContext =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "ARG_AUTHENTICATION_UUID",
                    AuthenticationContext::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("ARG_AUTHENTICATION_UUID") as? AuthenticationContext
            })
                ?: return
        // The presenter's dependencies come from the singleton component's providers
        val component = factory.switchingProvider.singletonComponent
        // Each dependency is taken from its provider once, when the presenter is built.
        presenter = TpvPresenter(
            authenticationContext,
            component.paymentMethodAuthenticationRepositoryProvider.get(),
            component.analyticsProvider.get(),
            component.errorReporterProvider.get()
        )
    }
    
    override fun registerBackPressCallback() {
        val callback = g0_2(this, 6)
        // Passing the fragment as lifecycle owner ties the callback to the fragment's lifecycle,
        // so it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
    
    override fun onStop() {
        // Unbinding alone does not stop a started service, so the service keeps running until
        // finishWithResult stops it.
        TpvNavigation.unbindTpvWebViewService(requireContext(), serviceConnection)
        super.onStop()
    }
    
    fun finishWithResult(result: TpvResult) {
        TpvNavigation.stopTpvWebViewService(requireContext())
        val intent = Intent()
        intent.putExtra("extra.EXTRA_TPV_RESULT", result)
        // RESULT_OK is set for every TpvResult, so the outcome travels only in the extra.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }
    
    override fun setupToolbar() {
        setupToolbarBack(binding.toolbarLayout.toolbar as Toolbar, null)
    }
    
    fun startWebViewService() {
        // The service is started as well as bound, so it stays alive after the unbind in onStop.
        ServiceStarter.startForegroundService(
            requireContext(), Intent(requireContext(), TpvWebViewService::class.java)
        )
        requireContext().bindService(
            Intent(requireContext(), TpvWebViewService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        // The flag is set once both requests are issued, before the connection reports that it is
        // connected.
        TpvWebViewService.isRunning = true
    }
}
