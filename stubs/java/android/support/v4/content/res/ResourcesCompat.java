// Stand-in: the old support library's ResourcesCompat, which Material Dialogs 0.9.6 calls; over
// androidx's ResourcesCompat.
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return androidx.core.content.res.ResourcesCompat.getDrawable(res, id, theme);
    }
}
