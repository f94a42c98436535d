package screens;

import androidx.viewbinding.ViewBinding;

import app.di.DataSourceComponent;
import app.di.FragmentComponent;
import app.profile.HiltProfileFragment;
import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.modules.profile.PasswordEditionPresenter;
import es.bridavia.tienda.modules.profile.fragment.PasswordEditionFragment;
import es.bridavia.tienda.repository.password.PasswordRecoveryFactory;
import session.SessionManager;

/**
 * Hilt base of the password change screen (PasswordEditionFragment): injected once on attach, its
 * presenter built from the app-wide providers. The screen sets its views up in initViews().
 */
public abstract class ProfileBaseFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends HiltProfileFragment<P, V, VB> {
    /** The screen's views are set up here. */
    public abstract void initViews();

    @Override
    public final void setupViews() {
        initViews();
    }

    @Override
    protected final void injectMembers(FragmentComponent component, DataSourceComponent appComponent) {
        PasswordEditionFragment fragment = (PasswordEditionFragment) (Object) this;
        SessionManager sessionManager = (SessionManager) appComponent.sessionManagerProvider.get();
        fragment.presenter = new PasswordEditionPresenter(sessionManager,
                new PasswordRecoveryFactory((Endpoints) appComponent.endpointsProvider.get()),
                (PresenterDependencies) appComponent.presenterDependenciesProvider.get());
    }
}
