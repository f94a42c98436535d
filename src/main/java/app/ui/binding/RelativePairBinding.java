package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import a4.a_2;

/**
 * Both fields are RelativeLayout; the constructor stores whatever views it gets, without checking
 * that they differ.
 */
public final class RelativePairBinding implements a_2 {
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
