package app.ui.binding;

/**
 * Wraps a single ViewGroup root whose concrete type is chosen by rootId. getRoot casts the stored
 * view to FrameLayout or LinearLayout accordingly. A mismatched pair, such as rootId 0 with a
 * LinearLayout, throws ClassCastException in getRoot rather than in the constructor.
 */
public final class ContainerBinding implements androidx.viewbinding.ViewBinding {
    // 0: the root is a FrameLayout, otherwise a LinearLayout
    public final int rootId;
    public final android.view.ViewGroup rootView;

    public ContainerBinding(android.view.ViewGroup viewGroup, int i) {
        this.rootId = i;
        this.rootView = viewGroup;
    }

    @Override
    public final android.view.View getRoot() {
        switch (this.rootId) {
            case 0:
                return (android.widget.FrameLayout) this.rootView;
            default:
                return (android.widget.LinearLayout) this.rootView;
        }
    }
}
