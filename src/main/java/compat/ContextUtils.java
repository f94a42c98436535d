package compat;

import android.content.Context;

/** Context look-ups under the names the Java screens call them by. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
