package app.di

import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.repository.profile.AddressFormRepositoryImpl
import session.SessionManager
import app.provider.DependencyProvider

/** What the address form fragments build their presenter from (factory.component.appComponent). */
class AddressFormScope(@JvmField val appComponent: AddressFormGraph)

/**
 * The app graph's providers an address form presenter takes, under each form's names: the form's
 * repository, the session and the presenters' dependencies.
 */
class AddressFormGraph(app: AppComponent) {
    val addressFormRepositoryProvider: DependencyProvider<AddressFormRepositoryImpl> = app.addressFormRepositoryProvider
    val addressRepositoryProvider: DependencyProvider<AddressFormRepositoryImpl> = app.addressFormRepositoryProvider
    val profileRepository: DependencyProvider<AddressFormRepositoryImpl> = app.addressFormRepositoryProvider
    val sessionManagerProvider: DependencyProvider<SessionManager> = app.sessionManagerProvider
    val sessionManager: DependencyProvider<SessionManager> = app.sessionManagerProvider
    val presenterDependenciesProvider: DependencyProvider<PresenterDependencies> = app.presenterDependenciesProvider
    val presenterDependencies: DependencyProvider<PresenterDependencies> = app.presenterDependenciesProvider
}

/** What SuggestedAddressFragment2 is injected with to build its presenter. */
typealias ComponentFactory = AddressFormComponent
