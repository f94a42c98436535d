/*
 * A Kotlin Function0 bound to one RegisterFragment and an action code, invoked for registration
 * steps. Code 0 submits the form to the presenter's onRegisterClicked, and code 1 scrolls the form
 * and collapses the app bar. Any other code reports terms acceptance together with the name. Both
 * submit paths reduce the password strength meter to one boolean, and every branch returns
 * Unit.INSTANCE.
 */
package caltavik;

import com.google.android.material.appbar.AppBarLayout;

import es.bridavia.tienda.databinding.FragmentRegisterBinding;

import es.bridavia.tienda.common.view.widgets.password.PasswordStrength;
import es.bridavia.tienda.modules.login.RegisterPresenter;
import es.bridavia.tienda.modules.login.fragment.RegisterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class RegisterFragmentAction implements Function0 {
    public final int action;
    public final RegisterFragment fragment;

    public RegisterFragmentAction(RegisterFragment registerFragment, int i) {
        this.action = i;
        this.fragment = registerFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        RegisterFragment registerFragment = this.fragment;
        switch (i) {
            case 0:
                RegisterPresenter registerPresenter = (RegisterPresenter) registerFragment.getPresenter();
                String trimmedText = registerFragment.getTrimmedText();
                // For registration the password is read as typed, without trimming.
                String text = ((FragmentRegisterBinding) registerFragment.binding).passwordInput.getText();
                PasswordStrength passwordStrength = (PasswordStrength) ((FragmentRegisterBinding) registerFragment.binding).passwordInput.strengthMeter.strength;
                // z stays true only for LOW or HIGH. Any other strength, including a null one,
                // sets it to false, and it is passed as the third argument of onRegisterClicked.
                boolean z = true;
                if (passwordStrength != PasswordStrength.LOW && passwordStrength != PasswordStrength.HIGH) {
                    z = false;
                }
                registerPresenter.onRegisterClicked(trimmedText, text, z);
                return unit;
            // The scroll target equals the password input's height, so an input 180 px tall gives
            // smoothScrollTo(0, 180). The app bar is then collapsed.
            case 1:
                ((FragmentRegisterBinding) registerFragment.binding).scrollView.smoothScrollTo(0, ((FragmentRegisterBinding) registerFragment.binding).passwordInput.getHeight());
                ((AppBarLayout) ((FragmentRegisterBinding) registerFragment.binding).appBar.layout).setExpanded(false);
                return unit;
            // Reached for every code other than 0 and 1. The strength flag follows the same
            // LOW-or-HIGH rule as code 0, written here as a single expression.
            default:
                RegisterPresenter registerPresenter2 = (RegisterPresenter) registerFragment.getPresenter();
                String trimmedText2 = registerFragment.getTrimmedText();
                // Only the name goes through StringsKt.trim. The email comes from getTrimmedText, and the
                // password is passed as typed.
                String name = StringsKt.trim(((FragmentRegisterBinding) registerFragment.binding).nameInput.getText()).toString();
                String text2 = ((FragmentRegisterBinding) registerFragment.binding).passwordInput.getText();
                PasswordStrength passwordStrength2 = (PasswordStrength) ((FragmentRegisterBinding) registerFragment.binding).passwordInput.strengthMeter.strength;
                registerPresenter2.onTermsAndPrivacyAccepted(trimmedText2, name, text2, passwordStrength2 == PasswordStrength.LOW || passwordStrength2 == PasswordStrength.HIGH);
                return unit;
        }
    }
}
