/*
 * Bundles an int limit and two Function0 callbacks into final fields, storing them unchanged for
 * callers to read.
 */
package app.imageview;

import kotlin.jvm.functions.Function0;

public final class SizeCallbacks {

    public final int maxSize;
    public final Function0 onLoaded;
    public final Function0 onFailed;

    public SizeCallbacks(Function0 onLoaded, Function0 onFailed, int maxSize) {
        this.maxSize = maxSize;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }
}
