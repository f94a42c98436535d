/*
 * Registered on the detection Task as both a success and a failure listener, it forwards each
 * outcome to the processor's static call methods. On success the processor moves on to the next
 * pending frame; on failure it clears the overlay and reports the error.
 */
package obf;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import es.welnoria.security.card_scan.view.GraphicOverlay;

public final class ResultCallback implements OnSuccessListener, OnFailureListener {
    public final BaseDetectionProcessor analyzer;
    public final GraphicOverlay overlay;

    public ResultCallback(BaseDetectionProcessor analyzer, GraphicOverlay overlay) {
        this.analyzer = analyzer;
        this.overlay = overlay;
    }

    @Override
    public void onFailure(Exception e) {
        BaseDetectionProcessor.callFailure(this.analyzer, this.overlay, e);
    }

    @Override
    public void onSuccess(Object result) {
        BaseDetectionProcessor.callSuccess(this.analyzer, this.overlay, result);
    }
}
