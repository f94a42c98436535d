// Stand-in for SpinKit's view (com.github.ybq.android.spinkit.SpinKitView, JitPack, which no
// registry here serves): the loading indicator of the app's layouts, a ProgressBar that draws the
// three-bounce sprite in the theme's accent colour.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.h.m_2;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_2 sprite = new m_2();
        TypedArray accent = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        sprite.u(accent.getColor(0, Color.DKGRAY));
        accent.recycle();
        setIndeterminateDrawable(sprite);
        setIndeterminate(true);
        sprite.start();
    }
}
