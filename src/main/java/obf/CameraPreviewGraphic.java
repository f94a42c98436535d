/*
 * Draws a camera frame bitmap on the overlay canvas, mapped through the overlay's transformation
 * matrix so that it lines up with the other graphics.
 */
package obf;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import es.welnoria.security.card_scan.view.GraphicOverlay;

public final class CameraPreviewGraphic extends GraphicOverlay.Graphic {
    private final Bitmap bitmap;

    public CameraPreviewGraphic(GraphicOverlay overlay, Bitmap bitmap) {
        super(overlay);
        this.bitmap = bitmap;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, getTransformationMatrix(), null);
    }
}
