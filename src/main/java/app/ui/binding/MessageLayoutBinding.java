package app.ui.binding;

/**
 * Holds a RelativeLayout root and the message text inside it. The constructor takes the root first
 * and the text second, and getRoot returns the RelativeLayout.
 */
public final class MessageLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    public final android.widget.RelativeLayout rootLayout;

    public MessageLayoutBinding(android.widget.RelativeLayout relativeLayout, androidx.appcompat.widget.AppCompatTextView appCompatTextView) {
        this.rootLayout = relativeLayout;
        this.messageText = appCompatTextView;
    }

    @Override
    public final android.view.View getRoot() {
        return this.rootLayout;
    }
}
