// Stand-in for PhotoView (com.github.chrisbanes.photoview, JitPack chrisbanes/PhotoView, which no
// registry here serves): only the members the app calls. An ImageView that zooms: its attacher
// (field a) scales the image around a point, and a double tap goes to the listener set with
// setOnDoubleTapListener.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    /** The zoom state of this view. */
    public final PhotoViewAttacher a;

    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new PhotoViewAttacher(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        setScaleType(ScaleType.MATRIX);
    }

    public float getScale() {
        return a.d();
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (a != null) {
            a.reset();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
