/*
 * A TransformationMethod decorator that first applies an optional delegate transformation. When
 * EmojiSupport reports load state 1, it then runs emoji processing over the whole result. Focus
 * changes go to the delegate only when a delegate is present.
 */
package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import app.emojicompat.EmojiSupport;

public final class EmojiTransformationMethod implements TransformationMethod {

    public final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // In the layout editor the source is returned untouched, skipping both the delegate and
        // emoji processing.
        if (view.isInEditMode()) {
            return source;
        }

        CharSequence transformed = source;
        TransformationMethod method = delegate;
        if (method != null) { // != null
            transformed = method.getTransformation(source, view);
        }

        // A null result from the delegate is returned as null without processing. Any load state
        // other than 1 returns the delegate's text as it is.
        if (transformed != null && EmojiSupport.get().getLoadState() == 1) {
            EmojiSupport compat = EmojiSupport.get();
            transformed = compat.process(transformed, 0, transformed.length());
        }

        return transformed;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        TransformationMethod delegate = this.delegate;
        if (delegate != null) { // != null
            delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
