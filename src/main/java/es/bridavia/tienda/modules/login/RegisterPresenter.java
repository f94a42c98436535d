/*
 * Splits sign-up around a terms screen. onRegisterClicked validates the form and, when it passes,
 * launches the terms activity through the fragment's launcher. onTermsAndPrivacyAccepted validates
 * again and sends the registration flow. validateForm serves both steps and writes its errors
 * straight onto the fragment's inputs. onStart feeds the password input the words a password must
 * not contain.
 */
package es.bridavia.tienda.modules.login;

import android.content.Context;
import android.content.Intent;

import analytics.Analytics;
import analytics.events.AuthEvent;
import analytics.events2.TypedViewEvent;
import bindings.RegisterBinding;
import androidx.viewbinding.ViewBinding;
import scheduling.DelayedActions;
import clicks.ClickGuard;
import session.SessionManager;
import app.session.model.UserSession;
import validation.PasswordStrengthChecker;
import kotlin.text.StringsKt;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.common.view.widgets.InputText;
import es.bridavia.tienda.common.view.widgets.password.PasswordInputText;
import es.bridavia.tienda.manager.cart.CartManager;
import es.bridavia.tienda.manager.session.LoginEntryPoint;
import es.bridavia.tienda.modules.login.activity.RegisterTermsAndPrivacyActivity;
import es.bridavia.tienda.modules.login.fragment.RegisterFragment;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.register.RegisterRepository;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.CollectionsKt;

/**
 * Presenter for sign-up. It sets the password rules, validates the form, opens the terms screen,
 * then registers with the postal code of the current session.
 */
public final class RegisterPresenter extends BasePresenter {
    public final CartManager cartManager;
    public final String email;
    public final LoginEntryPoint loginEntryPoint;
    public final RegisterRepository registerRepository;
    /**
     * Its store gives the current UserSession that onTermsAndPrivacyAccepted reads.
     */
    public final SessionManager tokenProvider;

    public RegisterPresenter(String email, LoginEntryPoint loginEntryPoint, SessionManager tokenProvider, CartManager cartManager, RegisterRepository registerRepository, PresenterDependencies dependencies) {
        super(dependencies);
        this.email = email;
        this.loginEntryPoint = loginEntryPoint;
        this.tokenProvider = tokenProvider;
        this.cartManager = cartManager;
        this.registerRepository = registerRepository;
    }

    @Override
    public final CartManager cartManager() {
        return this.cartManager;
    }

    @Override
    public final void onStart() {
        String email = this.email;
        dependencies.analytics.track(new TypedViewEvent(email, 0));
        RegisterView registerView = (RegisterView) view;
        if (registerView != null) {
            // Words the password must not contain: the shop name and the e-mail's local part
            String[] forbiddenWords = new String[2];
            forbiddenWords[0] = "exampleshop";
            forbiddenWords[1] = (String) CollectionsKt.first(StringsKt.split(email, new String[]{"@"}, false, 0));
            BaseMvpFragment fragment = (RegisterFragment) registerView;
            ViewBinding binding = fragment.binding;
            PasswordInputText passwordInputText = ((RegisterBinding) binding).passwordInput;
            List list = CollectionsKt.listOf(forbiddenWords);
            PasswordStrengthChecker checker = passwordInputText.checker;
            // The checker's list is cleared before refilling, so calling onStart again replaces
            // the words instead of adding duplicates.
            ArrayList words = (ArrayList) checker.forbiddenWords;
            words.clear();
            Iterable iterable = (Iterable) list;
            ArrayList nonEmptyWords = new ArrayList<>();
            // Empty words are dropped. For example, an e-mail starting with @ leaves only the shop
            // name, so an empty string never becomes a forbidden word.
            for (Object word : iterable) {
                if (((String) word).length() == 0) {
                    continue;
                }
                nonEmptyWords.add(word);
            }
            words.addAll(nonEmptyWords);
            // Revalidates the text already typed, so the new rules apply to it at once.
            passwordInputText.validate(passwordInputText.binding.editText.getText().toString());
        }
    }

