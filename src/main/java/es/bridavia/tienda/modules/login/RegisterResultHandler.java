/*
 * Handles registration errors for RegisterPresenter, chosen by action code. Action 0 tracks a
 * failure event with the e-mail, then passes the ResultException to handleError. Any other code
 * only passes it on.
 */
package es.bridavia.tienda.modules.login;

import analytics.events.SingleValueEvent;

import es.bridavia.tienda.common.result.ResultException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegisterResultHandler implements Function1 {
    public final int action;
    public final RegisterPresenter presenter;

    public RegisterResultHandler(RegisterPresenter registerPresenter, int action) {
        this.action = action;
        this.presenter = registerPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0: {
                ResultException resultException = (ResultException) obj;
                RegisterPresenter registerPresenter = this.presenter;
                registerPresenter.dependencies.analytics.track(new SingleValueEvent(registerPresenter.email, 19));
                registerPresenter.handleError(resultException);
                break;
            }
            default:
                // obj must be a ResultException for every action code.
                this.presenter.handleError((ResultException) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
