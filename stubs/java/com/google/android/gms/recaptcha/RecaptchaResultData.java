// Stand-in for SafetyNet reCAPTCHA's result (com.google.android.gms:play-services-recaptcha): the
// token that execute produced. See Recaptcha.
package com.google.android.gms.recaptcha;

public final class RecaptchaResultData {

    private final String tokenResult;

    public RecaptchaResultData(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
