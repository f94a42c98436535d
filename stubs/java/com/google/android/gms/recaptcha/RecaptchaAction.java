// Stand-in for SafetyNet reCAPTCHA's action (com.google.android.gms:play-services-recaptcha): what
// the token is for, e.g. "login". See Recaptcha.
package com.google.android.gms.recaptcha;

public final class RecaptchaAction {

    private final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
