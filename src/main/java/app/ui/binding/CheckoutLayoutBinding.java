package app.ui.binding;

/**
 * Holds typed references to the views of a checkout layout, so callers can reach them without
 * looking up IDs. The root is a ConstraintLayout, which getRoot returns. Inside it are a frame
 * container, left and right linear panels, and a title text. The toolbar field is not a view but a
 * nested LoginBinding, so the toolbar's own views are reached through that binding's fields. The
 * constructor stores each argument in the field of matching type.
 */
public final class CheckoutLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.FrameLayout frameContainer;
    public final android.widget.LinearLayout leftPanel;
    public final android.widget.LinearLayout rightPanel;
    public final app.ui.binding.LoginBinding toolbar;
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public CheckoutLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.FrameLayout frameLayout, android.widget.LinearLayout linearLayout, android.widget.LinearLayout linearLayout2, app.ui.binding.LoginBinding loginBinding, androidx.appcompat.widget.AppCompatTextView appCompatTextView) {
        this.rootLayout = constraintLayout;
        this.frameContainer = frameLayout;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
        this.toolbar = loginBinding;
        this.titleText = appCompatTextView;
    }

    @Override
    public final android.view.View getRoot() {
        return this.rootLayout;
    }
}
