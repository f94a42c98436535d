/*
 * View binding for a form screen rooted at a LinearLayout, holding a text input, a spinner, a
 * loading submit button and an included toolbar as a nested ToolbarBinding. The constructor takes
 * the button before the input, unlike the field order, so arguments must follow the parameter
 * list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import es.bridavia.tienda.common.view.widgets.input.ClickableSpinner;
import es.bridavia.tienda.common.view.widgets.loading.LoadingButton;

public final class FormFieldBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextInputEditText input;
    public final LoadingButton submitButton;
    public final ToolbarBinding toolbar;
    public final ClickableSpinner spinner;

    public FormFieldBinding(LinearLayout linearLayout, LoadingButton loadingButton, TextInputEditText textInputEditText, ToolbarBinding toolbarBinding, ClickableSpinner clickableSpinner) {
        this.root = linearLayout;
        this.submitButton = loadingButton;
        this.input = textInputEditText;
        this.toolbar = toolbarBinding;
        this.spinner = clickableSpinner;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
