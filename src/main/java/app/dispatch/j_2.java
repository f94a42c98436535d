/*
 * Stores a processor, overlay and bitmap at construction, and when a task succeeds hands them,
 * together with the task's result, to BaseDetectionProcessor.callDrawResult.
 */
package app.dispatch;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.OnSuccessListener;

import es.welnoria.security.card_scan.view.GraphicOverlay;

import obf.BaseDetectionProcessor;

/** Success listeners of the card scanner's detections; kind 15: draw the result on the overlay. */
public final class j_2 implements OnSuccessListener<Object> {

    private final Object target;
    private final int kind;
    private final Object first;
    private final Object second;

    public j_2(Object target, int kind, Object first, Object second) {
        this.target = target;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onSuccess(Object result) {
        // Any other kind ignores the result. The fields are cast only here, so a wrongly typed
        // argument fails with ClassCastException on success, not at construction.
        if (kind == 15) {
            BaseDetectionProcessor.callDrawResult((BaseDetectionProcessor) target, (GraphicOverlay) first, (Bitmap) second, result);
        }
    }
}
