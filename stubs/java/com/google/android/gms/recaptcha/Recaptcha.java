// Stand-in for SafetyNet reCAPTCHA (com.google.android.gms:play-services-recaptcha), which no
// registry here serves: only the members the app calls. A sign-in check: the stand-in lets the
// login run and hands out a fresh token for each execute; the backend stand-in accepts it.
package com.google.android.gms.recaptcha;

import android.content.Context;

public final class Recaptcha {

    private Recaptcha() {
    }

    public static RecaptchaClient getClient(Context context) {
        return new RecaptchaClient();
    }
}
