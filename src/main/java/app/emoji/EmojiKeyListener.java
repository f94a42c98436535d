/*
 * Wraps a KeyListener so that delete and forward-delete presses are first offered to
 * EmojiKeyDeletion. When it handles a press, the meta state is adjusted and the press is reported
 * as consumed. Every other key, every unhandled delete and every other call goes to the wrapped
 * listener unchanged.
 */
package app.emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import app.emojikeys.EmojiKeyDeletion;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener keyListener;

    public EmojiKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public int getInputType() {
        return this.keyListener.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        boolean handled = false;
        // KEYCODE_DEL is checked with false (backward) and KEYCODE_FORWARD_DEL with true. All
        // other keys skip the emoji check and leave handled false.
        if (keyCode != KeyEvent.KEYCODE_DEL) {
            if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
                handled = EmojiKeyDeletion.handleDelete(content, event, true);
            }
        } else {
            handled = EmojiKeyDeletion.handleDelete(content, event, false);
        }
        if (handled) {
            // Resets one-shot meta states such as shift, as a normal listener would after
            // consuming a key. Skipping this call could leave a pressed shift active for the next
            // key.
            MetaKeyKeyListener.adjustMetaAfterKeypress(content);
            return true;
        }
        return this.keyListener.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
        return this.keyListener.onKeyUp(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable content, KeyEvent event) {
        return this.keyListener.onKeyOther(view, content, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        this.keyListener.clearMetaKeyState(view, content, states);
    }
}
