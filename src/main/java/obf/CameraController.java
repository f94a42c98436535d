package obf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import bm.i;

import com.google.android.gms.common.images.Size;

import es.welnoria.security.card_scan.view.GraphicOverlay;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import app.text2.c_2;

/**
 * Owns one back camera and feeds its preview frames, through a pool of four callback buffers, to
 * one processing thread per start. It clears the overlay whenever the analyzer changes or the
 * camera is released.
 */
public final class CameraController {
    Camera camera;
    int displayOrientation;
    public Size previewSize;
    /**
     * Maps each byte array handed to the camera to the byte buffer that wraps it.
     */
    final IdentityHashMap<byte[], ByteBuffer> bufferMap;
    final GraphicOverlay overlay;
    /**
     * This runnable controls access to the underlying receiver, calling it to process frames when
     * available from the camera.
     * <p/>
     * While detection is running on a frame, new frames may be received from the camera.  As these
     * frames come in, the most recent frame is held onto as pending.  As soon as detection and its
     * associated processing is done for the previous frame, detection on the most recently
     * received frame will immediately start on the same thread.
     */
    final FrameProcessor frameProcessor;
    FrameAnalyzer frameAnalyzer;
    /**
     * Guards frameAnalyzer. Analysis of each frame holds it, so replacing or stopping the analyzer
     * waits for the frame in progress to finish.
     */
    final Object lock = new Object();
    private final int reserved = 0;
    /**
     * Dedicated thread for the frame processor described above.
     */
    private Thread processingThread;
    private Activity activity;
    private SurfaceTexture dummyTexture;

    public CameraController(Activity activity, GraphicOverlay overlay) {
        this.bufferMap = new IdentityHashMap<>();
        this.activity = activity;
        this.overlay = overlay;
        synchronized (this.overlay.lock) {
            this.overlay.graphics.clear();
        }
        this.overlay.postInvalidate();

        frameProcessor = new FrameProcessor();
    }

    /**
     * Finds a suitable preview frames per second range.
     *
     * @param camera  the camera to read the supported ranges from
     * @return the selected preview frames per second range, or null if there is none
     */
    @SuppressLint("InlinedApi")
    private static int[] selectPreviewFpsRange(Camera camera) {
        // The camera API uses integers scaled by a factor of 1000 instead of floating-point frame
        // rates.
        int desiredPreviewFps = 30000;

        // Picks the range whose upper bound is closest to the desired value, preferring the
        // lowest lower bound among equally close ranges.
        int[] selectedFpsRange = null;
        // minUpper holds the lower bound of the range chosen so far.
        int minDiff = Integer.MAX_VALUE;
        int minUpper = Integer.MAX_VALUE;
        for (int[] range : camera.getParameters().getSupportedPreviewFpsRange()) {
            int upper = range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
            int diff = Math.abs(desiredPreviewFps - upper);
            int lower = range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
            // Ties are broken by the lower bound. With [30000,30000] listed before [15000,30000],
            // both are 0 away from 30000, and the second replaces the first because 15000 <=
            // 30000.
            if (diff < minDiff || (diff == minDiff && lower <= minUpper)) {
                selectedFpsRange = range;
                minDiff = diff;
                minUpper = lower;
            }
        }
        // Null when the camera lists no ranges.
        return selectedFpsRange;
    }

    public final void setFrameAnalyzer(FrameAnalyzer analyzer) {
        // The overlay is cleared so graphics from the old analyzer do not remain. The old analyzer
        // is stopped before the new one is stored.
        synchronized (lock) {
            final GraphicOverlay graphicOverlay = overlay;
            synchronized (graphicOverlay.lock) {
                graphicOverlay.graphics.clear();
            }
            graphicOverlay.postInvalidate();
            if (frameAnalyzer != null) {
                frameAnalyzer.stop();
            }
            frameAnalyzer = analyzer;
        }
    }

    /**
     * Opens the camera and starts receiving preview frames to the underlying receiver, using an
     * off-screen texture as preview target.
     *
     * @return this
     * @throws IOException if the camera's preview texture could not be initialized
     */
    public final synchronized CameraController start() throws IOException {
        // Calling start again while the camera is open does nothing. stopCamera sets camera back
        // to null, so a later start opens it again.
        if (camera != null) {
            return this;
        }
        camera = openCamera();
        if (camera == null) {
            throw new IOException("Could not open camera.");
        }

        Camera cam = camera;
        // The preview needs a target before frames are delivered. An off-screen texture lets
        // frames flow with nothing shown on screen.
        dummyTexture = new SurfaceTexture(100);
        cam.setPreviewTexture(dummyTexture);
        this.camera.startPreview();

        // A new Thread is needed on every start because a Thread cannot be started twice. active
        // is set first because stopCamera leaves it false, and run() would otherwise return at
        // once.
        processingThread = new Thread(frameProcessor);
        FrameProcessor processor = frameProcessor;
        synchronized (processor.frameLock) {
            processor.active = true;
            processor.frameLock.notifyAll();
        }
        processingThread.start();
        return this;
    }

