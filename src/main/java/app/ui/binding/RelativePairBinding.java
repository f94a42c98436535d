/*
 * Pairs a RelativeLayout root with a nested RelativeLayout called content; both are stored as
 * given and getRoot returns the outer one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class RelativePairBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout content;

    public RelativePairBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
