/*
 * Builds one user-agent string at class load, joining "1.0", "android", the OS release and the
 * device model with '|'.
 */
package app.http;

import android.os.Build;

public abstract class UserAgent {
    public static final String userAgent = "1.0|android|" + Build.VERSION.RELEASE + '|' + Build.MODEL;
}
