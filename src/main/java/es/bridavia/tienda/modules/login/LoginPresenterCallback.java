/*
 * Holds the login retry steps as one Function1, with the step chosen by the action code and the
 * presenter and password captured at creation. Action 2 handles a failed login: it clears the
 * stored session and user, tracks the reason, then shows a password error, starts a recaptcha
 * fallback, or hands the error to the presenter. The fallback continues through action 3, which
 * requests another token. Action 4 is its failure path and logs in without tokens.
 */
package es.bridavia.tienda.modules.login;

import com.google.android.recaptcha.RecaptchaClient;

import analytics.events.FlowEvent;
import bindings.LoginBinding;
import androidx.viewbinding.ViewBinding;
import app.session.UserSessionStore;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.widgets.InputText;
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig;
import es.bridavia.tienda.modules.login.fragment.LoginFragment;
import app.config.RemoteConfigManager;
import es.bridavia.tienda.repository.recaptcha.RecaptchaClientCallback;
import es.bridavia.tienda.repository.recaptcha.LoginCallbackRunner;
import es.bridavia.tienda.repository.recaptcha.RecaptchaManager;
import es.bridavia.tienda.repository.login.LoginRepositoryImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginPresenterCallback implements Function1 {
    /**
     * 0 logs in with a token, 1 and any value above 3 retry without tokens, 2 handles a login
     * error, and 3 handles a fallback token.
     */
    public final int action;
    public final LoginPresenter presenter;
    public final String password;

    public LoginPresenterCallback(LoginPresenter loginPresenter, String password, int action) {
        this.action = action;
        this.presenter = loginPresenter;
        this.password = password;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            // The received token becomes the first token, with no fallback token.
            case 0: {
                String token = (String) obj;
                this.presenter.doLogin(this.password, token, null);
                break;
            }
            case 1: {
                // obj must be an Exception; its message is tracked before the retry without
                // tokens.
                Throwable exc = (Exception) obj;
                LoginPresenter loginPresenter = this.presenter;
                loginPresenter.dependencies.analytics.track(new FlowEvent(loginPresenter.email, exc.getMessage(), 8));
                loginPresenter.doLogin(this.password, null, null);
                break;
            }
            case 2: {
                ResultException resultException = (ResultException) obj;
                LoginPresenter loginPresenter2 = this.presenter;
                LoginRepositoryImpl loginRepositoryImpl = loginPresenter2.loginRepository;
                PresenterDependencies presenterDependencies = loginPresenter2.dependencies;
                UserSessionStore sessionStore = loginRepositoryImpl.sessionManager.store;
                // Session and user are cleared on every login error, before the cause is
                // inspected, so no failure leaves a stored session or user behind.
                sessionStore.updateSession(null);
                sessionStore.saveUser(null);
                boolean z = resultException instanceof ResultException.BadRequest;
                // BadRequest maps to wrong_password, RecaptchaRequired to recaptcha, and anything
                // else to unknown.
                String value = z ? "wrong_password"
                        : resultException instanceof ResultException.RecaptchaRequired ? "recaptcha" : "unknown";
                presenterDependencies.analytics.track(new FlowEvent(loginPresenter2.email, value, 7));
                // A BadRequest shows the unsuccessful-login message under the password input
                // instead of going to handleError.
                if (z) {
                    LoginView loginView2 = (LoginView) loginPresenter2.view;
                    if (loginView2 != null) {
                        LoginFragment fragment = (LoginFragment) loginView2;
                        ViewBinding binding = fragment.binding;
                        InputText inputText = ((LoginBinding) binding).passwordInput;
                        String string = fragment.getString(R.string.err_login_unsuccessful);
                        inputText.showError(string);
                    }
                } else if (resultException instanceof ResultException.RecaptchaRequired) {
                    RemoteConfigManager remoteConfig = presenterDependencies.remoteConfig;
                    BooleanRemoteConfig config = BooleanRemoteConfig.ShowRecaptchaFallback;
                    boolean showFallback = ((RemoteConfigManager) remoteConfig).isEnabled(config);
                    // The fallback runs only when the remote config flag is on. Otherwise a
                    // RecaptchaRequired error goes to handleError like any other error.
                    if (showFallback) {
                        RecaptchaManager recaptchaManager = loginPresenter2.recaptchaManager;
                        // The new callback uses action 3, so the fallback token leads to a second
                        // token request. Failures go to LoginResultHandler action 1, which maps
                        // the raw exception before handleError.
                        LoginPresenterCallback loginPresenterCallback = new LoginPresenterCallback(loginPresenter2, this.password, 3);
                        LoginResultHandler loginResultHandler = new LoginResultHandler(loginPresenter2, 1);
                        RecaptchaClient recaptchaClient = recaptchaManager.client;
                        // An existing recaptcha client is reused. Without one, the fallback
                        // recaptcha is set up first, with wrappers around the same callback.
                        if (recaptchaClient != null) {
                            RecaptchaManager.fetchFallbackToken(recaptchaManager, recaptchaClient, loginPresenterCallback, loginResultHandler);
                        } else {
                            recaptchaManager.initFallbackRecaptcha(new RecaptchaClientCallback(recaptchaManager, loginPresenterCallback, loginResultHandler, 0),
                                    new LoginCallbackRunner(0, loginPresenterCallback),
                                    new LoginCallbackRunner(1, loginPresenterCallback));
                        }
                    } else {
                        if (showFallback) {
                            io.sentry.util.k_2.b();
                            return null;
                        }
                        loginPresenter2.handleError(resultException);
                    }
                } else {
                    loginPresenter2.handleError(resultException);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // With an empty password, the error is shown on the input, and no token request or
                // login happens.
                String token = (String) obj;
                String password = this.password;
                int length = password.length();
                LoginPresenter loginPresenter3 = this.presenter;
                if (length == 0) {
                    LoginView loginView4 = (LoginView) loginPresenter3.view;
                    if (loginView4 != null) {
                        LoginFragment fragment = (LoginFragment) loginView4;
                        ViewBinding binding = fragment.binding;
                        InputText inputText2 = ((LoginBinding) binding).passwordInput;
                        String string = fragment.getString(R.string.err_login_password);
                        inputText2.showError(string);
                    }
                } else {
                    // CallbackWrapper type 0 keeps the password and the token passed in. Failure
                    // goes to action 4, which logs in without tokens.
                    loginPresenter3.recaptchaManager.fetchToken(new CallbackWrapper(loginPresenter3, password, token, 0),
                            new LoginPresenterCallback(loginPresenter3, password, 4));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same as action 1, and reached by action 4, the failure path of the token request
                // in action 3.
                Throwable exc2 = (Exception) obj;
                LoginPresenter loginPresenter4 = this.presenter;
                loginPresenter4.dependencies.analytics.track(new FlowEvent(loginPresenter4.email, exc2.getMessage(), 8));
                loginPresenter4.doLogin(this.password, null, null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
