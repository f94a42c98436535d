/*
 * Contract for per-frame camera processing with frame metadata and overlay, plus a stop hook.
 */
package obf;

import es.welnoria.security.card_scan.view.GraphicOverlay;

import java.nio.ByteBuffer;

public interface FrameCallback {
    void stop();

    void processFrame(ByteBuffer data, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay);
}
