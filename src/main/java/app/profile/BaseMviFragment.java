/*
 * Builds the profile tab's presenter and data layer when HiltProfileFragment injects the fragment.
 * By then the base fields are set. injectMembers pulls the session manager, endpoints, cart and
 * presenter dependencies from the app component and wires them into a ProfileRepositoryImpl and a
 * ProfilePresenter on the fragment.
 */
package app.profile;

import androidx.viewbinding.ViewBinding;

import app.di.DataSourceComponent;
import app.di.FragmentComponent;
import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.modules.profile.ProfilePresenter;
import es.bridavia.tienda.modules.profile.fragment.ProfileFragment;
import es.bridavia.tienda.modules.profile.mapper.ProfileBuilder;
import es.bridavia.tienda.repository.profile.ProfileRepositoryImpl;
import es.bridavia.tienda.repository.push.entity.PushTokenProvider;
import session.SessionManager;

/**
 * Hilt base of the profile tab (ProfileFragment): the fragment is injected once on attach, its
 * presenter built from the app-wide providers.
 */
public abstract class BaseMviFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends HiltProfileFragment<P, V, VB> {
    @Override
    protected final void injectMembers(FragmentComponent component, DataSourceComponent appComponent) {
        // The cast makes ProfileFragment the only class that may extend this base. Any other
        // subclass fails with ClassCastException on its first attach.
        ProfileFragment fragment = (ProfileFragment) this;
        // One session manager is fetched and given to the repository, as its store and as itself,
        // and to the presenter, so all of them share one session.
        SessionManager sessionManager = (SessionManager) appComponent.sessionManagerProvider.get();
        ProfileRepositoryImpl repository = new ProfileRepositoryImpl((Endpoints) appComponent.endpointsProvider.get(),
                sessionManager.store, new PushTokenProvider(), sessionManager);
        fragment.presenter = new ProfilePresenter((CartDependencies) appComponent.cartDependenciesProvider.get(),
                sessionManager, repository, (PresenterDependencies) appComponent.presenterDependenciesProvider.get());
        fragment.profileBuilder = new ProfileBuilder();
    }
}
