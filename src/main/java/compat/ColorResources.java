package compat;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** The app's colours by resource id (the chat's agent banner). */
public final class ColorResources {
    private ColorResources() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
