/*
 * Builds the payment-terminal fragment for an authentication context when invoked as a no-argument
 * function. The stored kind picks the fragment class. The context is passed to the fragment as a
 * serializable argument under ARG_AUTHENTICATION_CONTEXT.
 */
package payments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import es.bridavia.tienda.model.payment.AuthenticationContext;
import es.bridavia.tienda.modules.payments.activity.TpvActivity;
import es.bridavia.tienda.modules.payments.fragment.TpvCecaFragment;
import es.bridavia.tienda.modules.payments.fragment.TpvHtmlFragment;
import es.bridavia.tienda.modules.payments.fragment.TpvRestFragment;

import kotlin.jvm.functions.Function0;

public final class TpvFragmentFactory implements Function0 {

    public final AuthenticationContext authenticationContext;

    public final int kind;

    public TpvFragmentFactory(AuthenticationContext authenticationContext, int itemCount) {
        kind = itemCount;
        this.authenticationContext = authenticationContext;
    }

    @Override
    public final Object invoke() {
        int mDefault = TpvActivity.DEFAULT;
        AuthenticationContext authenticationContext = this.authenticationContext;
        Fragment fragment;
        // Kind 0 gives TpvRestFragment and 1 gives TpvCecaFragment. Every other value, such as 2
        // or -1, falls through to TpvHtmlFragment.
        switch (kind) {
            case 0:
                fragment = new TpvRestFragment();
                break;
            case 1:
                fragment = new TpvCecaFragment();
                break;
            default:
                fragment = new TpvHtmlFragment();
                break;
        }
        // Each call makes a new fragment and a new Bundle, so invoking twice yields two separate
        // instances.
        Bundle arguments = new Bundle();
        arguments.putSerializable("ARG_AUTHENTICATION_CONTEXT", authenticationContext);
        fragment.setArguments(arguments);
        return fragment;
    }
}
