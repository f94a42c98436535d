package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding backed by a [ConstraintLayout] root and a single TextView. */
public final class StateTextBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Taken from the caller, but every branch of getRoot returns root, so it does not change the
     * result.
     */
    public final int classId;

    public final ConstraintLayout root;

    public final TextView label;

    public StateTextBinding(ConstraintLayout root, TextView label, int classId) {
        this.classId = classId;
        this.root = root;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return switch (classId) {
            case 0 -> root;
            case 1 -> root;
            default -> root;
        };
    }

    /** The name the code reads the label by. */
    public TextView getTextView() {
        return label;
    }
}
