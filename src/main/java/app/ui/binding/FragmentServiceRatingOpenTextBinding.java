package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_service_rating_open_text, built by ServiceRatingOpenTextFragment from its own
 * lookups: toolbar holds the toolbar's binding, variant which layout the views come from.
 */
public final class FragmentServiceRatingOpenTextBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup rootView;
    public final View btnSkip;
    public final Object toolbar;
    public final View tvComment;
    public final View tvSubtitle;

    public FragmentServiceRatingOpenTextBinding(ViewGroup rootView, View btnSkip, Object toolbar,
            View tvComment, View tvSubtitle, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.btnSkip = btnSkip;
        this.toolbar = toolbar;
        this.tvComment = tvComment;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
