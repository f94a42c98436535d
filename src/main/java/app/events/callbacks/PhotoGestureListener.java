/*
 * Reacts to double taps and confirmed single taps on a zoomable photo, with kind deciding what the
 * target object is. With kind 0 the target is a PhotoView, and a double tap picks a new scale from
 * the current one around the tap point. With any other kind the target is a PhotoViewAttacher. A
 * double tap picks among its fields d, e and c by comparing them with the value from d(). A single
 * tap calls the attacher's click listener and returns whether the tap fell inside the mapped
 * drawable bounds. Every double tap is consumed.
 */
package app.events.callbacks;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

public final class PhotoGestureListener implements GestureDetector.OnDoubleTapListener {
    // kind 0 wraps a PhotoView, any other kind wraps its attacher
    public final int kind;
    /**
     * Holds a PhotoView for kind 0 and a PhotoViewAttacher otherwise. Each branch casts it, so a
     * mismatched kind throws ClassCastException on the first tap.
     */
    public final Object target;

    public PhotoGestureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        switch (kind) {
            case 0: {
                e.getClass();
                PhotoView pv = (PhotoView) target;
                boolean zoomed = pv.getScale() > 1.0f;
                // A view scaled beyond 1.0 goes back to 1.0, and one at 1.0 or less goes to 6.0.
                // For example, scale 2.5 gives 1.0 and scale 1.0 gives 6.0.
                float targetScale = zoomed ? 1.0f : 6.0f;
                float x = e.getX();
                float y = e.getY();
                pv.a.e(targetScale, x, y, true);
                return true;
            }
            default: {
                PhotoViewAttacher attacher = (PhotoViewAttacher) target;
                try {
                    float scale = attacher.d();
                    float x = e.getX();
                    float y = e.getY();
                    // The value splits into three bands. Below d it passes d, at or above e it
                    // passes c, and in between it passes e. For example, with d = 2 and e = 4, a
                    // value of 1 passes 2, a value of 3 passes 4, and a value of 5 passes c.
                    if (scale < attacher.d) {
                        attacher.e(attacher.d, x, y, true);
                    } else if (!(scale >= attacher.d && scale < attacher.e)) {
                        attacher.e(attacher.c, x, y, true);
                    } else {
                        attacher.e(attacher.e, x, y, true);
                    }
                } catch (ArrayIndexOutOfBoundsException ignored) {
                }
                // Returns true even when an ArrayIndexOutOfBoundsException was swallowed above, so
                // the tap still counts as handled.
                return true;
            }
        }
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        switch (kind) {
            case 0:
                e.getClass();
                // fallthrough
            default:
                // Returns false for every kind. Kind 0 only null-checks the event first.
                return false;
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        switch (kind) {
            case 0:
                e.getClass();
                return false;
            default: {
                PhotoViewAttacher attacher = (PhotoViewAttacher) target;
                ImageView img = attacher.i_2;
                View.OnClickListener click = attacher.z;
                // The click listener, if set, gets the image view on every confirmed single tap,
                // whether or not the tap lands on the image.
                if (click != null) {
                    click.onClick(img);
                }
                attacher.b();
                Matrix m = attacher.c();
                RectF r = attacher.x;
                // The drawable's intrinsic bounds are written into the reused RectF x and then
                // mapped through the matrix from c(). With no drawable the rectangle is dropped
                // and the tap cannot count as a hit.
                Drawable d = img.getDrawable();
                if (d != null) {
                    r.set(0.0f, 0.0f, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    m.mapRect(r);
                } else {
                    r = null;
                }
                float x = e.getX();
                float y = e.getY();
                boolean hit = true;
                // Returns true only when a drawable exists and the tap point lies inside its
                // mapped rectangle. A tap beside the image returns false.
                if (r != null && r.contains(x, y)) {
                    r.width();
                    r.height();
                } else {
                    hit = false;
                }
                return hit;
            }
        }
    }
}
