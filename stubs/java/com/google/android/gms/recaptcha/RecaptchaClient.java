// Stand-in for SafetyNet reCAPTCHA's client (com.google.android.gms:play-services-recaptcha): see
// Recaptcha. init gives a handle for the site key; execute gives a token for an action.
package com.google.android.gms.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class RecaptchaClient {

    public Task<RecaptchaHandle> init(String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Missing site key"));
        }
        return Tasks.forResult(new RecaptchaHandle(siteKey));
    }

    public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
        if (handle == null) {
            return Tasks.forException(new IllegalStateException("reCAPTCHA is not initialised"));
        }
        return Tasks.forResult(new RecaptchaResultData(action.getAction() + "." + UUID.randomUUID()));
    }
}
