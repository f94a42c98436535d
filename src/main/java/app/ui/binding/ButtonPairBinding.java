package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/** View binding backed by an [AppCompatButton] root and its single button view. */
public final class ButtonPairBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatButton root;

    public final AppCompatButton button;

    /**
     * root and button share the AppCompatButton type. getRoot returns whichever object was passed
     * as root.
     */
    public ButtonPairBinding(AppCompatButton root, AppCompatButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
