// Stand-in: the old support library's GridLayoutManager; Material Dialogs 0.9.6 only tests for it
// (instanceof) when a custom layout manager is set, which the app never does.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context) {
        super(context);
    }
}
