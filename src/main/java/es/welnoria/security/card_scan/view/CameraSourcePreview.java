/*
 * Starts the camera controller on its own SurfaceView only once a start request and a created
 * surface are both present, and whichever of the two comes second calls startIfReady. start()
 * records the controller and overlay, the surface callback tracks availability, and a successful
 * start clears the request so it runs once. onLayout stretches every child to the view's full
 * size.
 */
package es.welnoria.security.card_scan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

import obf.CameraController;

/**
 * Shows the card scanner's camera preview on a surface and lays its other children (the graphic
 * overlay) over it. The camera starts once both start() was called and the surface exists.
 */
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView surfaceView;
    /**
     * Cleared after a successful start, so a recreated surface won't restart the camera without
     * another start().
     */
    private boolean startRequested;
    private boolean surfaceAvailable;
    public CameraController cameraConfig;
    private GraphicOverlay overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException e) {
                    // Start errors are only logged here because the surface callback can't throw;
                    // errors from start() reach its caller instead.
                    android.util.Log.e("CameraSourcePreview", "Could not start the camera", e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraController cameraController, GraphicOverlay overlay) throws IOException {
        this.overlay = overlay;
        this.cameraConfig = cameraController;
        // A null controller still replaces the stored controller and overlay but requests no
        // start.
        if (cameraController != null) {
            startRequested = true;
            startIfReady();
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable && cameraConfig != null) {
            cameraConfig.start(surfaceView.getHolder());
            if (overlay != null) {
                overlay.postInvalidate();
            }
            startRequested = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is placed at the origin with the parent's width and height, so the
            // overlay lies exactly over the preview.
            child.layout(0, 0, right - left, bottom - top);
        }
    }
}
