/*
 * Drives the password step of sign-in for the e-mail fixed at construction. doLogin and
 * onForgotPasswordTextClicked each wrap a repository flow with start, completion and result steps.
 * Each passes errors through the shared result exception mapper to a handler object and launches
 * the flow in the presenter scope. After a login, onLoginSuccess either closes the screen or
 * starts activities ending with the shopping cart, depending on how many products the cart holds.
 * The view is cast to LoginFragment wherever widgets or navigation are needed.
 */
package es.bridavia.tienda.modules.login;

import android.content.Context;
import android.content.Intent;

import analytics.events.SingleValueEvent;
import analytics.events2.TypedViewEvent;
import scheduling.DelayedActions;
import clicks.ClickGuard;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.manager.cart.CartManager;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.manager.session.LoginEntryPoint;
import es.bridavia.tienda.modules.cart.activity.ShoppingCartActivity;
import es.bridavia.tienda.modules.login.fragment.LoginFragment;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.login.LoginRepositoryImpl;
import es.bridavia.tienda.repository.recaptcha.RecaptchaManager;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class LoginPresenter extends BasePresenter {
    public final CartManager cartManager;
    public final String email;
    public final LoginEntryPoint loginEntryPoint;
    public final LoginRepositoryImpl loginRepository;
    /**
     * LoginPresenterCallback reads this to get recaptcha tokens when a login is refused.
     */
    public final RecaptchaManager recaptchaManager;

    public LoginPresenter(String email, LoginEntryPoint loginEntryPoint, CartManager cartManager, RecaptchaManager recaptchaManager, LoginRepositoryImpl loginRepository, PresenterDependencies dependencies) {
        super(dependencies);
        this.email = email;
        this.loginEntryPoint = loginEntryPoint;
        this.cartManager = cartManager;
        this.recaptchaManager = recaptchaManager;
        this.loginRepository = loginRepository;
    }

    /**
     * Static, taking the presenter explicitly. A cart with 0 or 1 products closes the screen. With
     * 2 or more, for example 3, cartState is 0 and the cart activity is opened instead. The cart
     * manager is cast to CartManagerImpl to read its cart.
     */
    public static final void onLoginSuccess(LoginPresenter presenter) {
        int cartState;
        if (((CartManagerImpl) presenter.cartManager).cart.getProductCount() <= 1) {
            cartState = 1;
        } else {
            cartState = 0;
        }
        if (cartState == 1) {
            LoginView loginView = (LoginView) presenter.view;
            if (loginView != null) {
                loginView.closeScreen();
                return;
            }
        } else {
            if (cartState != 0) {
                io.sentry.util.k_2.b();
                return;
            }
            LoginView loginView = (LoginView) presenter.view;
            if (loginView != null) {
                LoginFragment fragment = (LoginFragment) loginView;
                ClickGuard clickGuard = fragment.getClickGuard();
                // The guard is locked before navigating, so a repeated call while it is still
                // locked opens nothing. The guard and its pending jobs are then given to a 700 ms
                // delayed post.
                if (!clickGuard.locked) {
                    clickGuard.locked = true;
                    Context context = fragment.getContext();
                    if (context != null) {
                        // Opens the main screen with the shopping cart on top of it
                        Intent intent = com.android.volley.toolbox.f_2.p(context, null, false, 14);
                        intent.setFlags(268533760);
                        context.startActivities(new Intent[]{intent, new Intent(context, ShoppingCartActivity.class)});
                    }
                    DelayedActions.postDelayed(clickGuard, clickGuard.pendingJobs, 700L);
                }
            }
        }
    }

    @Override
    public final CartManager cartManager() {
        return this.cartManager;
    }

    @Override
    public final void onStart() {
        dependencies.analytics.track(new TypedViewEvent(email, 1));
    }

    /**
     * token and fallbackToken may be null; the retry paths in LoginPresenterCallback call this
     * with one or both null. The e-mail always comes from the field, not from the caller.
     */
    public final void doLogin(String password, String token, String fallbackToken) {
        boolean shouldTrack = android.support.v4.media.session.a_2.z(token);
        String email = this.email;
        PresenterDependencies dependencies = this.dependencies;
        if (shouldTrack) {
            dependencies.analytics.track(new SingleValueEvent(email, 23));
        }
        Flow loginFlow = this.loginRepository.login(email, password, token, fallbackToken);
        LoginPresenterOnStart onStart = new LoginPresenterOnStart(this);
        Flow startedFlow = FlowKt.onStart(loginFlow, onStart);
        LoginPresenterOnError onCompletion = new LoginPresenterOnError(this);
        Flow completedFlow = FlowKt.onCompletion(startedFlow, onCompletion);
        LoginPresenterPostLogin onResult = new LoginPresenterPostLogin(this);
        // Failures go to LoginPresenterCallback with action 2. It also gets the password, so it
        // can retry the login with a recaptcha token.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(completedFlow,
                onResult, 6), dependencies.resultExceptionMapper, new LoginPresenterCallback(this, password, 2)), scope);
    }

    /**
     * Requests password recovery for the stored e-mail after tracking the tap. Errors go to
     * LoginResultHandler action 0, which only hands them to handleError.
     */
    public final void onForgotPasswordTextClicked() {
        PresenterDependencies dependencies = this.dependencies;
        String email = this.email;
        dependencies.analytics.track(new SingleValueEvent(email, 13));
        Flow recoveryFlow = this.loginRepository.recoverPassword(email);
        LoginPresenterForgotPasswordOnStart onStart = new LoginPresenterForgotPasswordOnStart(this);
        Flow startedFlow = FlowKt.onStart(recoveryFlow, onStart);
        LoginPresenterForgotPasswordOnError onCompletion = new LoginPresenterForgotPasswordOnError(this);
        Flow completedFlow = FlowKt.onCompletion(startedFlow, onCompletion);
        LoginPresenterForgotPasswordDialog onResult = new LoginPresenterForgotPasswordDialog(this);
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(completedFlow,
                onResult, 6), dependencies.resultExceptionMapper, new LoginResultHandler(this, 0)), scope);
    }
}
