// Stand-in for PhotoView's attacher (com.github.chrisbanes.photoview): the zoom of a PhotoView,
// with the members the app calls: the scale limits (c minimum, d medium, e maximum, settable as
// minScale, mediumScale, maxScale), d() the current scale and e(...) to zoom around a point, the
// view (i_2), its click listener (z), b() to reapply the zoom, c() the drawing matrix and x, a
// rectangle kept for hit tests.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher {

    public float c = 1.0f;

    public float d = 1.75f;

    public float e = 3.0f;

    public final ImageView i_2;

    public View.OnClickListener z;

    public final RectF x = new RectF();

    private final Matrix matrix = new Matrix();

    private float scale = 1.0f;

    PhotoViewAttacher(ImageView imageView) {
        this.i_2 = imageView;
    }

    public float getMinScale() {
        return c;
    }

    public float getMediumScale() {
        return d;
    }

    public float getMaxScale() {
        return e;
    }

    public void setMinScale(float minScale) {
        c = minScale;
    }

    public void setMediumScale(float mediumScale) {
        d = mediumScale;
    }

    public void setMaxScale(float maxScale) {
        e = maxScale;
    }

    /** The current scale. */
    public float d() {
        return scale;
    }

    /** Zooms to the scale (kept within the limits) around the point; the change is immediate. */
    public void e(float newScale, float focusX, float focusY, boolean animate) {
        float target = Math.max(c, Math.min(e, newScale));
        float factor = target / scale;
        matrix.postScale(factor, factor, focusX, focusY);
        scale = target;
        i_2.setImageMatrix(matrix);
    }

    /** Back to scale 1 with the image fitted in the view, as when a new image is set. */
    void reset() {
        matrix.reset();
        scale = 1.0f;
        Drawable drawable = i_2.getDrawable();
        int viewWidth = i_2.getWidth();
        int viewHeight = i_2.getHeight();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float fit = Math.min(viewWidth / (float) drawable.getIntrinsicWidth(),
                    viewHeight / (float) drawable.getIntrinsicHeight());
            matrix.postScale(fit, fit);
            matrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * fit) / 2f,
                    (viewHeight - drawable.getIntrinsicHeight() * fit) / 2f);
        }
        i_2.setImageMatrix(matrix);
    }

    /** Applies the current zoom to the view again. */
    public void b() {
        i_2.setImageMatrix(matrix);
    }

    /** The matrix the image is drawn with. */
    public Matrix c() {
        return new Matrix(matrix);
    }
}
