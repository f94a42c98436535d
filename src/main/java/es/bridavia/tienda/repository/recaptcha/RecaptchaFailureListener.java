/*
 * Handles a failed token execution by retrying with one retry fewer or, once retries run out,
 * passing the exception to onError.
 */
package es.bridavia.tienda.repository.recaptcha;

import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.google.android.gms.tasks.OnFailureListener;

import io.sentry.util.k_2;

import kotlin.jvm.functions.Function1;

public final class RecaptchaFailureListener implements OnFailureListener {
    public final int retriesLeft;
    public final Function1 onError;
    public final RecaptchaManager manager;
    public final RecaptchaHandle handle;
    public final Function1 onToken;

    public RecaptchaFailureListener(int retriesLeft, Function1 onError, RecaptchaManager manager, RecaptchaHandle handle, Function1 onToken) {
        this.retriesLeft = retriesLeft;
        this.onError = onError;
        this.manager = manager;
        this.handle = handle;
        this.onToken = onToken;
    }

    @Override
    public final void onFailure(Exception exception) {
        // getClass() is a null check on the reported exception.
        exception.getClass();
        int retries = this.retriesLeft;
        // Below one means exhausted. For example, starting from executeToken's usual 1, the first
        // failure retries with 0 and the second failure calls onError.
        boolean exhausted = retries < 1;
        Function1 errorCallback = this.onError;
        if (exhausted) {
            errorCallback.invoke(exception);
        } else if (!exhausted) {
            // executeToken attaches a new listener that carries retries - 1 and reuses the same
            // handle and callbacks, so for a non-negative start there are at most retriesLeft + 1
            // attempts.
            this.manager.executeToken(this.handle, this.onToken, errorCallback, retries - 1);
        } else {
            k_2.b();
        }
    }
}