    /**
     * Stops the camera, clears the overlay and stops the frame analyzer.
     */
    public final void release() {
        stopCamera();
        synchronized (lock) {

            GraphicOverlay graphicOverlay = overlay;
            synchronized (graphicOverlay.lock) {
                graphicOverlay.graphics.clear();
            }
            graphicOverlay.postInvalidate();

            if (frameAnalyzer != null) {
                frameAnalyzer.stop();
            }
        }
    }

    /**
     * Stops the camera and releases the resources of the camera and underlying receiver.
     */
    public final synchronized void stopCamera() {
        // Clearing active and notifying wakes the processing thread from its wait so it returns.
        // The join below then ensures no frame is handed back to a camera that is being released.
        final FrameProcessor processor = frameProcessor;
        synchronized (processor.frameLock) {
            processor.active = false;
            processor.frameLock.notifyAll();
        }

        if (processingThread != null) {
            try {
                // Wait for the processing thread to finish.
                processingThread.join();
            } catch (InterruptedException e) {
            }
            processingThread = null;
        }

        if (camera != null) {
            Camera cam = camera;
            cam.stopPreview();
            // The callback is removed before release so no further frames reach FrameCallback.
            cam.setPreviewCallbackWithBuffer(null);
            // Detaching may throw IOException. It is ignored so that release still runs.
            try {
                cam.setPreviewTexture(null);
                if (this.dummyTexture != null) {
                    this.dummyTexture.release();
                }
                this.dummyTexture = null;
                cam.setPreviewDisplay(null);
            } catch (Exception e) {
                e.getMessage();
            }
            cam.release();
            this.camera = null;
        }

        // The buffers belong to the released camera. After this, any array they deliver is ignored
        // by FrameCallback, and the next start allocates new ones.
        bufferMap.clear();
    }

