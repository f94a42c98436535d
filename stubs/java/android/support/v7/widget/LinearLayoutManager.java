// Stand-in: the old support library's LinearLayoutManager (Material Dialogs 0.9.6 lays its list
// dialogs out with one); see RecyclerView.LayoutManager.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
        super(context);
    }
}
