/*
 * Turns a failed Play services task into the end of a coroutine channel producer, so that a
 * callbackFlow stops when its lookup fails. The kind fixed at construction picks the reaction. One
 * path cancels the whole producer scope with an error. The other treats the failure as an empty
 * answer and closes the channel normally.
 */
package es.bridavia.tienda.repository.places;

import com.google.android.gms.tasks.OnFailureListener;

import es.bridavia.tienda.common.result.ResultException;

import java.util.concurrent.CancellationException;

import kotlin.ExceptionsKt;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.ChannelsKt;

public final class AutocompleteFailureListener implements OnFailureListener {
    public final int kind;
    public final ProducerScope continuation;

    public AutocompleteFailureListener(ProducerScope channelScope, int kind) {
        this.kind = kind;
        this.continuation = channelScope;
    }

    // Kind 0 cancels the scope with an unknown result error; any other kind sends an empty text and closes the channel.
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 0:
                exception.getClass();
                // The message is the failure's full stack trace, and the cause is
                // ResultException.Unknown, so collectors see the cancellation carrying an unknown
                // result error.
                CancellationException cancellation = kotlinx.coroutines.ExceptionsKt.CancellationException(ExceptionsKt.stackTraceToString(exception), new ResultException.Unknown(null));
                CoroutineScopeKt.cancel(this.continuation, cancellation);
                return;
            default:
                ProducerScope continuation = this.continuation;
                SendChannel textChannel = (SendChannel) continuation;
                // Sending an empty text before closing still gives a collector one value on
                // failure. trySendBlocking holds this callback thread until the channel takes the
                // value or is closed.
                ChannelsKt.trySendBlocking(textChannel, "");
                ((SendChannel) continuation).close(null);
                return;
        }
    }
}
