/*
 * Runs emoji processing over newly typed text in an EditText. While emoji support has not finished
 * loading, it registers an EmojiEditTextRefresh callback, created once and reused, that
 * reprocesses the whole field later. refreshEmojis performs that later pass and keeps the cursor
 * or selection where it was.
 */
package app.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextWatcher implements TextWatcher {

    public final EditText editText;
    public boolean enabled;
    public EmojiEditTextRefresh refreshCallback;

    public EmojiTextWatcher(EditText editText_) {
        editText = editText_;
        enabled = true;
    }

    public static void refreshEmojis(EditText editText, int compatState) {
        // Only a compatState of 1 does any work. A null EditText, which includes one whose weak
        // reference was cleared, or an EditText detached from its window is skipped.
        if ((compatState == 1) && editText != null) {
            if (editText.isAttachedToWindow()) {
                Editable editable = editText.getEditableText();
                // Both selection bounds are read before processing and set again afterwards. A
                // negative bound means it is absent, so only the bounds that are present are
                // restored.
                int selectionStart = Selection.getSelectionStart(editable);
                int selectionEnd = Selection.getSelectionEnd(editable);
                EmojiCompat compat = EmojiCompat.get();
                int end;
                // A null editable is processed over the empty range from 0 to 0.
                if (editable == null) {
                    end = 0;
                } else {
                    end = editable.length();
                }

                compat.process(editable, 0, end);
                if (selectionStart >= 0 && selectionEnd >= 0) {
                    Selection.setSelection(editable, selectionStart, selectionEnd);
                } else if (selectionStart >= 0) {
                    Selection.setSelection(editable, selectionStart);
                } else if (selectionEnd >= 0) {
                    Selection.setSelection(editable, selectionEnd);
                }

            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!this.editText.isInEditMode()) {
            if (this.enabled) {
                if (EmojiCompat.isConfigured()) {
                    // Only changes that did not shrink the text are processed, and only on
                    // Spannable content, so plain deletions are skipped.
                    if (before <= count && charSequence instanceof Spannable) {
                        int loadState = EmojiCompat.get().getLoadState();
                        // States 0 and 3 fall through to register the refresh callback. State 1
                        // processes just the changed range from start to start plus count. Any
                        // other state returns without doing anything.
                        if (loadState != 0) {
                            if (loadState != 1) {
                                if (loadState != 3) {
                                    return;
                                }
                            } else {
                                Spannable text = (Spannable) charSequence;
                                EmojiCompat.get().process(text, start, start + count);
                                return;
                            }
                        }

                        EmojiCompat compat = EmojiCompat.get();
                        // Created lazily once, so later edits register the same callback instance
                        // again instead of creating new ones.
                        if (this.refreshCallback == null) {
                            this.refreshCallback = new EmojiEditTextRefresh(this.editText);
                        }

                        EmojiEditTextRefresh callback = this.refreshCallback;
                        compat.registerInitCallback(callback);
                    }
                }
            }
        }
    }
}
