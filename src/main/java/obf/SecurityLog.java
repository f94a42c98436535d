package obf;

import android.util.Log;

/** Writes a message of the TPV module's security check to the log when made. */
public final class SecurityLog {

    public SecurityLog(String message) {
        Log.w("TpvSecurity", message);
    }
}
