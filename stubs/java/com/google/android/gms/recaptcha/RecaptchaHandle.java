// Stand-in for SafetyNet reCAPTCHA's handle (com.google.android.gms:play-services-recaptcha): the
// site key that init was given. See Recaptcha.
package com.google.android.gms.recaptcha;

public final class RecaptchaHandle {

    private final String siteKey;

    public RecaptchaHandle(String siteKey) {
        this.siteKey = siteKey;
    }

    public String getSiteKey() {
        return siteKey;
    }
}
