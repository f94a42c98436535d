package androidx.media3.exoplayer;

import com.google.android.gms.tasks.OnFailureListener;

import es.bridavia.tienda.repository.recaptcha.LoginCallbackRunner;
import es.bridavia.tienda.repository.recaptcha.RecaptchaManager;

/**
 * The app's own reCAPTCHA init failure listener (under a library package name): while retries are
 * left, init runs again with one fewer (keeping the failure callback, no success callback); then
 * the failure callback runs, if any.
 */
public final class y_2 implements OnFailureListener {
    public final int retriesLeft;
    public final RecaptchaManager manager;
    public final LoginCallbackRunner onFailure;

    public y_2(int retriesLeft, RecaptchaManager manager, LoginCallbackRunner onFailure) {
        this.retriesLeft = retriesLeft;
        this.manager = manager;
        this.onFailure = onFailure;
    }

    @Override
    public void onFailure(Exception exception) {
        if (this.retriesLeft >= 1) {
            RecaptchaManager.initRecaptcha(this.manager, null, this.onFailure, this.retriesLeft - 1, 0);
        } else if (this.onFailure != null) {
            this.onFailure.invoke();
        }
    }
}
