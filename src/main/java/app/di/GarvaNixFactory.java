/*
 * Builds GarvaNix presenters from the app graph held by a ComponentProvider. Each call reads
 * session, presenter, cart and repository dependencies from the graph's providers and passes them,
 * with the given feature toggle, to a new presenter.
 */
package app.di;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.modules.main.garvanix.GarvaNixPresenter;
import es.bridavia.tienda.repository.main.GarvaNixListRepositoryImpl;

import session.SessionManager;

public final class GarvaNixFactory {
    public final ComponentProvider component;

    public GarvaNixFactory(ComponentProvider component) {
        this.component = component;
    }

    /**
     * Nothing is cached: each call fetches all four dependencies and builds a new presenter. The
     * presenter dependencies are read through component.appComponent again, the same field that
     * graph holds.
     */
    public final GarvaNixPresenter createGarvaNix(final String featureToggle) {
        final AppComponent graph = this.component.appComponent;
        final CartDependencies dependencies = (CartDependencies) graph.cartDependenciesProvider.get();
        final SessionManager sessionManager = (SessionManager) graph.sessionManagerProvider.get();
        final GarvaNixListRepositoryImpl repository = (GarvaNixListRepositoryImpl) graph.garvaNixListRepositoryProvider.get();
        final PresenterDependencies presenterDependencies = (PresenterDependencies) this.component.appComponent.presenterDependenciesProvider.get();

        final GarvaNixPresenter presenter = new GarvaNixPresenter(sessionManager, presenterDependencies, dependencies, repository, featureToggle);
        return presenter;
    }
}
