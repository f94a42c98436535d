package obf;

/** Size and rotation (degrees) of one camera preview frame. */
public final class FrameMetadata {
    public final int width;
    public final int height;
    public final int rotation;

    public FrameMetadata(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
