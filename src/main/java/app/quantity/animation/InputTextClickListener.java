package app.quantity.animation;

import android.view.View;

import app.ui.binding.InputTextViews;

import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.widgets.InputText;

public final class InputTextClickListener implements View.OnClickListener {
    public final InputText text;
    public final int kind;

    public InputTextClickListener(InputText text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // kind 0 focuses the field and opens the keyboard; any other value empties the field.
        switch (this.kind) {
            case 0:
                InputTextViews instance = this.text.binding;
                // If the field already has focus, the focus call is not repeated, but the keyboard
                // is still shown in case it was dismissed.
                if (!instance.editText.hasFocus()) this.text.focusInput();

                ViewExtensions.showKeyboard(instance.editText);
                return;
            default:
                // The existing Editable is cleared in place instead of being given new text.
                this.text.binding.editText.getText().clear();
                return;
        }
    }
}
