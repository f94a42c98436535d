/*
 * Feeds camera frames to detect one at a time and keeps only the newest frame that arrives while a
 * detection is running. process stores the frame as pending and calls processFrame only when no
 * frame is in flight. processFrame moves pending into last, clears pending and, unless stopped,
 * starts detect on an NV21 InputImage. Task outcomes come back through guard, where the j_2
 * listener and ResultCallback both receive success. The ResultCallback path calls processFrame
 * again, which either starts the newest pending frame or, finding none, sets last to null so the
 * next process call starts at once.
 */
package obf;

import app.dispatch.j_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;

import es.welnoria.security.R;
import es.welnoria.security.card_scan.view.GraphicOverlay;

import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

import m1.l0_2;

public abstract class BaseDetectionProcessor<T> implements FrameAnalyzer {
    private final Timer timer = new Timer();
    private final CancellableExecutor guard = new CancellableExecutor(TaskExecutors.MAIN_THREAD);
    /**
     * Counter that the timer zeroes every second, just after copying it into framesPerSecond.
     */
    int frameCount = 0;
    int framesPerSecond = 0;
    /**
     * Newest frame waiting for detection; each process call overwrites it, so of several frames
     * arriving during one detection only the last is kept.
     */
    private ByteBuffer pendingData;
    private FrameMetadata pendingMetadata;
    /**
     * Frame whose detection is under way; when both last fields are null the processor is idle.
     */
    private ByteBuffer lastData;
    private FrameMetadata lastMetadata;
    private boolean stopped;

    public BaseDetectionProcessor() {
        // Publishes the frame count once per second.
        this.timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public final void run() {
                BaseDetectionProcessor.this.framesPerSecond = BaseDetectionProcessor.this.frameCount;
                BaseDetectionProcessor.this.frameCount = 0;
            }
        }, 0, 1000);
    }

    /**
     * Must run on main thread
     */
    private void drawResult(GraphicOverlay overlay, Bitmap previewBitmap, Object result) {
        synchronized (overlay.lock) {
            overlay.graphics.clear();
        }
        overlay.postInvalidate();

        if (previewBitmap != null) {
            CameraPreviewGraphic preview = new CameraPreviewGraphic(overlay, previewBitmap);
            synchronized (overlay.lock) {
                overlay.graphics.add(preview);
            }
        }

        // Subclasses add their graphics here, and the invalidate that follows redraws them over
        // the preview bitmap.
        onResult((T) result);

        overlay.postInvalidate();
    }

    public static void callSuccess(BaseDetectionProcessor processor, GraphicOverlay overlay, Object result) {
        processor.handleSuccess(overlay, result);
    }

    public static void callDrawResult(BaseDetectionProcessor processor, GraphicOverlay overlay, Bitmap previewBitmap,
                                      Object result) {
        processor.drawResult(overlay, previewBitmap, result);
    }

    public static void callFailure(BaseDetectionProcessor processor, GraphicOverlay overlay, Exception e) {
        processor.showError(overlay, e);
    }

    private void handleSuccess(GraphicOverlay overlay, Object result) {
        processFrame(overlay);
    }

    private void showError(GraphicOverlay overlay, Exception e) {
        synchronized (overlay.lock) {
            overlay.graphics.clear();
        }
        overlay.postInvalidate();
        overlay.postInvalidate();

        String message = "Failed to process. Error: " + e.getLocalizedMessage();
        Toast.makeText(overlay.getContext(), l0_2.q(message, "\nCause: ").append(e.getCause()).toString(),
                Toast.LENGTH_SHORT).show();
        e.printStackTrace();
    }

    /**
     * Example: frame A arrives while idle and starts. B and then C arrive, leaving C pending and
     * dropping B. A succeeds and this call starts C. C succeeds with nothing pending, last becomes
     * null, and the next process call starts directly.
     */
    private synchronized void processFrame(GraphicOverlay overlay) {
        ByteBuffer data = pendingData;
        lastData = data;
        FrameMetadata metadata = pendingMetadata;
        lastMetadata = metadata;

        pendingData = null;
        pendingMetadata = null;

        if (data != null && metadata != null && !this.stopped) {
            Bitmap previewBitmap = null;
            Context context = overlay.getContext();
            // The preview bitmap copy is built only when the live viewport preference is off,
            // which is its default.
            if (!PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean(context.getString(R.string.pref_key_camera_live_viewport), false)) {
                previewBitmap = BitmapUtils.getBitmap(data, metadata);
            }

            detect(InputImage.fromByteBuffer(data, metadata.width, metadata.height,
                    metadata.rotation, InputImage.IMAGE_FORMAT_NV21))
                    .addOnSuccessListener(guard, new j_2(this, 15, overlay, previewBitmap))
                    .addOnFailureListener(guard, new ResultCallback(this, overlay))
                    .addOnSuccessListener(guard, new ResultCallback(this, overlay));
        }
    }

    @Override
    public void stop() {
        // Marks guard disposed, makes processFrame start no further detections, and ends the
        // frame-rate timer.
        this.guard.disposed.set(true);
        this.stopped = true;
        this.timer.cancel();
    }

    @Override
    public final synchronized void process(ByteBuffer data, FrameMetadata frameMetadata,
                                           GraphicOverlay overlay) {
        pendingData = data;
        pendingMetadata = frameMetadata;

        // Kick off processing only when no earlier frame is in flight.
        if (lastData == null && lastMetadata == null) {
            processFrame(overlay);
        }
    }

    public abstract Task<T> detect(InputImage image);

    public abstract void onResult(T result);
}
