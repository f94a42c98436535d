package androidx.recyclerview.widget;

import android.view.View;

/** RecyclerView's child attach listener under the names (b: detached, d: attached) its app listeners implement. */
public interface w1_2 extends RecyclerView.OnChildAttachStateChangeListener {
    void b(View view);

    void d(View view);

    @Override
    default void onChildViewAttachedToWindow(View view) {
        d(view);
    }

    @Override
    default void onChildViewDetachedFromWindow(View view) {
        b(view);
    }
}
