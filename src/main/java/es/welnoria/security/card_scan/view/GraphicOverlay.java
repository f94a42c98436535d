package es.welnoria.security.card_scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view drawn over the card scanner's camera preview: it draws the graphics added to it (the
 * frame being read), each through the overlay's transformation matrix.
 */
public class GraphicOverlay extends View {

    /** Guards graphics. */
    public final Object lock = new Object();
    public final List<Graphic> graphics = new ArrayList<>();
    final Matrix transformationMatrix = new Matrix();

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }

    /** One item drawn on the overlay. */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public Matrix getTransformationMatrix() {
            return overlay.transformationMatrix;
        }
    }
}
