/*
 * Link movement method that catches any exception from the standard touch handling and reports the
 * touch as handled instead; a lazily created shared instance is exposed through instance.
 */
package ui.window;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import es.bridavia.tienda.modules.address.fragment.SerializerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SafeLinkMovementMethod extends LinkMovementMethod {
    public static final Lazy instance = LazyKt.lazy(new SerializerFactory(5));

    @Override
    public final boolean onTouchEvent(final TextView widget, final Spannable buffer, final MotionEvent event) {
        widget.getClass();
        buffer.getClass();
        event.getClass();
        try {
            return super.onTouchEvent(widget, buffer, event);
        } catch (Exception e) {
            // Returning true tells the widget the event was consumed.
            return true;
        }
    }
}
