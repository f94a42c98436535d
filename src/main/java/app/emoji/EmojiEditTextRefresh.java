/*
 * An EmojiCompat init callback that reprocesses an EditText's text once loading finishes. It holds
 * the EditText only through a weak reference, so the callback does not keep the view alive.
 */
package app.emoji;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiEditTextRefresh extends EmojiCompat.InitCallback {

    public final WeakReference<EditText> editTextRef;

    public EmojiEditTextRefresh(EditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }

    @Override
    public void onInitialized() {
        // If the view has been collected, get returns null, and refreshEmojis skips a null
        // EditText.
        EmojiTextWatcher.refreshEmojis(editTextRef.get(), 1);
    }
}
