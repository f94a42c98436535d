/*
 * Receives a freshly initialised reCAPTCHA object and requests a token with it at once, using the
 * stored onToken and onError callbacks. Type 0 takes a RecaptchaClient and launches
 * fetchFallbackTokenBlock on the manager's scope with one retry. Any other type takes a
 * RecaptchaHandle and calls executeToken with one retry.
 */
package es.bridavia.tienda.repository.recaptcha;

import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.google.android.recaptcha.RecaptchaClient;

import es.bridavia.tienda.modules.login.LoginPresenterCallback;
import es.bridavia.tienda.modules.login.LoginResultHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RecaptchaClientCallback implements Function1 {
    public final int type;
    public final RecaptchaManager manager;
    public final Function1 onToken;
    public final Function1 onError;

    public RecaptchaClientCallback(RecaptchaManager manager, Function1 onToken, Function1 onError, int type) {
        this.type = type;
        this.manager = manager;
        this.onToken = onToken;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // These casts mean type 0 must be built with a LoginPresenterCallback and a
                // LoginResultHandler; any other Function1 throws ClassCastException here.
                LoginPresenterCallback loginPresenterCallback = (LoginPresenterCallback) this.onToken;
                LoginResultHandler loginResultHandler = (LoginResultHandler) this.onError;
                RecaptchaClient client = (RecaptchaClient) obj;
                // getClass() works as a null check, so a null client throws NullPointerException
                // before any coroutine is launched.
                client.getClass();
                RecaptchaManager recaptchaManager = this.manager;
                BuildersKt.launch(recaptchaManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchFallbackTokenBlockKt.fetchFallbackTokenBlock(recaptchaManager, client, loginPresenterCallback, loginResultHandler, 1, continuation));
                break;
            default:
                RecaptchaHandle handle = (RecaptchaHandle) obj;
                handle.getClass();
                // RecaptchaManager.fetchToken builds this callback with type 1 as its
                // onInitialized argument, so a token request deferred by initialisation continues
                // here.
                this.manager.executeToken(handle, this.onToken, this.onError, 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
