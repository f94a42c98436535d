/*
 * Pairs a ConstraintLayout root with a ViewStub inside it; the stub is stored as a stub, so its
 * real content exists only after the caller inflates it.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintStubBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * ViewStub.inflate can succeed only once, since the stub removes itself from its parent when
     * inflated.
     */
    @NonNull
    public final ViewStub stub;

    public ConstraintStubBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ViewStub stub) {
        this.rootView = rootView;
        this.stub = stub;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
