/*
 * Routes login screen outcomes by action code. Action 0 passes a ResultException to the
 * presenter's error handling. Action 1 first maps a raw Exception through the shared mapper. Any
 * other code closes the screen as successful.
 */
package es.bridavia.tienda.modules.login;

import android.app.Activity;

import androidx.fragment.app.Fragment;


import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.modules.login.fragment.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginResultHandler implements Function1 {
    public final int action;
    public final LoginPresenter presenter;

    public LoginResultHandler(LoginPresenter loginPresenter, int action) {
        this.action = action;
        this.presenter = loginPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0: {
                ResultException resultException = (ResultException) obj;
                this.presenter.handleError(resultException);
                break;
            }
            case 1: {
                Exception exception = (Exception) obj;
                BasePresenter presenter = this.presenter;
                // Serves as the recaptcha fallback failure handler; the Exception it gets is
                // mapped to a ResultException before handleError.
                presenter.handleError(presenter.dependencies.resultExceptionMapper.map(exception));
                break;
            }
            default: {
                LoginView loginView = (LoginView) this.presenter.view;
                if (loginView != null) {
                    Fragment fragment = (LoginFragment) loginView;
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        // -1 is Activity.RESULT_OK, so the caller sees success. Each getActivity
                        // call is null-checked because it returns null when the fragment is not
                        // attached.
                        activity.setResult(-1);
                    }
                    Activity activity2 = fragment.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
