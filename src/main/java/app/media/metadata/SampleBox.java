/*
 * Input buffer of a given capacity that also carries a long position value.
 */
package app.media.metadata;

import app.decoder.InputBuffer;

public final class SampleBox extends InputBuffer {
    public SampleBox(int size) {
        super(size);
    }
    public long position;
}
