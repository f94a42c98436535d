package obf;

import android.util.Log;

/** Writes a failure to encode the secure-purchase query to the log when made. */
public final class EncodingErrorReport {

    public EncodingErrorReport(String message) {
        Log.e("TpvSecurePurchase", String.valueOf(message));
    }
}
