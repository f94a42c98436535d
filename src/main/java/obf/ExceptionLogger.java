package obf;

import android.util.Log;

/** Writes an exception that a TPV service call met to the log when made. */
public final class ExceptionLogger {

    public ExceptionLogger(Throwable throwable) {
        Log.e("TpvService", String.valueOf(throwable.getMessage()), throwable);
    }
}
