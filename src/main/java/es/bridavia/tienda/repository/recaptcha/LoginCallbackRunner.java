/*
 * Adapts a one-argument callback into a no-argument Function0: invoke always calls the wrapped
 * callback with null and returns Unit.
 */
package es.bridavia.tienda.repository.recaptcha;

import es.bridavia.tienda.modules.login.LoginPresenterCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoginCallbackRunner implements Function0 {
    public final int type;
    public final Function1 callback;

    public LoginCallbackRunner(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Types 0 and 1 cast the callback to LoginPresenterCallback first, so they need that
        // class; RecaptchaManager.fetchToken uses type 2, which calls any Function1 without a
        // cast.
        switch (this.type) {
            case 0:
                ((LoginPresenterCallback) this.callback).invoke(null);
                break;
            case 1:
                ((LoginPresenterCallback) this.callback).invoke(null);
                break;
            default:
                this.callback.invoke(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
