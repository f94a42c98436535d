/*
 * Presenter for the reset-password screen. It keeps the email and a ResetPasswordFactory from its
 * constructor, and its only behaviour is reporting a ScreenViewEvent through the shared analytics
 * tracker each time onStart runs.
 */
package es.bridavia.tienda.modules.password;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.repository.password.ResetPasswordFactory;

import analytics.events2.ScreenViewEvent;

public final class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {

    public final String email;
    public final ResetPasswordFactory passwordRepository;

    public ResetPasswordPresenter(String email, ResetPasswordFactory passwordRepository, PresenterDependencies dependencies) {
        super(dependencies);
        this.email = email;
        this.passwordRepository = passwordRepository;
    }

    @Override
    public final void onStart() {
        dependencies.analytics.track(new ScreenViewEvent(19));
    }
}
