package es.bridavia.tienda.repository.chat;

import app.chat.serializers.Uploading;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.i;
import kotlinx.coroutines.channels.r_2;

/**
 * Turns each progress value into an Uploading item tagged with the upload id and total byte count.
 */
public final class UploadProgressListener implements Function1 {
    public final r_2 channel;
    public final String uploadId;
    public final long totalBytes;

    public UploadProgressListener(r_2 channel, String uploadId, long totalBytes) {
        this.channel = channel;
        this.uploadId = uploadId;
        this.totalBytes = totalBytes;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // Unboxing throws NullPointerException on null. The -1 unknown-size marker passes through
        // unchanged.
        float floatValue = (Float) o;
        ((i) this.channel).a(new Uploading(this.uploadId, this.totalBytes, floatValue));
        return Unit.a;
    }
}
