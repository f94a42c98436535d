// Stand-in (see com.amplitude.core.a_2): the client's configuration, the app context and the
// tracking options.
package com.amplitude.android;

import android.content.Context;

public class f_2 {
    public final Context context;
    public final x_2 trackingOptions;

    public f_2(Context context, x_2 trackingOptions) {
        this.context = context;
        this.trackingOptions = trackingOptions;
    }
}
