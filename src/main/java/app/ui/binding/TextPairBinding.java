/*
 * View binding over two TextViews with no container. The first text view is the root that getRoot
 * returns, and the second is reached only through its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    public final TextView primaryText;
    public final TextView secondaryText;

    public TextPairBinding(TextView textView, TextView textView2) {
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    @Override
    public final View getRoot() {
        return this.primaryText;
    }
}
