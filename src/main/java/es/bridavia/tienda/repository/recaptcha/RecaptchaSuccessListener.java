/*
 * Bridges a Play-services Task success to a Kotlin callback and passes the task result through
 * unchanged.
 */
package es.bridavia.tienda.repository.recaptcha;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class RecaptchaSuccessListener implements OnSuccessListener {
    public final int type;
    public final Function1 callback;

    public RecaptchaSuccessListener(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // 0: the client was initialised, otherwise a token result arrived
        switch (this.type) {
            case 0:
                this.callback.invoke(result);
                break;
            default:
                ((RecaptchaTokenCallback) this.callback).invoke(result);
                break;
        }
    }
}
