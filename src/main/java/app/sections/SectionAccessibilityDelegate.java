package app.sections;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import m0.e_2;

public final class SectionAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {

    public SectionAccessibilityDelegate(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, e_2 info) {
        // A null host or info throws NullPointerException before anything is delegated.
        host.getClass();
        info.getClass();
        // super runs first, so the two null settings below replace whatever the default setup put
        // there.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.k(null);
        info.l(null);
    }
}
