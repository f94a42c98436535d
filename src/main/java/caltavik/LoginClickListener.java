/*
 * A click listener tied to one LoginFragment and an action code. Code 0 validates the typed
 * password and, if it passes, starts login through the presenter's recaptchaManager token fetch.
 * Any other code forwards the click to the presenter's forgot-password handler.
 */
package caltavik;

import android.view.View;

import es.bridavia.tienda.databinding.FragmentLoginBinding;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.widgets.InputText;
import es.bridavia.tienda.modules.login.LoginPresenter;
import es.bridavia.tienda.modules.login.LoginPresenterCallback;
import es.bridavia.tienda.modules.login.LoginView;
import es.bridavia.tienda.modules.login.fragment.LoginFragment;

import analytics.events.AuthEvent;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int i) {
        this.action = i;
        this.fragment = loginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        LoginFragment loginFragment = this.fragment;
        switch (i) {
            case 0:
                LoginPresenter loginPresenter = (LoginPresenter) loginFragment.getPresenter();
                String value = ((FragmentLoginBinding) loginFragment.binding).passwordInput.getText().toString();
                // The AuthEvent is tracked before validation, so a click with an empty password is
                // still recorded.
                loginPresenter.dependencies.apiClient.track(new AuthEvent(loginPresenter.email, loginPresenter.loginEntryPoint, 1));
                // Only a zero-length value is rejected. A password of two spaces has length 2 and
                // goes on to the token fetch.
                if (value.length() == 0) {
                    LoginView loginView = (LoginView) loginPresenter.view;
                    // With no view attached, the click ends here without showing an error, after
                    // the event has already been tracked.
                    if (loginView != null) {
                        LoginFragment viewFragment = (LoginFragment) loginView;
                        InputText inputText = ((FragmentLoginBinding) viewFragment.binding).passwordInput;
                        String string = viewFragment.getString(R.string.err_login_password);
                        inputText.showError(string);
                        return;
                    }
                    return;
                }
                // Both callbacks carry the same presenter and password and differ only by codes 0
                // and 1; fetchToken decides which one runs.
                loginPresenter.recaptchaManager.fetchToken(new LoginPresenterCallback(loginPresenter, value, 0), new LoginPresenterCallback(loginPresenter, value, 1));
                return;
            // Every action code other than 0 ends up here.
            default:
                ((LoginPresenter) loginFragment.getPresenter()).onForgotPasswordTextClicked();
                return;
        }
    }
}