    /**
     * The tap is tracked with the entry point even when validation then fails. passwordValid comes
     * from the caller and is not computed here.
     */
    public final void onRegisterClicked(String username, String password, boolean passwordValid) {
        Analytics analytics = dependencies.analytics;
        LoginEntryPoint loginEntryPoint = this.loginEntryPoint;
        String email = this.email;
        analytics.track(new AuthEvent(email, loginEntryPoint, 0));
        RegisterView registerView = (RegisterView) view;
        if (registerView != null) {
            ((BaseMvpFragment) registerView).hideKeyboard();
        }
        if (validateForm(username, password, passwordValid)) {
            RegisterView registerView2 = (RegisterView) view;
            if (registerView2 != null) {
                RegisterFragment fragment = (RegisterFragment) registerView2;
                ClickGuard clickGuard = fragment.getClickGuard();
                // Locking before the launch means a second tap while the guard is locked opens no
                // second terms screen. The guard is then given to a 700 ms delayed post.
                if (!clickGuard.locked) {
                    clickGuard.locked = true;
                    Context context = fragment.getContext();
                    if (context != null) {
                        Intent intent = new Intent(context, RegisterTermsAndPrivacyActivity.class);
                        fragment.termsLauncher.launch(intent, null);
                    }
                    DelayedActions.postDelayed(clickGuard, clickGuard.pendingJobs, 700L);
                }
            }
        }
    }

    public final void onTermsAndPrivacyAccepted(String username, String postalCode, String password, boolean passwordValid) {
        // The values are passed in again for this step, so they are checked again before any
        // request.
        if (!validateForm(username, password, passwordValid)) {
            return;
        }
        UserSession session = this.tokenProvider.store.getSession();
        // Without a postal code in the session no request is sent, and a BadRequest error is shown instead.
        if (!session.hasPostalCode()) {
            handleError(new ResultException.BadRequest(null));
            return;
        }
        // The session's postal code goes in as the last argument of register, after the postalCode
        // argument from the caller.
        String token = session.getPostalCode();
        Flow registerFlow = this.registerRepository.register(email, username, postalCode, password, token);
        RegisterPresenter$onTermsAndPrivacyAccepted$1 onStart = new RegisterPresenter$onTermsAndPrivacyAccepted$1(this, null);
        Flow startedFlow = FlowKt.onStart(registerFlow, onStart);
        RegisterPresenter$onTermsAndPrivacyAccepted$2 onCompletion = new RegisterPresenter$onTermsAndPrivacyAccepted$2(this, null);
        Flow completedFlow = FlowKt.onCompletion(startedFlow, onCompletion);
        RegisterPresenter$onTermsAndPrivacyAccepted$3 onResult = new RegisterPresenter$onTermsAndPrivacyAccepted$3(this, null);
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(completedFlow,
                onResult, 6), dependencies.resultExceptionMapper, new RegisterResultHandler(this, 0)), scope);
    }

    /**
     * Both fields are always checked, so the username and password errors can show together. The
     * result depends only on a non-empty username and passwordValid; the password text only
     * decides which error appears. For example, an empty username with passwordValid true shows
     * the username error and returns false.
     */
    public final boolean validateForm(String username, String password, boolean passwordValid) {
        int usernameEmpty;
        if (username.length() == 0) {
            usernameEmpty = 1;
        } else {
            usernameEmpty = 0;
        }
        int usernameValid;
        if (usernameEmpty == 1) {
            RegisterView registerView = (RegisterView) view;
            if (registerView != null) {
                RegisterFragment fragment = (RegisterFragment) registerView;
                ViewBinding binding = fragment.binding;
                InputText inputText = ((RegisterBinding) binding).usernameInput;
                String string = fragment.getString(R.string.err_invalid_username);
                inputText.showError(string);
            }
            usernameValid = 0;
        } else {
            if (usernameEmpty != 0) {
                io.sentry.util.k_2.b();
                return false;
            }
            RegisterView registerView2 = (RegisterView) view;
            if (registerView2 != null) {
                ViewBinding binding = ((RegisterFragment) registerView2).binding;
                ((RegisterBinding) binding).usernameInput.clearError();
            }
            usernameValid = 1;
        }
        if (password.length() == 0) {
            RegisterView registerView3 = (RegisterView) view;
            if (registerView3 != null) {
                ViewBinding binding = ((RegisterFragment) registerView3).binding;
                PasswordInputText passwordInputText = ((RegisterBinding) binding).passwordInput;
                String emptyError = passwordInputText.emptyError;
                // A null emptyError shows an empty message instead of passing null.
                passwordInputText.showError(emptyError == null ? "" : emptyError);
            }
        } else if (!passwordValid) {
            RegisterView registerView4 = (RegisterView) view;
            if (registerView4 != null) {
                ViewBinding binding = ((RegisterFragment) registerView4).binding;
                ((RegisterBinding) binding).passwordInput.showRequirementsError();
            }
        }
        return usernameValid != 0 && passwordValid;
    }
}
