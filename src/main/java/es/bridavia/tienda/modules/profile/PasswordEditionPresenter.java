/*
 * Handles the password screen: loading records a screen view, and the button starts the
 * repository's recoverPassword flow for the signed-in user's email. That flow runs in the
 * presenter's scope with start, completion and error callbacks attached, and its errors go through
 * the shared error handler.
 */
package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.model.user.User;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.password.PasswordRecoveryFactory;

import analytics.events.ScreenActionEvent;

import analytics.events2.ScreenViewEvent;

import session.SessionManager;
import kotlinx.coroutines.flow.FlowKt;

public final class PasswordEditionPresenter extends BasePresenter {

    public final SessionManager authService;

    public final PasswordRecoveryFactory passwordRepository;

    public PasswordEditionPresenter(SessionManager sessionManager, PasswordRecoveryFactory passwordRecoveryFactory, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        this.authService = sessionManager;
        this.passwordRepository = passwordRecoveryFactory;
    }

    @Override
    public final void onLoad() {
        this.dependencies.analytics.track(new ScreenViewEvent(18));
    }

    /** The screen's button. */
    public final void recoverPassword() {
        recoverPasswordButtonClicked();
    }

    public final void recoverPasswordButtonClicked() {
        String email;
        User user = this.authService.store.loadSession().getUser();
        // Without a session user or an email the click is dropped silently, before any analytics
        // event.
        if (user == null || (email = user.getEmail()) == null) {
            return;
        }
        this.dependencies.analytics.track(new ScreenActionEvent(11));
        // onStart runs its callback before the request is collected and onCompletion after it
        // ends, normally or not; launchIn only starts collection, so this returns at once and the
        // work is cancelled with the scope.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onCompletion(FlowKt.onStart(this.passwordRepository.recoverPassword(email), new PasswordEditionPresenter$recoverPasswordButtonClicked$1(this, null)), new PasswordEditionPresenter$recoverPasswordButtonClicked$2(this, null)), new PasswordEditionPresenter$recoverPasswordButtonClicked$3(this, email, null), 6), this.dependencies.errorHandler, new PresenterResultHandler(this, 4)), this.scope);
    }
}
