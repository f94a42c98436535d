/*
 * RecyclerView accessibility delegate that keeps the default node info but removes the collection
 * and collection-item details afterwards.
 */
package app.sections;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class SectionAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {

    public SectionAccessibilityDelegate(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        host.getClass();
        info.getClass();
        super.onInitializeAccessibilityNodeInfo(host, info);
        // These are cleared after the super call, which is where the defaults are filled in, so
        // that collection row and column data are not reported.
        info.setCollectionInfo(null);
        info.setCollectionItemInfo(null);
    }
}
