/*
 * The fragment takes its dependencies from the module its activity registered rather than through
 * injection. onAttachReady looks that module up on the hosting BaseActivity and fills the base
 * form's services from its app component. It then builds the presenter from the module's suggested
 * address and flow id.
 */
package m5

import app.base.BaseActivity
import app.config.RemoteConfigManager
import app.feedback.BottomBarToast
import clicks.ClickGuard
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.common.updates.AppUpdater
import es.bridavia.tienda.modules.address.fragment.AddressFormFragment
import es.bridavia.tienda.modules.addresses.AddressFormView
import es.bridavia.tienda.modules.addresses.SuggestedAddressFormPresenter
import es.bridavia.tienda.repository.profile.AddressFormRepositoryImpl
import l5.AutofilledAddressFormModule
import session.SessionManager

/**
 * The address form filled with the suggested address its activity registered
 * (AutofilledAddressFormModule); saving it saves the address, as the suggested address form does.
 */
class AutofilledAddressFormFragment :
    AddressFormFragment<SuggestedAddressFormPresenter, AddressFormView>() {

    /**
     * Throws when the host is not a BaseActivity or has no AutofilledAddressFormModule registered.
     * The cast fails in the first case and checkNotNull in the second.
     */
    override fun onAttachReady() {
        val module = checkNotNull((requireActivity() as BaseActivity).component(AutofilledAddressFormModule::class.java))
        val graph = module.appComponent
        appUpdater = graph.appUpdaterProvider.get() as AppUpdater
        messageManager = graph.bottomBarToastProvider.get() as BottomBarToast
        remoteConfig = graph.remoteConfigProvider.get() as RemoteConfigManager
        // A new ClickGuard is built over the shared pending jobs each time the fragment attaches.
        doubleTapBlocker = ClickGuard(graph.pendingJobsProvider.get() as PendingJobs)
        // The presenter is created here, after the services above are set.
        presenter = SuggestedAddressFormPresenter(
            module.config.address,
            module.config.flowId,
            graph.addressFormRepositoryProvider.get() as AddressFormRepositoryImpl,
            graph.sessionManagerProvider.get() as SessionManager,
            graph.presenterDependenciesProvider.get() as PresenterDependencies,
        )
    }
}
