/*
 * Passes a context and a model object straight to the ContextBoundBase constructor and adds no
 * behavior of its own.
 */
package glide.loader;

import app.dispatch.ContextBoundBase;

import android.content.Context;

public final class ContextIntentFilterReceiver extends ContextBoundBase {
    public ContextIntentFilterReceiver(Context context, Object model) {
        super(context, model);
    }
}
