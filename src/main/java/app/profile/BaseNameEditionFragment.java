/*
 * Builds the name edition screen's presenter and repository when HiltProfileFragment injects the
 * fragment. Everything comes from the app component; the fragment component argument goes unused.
 * The repository is built first, because the presenter takes it.
 */
package app.profile;

import androidx.viewbinding.ViewBinding;

import app.di.DataSourceComponent;
import app.di.FragmentComponent;
import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.modules.profile.NameEditionPresenter;
import es.bridavia.tienda.modules.profile.fragment.NameEditionFragment;
import es.bridavia.tienda.repository.profile.NameEditionRepositoryImpl;
import session.SessionManager;

/**
 * Hilt base of the name edition screen (NameEditionFragment): the fragment is injected once on
 * attach, its presenter built from the app-wide providers. The screen has a menu (save).
 */
public abstract class BaseNameEditionFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends HiltProfileFragment<P, V, VB> {
    /**
     * Set in the constructor so it holds before the fragment is attached. Without it, the host
     * never calls the fragment's options-menu callbacks.
     */
    public BaseNameEditionFragment() {
        setHasOptionsMenu(true);
    }

    @Override
    protected final void injectMembers(FragmentComponent component, DataSourceComponent appComponent) {
        // The cast means only NameEditionFragment may extend this base. Any other subclass fails
        // with ClassCastException on attach.
        NameEditionFragment fragment = (NameEditionFragment) this;
        SessionManager sessionManager = (SessionManager) appComponent.sessionManagerProvider.get();
        // The repository gets the session manager both whole and through its store. It is the same
        // instance the presenter receives.
        NameEditionRepositoryImpl repository = new NameEditionRepositoryImpl(sessionManager,
                (Endpoints) appComponent.endpointsProvider.get(), sessionManager.store);
        fragment.presenter = new NameEditionPresenter(sessionManager, repository,
                (PresenterDependencies) appComponent.presenterDependenciesProvider.get());
    }
}
