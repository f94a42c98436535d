package app.ui.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * An inflated ViewStub leaves the hierarchy, so stubOne and stubTwo do not reach inflated content;
 * use the view that inflate() returns.
 */
public final class ViewStubsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LoginBinding header;

    @NonNull
    public final ViewStub stubOne;

    @NonNull
    public final ViewStub stubTwo;

    public ViewStubsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LoginBinding header,
            @NonNull ViewStub stubOne,
            @NonNull ViewStub stubTwo) {
        this.rootView = rootView;
        this.header = header;
        this.stubOne = stubOne;
        this.stubTwo = stubTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The empty-state stub, under the name the editable my-regulars screen reads. */
    public ViewStub getVsEmpty() {
        return stubOne;
    }

    /** The log-in prompt stub, under the name the editable my-regulars screen reads. */
    public ViewStub getVsForceToLogin() {
        return stubTwo;
    }
}
