package obf;

import android.util.Log;

/** Writes an error of the card form's set-up to the log when made. */
public final class ErrorReport {

    public ErrorReport(Throwable throwable) {
        Log.e("TpvCardValidation", String.valueOf(throwable.getMessage()), throwable);
    }
}
