/*
 * Adapts a no-argument callback to the IME action hook so that it runs only for the send action.
 */
package es.bridavia.designsystem.widgets.inputs;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

final class EditorActionListener implements TextView.OnEditorActionListener {
    final Function0 block;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false leaves other actions to default handling; returning true after the
        // callback marks send as consumed.
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        block.invoke();
        return true;
    }

    EditorActionListener(Function0 block) {
        this.block = block;
    }
}
