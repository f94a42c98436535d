package obf;

import es.welnoria.security.card_scan.view.GraphicOverlay;

import java.nio.ByteBuffer;

/** Analyses the camera's preview frames; CameraController hands it each frame. */
public interface FrameAnalyzer {
    void stop();

    void process(ByteBuffer data, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay);
}
