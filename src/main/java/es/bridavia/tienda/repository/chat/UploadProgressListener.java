/*
 * Receives upload progress fractions as a Kotlin Function1 and forwards each one as an Uploading
 * value, together with the upload id and the total byte count, into a producer channel.
 */
package es.bridavia.tienda.repository.chat;

import app.chat.serializers.Uploading;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ChannelsKt;

public final class UploadProgressListener implements Function1 {
    public final ProducerScope channel;
    public final String uploadId;
    public final long totalBytes;

    public UploadProgressListener(ProducerScope channel, String uploadId, long totalBytes) {
        this.channel = channel;
        this.uploadId = uploadId;
        this.totalBytes = totalBytes;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        float floatValue = (Float) o;
        // trySendBlocking blocks the calling thread, such as the one running
        // UriRequestBody.writeTo, until the channel accepts the value or is closed.
        ChannelsKt.trySendBlocking((SendChannel) this.channel, new Uploading(this.uploadId, this.totalBytes, floatValue));
        return Unit.INSTANCE;
    }
}
