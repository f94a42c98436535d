/*
 * Holds a pair of AppCompat buttons for a layout whose root view is the first button itself.
 * getRoot therefore returns firstButton, and secondButton is only reachable through its field.
 */
package app.ui.binding;

public final class ButtonPairBinding2 implements androidx.viewbinding.ViewBinding {
    public final androidx.appcompat.widget.AppCompatButton firstButton;
    public final androidx.appcompat.widget.AppCompatButton secondButton;

    public ButtonPairBinding2(androidx.appcompat.widget.AppCompatButton appCompatButton, androidx.appcompat.widget.AppCompatButton appCompatButton2) {
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
    }

    @Override
    public final android.view.View getRoot() {
        return this.firstButton;
    }
}
