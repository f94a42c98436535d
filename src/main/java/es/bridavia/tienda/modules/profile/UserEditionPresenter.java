/*
 * Loads the current user and shows the full name, e-mail and header on the user edition screen.
 * fetchUser runs on every start, and also on retry through the reference kept in
 * onReloadButtonListener. The request is a Flow launched in the presenter's scope. Its failures go
 * to PresenterResultHandler's default branch, which calls handleError and shows the reload view,
 * while successful data and onUserChanged both end in showUser.
 */
package es.bridavia.tienda.modules.profile;

import databinding.FragmentUserEditionBinding;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.model.user.User;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.modules.profile.fragment.UserEditionFragment;
import es.bridavia.tienda.repository.profile.UserEditionRepositoryImpl;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;

import session.SessionManager;
import analytics.events2.ScreenViewEvent;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlin.collections.ArraysKt;

public final class UserEditionPresenter extends BasePresenter {
    public final SessionManager tracker;
    public final UserEditionRepositoryImpl userRepository;
    /**
     * Function reference to fetchUser, created once in the constructor. getRetryAction casts it to
     * Function0, so a retry calls fetchUser with no arguments.
     */
    public final KFunction onReloadButtonListener;

    public UserEditionPresenter(SessionManager sessionManager, UserEditionRepositoryImpl userEditionRepositoryImpl, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        sessionManager.getClass();
        userEditionRepositoryImpl.getClass();
        presenterDependencies.getClass();
        this.tracker = sessionManager;
        this.userRepository = userEditionRepositoryImpl;
        // The arguments give the owner class, the method name and its JVM signature, which takes
        // nothing and returns void.
        this.onReloadButtonListener = new UserEditionPresenter$onReloadButtonListener$1(0, this, UserEditionPresenter.class, "fetchUser", "fetchUser()V", 0);
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final Function0 getRetryAction() {
        return (Function0) this.onReloadButtonListener;
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void onStart() {
        // The screen event is tracked before the fetch starts, on every start.
        this.dependencies.analytics.track(new ScreenViewEvent(14));
        fetchUser();
    }

    public final void fetchUser() {
        Flow responseFlow = this.userRepository.getUser();
        UserEditionPresenter$fetchUser$1 loadAction = new UserEditionPresenter$fetchUser$1(this, null);
        Flow onLoading = FlowKt.onStart(responseFlow, loadAction);
        UserEditionPresenter$fetchUser$2 successAction = new UserEditionPresenter$fetchUser$2(this, null);
        Flow onSuccess = FlowKt.onCompletion(onLoading, successAction);
        UserEditionPresenter$fetchUser$3 errorAction = new UserEditionPresenter$fetchUser$3(this, null);
        ErrorHandlingFlow flowWithErrorHandling = new ErrorHandlingFlow(onSuccess, errorAction, 6);
        // Kind 5 falls to PresenterResultHandler's default branch, the one that casts to
        // UserEditionPresenter.
        PresenterResultHandler handleResponse = new PresenterResultHandler(this, 5);
        PresenterDependencies presenterDependencies = this.dependencies;
        FlowKt.launchIn(ViewExtensions.catchErrors(flowWithErrorHandling, presenterDependencies.errorHandler, handleResponse), this.scope);
    }

    /** A user the name or e-mail screen changed: it is shown. */
    public final void onUserChanged(User user) {
        showUser(user);
    }

    public final void showUser(User user) {
        UserEditionView userEditionView = (UserEditionView) this.view;
        if (userEditionView != null) {
            // Joins name and last name with one space, with no prefix, postfix or limit (-1). For
            // example, name "First" and last name "Last" give "First Last".
            String nombreCompleto = ArraysKt.joinToString(new String[]{user.getName(), user.getLastName()}, " ", "", "", -1, "...", null);
            ((FragmentUserEditionBinding) ((UserEditionFragment) userEditionView).getBinding()).nameText.setText(nombreCompleto);
        }
        // The view is read again before each of the three updates, so each update is skipped on
        // its own when no view is attached.
        UserEditionView userEditionView2 = (UserEditionView) this.view;
        if (userEditionView2 != null) {
            String email = user.getEmail();
            BaseFragment baseFragment = (UserEditionFragment) userEditionView2;
            ((FragmentUserEditionBinding) baseFragment.getBinding()).emailText.setText(email);
        }
        UserEditionView userEditionView3 = (UserEditionView) this.view;
        // The header is made visible (0 is View.VISIBLE) only after both texts are set.
        if (userEditionView3 != null) {
            ((FragmentUserEditionBinding) ((UserEditionFragment) userEditionView3).getBinding()).userHeader.setVisibility(0);
        }
    }
}
