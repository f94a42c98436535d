package es.bridavia.tienda.repository.places;

import com.google.android.gms.tasks.OnFailureListener;

import es.bridavia.tienda.common.result.ResultException;

import java.util.concurrent.CancellationException;

import kotlin.ExceptionsKt;

import kotlinx.coroutines.channels.i;
import kotlinx.coroutines.channels.q_2;
import kotlinx.coroutines.channels.r_2;
import kotlinx.coroutines.g0;
import kotlinx.coroutines.h0_2;

/**
 * Failure counterpart to AutocompleteSuccessHandler. The same kind values select the matching
 * branch.
 */
public final class AutocompleteFailureListener implements OnFailureListener {
    public final int kind;
    public final r_2 continuation;

    public AutocompleteFailureListener(r_2 channelScope, int kind) {
        this.kind = kind;
        this.continuation = channelScope;
    }

    // Kind 0 cancels the scope with an unknown result error; any other kind sends an empty text and closes the channel.
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 0:
                exception.getClass();
                // Every failure, whatever its type, is reported as ResultException.Unknown, and
                // the original exception goes along with it.
                CancellationException cancellation = h0_2.a(ExceptionsKt.b(exception), new ResultException.Unknown(null));
                g0.b(this.continuation, cancellation);
                return;
            default:
                r_2 continuation = this.continuation;
                i textChannel = (i) continuation;
                // An empty string marks a failed lookup, so receivers see the same value as for an
                // empty text.
                textChannel.a("");
                ((q_2) continuation).c(null);
                return;
        }
    }
}
