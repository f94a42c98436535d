package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** View binding backed by an [AppCompatTextView] root and its single text view. */
public final class TextPairBinding2 implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView root;

    public final AppCompatTextView textView;

    /**
     * Both views are stored as given with no null check, and getRoot returns whichever object was
     * passed as root.
     */
    public TextPairBinding2(AppCompatTextView root, AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
