/*
 * Lazily computes a value from a context. Kinds 0 and 1 open the shared preferences file named
 * after the package plus "_preferences" in private mode (0). Other kinds read the calendar item
 * margin dimension as whole pixels.
 */
package app.session;

import android.content.Context;

import es.bridavia.tienda.R;

import kotlin.jvm.functions.Function0;

public final class ContextLazyValue implements Function0 {
    public final int kind;
    public final Context context;

    public ContextLazyValue(final Context context, final int index) {
        kind = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
            case 1:
                return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
            default:
                // The cast drops the fraction, so a margin of 12.7 px becomes 12.
                return (int) context.getResources().getDimension(R.dimen.calendar_items_margin);
        }
    }
}
