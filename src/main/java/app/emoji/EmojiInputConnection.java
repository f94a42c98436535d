/*
 * Wraps an EditText's InputConnection so that delete requests from an input method first go
 * through surrogate-aware deletion. When emoji support has an instance with load state 1, it also
 * writes the metadata version and a replace-all flag of false into the EditorInfo extras. The
 * constructor handles the extras once. Each delete override passes its counts to the helper and
 * falls back to the wrapped connection when the helper returns false.
 */
package app.emoji;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.core.view.v0_2;

import app.emojicompat.EmojiSupport;
import app.emojicompat.EmojiSupportInternal;
import app.emojimeta.EmojiMetadataList;
import app.module.DefaultCodecSupport;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final DefaultCodecSupport editorHelper;

    public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo outAttrs) {
        // Passing false makes this wrapper non-mutable, so the target connection given here cannot
        // be swapped out later through setTarget.
        super(inputConnection, false);
        this.editText = editText;
        this.editorHelper = new DefaultCodecSupport();
        if (EmojiSupport.instance != null) {
            EmojiSupport compat = EmojiSupport.get();
            // Extras are written only when the load state equals 1 and outAttrs is non-null.
            // Otherwise the constructor leaves outAttrs untouched.
            if (compat.getLoadState() == 1) {
                if (outAttrs == null) {
                    return;
                }

                // Creates the bundle when it is missing so the put calls below have somewhere to
                // write.
                if (outAttrs.extras == null) {
                    outAttrs.extras = new Bundle();
                }

                EmojiSupportInternal internal = compat.internal;
                BaseBundle extras = outAttrs.extras;
                // The metadata version sits at field offset 4 of the metadata table
                v0_2 metadataList = (EmojiMetadataList) internal.metadataRepo.metadataList;
                // A zero result is treated as no value and publishes version 0. A nonzero offset
                // is added to metadataList.a, and the int is read from the backing ByteBuffer d at
                // that position.
                int versionOffset = metadataList.a(4);
                extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                        versionOffset != 0 ? ((ByteBuffer) metadataList.d).getInt(versionOffset + metadataList.a) : 0);
                outAttrs.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }

    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editable = editText.getEditableText();
        // The final false, compared with true in the code-point variant, tells the helper to count
        // the lengths as UTF-16 chars. If the helper returns false, the wrapped connection's own
        // deletion runs.
        return DefaultCodecSupport
                .deleteSurrogateAwareRange(this, editable, beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = editText.getEditableText();
        // The same flow as above, with lengths counted in code points.
        return DefaultCodecSupport
                .deleteSurrogateAwareRange(this, editable, beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
