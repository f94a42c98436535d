package app.emoji;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import app.emojicompat.EmojiSupport;

public final class AppCompatEmojiTextHelper extends com.bumptech.glide.e_2 {

    public final EmojiTextViewHelper helper;

    public AppCompatEmojiTextHelper(TextView textView) {
        this.helper = new EmojiTextViewHelper(textView);
    }

    @Override
    public void a0(boolean enabled) {
        boolean initialized;
        if (EmojiSupport.instance != null) {
            initialized = true;
        } else {
            initialized = false;
        }
        // Without an instance, setting the field directly keeps the flag without rewriting the
        // view's filters or transformation method. helper.a0 would rewrite both.
        if (!initialized) {
            this.helper.enabled = enabled;
        } else {
            this.helper.a0(enabled);
        }

    }

    @Override
    public boolean I() {
        return this.helper.enabled;
    }

    @Override
    public InputFilter[] B(InputFilter[] filters) {
        boolean initialized;
        if (EmojiSupport.instance != null) {
            initialized = true;
        } else {
            initialized = false;
        }

        return !initialized ? filters : this.helper.B(filters);
    }

    @Override
    public TransformationMethod p0(TransformationMethod transformationMethod) {
        boolean initialized;
        if (EmojiSupport.instance != null) {
            initialized = true;
        } else {
            initialized = false;
        }

        return !initialized ? transformationMethod : this.helper.p0(transformationMethod);
    }

    @Override
    public void Z(boolean editable) {
        boolean initialized;
        if (EmojiSupport.instance != null) {
            initialized = true;
        } else {
            initialized = false;
        }

        // Before initialization this does nothing. After it, the helper rewraps the transformation
        // method only when editable is true.
        if (initialized) {
            this.helper.Z(editable);
        }
    }
}
