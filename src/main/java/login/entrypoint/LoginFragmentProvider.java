/*
 * Deferred factory for the login flow: invoke builds a LoginFragment when type is 0 and a
 * RegisterFragment otherwise, each given the stored email and entry point as arguments.
 */
package login.entrypoint;

import androidx.fragment.app.Fragment;

import es.bridavia.tienda.manager.session.LoginEntryPoint;
import es.bridavia.tienda.modules.login.activity.LoginActivity;
import es.bridavia.tienda.modules.login.activity.RegisterActivity;
import es.bridavia.tienda.modules.login.fragment.LoginFragment;
import es.bridavia.tienda.modules.login.fragment.RegisterFragment;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import bundles.BundleBuilder;

public final class LoginFragmentProvider implements Function0 {
    /**
     * Only 0 selects login; every other value, negatives included, selects register.
     */
    public final int type;
    public final String email;
    public final LoginEntryPoint entryPoint;

    public LoginFragmentProvider(String email, LoginEntryPoint entryPoint, int type) {
        this.type = type;
        this.email = email;
        this.entryPoint = entryPoint;
    }

    // Type 0 builds the login screen, any other value the register screen
    @Override
    public final Object invoke() {
        int type = this.type;
        LoginEntryPoint loginEntryPoint = this.entryPoint;
        String email = this.email;
        switch (type) {
            case 0:
                int loginFlags = LoginActivity.flags;
                LoginFragment loginFragment = new LoginFragment();
                // Both branches write the same two keys, "email" and "login_entry_point", so only
                // the fragment class differs between them.
                loginFragment.setArguments(BundleBuilder.of(new Pair("email", email), new Pair("login_entry_point", loginEntryPoint)));
                return loginFragment;
            default:
                int registerFlags = RegisterActivity.flags;
                RegisterFragment registerFragment = new RegisterFragment();
                registerFragment.setArguments(BundleBuilder.of(new Pair("email", email), new Pair("login_entry_point", loginEntryPoint)));
                return registerFragment;
        }
    }
}
