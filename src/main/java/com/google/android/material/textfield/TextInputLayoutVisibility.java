/*
 * Extends the Material text field container with an id-to-view cache that is built only when first
 * used. It also adds a layout pass that, once an edit text is attached and the hint is enabled,
 * writes the edit text's bounds into a reusable rectangle, measured in this layout's coordinates.
 */
package com.google.android.material.textfield;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.ViewGroupUtils;

import java.util.HashMap;

public class TextInputLayoutVisibility extends TextInputLayout {
    /**
     * Stays null until the first cached lookup; clearing it empties the map but keeps it
     * allocated.
     */
    private HashMap _$_findViewCache;
    private final Rect tempHintPaddingRect;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A miss falls through to findViewById and stores whatever it returns. A stored null still
        // reads back as null, so an id that is not found is searched again on every call.
        View view = (View) this._$_findViewCache.get(i2);
        if (view == null) {
            view = findViewById(i2);
            this._$_findViewCache.put(i2, view);
        }
        return view;
    }

    public TextInputLayoutVisibility(Context context) {
        this(context, null, 0);
    }

    public TextInputLayoutVisibility(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TextInputLayoutVisibility(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        // A single rectangle is allocated here and overwritten on every layout pass, so layout
        // never allocates.
        this.tempHintPaddingRect = new Rect();
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    protected void onLayout(boolean z, int i2, int i3, int i4, int i5) {
        // The superclass lays out its children first, so the edit text has its final position
        // before its bounds are read.
        super.onLayout(z, i2, i3, i4, i5);
        EditText editText = this.getEditText();
        if (editText == null) {
            return;
        }
        if (!this.isHintEnabled()) {
            return;
        }
        // Writes the edit text's bounds, offset into this view's coordinate space, into the shared
        // rectangle and replaces the previous pass's values.
        ViewGroupUtils.getDescendantRect(this, editText, this.tempHintPaddingRect);
    }
}
