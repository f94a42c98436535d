/*
 * Unwraps a reCAPTCHA execution result into its token string, forwards that string to onToken and
 * returns Unit.
 */
package es.bridavia.tienda.repository.recaptcha;

import com.google.android.gms.recaptcha.RecaptchaResultData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecaptchaTokenCallback implements Function1 {
    public final Function1 onToken;

    public RecaptchaTokenCallback(Function1 onToken) {
        this.onToken = onToken;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast requires a RecaptchaResultData; any other result type throws
        // ClassCastException.
        String tokenResult = ((RecaptchaResultData) obj).getTokenResult();
        this.onToken.invoke(tokenResult);
        return Unit.INSTANCE;
    }
}