    /**
     * Opens the back camera and applies the preview settings.  Returns null if no suitable
     * camera or settings are found.
     *
     * @throws IOException if the camera cannot be opened
     */
    @SuppressLint("InlinedApi")
    private Camera openCamera() throws IOException {
        int requestedCameraId = findBackCamera();
        if (requestedCameraId != -1) {
            Camera camera = Camera.open(requestedCameraId);
            try {
            // A size pair from PreviewSizeReader takes precedence. The camera's own sizes are
            // searched only when that returns null.
            SizePair sizePair = PreviewSizeReader.readSizes(this.activity);
            if (sizePair == null) {
                sizePair = selectSizePair(camera);
            }
            if (sizePair != null) {
                previewSize = sizePair.previewSize;
                int[] previewFpsRange = selectPreviewFpsRange(camera);
                if (previewFpsRange != null) {
                    Camera.Parameters parameters = camera.getParameters();
                    Size pictureSize = sizePair.pictureSize;
                    if (pictureSize != null) {
                        parameters.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());
                    }
                    parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
                    // Positions 0 and 1 are PREVIEW_FPS_MIN_INDEX and PREVIEW_FPS_MAX_INDEX.
                    parameters.setPreviewFpsRange(previewFpsRange[0], previewFpsRange[1]);
                    // NV21 must match the format used to size the buffers in createPreviewBuffer
                    // and the IMAGE_FORMAT_NV21 used by the analyzer.
                    parameters.setPreviewFormat(ImageFormat.NV21);
                    // Runs before setParameters so that the rotation set on parameters is applied
                    // with them.
                    configureOrientation(camera, parameters, requestedCameraId);

                    List<String> modes = parameters.getSupportedFocusModes();
                    // Continuous focus is requested only when listed, since setParameters rejects
                    // unsupported values.
                    if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    }
                    camera.setParameters(parameters);

                    // Four buffers let one frame wait, one be analyzed and others be filled. When
                    // none is free, the camera drops frames instead of allocating.
                    camera.setPreviewCallbackWithBuffer(new FrameCallback());
                    camera.addCallbackBuffer(createPreviewBuffer(previewSize));
                    camera.addCallbackBuffer(createPreviewBuffer(previewSize));
                    camera.addCallbackBuffer(createPreviewBuffer(previewSize));
                    camera.addCallbackBuffer(createPreviewBuffer(previewSize));
                    return camera;
                } else {
                    c_2.k("Could not find suitable preview frames per second range.");
                }
            } else {
                c_2.k("Could not find suitable preview size.");
            }
            } catch (RuntimeException e) {
                camera.release();
                throw e;
            }
            camera.release();
            return null;
        }
        c_2.k("Could not find requested camera.");
        return null;
    }

    /**
     * Returns the id of the first back-facing camera, or -1 if there is none.
     */
    private static int findBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraId = 0;
        for (int numberOfCameras = Camera.getNumberOfCameras(); cameraId < numberOfCameras;
             ++cameraId) {
            Camera.getCameraInfo(cameraId, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return cameraId;
            }
        }
        return -1;
    }

    /**
     * Same as start(), but the preview is shown on the given surface instead of an off-screen
     * texture.
     */
    public final synchronized CameraController start(SurfaceHolder surfaceHolder) throws IOException {
        if (camera != null) {
            return this;
        }
        this.camera = openCamera();
        if (this.camera == null) {
            throw new IOException("Could not open camera.");
        }
        this.camera.setPreviewDisplay(surfaceHolder);
        this.camera.startPreview();

        processingThread = new Thread(frameProcessor);
        FrameProcessor processor = frameProcessor;
        synchronized (processor.frameLock) {
            processor.active = true;
            processor.frameLock.notifyAll();
        }
        processingThread.start();
        return this;
    }

    /**
     * Selects the preview and picture size pair whose preview size is closest to 480x360.
     *
     * @param camera  the camera to select a preview size from
     * @return the selected preview and picture size pair
     */
    private static SizePair selectSizePair(Camera camera) {
        // The score is |width - 480| + |height - 360|, and ties keep the earlier pair. For
        // example, 640x480 scores 280 and 352x288 scores 200, so 352x288 wins. Returns null for an
        // empty list.
        List<SizePair> validPreviewSizes = buildSizePairs(camera);

        SizePair bestSizePair = null;

        int resultX = 480;
        int resultY = 360;
        for (SizePair p : validPreviewSizes) {
            if (bestSizePair == null) {
                bestSizePair = p;
            } else {
                Size size = p.previewSize;
                int difX = Math.abs(size.getWidth() - resultX);
                int difY = Math.abs(size.getHeight() - resultY);
                Size size1 = bestSizePair.previewSize;
                int bestDifX = Math.abs(size1.getWidth() - resultX);
                int bestDifY = Math.abs(size1.getHeight() - resultY);

                if (difX + difY < bestDifX + bestDifY) {
                    bestSizePair = p;
                }

            }
        }
        return bestSizePair;
    }

    /**
     * Pairs each preview size with the first picture size whose aspect ratio is within
     * ASPECT_RATIO_TOLERANCE. For example, 640x480 (1.333) matches 2048x1536 but not 1920x1080
     * (1.778). Preview sizes with no match are left out.
     */
    private static List<SizePair> buildSizePairs(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> rawPreviewSizes = parameters.getSupportedPreviewSizes();
        List<Camera.Size> rawPictureSizes = parameters.getSupportedPictureSizes();

        List<SizePair> pairs = new ArrayList<>();
        for (Camera.Size previewSize : rawPreviewSizes) {
            float previewAspectRatio = (float) previewSize.width / previewSize.height;

            for (Camera.Size pictureSize : rawPictureSizes) {
                float pictureAspectRatio = (float) pictureSize.width / pictureSize.height;
                if (Math.abs(previewAspectRatio - pictureAspectRatio) <
                        ASPECT_RATIO_TOLERANCE) {
                    pairs.add(new SizePair(previewSize, pictureSize));
                    break;
                }
            }
        }
        // If nothing matched, every preview size is kept with a null picture size, and openCamera
        // then leaves the picture size untouched.
        if (pairs.size() == 0) {
            for (Camera.Size previewSize : rawPreviewSizes) {
                pairs.add(new SizePair(previewSize, null));
            }
        }
        return pairs;
    }

    /**
     * Creates one buffer for the camera preview callback.  The size of the buffer is based off of
     * the camera preview size and the format of the camera image.
     *
     * @return a new preview buffer of the appropriate size, or null if no valid buffer could be made
     */
    @SuppressLint("InlinedApi")
    private byte[] createPreviewBuffer(Size previewSize) {
        // NV21 uses 12 bits per pixel. For 640x480 that is 3,686,400 bits, which gives 460,800
        // bytes, plus 1 makes 460,801. The long keeps height * width * bits from overflowing int.
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        long sizeInBits = (long) previewSize.getHeight() * previewSize.getWidth() * bitsPerPixel;
        int bufferSize = (int) Math.ceil(sizeInBits / 8.0) + 1;

        // Creating the byte array this way and wrapping it, as opposed to using .allocate(),
        // should guarantee that there will be an array to work with.
        byte[] byteArray = new byte[bufferSize];
        ByteBuffer buffer = ByteBuffer.wrap(byteArray);
        // FrameProcessor gives buffer.array() back to the camera, and FrameCallback looks arrays
        // up by reference. The buffer must therefore wrap exactly this array.
        if (!buffer.hasArray() || buffer.array() != byteArray) {
            i.t("Failed to create valid buffer for camera source.");
            return null;
        }

        bufferMap.put(byteArray, buffer);
        return byteArray;
    }

    private void configureOrientation(Camera camera, Camera.Parameters parameters,
                                      int requestedCameraId) {
        final WindowManager windowManager =
                (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        final int deviceRotation =
                windowManager.getDefaultDisplay().getRotation();
        // An unknown rotation leaves degrees at 0.
        int degrees = 0;
        switch (deviceRotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                new Exception("Bad rotation value: " + deviceRotation).getMessage();
        }

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(requestedCameraId, cameraInfo);

        final int angle;
        final int displayAngle;
        // The + 360 keeps the result non-negative. Sensor 90 with device 90 gives 0, and sensor 90
        // with device 270 gives (90 - 270 + 360) % 360 = 180.
        angle = (cameraInfo.orientation - degrees + 360) % 360;
        displayAngle = angle;

        // Stored so every FrameMetadata carries the rotation the analyzer needs.
        this.displayOrientation = displayAngle;
        camera.setDisplayOrientation(displayAngle);
        parameters.setRotation(displayAngle);
    }

    private final static double ASPECT_RATIO_TOLERANCE = 0.01f;

    /**
     * Waits for the most recent camera frame and hands it to the frame analyzer, then returns
     * the frame's buffer to the camera.
     */
    public final class FrameProcessor implements Runnable {
        /**
         * Guards active and pendingFrame, and is shared with FrameCallback.
         */
        final Object frameLock = new Object();
        boolean active = true;
        /**
         * Latest camera frame waiting to be processed.
         */
        ByteBuffer pendingFrame;

        /**
         * Processes the input.
         */
        @SuppressLint("InlinedApi")
        @Override
        public final void run() {
            ByteBuffer outputFrame = null;

            while (true) {
                synchronized (frameLock) {
                    // Waiting in a loop tolerates spurious wakeups. A stop request wins over a
                    // waiting frame.
                    while (active && pendingFrame == null) {
                        try {
                            frameLock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }

                    if (!active) {
                        return;
                    }

                    // Taking the frame and clearing pendingFrame under the lock stops
                    // FrameCallback from recycling this buffer while it is being analyzed.
                    outputFrame = pendingFrame;
                    pendingFrame = null;
                }

                try {
                    // Analysis runs outside frameLock, so the callback can keep replacing the
                    // pending frame in the meantime.
                    synchronized (lock) {
                        frameAnalyzer.process(outputFrame,
                                new FrameMetadata(
                                        previewSize.getWidth(),
                                        previewSize.getHeight(),
                                        displayOrientation
                                ), overlay);
                    }
                } catch (Exception ignored) {

                } finally {
                    // The buffer goes back to the camera even when analysis throws, including when
                    // no analyzer is set. Otherwise the pool of four would drain and frames would
                    // stop.
                    camera.addCallbackBuffer(outputFrame.array());
                }
            }
        }
    }

    /**
     * Links the camera feed to the underlying receiver.
     */
    public final class FrameCallback implements Camera.PreviewCallback {
        private CameraController owner;

        public FrameCallback() {
            this.owner = CameraController.this;
        }

        @Override
        public final void onPreviewFrame(byte[] data, Camera camera) {
            final FrameProcessor processor = owner.frameProcessor;
            synchronized (processor.frameLock) {
                // Only the newest frame is kept. An unprocessed pending frame is returned to the
                // camera and replaced, so analysis never falls behind.
                if (processor.pendingFrame != null) {
                    camera.addCallbackBuffer(processor.pendingFrame.array());
                    processor.pendingFrame = null;
                }

                // Arrays that are not in bufferMap, such as those from before stopCamera cleared
                // it, are neither queued nor returned.
                if (!bufferMap.containsKey(data)) {
                    return;
                }
                processor.pendingFrame = bufferMap.get(data);
                processor.frameLock.notifyAll();
            }
        }
    }

    /**
     * Pairs a preview size with a picture size of the same aspect ratio.  The picture size may
     * be null when no picture size matches the preview size.
     */
    public static final class SizePair {
        public final Size previewSize;
        public final Size pictureSize;

        /**
         * Copies the Camera.Size values into Size objects.
         */
        public SizePair(Camera.Size previewSize, Camera.Size pictureSize) {
            this.previewSize = new Size(previewSize.width, previewSize.height);
            if (pictureSize != null) {
                this.pictureSize = new Size(pictureSize.width, pictureSize.height);
            } else {
                this.pictureSize = null;
            }
        }

        public SizePair(Size previewSize, Size pictureSize) {
            this.previewSize = previewSize;
            this.pictureSize = pictureSize;
        }
    }
}
