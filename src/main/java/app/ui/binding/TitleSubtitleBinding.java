/*
 * View binding over two AppCompatTextViews where the title is the root. The constructor takes the
 * title first and the subtitle second, the reverse of the field declaration order.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TitleSubtitleBinding implements ViewBinding {
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    public TitleSubtitleBinding(AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.title = appCompatTextView;
        this.subtitle = appCompatTextView2;
    }

    @Override
    public final View getRoot() {
        return this.title;
    }
}
