package androidx.customview.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import es.bridavia.tienda.R;

/**
 * The app's small deferred actions, one class for several, told apart by kind: 6 announces an
 * address search with no suggestions, 19 runs a task, 27 scrolls the chat to its last message.
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public g_2(Object target, int kind) {
        this(kind, target, null);
    }

    public g_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) first;
                View view = fragment.getView();
                if (view != null && fragment.getContext() != null) {
                    view.announceForAccessibility(fragment.getResources().getQuantityString(R.plurals.address_suggestions_result_amount, 0, 0));
                }
                return;
            }
            case 27: {
                RecyclerView list = (RecyclerView) first;
                RecyclerView.Adapter adapter = list.getAdapter();
                if (adapter != null && adapter.getItemCount() > 0) {
                    list.scrollToPosition(adapter.getItemCount() - 1);
                }
                return;
            }
            default:
                ((Runnable) first).run();
        }
    }
}
